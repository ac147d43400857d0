package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.tools.FileHandler;

import org.junit.Test;

import static org.junit.Assert.*;

public class GamePauseTest {

    /**
     * Pauses a game whose score is 500 with a tap, and checks that the pause screen saved it.
     */
    private static void pauseAt500(int aX, int aY) throws Exception {
        MainMIDlet.mGameScore = 500;
        Emulator.tap(aX, aY);
        Emulator.waitFor(GamePause.class);
        assertTrue(Integer.parseInt(FileHandler.ReadData("ScorePlay", "0")) >= 500);
    }

    @Test
    public void resumeNewGameRateUsAndBack() throws Exception {
        Emulator.startToMenu(240, 400, false);
        SoundOnTest.playFirstTap();
        // The pause button; Resume goes on with the saved score.
        pauseAt500(20, 20);
        Emulator.tap(120, 120);
        Emulator.waitFor(MainCanvas.class);
        assertTrue(MainMIDlet.mGameScore >= 500);
        // The top-left corner pauses too; New game starts from 0.
        pauseAt500(5, 55);
        Emulator.tap(120, 160);
        Emulator.waitFor(MainCanvas.class);
        assertTrue(MainMIDlet.mGameScore < 100);

        pauseAt500(20, 20);
        Emulator.tap(120, 200);
        Emulator.await("the rating page", () -> Emulator.urls.contains("http://www.apps-portal.example/moreapps/"
                + "rateus/rate_us.aspx?id=NewYorkMetroRush_J2me&clientid=100&platform=j2me&adsstatus=1"));
        // Back keeps the score saved for Play in the menu.
        Emulator.tap(120, 245);
        Emulator.waitFor(MainMenu.class);
        assertEquals(String.valueOf(MainMIDlet.mGameScore), FileHandler.ReadData("ScorePlay", "0"));
    }
}
