/*
 * Uses the server URL set by startToMenu, port 1 on loopback where nothing listens, to check the
 * submit form's messages for a missing name and for an unreachable server, and that Top Players
 * then stays on the score screen.
 */
package com.selbelor.newyorkmetrorush;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;

import static org.junit.Assert.*;

public class ScoresErrorTest {

    @Test
    public void emptyNameAndNoServer() throws Exception {
        // Nothing answers at the score server's URL here.
        Emulator.startToMenu(240, 400, false);
        SubmitScore form = ScoresTest.submitScreen(90);
        // Items 0 and 1 are the name and country fields, as ScoresTest.type fills them; item 2
        // holds the message.
        StringItem message = (StringItem) form.get(2);
        Emulator.command("Submit");
        assertEquals("Please enter your name.", message.getText());

        ScoresTest.type(form, "Ann", "Peru");
        Emulator.command("Submit");
        // Polled for up to fifteen seconds, since the failed connection is only reported after
        // some delay.
        Emulator.await("the server error", () -> "The score server can't be reached.".equals(message.getText()));
        assertSame(form, Emulator.current());
        Emulator.command("Back");
        Emulator.waitFor(LevelFailed.class);
        assertEquals("0", SubmitScore.mScore);

        Emulator.tap(120, 365);
        Emulator.waitFor(MainMenu.class);
        Emulator.tap(120, 260);
        ScoreCanvas scores = Emulator.waitFor(ScoreCanvas.class);
        Emulator.command("Top Players");
        // The half-second pause gives a screen change time to happen, so the assertSame that
        // follows shows that none did.
        Thread.sleep(500);
        assertSame(scores, Emulator.current());
    }
}
