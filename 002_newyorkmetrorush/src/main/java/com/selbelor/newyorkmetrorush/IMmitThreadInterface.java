package com.selbelor.newyorkmetrorush;

/**
 * Called by MMITThread on each tick. GamePause and LevelFailed repaint here.
 */
public interface IMmitThreadInterface
{

        /**
         * Thread Notification Callback
         *
         * @param aNumber
         */
        public void MMITThreadNotificationCallback(int aNumber);
}
