/*
 * Composes Unicode Indic text over a background picture using IndiRasterizer and IndiTextDisplay,
 * then packs images into 1-bit bitmaps. backImage holds the background and bufImage the composed
 * result, which setIndiText redraws on each call. In picture-SMS mode setIndiText draws at most
 * two lines with the rasterizer and merges them with backImage; otherwise IndiTextDisplay lays out
 * the text. getUniImgData and getPictMsgBitmap turn images into packed bytes, and ota2Jpg decodes
 * such bytes into a new backImage, which the next setIndiText then uses.
 */
package com.galneno.indiUtil;

import com.galneno.indiUtil.IndiCommon.IndiRasterizer;
import com.galneno.indiUtil.IndiCommon.IndiTextDisplay;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 This class renders text for the Images through the IndiRasterizer and IndiTextDisplay font handling,
 drawing it over a background image.
 */
public class IndiTextImageNative implements Const
{
    public BufferedImage bufImage,backImage;
    /**
     * lineSpace is set in the constructor: 2 in MMS mode, 0 for picture SMS.
     */
    int width, height, fontHtPixels, lineSpace;
    IndiRasterizer rasterizer = null;
    IndiTextDisplay indiDisp = null;
    boolean picSMSFlag = false;

    public IndiTextImageNative(int w, int h, int fHeight, boolean isSMS)
    {
        // The default font colour is opaque black.
        this(w, h, fHeight, isSMS, 0xff000000);
    }

    public IndiTextImageNative(int w, int h, int fHeight, boolean isSMS, int fontColorARGB)
    {
        width = w;
        height = h;
        fontHtPixels = fHeight;
        picSMSFlag = isSMS;
        bufImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB); //32 bit per pixel
        backImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB); //32 bit per pixel
        // The background starts all white, so text drawn before any picture is loaded merges with
        // plain white.
        Graphics g = backImage.getGraphics();
        g.setColor(new Color(Color.WHITE.getRGB()));

        g.fillRect(0, 0, width, height);

        rasterizer = IndiRasterizer.getInstance();
        rasterizer.setFont(fontHtPixels, 0, fontColorARGB);
        // The display area covers the whole image, from 0 to width-1 and 0 to height-1.
        indiDisp = new IndiTextDisplay(0, 0, width-1, height-1, 1);
        if(!isSMS)
            lineSpace = 2;
        else
            lineSpace = 0;
        indiDisp.setFont(fontHtPixels, 0, lineSpace, fontColorARGB);
        indiDisp.setTopLine(0);
    }

    /**
     * Returns a subimage trimmed on the right and bottom. A pixel counts as content when its ARGB
     * value is non-zero, so only fully transparent black is trimmed, as where a transparent
     * background was kept. Column 0 and row 0 are never tested; if no other column or row holds
     * content, the full size is kept.
     */
    public BufferedImage getClipped() {

        int newWidth = width;
        int newHeight = height;
        int i=0,j=0;

        //find the rightmost column with content
        for (i=width-1; i>0; i--) {
            for (j=0; j<height; j++) {
                int point1 = bufImage.getRGB(i,j);
                if (point1 != 0)
                    break;
            }
            if (j != height)  {
                newWidth = i+1;
                break;
            }
        }

        //find the lowest row with content
        for (j=height-1; j>0; j--) {
            for (i=0; i<newWidth; i++) {
                int point1 = bufImage.getRGB(i,j);
                if (point1 != 0)
                    break;
            }
            if (i != newWidth)  {
                newHeight = j+1;
                break;
            }
        }

        // getSubimage shares its pixel data with bufImage.
        return bufImage.getSubimage(0, 0, newWidth, newHeight);
    }

    public void setIndiText(char[] uniArr, int len, int markPos)
    {
        setIndiText(uniArr, len, markPos, false, null);
    }

    public void setIndiText(char[] uniArr, int len, int markPos, boolean isBackgroundTransparent)
    {
        setIndiText(uniArr, len, markPos, isBackgroundTransparent, null);
    }

    public void setIndiText(char[] uniArr, int len, int markPos, boolean isBackgroundTransparent, Vector textFormat)
    {
        rasterizer.setTextFormat(textFormat);
        // Null or empty text copies backImage pixel for pixel into bufImage, so only the
        // background shows.
        if(uniArr==null || uniArr.length==0)
        {
            //no text: show only the background
            int[] back = new int[width*height];
            backImage.getRGB(0, 0, width, height, back, 0, width);
            bufImage.setRGB(0, 0, width, height, back, 0, width);
            return;
        }
        Graphics g = bufImage.getGraphics();
        // With a transparent background, bufImage keeps its previous pixels under the new text.
        if(!isBackgroundTransparent) //paint the background white unless it is to stay transparent
        {
            g.setColor(new Color(Color.WHITE.getRGB()));
            g.fillRect(0, 0, width, height);
        }
        g.setColor(new Color(Color.BLACK.getRGB()));

        if(picSMSFlag) {
            // The first line holds as many characters as clipString fits into the width and is
            // drawn at y 0; the second line, taken from what remains, is drawn at y 14.
            int clipLength1 = rasterizer.clipString(uniArr, 0, len, width, true, false);
            rasterizer.drawString(g, uniArr, 0, clipLength1, 0, 0, (char)width);

            int remLength = len - clipLength1;
            if(remLength > 0)
            {
                //now take care if there are two \r/\n
                if(uniArr[clipLength1]=='\r' || uniArr[clipLength1]=='\n')
                {
                    // A line break right after the first line is skipped, and a second one too
                    // when present (a CR LF pair). Then one space is skipped, so the second line
                    // does not start blank.
                    clipLength1++;
                    // The check remLength > 1 keeps the second look-ahead inside the text.
                    if(remLength>1 && (uniArr[clipLength1]=='\r' || uniArr[clipLength1]=='\n'))
                        clipLength1++;
                }
                if(clipLength1 < len && uniArr[clipLength1]==' ')
                    clipLength1++;
                int clipLength2 = rasterizer.clipString(uniArr, clipLength1, len-clipLength1, width, true, false);
                rasterizer.drawString(g, uniArr, clipLength1, clipLength2, 0, 14, (char)width);
            }

            //check for pixels on background/width and height and accordingly change pixel value
            for(int i=0;i<width;i++)
            {
                for(int j=0;j<height;j++)
                {
                    int point1 = backImage.getRGB(i,j);
                    int point2 = bufImage.getRGB(i,j);

                    // Merges text with the background as an exclusive-or: pixels equal in both
                    // (both black or both white) become white, and differing ones become black, so
                    // text over a black background shows white. Pixels of any other colour stay as
                    // drawn.
                    if ((point1 == 0xFF000000 && point2 == 0xFF000000) || (point1 == 0xFFFFFFFF && point2 == 0xFFFFFFFF))
                        bufImage.setRGB(i,j, 0xFFFFFFFF);
                    else if ((point1 == 0xFF000000 && point2 == 0xFFFFFFFF) || (point1 == 0xFFFFFFFF && point2 == 0xFF000000))
                        bufImage.setRGB(i,j, 0xFF000000);

                }
            }
        }
        else {
            // In MMS mode IndiTextDisplay draws the whole text, and markPos is passed through to
            // it.
            indiDisp.setDisplayText(uniArr, len, markPos);
            indiDisp.displayText(g);
        }
        // Cleared after drawing so the format given to this call does not carry into later calls.
        rasterizer.setTextFormat(null);
    }

    /**
     * Each row takes w/8 bytes, most significant bit first, and any non-white pixel sets its bit.
     * bArr needs offset + (w/8) * h bytes.
     */
    public void getPictMsgBitmap(byte[] bArr, int offset, BufferedImage imageBuf) {

        int w = imageBuf.getWidth();
        int h = imageBuf.getHeight();

        int[] argbArr = new int[w*h];
        for (int i = 0; i < argbArr.length; i++)
            argbArr[i] = 0;

        imageBuf.getRGB(0, 0, w, h, argbArr, 0, w);

        int mask;
        //MATRIX Traversal
        byte b = 0;
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int color = argbArr[i*w+j];
                color = color & 0x00ffffff; //Transparent
                if (color != 0x00ffffff)
                    mask = 1 << (7-(j%8));
                else
                    mask = 0;
                b |= mask;
                if ((j+1)%8==0) {
                        bArr[offset+i*(w/8)+j/8] = b;
                        b = 0;
                }
            }
        }
    }

