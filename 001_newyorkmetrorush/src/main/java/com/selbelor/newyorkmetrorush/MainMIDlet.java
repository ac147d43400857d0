package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.buttonclass.ButtonClass;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 *
 * It will set the initial starting parameters.
 */
public class MainMIDlet extends MIDlet implements IMmitSoundPlayerInterface {

    /** The static MIDlets which is used to represent the main midlet */
    public static MainMIDlet mMainMidletS;

    /** A Display object that manages the presentation on the device's display */
    public Display mDisplay;

    /** Used to display the main menu */
    public MainMenu mMainMenu;

    /** Used to display the main game screen */
    public MainCanvas mGameCanvas;

    /** Used to display the level failed screen */
    public LevelFailed mLevelFailed;
 
    /** Used to display the splash screen for 3 seconds */
    private SplashScreenView mSplashScreenView;

    /** Used to display the score screen*/
    public ScoreCanvas mScoreCanvas;

    /** Used to submit the score*/
    public SubmitScore mSubmitScore;

    /** Used to display the sound check screen*/
    public SoundCheck mSoundCheck;

    /**Used to display the choose tower check screen*/
    public ChooseTower mChooseTower;
 
    /**Used to play the sound of the game*/
    public static SoundPlayer mSoundPlayer;

    /** The game score and the star score*/
    public static int mGameScore, mStarScore;

      /**  Gives whether the score is displayed or not of the game screen*/
    public static boolean IsShowScore = true;
    
    /**  Whether the sound is played or not*/
    public static boolean isSoundPlay = false;

    /**
     * The game code which is need for the retrieving and saving the score of
     * user.
     */
    public static String GameCode = "TowerBuilder_J";

    /**
     * This method will start the Mmittmidlet parent thread.
     */
    public void startApp() throws MIDletStateChangeException {
        // A resume after pauseApp (an incoming call) keeps the screens, the sound player and the
        // game as they were.
        if (mDisplay != null) {
            return;
        }
        // The static self-reference is set first, because the Start methods pass mMainMidletS to
        // new screens.
        mMainMidletS = this;
        ButtonClass.mSoundOnStatus = false;
        mDisplay = Display.getDisplay(this);
        String BLOCK_FILE = "TowerBuilder_J2me";
        // The utility layer is set up with a 240x320 base size before any screen is built.
        MMITMainMidlet.InitializeMMITMidlet(240, 320, this, mDisplay, BLOCK_FILE);
        startMainApp();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    }

    /**
     * It will start the splash screen of the game.
     */
    public void StartSplashScreen() {
        // The splash lasts 3000 ms and is launched through the full-screen ad starter.
        mSplashScreenView = new SplashScreenView(3000);
        BannerStarterImpl.LaunchFullScreenAds(mSplashScreenView);
    }

    /**
     * It will start the main menu of the game.
     */
    public void StartMainMenu() {
        if (mMainMenu != null) {
            mMainMenu = null;
        }
        // Each Start method builds a new screen so it opens with fresh state, replacing the one
        // made in startMainApp.
        mMainMenu = new MainMenu(mMainMidletS);
        mDisplay.setCurrent(mMainMenu);
    }

    public void StartLevelFailed() {
        if (mLevelFailed != null) {
            mLevelFailed = null;
        }
        mLevelFailed = new LevelFailed(mMainMidletS);
        mDisplay.setCurrent(mLevelFailed);
    }

    /**
     * It will start the main game of the game
     */
    public void StartMainCanvas() {
        if (mGameCanvas != null) {
            mGameCanvas = null;
        }
        mGameCanvas = new MainCanvas(mMainMidletS);
        mDisplay.setCurrent(mGameCanvas);
    }

    /**
     * It will start the sound check screen of the game.
     */
    public void StartSoundCheck() {
        if (mSoundCheck != null) {
            mSoundCheck = null;
        }
        mSoundCheck = new SoundCheck();
        mDisplay.setCurrent(mSoundCheck);
    }

    /**
     * It wil start the choose Tower screen of the game.
     */
    public void StartChooseTower() {
        if (mChooseTower != null) {
            mChooseTower = null;
        }
        mChooseTower = new ChooseTower(this);
        mDisplay.setCurrent(mChooseTower);
    }

    public void close() {
        MMITExit();
    }

    /**
     * All screens and the static sound player are created before the splash, so later code can
     * reach them through this MIDlet.
     */
    public void startMainApp() {
        mMainMenu = new MainMenu(this);
        mChooseTower = new ChooseTower(this);
        mSoundPlayer = new SoundPlayer(this);
        mGameCanvas = new MainCanvas(this);
        mLevelFailed = new LevelFailed(this);
        mScoreCanvas = new ScoreCanvas(this);
        mSubmitScore = new SubmitScore();
        StartSplashScreen();
    }

    /**
     * This method wil be called when the MMITMidlet is back from the full screen ads.
     */
    public void resumeMainApp() {
        // On return from a full-screen ad, the displayable stored by the ad code is shown again.
        Display.getDisplay(this).setCurrent(BannerStarterImpl.vservDisplayable);
    }

    /**
     * Called by when the midlet is closed.
     */
    public void MMITExit() {
        // Passes null instead of a next screen on the exit path.
        BannerStarterImpl.LaunchFullScreenAds(null);
    }

    /**
     * After calling sound player, this method will be called on
     * completion of the sound playing
     * @param aNumber Sound number
     */
    public void MMITSoundPlayCompleted(int aNumber) {
    }
}
