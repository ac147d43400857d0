package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.buttonclass.ButtonClass;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

public class SoundOnTest {

    /**
     * Taps Play in the menu, recording the game's sounds.
     */
    static List<String> playFirstTap() throws Exception {
        Emulator.press(120, 160);
        MainCanvas game = Emulator.waitFor(MainCanvas.class);
        List<String> sounds = Emulator.spySounds();
        // The release of the tap on Play is the game's first tap.
        Emulator.release(120, 160);
        assertSame(GameState.PLAYING, game.mGameState);
        return sounds;
    }

    @Test
    public void yesTurnsTheSoundOn() throws Exception {
        Emulator.startToMenu(240, 400, true);
        assertTrue(MainMIDlet.isSoundPlay);
        assertTrue(ButtonClass.mSoundOnStatus);
        List<String> sounds = playFirstTap();
        Emulator.await("the background sound", () -> sounds.contains("/res/sound/bg.mp3"));
    }
}
