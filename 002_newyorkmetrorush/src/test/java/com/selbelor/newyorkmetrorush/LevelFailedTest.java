/*
 * Starts the MIDlet with sound off, stores a saved game under "ScorePlay" and a best score under
 * "locals", then forces LevelFailed twice through StartLevelFailed to check what it stores and
 * where its buttons lead.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.tools.FileHandler;

import org.junit.Test;

import static org.junit.Assert.*;

public class LevelFailedTest {

    /**
     * The score is set before StartLevelFailed so the LevelFailed screen finds it when it is
     * shown.
     */
    private static void failAt(int aScore) throws Exception {
        MainMIDlet.mGameScore = aScore;
        MainMIDlet.mMainMidletS.StartLevelFailed();
        Emulator.waitFor(LevelFailed.class);
    }

    @Test
    public void keepsTheBestScoreAndLeadsOn() throws Exception {
        Emulator.startToMenu(240, 400, false);
        FileHandler.WriteData("ScorePlay", "40");
        FileHandler.WriteData("locals", "100");
        // The saved game is gone and a lower score leaves the best as it was.
        failAt(70);
        // The saved game of 40 is reset to "0", and 70 is below the stored best of 100, so
        // "locals" keeps 100.
        assertEquals("0", FileHandler.ReadData("ScorePlay", ""));
        assertEquals("100", FileHandler.ReadData("locals", ""));
        Emulator.tap(120, 365);
        Emulator.waitFor(MainMenu.class);

        failAt(150);
        // 150 beats the stored 100, so it becomes the new best.
        assertEquals("150", FileHandler.ReadData("locals", ""));
        Emulator.tap(120, 285);
        Emulator.waitFor(SubmitScore.class);
        Emulator.command("Back");
        Emulator.waitFor(LevelFailed.class);
        // Play again starts from 0.
        Emulator.tap(120, 325);
        Emulator.waitFor(MainCanvas.class);
        // A new game starting from 0 cannot reach 70 this quickly, so a low score shows that the
        // failed score of 150 was not carried over.
        assertTrue(MainMIDlet.mGameScore < 70);
    }
}
