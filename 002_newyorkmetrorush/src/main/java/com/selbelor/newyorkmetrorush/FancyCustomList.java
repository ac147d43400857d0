/*
 * Extends the CustomList helper to draw rich rows: an optional image at the left and up to three
 * text lines (title, country, content) in shrinking fonts, with a separator line under them.
 * append adds a FancyElement to the inherited elements vector and repaints. drawElement, called by
 * the base list for each row, paints the focus background and an optional two-tone border, then
 * hands off to drawFancyElement for the image and text. Sizes and colours come from the inherited
 * theme.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.nokia.uihelpers.CustomList;
import com.selbelor.nokia.uihelpers.IElement;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Scroll List For Image And Line Display
 */
public class FancyCustomList extends CustomList
{

        /**
         * Default Constructor
         *
         * @param title
         */
        public FancyCustomList(String title)
        {
                super(title, 3);
        }

        /**
         * Adds a full row and returns its index, the last position in elements, which SetImagePart
         * can later take.
         */
        public final int append(String titlePart, String countryPart, String contentPart, Image imagePart)
        {
                elements.addElement(new FancyElement(titlePart, countryPart, contentPart, imagePart));
                repaint();
                return elements.size() - 1;
        }

        /**
         * Adds a title-only row whose country and content stay null, so drawFancyElement stops
         * after the title for it.
         */
        public final int append(String titlePart)
        {
                System.out.println("here append..");
                elements.addElement(new FancyElement(titlePart));
                repaint();
                System.out.println("here append 2..");
                return elements.size() - 1;
        }

        /**
         * Replaces the image of the row at index; an index outside elements makes elementAt throw
         * ArrayIndexOutOfBoundsException.
         */
        public void SetImagePart(Image im, int index)
        {

                FancyElement fancyElement = (FancyElement) elements.elementAt(index);
                fancyElement.setImagePart(im);
                repaint();
        }

        protected void drawElement(Graphics g, int index, int y, boolean focused)
        {
                FancyElement fancyElement = (FancyElement) elements.elementAt(index);

                // Get the element height
                int elementHeight = fancyElement.getHeight();

                // Set the clip
                g.setClip(0, y, width, elementHeight);

                // Background
                if (focused)
                {
                        // The focused highlight is inset by the theme's top and bottom margin:
                        // with a 40 px row and a 2 px margin it fills 36 px starting 2 px below y.
                        g.setColor(theme.getBackgroundColorFocused());
                        g.fillRect(0, y + theme.getBackgroundMarginTopAndBottom(),
                                width,
                                elementHeight - 2 * theme.getBackgroundMarginTopAndBottom());
                }

                // Border type 1 draws a two-tone line at the row's bottom with Nokia
                // DirectGraphics, which takes ARGB colours.
                if (theme.getBorderType() == 1)
                {
                        try
                        {
                                // Class.forName throws ClassNotFoundException when the Nokia
                                // classes are absent, so such devices skip the border and still
                                // draw the row.
                                Class.forName("com.nokia.mid.ui.DirectUtils");
                                Class.forName("com.nokia.mid.ui.DirectGraphics");

                                DirectGraphics dg = DirectUtils.getDirectGraphics(g);

                                // The border stops short of the scroll bar by its width plus its
                                // right margin.
                                int borderWidth = width - theme.getScrollBarMarginRight() - theme.getScrollBarWidth();
//You can change the color Of The Border Here...
                                dg.setARGBColor(theme.getBorderColorDark());
                                // The dark line takes the second-to-last pixel row and the light
                                // line the last, both inside the clip set above.
                                g.fillRect(0, y + elementHeight - 2, borderWidth, 1);

                                dg.setARGBColor(theme.getBorderColorLight());
                                g.fillRect(0, y + elementHeight - 1, borderWidth, 1);
                        }
                        catch (ClassNotFoundException e)
                        {
                                // DirectGraphics and DirectUtils are not supported.
                        }
                }

                // Draw the element
                int x0 = theme.getTextOnlyMarginLeft();
                // Text-only rows start at the text margin; drawFancyElement moves x0 further right
                // when the row has an image.
                drawFancyElement(fancyElement, g, x0, y, elementHeight, focused);
        }

