package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;
import com.selbelor.utilities.tools.FileHandler;

import org.junit.Test;

import static org.junit.Assert.*;

public class MainMenuTest {

    @Test
    public void everyButtonDoesItsJob() throws Exception {
        Emulator.startToMenu(240, 400, false);
        // Play with no saved game starts one (the tap's release is the game's first tap); the
        // in-game back button saves it unfinished.
        Emulator.tap(120, 160);
        Emulator.waitFor(MainCanvas.class);
        Emulator.await("a score", () -> MainMIDlet.mGameScore > 0);
        Emulator.tap(215, 375);
        Emulator.waitFor(MainMenu.class);
        String saved = FileHandler.ReadData("ScorePlay", "0");
        assertEquals(String.valueOf(MainMIDlet.mGameScore), saved);
        // With a saved game, Play opens the pause screen with its score, also in a new run (no
        // score held); Back keeps it saved.
        MainMIDlet.mGameScore = 0;
        Emulator.tap(120, 160);
        Emulator.waitFor(GamePause.class);
        Emulator.tap(120, 240);
        Emulator.waitFor(MainMenu.class);
        assertEquals(saved, FileHandler.ReadData("ScorePlay", "0"));

        Emulator.tap(120, 210);
        Emulator.tap(30, 370);
        Emulator.tap(75, 370);
        Emulator.await("three links", () -> Emulator.urls.size() == 3);
        assertTrue(Emulator.urls.contains("http://www.apps.example/moreapps/j2me/moreapps.aspx?client=100"));
        assertTrue(Emulator.urls.contains("https://www.facebook.com/pages/Sample-Studio/000000000000000"));
        assertTrue(Emulator.urls.contains("http://www.apps.example/moreapps/rateus/rate_us.aspx?id="
                + "NewYorkMetroRush_J2me&clientid=100&platform=j2me&adsstatus=1"));

        Emulator.tap(120, 370);
        Emulator.waitFor(AboutCanvas.class);
        Emulator.command("Back");
        Emulator.waitFor(MainMenu.class);
        Emulator.tap(165, 370);
        Emulator.waitFor(AboutProductCanvas.class);
        Emulator.tap(215, 375);
        Emulator.waitFor(MainMenu.class);

        Emulator.tap(210, 370);
        Emulator.await("the MIDlet to end", Emulator::ended);
    }
}
