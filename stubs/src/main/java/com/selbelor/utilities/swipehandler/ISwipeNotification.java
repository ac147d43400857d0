/*
 * Stand-in for the maker's utility library: what SwipeTouchHandler reports.
 */
package com.selbelor.utilities.swipehandler;

public interface ISwipeNotification {

    public void SwipeNotificationLeftToRight();

    public void SwipeNotificationRightToLeft();

    public void SwipeNotificationButtonClicked();
}