        private void drawFancyElement(FancyElement fancyElement,
                Graphics g, int x0, int y, int elementHeight, boolean focused)
        {
                int y0 = y;

                // An image is centred vertically on the row and the text starts after it: margin
                // 4, a 32 px image and text margin 6 put the text at x 42.
                Image image = fancyElement.getImagePart();
                if (image != null)
                {
                        x0 = theme.getImageMarginLeft();
                        g.drawImage(image, x0, y0 + elementHeight / 2, Graphics.LEFT | Graphics.VCENTER);
                        x0 += image.getWidth() + theme.getTextMarginLeftAndRight();
                }

                g.setColor(focused ? theme.getTextColorFocused() : theme.getTextColor());
                g.setFont(fancyElement.getFont());


                // Each line is anchored by its bottom, so y0 grows by a font height before
                // drawing: with heights 16, 14 and 12 the lines end at y+16, y+30 and y+42, and
                // the separator sits at y+47.
                int lineHeight = fancyElement.getFont().getHeight();
                y0 += lineHeight;
                g.drawString(fancyElement.getTitlePart(), x0, y0, Graphics.LEFT |
                        Graphics.BOTTOM);

                Font mediumFont = fancyElement.getMediumFont();
                g.setFont(mediumFont);
                int mediumLineHeight = mediumFont.getHeight();
                y0 += mediumLineHeight;
                // Graphics.drawString throws NullPointerException for a null string, so for
                // title-only rows the null country ends drawing here and neither the content line
                // nor the separator is drawn.
                try
                {
                        g.drawString(fancyElement.getCountryPart(), x0, y0, Graphics.LEFT |
                                Graphics.BOTTOM);
                        Font smallFont = fancyElement.getSmallFont();
                        g.setFont(smallFont);
                        int smallLineHeight = smallFont.getHeight();
                        y0 += smallLineHeight;
                        g.drawString(fancyElement.getContentPart(), x0, y0, Graphics.LEFT |
                                Graphics.BOTTOM);
                        g.setColor(0xffffff);
                        g.drawLine(0, y0 + 5, MMITMainMidlet.GetScreenWidth(), y0 + 5);
                }
                catch (NullPointerException mex)
                {
                }
        }

        /**
         * LIST ELEMENT CLASS
         */
        protected class FancyElement implements IElement
        {

                /**
                 * Holds one row's data; as an inner class it reads the outer list's theme and
                 * calls its repaint.
                 */
                protected String contentPart;
                protected String titlePart;
                protected String countryPart;
                /**
                 * Neither constructor sets timePart, so getTimePart returns null.
                 */
                protected String timePart;
                protected Image imagePart;
                protected boolean selected = false;

                public FancyElement(String titlePart, String aCountry, String contentPart, Image mainImagePart)
                {
                        this.titlePart = titlePart;
                        this.contentPart = contentPart;
                        this.countryPart = aCountry;
                        this.imagePart = mainImagePart;
                }

                public FancyElement(String titlePart)
                {
                        this.titlePart = titlePart;
                }

                public Image getImagePart()
                {
                        return imagePart;
                }

                /**
                 * Calls the outer list's repaint so the new image shows without an extra call.
                 */
                public void setImagePart(Image img)
                {
                        imagePart = img;
                        repaint();
                }

                public String getStringPart()
                {
                        return titlePart;
                }

                public String getTitlePart()
                {
                        return titlePart;
                }

                public String getCountryPart()
                {
                        return countryPart;
                }

                public String getContentPart()
                {
                        return contentPart;
                }

                public String getTimePart()
                {
                        return timePart;
                }

                public boolean isSelected()
                {
                        return selected;
                }

                public void setSelected(boolean selected)
                {
                        this.selected = selected;
                }

                /**
                 * Row height is three lines of the theme font, whatever the medium and small fonts
                 * used for the second and third lines.
                 */
                public int getHeight()
                {
                        return theme.getFont().getHeight() * 3;
                }

                public int getTextColor()
                {
                        return theme.getTextColor();
                }

                /**
                 * A new Font is looked up on each call.
                 */
                public Font getSmallFont()
                {
                        return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                Font.SIZE_SMALL);
                }

                public Font getMediumFont()
                {
                        return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                Font.SIZE_MEDIUM);
                }

                public Font getFont()
                {
                        return theme.getFont();
                }

                /**
                 * Both truncation variants return the full title whatever the width.
                 */
                public String getTruncatedText()
                {
                        return titlePart;
                }

                public String getTruncatedText(int textWidth)
                {
                        return titlePart;
                }

                /**
                 * No wrapped text is kept, so this returns null and resetCaches has nothing to
                 * clear.
                 */
                public Vector getWrappedText()
                {
                        return null;
                }

                public void resetCaches()
                {
                }
        }
}
