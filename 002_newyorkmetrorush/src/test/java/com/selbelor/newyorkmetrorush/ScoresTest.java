/*
 * Runs the ScoreServer stub on a free loopback port and points the MIDlet's jad at it. The test
 * then submits two players' scores and checks that the form remembers the last player. It checks
 * that a new game fetches that player's best again, and that Top Players lists the records best
 * first.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.scoreserver.ScoreServer;
import com.sun.net.httpserver.HttpServer;

import java.util.Vector;

import javax.microedition.lcdui.TextField;

import org.junit.Test;

import static org.junit.Assert.*;

public class ScoresTest {

    /**
     * Ends a game with the score and opens the submit-score screen from LevelFailed.
     */
    static SubmitScore submitScreen(int aScore) throws Exception {
        // As in LevelFailedTest, the score is set before StartLevelFailed, and the tap at (120,
        // 285) is LevelFailed's submit button.
        MainMIDlet.mGameScore = aScore;
        MainMIDlet.mMainMidletS.StartLevelFailed();
        Emulator.waitFor(LevelFailed.class);
        Emulator.tap(120, 285);
        return Emulator.waitFor(SubmitScore.class);
    }

    /**
     * Field 0 is the name and field 1 the country, and they are read back as the stored player.
     */
    static void type(SubmitScore aScreen, String aName, String aCountry) {
        ((TextField) aScreen.get(0)).setString(aName);
        ((TextField) aScreen.get(1)).setString(aCountry);
    }

    /**
     * Joins a row's parts in the server's record order of name, country and score, so that rows
     * compare as single strings.
     */
    private static String row(Vector aRows, int aIndex) {
        FancyCustomList.FancyElement row = (FancyCustomList.FancyElement) aRows.elementAt(aIndex);
        return row.getTitlePart() + " " + row.getCountryPart() + " " + row.getContentPart();
    }

    @Test
    public void submitFetchAndTopPlayers() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address for the URL.
        HttpServer server = ScoreServer.start(0);
        Emulator.start(240, 400, "http://127.0.0.1:" + server.getAddress().getPort() + "/scores");
        // startToMenu would tap at 120 ± 20 and 205 on this 240 by 400 screen; x = 140 is the no
        // button, so sound stays off.
        Emulator.tap(140, 205);
        Emulator.waitFor(MainMenu.class);

        type(submitScreen(300), "Bob", "Chile");
        Emulator.command("Submit");
        Emulator.waitFor(LevelFailed.class);
        // The form remembers the player; LevelFailed shows the record the server keeps.
        SubmitScore form = submitScreen(120);
        assertEquals("Bob", ((TextField) form.get(0)).getString());
        type(form, "Ann", "Peru");
        Emulator.command("Submit");
        Emulator.waitFor(LevelFailed.class);
        // The server keeps each name-and-country pair's best score, and this is Ann's first one,
        // so her record is 120.
        assertEquals("Ann Peru 120", form.mName + " " + form.mCountry + " " + SubmitScore.mScore);

        // The next game fetches this player's best score again.
        SubmitScore.mScore = "0";
        Emulator.tap(120, 325);
        Emulator.waitFor(MainCanvas.class);
        Emulator.await("the fetched score", () -> "120".equals(SubmitScore.mScore));
        Emulator.tap(215, 375);
        Emulator.waitFor(MainMenu.class);

        Emulator.tap(120, 260);
        Emulator.waitFor(ScoreCanvas.class);
        Emulator.command("Top Players");
        Vector rows = Emulator.waitFor(FancyListView.class).getObjects();
        // The server sorts players by score, highest first, so Bob's 300 comes ahead of Ann's 120.
        assertEquals(2, rows.size());
        assertEquals("Bob Chile 300", row(rows, 0));
        assertEquals("Ann Peru 120", row(rows, 1));
        // Each row is drawn with the flag thumbnail at its left.
        assertEquals(0x4080C0, Emulator.pixel(Emulator.screenshot(), 10, 20));
        // Labels are matched exactly, and the list's command is the lowercase "back", unlike the
        // score screen's "Back".
        Emulator.command("back");
        Emulator.waitFor(ScoreCanvas.class);
        Emulator.command("Back");
        Emulator.waitFor(MainMenu.class);
        server.stop(0);
    }
}
