/*
 * Shows the pause menu canvas with four image buttons: resume, new game, rate us and back.
 * Resources are built in showNotify and released in hideNotify. Each time the screen appears it
 * saves the current score, reloads the background and buttons, and starts a helper thread whose
 * callback repaints and keeps the backlight on. Taps reach ButtonClickNotification, which goes
 * back to the game canvas, opens the rating page in the browser or leaves for the main menu.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.tools.FileHandler;
import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This Class is To Show Menu Items
 */
public class GamePause extends Canvas implements IButtonInterface,
        IMmitThreadInterface
{

        private Image mBgImage;
        private ButtonClass mGameButton[] = new ButtonClass[4];
        /**
         * These ids match the ids given in showNotify, where button i+1 uses the images
         * button/(i+1).png and button/(i+1)s.png.
         */
        private final int BUTTON_RESUME = 1;
        private final int BUTTON_NEWGAME = 2;
        private final int BUTTON_RATEUS = 3;
        private final int BUTTON_BACK = 4;
        private MainMIDlet mMainMIDlet;
        private MMITThread mThread;

        public GamePause(MainMIDlet aMIDlet)
        {
                mMainMIDlet = aMIDlet;
                setFullScreenMode(true);
        }

        protected void showNotify()
        {
                super.showNotify();
                // The score is saved under "ScorePlay" on each show, so the stored value matches
                // MainMIDlet.mGameScore while paused.
                FileHandler.WriteData("ScorePlay", String.valueOf(MainMIDlet.mGameScore));
                mBgImage = MMITMainMidlet.loadImage("gameImage/pausedbg.jpg");

                for (int i = 0; i < mGameButton.length; i++)
                {
                        mGameButton[i] = new ButtonClass("button/" + (i + 1) + ".png",
                                "button/" + (i + 1) + "s.png", 0, 0, i + 1, this);
                        // Buttons are centred horizontally and stacked 42 px apart from y 105, at
                        // 105, 147, 189 and 231.
                        mGameButton[i].SetCordinates((MMITMainMidlet.GetScreenWidth() -
                                mGameButton[i].GetWidthOfImage()) / 2, 105 + i * 42);
                }
                // The thread is given this canvas to notify through
                // MMITThreadNotificationCallback; hideNotify stops it, so a new one starts on each
                // show.
                mThread = new MMITThread(this, 1);
                mThread.StartThread(200);
        }

        protected void paint(Graphics g)
        {
                g.drawImage(mBgImage, 0, 0, 0);
                for (int i = 0; i < mGameButton.length; i++)
                {
                        mGameButton[i].DrawButtons(g);
                }
                // The ad banner is drawn last, over the menu, and calls back to repaint when it
                // changes.
                BannerStarterImpl.mAdsHandler.DrawGraphics(g, false, true,
                        new IBannerChangeCallback()
                        {

                                public void BannerChangedNotification(boolean mShowingAds)
                                {
                                        repaint();
                                }
                        },
                        100, 15,
                        this);
        }

        protected void pointerPressed(int x, int y)
        {
                super.pointerPressed(x, y);
                // Each button is offered the touch point, then the ad banner is checked; the
                // screen repaints either way.
                for (int i = 0; i < mGameButton.length; i++)
                {
                        mGameButton[i].IsButtonPointerPressed(x, y);
                }
                if (!BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, false, true))
                {
                        System.out.println(" preessed ");
                        repaint();
                }
                else
                {
                        repaint();
                }
        }

        protected void hideNotify()
        {
                super.hideNotify();
                // Dropping the background and button images lets System.gc reclaim them while the
                // screen is hidden; showNotify rebuilds them.
                mBgImage = null;
                for (int i = 0; i < mGameButton.length; i++)
                {
                        mGameButton[i].ClearButton();
                }
                if (mThread != null)
                {
                        mThread.StopThread();
                }
                System.gc();
        }

        /**
         * Button Implementation
         *
         * @param i
         */
        public void ButtonClickNotification(int i)
        {
                switch (i)
                {
                        // Resume goes back to the game canvas without touching the score.
                        case BUTTON_RESUME:
                                mMainMIDlet.StartMainCanvas();
                                break;
                        case BUTTON_NEWGAME:
                                // New game clears the shared score and the saved one, which the
                                // game canvas reads back, before starting. Resume keeps the score.
                                MainMIDlet.mGameScore = 0;
                                FileHandler.WriteData("ScorePlay", "0");
                                mMainMIDlet.StartMainCanvas();
                                break;
                        case BUTTON_RATEUS:
                                MMITMainMidlet.LaunchBrowser("http://www.apps-portal.example/moreapps/rateus/rate_us.aspx?id=" + BannerStarterImpl.mBlockFileName + "&clientid=100&platform=j2me&adsstatus=1");
                                break;
                        // Back saves the score again before handing the main menu to the ad
                        // handler to show.
                        case BUTTON_BACK:
                                FileHandler.WriteData("ScorePlay", String.valueOf(MainMIDlet.mGameScore));
                                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMainMIDlet.mMainMenu);
                                break;
                }
        }

        public void MMITThreadNotificationCallback(int aNumber)
        {
                repaint();
                // DeviceControl.setLights(0, 100) sets the backlight to full on each tick, so it
                // stays on while the menu sits idle.
                DeviceControl.setLights(0, 100);
        }
}
