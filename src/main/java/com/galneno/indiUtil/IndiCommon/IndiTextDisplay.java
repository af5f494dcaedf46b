/*
 * Word-wraps a character array to the pixel width of a rectangle, pages through the wrapped lines
 * and draws them with an IndiRasterizer, optionally underlining one marked word. setDisplayText
 * runs the wrapping: noOfLinesInString calls nextLinePosition once per line, which measures words
 * through getStringWidth and falls back to endOfLine for a word too wide, and records each line
 * start in newline_pos. displayText later decodes those entries into start and length for the
 * lines from topLine on, and scrollPage and setTopLine move topLine. With engOrIndic 0 no
 * rasterizer is made, widths are 0, nothing is drawn and displayableLines stays 0.
 */
package com.galneno.indiUtil.IndiCommon;

import com.galneno.indiUtil.IndiCommon.fontengine.Intf;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class IndiTextDisplay implements Intf{
	public static final int INDIC_FONT_HEIGHT    = 17; // should remain same
    public static final int INDIC_LINE_SPACE     = 2;  // should remain same
    public static final int INDIC_LINE_HEIGHT    = INDIC_FONT_HEIGHT + INDIC_LINE_SPACE;
    /**
     * totalNoLine counts wrapped lines, so newline_pos holds totalNoLine+1 used entries, the last
     * marking the end of the text.
     */
    public int displayableLines,totalNoLine;
    public int newline_pos[] = new int[200];  // start position of each line, separator flags in the high bits
    public Font font;
    public int topLine = 0,lineHeight;
    /**
     * Set during wrapping: markLine is one more than the index of the line holding the word at
     * wordStartIndex, and the word spans pixels markWordStart to markWordEnd from that line's left
     * edge.
     */
    private int markLine,markWordStart,markWordEnd;
    private boolean markPosFound;
    private final int xmin, xmax, ymin, ymax;
    /**
     * Wrap width: the rectangle width less 4 pixels, while drawing is given the full width.
     */
    private final int dispWidth;
    public char textArr[];
    public int textLen;
    private final int engOrIndic;	// 0 - EN else IN
    public IndiRasterizer indiRasterizer;
    public int page_No = 1;
    public String status;
    /**
     * Pixel type handed to the rasterizer, changed only by the second constructor.
     */
    private int IMG_FORMAT= BufferedImage.TYPE_INT_ARGB;

    public IndiTextDisplay(int xmin, int ymin, int xmax, int ymax, int engOrIndic){
	     this.xmin = xmin;
	     this.ymin = ymin;
	     this.xmax = xmax;
	     this.ymax = ymax;
	     dispWidth =  (xmax - xmin + 1) - 4;
	     this.engOrIndic = engOrIndic;
	     if(engOrIndic != 0) {
		     indiRasterizer = IndiRasterizer.getInstance();
		     indiRasterizer.setFont(INDIC_FONT_HEIGHT, 0, 0xFF000000);
		     lineHeight = INDIC_LINE_HEIGHT;
		     // Whole lines only: ymin 0 and ymax 99 give 100/19 = 5.
		     displayableLines = (ymax - ymin + 1) / lineHeight;
	     }
    }

    public IndiTextDisplay(int xmin, int ymin, int xmax, int ymax, int engOrIndic, int format){
    	IMG_FORMAT=format;
    	this.xmin = xmin;
	     this.ymin = ymin;
	     this.xmax = xmax;
	     this.ymax = ymax;
	     dispWidth =  (xmax - xmin + 1) - 4;
	     this.engOrIndic = engOrIndic;
	     if(engOrIndic != 0) {
		     indiRasterizer = IndiRasterizer.getInstance(IMG_FORMAT);
		     indiRasterizer.setFont(INDIC_FONT_HEIGHT, 0, 0xFF000000);
		     lineHeight = INDIC_LINE_HEIGHT;
		     displayableLines = (ymax - ymin + 1) / lineHeight;
	     }
    }

    public final void setFont(int textHeight, int faceStyle , int lineSpace) {
            setFont(textHeight, faceStyle, lineSpace, 0xFF000000);
        }

    public final void setFont(int textHeight, int faceStyle , int lineSpace, int textColor) {
            if(engOrIndic != 0){
            		indiRasterizer.setFont(textHeight, faceStyle, textColor);
                // Line pitch and page size follow the new height; with engOrIndic 0 the call
                // changes nothing.
                lineHeight = textHeight+lineSpace;
                displayableLines = (ymax - ymin + 1) / lineHeight;
            }
    }
     public final void setTopLine(int lineNo) {
        topLine = lineNo;
        // page_No goes back to 1 whatever lineNo is, so page numbers shown later count from this
        // line.
        page_No =1;
    }

    private final int getStringWidth(char[] uniArr, int startpos, int len){
    	if(engOrIndic == 0){
    		return 0;
    	}
    	return indiRasterizer.stringWidth(uniArr, startpos, len);
    }

	private final void drawString(Graphics g, char[] uniArr, int startpos, int len, int x, int y, int anchor){
        if(engOrIndic != 0)
           	indiRasterizer.drawString(g, uniArr, startpos, len, x, y ,(char)(xmax - xmin + 1));
	}

    public final void setDisplayText(char[] text, int textLen){
    	noOfLinesInString(text,textLen, 0);
    	// Wrapping with wordStartIndex 0 marks the first word, so the mark is cleared here and
    	// displayText draws no underline.
    	markPosFound = false;
    }

    public final void setDisplayText(char[] text, int textLen, int wordStartIndex){
    	noOfLinesInString(text,textLen, wordStartIndex);
    	topLine = markLine - displayableLines;
    	if(topLine < 0) topLine=0;
    }

    private final void noOfLinesInString(char[] text, int textLen, int wordStartIndex){
    	textArr = text;
    	textLen = this.textLen =textLen;
        int msg_len = textLen, cr, prev_pos = 0;
        markLine = 0;
        markPosFound = false;
        markWordStart = 0; markWordEnd = 0;
        totalNoLine=0; newline_pos[totalNoLine] = 0;
        /*
        bits 0-28   position in the text
        bits 29-30  number of separator characters to skip at that position:
                    1 (0x20000000) for a space or a single <CR>/<LF>,
                    2 (0x40000000) for a <CR><LF> or <LF><CR> pair
         */
        if(msg_len != 0 && text[0] == ' ')
        	newline_pos[totalNoLine] |= 0x20000000;
        // Each pass appends one break; the loop ends when a break lands at textLen, which becomes
        // the final entry, and each break skips the separators found there so the next line starts
        // after them.
        while(msg_len != 0){
            cr		 = nextLinePosition(text, prev_pos, textLen, wordStartIndex);
            msg_len  = textLen - cr;	 // size of remaining string
            totalNoLine++;
            // Grows 100 entries at a time and always before the index about to be written.
            if(totalNoLine >= newline_pos.length){
                    // increase size of newline_pos array
                    int tempNoLine[] = new int[newline_pos.length+100];
                    System.arraycopy(newline_pos, 0, tempNoLine, 0, newline_pos.length);
                    newline_pos = tempNoLine;
            }
            newline_pos[totalNoLine] = cr;
            // A CR/LF or LF/CR pair at the break is skipped as two characters, and a single
            // newline, a paragraph separator or a space as one.
            if(msg_len != 0 && (text[cr] == '\n' || text[cr] == '\r' || text[cr] == '\u2029')) {
            	if(msg_len > 1){
	            	if(text[cr] == '\r' && text[cr+1] == '\n' || text[cr] == '\n' && text[cr+1] == '\r'){
				        prev_pos = cr+2;
				        newline_pos[totalNoLine] |= 0x40000000;
	                }else{
		             	prev_pos = cr+1;
					    newline_pos[totalNoLine] |= 0x20000000;
	                }
	            }else{
	            		prev_pos = cr+1;
					    newline_pos[totalNoLine] |= 0x20000000;
	            }
        	}else if(msg_len != 0 && text[cr] == ' '){
			    	prev_pos = cr+1;
			    newline_pos[totalNoLine] |= 0x20000000;
		    }else{
			    // A break inside a word, from endOfLine, or at the text end: nothing is skipped
			    // and the next line starts at the break.
			    prev_pos = cr;
		    }
        }
    }

    /**
     * Returns the index where the line starting at pos ends. Words are scanned one at a time; each
     * segment from the previous stop, so including its leading space, is measured and added to
     * str_width. A newline ends the line at once, and the first segment that pushes str_width past
     * dispWidth goes to endOfLine. It also records the mark the first time the scan passes
     * wordStartIndex.
     */
    private final int nextLinePosition(char[] charMsg, int pos, int str_len, int wordStartIndex){
		int i,start_pos;
		start_pos = pos;
		i = pos;
		int str_width = 0;

		if(pos > str_len) return -1;

		while(i<str_len){
			try
			{
			do {
				if(charMsg[i] == '\n' || charMsg[i] == '\r' || charMsg[i] == '\u2029') {
					if(!markPosFound) markWordStart = str_width;
					str_width += getStringWidth(charMsg,pos,i-pos);
					if(str_width>dispWidth) {
						return endOfLine(i, pos, start_pos, charMsg);
					}else {
						if(!markPosFound && i>=wordStartIndex) {
							markPosFound = true;
							markLine = totalNoLine+1; //totallinenumber2
							markWordEnd = str_width;
						}
						return i;
					}
				}
					i++;
				}while (i<str_len && charMsg[i] != ' ');
				if(!markPosFound) markWordStart = str_width;
				str_width += getStringWidth(charMsg,pos,i-pos);
				if(str_width > dispWidth) {
					return endOfLine(i, pos, start_pos, charMsg);
				}
				if(!markPosFound && i>=wordStartIndex) {
					markPosFound = true;
					markLine = totalNoLine+1;
					markWordEnd = str_width;
				}
			}catch(Exception e){}
				// pos moves to the end of each word that fits, so it holds the last break that
				// still fits.
				if(str_width <= dispWidth) {
					pos = i;
				}
		}//end of while for length of array
		// A wordStartIndex past the text marks the end of the last line.
		if(wordStartIndex>str_len) {
			markLine = totalNoLine+1;
			markWordEnd = str_width;
		}
		if(pos >= str_len) {
			return pos;
        }else {
	        return pos+1;
	    }
    }

    /**
     * For an overflowing word that is not the line's first, returns pos, the space before it, so
     * the whole word moves to the next line; when the first word alone is too wide, i steps back
     * one character at a time until the text from pos fits, splitting the word there.
     */
    private final int endOfLine(int i, int pos, int start_pos, char charMsg[]) {
		if(pos == start_pos) {//first word beyond the dispWidth
			//return position of char covered by dispWidth
			do{
                i-= 1;
			}while(getStringWidth(charMsg,pos,i-pos) > dispWidth);
				pos  = i;
          }
        return pos;
    }

    public void displayText(Graphics g){
		int j,prevPos, x, xcord = xmin+2, ycord = ymin;
        g.setFont(font);
        g.setColor(new Color(0xffffffff));
        g.setColor(new Color(0xff000000));
        // This is the page count rounded up; 12 lines with 5 per page gives 3. In English mode no
        // line is displayable, and the text never pages: one page.
        status="Pg "+ page_No +" of "+(displayableLines == 0 ? 1 : (totalNoLine+displayableLines-1)/displayableLines);
        for(int i=0; i<displayableLines; i++){
            int no = topLine+i;
            // Stops after the last wrapped line, so the final page may show fewer lines.
            if(no >= totalNoLine)
                break;
            try{
		            int length;
		            prevPos = newline_pos[no];
		            j = prevPos & 0x60000000;
		            // Example: entry 0x40000005 gives start 5 plus 2 skipped characters, 7; the
		            // line ends at the next entry's position bits, so length is that minus 7.
		            prevPos = (prevPos&0x1fffffff)+((j & 0x60000000)>>29);
		            j = newline_pos[no+1] & 0x1fffffff;
		            length = j - prevPos;
					// Lines are drawn 2 pixels in from xmin, stepping down by lineHeight; the
					// catches let the loop go on after a line that fails.
					drawString(g, textArr, prevPos, length, xcord , ycord, 0);
		            ycord+=lineHeight;
              }catch(ArrayIndexOutOfBoundsException e){
              }catch(Exception e){

              }
        }

        if(markPosFound) {
        	// Underline y is 2 pixels above the bottom of the marked line: markLine 3, topLine 0
        	// and lineHeight 19 give 55 below ymin.
        	j = ((markLine-topLine)*lineHeight) - 2;
        	x = markWordStart;
        	// A word not at the line start gets a pad of 3, 5 or 7 pixels for font heights up to
        	// 14, 17 or 26; taller fonts get none.
        	if(x != 0){
        		if(indiRasterizer.fontHt <= 14){
        		 x = x + 3;
        		}else if(indiRasterizer.fontHt <= 17){
        			x = x + 5;
        		}else if(indiRasterizer.fontHt <= 26){
        			x = x + 7;
        		}
        	}
	        g.drawLine(x+1,ymin + j , markWordEnd+1 ,ymin + j);
        }

    }

    public final void scrollPage(int scrolltype){
    	// Type 1 pages forward only when lines remain beyond this page; any other value pages
    	// back.
    	if(scrolltype == 1){
	    	if(totalNoLine - topLine > displayableLines) {
	        	topLine += displayableLines;
	        	page_No += 1;
	    	}
    	}else{
    		// Moving back stops at line 0, also when topLine is not a multiple of displayableLines.
    		if(topLine !=0){
    			topLine -= displayableLines;
    			if(topLine < 0) topLine = 0;
    			page_No -= 1;
    		}
    	}
    }
}
