package com.selbelor.newyorkmetrorush;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartTest {

    @Test
    public void splashAndSoundCheckLeadToTheMainMenu() throws Exception {
        Emulator.startToMenu(240, 320, false);
        assertFalse(MainMIDlet.isSoundPlay);
    }
}
