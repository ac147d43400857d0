package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.rectangle.Rectangle;
import com.selbelor.utilities.tools.FileHandler;
import com.nokia.mid.ui.DeviceControl;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * It shows the main canvas of the game.This class implements
 * the interfaces IMmitThreadInterface,IButtonInterface,
 * IMmitSoundPlayerInterface.
 */
public class MainCanvas extends Canvas implements IMmitThreadInterface,
        IButtonInterface, IMmitSoundPlayerInterface {

    /** The background image of the game  */
    private Image mImageBg1, mImageBg2;

    /** The tap to play image and the top chain of the game  */
    private Image mTapImage, mImageChain;

    /** The star score and game score images*/
    private Image mImageScore, mImageStar;

    /** The pause background and game over image */
    private Image mBgPauseImage, mGameOverImage;

    /** The buttons of the game */
    private ButtonClass mPauseButton, mGameButton[] = new ButtonClass[4];

    /** Rectangle for the logic of the game*/
    private Rectangle mTouchRectangle;

    /** The start position of the background */
    private int mBgY1, mBgY2, mChainX, mScreenWidth, mScreenHeight;

    /** The start y of the building */
    public int mBaseY = 170;

    /** The object of Block class */
    private Block mBlock;

    /** Vector used for the storing buildings*/
    private Vector mVector = new Vector(1, 1);

    /** The constants used for the switch */
    private final int BLOCK_THREAD = 1, PAUSE = 2, BUTTON_RESUME = 3,
            BUTTON_NEWGAME = 4, BUTTON_SOUND = 5, BUTTON_BACK = 6;

    /** The constants used for the Sounds */
    static final int BACKGROUND_SOUND = 1, GAMEOVER_SOUND = 2, COMPLETE_SOUND = 3, DOWN_SOUND = 4;

    /** The main MIDlet class  */
    private MainMIDlet mMIDlet;

    /** The thread used for animating the buildings*/
    private MMITThread mThreadBlock;

    /** The variable whether the buildings are dropped or not*/
    public boolean isBlockDown = false;

    /** The isGameOver variable whether the game is over or not  */
    private boolean isGameOver = false;

    /** The flag whether the first background is finished or not  */
    private boolean isFirstBg = false;

    /** The integer value of the speed*/
    public static int mMovingSpeed = 7;

    /** The enum values of the game states*/
    public GameState mGameState = GameState.GAMEINITIAL;
    
    /** Whether the sound is played or not*/
    private boolean isSoundPlay = false;

    /**
     * The constructor of the main canvas will set the parameters and
     * the back command.
     *
     * @param aMainMIDlet
     *            It is MainMIDlet object.
     */
    public MainCanvas(MainMIDlet aMainMIDlet) {
        mMIDlet = aMainMIDlet;
        setFullScreenMode(true);
        mScreenWidth = MMITMainMidlet.GetScreenWidth();
        mScreenHeight = MMITMainMidlet.GetScreenHeight();
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
            public void Exit() {
                // Clearing the saved score makes the next showNotify start in GAMEINITIAL, not
                // PAUSED. This block matches the BUTTON_BACK case in ButtonClickNotification; keep
                // the two in step.
                FileHandler.WriteData("ScorePlay", "0");
                try {
                    MainMIDlet.mSoundPlayer.stopAllPlayer();
                } catch (Exception e) {
                }
                int starCount = Integer.parseInt(FileHandler.ReadData("Star", "0"));
                // The stored star count is replaced only when it is 0 or lower than this session's
                // count, so the higher value is kept.
                if (starCount == 0 || starCount < MainMIDlet.mStarScore) {
                    FileHandler.WriteData("Star", String.valueOf(MainMIDlet.mStarScore));
                }
                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mChooseTower);
            }
        });
    }

    /**
     * Load the Pause menu components.
     */
    private void loadPause() {
        mBgPauseImage = MMITMainMidlet.loadImage("pause/pausedbg.jpg");
        for (int i = 0; i < mGameButton.length; i++) {
            // Index 2 is the sound toggle. Its normal and pressed images are the same file, and
            // "3.png" or "3s.png" is chosen by the current sound state.
            if (i == 2) {
                if (MainMIDlet.isSoundPlay) {
                    // Button ids are i + 3, so indices 0..3 map to BUTTON_RESUME, BUTTON_NEWGAME,
                    // BUTTON_SOUND and BUTTON_BACK.
                    mGameButton[i] = new ButtonClass("pause/" + (i + 1) + ".png", "pause/" + (i + 1) + ".png", 0, 0, i + 3, this);
                } else {
                    mGameButton[i] = new ButtonClass("pause/" + (i + 1) + "s.png", "pause/" + (i + 1) + "s.png", 0, 0, i + 3, this);
                }
            } else {
                mGameButton[i] = new ButtonClass("pause/" + (i + 1) + ".png", "pause/" + (i + 1) + "s.png", 0, 0, i + 3, this);
            }
        }
        // These are fixed pixel positions, not derived from mScreenWidth or mScreenHeight.
        mGameButton[0].SetCordinates(145, 82);
        mGameButton[1].SetCordinates(145, 115);
        mGameButton[2].SetCordinates(5, 275);
        mGameButton[3].SetCordinates(195, 275);
    }

    /**
     * This function will be called when the canvas is shown. It restores
     * the scores, loads the images and starts the game thread.
     */
    protected void showNotify() {
        super.showNotify();
        MainMIDlet.mGameScore = Integer.parseInt(FileHandler.ReadData("ScorePlay", "0"));
        MainMIDlet.mStarScore = Integer.parseInt(FileHandler.ReadData("Star", "0"));
        // A nonzero saved score means an unfinished game, so the canvas reopens on the pause menu.
        if (MainMIDlet.mGameScore > 0) {
            mGameState = GameState.PAUSED;
        } else {
            mGameState = GameState.GAMEINITIAL;
        }
        // Speed rises one tier per check: 7 to 10 above 100, then 10 to 12 above 200. A score of
        // 250 at speed 7 reaches 10 here and 12 on a later tick. mMovingSpeed is static, so it
        // carries over to new canvas instances.
        if (MainMIDlet.mGameScore > 200 && mMovingSpeed == 10) {
            mMovingSpeed = 12;
        } else if (MainMIDlet.mGameScore > 100 && mMovingSpeed == 7) {
            mMovingSpeed = 10;
        }
        mImageBg1 = MMITMainMidlet.loadImage("gameImage/sky1.png");
        mImageBg2 = MMITMainMidlet.loadImage("gameImage/sky2.png");
        mImageChain = MMITMainMidlet.loadImage("gameImage/chain.png");
        mTapImage = MMITMainMidlet.loadImage("gameImage/taptoplay.png");
        mImageScore = MMITMainMidlet.loadImage("gameImage/scorebar.png");
        mImageStar = MMITMainMidlet.loadImage("gameImage/starbar.png");
        mGameOverImage = MMITMainMidlet.loadImage("gameImage/gameover.png");
        SubmitScore.mFlagImage = MMITMainMidlet.loadImage("gameImage/thumbnail.png");
        mPauseButton = new ButtonClass("gameButton/pause.png", "gameButton/pause.png", 10, 10, PAUSE, this);
        mTouchRectangle = new Rectangle(0, 50, mScreenWidth, mScreenHeight, false);

        // The first block is centred horizontally just below the chain image. The chain is then
        // centred over it.
        mBlock = new Block(true);
        mBlock.setPosition((mScreenWidth - mBlock.getWidth()) / 2, mImageChain.getHeight());
        mVector.addElement(mBlock);
        mChainX = mBlock.getX() + mBlock.getWidth() / 2 - mImageChain.getWidth() / 2;

        // Background 2 sits one screen height above background 1. Both scroll down together as
        // blocks land.
        mBgY1 = -mScreenHeight;
        mBgY2 = mBgY1 - mScreenHeight;
        // The pause buttons must exist before the thread starts, since paint draws them in the
        // PAUSED state.
        loadPause();
        mMIDlet.mSubmitScore.getScore();
        // The thread starts last because its callback uses and repaints all the images loaded
        // above.
        mThreadBlock = new MMITThread(this, BLOCK_THREAD);
        mThreadBlock.StartThread(100);
    }
 /**
 * This function will play the required sounds.
 * @param id It is integer value identify the sound.
 */
    public static void playSound(final int id) {
        // Sound starts on its own thread so the caller is not held up. Only BACKGROUND_SOUND and
        // GAMEOVER_SOUND play anything. MainMIDlet.isSoundPlay is read when the thread runs.
        Thread t = new Thread(new Runnable() {
            public void run() {
                if (MainMIDlet.isSoundPlay) {
                    if (id == BACKGROUND_SOUND) {
                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/bg.mp3", 20);
                    } else if (id == GAMEOVER_SOUND) {
                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/over.mp3", 1);
                    }
                }

            }
        });
        t.start();
    }

    /**
     * It will paint diffierent components on the canvas.
     * @param g The graphics variable on which drawings will be done.
     */
    protected void paint(Graphics g) {
        if (mGameState == GameState.PAUSED) {
            g.drawImage(mBgPauseImage, 0, 0, 0);
            for (int i = 0; i < mGameButton.length; i++) {
                // The back button is drawn only on devices without a hardware back key.
                // pointerPressed applies the same rule, so a hidden button cannot be pressed.
                if (i == mGameButton.length - 1) {
                    if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
                        mGameButton[i].DrawButtons(g);
                    }
                } else {
                    mGameButton[i].DrawButtons(g);
                }
            }


            BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false,
                    new IBannerChangeCallback() {
                public void BannerChangedNotification(boolean aIsAdsDrawn) {
                    // Repaint whenever the banner changes so the new ad appears.
                    repaint();
                }
            }, 100, 15, this);

        } else {
            g.drawImage(mImageBg1, 0, mBgY1, 0);
            g.drawImage(mImageBg2, 0, mBgY2, 0);
            g.drawImage(mImageChain, mChainX, 0, 0);
            // The vector is held while painting, so the tick cannot trim it mid-loop, and each
            // block goes through a local, so the tick's mBlock is left alone.
            synchronized (mVector) {
                for (int i = 0; i < mVector.size(); i++) {
                    Block block = (Block) mVector.elementAt(i);
                    block.paint(g);
                }
            }
            g.drawImage(mImageStar, 0, mScreenHeight - mImageStar.getHeight() - 10, 0);
            // Both bars use the star image height, so they line up on one row.
            g.drawImage(mImageScore, mScreenWidth - mImageScore.getWidth(), mScreenHeight - mImageStar.getHeight() - 10, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.drawString("" + MainMIDlet.mStarScore, 25, mScreenHeight - 33, 0);
            g.drawString("S: " + MainMIDlet.mGameScore, mScreenWidth - 55, mScreenHeight - 33, 0);
            mPauseButton.DrawButtons(g);
            if (isGameOver) {
                g.drawImage(mGameOverImage, (mScreenWidth - mGameOverImage.getWidth()) / 2, 0, 0);
            }
            if (mGameState == GameState.GAMEINITIAL) {
                g.drawImage(mTapImage, (mScreenWidth - mTapImage.getWidth()) / 2, (mScreenHeight - mTapImage.getHeight()) / 2, 0);
            }
        }
    }

    /**
     * It will handle the pointer presses.When the game state is initial
     * the state of the game will be changed to play state else based on the
     * x and y it will perform the functions.
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        if (mGameState == GameState.GAMEINITIAL) {
            mGameState = GameState.PLAYING;
            playSound(BACKGROUND_SOUND);
        } else if (mGameState == GameState.PAUSED) {
            for (int i = 0; i < mGameButton.length; i++) {
                if (i == mGameButton.length - 1) {
                    if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
                        mGameButton[i].IsButtonPointerPressed(x, y);
                    }
                } else {
                    mGameButton[i].IsButtonPointerPressed(x, y);
                }
            }
            // A tap taken by the ad does not repaint.
            if (!BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false)) {
                System.out.println(" preessed ");
                repaint();
            }
        } else {
            if (mTouchRectangle.contains(x, y)) {
                // Only the newest block can be dropped. Further taps while it is already falling
                // change nothing.
                Block block = (Block) mVector.lastElement();
               
                if (!block.isDown) {
                    block.isDown = true;
                
                }
            } else {
                // Taps outside mTouchRectangle are offered only to the pause button.
                mPauseButton.IsButtonPointerPressed(x, y);
            }
        }
    }

    /**
     * Resets blocks, background offsets, the score and speed, and starts the stars again from the
     * saved total. It returns to GAMEINITIAL so play starts on the next tap.
     */
    private void newGame() {
        mVector.removeAllElements();
        mBlock = new Block(true);
        mBlock.setPosition((mScreenWidth - mBlock.getWidth()) / 2, mImageChain.getHeight());
        mVector.addElement(mBlock);
        mChainX = mBlock.getX() + mBlock.getWidth() / 2 - mImageChain.getWidth() / 2;
        mBgY1 = -mScreenHeight;
        mBgY2 = mBgY1 - mScreenHeight;
        MainMIDlet.mGameScore = 0;
        MainMIDlet.mStarScore = Integer.parseInt(FileHandler.ReadData("Star", "0"));
        isGameOver = false;
        mMovingSpeed = 7;
        mGameState = GameState.GAMEINITIAL;
    }

    /**
     * This method is called by the game thread on every tick. It moves the
     * blocks, checks the drop and repaints the canvas.
     * @param aNumber Thread number
     */
    public void MMITThreadNotificationCallback(int aNumber) {
        int i;
        switch (aNumber) {
            case BLOCK_THREAD:
                if (mGameState == GameState.PLAYING && !isGameOver) {
                    for (i = 0; i < mVector.size(); i++) {
                        mBlock = (Block) mVector.elementAt(i);
                        mBlock.MoveBlock(this);
                        // The loop overwrites mChainX each time, so the chain follows the last,
                        // newest block.
                        mChainX = mBlock.getX() + mBlock.getWidth() / 2 - mImageChain.getWidth() / 2;
                    }

                    if (isBlockDown) {
                        if (mVector.size() >= 2) {
                            Block upBlock = (Block) mVector.lastElement();
                            Block downBlock = (Block) mVector.elementAt(mVector.size() - 2);
                            // The game ends when more than half of the upper block hangs off
                            // either side. With the lower block at x = 80, width 80, and the upper
                            // width 60, the upper x must stay strictly between 50 and 130.
                            if (downBlock.getX() - upBlock.getWidth() / 2 >= upBlock.getX() || upBlock.getX() >= (downBlock.getX() + downBlock.getWidth() - upBlock.getWidth() / 2)) {
                                isGameOver = true;
                                // Players are stopped before the game-over sound, on a separate
                                // thread. The return skips scrolling, scoring and the new block.
                                // The fall-off below starts on the next tick.
                                Thread t = new Thread(new Runnable() {

                                    public void run() {
                                        try {
                                            MainMIDlet.mSoundPlayer.stopAllPlayer();
                                        } catch (Exception e) {
                                        }
                                        playSound(GAMEOVER_SOUND);
                                    }
                                });
                                t.start();
                                return;
                            }
                        }
                        mBlock = (Block) mVector.lastElement();
                        // Both backgrounds move down by the landed block's height. One that
                        // reaches y >= 0 is swapped for sky3 and put back at -mScreenHeight. On a
                        // 320-pixel screen with 40-pixel blocks, sky1 is swapped after 8 landings.
                        mBgY1 = mBgY1 + mBlock.getHeight();
                        mBgY2 = mBgY2 + mBlock.getHeight();
                        if (mBgY1 >= 0) {
                            mImageBg1 = MMITMainMidlet.loadImage("gameImage/sky3.png");
                            mBgY1 = -mScreenHeight;
                        }
                        if (mBgY2 >= 0) {
                            mImageBg2 = MMITMainMidlet.loadImage("gameImage/sky3.png");
                            mBgY2 = -mScreenHeight;
                        }

                        for (i = 0; i < mVector.size(); i++) {
                            mBlock = (Block) mVector.elementAt(i);
                            // Every block moves down by its own height, so the stack top stays
                            // just under the chain.
                            mBlock.setPosition(mBlock.getX(), mBlock.getY() + mBlock.getHeight());
                        }

                        // Old blocks are trimmed before the new one is added, so the vector never
                        // holds more than 3. The overlap check needs only the last two.
                        if (mVector.size() > 2) {
                            mVector.removeElementAt(0);
                            System.out.println("size " + mVector.size());
                        }
                        mBlock = new Block(false);
                        // The new block hangs centred under the chain's current position.
                        mBlock.setPosition(mChainX - mBlock.getWidth() / 2, mImageChain.getHeight());
                        mVector.addElement(mBlock);
                        isBlockDown = false;
                        // Each landed block scores 10 points and 1 star.
                        MainMIDlet.mGameScore = MainMIDlet.mGameScore + 10;
                        MainMIDlet.mStarScore = MainMIDlet.mStarScore + 1;
                        isSoundPlay = false;
                    }
                }

                if (isGameOver) {
                    // After game over, the top block falls until it passes the screen bottom. Then
                    // the ad runs with LevelFailed as the next screen.
                    mBlock = (Block) mVector.elementAt(mVector.size() - 1);
                    if (mBlock.getY() < mScreenHeight) {
                        mBlock.movedown();
                    } else {
                        BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mLevelFailed);
                    }
                }
                // The same speed tiers as in showNotify, checked on every tick.
                if (MainMIDlet.mGameScore > 200 && mMovingSpeed == 10) {
                    mMovingSpeed = 12;
                } else if (MainMIDlet.mGameScore > 100 && mMovingSpeed == 7) {
                    mMovingSpeed = 10;
                }
                repaint();
                // Sets the backlight to level 100 on every tick so it stays lit during play.
                DeviceControl.setLights(0, 100);
                break;
        }
    }

    /**
     * This will be called when a game button is clicked.
     */
    public void ButtonClickNotification(int aNumber) {
        switch (aNumber) {
            case BUTTON_RESUME:
                // Resume goes back to GAMEINITIAL, so play needs another tap, which restarts the
                // background sound stopped on pause.
                mGameState = GameState.GAMEINITIAL;
                break;
            case PAUSE:
                mGameState = GameState.PAUSED;
                try {
                    MainMIDlet.mSoundPlayer.stopAllPlayer();
                } catch (Exception e) {
                }
                break;
            case BUTTON_NEWGAME:
                newGame();
                break;
            case BUTTON_SOUND:
                MainMIDlet.isSoundPlay = !MainMIDlet.isSoundPlay;
                if (MainMIDlet.isSoundPlay) {
                    // The sound button is rebuilt at its fixed position with id BUTTON_SOUND and
                    // the image for the new state.
                    mGameButton[2] = new ButtonClass("pause/3.png", "pause/3.png", 5, 275, BUTTON_SOUND, this);
                } else {
                    mGameButton[2] = new ButtonClass("pause/3s.png", "pause/3s.png", 5, 275, BUTTON_SOUND, this);
                }
                break;
            case BUTTON_BACK:
                FileHandler.WriteData("ScorePlay", "0");
                try {
                    MainMIDlet.mSoundPlayer.stopAllPlayer();
                } catch (Exception e) {
                }
                int starCount = Integer.parseInt(FileHandler.ReadData("Star", "0"));
                if (starCount == 0 || starCount < MainMIDlet.mStarScore) {
                    FileHandler.WriteData("Star", String.valueOf(MainMIDlet.mStarScore));
                }
                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mChooseTower);
                break;
        }
    }

    public void MMITSoundPlayCompleted(int aNumber) {
    }

    /**
     * It will clean up the memory.This function will be called
     * when the canvas is hidden.
     */
    protected void hideNotify() {
        super.hideNotify();
        if (mThreadBlock != null) {
            mThreadBlock.StopThread();
        }
        // Images and blocks are released here. showNotify reloads them and adds a fresh first
        // block, so a game always resumes with one block.
        mImageBg1 = null;
        mImageBg2 = null;
        mImageScore = null;
        mImageStar = null;
        mImageChain = null;
        mBgPauseImage = null;
        mGameOverImage = null;
        mVector.removeAllElements();
        for (int i = 0; i < mGameButton.length; i++) {
            mGameButton[i].ClearButton();
        }
        try {
            MainMIDlet.mSoundPlayer.stopAllPlayer();
        } catch (Exception e) {
        }
    }
}
