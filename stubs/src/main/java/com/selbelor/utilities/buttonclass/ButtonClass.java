/*
 * Stand-in for the maker's utility library: an image button. It draws its normal image (the
 * pressed one right after a tap) and reports a tap on it to its IButtonInterface with its id.
 */
package com.selbelor.utilities.buttonclass;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ButtonClass {

    /**
     * Whether the player chose sound on.
     */
    public static boolean mSoundOnStatus;
    private Image mNormalImage, mPressedImage;
    private int mX, mY, mId;
    private boolean isPressed = false;
    private IButtonInterface mListener;

    public ButtonClass(String aNormalImage, String aPressedImage, int aX, int aY, int aId,
            IButtonInterface aListener) {
        mNormalImage = MMITMainMidlet.loadImage(aNormalImage);
        mPressedImage = MMITMainMidlet.loadImage(aPressedImage);
        mX = aX;
        mY = aY;
        mId = aId;
        mListener = aListener;
    }

    public void SetCordinates(int aX, int aY) {
        mX = aX;
        mY = aY;
    }

    public int GetWidthOfImage() {
        return mNormalImage.getWidth();
    }

    public void DrawButtons(Graphics g) {
        g.drawImage(isPressed ? mPressedImage : mNormalImage, mX, mY, 0);
        isPressed = false;
    }

    /**
     * True, after notifying the listener, when the point lies on the button.
     */
    public boolean IsButtonPointerPressed(int aX, int aY) {
        if (aX < mX || aY < mY || aX >= mX + mNormalImage.getWidth()
                || aY >= mY + mNormalImage.getHeight()) {
            return false;
        }
        isPressed = true;
        mListener.ButtonClickNotification(mId);
        return true;
    }

    public void ClearButton() {
        mNormalImage = null;
        mPressedImage = null;
    }
}
