/*
 * Walks the main menu's buttons with sound off. It checks that each one opens its own shared
 * screen or URL and that the menu still answers after About and Help. Exiting through the button
 * or the Back command ends the program.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import org.junit.Test;

import static com.selbelor.newyorkmetrorush.Emulator.*;
import static org.junit.Assert.*;

public class MainMenuTest {

    @Test
    public void buttonsOpenTheirScreensAndExitEnds() throws Exception {
        startToMenu(240, 320, false);
        // The false passed to startToMenu leaves sound off.
        assertFalse(MainMIDlet.isSoundPlay);
        MainMIDlet midlet = MainMIDlet.mMainMidletS;
        tap(190, 90);
        // The score and choose-tower buttons must show the screens the MIDlet holds, not new ones.
        assertSame(midlet.mScoreCanvas, waitFor(ScoreCanvas.class));
        command("Back");
        waitFor(MainMenu.class);
        tap(195, 60);
        assertSame(midlet.mChooseTower, waitFor(ChooseTower.class));
        command("Back");
        waitFor(MainMenu.class);

        // The store and like buttons open URLs in order, and the menu stays current after both.
        urls.clear();
        tap(195, 155);
        await("store", () -> urls.size() == 1);
        tap(20, 295);
        await("like", () -> urls.size() == 2);
        assertEquals("http://www.studio.example/moreapps/j2me/moreapps.aspx?client=100", urls.get(0));
        assertTrue(urls.get(1).startsWith("https://www.facebook.com/"));
        assertTrue(current() instanceof MainMenu);

        // The menu must still answer after About and Help (their return shows an ad).
        tap(190, 195);
        // Comparing classes requires exactly AboutCanvas, not a subclass.
        assertEquals(AboutCanvas.class, waitFor(AboutCanvas.class).getClass());
        command("Back");
        waitFor(MainMenu.class);
        tap(195, 230);
        waitFor(AboutProductCanvas.class);
        tap(210, 290);
        waitFor(MainMenu.class);

        // The same point that leaves Help also ends the program when tapped on the menu.
        tap(210, 290);
        await("exit", Emulator::ended);
    }

    @Test
    public void backCommandEnds() throws Exception {
        startToMenu(240, 320, false);
        command("Back");
        await("exit", Emulator::ended);
    }
}
