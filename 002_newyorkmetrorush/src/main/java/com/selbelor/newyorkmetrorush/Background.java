package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This Class Is For Scrolling Background
 */
public class Background
{

        private Image mBgImage;
        private Image mLineImage;
        private int mY1 = 0;
        /**
         * mY2 starts one screen height above mY1, so the two line images sit stacked and together
         * cover the screen as they scroll down.
         */
        private int mY2 = -MMITMainMidlet.GetScreenHeight();
        public static int mSpeed = 10;

        public Background()
        {
                mLineImage = MMITMainMidlet.loadImage("gameImage/line.png");
                mBgImage = MMITMainMidlet.loadImage("gameImage/background.jpg");
        }

        /**
         * To Draw the Graphics
         *
         * @param g
         */
        public void draw(Graphics g)
        {
                g.drawImage(mBgImage, 0, 0, 0);
                g.drawImage(mLineImage, 0, mY1, 0);
                g.drawImage(mLineImage, 0, mY2, 0);
        }

        /**
         * To Move the Background
         */
        public void moveBg()
        {
                // Both lines move down by mSpeed pixels per call. mSpeed is static, so changing it
                // changes every Background.
                mY1 += mSpeed;
                mY2 += mSpeed;
                // A line that has left the bottom jumps back one screen height above the top. With
                // height 320 and speed 10, mY1 runs 0 to 310, then 320 resets to -320.
                if (mY1 >= MMITMainMidlet.GetScreenHeight())
                {
                        // move the line image y to the top region again
                        mY1 = -MMITMainMidlet.GetScreenHeight();
                }
                if (mY2 >= MMITMainMidlet.GetScreenHeight())
                {
                        // move the line image y to the top region again
                        mY2 = -MMITMainMidlet.GetScreenHeight();
                }
        }
}
