package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.tools.FileHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * Submit-score screen. It sends a finished game's score under the player's name and country to
 * the score server, whose URL is the "Score-Server-URL" app property, and fetches this player's
 * best score back (getScore, run in the background).
 */
public class SubmitScore extends Form implements CommandListener, Runnable {

    /**
     * This player's best submitted score, "0" when none is known.
     */
    public static String mScore = "0";
    public static Image mFlagImage;
    public String mName, mCountry;
    private TextField mNameField = new TextField("Name", "", 20, TextField.ANY);
    private TextField mCountryField = new TextField("Country", "", 20, TextField.ANY);
    private StringItem mMessage = new StringItem(null, "");
    private Command mSubmitCommand = new Command("Submit", Command.OK, 1);
    private Command mBackCommand = new Command("Back", Command.BACK, 1);
    private int mGameScore;

    public SubmitScore() {
        super("Submit Score");
        append(mNameField);
        append(mCountryField);
        append(mMessage);
        addCommand(mSubmitCommand);
        addCommand(mBackCommand);
        setCommandListener(this);
    }

    /**
     * Takes the score to send. The fields show what this player submitted last.
     */
    public void submitScore(int aScore) {
        mGameScore = aScore;
        mNameField.setString(FileHandler.ReadData("Name", ""));
        mCountryField.setString(FileHandler.ReadData("Country", ""));
        mMessage.setText("");
    }

    public void commandAction(Command c, Displayable d) {
        if (c == mBackCommand) {
            MainMIDlet.mMainMidletS.mDisplay.setCurrent(MainMIDlet.mMainMidletS.mLevelFailed);
        } else if (mNameField.getString().trim().length() == 0) {
            mMessage.setText("Please enter your name.");
        } else {
            final String name = mNameField.getString().trim();
            final String country = mCountryField.getString().trim();
            mMessage.setText("Sending...");
            new Thread() {

                public void run() {
                    try {
                        Vector records = Request("submit\n" + MainMIDlet.GameCode + "\n" + name + "\n"
                                + country + "\n" + mGameScore);
                        FileHandler.WriteData("Name", name);
                        FileHandler.WriteData("Country", country);
                        SetRecord((String[]) records.elementAt(0));
                        MainMIDlet.mMainMidletS.mDisplay.setCurrent(MainMIDlet.mMainMidletS.mLevelFailed);
                    } catch (IOException ex) {
                        mMessage.setText("The score server can't be reached.");
                    }
                }
            }.start();
        }
    }

    /**
     * Fetches this player's best score for this game in the background.
     */
    public void getScore() {
        new Thread(this).start();
    }

    /**
     * Fetches this player's best score for this game. With no player stored here or no answer, it
     * stays "0".
     */
    public void run() {
        mScore = "0";
        String name = FileHandler.ReadData("Name", "");
        if (name.length() > 0) {
            try {
                Vector records = Request("best\n" + MainMIDlet.GameCode + "\n" + name + "\n"
                        + FileHandler.ReadData("Country", ""));
                if (!records.isEmpty()) {
                    SetRecord((String[]) records.elementAt(0));
                }
            } catch (IOException ex) {
                System.out.println("The score server can't be reached: " + ex);
            }
        }
    }

    private void SetRecord(String[] aRecord) {
        mName = aRecord[0];
        mCountry = aRecord[1];
        mScore = aRecord[2];
    }

    /**
     * Sends one request to the score server and gives back the records of its answer, each as
     * name, country and score.
     */
    static Vector Request(String aRequest) throws IOException {
        HttpConnection connection = (HttpConnection) Connector.open(
                MainMIDlet.mMainMidletS.getAppProperty("Score-Server-URL"));
        try {
            connection.setRequestMethod(HttpConnection.POST);
            OutputStream out = connection.openOutputStream();
            out.write(aRequest.getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new IOException("Score server answered " + connection.getResponseCode());
            }
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) {
                bytes.write(b);
            }
            in.close();
            String answer = new String(bytes.toByteArray(), "UTF-8");
            Vector records = new Vector();
            // One record a line: name, country and score, split by tabs.
            for (int start = 0; start < answer.length();) {
                int end = answer.indexOf('\n', start);
                if (end < 0) {
                    end = answer.length();
                }
                int tab = answer.indexOf('\t', start);
                int tab2 = answer.indexOf('\t', tab + 1);
                records.addElement(new String[]{answer.substring(start, tab),
                    answer.substring(tab + 1, tab2), answer.substring(tab2 + 1, end)});
                start = end + 1;
            }
            return records;
        } finally {
            connection.close();
        }
    }
}
