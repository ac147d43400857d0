/*
 * Stand-in for the maker's Nokia UI helpers: a row of a CustomList.
 */
package com.selbelor.nokia.uihelpers;

public interface IElement {

    public int getHeight();
}
