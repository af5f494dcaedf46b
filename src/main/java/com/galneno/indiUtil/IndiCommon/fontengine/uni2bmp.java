/*
 * Renders a Unicode char array into a shared int pixel bitmap, or only measures it, one word of a
 * single script at a time. ConvertUnicode2Bmp walks the input and uses FindLang to get each char's
 * script. It gathers a word, narrows its chars with IdentifySpecialChar and hands it to
 * ConvertToBmp. ConvertToBmp loads the script's composer and glyph generator through checkAndLoad
 * and places aksharas, wrapping or stopping at the bitmap's edges. The one instance from
 * getInstance keeps the bitmap, script, flags and formatting-run cursor between calls.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

import java.util.Vector;

public class uni2bmp implements Intf {
	/**
	 * Composer for the current word, chosen by checkAndLoad and reset by ConvertToBmp for every
	 * word.
	 */
	private LangCompose pLangCompose;
	/**
	 * Glyph generator for the current script and size, picked from langCGArray by checkAndLoad.
	 */
	LangCG pLangCG;
	/**
	 * English composer, kept apart from langComposeArray and created on first use by the default
	 * case of checkAndLoad.
	 */
	LangComposeEng pLangComposeEng;
	/**
	 * Glyph generators cached at slot language*MAX_FONTS_PER_LANG+fontIndex, each created once.
	 */
	LangCG[] langCGArray;
	LangCompose[] langComposeArray;
	public int m_nBmpWidth,m_nBmpHeight;
	boolean m_IsWordWrap;
	/**
	 * Script code of the word being processed, set by ConvertUnicode2Bmp from FindLang and read by
	 * ConvertToBmp.
	 */
	int udtScript;
	static uni2bmp instance = null;
	/**
	 * Word buffers of nUniStrLen+1 chars, allocated anew by each ConvertUnicode2Bmp call; the
	 * extra slot takes the '\0' terminator.
	 */
	char[] pusLangstr,pcLangstr;
	/**
	 * Reset at the start of each ConvertUnicode2Bmp call. IsNextLine and IsBmpOver then carry from
	 * one word to the next.
	 */
	Flags flags;
	public int m_nYPOS;
	/**
	 * Pixel buffer handed to the glyph generator; it holds at least m_nBmpWidth*m_nBmpHeight ints.
	 */
	public int[] bitmap;
	public int bitmapSize;
	/**
	 * When true, an akshara wider than the remaining width ends rendering instead of wrapping, and
	 * the width check applies even when measuring.
	 */
	public boolean clipWidth = false;
	/**
	 * TextAttr runs read in list order by setOffset and next; null turns run formatting off.
	 */
	public Vector textFormat; 
	/**
	 * Run that the current position falls in or comes before, moved forward by setOffset and next.
	 */
	TextAttr curFormat;

/**
 * Creates the shared instance on first call, so every caller shares its bitmap and state.
 */
public static uni2bmp getInstance()
   {
    if(instance == null)
        instance = new uni2bmp();
    return instance;
   }

