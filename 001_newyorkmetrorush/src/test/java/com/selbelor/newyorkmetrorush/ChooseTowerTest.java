/*
 * Tests the choose-tower screen the way a player would, tapping screen points and reading pixel
 * colours from screenshots through the Emulator helpers. Each check also reads the stored "Star"
 * count, the "LevelN.txt" unlock flags and ChooseTower.mSelectBg. Tower tiles sit 59 pixels apart.
 * Star counts are written to the store before the screen is opened.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.tools.FileHandler;

import org.junit.Test;

import static com.selbelor.newyorkmetrorush.Emulator.*;
import static org.junit.Assert.*;

public class ChooseTowerTest {

    /**
     * Pixel colours the checks expect: a tile's open mark, the selection check, the unlock popup
     * and the not-enough-stars popup.
     */
    static final int OPEN = 0x8090A0, CHECK = 0x30D030, UNLOCK = 0xC0E0C0, NO_STARS = 0xE0C0C0;

    /**
     * Must be called from the main menu, and returns only once ChooseTower is the current screen.
     */
    static void open() throws InterruptedException {
        tap(195, 60);
        waitFor(ChooseTower.class);
    }

    static void tower(int aN) throws InterruptedException {
        // Towers count from 1, so tower 3 is tapped at x 30 + 2 * 59 = 148.
        tap(30 + (aN - 1) * 59, 150);
    }

    static int at(int aX, int aY) {
        return pixel(screenshot(), aX, aY);
    }

    /** The popup's colour, or none when the tile under it shows. */
    static int popup() {
        return at(30, 100);
    }

    /**
     * Buys tower aN through its unlock popup and checks the whole effect: the stars left, the
     * level flag "Y", the selection moved to aN, and the open and check marks drawn on that tile.
     * For aN = 2 the marks are read at x 64 and 74.
     */
    static void unlock(int aN, String aStarsLeft) throws InterruptedException {
        tower(aN);
        assertEquals(UNLOCK, popup());
        tap(110, 245);
        assertEquals(aStarsLeft, FileHandler.ReadData("Star", "?"));
        assertEquals("Y", FileHandler.ReadData("Level" + aN + ".txt", "N"));
        assertEquals(aN, ChooseTower.mSelectBg);
        assertEquals(OPEN, at(5 + (aN - 1) * 59, 65));
        assertEquals(CHECK, at(15 + (aN - 1) * 59, 120));
    }

    @Test
    public void selectAndUnlock() throws Exception {
        startToMenu(240, 320, false);
        open();
        assertEquals(OPEN, at(5, 65));
        // With no stars stored, tower 1 can be selected directly, while tower 2 only raises the
        // no-stars popup and the selection stays on 1.
        tower(1);
        assertEquals(1, ChooseTower.mSelectBg);
        assertEquals(CHECK, at(15, 120));
        tower(2);
        assertEquals(NO_STARS, popup());
        assertEquals(1, ChooseTower.mSelectBg);
        tap(195, 230); // Play is covered by the popup
        assertTrue(current() instanceof ChooseTower);
        tap(202, 87); // cross
        assertNotEquals(NO_STARS, popup());
        command("Back");
        waitFor(MainMenu.class);

        // Exactly 40 stars pay for tower 2 and leave "0".
        FileHandler.WriteData("Star", "40");
        open();
        unlock(2, "0");
        tower(1);
        assertEquals(1, ChooseTower.mSelectBg);
        assertEquals(CHECK, at(15, 120));
        tap(190, 270); // Home
        waitFor(MainMenu.class);
        open();
        tower(3); // the 40 stars stay spent
        assertEquals(NO_STARS, popup());
        tap(202, 87);
        // Once bought, tower 2 stays unlocked after the screen is reopened, so a tap selects it
        // instead of raising a popup.
        tower(2);
        assertNotEquals(NO_STARS, popup());
        assertEquals(2, ChooseTower.mSelectBg);
        tap(195, 230);
        waitFor(MainCanvas.class);
        assertEquals(2, ChooseTower.mSelectBg);
    }

    @Test
    public void pricesGrowWithTheTower() throws Exception {
        startToMenu(240, 320, false);
        FileHandler.WriteData("Star", "70");
        open();
        // Prices rise by 20 a tower: 40 for tower 2, 60 for tower 3 and 80 for tower 4, so 70
        // stars buy tower 3 with 10 left but not tower 4.
        tower(4);
        assertEquals(UNLOCK, popup());
        tap(110, 245); // 70 < 80: nothing happens
        assertNotEquals(UNLOCK, popup());
        assertEquals("70", FileHandler.ReadData("Star", "?"));
        assertEquals("N", FileHandler.ReadData("Level4.txt", "N"));
        assertNotEquals(4, ChooseTower.mSelectBg);
        unlock(3, "10");
        // The count is changed while the screen is open, so the test leaves and reopens the screen
        // before buying. Then 120 - 80 leaves 40, which pays for tower 2 exactly.
        FileHandler.WriteData("Star", "120");
        tap(190, 270);
        waitFor(MainMenu.class);
        open();
        unlock(4, "40");
        unlock(2, "0");
    }

}
