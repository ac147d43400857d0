/*
 * Answers no to the sound check, then starts a game and checks that it asks for no sounds.
 */
package com.selbelor.newyorkmetrorush;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

public class SoundOffTest {

    @Test
    public void noLeavesItOff() throws Exception {
        Emulator.startToMenu(240, 400, false);
        assertFalse(MainMIDlet.isSoundPlay);
        List<String> sounds = SoundOnTest.playFirstTap();
        // Gives the game time to ask for its music before the empty list is checked.
        Thread.sleep(300);
        assertTrue(sounds.isEmpty());
    }
}
