package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An obstacle train in one lane. It runs down the screen with the background and, once it has left
 * the bottom, comes back a random distance above the top.
 */
public class Train {

    private Image mImage;
    private Sprite mSprite;

    public Train(int aLane) {
        mImage = MMITMainMidlet.loadImage("gameImage/train.png");
        mSprite = new Sprite(mImage);
        // Lined up with the player's train, which is drawn at x = 20 + lane * 77.
        mSprite.setPosition(20 + aLane * 77, StartY());
    }

    /**
     * Somewhere from just above the top to one screen height above it.
     */
    private int StartY() {
        return -mImage.getHeight() - RandomNumberGenerator.GetRandomNumber(0, MMITMainMidlet.GetScreenHeight());
    }

    public void draw(Graphics g) {
        mSprite.paint(g);
    }

    public void moveTrain() {
        mSprite.move(0, Background.mSpeed);
        if (mSprite.getY() >= MMITMainMidlet.GetScreenHeight()) {
            mSprite.setPosition(mSprite.getX(), StartY());
        }
    }

    public int getY() {
        return mSprite.getY();
    }

    public boolean isColliding(Sprite aSprite) {
        return mSprite.collidesWith(aSprite, false);
    }

    public void clear() {
        mImage = null;
        mSprite = null;
    }
}
