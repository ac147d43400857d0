/*
 * Stand-in for the maker's utility library: tells a horizontal swipe from a tap. A press released
 * at least SWIPE_DISTANCE pixels to the right or left of where it began is a swipe that way;
 * anything shorter is a tap.
 */
package com.selbelor.utilities.swipehandler;

public class SwipeTouchHandler {

    private static final int SWIPE_DISTANCE = 30;
    private ISwipeNotification mListener;
    private int mStartX;

    public SwipeTouchHandler(ISwipeNotification aListener) {
        mListener = aListener;
    }

    public void pointerPressed(int aX, int aY) {
        mStartX = aX;
    }

    public void pointerDragged(int aX, int aY) {
        // The release point decides, so the path of the drag does not matter.
    }

    public void pointerReleased(int aX, int aY) {
        if (aX - mStartX >= SWIPE_DISTANCE) {
            mListener.SwipeNotificationLeftToRight();
        } else if (mStartX - aX >= SWIPE_DISTANCE) {
            mListener.SwipeNotificationRightToLeft();
        } else {
            mListener.SwipeNotificationButtonClicked();
        }
    }
}
