package com.selbelor.newyorkmetrorush;

import java.util.Collections;
import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

public class GameTest {

    private static final int PLAYER_TRAIN = 0x2060D0;

    /**
     * Whether the player's train is drawn in the lane, at x = 20 + lane * 77.
     */
    private static boolean trainInLane(int aLane) {
        Image screen = Emulator.screenshot();
        return Emulator.pixel(screen, 40 + aLane * 77, 350) == PLAYER_TRAIN;
    }

    @Test
    public void lanesScoreSpeedAndCrash() throws Exception {
        Emulator.startToMenu(240, 400, true);
        List<String> sounds = SoundOnTest.playFirstTap();
        MainCanvas game = (MainCanvas) Emulator.current();

        // A tap picks the lane; a swipe moves one lane over, wrapping at the edges.
        Emulator.tap(40, 200);
        assertTrue(trainInLane(0));
        Emulator.swipe(60, 5, 200);
        assertTrue(trainInLane(2));
        Emulator.swipe(200, 238, 200);
        assertTrue(trainInLane(0));
        Emulator.swipe(40, 100, 200);
        assertTrue(trainInLane(1));
        // A call pauses the program; on its resume the game goes on where it was.
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        Emulator.idle();
        assertSame(game, Emulator.current());
        assertTrue(trainInLane(1));

        // The score rises with the distance; the speed steps up once past 1000 and once past 2000.
        Emulator.await("a score", () -> MainMIDlet.mGameScore > 0);
        assertEquals(10, Background.mSpeed);
        MainMIDlet.mGameScore = 1001;
        Emulator.await("speed 12", () -> Background.mSpeed == 12);
        MainMIDlet.mGameScore = 2001;
        Emulator.await("speed 16", () -> Background.mSpeed == 16);
        // Four digits from x = 170, twelve pixels apart; a fifth for scores of five digits.
        assertNotEquals(0xFFFFFF, Emulator.pixel(Emulator.screenshot(), 222, 10));
        MainMIDlet.mGameScore = 12345;
        assertEquals(0xFFFFFF, Emulator.pixel(Emulator.screenshot(), 222, 10));

        // Staying in one lane, a train comes: the blast, the game-over sound, then LevelFailed.
        Emulator.await("a crash", () -> game.mGameState == GameState.GAMEOVER);
        // A finger lifted during the crash starts neither the game nor its music again.
        Emulator.tap(120, 200);
        assertSame(GameState.GAMEOVER, game.mGameState);
        assertEquals(0xFFC000, Emulator.pixel(Emulator.screenshot(), 117 - 30 + 50, 310 - 60 + 10));
        Emulator.waitFor(LevelFailed.class);
        Emulator.await("the game-over sound", () -> sounds.contains("/res/sound/over.mp3"));
        assertEquals("/res/sound/bg.mp3", sounds.get(0));
        assertEquals(1, Collections.frequency(sounds, "/res/sound/bg.mp3"));
    }
}
