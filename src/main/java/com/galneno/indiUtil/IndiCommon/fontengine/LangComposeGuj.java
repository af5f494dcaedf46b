/*
 * Builds one syllable cluster (akshar) at a time from a stream of input codes and writes its font
 * glyph codes into the line buffer. GetAkshar is called once per input character held in CH: it
 * maps the character through CONTAB and CLASS and places it into arrAkshar slots (0 left sign, 1–3
 * half letters, 4 full letter, 5–8 right-side signs), returning 0 while the cluster is still open.
 * When a character cannot join, GujFormAkshar rewrites the slots and GujInsertAkshar emits glyphs
 * through OUTPUTCODE while summing widths. Init then clears the state and the width is returned.
 * The constructor fills the static lookup tables from a bundled resource, so all instances share
 * them.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

import java.io.DataInputStream;

public class LangComposeGuj extends LangCompose
{ 
	/**
	 * nLastMatra holds the code ChooseOPMatra returned for the last right-side sign, so a
	 * following anuswar or rafar can be merged with it; nLastLetter holds the CLASS of the last
	 * letter taken and decides when a new akshar must start.
	 */
	private int nLastMatra,nLastLetter;
	/**
	 * HalfFlag marks an explicit half form (LINK then 0x7e) and makes FormJodakshar skip the
	 * ligature lookup; LastLinkFlag means a LINK was just read and the next character decides the
	 * join; nChangeAnu makes GujInsertAkshar print anuswar as glyph 0xad.
	 */
	boolean HalfFlag,LastLinkFlag,nChangeAnu;
	/**
	 * nHLCount counts half letters, nRMCount counts filled right-side slots from slot 5, and
	 * nOutIndex is the next write position in m_LineBufferAttr, reset to 0 at the start of each
	 * GujInsertAkshar.
	 */
	int nHLCount,nRMCount,nOutIndex;
	/**
	 * These flags record which signs were taken, so GujFormAkshar runs only the passes it needs.
	 * Init clears all of them except IsDanda, which carries over between akshars so that a run of
	 * dandas gets a single leading phantom.
	 */
	boolean IsAnuswarPresent, IsRafarPresent, IsArdhaPresent, IsOPPresent, IsNuktaPresent, 
		IsRAPresent, IsDirghaPresent,IsDanda;
	/**
	 * Previous raw input character, checked by the Jober rule in GetAkshar; Init sets it to 0xff.
	 */
	char LastChar;
	
	/***************Composition variables*****************/                                        
	private static final int LM=0,HL0=1,HL1=2,HL2=3,FL=4,RM0=5,RM1=6,RM2=7,RM3=8,JUNK=255;

	/************Matra codes**************************/                                        
	private static final int EMATRA=0xeb, OMATRA=0xed, AAMATRA = 0xe6, IMATRA = 0xe7, EEMATRA = 0xe8, UMATRA = 0xe9, OOMATRA = 0xea;

	/***************Other letter types******************/                                        
	private static final int ANUSWAR=0xf9, RAFAR = 0xfa, ARDHCHANDRA = 0xf4, CHANDRABINDI = 0xf5,RAMATRA=0xf3;
	private static final int RUMATRA=0xef;

	/************Special letters codes**************************/                                        
	private static final int RAU=0x50,RAOO=0x51,HARU=0x52,DARU=0x4b;
	/************Special Symbol codes**************************/                                        
	private static final char PHANTOM='$',URBCPHANTOM='>',LINK=0x10,NUKTA=0x19;

	/************Tables loaded from the data file**************************/
	private static int[] POINTER1;
	/**
	 * For each half letter, POINTER1 gives a start index into arrFULL; the entry there is a count,
	 * followed by that many full-letter codes.
	 */
	private static char[] arrFULL;
	/**
	 * Parallel to arrFULL: the same index gives the ligature code that replaces the matched full
	 * letter.
	 */
	private static char[] arrJodAkshar;
	/**
	 * Maps an internal code to the glyph code written to the line buffer.
	 */
	private static char[] OUTPUTCODE;
	/**
	 * Maps a raw input character to an internal code.
	 */
	public static char[] CONTAB;
	/**
	 * CLASS gives the letter class used by GetAkshar to place a code; CLASSOF gives the class used
	 * by GujInsertAkshar to decide emission and phantoms.
	 */
	private static char[] CLASS;
	private static char[] CLASSOF;

	/**
	 * Maps a full-letter code to its half form by adding 0x40 (e.g. 0x85 becomes 0xC5), with a few
	 * fixed pairs; any other input gives 0.
	 */
	private final char HALF(char CHIN)
	{ 
		if( (CHIN>=0x80 && CHIN<=0x99) || (CHIN>=0x9B && CHIN<=0xa3) )
			return (char)(CHIN+0x40);
		else 
			switch(CHIN)
			{
				case 0x9A: return 1;//EXCEP
				case 0xB0: return 0xBC;//HA
				case 0xB1: case 0xB2:return 0xBD;//LA
				case 0xB3: return 0xBF;//SA
			}
		return 0;
	}
	/**
	 * Reverse of HALF: subtracts 0x40 from half codes (0xC5 becomes 0x85) and maps the fixed pairs
	 * back; any other input gives 0.
	 */
	private final char FullLetter(char CHIN)
	{ 
		if( (CHIN>=0xc0 && CHIN<=0xD9) || (CHIN>=0xDB && CHIN<=0xE3))
			return (char)(CHIN-0x40);
		else 
			switch(CHIN)
			{
				case 0x01: return 0x9A;//EXCEP
				case 0xBC: return 0xB0;//HA
				case 0xBD: return 0xB1;//LA
                case 0xBF: return 0xB3;//SA
			}
		return 0;
	}

	/**
	 * Merges a just-added anuswar or rafar with the previous right-side sign (nLastMatra) into one
	 * code. It does this by dropping nRMCount by one, overwriting the earlier slot and clearing
	 * the freed one. The returned code becomes the new nLastMatra.
	 */
	private final int ChooseOPMatra(char Letter)
	{ 
		switch(Letter)
		{
			case ANUSWAR:
				switch( nLastMatra )
				{
					// Example: with slot 5 EMATRA, slot 6 ANUSWAR and nRMCount 2, the count
					// becomes 1, slot 5 becomes 0x10 and slot 6 becomes 0.
					case 0x0c: case EMATRA: Letter=0x10;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;arrAkshar[5+nRMCount]=0;
							   break;
					case 0x12: Letter=0x13;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;arrAkshar[5+nRMCount]=0;
							   break;
					case 0x1d: case 236: Letter=0x11;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;arrAkshar[5+nRMCount]=0;
							   break;
					case EEMATRA:
                    			   Letter=0xe4;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;arrAkshar[5+nRMCount]=0;
							   break;
					case 229:
                    			   Letter=0xff;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;arrAkshar[5+nRMCount]=0;
							   break;
					case 218: Letter=0xbe;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;arrAkshar[5+nRMCount]=0;
							   break;
					case 0xFE: Letter=0x14;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;arrAkshar[5+nRMCount]=0;
							   break;
					case ARDHCHANDRA: Letter=CHANDRABINDI;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;arrAkshar[5+nRMCount]=0;
							   break;
					case RAFAR: 
								Letter=0xfb;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;arrAkshar[5+nRMCount]=0;
								IsAnuswarPresent=false;IsRafarPresent=false;
							   break;
				}
				// Only an anuswar that was not merged above still equals ANUSWAR here. Left sign
				// 0xe7 or 0xf1 switches it to the alternate glyph, while 0xf0 drops it and turns
				// the left sign into 0xae.
				switch(arrAkshar[0])
				{
					case 0xe7: case 0xf1:
							   if(Letter==ANUSWAR)
								/*change anuswar to chandrabindi */
								nChangeAnu=true;
							   break;
					case 240:
							   if(Letter==ANUSWAR)
							   {
							   		Letter=0;  arrAkshar[0]=0xae;
									nRMCount--;arrAkshar[5+nRMCount]=0;
                               		IsAnuswarPresent=false;
							   }
							   break;
				}
				/*Move all full o matras to 16 th possn*/
				if(arrAkshar[4]>=0xa7 && arrAkshar[4]<=0xaa)
				{   nRMCount--;arrAkshar[5+nRMCount]=0;
					// This also drops the last right-side slot; e.g. full letter 0xa8 becomes
					// 0x1d, which is returned as the last matra.
					arrAkshar[4]=(char)(arrAkshar[4]-0xa7+0x1c);
					Letter=arrAkshar[4];
                }
               break;
			// A rafar merges only with codes 236, EEMATRA or EMATRA; with any other last sign it
			// stays in its own slot.
			case RAFAR:
				switch( nLastMatra )
				{
					case 236: Letter=0x12;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;
							   arrAkshar[5+nRMCount]=0;IsRafarPresent=false;
							   break;
					case EEMATRA: Letter=0xe5;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;
							   arrAkshar[5+nRMCount]=0;IsRafarPresent=false;
							   break;
					case EMATRA: Letter=0xda;nRMCount--;arrAkshar[5+nRMCount-1]=Letter;
							   arrAkshar[5+nRMCount]=0;IsRafarPresent=false;
							   break;
				}
               break;
		}
		return Letter;
	}

	/**
	 * Turns a half-letter code into a POINTER1 index: 0xc0–0xe3 give 0–35 (0xc5 gives 5), the
	 * three specials give 36–38, and anything else falls back to index 0.
	 */
	private final int INDEX1(char Letter)
	{ 
		if(Letter>=0xc0 && Letter<=0xe3)
			return (Letter-0xc0);
		else
			switch(Letter)
			{
				case 0xbd: return 36;
				case 0xbf: return 37;
				case 0xbc: return 38;
			}
		return 0;
	}

	/**
	 * Replaces a half letter plus full letter with a single ligature when the tables list the
	 * pair.
	 */
	private final void FormJodakshar()
	{ 
		int nPos,nEnd;
		boolean flag=false;

		/*Move the half letter to 3rd half letter position */
		while(arrAkshar[3]==0)
		{   arrAkshar[3]=arrAkshar[2];
			arrAkshar[2]=arrAkshar[1];
			arrAkshar[1]=0;
        }
		if(HalfFlag)
			return;

		// arrFULL[nPos] is the length of the candidate list, so a count of 0 means this half
		// letter has no ligatures.
		nPos=POINTER1[INDEX1(arrAkshar[3])];
		nEnd=nPos+arrFULL[nPos];
		if(nPos==nEnd)
			return;

		// Example: nPos 10 with count 3 checks entries 11–13. A match takes the ligature at the
		// same index and empties slot 3, so the half letter is not printed again.
		while ( nPos!=nEnd && !flag)
		{ nPos++;
			if(arrFULL[nPos]==arrAkshar[4])
			{ flag=true;
				arrAkshar[4]=arrJodAkshar[nPos];
				arrAkshar[3]=0;
			}
		}
	}

	/**
	 * Replaces fixed letter-and-sign combinations with precomposed codes. This runs after
	 * FormJodakshar, so it sees any ligature already placed in slot 4.
	 */
	private final void Exceptions()
	{
		int I=0;
		if((arrAkshar[5])==RUMATRA)
		{
			if(arrAkshar[4]==0xa0)//RA
			{arrAkshar[5]=0;arrAkshar[4]=0x52;return; }
			else if(arrAkshar[4]==0x91)//DA
			{arrAkshar[5]=0;arrAkshar[4]=DARU;return; }
		}

		if(arrAkshar[4]==0x87)//HAu
		{
			if((arrAkshar[5])==EEMATRA)
				{ arrAkshar[4]=0x7c;arrAkshar[5]=0; }
		 if((arrAkshar[5])==AAMATRA)
			{ arrAkshar[4]=0x7a;arrAkshar[5]=0; }
		}
		// With ardhachandra and anuswar together, the anuswar slot becomes CHANDRABINDI and the
		// ardhachandra slot is emptied.
		if(IsArdhaPresent && IsAnuswarPresent)
		{
			for(I=0;I<=3;I++)
			{
				if(arrAkshar[5+I]==ANUSWAR)
					arrAkshar[5+I]=CHANDRABINDI;
				if(arrAkshar[5+I]==ARDHCHANDRA)
					arrAkshar[5+I]=0;
                IsAnuswarPresent=false;
			}
		}
		// For the listed full letters, the u and uu signs are swapped for the variants 0xf6 and
		// 0xf7.
		if(IsOPPresent)
		{
			switch(arrAkshar[4])
			{
			case 0x95: case 0xb9: case 0xb8: case 0xba:case 0xbb:
			case 0xa0: case 0x44:case 0x70:
			case 0x71: case 0x72: 
			case 0x73: case 0x78: case 0x75:case 0x76: case 0x48:
			case 0x42: 
			case 0x4c:case 0x74:case 0x43:case 0x45: case 0x4d: case 0x4a:
							for(I=0;I<=3;I++)
							{
								if(arrAkshar[5+I]==UMATRA)
									arrAkshar[5+I]=0xf6;
                                if(arrAkshar[5+I]==OOMATRA)
									arrAkshar[5+I]=0xf7;
							}
							break;
                        
		        // The letter 0x9A with a u-type sign becomes the single code RAU or RAOO, and slot
		        // 5 is cleared.
		        case 0x9A://excep
                    if(arrAkshar[5+I]==UMATRA)
						 arrAkshar[4]=RAU;
                         else  arrAkshar[4]=RAOO;
                         arrAkshar[5]=0;break;
			}
		}
		// Two letters have precomposed nukta forms; using them clears the flag and the NUKTA
		// slots, so GujInsertAkshar does not add a separate nukta glyph.
		if(IsNuktaPresent)
		{   if((arrAkshar[4])==0x88)
            {   IsNuktaPresent=false;
				arrAkshar[4]=0x6b;
				for(I=5;I<=8;I++)
					if((arrAkshar[I])==NUKTA)
						arrAkshar[I]=0;
			}
			if((arrAkshar[4])==0xaf)
            {   IsNuktaPresent=false;
				arrAkshar[4]=0x26;
				for(I=5;I<=8;I++)
					if((arrAkshar[I])==NUKTA)
						arrAkshar[I]=0;
			}
        }
		if((arrAkshar[4])==0x8e && arrAkshar[5]==UMATRA)
		{	arrAkshar[4]=0x1b;
			 arrAkshar[5]=0;
        }
		if((arrAkshar[4])==0x99)
          if((arrAkshar[3])==0xe1)//SA
			arrAkshar[3]=0xc;
	}

	/**
	 * Handles the ra sign: it either changes the ra sign or sign slots, or swaps the full letter
	 * for a precomposed ra form and removes the ra sign. It then clears IsRAPresent.
	 */
	private final void ChooseRaMatra()
	{
		int I=0;

		while(I<3 && arrAkshar[5+I]!=RAMATRA)  I++;
		switch(arrAkshar[4])
		{
			case 0x8c: case 0xa1:
			case 0x84: case 0x86: case 0x8d: case 0x8a: case 0x8b: case 0x68: case 0x69:
				
					{		if(!IsOPPresent)
								arrAkshar[5+I]=0xfd;
							else
							{
								// With a u or uu sign present, those signs take the 0xed/0xee
								// forms and the ra sign is removed; otherwise the ra sign becomes
								// 0xfd.
								for (int J=0;J<=2;J++)
								{
									if(arrAkshar[5+J]==UMATRA)
										arrAkshar[5+J]=0xed;
									if(arrAkshar[5+J]==OOMATRA)
										arrAkshar[5+J]=0xee;

								}
									arrAkshar[5+I]=0;
							}
					}
                    break;
			case 0x94://HAK
                arrAkshar[4]=0xac;
				arrAkshar[5+I]=0;
                break;
			case 0x81:
                arrAkshar[4]=0xad;
				arrAkshar[5+I]=0;
                break;
			case 0x9f://chah
                arrAkshar[4]=0xab;
				arrAkshar[5+I]=0;
                break;
            case 0x95://pa
                arrAkshar[4]=0x78;
                arrAkshar[5+I]=0;
				break;

            case 0x91://DHA
                arrAkshar[4]=0x76;
                arrAkshar[5+I]=0;

                break;
            case 0x88://nha
                arrAkshar[4]=0x5a;
				arrAkshar[5+I]=0;
                 break;
           case 0x87://HAU
		        arrAkshar[4]=0x79;
				arrAkshar[5+I]=0;
                break;
                
           case 0x80://ha
                arrAkshar[4]=0x77;
				arrAkshar[5+I]=0;
                 break;
	  case 0xa0://RA
               arrAkshar[4]=0x53;
               arrAkshar[5+I]=0;
               break;
                                                }
		IsRAPresent=false;
	}

	/**
	 * Requests the alternate anuswar glyph when any right-side slot holds EEMATRA, EMATRA, 0xec or
	 * 0xf2.
	 */
	private final void ChooseRafar()
	{
		for(int I=0;I<=3;I++)
			switch(arrAkshar[5+I])
			{
				case EEMATRA: case EMATRA: case 0xec: case 0xf2:
										nChangeAnu=true;break;
			}
	}

	/**
	 * Picks the left-sign glyph from the letters alone: 0xe7, 0xf1 or 0xf0 when there are no half
	 * letters, and 0xf1 with any half letter. The code already in slot 0 only triggers the call
	 * and is overwritten.
	 */
	private final void ChooseRaswa()
	{   
		if((arrAkshar[1]==0) && arrAkshar[2]==0 && arrAkshar[3]==0)
        {      switch(arrAkshar[4])
      		{ /* prog from dev */
			case 0x42: case 0x43: case 0x44: case 0x45:
			case 0x5e:
			case 0x6c:
			case 0x70: case 0x71: case 0x72: case 0x73: case 0x74:
			case 0x80:
			case 0x84:
			case 0x8a: case 0x8b:case 0x8c: case 0x8d: case 0x91: case 0x95: case 0x9a: case 0xa0:
				arrAkshar[0]=0xe7;break;
			case 0x64:
			case 0x65:
			case 0x66:
			case 0x67:
				arrAkshar[0]=0xf1;break;
			default: arrAkshar[0]=0xf0;
            }
        }
		else arrAkshar[0]=0xf1;
		// With variant 0xf0 an anuswar cannot be attached, so the left sign becomes 0xae and every
		// anuswar slot is emptied.
		if(arrAkshar[0]==240 && IsAnuswarPresent)
		{   /* if swar cant be mad at feet so not allowed*/
			arrAkshar[0]=0xae;
			for(int I=5;I<=8;I++)
				if (arrAkshar[I]==ANUSWAR)
				{
					arrAkshar[I]=0;
					IsAnuswarPresent=false;
				}
		}
	}

	/**
	 * Same sign test as ChooseRafar, but any left sign in slot 0 also requests the alternate
	 * anuswar glyph.
	 */
	private final void ChooseAnu()
	{
		if(arrAkshar[0]!=0)
			nChangeAnu=true;
		for(int I=0;I<=3;I++)
				switch(arrAkshar[5+I]) 
				{
					case EEMATRA: case EMATRA: case 0xec: case 0xf2:
									nChangeAnu=true; 
									break;
				}
	}

	/**
	 * Clears all per-akshar state and slots 0–9; it must follow each GujFormAkshar so the next
	 * character starts a fresh akshar.
	 */
	@Override
	public final void Init()
	{ 
		IsAnuswarPresent=false;nChangeAnu=false;IsDirghaPresent=false;IsRafarPresent=false;
		IsRAPresent=false;IsOPPresent=false;IsArdhaPresent=false;
		IsNuktaPresent=false;nRMCount=0;nHLCount=0;HalfFlag=false;nLastMatra=0;
		nLastLetter=0;LastChar=0xff;LastLinkFlag=false;
		for(int I=0;I<=9;I++) 
			arrAkshar[I]=0;
	}

	/**
	 * Writes one glyph at nOutIndex, adds its advance to nAksharwidth and moves the index on.
	 */
	private final void IL_InsertLetter(char CH)
	{ 
		m_LineBufferAttr[nOutIndex].CharOffset=CH;
		// The width table is indexed from 0x20, so the glyph code must be at least 0x20.
		nAksharwidth+=IncrPoint[CH -0x20];
		//Now Take Care For Attributes
		switch(CH)// check for special charac n adjust entire char accord(Top n Bottom)
		{
			case 0xe9: case 0xea: case 0xed: case 0xee: case 0xef:
			case 0xf6: case 0xf7: case 0xfd: case 0xfe:
				// Value 2 marks glyphs that attach below the letter; bit 1 is ORed in later for
				// the last glyph of the akshar.
				m_LineBufferAttr[nOutIndex].BtmModNEndOfChar=2;
				break;
			default:
				m_LineBufferAttr[nOutIndex].BtmModNEndOfChar=0;
				break;
		}
		nOutIndex++;
	}

	/**
	 * Walks slots 0–9 in order and emits each filled slot. Codes needing several glyphs are
	 * handled first and their slot cleared, so the general CLASSOF switch skips them. Phantom
	 * flags delay phantom glyphs until the next suitable position.
	 */
	private final void GujInsertAkshar()
	{ 
		boolean PhantomFlag=false,URBCPhantomFlag=false;
		nOutIndex=0;
		for(int I=0;I<=9;I++)
		{
			if(arrAkshar[I]!=0)
				switch(I)
				{
					// Only the last half letter is checked. Before these full-letter codes it is
					// turned back into its full form, and 0xf8 is appended after the right-side
					// signs.
					case 1: case 2: case 3:
							if((I!=3)&&(arrAkshar[I+1]!=0))
									break;
							else if((arrAkshar[4]==0xff)||(arrAkshar[4]==0x21)||(arrAkshar[4]==0x22)||(arrAkshar[4]==0x40)||(arrAkshar[4]==0xb6)||
										 (arrAkshar[4]==0x25)||((arrAkshar[4]>=0x27) && (arrAkshar[4]<=0x3f) && (arrAkshar[4]!=0xe2)))
							{
								arrAkshar[I]=FullLetter(arrAkshar[I]);
								arrAkshar[5+nRMCount]=0xf8;/*cheat because if it is non full then it is phantom so no effect*/
							}
							break;
					}
            switch(arrAkshar[I])
			{
				case 0x01: //mau
							if(nHLCount>1 && arrAkshar[4]==0x99)
								IL_InsertLetter((char)0xb1);
							else
								IL_InsertLetter(OUTPUTCODE[0x9a]);arrAkshar[I]=0;
							break;
				case 0x03:
							IL_InsertLetter(OUTPUTCODE[0x7d]);
							IL_InsertLetter(OUTPUTCODE[0x7d]);arrAkshar[I]=0;
							break;
				case '#':
							IL_InsertLetter(OUTPUTCODE[0x86]);
							IL_InsertLetter(OUTPUTCODE[0x24]);
							IL_InsertLetter(URBCPHANTOM);arrAkshar[I]=0;
							break;
				case 0xa6:
							IL_InsertLetter(OUTPUTCODE[0x8a]);
							IL_InsertLetter(OUTPUTCODE[0x24]);
							IL_InsertLetter(URBCPHANTOM);arrAkshar[I]=0;
							break;
				case 'a':
							IL_InsertLetter(OUTPUTCODE[0xbd]);
							IL_InsertLetter(OUTPUTCODE[0x9b]);arrAkshar[I]=0;
							break;
				case 'd': //RIP
				case 'e':
				case 'f':
				case 'g':
							// The code picks an offset from 0x8a, so 'd' (100) gives
							// OUTPUTCODE[0x8a] and 'g' (103) gives OUTPUTCODE[0x8d].
							IL_InsertLetter(OUTPUTCODE[0x8a+arrAkshar[I]-100]);
							IL_InsertLetter(PHANTOM);
							IL_InsertLetter(OUTPUTCODE[0xb4]);arrAkshar[I]=0;
							break;
				// A phantom is printed only before the first of consecutive dandas, because
				// IsDanda stays set until a non-danda akshar.
				case 0xb6://GUJDANDA
							if((IsDanda)==false)
								IL_InsertLetter(PHANTOM);
							IsDanda=true;
							IL_InsertLetter(OUTPUTCODE[0xb6]);arrAkshar[I]=0;
							break;
				case 0xc4:
				case 0xc6:
				case 0xca:
				case 0xcb:
				case 0xcc:
				case 0xcd:
				case 0xd1:
							// These half codes are printed as the full letter followed by
							// OUTPUTCODE[0xf8]; the full letter's CLASSOF then decides which
							// phantom is owed.
							IL_InsertLetter(OUTPUTCODE[arrAkshar[I]-0x40]);
							IL_InsertLetter(OUTPUTCODE[0xf8]);
							switch(CLASSOF[arrAkshar[I]-0x40])
							{ case 7://OP  
								IL_InsertLetter(PHANTOM);PhantomFlag=true;break;
							  case 8://RA
								IL_InsertLetter(URBCPHANTOM);URBCPhantomFlag=true;break;
							}
							arrAkshar[I]=0;
							break;
				case 0xd3:
							if((nHLCount>1)&&(arrAkshar[4]==0x99))
								IL_InsertLetter((char)0xbb);
							else IL_InsertLetter(OUTPUTCODE[0xd3]);
							arrAkshar[I]=0;break;
			}
			// The nukta glyph goes right after the full letter, and the NUKTA slots are cleared so
			// it is not printed again.
			if((I==4)&& IsNuktaPresent)
			{   IsNuktaPresent=false;
				IL_InsertLetter((OUTPUTCODE[NUKTA]));
				int J=5;
				for(;J<=8;J++)
				{   if(arrAkshar[J]==NUKTA)
						{arrAkshar[J]=0;}
				}
            }
			// Classes 2, 3 and 6 print directly. Class 5 first flushes owed phantoms, while
			// classes 7 and 8 print and then owe a phantom to the following sign.
			if(arrAkshar[I]!=0)
				switch(CLASSOF[arrAkshar[I]])
				{
					case 2://HLO,HL1,HL2
					case 3://FL
					case 6://RMO,RM1,RM2,RM3
								 IL_InsertLetter(OUTPUTCODE[arrAkshar[I]]);
								 break;
					case 4:/* Full Letter*/
							if(URBCPhantomFlag)
								if( arrAkshar[4]!=0x26 && arrAkshar[4]!=0xaf)
								{ IL_InsertLetter(URBCPHANTOM);URBCPhantomFlag=false; }
							// With the alternate glyph requested, anuswar prints as 0xad except
							// after RAU, RAOO, 0xa7 and 0xa8.
							if(nChangeAnu)
							{   switch(arrAkshar[I])
								{   case ANUSWAR:
										switch(arrAkshar[4])
										{   case RAU:
											case RAOO:
											case 0xa7: case 0xa8:
										/* Pass as it is */
                        					IL_InsertLetter(OUTPUTCODE[ANUSWAR]);
                            				break;
										default:
											IL_InsertLetter((char)0xad);//HHEAD
											break;
											
										}
                					    break;
									default:
										IL_InsertLetter(OUTPUTCODE[arrAkshar[I]]);
								}
							}
							else
                            	IL_InsertLetter(OUTPUTCODE[arrAkshar[I]]);
                            break;
					case 5: //Phantom and vowel
							if(PhantomFlag)
								IL_InsertLetter(PHANTOM);
							if(URBCPhantomFlag)
								IL_InsertLetter(URBCPHANTOM);
							IL_InsertLetter(OUTPUTCODE[arrAkshar[I]]);
							PhantomFlag=false;URBCPhantomFlag=false;break;
					case 8://RA
							IL_InsertLetter(OUTPUTCODE[arrAkshar[I]]);
							URBCPhantomFlag=true;break;
					case 7://OP 
							IL_InsertLetter(OUTPUTCODE[arrAkshar[I]]);PhantomFlag=true;break;
				}
			// Placeholder consonant 0xe2 with a half letter gets glyph 0xb9 after the half
			// letters.
			if(I==3 && (arrAkshar[4]==0xe2) && (arrAkshar[3]!=0))
			{   IL_InsertLetter((char)0xb9);
			}
		}
		if(arrAkshar[4]!=0xb6) /*reset danda flag*/
			IsDanda=false;
		if(PhantomFlag)IL_InsertLetter(PHANTOM);
		if(URBCPhantomFlag)IL_InsertLetter(URBCPHANTOM);
		// Flags the final glyph as the end of the akshar; this relies on at least one glyph having
		// been written.
		m_LineBufferAttr[nOutIndex-1].BtmModNEndOfChar|=1;//mark the last char of the akshar
	}

	/**
	 * The order matters. Ligatures must exist before Exceptions tests slot 4, and the ra passes
	 * run before ChooseRaswa and ChooseAnu read the signs.
	 */
	private final void GujFormAkshar()
	{
		if((arrAkshar[1])!=0) //contain jodakshar
			FormJodakshar();
		Exceptions();
		if(IsRafarPresent)
			ChooseRafar();

		if(IsRAPresent)
				ChooseRaMatra();
		if(arrAkshar[0]!=0)
			ChooseRaswa();
		if(IsAnuswarPresent)
			ChooseAnu();
		// IL_InsertLetter adds to nAksharwidth, so it must start at zero for each akshar.
		nAksharwidth=0;
		GujInsertAkshar();
	}

	/**
	 * Takes one input character. It returns 0 while the akshar is still open, or the finished
	 * akshar's width after emitting it and resetting. On flush paths the current CH is not stored
	 * in the reset state.
	 */
	@Override
	public final int GetAkshar()
	{ int nLetterClass;

		// 0xe2 is the placeholder consonant set when a sign arrived without one, so the akshar is
		// closed at once.
		if(arrAkshar[4]==0xe2)/*consonant wo matra phantom*/
		{ GujFormAkshar();
			Init();
			return nAksharwidth;
		}

		// For example, two characters in 0x3d–0x4c, or 0x3c after 0x3c, never share an akshar.
		if((LastChar>=0x3d && LastChar<=0x4c && CH>=0x3d && CH<=0x4c)||
			(LastChar>=1 && LastChar<=3 &&((CH>=0x3c && CH<=0x4d)||
						  (CH>=1 && CH<=3)))||
			(LastChar==0x3c && CH==0x3c))/*Last 2 chars 3 7 Jobers special*/
		{ GujFormAkshar();
			Init();
			return nAksharwidth;
		}

		// A first LINK is only remembered; the following character decides whether it makes a half
		// letter, a dot sign or a ligature.
		Letter=CONTAB[CH];
		if(CONTAB[CH]==LINK && !LastLinkFlag)
		{ LastLinkFlag=true;
			return 0;
		}
		if(LastLinkFlag)/*HALF LETTER FLAG */
		{	LastLinkFlag=false;
			switch( CH )
			{
				case 1:
				case 2:
				case 3:
				case 0x3c:
				case 0x3d:
				case 0x3e:
				case 0x3f:
				case 0x40:
				case 0x41:
				case 0x42:
				case 0x43:
						 case 0x47: case 0x48: case 0x4b: case 0x4c: /* HARU ETC */
				case 0xe0: case 0xe3: case 0xe4: 
				// After a link, these characters move the current full letter into the next half
				// slot, filling upward from slot 1.
				case 0xe7: arrAkshar[1+nHLCount]=arrAkshar[4];
							arrAkshar[4]=0;
							nHLCount++;
							break;
				case 0x7d: Letter=0xf8;/*DOTT OP*/break;
				// Explicit half form: the full letter becomes its HALF code, and 0xe5 (from 0xa5)
				// is replaced by 0xdd.
				case 0x7e: HalfFlag=true;Letter=HALF(arrAkshar[4]);
							if(Letter==0xe5) Letter=0xdd;
							arrAkshar[4]=0;
							nLastLetter=1;
							break;
				default:   /*Incorrect link usage*/
                	// A link with no consonant ends the akshar with placeholder 0xe2 and sign
                	// 0xf8.
                	if(arrAkshar[4]==0)/*Modakdo po matra*/
					{   arrAkshar[4]=0xe2;//henceforth treat as matra
						arrAkshar[5+nRMCount]=0xf8;
						nRMCount++;
						GujFormAkshar();
						Init();
						return nAksharwidth;
					}
					if(CH==0)/*end of string*/
					{   Letter=0xf8;//treat as matra for now
						arrAkshar[5+nRMCount]=Letter;
						nRMCount++;
						GujFormAkshar();
						Init();
						return nAksharwidth;
					}
					if (CH>=0x15 && CH<0x3a)//IF NOT LM
					{ 
						// Full letter 0x9a followed by a linked consonant turns into a rafar sign,
						// and the new consonant becomes the full letter.
						if(arrAkshar[4]==0x9a)
						{
							arrAkshar[4]=0;//EXP-1
							arrAkshar[5]=RAFAR;
							IsRafarPresent=true;
							nRMCount=1;
							nLastMatra=RAFAR;
							nLastLetter=1;
							Letter=CONTAB[CH];//16
							break;
						}
						// Linked 0x9a merges into 0x8f or 0x9d as 0xb0/0xb1; after other letters
						// it becomes the ra sign.
						if(CONTAB[CH]==0x9a)/*haa+la=HLA etc*/
						{
							switch(arrAkshar[4])
							{  case 0x8f:arrAkshar[4]=0xb0;Letter=0;return 0;
							case 0x9d:arrAkshar[4]=0xb1;Letter=0;return 0;
							default:
								Letter=RAMATRA;
								break;
							}
							break;
						}
						if(CONTAB[CH]==0x8f && arrAkshar[4]==0x8f)
						{
							arrAkshar[4]=0xb3;Letter=0;return 0;
						}
						if(CONTAB[CH]==0x9e && arrAkshar[4]==0x80)
						{
							arrAkshar[4]=0xa2;Letter=0;return 0;
						}
						if(CONTAB[CH]==0x89 && arrAkshar[4]==0x87)
						{
							arrAkshar[4]=0xa3;Letter=0;return 0;
						}
						if(CONTAB[CH]==0x93 && arrAkshar[4]==0x82)
						{
							arrAkshar[4]=0x6f;Letter=0;return 0;
						}
						if(CONTAB[CH]==0x87 && arrAkshar[4]==0x87)
						{
							arrAkshar[4]=0x15;Letter=0;return 0;
						}
						// Once right-side signs exist, or for input 'M', the link cannot form a
						// cluster, so 0xf8 is added and the akshar closes.
						if( nRMCount>=1|| CH=='M')/*if some arkaar modakdo on it*/
						{   arrAkshar[5+nRMCount]=0xf8;
							GujFormAkshar();
							Init();
							return nAksharwidth;
						}

						// Turns the current letter into a half letter; a third half letter closes
						// the akshar.
						Letter=HALF(arrAkshar[4]);
						arrAkshar[4]=0;
						nLastLetter=1;
						arrAkshar[1+nHLCount]=Letter;
						nHLCount++;
						if (nHLCount>2)
                		{ GujFormAkshar();
	                      Init();
		                    return nAksharwidth;
	                   }
						Letter=CONTAB[CH];//16 to 59  positions
						break;
					}
					// Any other character after a link is treated as a dangling link: 0xf8 is
					// appended and the akshar closes.
					Letter=0xf8;//treat as matra and insert modakdo
					arrAkshar[5+nRMCount]=Letter;
					nRMCount++;
					GujFormAkshar();
					Init();
					return nAksharwidth;
				}
		}
		LastChar=CH;

		nLetterClass=CLASS[Letter];
		// Once a full letter or later sign has been taken, a letter of class 4 or lower starts the
		// next akshar.
		if((nLastLetter>=4)&&(nLetterClass<=4)) /* full + fl*/ 
		{ 
			GujFormAkshar();
			Init();
			return nAksharwidth;
		}
		switch(nLetterClass)
		{
			// Unlinked half letters fill downward from slot 3, and the third one closes the
			// akshar.
			case 1:arrAkshar[3-nHLCount]=Letter;
					nHLCount++;
					if ((nHLCount>2))
					{ GujFormAkshar();
                      Init();
                    	return nAksharwidth;
					}
					break;

            	       case 4://letter
                		   	switch(Letter)
                       		{ case 2:arrAkshar[4]=0xa5;arrAkshar[5]=0xfe;
                                 nRMCount=1;nLetterClass=5;break;
                              case 4:arrAkshar[4]=0xa5;arrAkshar[5]=0xec;
                                 nRMCount=1;nLetterClass=5;break;
                              case 5:arrAkshar[4]=0xa5;arrAkshar[5]=AAMATRA;
                                 nRMCount=1;nLetterClass=5;break;
                              case 6:arrAkshar[4]=0xa5;arrAkshar[5]=EMATRA;
                                 nRMCount=1;nLetterClass=5;break;
                              case 7:arrAkshar[4]=0xa5;arrAkshar[5]=ARDHCHANDRA;
                                 nRMCount=1;nLetterClass=5;break;
                              case 8:arrAkshar[4]=0xa5;arrAkshar[5]=AAMATRA;
                                 arrAkshar[6]=EMATRA;nRMCount=2;nLetterClass=5;break;
                              case 10:arrAkshar[4]=0xa5;arrAkshar[5]=AAMATRA;
                                 arrAkshar[6]=0xec;nRMCount=2;nLetterClass=5;break;
                              case 11:arrAkshar[4]=0xa5;arrAkshar[5]=AAMATRA;
                                 arrAkshar[6]=ARDHCHANDRA;nRMCount=2;nLetterClass=5;break;
                              case 30:arrAkshar[4]=0xa5;arrAkshar[5]=AAMATRA;
                                 arrAkshar[6]=0xfe;nRMCount=2;nLetterClass=5;break;
                              default:arrAkshar[4]=Letter;
                           }
                        break;
                        case 5://rms
                        	// A sign with no consonant gets placeholder 0xe2.
                        	if(arrAkshar[4]==0)/*Modakdo po matra*/
                            	arrAkshar[4]=0xe2;//henceforth treat as consonant
                            // The new sign overwrites the rafar slot; the rafar is put back after
                            // it below, so it stays last.
                            if(IsRafarPresent)
                            	nRMCount--;
							switch(Letter)
							{
								// These write AAMATRA plus a second sign and use two slots.
								case 3: case 12: case 27: case 29: arrAkshar[5+nRMCount]=AAMATRA;
									if(nRMCount>3)
							   			{ GujFormAkshar();
							   			Init();
							   			return nAksharwidth;
							   			}
									switch(Letter)
										{case 3:arrAkshar[5+nRMCount+1]=0xfe;break;
                            			case 12:arrAkshar[5+nRMCount+1]=EMATRA;break;
                            			case 27:arrAkshar[5+nRMCount+1]=ARDHCHANDRA;break;
                            			case 29:arrAkshar[5+nRMCount+1]=0xec;break;
                        				}
									nRMCount+=2;
									break;
							// A nukta changes the previous sign (0xef to 0x17, 0xf5 to 0xa4). As
							// the first sign it is only stored, and the method returns before the
							// flags below are set.
							case NUKTA: if (nRMCount>0)
                            				 switch(arrAkshar[5+nRMCount-1])
                           					 {   case 0xef:/*Haa*/
											arrAkshar[5+nRMCount-1]=0x17/*HHAA*/;
														Letter=0x17;
												  		break;
                            				case 0xf5:/*Ardhachandra-K*/
													if(arrAkshar[4]==0)
													{   arrAkshar[4]=0xa4;
														arrAkshar[5+nRMCount-1]=0;
													}
													else arrAkshar[5+nRMCount-1]=0xa4;
													nLetterClass=4;Letter=0xa4;
													break;
                        					 }
                            				else { arrAkshar[5+nRMCount]=Letter;
                            						nRMCount++;
                            			if(nRMCount>4)
                                		{ GujFormAkshar();
                                			Init();
                                			return nAksharwidth;	
                            			}
											return 0;
										}
                            			break;
                            	// A fifth right-side sign reaches slot 9 and closes the akshar.
                            	default: arrAkshar[5+nRMCount]=Letter;
                            			nRMCount++;
                            			if(nRMCount>4)
                                		{ GujFormAkshar();
                                			Init();
                                			return nAksharwidth;
                            			}
							}
                            // Example: slot 5 RAFAR, then EMATRA: the count goes 1→0, slot 5
                            // becomes EMATRA and slot 6 RAFAR, and ChooseOPMatra merges them into
                            // 0xda.
                            if(Letter!=ANUSWAR)
                            {	if(IsRafarPresent)/* AFTER A RAMATRA*/
									{ arrAkshar[5+nRMCount]=RAFAR;
                            			nRMCount++;
										nLastMatra=arrAkshar[5+nRMCount-2];
										Letter=RAFAR;
                            		}
							}
							else if(IsRafarPresent)
									{	arrAkshar[5+nRMCount-1]=RAFAR;
                            			arrAkshar[5+nRMCount]=ANUSWAR;
                            			nRMCount++;
                            		}
                                   
                            switch(Letter)
                            {  
								case RAMATRA:IsRAPresent=true;break;
								case NUKTA:IsNuktaPresent=true;break;
								case EEMATRA:IsDirghaPresent=true;break;
								case ANUSWAR:IsAnuswarPresent=true;break;
								case ARDHCHANDRA:IsArdhaPresent=true;break;
								case RAFAR:IsRafarPresent=true;break;
									
								case UMATRA:case OOMATRA:IsOPPresent=true;
							}
							nLastMatra=ChooseOPMatra(Letter);
							break;
			// Class 9 is the left sign; it also supplies the placeholder consonant when none
			// exists.
			case 9: arrAkshar[0]=Letter;
                    	     if(arrAkshar[4]==0) arrAkshar[4]=0xe2;//henceforth treat as consonant
                    	     break;
		}
		nLastLetter=nLetterClass;
		return 0;
	}

	/**
	 * Reads the resource in full and parses seven tables in a fixed order. Each table has a
	 * two-byte big-endian length followed by two-byte big-endian entries. Because the tables are
	 * static, each construction replaces them for every instance.
	 */
	public LangComposeGuj()
	{ 
		IsOver=false;nReadPtr=0;
		// Load the File 
		try (DataInputStream data = 
				new DataInputStream(getClass().getResourceAsStream("/data/gujctable.dat")))
		{
			//readAllBytes puts the whole content of the file in b
			byte b[]   = data.readAllBytes();
			//common index variable
			int j=0;
			//to read 2 bytes at a time
			int c1,c2;int arrSize;
			//Read FILE 1
			c1 = (0x00ff & b[j++]);//POINTER1
			c2 = (0x00ff & b[j++]);
			// Length prefix: e.g. bytes 0x01 0x02 give 1*256+2 = 258 entries.
			arrSize = c1*256+c2;
			POINTER1 = new int[arrSize];
			for(int i=0; i<arrSize;i++)
			{
				c1 = 0xff & b[j++];
				c2 = 0xff & b[j++];
				POINTER1[i]= c1*256+c2;
			}
			//Read FILE 2
			c1 = (0x00ff & b[j++]);
			c2 = (0x00ff & b[j++]);
			arrSize = c1*256+c2;
			arrFULL = new char[arrSize];
			for(int i=0; i<arrSize;i++)
			{
				c1 = 0xff & b[j++];
				c2 = 0xff & b[j++];
				arrFULL[i]= (char)(c1*256+c2);
			}
			//Read FILE 3
			c1 = (0x00ff & b[j++]);
			c2 = (0x00ff & b[j++]);
			arrSize = c1*256+c2;
			arrJodAkshar = new char[arrSize];
			for(int i=0; i<arrSize;i++)
			{
				c1 = 0xff & b[j++];
				c2 = 0xff & b[j++];
				arrJodAkshar[i]= (char)(c1*256+c2);
			}
			//Read FILE 4
			c1 = (0x00ff & b[j++]);
			c2 = (0x00ff & b[j++]);
			arrSize = c1*256+c2;
			OUTPUTCODE = new char[arrSize];
			for(int i=0; i<arrSize;i++)
			{
				c1 = 0xff & b[j++];
				c2 = 0xff & b[j++];
				OUTPUTCODE[i]= (char)(c1*256+c2);
			}
			//Read FILE 5
			c1 = (0x00ff & b[j++]);
			c2 = (0x00ff & b[j++]);
			arrSize = c1*256+c2;
			CONTAB = new char[arrSize];
			for(int i=0; i<arrSize;i++)
			{
				c1 = 0xff & b[j++];
				c2 = 0xff & b[j++];
				CONTAB[i]= (char)(c1*256+c2);
			}
			//Read FILE 6
			c1 = (0x00ff & b[j++]);
			c2 = (0x00ff & b[j++]);
			arrSize = c1*256+c2;
			CLASS = new char[arrSize];
			for(int i=0; i<arrSize;i++)
			{
				c1 = 0xff & b[j++];
				c2 = 0xff & b[j++];
				CLASS[i]= (char)(c1*256+c2);
			}
			//Read FILE 7
			c1 = (0x00ff & b[j++]);
			c2 = (0x00ff & b[j++]);
			arrSize = c1*256+c2;
			CLASSOF = new char[arrSize];
			for(int i=0; i<arrSize;i++)
			{
				c1 = 0xff & b[j++];
				c2 = 0xff & b[j++];
				CLASSOF[i]= (char)(c1*256+c2);
			}
		}
        catch (Exception e) { System.out.println("LangComposeDev Data Loading" + e.toString());}
	}
}
