/*
 * Stand-in for the maker's Nokia UI helpers: a list drawn on a Canvas. The subclass draws each
 * visible row in drawElement; the list keeps the focus, which moves with the up and down keys and
 * with taps, and scrolls to keep the focused row in view or as the pointer is dragged.
 */
package com.selbelor.nokia.uihelpers;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class CustomList extends Canvas {

    protected Vector elements = new Vector();
    protected int width;
    protected Theme theme;
    private int mFocused = 0;
    private int mScrollY = 0;
    private int mPointerY;
    private int mFitPolicy;

    public CustomList(String aTitle, int aType) {
        setTitle(aTitle);
    }

    public void setTheme(Theme aTheme) {
        theme = aTheme;
    }

    public void setFitPolicy(int aFitPolicy) {
        mFitPolicy = aFitPolicy;
    }

    /**
     * A theme in the Display's own colours and its medium system font.
     */
    public static Theme createTheme(Display aDisplay) {
        return new Theme(aDisplay.getColor(Display.COLOR_BACKGROUND),
                aDisplay.getColor(Display.COLOR_FOREGROUND),
                aDisplay.getColor(Display.COLOR_HIGHLIGHTED_BACKGROUND),
                aDisplay.getColor(Display.COLOR_HIGHLIGHTED_FOREGROUND),
                aDisplay.getColor(Display.COLOR_BORDER),
                Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
    }

    protected abstract void drawElement(Graphics g, int index, int y, boolean focused);

    protected void paint(Graphics g) {
        width = getWidth();
        g.setColor(theme.getBackgroundColor());
        g.fillRect(0, 0, width, getHeight());
        int y = -mScrollY;
        for (int i = 0; i < elements.size(); i++) {
            int height = ((IElement) elements.elementAt(i)).getHeight();
            if (y + height > 0 && y < getHeight()) {
                drawElement(g, i, y, i == mFocused);
            }
            y += height;
        }
        g.setClip(0, 0, width, getHeight());
        int listHeight = y + mScrollY;
        if (listHeight > getHeight()) {
            g.setColor(theme.getTextColor());
            g.fillRect(width - theme.getScrollBarMarginRight() - theme.getScrollBarWidth(),
                    mScrollY * getHeight() / listHeight, theme.getScrollBarWidth(),
                    getHeight() * getHeight() / listHeight);
        }
    }

    protected void keyPressed(int keyCode) {
        if (elements.isEmpty()) {
            return;
        }
        int action = getGameAction(keyCode);
        if (action == UP && mFocused > 0) {
            mFocused--;
        } else if (action == DOWN && mFocused < elements.size() - 1) {
            mFocused++;
        }
        if (HeightOf(mFocused) < mScrollY) {
            mScrollY = HeightOf(mFocused);
        } else if (HeightOf(mFocused + 1) > mScrollY + getHeight()) {
            mScrollY = HeightOf(mFocused + 1) - getHeight();
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        mPointerY = y;
        for (int i = 0; i < elements.size(); i++) {
            if (y + mScrollY < HeightOf(i + 1)) {
                mFocused = i;
                break;
            }
        }
        repaint();
    }

    /**
     * The height of the first aCount rows.
     */
    private int HeightOf(int aCount) {
        int height = 0;
        for (int i = 0; i < aCount; i++) {
            height += ((IElement) elements.elementAt(i)).getHeight();
        }
        return height;
    }

    protected void pointerDragged(int x, int y) {
        mScrollY = Math.max(0, Math.min(mScrollY + mPointerY - y, HeightOf(elements.size()) - getHeight()));
        mPointerY = y;
        repaint();
    }

    /**
     * Colours, font and margins of a CustomList.
     */
    public static class Theme {

        private int mBackgroundColor, mTextColor, mBackgroundColorFocused, mTextColorFocused,
                mBorderColor;
        private Font mFont;

        public Theme(int aBackgroundColor, int aTextColor, int aBackgroundColorFocused,
                int aTextColorFocused, int aBorderColor, Font aFont) {
            mBackgroundColor = aBackgroundColor;
            mTextColor = aTextColor;
            mBackgroundColorFocused = aBackgroundColorFocused;
            mTextColorFocused = aTextColorFocused;
            mBorderColor = aBorderColor;
            mFont = aFont;
        }

        public int getBackgroundColor() {
            return mBackgroundColor;
        }

        public int getTextColor() {
            return mTextColor;
        }

        public int getBackgroundColorFocused() {
            return mBackgroundColorFocused;
        }

        public int getTextColorFocused() {
            return mTextColorFocused;
        }

        public Font getFont() {
            return mFont;
        }

        /**
         * Border type 1: a two-line separator under each row, in ARGB.
         */
        public int getBorderType() {
            return 1;
        }

        public int getBorderColorDark() {
            return 0xFF000000 | mBorderColor;
        }

        public int getBorderColorLight() {
            return 0xFF000000 | mBackgroundColorFocused;
        }

        public int getBackgroundMarginTopAndBottom() {
            return 1;
        }

        public int getImageMarginLeft() {
            return 4;
        }

        public int getTextMarginLeftAndRight() {
            return 4;
        }

        public int getTextOnlyMarginLeft() {
            return 4;
        }

        public int getScrollBarWidth() {
            return 4;
        }

        public int getScrollBarMarginRight() {
            return 1;
        }
    }
}
