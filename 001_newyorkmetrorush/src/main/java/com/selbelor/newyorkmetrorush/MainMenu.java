/*
 * Full-screen main menu canvas that draws a background image, seven image buttons and an ad
 * banner, and turns taps into game actions. Button images are created in showNotify and released
 * in hideNotify, so buttons exist only while the canvas is shown. The last button (exit) is drawn
 * and hit-tested only when the device has no hardware back key. Opening About or Help arms a flag,
 * so the next time the menu is shown a full-screen ad starts once.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements IButtonInterface {

    /**
     * Each id is given to its ButtonClass and comes back through ButtonClickNotification, which
     * switches on it.
     */
    private final int BUTTON_ID_PLAY = 1;
    private final int BUTTON_ID_SCORE = 2;
    private final int BUTTON_ID_STORE = 3;
    private final int BUTTON_ID_ABOUT = 4;
    private final int BUTTON_ID_HELP = 5;
    private final int BUTTON_ID_LIKE = 6;
    private final int BUTTON_ID_EXIT = 7;
    /**
     * Set when About or Help is opened; the next showNotify consumes it, so the ad runs once per
     * return rather than on every showing.
     */
    private boolean isShowAds = false;
    
    private ButtonClass[] mMenuButton = new ButtonClass[7];
    private Image mBackground = null;

    private MainMIDlet mMidlet;
    public static int mLevel;

    /**
     * The back command closes the midlet, matching the exit button on devices that have a back
     * key.
     */
    protected MainMenu(MainMIDlet aMidlet) {
        setFullScreenMode(true);
        mMidlet = aMidlet;
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {

            public void Exit() {
                mMidlet.close();
            }
        });
    }

    public void LoadButton() {
        // Index i of x, y and buttonId describes one button, e.g. index 6 is exit at (198, 278).
        int[] x = {155, 150, 155, 150, 155,5,198};
        int[] y = {45, 77, 140, 180, 215,278,278};
        int[] buttonId = {BUTTON_ID_PLAY, BUTTON_ID_SCORE, BUTTON_ID_STORE,
            BUTTON_ID_ABOUT, BUTTON_ID_HELP,BUTTON_ID_LIKE,BUTTON_ID_EXIT};

        for (int i = 0; i < mMenuButton.length; i++) {
            // Image names use i + 1, so i = 0 loads menu/1.png and its pressed image menu/1s.png.
            mMenuButton[i] = new ButtonClass("menu/" + (i + 1) + ".png",
                    "menu/" + (i + 1) + "s.png", 0, 0, buttonId[i], this);
            mMenuButton[i].SetCordinates(x[i], y[i]);

        }

    }

    protected void showNotify() {
        super.showNotify();
        if (isShowAds) {
            BannerStarterImpl
                    .mAdsHandler.StartFullScreenAdsSkipIfFull(this);
            isShowAds = false;
        }
        // The background and buttons are rebuilt on every showing because hideNotify drops them.
        mBackground = MMITMainMidlet.loadImage("menu/menu.jpg");
        LoadButton();

    }

    protected void hideNotify() {
        super.hideNotify();
        mBackground = null;
        // Calls ClearButton on buttons built in showNotify, so it relies on showNotify having run
        // first.
        for (int i = 0; i < mMenuButton.length; i++) {
            mMenuButton[i].ClearButton();

        }
        System.gc();
    }

    protected void pointerPressed(int pointerX, int pointerY) {
        super.pointerPressed(pointerX, pointerY);

        for (int j = 0; j < mMenuButton.length; j++) {

            // The last button (exit) is only active when there is no hardware back key
            if (j == mMenuButton.length - 1) {

                if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
                    mMenuButton[j].IsButtonPointerPressed(pointerX, pointerY);
                }

            } else {
                mMenuButton[j].IsButtonPointerPressed(pointerX, pointerY);
            }
            // Runs once per button, so a single tap queues seven repaints.
            repaint();
        }

        // Ad taps are checked after the buttons, so a tap can reach both.
        BannerStarterImpl
                .mAdsHandler.IsAdsClicked(pointerX, pointerY, false, true);

    }

    public void paint(Graphics g) {
        
            g.drawImage(mBackground, 0, 0, 0);
             // The banner callback repaints the whole menu whenever the shown banner changes.
             BannerStarterImpl
                    .mAdsHandler.DrawGraphics(g, false, true, new IBannerChangeCallback() {

                public void BannerChangedNotification(boolean mShowingAds) {
                    MainMenu.this.repaint();
                }
            }, 100, 15, this);
            for (int j = 0; j < mMenuButton.length; j++) {
                
                // The last button (exit) is only drawn when there is no hardware back key
                if (j == mMenuButton.length - 1) {

                    if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
                        mMenuButton[j].DrawButtons(g);
                    }

                } else {
                    mMenuButton[j].DrawButtons(g);
                }
                
            }

    }

    public void ButtonClickNotification(int aButtonId) {

        switch (aButtonId) {
            case BUTTON_ID_PLAY:
                mMidlet.StartChooseTower();
                break;

            case BUTTON_ID_SCORE:
                // The static flag is set before the score canvas becomes current.
                MainMIDlet.IsShowScore = true;
                mMidlet.mDisplay.setCurrent(mMidlet.mScoreCanvas);

                break;

            case BUTTON_ID_EXIT:
                mMidlet.close();
                break;

            case BUTTON_ID_STORE:
                // Opens an external more-apps page in the device browser; the menu stays current.
                MMITMainMidlet.LaunchBrowser("http://www.studio.example/moreapps/j2me/moreapps.aspx?client=100");
                break;

            case BUTTON_ID_ABOUT:
                isShowAds = true;
                AboutCanvas about = new AboutCanvas("gameImage/about.png", this);
                about.setBackgroundColor(0xB69768);
                MainMIDlet.mMainMidletS.mDisplay.setCurrent(about);

                break;

            case BUTTON_ID_HELP:
                isShowAds = true;
                AboutProductCanvas help = new AboutProductCanvas("gameImage/help.jpg", "gameButton/3.png", "gameButton/3.png", this);
                // Places the help screen's return button at (200, 280).
                help.SetXYPositionOfButton(200, 280);
                MainMIDlet.mMainMidletS.mDisplay.setCurrent(help);
                break;
            case BUTTON_ID_LIKE:

                // Opens a social page in the browser.
                MMITMainMidlet.LaunchBrowser("https://www.facebook.com/pages/Example-Studio/100000000000000");

                break;

        }
    }
}
