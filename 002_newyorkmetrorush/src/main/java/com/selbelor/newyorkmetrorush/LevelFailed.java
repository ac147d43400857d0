/*
 * Shows the screen after a failed level: the last submitted online score, this game's score and
 * the best local score, with buttons to submit, play again or return to the main menu. showNotify
 * clears the saved in-progress score, updates the stored local best, loads the background, builds
 * the three buttons and starts a helper thread. hideNotify releases them. Taps go from
 * pointerPressed to the buttons and come back through ButtonClickNotification.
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
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Failed Level
 */
public class LevelFailed extends Canvas implements IButtonInterface,
        IMmitThreadInterface
{

        private Image mBgImage;
        private ButtonClass mButtonBack;
        private ButtonClass mButtonSubmit;
        private ButtonClass mButtonPlayAgain;
        private final int BUTTON_BACK = 1;
        private final int BUTTON_SUBMIT = 2;
        private final int BUTTON_PLAYAGAIN = 3;
        private int mScreenWidth;
        /**
         * The best score stored under "locals", read back in showNotify and shown under this
         * game's score.
         */
        private int localScore;
        private MainMIDlet mMIDlet;
        private MMITThread mThread;

        public LevelFailed(MainMIDlet aMIDlet)
        {
                setFullScreenMode(true);
                mMIDlet = aMIDlet;
        }

        protected void showNotify()
        {
                super.showNotify();
                mScreenWidth = MMITMainMidlet.GetScreenWidth();
                try
                {
                        // The game is over, so the in-progress score that GamePause writes under
                        // "ScorePlay" is reset to 0.
                        FileHandler.WriteData("ScorePlay", "0");
                }
                catch (NullPointerException ex)
                {
                }
                catch (Exception ex)
                {
                }
                // A missing "locals" entry reads as "0"; a stored value that is not a number makes
                // parseInt throw NumberFormatException.
                localScore = Integer.parseInt(FileHandler.ReadData("locals", "0"));
                try
                {
                        // The best is replaced when this game beats it or none is stored yet: with
                        // 120 stored, a game of 150 writes 150, while a game of 90 keeps 120.
                        if ((localScore < MainMIDlet.mGameScore) || (localScore == 0))
                        {
                                FileHandler.WriteData("locals", String.valueOf(MainMIDlet.mGameScore));
                        }
                }
                catch (NullPointerException ex)
                {
                }
                catch (Exception ex)
                {
                }
                // Read again so localScore shows what is stored now, not the value from before the
                // update.
                localScore = Integer.parseInt(FileHandler.ReadData("locals", "0"));
                mBgImage = MMITMainMidlet.loadImage("gameImage/failedbg.jpg");

                // Submit, play again and back are centred horizontally at y 275, 315 and 355, 40
                // px apart.
                mButtonSubmit = new ButtonClass("button/5.png",
                        "button/5s.png", 0, 0, BUTTON_SUBMIT, this);
                mButtonSubmit.SetCordinates((mScreenWidth - mButtonSubmit.GetWidthOfImage()) /
                        2, 275);

                mButtonPlayAgain = new ButtonClass("button/2.png",
                        "button/2s.png", 0, 0, BUTTON_PLAYAGAIN, this);
                mButtonPlayAgain.SetCordinates((mScreenWidth - mButtonPlayAgain.GetWidthOfImage()) /
                        2, 315);

                mButtonBack = new ButtonClass("button/4.png",
                        "button/4s.png", 0, 0, BUTTON_BACK, this);
                mButtonBack.SetCordinates((mScreenWidth - mButtonBack.GetWidthOfImage()) /
                        2, 355);

                // The thread calls MMITThreadNotificationCallback, which repaints and keeps the
                // backlight on; hideNotify stops it.
                mThread = new MMITThread(this, 1);
                mThread.StartThread(200);
        }

        protected void hideNotify()
        {
                super.hideNotify();
                try
                {
                        // Each show builds new buttons, an image and a thread, so hiding releases
                        // them and asks for garbage collection.
                        mButtonBack.ClearButton();
                        mBgImage = null;
                        mThread.StopThread();
                        mButtonPlayAgain.ClearButton();
                        mButtonSubmit.ClearButton();
                        System.gc();
                }
                catch (Exception ex)
                {
                }
        }

        protected void paint(Graphics g)
        {
                g.drawImage(mBgImage, 0, 0, 0);
                mButtonPlayAgain.DrawButtons(g);
                mButtonSubmit.DrawButtons(g);
                mButtonBack.DrawButtons(g);
                g.setColor(0xffffff);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,
                        Font.STYLE_PLAIN, Font.SIZE_SMALL));
                // SubmitScore's static fields hold the last submitted result; when mScore is null
                // or "0", placeholder text and a zero score are shown instead. Either way the flag
                // is drawn when one is loaded.
                if (!("0".equals(SubmitScore.mScore)) && null != SubmitScore.mScore)
                {
                        g.drawString("" + mMIDlet.mSubmitScore.mName, 95, 140, 0);
                        g.drawString("" + mMIDlet.mSubmitScore.mCountry, 95, 158, 0);
                        g.drawString("" + SubmitScore.mScore, 95, 175, 0);
                        if (SubmitScore.mFlagImage != null)
                        {
                                g.drawImage(SubmitScore.mFlagImage, 160, 90, 0);
                        }
                }
                else
                {
                        g.drawString("Not Found", 95, 140, 0);
                        g.drawString("Not Found", 95, 158, 0);
                        g.drawString("0", 95, 175, 0);
                        if (SubmitScore.mFlagImage != null)
                        {
                                g.drawImage(SubmitScore.mFlagImage, 160, 90, 0);
                        }
                }
                // This game's score and the stored local best sit below the submitted details.
                g.drawString("" + MainMIDlet.mGameScore, 80, 222, 0);
                g.drawString("" + localScore, 80, 240, 0);
                // The ad banner is drawn last, with its own repaint callback.
                BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false,
                        new IBannerChangeCallback()
                        {

                                public void BannerChangedNotification(boolean mShowingAds)
                                {
                                        repaint();
                                }
                        },
                        100, 15, this);

        }

        protected void pointerPressed(int x, int y)
        {
                super.pointerPressed(x, y);

                // Each button is offered the touch point, then the ad banner is checked; the
                // screen repaints either way.
                mButtonPlayAgain.IsButtonPointerPressed(x, y);
                mButtonSubmit.IsButtonPointerPressed(x, y);
                mButtonBack.IsButtonPointerPressed(x, y);

                if (!BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false))
                {
                        System.out.println(" preessed ");
                        repaint();
                }
                else
                {
                        repaint();
                }
        }

        public void ButtonClickNotification(int i)
        {
                switch (i)
                {
                        case BUTTON_BACK:
                                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mMainMenu);
                                break;
                        case BUTTON_SUBMIT:
                                // Submitting clears the saved "Scores" and "Life" values, passes
                                // this game's score to the submit screen and then shows that
                                // screen.
                                FileHandler.WriteData("Scores", "0");
                                FileHandler.WriteData("Life", "0");
                                MainMIDlet.mMainMidletS.mSubmitScore.submitScore(MainMIDlet.mGameScore);
                                MainMIDlet.mMainMidletS.mDisplay.setCurrent(MainMIDlet.mMainMidletS.mSubmitScore);
                                break;
                        case BUTTON_PLAYAGAIN:
                                // Play again zeroes the shared score before the game canvas
                                // starts.
                                MainMIDlet.mGameScore = 0;
                                mMIDlet.StartMainCanvas();
                                break;
                }
                repaint();
        }

        public void MMITThreadNotificationCallback(int aNumber)
        {
                repaint();
                // DeviceControl.setLights(0, 100) puts the backlight at full on every tick, so it
                // stays on while the player chooses.
                DeviceControl.setLights(0, 100);
        }
}
