/*
 * Shows the best local score from the "locals" store and this player's submitted score kept in
 * SubmitScore's statics. Each show clears the message and refetches on a background thread that
 * calls SubmitScore.run directly, then repaints. The Top Players command fetches records on
 * another thread and shows them in a FancyListView. A failed fetch instead sets mMessage, which
 * paint draws on the fourth line. Back returns to the main menu.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.tools.FileHandler;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Score screen: the best local score and this player's submitted score. Its Top Players command
 * opens the score server's ten best players of this game.
 */
public class ScoreCanvas extends Canvas implements CommandListener {

    /**
     * Caps the rows shown. The three arrays always hold 10 slots, and slots beyond the records
     * received stay null.
     */
    private final int MAX_ITEMS = 10;
    private MainMIDlet mMIDlet;
    private Command mTopPlayersCommand = new Command("Top Players", Command.SCREEN, 1);
    private Command mBackCommand = new Command("Back", Command.BACK, 1);
    private String mMessage = "";

    public ScoreCanvas(MainMIDlet aMIDlet) {
        mMIDlet = aMIDlet;
        setTitle("Score");
        addCommand(mTopPlayersCommand);
        addCommand(mBackCommand);
        setCommandListener(this);
    }

    /**
     * Fetches this player's submitted score afresh on every show.
     */
    protected void showNotify() {
        super.showNotify();
        // Clears an earlier Top Players error so it isn't shown again.
        mMessage = "";
        new Thread() {

            public void run() {
                // run is called on this thread rather than through getScore, so the repaint comes
                // only after the fetch ends. Until then paint shows whatever mScore holds.
                mMIDlet.mSubmitScore.run();
                repaint();
            }
        }.start();
    }

    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xffffff);
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        g.setFont(font);
        // Rows are a font height plus 4 apart, starting at y 10.
        int line = font.getHeight() + 4;
        g.drawString("Best local score: " + FileHandler.ReadData("locals", "0"), 10, 10, 0);
        // "0" means no submitted score is known, so the name and country row is left out.
        if ("0".equals(SubmitScore.mScore)) {
            g.drawString("Submitted score: Not Found", 10, 10 + line, 0);
        } else {
            g.drawString("Submitted score: " + SubmitScore.mScore, 10, 10 + line, 0);
            g.drawString(mMIDlet.mSubmitScore.mName + ", " + mMIDlet.mSubmitScore.mCountry, 10, 10 + 2 * line, 0);
        }
        g.drawString(mMessage, 10, 10 + 3 * line, 0);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == mBackCommand) {
            mMIDlet.mDisplay.setCurrent(mMIDlet.mMainMenu);
        } else {
            new Thread() {

                public void run() {
                    try {
                        // The request is "top" and the game code, each on its own line.
                        Vector records = SubmitScore.Request("top\n" + MainMIDlet.GameCode);
                        String[] names = new String[MAX_ITEMS];
                        String[] countries = new String[MAX_ITEMS];
                        String[] scores = new String[MAX_ITEMS];
                        // Copies at most 10 records, even when the server sends more.
                        for (int i = 0; i < records.size() && i < MAX_ITEMS; i++) {
                            String[] record = (String[]) records.elementAt(i);
                            names[i] = record[0];
                            countries[i] = record[1];
                            scores[i] = record[2];
                        }
                        mMIDlet.mDisplay.setCurrent(new FancyListView(mMIDlet, names, countries, scores));
                    } catch (IOException ex) {
                        // Only an IOException is reported here.
                        mMessage = "Top Players: Not Found";
                        repaint();
                    }
                }
            }.start();
        }
    }
}
