/*
 * Runs the playing screen of the game. showNotify loads images, builds three trains and three lane
 * tap areas, restores the saved score and starts an MMITThread that ticks every 100 ms. Each tick
 * adds to the score by distance travelled, raises Background.mSpeed at score thresholds, moves the
 * background and trains, and checks the trains against the player sprite. A collision runs a
 * three-frame blast and then hands the level-failed screen to the ad handler. mGameState goes from
 * GAMEINITIAL to PLAYING on the first pointer release, and to GAMEOVER on a collision. Taps on a
 * lane column, or swipes, set mSwipeCounter, which paint uses to place the player train.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.rectangle.Rectangle;
import com.selbelor.utilities.swipehandler.ISwipeNotification;
import com.selbelor.utilities.swipehandler.SwipeTouchHandler;
import com.selbelor.utilities.tools.FileHandler;
import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game canvas: draws the game in paint(g), handles pointer input and runs
 * the game loop in MMITThreadNotificationCallback.
 */
public class MainCanvas extends Canvas implements IMmitThreadInterface, IButtonInterface, IMmitSoundPlayerInterface, ISwipeNotification {

    private Image mTrainImage;
    private Image mStripImage;
    private Image mTapImage;
    private Sprite mTrainSprite;
    private Image mScoreImage;
    private Image[] mBlastImage = new Image[3];
    private ButtonClass mPausedButton, mBackButton;
    /**
     * One tap area per lane, built in showNotify from x = i * 80. The index of the area that was
     * hit becomes the lane number.
     */
    private Rectangle[] mRectangles = new Rectangle[3];
    /**
     * Area in the top-left corner that opens the pause screen, checked only while PLAYING.
     */
    private Rectangle mPauseRect = new Rectangle(0, 0, 60, 60, false);
    private int mScreenWidth, mScreenHeight;
    /**
     * Current lane of the player train, 0 to 2. paint turns it into an x position, and the swipe
     * callbacks wrap it around.
     */
    private int mSwipeCounter = 0;
    /**
     * Index of the blast frame in mBlastImage, 0 to 2.
     */
    private int mBlastCounter = 0;
    /**
     * Number of ticks the current blast frame has been shown. It is reset to 0 when the frame
     * advances.
     */
    private int mWaitCounter = 0;
    /**
     * Read only by CalculateDistance, where it sets the score gained per tick.
     */
    private int mBackgroundIncreaseSpeed = 5;
    private Train[] mTrain = new Train[3];
    private MMITThread mThread;   //Mmit thread for background
    private Background mBackground;//Background Class variable
    private CountingClass mCountingClass;    	//Counting for score CountingClass variable class variable
    private SwipeTouchHandler mSwipeTouchHandler;
    private static final int BACKGROUND_SOUND = 1;    //background sound
    private static final int GAMEOVER_SOUND = 2;      // when game over
    private static final int COMPLETE_SOUND = 3;    // When level complete
    private static final int TYPING_SOUND = 4;     //enter key sound
    private final int THREAD = 1;      //Thread Id
    private final int PAUSED = 1;   //Button Id
    private final int BACK = 2;   //Button Id
    /**
     * Fractional distance carried from one tick to the next, so partial points are not lost.
     */
    private double mDistanceInPixel = 0;
    private MainMIDlet mMIDlet;
    public GameState mGameState;
    private boolean isBlast = false;

    /**
     * THis Constructor is used for initiallize variables
     */
    public MainCanvas(MainMIDlet aMIDlet) {
        // Only the screen size is set up here. All other resources are built in showNotify, so
        // they are rebuilt each time the canvas is shown.
        setFullScreenMode(true);
        mMIDlet = aMIDlet;
        mScreenWidth = MMITMainMidlet.GetScreenWidth();
        mScreenHeight = MMITMainMidlet.GetScreenHeight();
    }

