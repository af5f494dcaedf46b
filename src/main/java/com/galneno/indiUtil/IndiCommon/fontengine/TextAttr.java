/*
 * Holds one formatting run: an inclusive character range plus the color, style and background
 * color given to its characters.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

public class TextAttr
{
	public int startIndex,endIndex,fontColor,fontStyle,fontBackColor;
	
	public TextAttr()
	{
	}
	
	public TextAttr(int startindex,int endindex,int col,int style,int bcol)
	{
		this.startIndex = startindex;
		this.endIndex = endindex;
		this.fontColor = col;
		this.fontStyle = style;
		this.fontBackColor = bcol;
	}
}
