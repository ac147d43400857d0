/*
 * Plays the tower-stacking game end to end through the emulator. It checks the game state, the
 * points and stars added for each landed block, the sky colours, the sounds started and the
 * survival of a pause/resume. It then drops a block off the stack to reach game over. A second
 * test follows the swing speed as the saved score passes 100 and 200.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.tools.FileHandler;

import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static com.selbelor.newyorkmetrorush.Emulator.*;
import static org.junit.Assert.*;

public class GameTest {

    /**
     * Colours sampled from screenshots: the two sky shades, the chain and the game-over banner.
     */
    static final int SKY1 = 0x87CEEB, SKY2 = 0x6FB6DB, CHAIN = 0x606060, GAME_OVER = 0xB02020;

    @Test
    public void stackUntilABlockHangsOff() throws Exception {
        // Sound is chosen on here, so spySounds records the background and game-over tracks.
        startToMenu(240, 320, true);
        List<String> sounds = spySounds();
        MainCanvas game = Tower.play();
        assertEquals(GameState.GAMEINITIAL, game.mGameState);
        int start = Tower.blockX(60);
        assertEquals(80, start);
        // Before the first tap the block on row 60 stays at x 80, so 300 ms later it must not have
        // moved.
        Thread.sleep(300);
        assertEquals(start, Tower.blockX(60));

        tap(120, 200);
        assertEquals(GameState.PLAYING, game.mGameState);
        await("background sound", () -> sounds.contains("/res/sound/bg.mp3"));
        await("swing", () -> Tower.blockX(60) != start);
        Image screen = screenshot();
        // Scans row 20 from the left for the first chain pixel. The assertion puts the chain near
        // the block's middle: for a block at x 80 the chain must fall between 108 and 122.
        int chain = 0;
        while (pixel(screen, chain, 20) != CHAIN) {
            chain++;
        }
        assertEquals(Tower.blockX(screen, 60) + 40, chain + 5, 7);
        assertEquals(SKY1, pixel(screen, 230, 5));

        // Each landing adds 10 points and 1 star. The second sky shade moves down from the top as
        // the stack grows: row 5 after the base, row 45 after the next block.
        Tower.land(); // the base
        assertEquals(10, MainMIDlet.mGameScore);
        assertEquals(1, MainMIDlet.mStarScore);
        screen = screenshot();
        assertEquals(SKY2, pixel(screen, 230, 5));
        assertEquals(SKY1, pixel(screen, 230, 45));
        Tower.land();
        assertEquals(20, MainMIDlet.mGameScore);
        assertEquals(2, MainMIDlet.mStarScore);
        assertEquals(SKY2, pixel(screenshot(), 230, 45));
        // A call pauses the program; on its resume the game goes on where it was.
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        idle();
        assertSame(game, current());
        assertEquals(GameState.PLAYING, game.mGameState);

        // The game-over colour may show only briefly, so every screenshot is checked and any hit
        // is kept with |= while the game is still current. The loop gives up after 1000 polls of
        // 10 ms.
        Tower.dropOff();
        boolean over = false;
        for (int i = 0; i < 1000 && current() == game; i++) {
            over |= pixel(screenshot(), 120, 60) == GAME_OVER;
            Thread.sleep(10);
        }
        assertTrue(over);
        waitFor(LevelFailed.class);
        // A missed block adds no points and no stars.
        assertEquals(20, MainMIDlet.mGameScore);
        assertEquals(2, MainMIDlet.mStarScore);
        assertTrue(sounds.contains("/res/sound/over.mp3"));
        command("Back");
        assertSame(MainMIDlet.mMainMidletS.mChooseTower, waitFor(ChooseTower.class));
    }

    /** Starts a saved game of aScore points and lands its base. */
    static void landFrom(int aScore) throws InterruptedException {
        FileHandler.WriteData("ScorePlay", "" + aScore);
        MainCanvas game = Tower.play();
        assertEquals(GameState.PAUSED, game.mGameState);
        tap(190, 97); // Resume
        tap(120, 200);
        Tower.land();
    }

    @Test
    public void speedStepsUpPast100And200() throws Exception {
        startToMenu(240, 320, false);
        // Starting from 7: 90 + 10 = 100 keeps speed 7, 95 → 105 brings 10, 195 → 205 brings 12,
        // and New game sets it back to 7.
        MainCanvas.mMovingSpeed = 7;
        landFrom(90);
        Thread.sleep(200); // a tick more
        assertEquals(7, MainCanvas.mMovingSpeed);
        tap(20, 20);
        tap(210, 290); // Back
        waitFor(ChooseTower.class);
        command("Back");
        waitFor(MainMenu.class);
        landFrom(95);
        await("speed 10", () -> MainCanvas.mMovingSpeed == 10);
        command("Back");
        waitFor(ChooseTower.class);
        command("Back");
        waitFor(MainMenu.class);
        landFrom(195);
        await("speed 12", () -> MainCanvas.mMovingSpeed == 12);
        tap(20, 20);
        tap(190, 130); // New game
        assertEquals(7, MainCanvas.mMovingSpeed);
    }

}