    /**
     * This method are used for load resource of class and also for start
     * background thread
     */
    protected void showNotify() {
        super.showNotify();
        // Each show resets the round to GAMEINITIAL with fresh trains and counters. Only the score
        // carries over, through the saved "ScorePlay" record, which defaults to "0".
        mGameState = GameState.GAMEINITIAL;
        mBackground = new Background();
        mTrainImage = MMITMainMidlet.loadImage("gameImage/mtrain.png");
        mStripImage = MMITMainMidlet.loadImage("gameImage/strip.png");
        mTapImage = MMITMainMidlet.loadImage("gameImage/taptoplay.png");
        mScoreImage = MMITMainMidlet.loadImage("gameImage/score.png");

        mSwipeTouchHandler = new SwipeTouchHandler(this);
        for (int i = 0; i < mTrain.length; i++) {
            mTrain[i] = new Train(i);
        }
        for (int i = 0; i < mRectangles.length; i++) {
            mBlastImage[i] = MMITMainMidlet.loadImage("blast/" + (i + 1) + ".png");
            mRectangles[i] = new Rectangle(i * 80, 50, 80 + i * 80, mScreenHeight, false);
        }

        mTrainSprite = new Sprite(mTrainImage);

        SubmitScore.mFlagImage = MMITMainMidlet.loadImage("gameImage/thumbnail.png");
        MainMIDlet.mGameScore = Integer.parseInt(FileHandler.ReadData("ScorePlay", "0"));
        // Uses the same thresholds as the tick. For example, a saved score of 2500 with speed 10
        // only reaches 12 here, because the first branch needs speed 12; the tick then raises it
        // to 16.
        if (MainMIDlet.mGameScore > 2000 && Background.mSpeed == 12) {
            Background.mSpeed = 16;

        } else if (MainMIDlet.mGameScore > 1000 && Background.mSpeed == 10) {
            Background.mSpeed = 12;
        }
        // The starting lane comes from RandomNumberGenerator with bounds 0 and 2.
        mSwipeCounter = RandomNumberGenerator.GetRandomNumber(0, 2);
        mDistanceInPixel = 0;
        isBlast = false;
        mBlastCounter = 0;
        mWaitCounter = 0;


        mCountingClass = new CountingClass(MainMIDlet.mGameScore);
        mPausedButton = new ButtonClass("gameButton/pause.png", "gameButton/pause.png", 5, 5, PAUSED, this);
        mBackButton = new ButtonClass("gameButton/3.png", "gameButton/3s.png",
                mScreenWidth - 40, mScreenHeight - 40, BACK, this);


        // background thread driving the game loop
        mThread = new MMITThread(this, THREAD);
        // A new thread is needed on every show because hideNotify stops the old one. 100 ms gives
        // about ten game ticks per second.
        mThread.StartThread(100);
        mMIDlet.mSubmitScore.getScore();
        MainMIDlet.mSoundPlayer = new SoundPlayer(this);
    }

    /**
     * THis is method is call for play game sounds
     *
     * @param id
     */
    public static void playSound(final int id) {
        // Each sound starts on its own short-lived thread, so the tick thread or the event thread
        // does not wait for the MP3 to start. Nothing is played when isSoundPlay is false, and ids
        // that match no case are ignored.
        Thread t = new Thread(new Runnable() {

            public void run() {
                if (MainMIDlet.isSoundPlay) {
                    if (id == BACKGROUND_SOUND) {
                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/bg.mp3", 20);
                    } else if (id == GAMEOVER_SOUND) {
                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/over.mp3", 1);
                    } else if (id == TYPING_SOUND) {
                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/keypress.mp3", 2);
                    } else if (id == COMPLETE_SOUND) {
                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/complete.mp3", 3);
                    }
                }
            }
        });
        t.start();
    }

