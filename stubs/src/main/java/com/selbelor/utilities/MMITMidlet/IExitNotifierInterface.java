/*
 * Stand-in for the maker's utility library: the callback of MMITMainMidlet.SetBackCommand.
 */
package com.selbelor.utilities.MMITMidlet;

public interface IExitNotifierInterface {

    public void Exit();
}
