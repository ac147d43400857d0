/*
 * Acts as the application's entry point and screen switcher. The first startApp sets up the
 * display and the utility layer, builds the menu, game, pause, level-failed, score and submit
 * screens, and shows a splash screen through the ad launcher. Each Start method builds a fresh
 * instance of its screen and makes it current. Static fields share the running instance, the
 * score, the sound flag and the sound player with the other screens.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.buttonclass.ButtonClass;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MainMIDlet extends MIDlet implements IMmitSoundPlayerInterface {

    public Display mDisplay;
    public MainMenu mMainMenu;
    public MainCanvas mGameCanvas;
    public LevelFailed mLevelFailed;
    public GamePause mGamePause;
    public static SoundPlayer mSoundPlayer;
    private SplashScreenView mSplashScreenView;
    /**
     * Running instance, set in startApp. Screens use it to reach the display and the Start
     * methods.
     */
    public static MainMIDlet mMainMidletS;
    public ScoreCanvas mScoreCanvas;
    public SubmitScore mSubmitScore;
    public SoundCheck mSoundCheck;
    /**
     * Current game score. MainCanvas adds to it from its tick thread and reads it in paint.
     */
    public static int mGameScore;
    public static int mCoinScore;
    public static boolean IsShowScore = true;
    /**
     * Checked by MainCanvas.playSound and before the background player is stopped. No sound plays
     * while it is false.
     */
    public static boolean isSoundPlay = false;
    public static String GameCode = "NewYorkMetroRush_J";

    public void startApp() throws MIDletStateChangeException {
        // A resume after pauseApp (an incoming call) keeps the screens and the running game as
        // they were.
        if (mDisplay != null) {
            // mDisplay is set only on the first run, so later calls return here without rebuilding
            // anything.
            return;
        }
        mMainMidletS = this;
        // Set before any screen or button is built.
        ButtonClass.mSoundOnStatus = false;
        mDisplay = Display.getDisplay(this);
        final String BLOCK_FILE = "NewYorkMetroRush_J2me";

        MMITMainMidlet.InitializeMMITMidlet(240, 400, this, mDisplay, BLOCK_FILE);
        startMainApp();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    }

    public void StartSplashScreen() {
        // Passes 3000 to the splash view and launches it through the full-screen ad launcher.
        mSplashScreenView = new SplashScreenView(3000);
        BannerStarterImpl.LaunchFullScreenAds(mSplashScreenView);
    }

    /**
     * Start First Canvas in this method i.e menu Canvas
     */
    public void StartMainMenu() {
        if (mMainMenu != null) {
            // Each Start method drops the old instance and builds a new one. The new screen's
            // showNotify then loads its resources again.
            mMainMenu = null;
        }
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

    public void StartGamePause() {
        if (mGamePause != null) {
            mGamePause = null;
        }
        mGamePause = new GamePause(mMainMidletS);
        mDisplay.setCurrent(mGamePause);
    }

    public void StartMainCanvas() {
        if (mGameCanvas != null) {
            mGameCanvas = null;
        }
        // A new canvas starts a new round, although showNotify still restores the saved score.
        mGameCanvas = new MainCanvas(mMainMidletS);
        mDisplay.setCurrent(mGameCanvas);
    }

    public void StartSoundCheck() {
        if (mSoundCheck != null) {
            mSoundCheck = null;
        }
        mSoundCheck = new SoundCheck();
        mDisplay.setCurrent(mSoundCheck);
    }

    /**
     * Always call this method to close Application.
     */
    public void close() {
        // Exit goes through MMITExit, which launches full-screen ads with no next screen.
        MMITExit();
    }

    /**
     * **Initialize your canvas object here**
     */
    public void startMainApp() {
        mMainMenu = new MainMenu(this);
        mSoundPlayer = new SoundPlayer(this);
        mGameCanvas = new MainCanvas(this);
        mGamePause = new GamePause(this);
        mLevelFailed = new LevelFailed(this);
        mScoreCanvas = new ScoreCanvas(this);
        mSubmitScore = new SubmitScore();
        //Start with the splash screen
        StartSplashScreen();
    }

    /**
     * This is call for first canvas after that never call this resumeMainApp()
     * method
     */
    public void resumeMainApp() {
        // Shows the displayable held by BannerStarterImpl, not one of this MIDlet's screens.
        Display.getDisplay(this).setCurrent(BannerStarterImpl.vservDisplayable);

    }

    public void MMITExit() {
        BannerStarterImpl.LaunchFullScreenAds(null);
    }

    public void MMITSoundPlayCompleted(int aNumber) {
    }
}