    /**
     * This method is used for all graphics drawing
     */
    protected void paint(Graphics g) {
        // Later draws cover earlier ones: background, trains, top strip, score, player train,
        // blast, tap prompt, then buttons.
        mBackground.draw(g);
        for (int i = 0; i < mTrain.length; i++) {
            mTrain[i].draw(g);

        }
        g.drawImage(mStripImage, 0, 0, 0);
        g.drawImage(mScoreImage, 120, 5, 0);
        // The score text is refreshed on every paint because the loop thread changes the score
        // each tick.
        mCountingClass.SetText(MainMIDlet.mGameScore);
        mCountingClass.paint(g, 170, 2);
        //Place the train in its current lane
        mTrainSprite.setPosition(20 + mSwipeCounter * 77, mScreenHeight - mTrainImage.getHeight() - 10);
        mTrainSprite.paint(g);

        // The blast frame is drawn 30 px left of and 60 px above the player sprite.
        if (isBlast) {
            g.drawImage(mBlastImage[mBlastCounter], mTrainSprite.getX() - 30,
                    mTrainSprite.getY() - 60, 0);
        }
        if (mGameState == GameState.GAMEINITIAL) {
            g.drawImage(mTapImage, (mScreenWidth - mTapImage.getWidth()) / 2,
                    (mScreenHeight - mTapImage.getHeight()) / 2, 0);
        }

        mBackButton.DrawButtons(g);
        mPausedButton.DrawButtons(g);
    }

    /**
     * For calculating distance travelled
     */
    private void CalculateDistance() {
        // Each tick adds 5 * 0.26458333 ≈ 1.3229. The loop turns each whole unit into one point
        // and keeps the fraction. For example, 1.3229 gives +1 and leaves 0.3229, then 1.6458
        // gives +1, 1.9687 gives +1, and 2.2916 gives +2. A value of exactly 1.0 is kept until the
        // next tick.
        mDistanceInPixel += mBackgroundIncreaseSpeed * 0.26458333;
        while (mDistanceInPixel > 1) {
            MainMIDlet.mGameScore++;
            mDistanceInPixel -= 1;
        }
    }