/** Function to return the Image Data in Bitmap byte format as per the text content of the image

*/
    public byte[] getUniImgData(char[] msg, int length) //Native Platform Method
    {
        BufferedImage bImg;
        int h = height;

        if(!picSMSFlag) {
            h = fontHtPixels+lineSpace;
            IndiTextDisplay temp = new IndiTextDisplay(0, 0, width-1, h-1, 1);
            temp.setFont(fontHtPixels, 0, lineSpace);
            temp.setTopLine(0);
            temp.setDisplayText(msg, length);
            h = temp.totalNoLine * h;

             bImg = new BufferedImage(width, h, BufferedImage.TYPE_INT_ARGB); //32 bit per pixel
             IndiTextDisplay indiDisplay = new IndiTextDisplay(0, 0, width-1, h-1, 1);
             indiDisplay.setFont(fontHtPixels, 0, lineSpace);
             indiDisplay.setTopLine(0);
             indiDisplay.setDisplayText(msg, length);

             Graphics2D g2 = bImg.createGraphics();
             g2.setPaint(Color.white);
             // The white fill before drawing means untouched pixels pack as zero bits.
             g2.fillRect(0, 0, width, h);
             Graphics g = bImg.getGraphics();
             indiDisplay.displayText(g);
        }
        else
            bImg = bufImage;

        byte uniPicData[] = new byte[(width/8)*h];
        getPictMsgBitmap(uniPicData, 0, bImg);

        return uniPicData;
    }

/*
 Function to set the background image as per the bit Array specified
*/
    public void ota2Jpg(byte picData[], int width, int height)
    {
            // The width and height parameters shadow the fields, so the new image uses the given
            // size, not the object's; the white fill covers the whole old background.
            if(height==0)
	    {
                Graphics2D g2 = backImage.createGraphics();
	        g2.setPaint(Color.WHITE);
	        g2.fillRect(0, 0, backImage.getWidth(), backImage.getHeight());

	    } else
	    {
	        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY); //1 bit per pixel
	        byte pixelByte;
	        boolean pixelBit;
	        int rgbData;

	        for(int row=0;row<height;row++)
	        {
	            for (int col=0;col<width;col++)
	            {
	                pixelByte = picData[row*width/8 + col/8];
                        pixelBit  = ((pixelByte & (1<<(7-col%8)))!=0);
	                rgbData = pixelBit?0xFF000000:0xFFFFFFFF;
		        img.setRGB(col, row, rgbData);
	            }
	        }
	        backImage = img; // replaced only once the whole picture is decoded
	    }
    }
}
