package com.selbelor.newyorkmetrorush;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartChainTest {

    @Test
    public void yes() throws Exception {
        Emulator.startToMenu(240, 400, true);
        assertTrue(MainMIDlet.isSoundPlay);
    }

    @Test
    public void no() throws Exception {
        Emulator.startToMenu(240, 400, false);
        assertFalse(MainMIDlet.isSoundPlay);
    }
}
