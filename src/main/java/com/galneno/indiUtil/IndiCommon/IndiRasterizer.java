/*
 * Renders and measures Indic text by driving one uni2bmp engine that every instance shares through
 * a static field, with every instance method except setTextFormat serialized on one static lock.
 * setFont stores the size, style and color that each later call passes to ConvertUnicode2Bmp.
 * stringWidth and clipString run the conversion with its boolean argument true and report a pen
 * position or a character count. drawString fills the engine's bitmap with the background,
 * converts with false, copies the bitmap into a BufferedImage and draws it. Each conversion starts
 * from a fresh point at (0,12).
 */
package com.galneno.indiUtil.IndiCommon;

import com.galneno.indiUtil.IndiCommon.fontengine.Intf;
import com.galneno.indiUtil.IndiCommon.fontengine.uni2bmp;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 * Interface between UniCode2Bmp and other programs.
 */
public final class IndiRasterizer implements Intf
{
	/**
	 * Static so that all instances, which share the static engine, also share one lock around it.
	 */
	private static Object sync=new Object();

    int fontHt;
    int fontStyle;
    int fontColor;
    int maxi;
    int remSize;
    int IMG_FORMAT = BufferedImage.TYPE_INT_ARGB;
    /**
     * Reassigned from uni2bmp.getInstance() by every constructor call; its bitmap, size and
     * clipWidth are shared by all instances.
     */
    static uni2bmp u2b;
    /**
     * Fill pattern for the bitmap: 256 copies of white RGB with a zero alpha byte, copied in
     * chunks by drawString.
     */
    final int whiteBG[];

    static public IndiRasterizer getInstance()
    {
    	return new IndiRasterizer();
    }

    static public IndiRasterizer getInstance(int IMG_FORMAT)
    {
    	return new IndiRasterizer(IMG_FORMAT);
    }

    private IndiRasterizer() {
        u2b = uni2bmp.getInstance();
        //initialise default opts
        fontHt      = 17;
        fontStyle   = 0;
        //assume always white background
        whiteBG = new int[256];
        for(int j=0;j<256;j++)
        	whiteBG[j]=0x00ffffff;
    }

    private IndiRasterizer(int IMG_FORMAT) {
        // Runs the default setup first, so only the image type differs from getInstance().
        this();
        this.IMG_FORMAT = IMG_FORMAT;
    }

	public void setFont(int size, int style, int color)
	{
		synchronized(sync)
		{
				fontHt = size;
		    fontStyle = style;
		    fontColor = color;
		}
	}

	public int stringWidth(char[] uniArr, int offset, int len)
	{
		synchronized(sync)
		{
		    Intf.Point startPos;
		    if(len < 1)
		    {
		    	return 0;
		    }
		    startPos = new Intf.Point(0,12);
		    u2b.ConvertUnicode2Bmp(uniArr, offset, len, startPos, fontHt, fontStyle, true, fontColor);
		    // ConvertUnicode2Bmp moves startPos.x along as it lays out glyphs, so the final x is
		    // the string's width; with len below 1 the engine is not called and 0 is returned.
		    return startPos.x;
		}
	}

	public void drawString(Graphics g, char[] uniArr, int offset, int len, int x, int y, char dispWidth )
	{
		synchronized(sync)
		{
		u2b.setBitmapSizeAndMode(dispWidth, fontHt, false);

		//initialize entire bitmap to white with a loop
		//increment in chunk sizes of 256 integers
		int maxi = dispWidth*fontHt / 256;
		// The fill covers dispWidth*fontHt ints in whole 256-int chunks plus a remainder: width
		// 100 and height 17 give 1700 ints, 6 chunks (1536) and then 164.
		int remSize = dispWidth*fontHt % 256;
		for(int i = 0; i<maxi ; i++){
			System.arraycopy(whiteBG, 0, u2b.bitmap, i*256, 256);
	    	}
		System.arraycopy(whiteBG, 0, u2b.bitmap, maxi*256, remSize);
		Intf.Point startPos;
	    if(len < 1)
	    {
	    	return;
	    }
	    startPos = new Intf.Point(0,12);
	    u2b.ConvertUnicode2Bmp(uniArr, offset, len, startPos, fontHt, fontStyle, false,fontColor);
	    // The image size comes from the engine's reported bitmap width and height, not from
	    // dispWidth and fontHt, and its pixel type from IMG_FORMAT.
	    BufferedImage tempBuf = new BufferedImage(u2b.m_nBmpWidth, u2b.m_nBmpHeight, IMG_FORMAT);
		tempBuf.setRGB(0, 0, u2b.m_nBmpWidth, u2b.m_nBmpHeight, u2b.bitmap, 0, u2b.m_nBmpWidth);
	    g.drawImage(tempBuf, x, y, null);
	   }
	}

	public int clipString(char[] uniArr, int offset, int len, int dispWidth, boolean forKannada, boolean addDots){
		synchronized(sync){
		try{

			// Set only for the conversions below and reset in finally, so later stringWidth and
			// drawString calls see it false even if a conversion throws.
			u2b.clipWidth = true;
		    u2b.setBitmapSizeAndMode(dispWidth, fontHt, forKannada);
		    Intf.Point startPos;
		    if(len < 1){
		    	return 0;
		    }

		    startPos = new Intf.Point(0,12);
		    // pos is compared with len: reaching len returns it unchanged, as does a shorter count
		    // when no dots are wanted.
		    int pos = u2b.ConvertUnicode2Bmp(uniArr, offset, len, startPos, fontHt, fontStyle, true,fontColor);
		    if(pos >= len){
		    	return pos;
		    }else if(!addDots){
		    	return pos;
		    }
		    String dotStr = "\u2026";
		    //text clipping is must and dots must be added
		    char[] newUniArr = new char[pos];
		    System.arraycopy(dotStr.toCharArray(), 0, newUniArr, 0, 1);
		    System.arraycopy(uniArr, offset, newUniArr, 1, pos-1);

		    startPos = new Intf.Point(0,12);
		    return u2b.ConvertUnicode2Bmp(newUniArr, 0, newUniArr.length, startPos,fontHt, fontStyle, true,fontColor);

		}catch (Exception e){
			System.out.println("This is in Rasterizer clipString :"+e);
		return 0;
		}
		finally{
			u2b.clipWidth = false;
		}
	   }
	}

    public int getBaselinePosition() {
       	synchronized(sync)
		{
		    // Baseline 12 goes with the default height of 17; every other height gets 24.
		    if(fontHt == 17){
		    	return 12;
		    }
			return 24;
		}
    }
    /**
     * Stores the vector on the shared engine, so it applies to every instance.
     */
    public void setTextFormat(Vector textFormat){
    	u2b.textFormat = textFormat;
    }
}
