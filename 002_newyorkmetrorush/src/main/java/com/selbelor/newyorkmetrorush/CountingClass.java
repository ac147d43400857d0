/*
 * Renders a non-negative integer as a row of digit images. The constructor loads the ten digit
 * images and formats the starting value. SetText replaces the text through ConvertIntToString,
 * which pads it to at least four characters. paint draws that text left to right from a given
 * point, one image per character, and ClearResources drops the images once the counter is no
 * longer needed.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/* * Draws a number on the screen with digit images.. */
public class CountingClass
{

        /**
         * Slots 0 to 9 hold the images for digits 0 to 9, so a digit's value is its index into
         * this array.
         */
        private Image mCountingArray[] = new Image[12];
        private int mNumber;
        private int mXCordinate;
        private int mYCordinate;
        private int mCountWidth;
        private String mText;

        public CountingClass(int aDefault)
        {
                for (int ind = 0; ind < 10; ind++)
                {
                        mCountingArray[ind] = MMITMainMidlet.loadImage("number/" + ind + ".png");
                }
                mNumber = aDefault;
                if (mNumber == 0)
                {
                        mText = "0000";
                }
                // Every digit is placed using the width of the '0' image, so the digit images are
                // laid out at one fixed pitch.
                mCountWidth = mCountingArray[0].getWidth();

                SetText(aDefault);
        }

        /**
         * Pads the number with leading zeros to at least four digits
         *
         * @param aNumber
         * @return
         */
        public String ConvertIntToString(int aNumber)
        {
                String result = null;

                // Examples: 7 becomes "0007", 42 becomes "0042" and 123 becomes "0123", while 4567
                // and 12345 keep their own digits unchanged.
                if (String.valueOf(aNumber).length() == 1)
                {
                        result = "000" + aNumber;
                }
                else if (String.valueOf(aNumber).length() == 2)
                {
                        result = "00" + aNumber;
                }
                else if (String.valueOf(aNumber).length() == 3)
                {
                        result = "0" + aNumber;
                }
                else if (String.valueOf(aNumber).length() == 4)
                {
                        result = String.valueOf(aNumber);
                }
                else if (String.valueOf(aNumber).length() >= 5)
                {
                        result = String.valueOf(aNumber);
                }
                return result;
        }

        /**
         * To Set the Text Of Image
         *
         * @param aNumber
         */
        public void SetText(int aNumber)
        {
                mText = ConvertIntToString(aNumber);
        }

        /**
         * To Paint the Text On Screen
         *
         * @param g
         * @param aX
         * @param aY
         */
        public void paint(Graphics g, int aX, int aY)
        {
                mXCordinate = aX;
                mYCordinate = aY;
                for (int ind = 0; ind < mText.length(); ind++)
                {
                        // Subtracting 48, the character code of '0', turns a digit character into
                        // its array index: '7' is 55, which gives image 7.
                        int value = mText.charAt(ind);
                        g.drawImage(mCountingArray[value - 48], mXCordinate, mYCordinate, 0);
                        mXCordinate += mCountWidth;
                }
        }

        public void ClearResources()
        {
                for (int ind = 0; ind < 10; ind++)
                {
                        mCountingArray[ind] = null;
                }
        }
}
