/*
 * Checks the game-over screen after a missed block. It compares the stored stars, the reset saved
 * game and the best score with what is drawn. The shown numbers are checked against a reference
 * image drawn with the same background, colour and font. It then follows the Submit, Rate us, Play
 * again and Back buttons.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.tools.FileHandler;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static com.selbelor.newyorkmetrorush.Emulator.*;
import static org.junit.Assert.*;

public class LevelFailedTest {

    /** Checks the stored and shown stars, score and best score. */
    static void shows(String aStars, String aScore, String aBest) {
        // A finished game leaves no saved game behind, so "ScorePlay" must be "0".
        assertEquals("0", FileHandler.ReadData("ScorePlay", "?"));
        assertEquals(aStars, FileHandler.ReadData("Star", "?"));
        assertEquals(aBest, FileHandler.ReadData("locals", "?"));
        // Draws the expected score and best score at the screen's text positions. The test then
        // compares the region x 78–139, y 120–164 pixel by pixel, naming the first point that
        // differs.
        Image want = Image.createImage(240, 320);
        Graphics g = want.getGraphics();
        g.setColor(0x503033);
        g.fillRect(0, 0, 240, 320);
        g.setColor(0xFFFFFF);
        g.setFont(Font.getFont(0, 0, 8));
        g.drawString(aScore, 80, 123, 0);
        g.drawString(aBest, 80, 135, 0);
        Image got = screenshot();
        for (int y = 120; y < 165; y++) {
            for (int x = 78; x < 140; x++) {
                assertEquals("at " + x + "," + y, pixel(want, x, y), pixel(got, x, y));
            }
        }
    }

    @Test
    public void gameOverScreen() throws Exception {
        startToMenu(240, 320, false);
        // Three stars plus one for each of the two landings give the 5 expected after the miss.
        // The score and the best score are both 20.
        FileHandler.WriteData("Star", "3");
        Tower.play();
        tap(120, 200);
        Tower.land();
        Tower.land();
        FileHandler.WriteData("ScorePlay", "20");
        Tower.miss();
        shows("5", "20", "20");

        tap(190, 195); // Submit
        assertSame(MainMIDlet.mMainMidletS.mSubmitScore, waitFor(SubmitScore.class));
        command("Back");
        waitFor(LevelFailed.class);
        // Cleared first so that the Rate us tap must add exactly one URL.
        urls.clear();
        tap(185, 270); // Rate us
        await("rate url", () -> urls.size() == 1);
        assertTrue(urls.get(0).contains("rate_us.aspx?id=TowerBuilder_J2me&"));

        // Play again starts a fresh game from score 0. One landing gives 10 points and 6 stars,
        // while the best stays at 20.
        tap(190, 235); // Play again
        MainCanvas game = waitFor(MainCanvas.class);
        assertEquals(GameState.GAMEINITIAL, game.mGameState);
        assertEquals(0, MainMIDlet.mGameScore);
        tap(120, 200);
        Tower.land();
        Tower.miss();
        shows("6", "10", "20");
        tap(108, 298); // Back
        assertSame(MainMIDlet.mMainMidletS.mChooseTower, waitFor(ChooseTower.class));
    }
}