    /**
     * User Pointer pressed method call here
     *
     * @param x pointer x location
     * @param y pointer y location
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        // Presses in any other state are ignored. The game starts on the release instead.
        if (mGameState == GameState.PLAYING) {
            if (mPauseRect.contains(x, y)) {
                mMIDlet.StartGamePause();
            }
            mBackButton.IsButtonPointerPressed(x, y);
            mPausedButton.IsButtonPointerPressed(x, y);

            for (int i = 0; i < mRectangles.length; i++) {
                // A press on the back button leaves the lane unchanged.
                if (mBackButton.IsButtonPointerPressed(x, y)) {
                    break;
                }
                // The first lane column that contains the press becomes the current lane.
                if (mRectangles[i].contains(x, y)) {
                    mSwipeCounter = i;
                    break;
                }
            }
            // The swipe handler also sees the press, so a drag can change the lane through the
            // swipe callbacks.
            mSwipeTouchHandler.pointerPressed(x, y);
            repaint();
        }
    }

    /**
     * User Pointer released method call here
     *
     * @param x pointer x location
     * @param y pointer y location
     */
    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        // A release in any state other than PLAYING or GAMEOVER starts play and the background
        // music. After GAMEOVER, releases do nothing.
        if (mGameState == GameState.PLAYING) {
            mSwipeTouchHandler.pointerReleased(x, y);
        } else if (mGameState != GameState.GAMEOVER) {
            mGameState = GameState.PLAYING;
            playSound(BACKGROUND_SOUND);
        }
    }

    protected void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        if (mGameState == GameState.PLAYING) {
            mSwipeTouchHandler.pointerDragged(x, y);
        }

    }

    /**
     * This method is used for release your resources when canvas want to stop
     */
    protected void hideNotify() {
        super.hideNotify();
        if (mThread != null) {
            // The loop ends after its current sleep, so one more tick can still run.
            mThread.StopThread();
        }
        mBackground = null;
        mScoreImage = null;
        mTrainImage = null;
        mTrainSprite = null;
        mBackButton.ClearButton();
        mPausedButton.ClearButton();

        // Exceptions are swallowed so that the rest of the cleanup still runs.
        try {
            MainMIDlet.mSoundPlayer.stopAllPlayer();
        } catch (Exception ex) {
        }
        for (int i = 0; i < mBlastImage.length; i++) {
            mBlastImage[i] = null;

        }
        for (int i = 0; i < mTrain.length; i++) {
            mTrain[i].clear();

        }

        // Leaving the screen while playing opens the pause screen. The back button sets
        // GAMEINITIAL first to skip this.
        if (mGameState == GameState.PLAYING) {
            mMIDlet.StartGamePause();
        }


        System.gc();
    }

    /**
     * When the MMITThread Of Id aNumber expires this method is called
     *
     * @param aNumber The id of thread
     */
    public void MMITThreadNotificationCallback(int aNumber) {
        // Runs on the MMITThread, not on the event thread, and shares the game fields with paint
        // and the pointer handlers.
        switch (aNumber) {
            case THREAD:
                if (mGameState == GameState.PLAYING) {
                    CalculateDistance();

                    if (MainMIDlet.mGameScore > 2000 && Background.mSpeed == 12) {
                        Background.mSpeed = 16;

                    } else if (MainMIDlet.mGameScore > 1000 && Background.mSpeed == 10) {
                        Background.mSpeed = 12;
                    }
                    mBackground.moveBg();
                    for (int i = 0; i < mTrain.length; i++) {
                        mTrain[i].moveTrain();
                    }

                    for (int i = 0; i < mTrain.length; i++) {
                        // Only trains whose y is above mScreenHeight - 25 are tested. The first
                        // hit ends the game and the loop stops.
                        if (mTrain[i].getY() < mScreenHeight - 25) {
                            if (mTrain[i].isColliding(mTrainSprite)) {
                                mGameState = GameState.GAMEOVER;
                                isBlast = true;
                                break;
                            }
                        }
                    }
                }
                // This sits outside the PLAYING check, so the blast keeps animating after
                // GAMEOVER.
                if (isBlast) {
                    // This is true only on the first blast tick. It stops the background music and
                    // plays the game-over sound once.
                    if (mBlastCounter == 0 && mWaitCounter == 0) {
                        if (MainMIDlet.isSoundPlay) {
                            MainMIDlet.mSoundPlayer.stopPlayer(BACKGROUND_SOUND);
                        }
                        playSound(GAMEOVER_SOUND);
                    }
                    // Each frame lasts 5 ticks. Frame 0 moves to 1 on tick 5, frame 1 moves to 2
                    // on tick 10, and on tick 11 the blast ends and the level-failed screen goes
                    // to the ad handler. That is about 1.1 s at 100 ms per tick.
                    mWaitCounter++;
                    if (mBlastCounter < 2 && mWaitCounter >= 5) {
                        mBlastCounter++;
                        mWaitCounter = 0;
                    } else if (mBlastCounter >= 2 && isBlast) {
                        isBlast = false;
                        BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mLevelFailed);
                    }
                }

                repaint();
                // Sets the backlight to level 100 on every tick.
                DeviceControl.setLights(0, 100);
                break;
        }
    }

    /**
     * Button click is handled here.
     *
     * @param i The id of button which is clicked
     */
    public void ButtonClickNotification(int i) {
        switch (i) {
            case PAUSED:
                mMIDlet.StartGamePause();
                break;
            case BACK:
                // The score is saved only while the game is not over. A finished game's score is
                // not written, so the menu's Play button does not resume it.
                if (mGameState != GameState.GAMEOVER) {
                    FileHandler.WriteData("ScorePlay", String.valueOf(MainMIDlet.mGameScore));
                }
                // Reset so that hideNotify does not open the pause screen on the way to the menu.
                mGameState = GameState.GAMEINITIAL;
                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mMainMenu);
                break;

        }
    }

    public void MMITSoundPlayCompleted(int aNumber) {
    }

    public void SwipeNotificationLeftToRight() {
        // Moves one lane to the right, wrapping from lane 2 to lane 0.
        if (mSwipeCounter < 2) {
            mSwipeCounter++;
        } else {
            mSwipeCounter = 0;
        }
    }

    public void SwipeNotificationRightToLeft() {
        // Moves one lane to the left, wrapping from lane 0 to lane 2.
        if (mSwipeCounter > 0) {
            mSwipeCounter--;
        } else {
            mSwipeCounter = 2;
        }
    }

    public void SwipeNotificationButtonClicked() {
    }
}
