/*
 * Reads MicroEmulator's private static list of open players by reflection, opens three through one
 * SoundPlayer, and checks that stopPlayer closes only the player at the given index and that
 * stopAllPlayer closes the rest.
 */
package com.selbelor.newyorkmetrorush;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

public class SoundPlayerTest {

    @Test
    public void stopPlayerStopsOnlyThePlayerItNames() throws Exception {
        // The players the emulator holds open; closing a player takes it out.
        Field field = MIDletBridge.class.getDeclaredField("players");
        field.setAccessible(true);
        List<?> open = (List<?>) field.get(null);
        // No MIDlet is started in this test, and the SoundPlayer is built with null because only
        // its playing is used.
        SoundPlayer soundPlayer = new SoundPlayer(null);
        soundPlayer.playSoundMP3("/res/sound/bg.mp3", 20);
        soundPlayer.playSoundMP3("/res/sound/over.mp3", 1);
        soundPlayer.playSoundMP3("/res/sound/keypress.mp3", 2);
        // A copy is taken because the emulator's list changes as players close.
        List<?> started = new ArrayList<>(open);
        assertEquals(3, started.size());

        soundPlayer.stopPlayer(2);
        // Index 2 is the third player started, the key-press sound, so the first and third players
        // opened remain.
        assertEquals(Arrays.asList(started.get(0), started.get(2)), open);
        soundPlayer.stopAllPlayer();
        assertTrue(open.isEmpty());
    }
}
