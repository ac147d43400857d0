/*
 * Shows the main menu. showNotify loads the background and eight buttons, and hideNotify releases
 * them again. A tap goes first to the short promo, then to the ad handler, then to every button.
 * The buttons report back through ButtonClickNotification, which starts or resumes the game, opens
 * the score, about or help screen, opens a browser link or exits. Opening About or Help sets
 * isShowAds, so the next time the menu is shown it launches a full-screen ad once.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.advertisement_v3.ShortPromo;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;
import com.selbelor.utilities.tools.FileHandler;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements IButtonInterface {

    private final int BUTTON_ID_PLAY = 1;
    private final int BUTTON_ID_STORE = 2;
    private final int BUTTON_ID_SCORE = 3;
    private final int BUTTON_ID_LIKE = 4;
    private final int BUTTON_ID_RATEUS = 5;
    private final int BUTTON_ID_ABOUT = 6;
    private final int BUTTON_ID_HELP = 7;
    private final int BUTTON_ID_EXIT = 8;
    /**
     * Set when About or Help is opened. showNotify reads it, shows one full-screen ad and clears
     * it.
     */
    private boolean isShowAds = false;
    //Array of ButtonClass
    private ButtonClass[] mMenuButton = new ButtonClass[8];
    private Image mBackground = null;
    private MainMIDlet mMidlet;
    /**
     * Public static level value that no code here reads or writes.
     */
    public static int mLevel;

    protected MainMenu(MainMIDlet aMidlet) {
        //If you want full screen mode then setfullScreenMode(true)
        setFullScreenMode(true);
        mMidlet = aMidlet;
    }

    /**
     * Provide menu Id and base Strings Menu will be 1.png 1s.png respectively
     * and coordinates
     */
    public void LoadButton() {
        // The order must match the image numbering: Play is 1.png and Exit is 8.png.
        int buttonId[] = {BUTTON_ID_PLAY, BUTTON_ID_STORE,
            BUTTON_ID_SCORE, BUTTON_ID_LIKE, BUTTON_ID_RATEUS,
            BUTTON_ID_ABOUT, BUTTON_ID_HELP, BUTTON_ID_EXIT};
        for (int i = 0; i < mMenuButton.length; i++) {
            mMenuButton[i] = new ButtonClass("menu/" + (i + 1) + ".png",
                    "menu/" + (i + 1) + "s.png", 0, 0, buttonId[i], this);
            // The first three buttons are centred in a column at y 150, 200 and 250. The other
            // five sit in a row at y 350, with x at 10, 55, 100, 145 and 190.
            if (i < 3) {
                mMenuButton[i].SetCordinates((MMITMainMidlet.GetScreenWidth() - mMenuButton[i].GetWidthOfImage()) / 2,
                        150 + i * 50);
            } else {
                mMenuButton[i].SetCordinates(10 + (i - 3) * 45, 350);
            }
        }
    }

    protected void showNotify() {
        super.showNotify();
        if (isShowAds) {
            BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(this);
            isShowAds = false;
        }
        // Reloaded on every show because hideNotify sets it to null.
        mBackground = MMITMainMidlet.loadImage("menu/menu.jpg"); //Provide Background image path
        LoadButton();                        //Method Called for loading menu
    }

    protected void hideNotify() {
        super.hideNotify();
        mBackground = null;
        for (int i = 0; i < mMenuButton.length; i++) {
            mMenuButton[i].ClearButton();
        }
        System.gc();

    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        // While IsFullFile is false, the promo gets the tap first. The tap stops here if the promo
        // took it, or while mUcBrowser is set.
        if (!BannerStarterImpl.IsFullFile()) {
            if (ShortPromo.pointerPressed(x, y)) {
                repaint();
                return;
            } else if (ShortPromo.mUcBrowser != null) {
                return;
            }
        }
        // The ad handler sees every tap that gets past the promo. Its result is not used, so the
        // buttons are tested as well.
        BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false);
        for (int i = 0; i < mMenuButton.length; i++) {
            mMenuButton[i].IsButtonPointerPressed(x, y);
            repaint();
        }
    }

    public void paint(Graphics g) {
        g.drawImage(mBackground, 0, 0, 0);
        for (int i = 0; i < mMenuButton.length; i++) {
            mMenuButton[i].DrawButtons(g);
        }
        // The callback repaints the menu whenever the banner changes.
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false, new IBannerChangeCallback() {
            public void BannerChangedNotification(boolean mShowingAds) {
                MainMenu.this.repaint();
            }
        }, 100, 15, this);
        if (!BannerStarterImpl.IsFullFile()) {
            // The promo is drawn only while IsFullFile is false, matching the check in
            // pointerPressed.
            ShortPromo.paint(10, 80, 50, 50, g, this);
        }
    }

    /**
     * Because in Constructor MainMIDlet is Defined so when we create object of
     * any canvas use StartCanvas method name of particular canvas
     */
    public void ButtonClickNotification(int aButtonId) {
        switch (aButtonId) {
            case BUTTON_ID_PLAY:
                // A non-zero saved score means an unfinished game, which resumes through the pause
                // screen with that score; zero starts a new game.
                int score = Integer.parseInt(FileHandler.ReadData("ScorePlay", "0"));
                if (score == 0) {
                    mMidlet.StartMainCanvas();
                } else {
                    MainMIDlet.mGameScore = score;
                    mMidlet.StartGamePause();
                }

                break;
            case BUTTON_ID_STORE:
                MMITMainMidlet.LaunchBrowser("http://www.apps.example/moreapps/j2me/moreapps.aspx?client=100");
                break;
            case BUTTON_ID_SCORE:
                // Set to true before the score screen is shown.
                MainMIDlet.IsShowScore = true;
                mMidlet.mDisplay.setCurrent(mMidlet.mScoreCanvas);
                break;

            case BUTTON_ID_LIKE:
                MMITMainMidlet.LaunchBrowser("https://www.facebook.com/pages/Sample-Studio/000000000000000");
                break;

            case BUTTON_ID_RATEUS:
                MMITMainMidlet.LaunchBrowser("http://www.apps.example/moreapps/rateus/rate_us.aspx?id="
                        + BannerStarterImpl.mBlockFileName + "&clientid=100&platform=j2me&adsstatus=1");
                break;

            case BUTTON_ID_ABOUT:
                isShowAds = true;
                AboutCanvas about = new AboutCanvas("gameImage/about.png", this);
                // The About screen gets this menu, an image path and a background colour.
                about.setBackgroundColor(0xB69768);
                MainMIDlet.mMainMidletS.mDisplay.setCurrent(about);
                break;
            case BUTTON_ID_HELP:
                isShowAds = true;
                AboutProductCanvas productCanvas = new AboutProductCanvas("gameImage/help.jpg",
                        "gameButton/3.png", "gameButton/3.png", this);
                // Places the help screen's button at 200, 360.
                productCanvas.SetXYPositionOfButton(200, 360);
                MainMIDlet.mMainMidletS.mDisplay.setCurrent(productCanvas);
                break;

            case BUTTON_ID_EXIT:
                // Exits through MainMIDlet.close.
                mMidlet.close();
                break;
        }
    }
}
