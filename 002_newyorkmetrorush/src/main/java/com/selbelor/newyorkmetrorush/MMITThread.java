/*
 * Runs a background loop that calls the callback with this thread's number, then sleeps mSleeptime
 * ms, and repeats until StopThread clears mThreadLoop.
 */
package com.selbelor.newyorkmetrorush;

public class MMITThread extends Thread {

    IMmitThreadInterface mCallback;
    int mSleeptime;
    int mThreadNumber;
    /**
     * Volatile so that a StopThread call from another thread is seen by the loop. The loop ends
     * after its current sleep.
     */
    volatile boolean mThreadLoop;

    public MMITThread(IMmitThreadInterface aNotifier, int aNumber) {
        mCallback = aNotifier;
        mThreadLoop = true;
        mThreadNumber = aNumber;

    }

    public void StartThread(int aSleepTime) {
        mSleeptime = aSleepTime;
        // A Java Thread can be started only once, so a stopped MMITThread cannot be restarted.
        // Callers create a new one instead.
        start();

    }

    public void SetSleepTime(int aSleepTime) {
        mSleeptime = aSleepTime;
    }

    public void StopThread() {
        this.mThreadLoop = false;
    }

    public void run() {
        int counter = 0;

        // Notify the callback every mSleeptime ms until stopped
        while (mThreadLoop) {
            if (mCallback != null) {
                mCallback.MMITThreadNotificationCallback(mThreadNumber);
            }
            try {
                // mSleeptime is read again on each pass, so SetSleepTime takes effect from the
                // next sleep.
                Thread.sleep(mSleeptime);
            } catch (InterruptedException ex) {
                // An interrupt only cuts the current sleep short. The loop keeps running until
                // mThreadLoop is false.
                ex.printStackTrace();
            }
        }
    }
}
