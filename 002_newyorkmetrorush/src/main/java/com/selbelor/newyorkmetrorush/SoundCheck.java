/*
 * Full-screen yes/no question about sound. Each show reloads the background and builds two buttons
 * placed either side of the screen's centre. Pointer presses are handed to both buttons, and the
 * pressed one reports its id back through ButtonClickNotification. That stores the choice for the
 * MIDlet and for ButtonClass, then opens the main menu.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Asks whether to play sound, then goes on to the main menu.
 */
public class SoundCheck extends Canvas implements IButtonInterface {

    private Image mBgImage;
    private ButtonClass mButtonYes, mButtonNo;
    /**
     * Ids given to the buttons and returned by ButtonClickNotification.
     */
    private final int BUTTON_YES = 1;
    private final int BUTTON_NO = 2;

    public SoundCheck() {
        setFullScreenMode(true);
    }

    protected void showNotify() {
        super.showNotify();
        mBgImage = MMITMainMidlet.loadImage("gameImage/soundcheck.jpg");
        // Both buttons start at (0, 0) and are moved once their image widths are known.
        mButtonYes = new ButtonClass("gameButton/yes.png", "gameButton/yess.png", 0, 0, BUTTON_YES, this);
        mButtonNo = new ButtonClass("gameButton/no.png", "gameButton/nos.png", 0, 0, BUTTON_NO, this);
        // Yes stands left of the centre line and no right of it, half way down the screen.
        mButtonYes.SetCordinates(MMITMainMidlet.GetScreenWidth() / 2 - 10 - mButtonYes.GetWidthOfImage(),
                MMITMainMidlet.GetScreenHeight() / 2);
        // On a 240 x 320 screen, no starts at x 130 and yes ends at x 110, both at y 160.
        mButtonNo.SetCordinates(MMITMainMidlet.GetScreenWidth() / 2 + 10, MMITMainMidlet.GetScreenHeight() / 2);
    }

    protected void paint(Graphics g) {
        g.drawImage(mBgImage, 0, 0, 0);
        mButtonYes.DrawButtons(g);
        mButtonNo.DrawButtons(g);
    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        mButtonYes.IsButtonPointerPressed(x, y);
        mButtonNo.IsButtonPointerPressed(x, y);
    }

    public void ButtonClickNotification(int aButtonId) {
        // Any id other than yes turns sound off.
        MainMIDlet.isSoundPlay = (aButtonId == BUTTON_YES);
        ButtonClass.mSoundOnStatus = MainMIDlet.isSoundPlay;
        MainMIDlet.mMainMidletS.StartMainMenu();
    }
}
