/*
 * Stand-in for the maker's utility library: a tap area given by its corners.
 */
package com.selbelor.utilities.rectangle;

public class Rectangle {

    private int mLeft, mTop, mRight, mBottom;

    /**
     * Every caller passes the corners and false.
     */
    public Rectangle(int aLeft, int aTop, int aRight, int aBottom, boolean aFlag) {
        mLeft = aLeft;
        mTop = aTop;
        mRight = aRight;
        mBottom = aBottom;
    }

    public boolean contains(int aX, int aY) {
        return aX >= mLeft && aX < mRight && aY >= mTop && aY < mBottom;
    }
}
