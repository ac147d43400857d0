/*
 * Stand-in for the maker's utility library (com.selbelor.utilities), which no registry serves.
 * Written from the two games' calls: it keeps the MIDlet, its Display and the base screen size,
 * loads the images under /res/, gives screens a Back command and hands URLs to the device.
 */
package com.selbelor.utilities.MMITMidlet;

import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class MMITMainMidlet {

    public static MIDlet mMidlet;
    public static Display mDisplay;
    private static int mScreenWidth, mScreenHeight;

    public static void InitializeMMITMidlet(int aWidth, int aHeight, MIDlet aMidlet, Display aDisplay,
            String aBlockFile) {
        mScreenWidth = aWidth;
        mScreenHeight = aHeight;
        mMidlet = aMidlet;
        mDisplay = aDisplay;
        BannerStarterImpl.mBlockFileName = aBlockFile;
    }

    public static int GetScreenWidth() {
        return mScreenWidth;
    }

    public static int GetScreenHeight() {
        return mScreenHeight;
    }

    /**
     * Loads "/res/" + aName from the program's resources.
     */
    public static Image loadImage(String aName) {
        try {
            return Image.createImage("/res/" + aName);
        } catch (IOException ex) {
            throw new RuntimeException("Image not found: /res/" + aName);
        }
    }

    /**
     * Gives the screen a Back command that calls aNotifier.Exit().
     */
    public static void SetBackCommand(Displayable aDisplayable, final IExitNotifierInterface aNotifier) {
        final Command back = new Command("Back", Command.BACK, 1);
        aDisplayable.addCommand(back);
        aDisplayable.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                if (c == back) {
                    aNotifier.Exit();
                }
            }
        });
    }

    /**
     * The emulated touch device has no hardware back key, so the screens draw their own back and
     * exit buttons.
     */
    public static boolean IsHardwareBackKeySupported() {
        return false;
    }

    public static void LaunchBrowser(String aUrl) {
        try {
            mMidlet.platformRequest(aUrl);
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
