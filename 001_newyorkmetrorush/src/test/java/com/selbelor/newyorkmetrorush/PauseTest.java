/*
 * Tests the in-game pause menu: Resume keeps the score, New game restarts from the stored stars,
 * and the sound toggle changes its icon and starts the background sound. The Back button and the
 * Back command differ in whether this game's stars overwrite the stored count.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.tools.FileHandler;

import java.util.List;

import org.junit.Test;

import static com.selbelor.newyorkmetrorush.Emulator.*;
import static org.junit.Assert.*;

public class PauseTest {

    /**
     * Tapping the top-left corner during play must switch the game to PAUSED at once.
     */
    static void pause(MainCanvas aGame) throws InterruptedException {
        tap(20, 20);
        assertEquals(GameState.PAUSED, aGame.mGameState);
    }

    @Test
    public void pauseMenu() throws Exception {
        startToMenu(240, 320, false);
        List<String> sounds = spySounds();
        // Five stored stars plus one landing give 6.
        FileHandler.WriteData("Star", "5");
        MainCanvas game = Tower.play();
        tap(120, 200);
        Tower.land();
        assertEquals(6, MainMIDlet.mStarScore);
        pause(game);
        assertEquals(0x4070B0, pixel(screenshot(), 150, 90)); // Resume drawn
        tap(190, 97); // Resume
        // Resume goes back to the waiting state with the points kept, so another tap is needed to
        // play on.
        assertEquals(GameState.GAMEINITIAL, game.mGameState);
        assertEquals(10, MainMIDlet.mGameScore);
        tap(120, 200);
        pause(game);
        tap(190, 130); // New game: the stars start again from the 5 saved
        assertEquals(GameState.GAMEINITIAL, game.mGameState);
        assertEquals(0, MainMIDlet.mGameScore);
        assertEquals(5, MainMIDlet.mStarScore);
        tap(120, 200);
        Tower.land();
        Tower.land();
        Tower.miss();
        // Two landings from 5 stars store 7 when the block is missed.
        assertEquals("7", FileHandler.ReadData("Star", "?"));
        tap(190, 235); // Play again
        game = waitFor(MainCanvas.class);

        tap(120, 200);
        pause(game);
        // Nothing has played yet because sound is still off. The toggle's icon colour at (10, 280)
        // changes when it is tapped.
        assertTrue(sounds.isEmpty()); // sound off
        assertEquals(0x707070, pixel(screenshot(), 10, 280));
        tap(25, 295);
        assertTrue(MainMIDlet.isSoundPlay);
        assertEquals(0x40A060, pixel(screenshot(), 10, 280));
        tap(190, 97);
        tap(120, 200);
        await("background sound", () -> sounds.contains("/res/sound/bg.mp3"));

        pause(game);
        FileHandler.WriteData("Star", "9");
        tap(210, 290); // Back keeps the 9 stars stored over this game's 7
        assertSame(MainMIDlet.mMainMidletS.mChooseTower, waitFor(ChooseTower.class));
        assertEquals("9", FileHandler.ReadData("Star", "?"));
        // The new game starts from the stored 9 stars, so one landing makes 10.
        tap(195, 230);
        game = waitFor(MainCanvas.class);
        tap(120, 200);
        Tower.land();
        command("Back"); // stores this game's 10 over the 9
        waitFor(ChooseTower.class);
        assertEquals("10", FileHandler.ReadData("Star", "?"));
    }
}
