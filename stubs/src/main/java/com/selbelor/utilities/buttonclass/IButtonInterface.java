/*
 * Stand-in for the maker's utility library: what a ButtonClass calls when it is tapped.
 */
package com.selbelor.utilities.buttonclass;

public interface IButtonInterface {

    public void ButtonClickNotification(int aButtonId);
}