private uni2bmp()
{
	bitmap = null;
	bitmapSize = 0;
	// 10 languages, 4 font sizes each
	langCGArray = new LangCG[NUM_LANGS*MAX_FONTS_PER_LANG];
	// Indexed by language code; English uses pLangComposeEng instead of a slot here.
	langComposeArray = new LangCompose[NUM_LANGS];
	flags = new Flags();
}


	/**
	 * The array is reallocated only when the requested area exceeds the current capacity. For
	 * example, 100x50 after 200x40 keeps the 8000-int array, while the width becomes 100.
	 */
	public void setBitmapSizeAndMode(int bitmapWd, int bitmapHt,
			boolean wrapMode) {

		if (bitmapSize < bitmapWd * bitmapHt) {
			bitmap = null;
			bitmap = new int[bitmapWd * bitmapHt];
			bitmapSize = bitmapWd * bitmapHt;
		}
		m_nBmpWidth = bitmapWd;
		m_nBmpHeight = bitmapHt;
		m_IsWordWrap = wrapMode;
	}

	/**
	 * Selects the composer for the language and snaps fontHt to one of four sizes, creating any
	 * missing composer or glyph generator. If a composer class fails to load, the exception is
	 * swallowed and the slot stays null, so loading is tried again on the next call.
	 */
	public void checkAndLoad(int language, int fontHt, int fontStyle) {
		int fontSize;
		int fontIndex;
		String langName;
		// Codes 1 to 9 load their composer by class name. Any other code uses the English composer
		// with langName "eng".
		switch (language) {
		case 1:
			if (langComposeArray[1] == null)
				try {
					langComposeArray[1] = (LangCompose) Class.forName(
							"com.galneno.indiUtil.IndiCommon.fontengine.LangComposeDev").newInstance();
				} catch (Exception e) {
				}
			pLangCompose = langComposeArray[1];
			langName = "dev";
			break;
		case 2:
			if (langComposeArray[2] == null)
				try {
					langComposeArray[2] = (LangCompose) Class.forName(
							"com.galneno.indiUtil.IndiCommon.fontengine.LangComposeGuj").newInstance();
				} catch (Exception e) {
				}
			pLangCompose = langComposeArray[2];
			langName = "guj";
			break;
		case 3:
			if (langComposeArray[3] == null)
				try {
					langComposeArray[3] = (LangCompose) Class.forName(
							"com.galneno.indiUtil.IndiCommon.fontengine.LangComposePun").newInstance();
				} catch (Exception e) {
				}
			pLangCompose = langComposeArray[3];
			langName = "pun";
			break;
		case 4:
			if (langComposeArray[4] == null)
				try {
					langComposeArray[4] = (LangCompose) Class.forName(
							"com.galneno.indiUtil.IndiCommon.fontengine.LangComposeBan").newInstance();
				} catch (Exception e) {
				}
			pLangCompose = langComposeArray[4];
			langName = "ban";
			break;
		case 5:
			if (langComposeArray[5] == null)
				try {
					langComposeArray[5] = (LangCompose) Class.forName(
							"com.galneno.indiUtil.IndiCommon.fontengine.LangComposeOri").newInstance();
				} catch (Exception e) {
				}
			pLangCompose = langComposeArray[5];
			langName = "ori";
			break;
		case 6:
			if (langComposeArray[6] == null)
				try {
					langComposeArray[6] = (LangCompose) Class.forName(
							"com.galneno.indiUtil.IndiCommon.fontengine.LangComposeKan").newInstance();
				} catch (Exception e) {
				}
			pLangCompose = langComposeArray[6];
			langName = "kan";
			break;
		case 7:
			if (langComposeArray[7] == null)
				try {
					langComposeArray[7] = (LangCompose) Class.forName(
							"com.galneno.indiUtil.IndiCommon.fontengine.LangComposeTel").newInstance();
				} catch (Exception e) {
				}
			pLangCompose = langComposeArray[7];
			langName = "tel";
			break;
		case 8:
			if (langComposeArray[8] == null)
				try {
					langComposeArray[8] = (LangCompose) Class.forName(
							"com.galneno.indiUtil.IndiCommon.fontengine.LangComposeTam").newInstance();
				} catch (Exception e) {
				}
			pLangCompose = langComposeArray[8];
			langName = "tam";
			break;
		case 9:
			if (langComposeArray[9] == null)
				try {
					langComposeArray[9] = (LangCompose) Class.forName(
							"com.galneno.indiUtil.IndiCommon.fontengine.LangComposeMal").newInstance();
				} catch (Exception e) {
				}
			pLangCompose = langComposeArray[9];
			langName = "mal";
			break;
			
		default:
			if(pLangComposeEng == null)
				pLangComposeEng = new LangComposeEng();
			pLangCompose = pLangComposeEng;
			langName = "eng";
			break;
		}

		// fontIndex is not in size order: 17 maps to 0, 26 to 1, 14 to 2 and 21 to 3. For example,
		// fontHt 16 gives size 17 and index 0.
		if (fontHt <= 14) {
			fontSize = 14;
			fontIndex=2;
		} else if (fontHt <= 17) {
			fontSize= 17;
			fontIndex=0;
		} else if (fontHt <= 21) {
			fontSize= 21;
			fontIndex=3;
		} else {
			fontSize= 26;
			fontIndex=1;
		}
		
		// A generator is built once per language and size, so fontStyle reaches langCGInit only at
		// creation; ConvertToBmp sets the style field on every call.
		if (langCGArray[language*MAX_FONTS_PER_LANG+fontIndex] == null) {
			langCGArray[language*MAX_FONTS_PER_LANG+fontIndex] = new LangCG();
			langCGArray[language*MAX_FONTS_PER_LANG+fontIndex].langCGInit(language, langName, fontSize, fontStyle);
		}
		pLangCG = langCGArray[language*MAX_FONTS_PER_LANG+fontIndex];
	}
	
	/**
	 * Draws one narrowed word from startPos.x onward and returns the read pointer minus one. It
	 * returns 0 when, without word wrap, the bitmap runs out after part of the word was read.
	 * ConvertUnicode2Bmp adds a positive result to its count and stops on anything else. The flags
	 * parameter is the same object as the field when called from ConvertUnicode2Bmp.
	 */
	public int ConvertToBmp(char[] pcUnicode, int UniStrLen, // base coordinate information
			Point startPos, int nPixelht, int fontStyle,
			Flags flags, int ypos, boolean measureOnly, int fontColor,int fontBackColor)
	{
	  int temp;
	  
	  // 24 marks an unknown script, rendered as latin
	  if(udtScript == UNKNOWN) udtScript = ENG;
	  checkAndLoad(udtScript, nPixelht, fontStyle);
	  // Generators are cached, so each call rebinds the current bitmap, pen position and colors
	  // before drawing.
	  pLangCG.setBitmap(bitmap,m_nBmpHeight, m_nBmpWidth);
	  pLangCG.setStartPos(startPos);
	  pLangCG.fontColor = fontColor;
	  pLangCG.fontStyle = fontStyle;
	  pLangCG.fontBackColor = fontBackColor;
    
	  pLangCompose.IsOver = false;
	  pLangCompose.IsSpace = true;
	  pLangCompose.nReadPtr = 0;
	  pLangCG.measureOnly = measureOnly;
	  // The top of the line is derived from the baseline only on the first line. For example, ypos
	  // 30 and baseline 22 give 8. After a line break nYPos is kept, so later words stay on the
	  // new line.
	  if (!flags.IsNextLine) {
		  m_nYPOS = ypos - pLangCG.m_nBaseline;
		  pLangCG.nYPos = m_nYPOS;
	  }
	  
	  // The composer shares the generator's increment, column and attribute buffers, so both work
	  // on the same line data.
	  pLangCompose.IncrPoint = pLangCG.IncrPoint;
	  pLangCompose.Columns = pLangCG.Columns;
	  pLangCompose.m_LineBufferAttr = pLangCG.LineBufferAttr;
	  //Init is called for each new word
	  pLangCompose.Init();
	  
	  //Convert unicodestring into akshara:
	  
	  pLangCompose.TextBuf = pcUnicode;
	  //IsOver is flag to check word has been converted in terms of akshara
	  
	  pLangCompose.MAXCHAR1 = UniStrLen;
	  //Get next character
	  pLangCompose.NextCH(); 
	  pLangCG.CH = pLangCompose.CH;
	  pLangCG.SetLastPos();
	  // Read position after the last drawn akshara; it is reported when the next akshara does not
	  // fit.
	  int nLastReadptr=0;
	  while (!(pLangCompose.IsOver))
	  {
	   // nCurrentakshara contains akshara breadth in columns
	   int nCurrentakshara = pLangCompose.GetAkshar();
	   
	   // Space fast processing, special for efficient processing
	   if(udtScript==ENG && pLangCompose.CH == ' ')
	   {
		   pLangCompose.IsSpace = true;
		   // ConvertUnicode2Bmp ends each word before a space, and FindLang maps a space to ENG,
		   // so spaces from any script land here. The pen moves by fontSpaceWidth and startPos.x
		   // follows it.
		   pLangCG.InsertUnderlineSpace();
		   pLangCG.nBmpPtr+=pLangCG.fontSpaceWidth;
		   startPos.x = pLangCG.nBmpPtr ;
		   nLastReadptr=pLangCompose.nReadPtr;
		   pLangCompose.NextCH();
		   pLangCG.CH = pLangCompose.CH;
		   continue;
	   }
	   // New Line fast processing, special for efficient processing
	 
	   if((udtScript==ENG && pLangCompose.CH == '\r') || (udtScript==ENG && pLangCompose.CH == '\n'))
	   {
			   pLangCompose.IsSpace = true;
			   // There must be room for the whole next line. For example, nYPos 0, spacing 4 and
			   // height 20 give 44: with a bitmap height of 50 the line moves to 24, but with 40
			   // the bitmap is over.
			   temp = pLangCG.nYPos + pLangCG.m_nLineSpacing + pLangCG.m_nPixelHt*2;
	
			   // move to the next line only if there is room for it
			   if(temp < m_nBmpHeight)
			   {
				   // NEWLINE add content in to the picture and set flag
				   pLangCG.nYPos = pLangCG.nYPos + pLangCG.m_nLineSpacing + pLangCG.m_nPixelHt;
				  
				   pLangCG.SetLastPos();
				   flags.IsNextLine=		true;
				   pLangCompose.NextCH();
				   // One more CR or LF right after the first is consumed, so a CR LF pair makes
				   // one break.
				   if((udtScript==ENG && pLangCompose.CH == '\r') || (udtScript==ENG && pLangCompose.CH == '\n'))
		                pLangCompose.NextCH();
				  
				   pLangCG.CH = pLangCompose.CH;
				   continue;
			   }
			   else
			   {
				   flags.IsBmpOver=		true;
				   // Without word wrap, a word already begun calls CleanBmp and returns 0, which
				   // makes ConvertUnicode2Bmp stop.
				   if(!m_IsWordWrap && (pLangCompose.nReadPtr != 0))
			        {
					  pLangCG.CleanBmp();
					  return 0;
					}
				   else 
					return (pLangCompose.nReadPtr - 1);
			   }
	
	   }
	
	   
	   
	   
	   // Zero width means GetAkshar produced nothing to draw, so only the read position advances.
	   if( nCurrentakshara != 0) 
	   {
	     // Check space required to render akshara if it cannot render akshara in current line 
	    // Go to new line if wrap is on
	     	pLangCompose.IsSpace = false;
	
			      // For example, width 100, pen at 95 and an 8-column akshara gives 5 < 8, so the
			      // akshara does not fit. While measuring, this check is skipped unless clipWidth
			      // is set.
			      if(((m_nBmpWidth - pLangCG.nBmpPtr) < nCurrentakshara) &&(!measureOnly||clipWidth))
			         {
			        	  if(!clipWidth){
			        		  pLangCG.nBmpPos=		0;
			        		  pLangCG.nBmpPtr=		0;
			        	  }
					  // The same room rule as for a newline applies; with clipWidth set, the
					  // akshara always goes to the bitmap-over branch.
					  if(!clipWidth && (pLangCG.nYPos + pLangCG.m_nLineSpacing + pLangCG.m_nPixelHt*2 < m_nBmpHeight))
						{
						 // NEWLINE add content in to the picture and set flag
						  pLangCG.nYPos = pLangCG.nYPos + pLangCG.m_nLineSpacing + pLangCG.m_nPixelHt;
						  flags.IsNextLine=		true;
						  // Without word wrap, CleanBmp is called and the composer's read position
						  // goes back to 0, so the word is composed again on the new line.
						  if(!m_IsWordWrap && (pLangCompose.nReadPtr != 0))
			                {
							  pLangCG.CleanBmp();
							  pLangCompose.nReadPtr=	0;
							  pLangCompose.NextCH();								
							  pLangCG.CH = pLangCompose.CH;
							  continue;
							}
						  else
							pLangCG.SetLastPos();
						}
					  else
							{
						// akshara does not fit in the bitmap box
						flags.IsBmpOver=		true;
						// With wrap, the result counts only up to the last akshara that was drawn.
						if(!m_IsWordWrap  && (pLangCompose.nReadPtr != 0))
			              {
							pLangCG.CleanBmp();
							return 0;
							  }
						else 
							return (nLastReadptr - 1);
							}
					}
				pLangCG.InsertAkshar(pLangCompose.nReadPtr > pLangCompose.MAXCHAR1);
				nLastReadptr=pLangCompose.nReadPtr;
				 // Only the ENG script calls NextCH after drawing; for other scripts this loop
				 // does not advance the read position here.
				 if(udtScript==ENG)
				 {
				 // advance to next char
				    pLangCompose.NextCH(); 
				    pLangCG.CH = pLangCompose.CH;
				 }
				}
				else
				{
				 // advance to next char
				   pLangCompose.NextCH(); 
				   pLangCG.CH = pLangCompose.CH;
				}
	
	  }
	  
	return (pLangCompose.nReadPtr - 1);
	  
	}
	
	/**
	 * Writes one narrowed code per input char and then a '\0' at iLen, so pcLangstr must hold
	 * iLen+1 chars. Script 0 maps the U+20xx block through a table and keeps the low byte of other
	 * chars; for example, 0x00E9 becomes 0xE9. Scripts 1 to 9 keep the low 7 bits, so 0x0915
	 * becomes 0x15, while ZWNJ and ZWJ get 125 and 126. Any other script code gets 127 for every
	 * char.
	 */
	public void IdentifySpecialChar(char[] pcLangstr,char[] pusUnicode,int udtScript,int iLen)
	{
    int k = 0;
    for(int i=0;i<iLen;i++)
    {
    switch(udtScript)
        {
            case 0: // latin
                
                // General punctuation block (U+20xx) maps to single-byte glyph codes
                if((pusUnicode[i]&0xFF00) >> 8 == 0x20)
                {
                    switch(pusUnicode[i]&0xFF)
                    {
                        case 0x02:pcLangstr[k]= 0xC0;
                            break;
						
                        case 0x03:pcLangstr[k]= 0xC1;
                            break;
						
                        case 0x0C:pcLangstr[k]= '|';
                            break;
						
                        case 0x0D:pcLangstr[k]=137;
                            break;
						
                        case 0x13:pcLangstr[k]=150;
                            break;
						
                        case 0x14:pcLangstr[k]=151;
                            break;
						
                        case 0x18:pcLangstr[k]= 145;
                            break;
						
                        case 0x19:pcLangstr[k]= 146;
                            break;
						
                        case 0x1A:pcLangstr[k]=130;
                            break;
						
                        case 0x1C:pcLangstr[k]=147;
                            break;
						
                        case 0x1D:pcLangstr[k]=148;
                            break;
						
                        case 0x1E:pcLangstr[k]= 132;
                            break;
						

                        case 0x20:pcLangstr[k]=134;
                            break;
						
                        case 0x21:pcLangstr[k]=135;
                            break;
						
                        case 0x26:pcLangstr[k]=133;
                            break;
                            
						case 0xB9:pcLangstr[k]=134;
							break;
							
                        case 0xAC:pcLangstr[k]=128;
                            break;
						
                        case 0x30:pcLangstr[k]=137;
                            break;
						
                        case 0x39:pcLangstr[k]= 154;
                            break;
						
                        case 0x3A:pcLangstr[k]=155;
                            break;
						
						// Chars of the block that are not listed become 0, since anything masked
						// with 0 is 0.
						default:pcLangstr[k]=(char)(pusUnicode[i]&0);
							break;
                
                    }
                }
                else
                    pcLangstr[k]=(char)(pusUnicode[i]&0xFF);
                break;
			
            case 1:	// devanagari
            case 2:	// gujrati
            case 3:	// punjabi
            case 4:	// bangali
            case 5:	// Oriya
            case 6:	// Kannada
            case 7:	// telegue
            case 8:	// tamil
            case 9:	// Malayalam
                
                switch(pusUnicode[i])
                {
                    case 0x200C: pcLangstr[k]=125;
                        break;
					
                    case 0x200D: pcLangstr[k]=126;
                        break;
					
                    default:
                        pcLangstr[k]=(char)(0x7F&pusUnicode[i]);
                   
                }
				
                break;
			
            default:
                pcLangstr[k]=127;
        }
        k++;
    }
    pcLangstr[k]='\0';
}
	
	
	/**
	 * Returns the sum of the positive ConvertToBmp results for the words drawn. It stops at the
	 * first word that returns zero or less, once the bitmap is over, or at the end of the input.
	 * Chars are read from pusUnicode[offset] up to nUniStrLen of them, and startPos.y is taken as
	 * the baseline of the first line.
	 */
	public int ConvertUnicode2Bmp(char [] pusUnicode, int offset,int nUniStrLen, // base coordinate information
			Point startPos, int nPixelht,
			int nfontStyle, boolean measureOnly,int nfontColor)
	{
		int fontColor = nfontColor;
		int fontStyle = nfontStyle;
		int fontBackColor = 0;
		int ypos;
		pusLangstr = new char[nUniStrLen+1];
		pcLangstr = new char [nUniStrLen+1];
		int i=0,j =0;
		int n = 0;
		int nUnicharCnt = 0;
		flags.reset();
		ypos = startPos.y;
		// Places curFormat on the run that holds offset, or on the first run that starts at or
		// after it.
		if(textFormat != null)
			this.setOffset(offset);
		do
			{
				j=0;
				// Attributes are chosen once per word from its first char: inside curFormat's
				// inclusive range the run's values apply, otherwise the caller's color and style
				// with background 0.
				if(textFormat != null && curFormat !=null)
				{
					if(i+offset>=this.curFormat.startIndex && i+offset<=this.curFormat.endIndex)
					{
						fontColor = curFormat.fontColor;
						fontStyle = curFormat.fontStyle;
						fontBackColor = curFormat.fontBackColor;
					}
					else
					{
						fontColor = nfontColor;
						fontStyle = nfontStyle;						
						fontBackColor = 0;
					}
				}
				// The byte order mark U+FEFF is skipped without being drawn.
				if(pusUnicode[i+offset] != 0xFEFF)
				{
					// A word starts at char i and grows until the script changes, a run boundary
					// is met, or a space, tab or lone CR or LF follows. For example, "ab cd" gives
					// the words "ab" and " cd", so a space leads the word after it.
					int CurLang = FindLang(pusUnicode[i+offset]);
					udtScript = CurLang;
					// collect one word of the same script
					while(true)
					{
						if (CurLang == udtScript) { 
							 pusLangstr[j++] = pusUnicode[i+offset];
							// Guards i so it never passes nUniStrLen.
							if(i<nUniStrLen)
							i++;
							if(i != nUniStrLen)
							{
								if(textFormat != null && curFormat != null) 							
								{
									// A word that begins with a run's last character ends there,
									// before moving to the next run.
									if(curFormat.endIndex == i+offset-1)
									{
										next();
										break;
									}
									// The character at a run's inclusive end is pulled into the
									// current word before moving to the next run, when it is of the
									// word's script; else it begins a word of its own.
									else if(curFormat.endIndex == i+offset)
									{
										// ZWNJ and ZWJ count as part of the word's script here.
										if(FindLang(pusUnicode[i+offset]) == udtScript || pusUnicode[i+offset]==0x200C || pusUnicode[i+offset]==0x200D)
										{
										pusLangstr[j++] = pusUnicode[i+offset];
										if(i<nUniStrLen)
										i++;
										next();	
										}
										break;
									}
									else if(curFormat.startIndex == i+offset)
									{
										break;
									}								
								}
								// Joiners leave CurLang unchanged, so a ZWJ between two Devanagari
								// chars keeps them in one word; a script change ends the word at
								// the top of the next loop pass.
								if(pusUnicode[i+offset]!=0x200C && pusUnicode[i+offset]!=0x200D)
									CurLang = FindLang(pusUnicode[i+offset]);
								// A CR LF or LF CR pair stays in one word, where ConvertToBmp
								// counts it as one break.
								if(pusUnicode[i+offset]==32 || pusUnicode[i+offset]==13 && pusLangstr[j-1]!=10
									|| pusUnicode[i+offset] ==  10 && pusLangstr[j-1]!=13 || pusUnicode[i+offset] ==  9)
										break;
							}
							else
								break;
							 
							 
						 } 
						else 
						break; 
					}
					pusLangstr[j] = '\0';
					IdentifySpecialChar(pcLangstr, pusLangstr,udtScript,j);
					// Once an earlier word has set IsBmpOver, no more words are drawn.
					if(flags.IsBmpOver ==false){
						
							// If rendering throws, the word's text is printed and n keeps the
							// value from the previous word, which is 0 for the first.
							try{
								n = ConvertToBmp(pcLangstr, j, startPos, nPixelht, fontStyle,	flags, ypos, measureOnly,fontColor,fontBackColor);
							}
							catch(Exception e){
								System.out.println("Unable to render word :"+new String(pusUnicode,i+offset-j,j));
								e.printStackTrace();
							}
							if(n>0){
								nUnicharCnt+=n;
							}
							else
								return nUnicharCnt;
					}
					else
						return nUnicharCnt;
				}
				else{
					// After a skipped U+FEFF, reaching the end returns the count so far.
					if(i<nUniStrLen)
							i++;
							if(i == nUniStrLen) return nUnicharCnt;
				}
			}while(i<nUniStrLen);
		return nUnicharCnt;
	}
	
	/**
	 * Groups code points into 128-wide blocks with nVal >> 7. For example, 0x0915 >> 7 is 0x12,
	 * giving DEV, and 0x2014 >> 7 is 0x40, giving ENG. Blocks 0x00 and 0x01 cover U+0000 to
	 * U+00FF, and blocks 0x40 and 0x41 cover U+2000 to U+20FF.
	 */
	public int FindLang(int nVal)
	{
		int nCurLang;
		switch(nVal>>7)
		{
			case 0x00:
			case 0x01:
			case 0x40:
			case 0x41:
				nCurLang = ENG;	// latin
				break;
			case 0x12:
				nCurLang = DEV;	// devanagari
				break;
			case 0x13:
				nCurLang = BAN;	// bangali
				break;
			case 0x14:
				nCurLang = PUN;	// punjabi
				break;
			case 0x15:
				nCurLang = GUJ;	// gujrati
				break;
			case 0x16:
				nCurLang = ORI;	// Oriya
				break;
			case 0x17:
				nCurLang = TAM;	// tamil
				break;	
			case 0x18:
				nCurLang = TEL;	// telegue
				break;
			case 0x19:
				nCurLang = KAN;	// Kannada
				break;
			case 0x1a:
				nCurLang = MAL;	// Malayalam
				break;
			default:
				nCurLang = UNKNOWN;	// unknown script
				break;		
		}
		return nCurLang;
	}
	/**
	 * Stops at the first run that contains offset or starts at or after it. If no run matches,
	 * curFormat is left on the last run; an empty list leaves it unchanged.
	 */
	public void setOffset(int offset)
	{
		for(int i=0;i<textFormat.size();i++)
		{
			curFormat = (TextAttr)textFormat.elementAt(i);
			if((offset>=curFormat.startIndex && offset<=curFormat.endIndex) || offset<=curFormat.startIndex)
				break;
		}
	}
	/**
	 * Finds curFormat by equals, which TextAttr leaves as identity, and moves to the following
	 * run. At the last run it stays put.
	 */
	public void next()
	{
		int i = textFormat.indexOf(curFormat);
		if(i<textFormat.size()-1)
			curFormat = (TextAttr)textFormat.elementAt(i+1);
	}
}
