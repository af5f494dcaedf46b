/*
 * Renders a string of Unicode Indic text into a black-and-white image with Java2D fonts and packs
 * it into a picture-message bitmap. The constructor first records which script fonts are
 * installed. setIndiText then clears the image, asks getAttributedString for a font for each
 * character (chosen by findLang and that table), and wraps the text into lines with a
 * LineBreakMeasurer. getAttributedString also sets the l1Offset and l2Offset fields that
 * setIndiText reads for line placement, so it runs before any drawing. getPictMsgBitmap reads the
 * finished top-left 72 by 28 pixels into 252 bytes.
 */
package com.galneno.indiUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.BreakIterator;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 This class renders text in Indian languages into an image using the fonts installed on the system.
 */

class IndiTextImage extends ImageIcon implements Const {
    /**
     * Binary image, so every drawn pixel ends up black or white; it is also the icon's image.
     */
    BufferedImage bufImage;
    ImageIcon imgIcon;
    JLabel imgLabel;
    /**
     * With default sizes, l1Offset is the starting y and l2Offset the extra gap after each line.
     * Both come from the most recent character that getAttributedString gave offsets, and they
     * keep their values between calls.
     */
    int width, height, fontHtPixels, l1Offset, l2Offset;
    /**
     * Values: 0 means no usable font, 1 means the script's own font is installed, 2 means only
     * Arial Unicode MS covers it. Only indexes below NUM_LANGS are ever set, so the UNKNOWN slot
     * stays 0.
     */
    int langFontCode[] = new int[UNKNOWN + 1]; //Stores availabilty of different fonts, indexed by language (UNKNOWN included)
     /**
     The constructor takes Initializes and sets values for the Image.
    <br/> w Width of the Image in Pixels
    <br/> h Height of the Image in Pixels
    <br/> fHeight Font Height in Pixels (-1 for the per-language defaults)
    */
    public IndiTextImage(int w, int h, int fHeight)
    {
        // Must run before any text is rendered, since getAttributedString reads the table it
        // fills.
        setLangFontCodes();

        width = w;
        height = h;
        // -1 selects the per-script sizes and line offsets in getAttributedString; any other value
        // becomes the font size for every character.
        fontHtPixels = fHeight;

         bufImage = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY); //1 bit per pixel
     	 setImage(bufImage);

    }

    /*
    This Method takes a TextString and renders it into the Image, wrapping at the image width.
    Rendering stops once a further line would not fit into the image height.
    */
    public void setIndiText(String dispText)
    {

        // The whole image is cleared white on every call, so earlier text never shows through, and
        // null or empty text leaves it blank.
        Graphics2D g2 = bufImage.createGraphics();
        g2.setPaint(Color.white);
        g2.fillRect(0, 0, width, height);

        if (dispText == null || dispText.length() == 0)
        {
            g2.dispose();
            return;
        }
        AttributedString as = getAttributedString(dispText,fontHtPixels);
        g2.setPaint(Color.black);
        // With default sizes the first line starts at l1Offset, for example -2 after Devanagari in
        // Mangal, which pulls the text up into the limited height.
        Point pen = new Point(0, fontHtPixels==-1?l1Offset:0);
        FontRenderContext frc = g2.getFontRenderContext();
        AttributedCharacterIterator aci = as.getIterator();
        // A character break iterator lets lines wrap between any two characters, not only at
        // spaces.
        BreakIterator bi = BreakIterator.getCharacterInstance();
        LineBreakMeasurer lbm = new LineBreakMeasurer(aci, bi, frc);
        float wrappingWidth = width;
        int numLines= 0 ;
        while (lbm.getPosition() < aci.getEndIndex()) {
            TextLayout tl = lbm.nextLayout(wrappingWidth, aci.getEndIndex(),
                false);
            // pen.y is the top of the line until the ascent is added; after that it is the
            // baseline used for drawing.
            pen.y += tl.getAscent();
            float dx = tl.isLeftToRight() ?
                0 : (wrappingWidth - tl.getAdvance());
            tl.draw(g2, pen.x, pen.y);
            // Moves to the next line's top: descent plus l2Offset for default sizes, otherwise
            // descent plus the font's leading. With Mangal (l2Offset -3), an ascent of 9 and a
            // descent of 3 put the next top 9 pixels below the previous one.
            pen.y +=(tl.getDescent() + (fontHtPixels==-1 ? l2Offset: tl.getLeading()));
            // The first two lines are always drawn. From then on, drawing stops when one more line
            // of the same ascent and descent would pass row height - 1. For example, height 28,
            // pen.y 20 and ascent plus descent 12 give 32 > 27, so the loop ends.
            if (++numLines >=2)
                    if ((pen.y+tl.getAscent()+tl.getDescent())> (height-1))
                        break;
        }

        g2.dispose();
         // Set again so the icon refers to the newly drawn image.
         setImage(bufImage);
    }

    /**
     This is a Utility Function to find the language of the specified characterstring.
     */
    public static int findLang(char nVal) {

    switch (nVal >> 7) //No Unicode Oriya support
    {
        case 0:
        case 1:
        case 65:
        case 64:
                return ENG;
        case 18:
                return DEV; // Devnagiri(Hindi,Sanskrit and Marathi)
        case 19:
                return BAN; //Bengali(Bengali and Assamese)
        case 20:
                return PUN; //Gurumukhi(Pun)
        case 21:
                return GUJ; //Gujarati
        case 23:
                return TAM; //Tamil
        case 24:
                return TEL; //Telegu
        case 25:
                return KAN; //kannada
        case 26:
                return MAL; //Malayalam
        default:
            return UNKNOWN; //Default_UNKNOWN
    }
    }

   /**
    This is an internal function which will generate the AttributedString object, containing all the required Attributes to be rendered accurately.
    */
    public AttributedString getAttributedString(String str, int fontHtPixels) {
        AttributedString as = new AttributedString(str);
	    String fontName = "Arial";
	    String commonFont = "Arial Unicode MS";
	    int lang;
        char ch;
        int htPixels = 10;
        for (int i = 0; i < str.length(); i++) {

            ch = str.charAt(i);
	        lang = findLang(ch);
            // Code 1 takes the script's own font, with its size and line offsets. The English case
            // leaves l1Offset and l2Offset untouched.
            if ( langFontCode[lang] == 1)
            {
		    switch (lang) {
			case ENG :
				    fontName = "Arial";
                    htPixels = 11;
				    break;
			case DEV :
                    fontName = "Mangal"; //Devnagiri(Hindi,Marathi, Sanskrit)
				    htPixels = 11;
				    l1Offset = -2;
				    l2Offset = -3;
				    break;
			case GUJ :
                    fontName = "Shruti"; //Gujarati
				    htPixels = 10;
				    l1Offset = -1;
				    l2Offset = -3;
				    break;
			case PUN :
				    fontName = "Raavi"; //Gurumukhi(Pun)
				    htPixels = 10;
				    l1Offset = -1;
				    l2Offset = -3;
				    break;
			case BAN :
				    fontName = "Vrinda"; // Bengali(Bengali and Assamese)
                    htPixels = 10;
				    l1Offset = -1;
				    l2Offset = -3;
				    break;
			case KAN :
				    fontName = "Tunga"; //kannada
				    htPixels = 11;
				    l1Offset = -1;
				    l2Offset = -3;
				    break;
			case TEL :
				    fontName = "Gautami";// Telegu
				    htPixels = 11;
				    l1Offset = -1;
				    l2Offset = -3;
				    break;
			case TAM :
				    fontName = "Latha"; //Tamil
				    htPixels = 10;
				    l1Offset = -1;
				    l2Offset = -3;
				    break;
			case MAL :
				    fontName = "Kartika"; //Malayalam
				    htPixels = 11;
				    l1Offset = -1;
				    l2Offset = 1;
				    break;
			case UNKNOWN :
				    fontName = "Arial";
				    htPixels = 10;
				    l1Offset = -1;
				    l2Offset = -3;
				    break;
		    }
            } else if(langFontCode[lang]==2)
            {
                    // Code 2 takes Arial Unicode MS for every script, with the size and offsets
                    // set per script.
                    switch (lang)
                    {
			        case ENG :
                                        fontName=commonFont;
                                        htPixels=11;
                                        break;
			        case DEV :
                                        fontName=commonFont;
                                        htPixels=11;
                                        l1Offset=-1;
                                        l2Offset=1;
                                        break;
                        case GUJ :
                        case PUN :
                        case BAN :
                                        fontName=commonFont;
                                        htPixels=10;
                                        l1Offset=-1;
                                        l2Offset=-3;
                                        break;
                        case KAN :
                                        fontName=commonFont;
                                        htPixels=12;
                                        l1Offset=-2;
                                        l2Offset=0;
                                        break;
                        case TEL :
                                        fontName=commonFont;
                                        htPixels=11;
                                        l1Offset=-1;
                                        l2Offset=1;
                                        break;
                        case TAM :
                                        fontName=commonFont;
                                        htPixels=11;
                                        l1Offset=-2;
                                        l2Offset=0;
                                        break;
                        case MAL :
                                        fontName=commonFont;
                                        htPixels=11;
                                        l1Offset=-1;
                                        l2Offset=1;
                                        break;
                        case UNKNOWN :
                                        fontName="Arial";
                                        htPixels=10;
                                        l1Offset=-1;
                                        l2Offset=-3;
                                        break;
                        default:
                    }
            }


		// Under -1 sizing the size is the per-script htPixels, for example 11 for Mangal;
		// otherwise it is fontHtPixels for every character.
		if (langFontCode[lang] == 1 || langFontCode[lang] == 2) {
			//set the font only when a suitable font is installed
			as.addAttribute(TextAttribute.FONT, new Font( fontName,
								Font.PLAIN ,
								fontHtPixels==-1 ?  htPixels: fontHtPixels), i, i+1);
		}
	} // for i

	return as;
    }

    /**
    This function will return the Image Data in bitMap Format
    */
    void getPictMsgBitmap(byte[] bArr, int offset) {

        int[] argbArr = new int[252*8];

        for (int i = 0; i < 252*8; i++)
            argbArr[i] = 0;

        bufImage.getRGB(0, 0, 72, 28, argbArr, 0, 72);

        int mask;
        //MATRIX Traversal
        byte b = 0;
        for (int i = 0; i < 28; i++)
        {
            for (int j = 0; j < 72; j++)
            {
                int color = argbArr[i*72+j];
                // Alpha is dropped so only the colour decides; pure white of any alpha counts as
                // background.
                color = color & 0x00ffffff; //Transparent
                if (color != 0x00ffffff)
                    mask = 1 << (7-(j%8));
                else
                    mask = 0;
                b |= mask;
                // A byte is stored after every eighth column, and 72 is a multiple of 8, so no
                // bits carry into the next row.
                if ((j+1)%8==0)
                {
                    bArr[offset+i*9+j/8] = b;
                    b = 0;
                }
            }
        }

    }

    /**
     * Fills langFontCode from the installed font families. Names match by substring, and the
     * else-if chain lets each family mark at most one script.
     */
    private void setLangFontCodes()
    {
	    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	    String fontFamilies[] = ge.getAvailableFontFamilyNames();


	    boolean arialUnicodePresent = false;
	    for (int i=0; i < fontFamilies.length; i++)
            {
	        if (fontFamilies[i].indexOf("Mangal") != -1)
                {
		    langFontCode[DEV] = 1;
	        } else if (fontFamilies[i].indexOf("Tunga") != -1)
                {
		    langFontCode[KAN] = 1;
	        } else if (fontFamilies[i].indexOf("Gautami") != -1)
                {
		    langFontCode[TEL] = 1;
	        } else if (fontFamilies[i].indexOf("Latha") != -1)
                {
		    langFontCode[TAM] = 1;
	        } else if (fontFamilies[i].indexOf("Kartika") != -1)
                {
		    langFontCode[MAL] = 1;
	        } else if (fontFamilies[i].indexOf("Shruti") != -1)
                {
		    langFontCode[GUJ] = 1;
	        } else if (fontFamilies[i].indexOf("Raavi") != -1)
                {
		    langFontCode[PUN] = 1;
	        } else if (fontFamilies[i].indexOf("Vrinda") != -1)
                {
		    langFontCode[BAN] = 1;
	        }
                else if (fontFamilies[i].indexOf("Arial Unicode") != -1)
                {
                    arialUnicodePresent = true;
                }
	    }

	    //Set commonFont for the remaining languages too
	    for (int j=0 ; j < NUM_LANGS; j++) {
	        // Every script index from 0 to NUM_LANGS - 1 without its own font, ENG included,
	        // becomes 2 when Arial Unicode is present; otherwise it stays 0.
	        if (langFontCode[j] != 1 && arialUnicodePresent)
	            langFontCode[j] = 2;
	    }
    }


}
