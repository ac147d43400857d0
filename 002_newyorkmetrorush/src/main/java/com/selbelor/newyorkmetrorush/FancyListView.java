/*
 * Builds the "Top Players" screen on FancyCustomList and returns to the score canvas on back. The
 * constructors take parallel arrays and append one row per non-null name in array order, up to
 * MAX_ITEMS. They then set the fit policy and register a back command handled by commandAction.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.nokia.uihelpers.CustomList;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * FANCY UI LIST....
 */
public class FancyListView extends FancyCustomList implements CommandListener
{

        /**
         * Caps the list at ten rows; the arrays are read up to index 9, so shorter arrays make the
         * constructors throw ArrayIndexOutOfBoundsException.
         */
        private final int MAX_ITEMS = 10;
        public Image thumbnail[] = new Image[MAX_ITEMS];
        private Command mBackCommand;

        public FancyListView(String title)
        {
                super(title);
        }

        public FancyListView(MIDlet parent, String[] aName, String[] aCountry, String[] aScore)
        {
                super("Top Players");
                setTheme(CustomList.createTheme(Display.getDisplay(parent)));
                int itemIndex = 0;
                for (int i = 0; i < MAX_ITEMS; i++)
                {
                        if (aName[itemIndex] != null)
                        {
                                // The thumbnail is loaded once per row and kept in thumbnail at
                                // the row's index; the score becomes the row's third, content
                                // line.
                                thumbnail[itemIndex] = MMITMainMidlet.loadImage("gameImage/thumbnail.png");
                                append(aName[itemIndex],
                                        aCountry[itemIndex],
                                        aScore[itemIndex],
                                        thumbnail[itemIndex]);
                                itemIndex++;
                        }
                }
                setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
                mBackCommand = new Command("back", Command.BACK, 1);
                addCommand(mBackCommand);
                setCommandListener(this);
        }

        /**
         * Returns the inherited elements vector itself, so changes to it alter the list.
         */
        public Vector getObjects()
        {
                return elements;
        }

        /**
         * Title-only variant: rows show just the name, with no image, country or score.
         */
        public FancyListView(MIDlet parent, String[] aName)
        {
                super("Top Players");
                setTheme(CustomList.createTheme(Display.getDisplay(parent)));

                System.out.println("here...............");
                int itemIndex = 0;
                for (int i = 0; i < MAX_ITEMS; i++)
                {
                        if (aName[itemIndex] != null)
                        {
                                append(aName[itemIndex]);
                                itemIndex++;
                        }
                }
                setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
                mBackCommand = new Command("back", Command.BACK, 1);
                addCommand(mBackCommand);
                setCommandListener(this);
        }

        public void image()
        {
        }

        /**
         * Only the back command is handled; it shows the MIDlet's score canvas.
         */
        public void commandAction(Command c, Displayable d)
        {
                if (c == mBackCommand)
                {
                        MainMIDlet.mMainMidletS.mDisplay.setCurrent(MainMIDlet.mMainMidletS.mScoreCanvas);
                }

        }
}
