package com.galneno.indiUtil.IndiCommon.fontengine;

import java.io.DataInputStream;

public class LangComposeDev extends LangCompose
{



	private static final byte LM  = 0;
	private static final byte HL0 = 1;
	private static final byte HL1 = 2;
	private static final byte HL2 = 3;
	private static final byte FL  = 4;
	private static final byte RM0 = 5;
	private static final byte RM1 = 6;
	private static final byte RM2 = 7;
	private static final byte RM3 = 8;
	private static final char JUNK  = 0x00FF;
	private static final char EMATRA   = 0xEB;
	private static final char OMATRA   = 0xED;
	private static final char AAMATRA   = 0xE6;
	private static final char IMATRA   = 0xE7;
	private static final char EEMATRA  = 0xE8;
	private static final char UMATRA   = 0xE9;
	private static final char OOMATRA  = 0xEA;
	private static final char ANUSWAR  = 0xF9;
	private static final char RAFAR    = 0xFA;
	private static final char ARDHCHANDRA  = 0xF4;
	private static final char CHANDRABINDI = 0xF5;

	private static final char RAMATRA    = 0xF3;
	private static final char RUMATRA    = 0xEF;
	private static final char RAU        = 0x50;
	private static final char RAOO       = 0x51;
	private static final char HARU       = 0x52;
	private static final char DARU       = 0x4B;


	private static final char NUKTA = 0x1C;


	private static final byte LEFTMATRA    = 0;
	private static final byte TOPMATRA     = 1;
	private static final byte BOTTOMMATRA  = 2;
	private static final byte SIDEMATRA    = 3;
	private static final byte TOPTOPMATRA       = 4;
	private static final byte LINK         =127;

	private  int nDirgaPos;
	private  int nArdhaPos;
	private  int nRafarPos;
	private  int nAnuswarPos;
	private  int nUmatraPos;
	private  int nOOMatraPos;
	int nRamatraPos;

	boolean LastLinkFlag;
	boolean HalfFlag;
	int nHLCount;
	int nRMCount;
	int nOutIndex;
	char LastChar;


	private  static int [] arrnPointer;
	private  static char [] arrchFull;
	private  static char [] arrchJoAxer;
	public  static char []Contab;


	// Loads the four big-endian 16-bit tables (each prefixed by its length) from devctable.dat
	LangComposeDev()
	{
		IsOver = false;
		nReadPtr =0;
		try (DataInputStream data = new DataInputStream (this.getClass().getResourceAsStream("/data/devctable.dat")))
		{


			byte[] b = data.readAllBytes();
			 int j=0, c1,c2;

			 c1 = b[j]& 0xFF;  c2= b[j+1] &0xff;
			 int arrSize= (c1*256)+c2;
			 j+=2;
			 Contab= new char[arrSize];

			 for (int i=0; i<arrSize; i++)
			 {
				 c1 = 0xFF & b[j]; c2= 0xFF & b[j+1];
				 Contab[i]= (char) ((c1*256)+c2);
				 j+=2;
			 }
			 c1 = b[j] & 0xFF; c2= b[j+1] & 0xFF;
			 arrSize= (c1*256)+c2;
			 j+=2;
			 arrnPointer= new int[arrSize];
			 for (int i=0; i<arrSize; i++)
			 {
				 c1 = 0xFF & b[j]; c2= 0xFF & b[j+1];
				 arrnPointer[i]= (c1*256)+c2;
				 j+=2;
			 }
			 c1 = b[j] & 0xFF; c2= b[j+1] & 0xFF;
			 arrSize= (c1*256)+c2;
			 j+=2;
			 arrchFull= new char[arrSize];
			 for (int i=0; i<arrSize; i++)
			 {
				 c1 = 0xFF & b[j]; c2= 0xFF & b[j+1];
				 arrchFull[i]= (char)(c1*256+c2);
				 j+=2;
			 }
			 c1 = b[j]& 0xFF; c2= b[j+1] & 0xFF;
			 arrSize= (c1*256)+c2;
			 j+=2;
			 arrchJoAxer= new char[arrSize];
			 for (int i=0; i<arrSize; i++)
			 {
				 c1 = 0xFF & b[j]; c2= 0xFF & b[j+1];

				 arrchJoAxer[i]= (char) ((c1*256)+c2);
				 j+=2;
			 }
		}
		catch (Exception e)
		{ System.out.println("LangComposeDev Data Loading"+e.toString());}
	}

		/*--------------------------------------------------------------------------------------------*
		 * HALF:  Returns the half form of the given full letter.                                     *
		 *--------------------------------------------------------------------------------------------*/
	private final char HALF(char CC)
		{
			switch (CC)
			{
				case 0x23  : return 0x24;      // H4
				case 0x40  : return 0xDB;      // H7
				case 0x71  : return 0xDA;
				case 0x77  : return 0x78;      // H3
				case 0x79  : return 0x79;      // H3
				case 0x7a  : return 0x7a;      // H3
				case 0x7e  : return 0x7f;      // H5
				case 0x84  : return 0x84;      // H4
				case 0x86  : return 0x86;      // H6
				case 0x8a  : return 0x8a;      // H11
				case 0x8b  : return 0x8b;      // H12
				case 0x8c  : return 0x8c;
				case 0x8d  : return 0x8d;      // H12e
				case 0x91  : return 0x91;      // H4
				case 0x9d  : return 0xDD;
				case 0xad  : return 0xBD;      // H11
				case 0xae  : return 0xBE;      // H2
				case 0xb0  : return 0xE4;
				case 0xb1  : return 0xe5;      // H5
				case 0xb2  : return 0xe5;      // H5
				case 0xb3  : return 0xBF;      // H7
				default     : return (char)(CC+0x40);
			}
		}

		/*--------------------------------------------------------------------------------------------*
		 * FullLetter:  Returns the full single character against the input half-character.           *
		 *--------------------------------------------------------------------------------------------*/
	private final char FullLetter(char CC)
		{
			switch (CC)
			{
				case 0x24  : return 0x23;    // H4
				case 0x78  : return 0x77;    //  H3
				case 0x79  : return 0x79;    //  H3
				case 0x7a  : return 0x7a;    //  H3
				case 0x7f  : return 0x7e;    //  H5
				case 0x84  : return 0x84;    //  H4
				case 0x86  : return 0x86;    //  H6
				case 0x8a  : return 0x8a;    //  H11
				case 0x8b  : return 0x8b;    //  H12
				case 0x8c  : return 0x8c;
				case 0x8d  : return 0x8d;    //  H12e
				case 0x91  : return 0x91;    //  H4
				case 0xBD  : return 0xAD;
				case 0xBE  : return 0xAE;
				case 0xBF  : return 0xB3;
				case 0xE4  : return 0xB0;
				case 0xE5  : return 0x9D;
				default     :return (char)(CC-0x40);
			}
		}

		/*--------------------------------------------------------------------------------------------*
		 * INDEX1:  Returns the index into arrnPointer for the given half letter.                     *
		 *--------------------------------------------------------------------------------------------*/
	private final int INDEX1(char Letter)
	{

		if (Letter >= 0xC0 && Letter <= 0xE3)
		{return Letter-0xC0;}
		else
		{
			switch (Letter)
			{
				case 0x3F  : return 38;      // OFFSET of characters starting with '?'
				case 0x78  : return  38;     //  H3
				case 0x79  : return  38;     //  H3
				case 0x7a  : return  38;     //  H3
				case 0x7f  : return  38;     //  H5
				case 0x84  : return Letter -0x80;      //  H4
   				case 0x86  : return Letter -0x80;      //  H3
				case 0x8a  : return Letter -0x80;      //  H3
				case 0x8b  : return Letter -0x80;
				case 0x8c  : return Letter -0x80;      //  H3
				case 0x8d  : return Letter -0x80;      //  H3
				case 0x91  : return Letter -0x80;

				case 0xbd  : return  38;     // H11
				case 0xbe  : return  38;
				case 0xbf  : return 37;      // H7
				case 0xe4  : return  38;
				case 0xe5  : return  36;

				default     : return 0;
			}
		}
	}



		/*--------------------------------------------------------------------------------------------*
		 * FormJodakshar:  Forms a jodakshar from a pair of two full-letter characters. The two       *
		 * characters are at indices 3 (ie. arrAkshar[3]) and 4 (ie. arrAkshar[4]).                   *
		 *--------------------------------------------------------------------------------------------*/
	private final void FormJodakshar()
		{
			while (arrAkshar[3]==0)
			{
				arrAkshar[3] = arrAkshar[2];
				arrAkshar[2] = arrAkshar[1];
				arrAkshar[1] = 0;
			}

			boolean IsDone=false;

			if (HalfFlag==true)
			{
				return;
			}

			int nIndex = this.INDEX1(arrAkshar[3]);
			int nPos = arrnPointer[nIndex];
			int nLastPos = nPos + arrchFull[nPos];

			if (nPos == nLastPos)
			{
				return;
			}

			while ((nPos != nLastPos) && (IsDone == false))
			{
				nPos++;
				if (arrchFull[nPos] == arrAkshar[4])
				{
					IsDone = true;
					arrAkshar[4] = arrchJoAxer[nPos];
					arrAkshar[3] = 0;
				}
			}
		}

		/*--------------------------------------------------------------------------------------------
		 * Exceptions:  Handles the exception cases listed in the Devnagri Character-Set.	         *
		 *--------------------------------------------------------------------------------------------
		 */
	private final void Exceptions()
		{
			if ((arrAkshar[5] == RUMATRA) && (arrAkshar[4] == 160))
			{
				arrAkshar[5] = 0;
				arrAkshar[4] = HARU;
			}


			if (arrAkshar[4] == '\u009A')     //q
			{
				if (arrAkshar[5] == UMATRA)
				{
					arrAkshar[5] = 0;
					arrAkshar[4] = RAU;
				}

				if (arrAkshar[5] == OOMATRA)
				{
					arrAkshar[5] = 0;
					arrAkshar[4] = RAOO;
				}
			}


			if (nArdhaPos != -1 && nAnuswarPos!= -1)
			{
				arrAkshar[5+nArdhaPos] = 0;
				arrAkshar[5+nAnuswarPos] = CHANDRABINDI;
			}
		}

		/*--------------------------------------------------------------------------------------------
		 * ChooseRaswa                                                                               *
		 *--------------------------------------------------------------------------------------------*/
	private final void ChooseRaswa()
		{
			int nWidth3 = Columns[209] - IncrPoint[209] - 1;
			int nWidth2 = Columns[208] - IncrPoint[208] - 1;
			int nUpperPoint = IncrPoint[arrAkshar[4] - 32] - (IncrPoint[198]/2);

			if (nUpperPoint >= nWidth3)
				arrAkshar[0] = 241;

			if (nUpperPoint >= nWidth2 && nUpperPoint < nWidth3)
				arrAkshar[0] = 240;


		}

		/*--------------------------------------------------------------------------------------------
		 * ChooseDirga                                                                              *
		 *--------------------------------------------------------------------------------------------*/
	private final void ChooseDirga()
		{
			switch (arrAkshar[4])
			{
				case 0x3C  :
				case 0x77  :
				case 0x80  :
				case 0x95  :
				case 0xAD  : arrAkshar[5 + nDirgaPos] = 0xF2;
							 break;
				default    : break;
			}

			nDirgaPos = -1;
		}

		/*--------------------------------------------------------------------------------------------
		 * ChooseRaMatra                                                                             *
		 *--------------------------------------------------------------------------------------------
		 */
	private final void ChooseRaMatra()
		{
			if (arrAkshar[4] >= '\u008a' && arrAkshar[4] <= '\u008d')
   			  { arrAkshar[5+nRamatraPos] = 0xFD;
			    return;
			  }

			switch (arrAkshar[4])
			  {
				case '\u0068'                 :
				case '\u0069'                 :
				case  '\u0086'                 :
				case  '\u009b'                 :
				case  '\u00a1'					:
							  arrAkshar[5+nRamatraPos] = 0xFD;
							  break;

				case '\u0081'   :
					case '\u0088'     :
					case '\u008f'     :
					case '\u0091'     :
					case '\u0094'     :
					case '\u009d'     :
					case '\u009f'     :
					case '\u00a0'     :
						switch (arrAkshar[4])
						   {
							   case '\u0081'  : arrAkshar[4] = 0x59;
												break;
							   case '\u0088'     :arrAkshar[4] = '\\';
												 break;
							   case '\u008f'     :arrAkshar[4] = 0xb0;
												 break;
 							   case '\u0091'     :arrAkshar[4] = 0x76;
												 break;
							   case '\u0094'     :arrAkshar[4] = 0xCD;
												 break;
							   case '\u009d'     :arrAkshar[4] = 0xb1;
												 break;
 							   case '\u009f'     :arrAkshar[4] = '^';
												 break;

							   case '\u00a0'     :arrAkshar[4] = 'S';
												 break;
						   }
										 arrAkshar[5+nRamatraPos] = 0  ;
										 nRamatraPos = -1;
										 break;
				default  : break;
			 }
		}

		/*--------------------------------------------------------------------------------------------
		 * ChooseRafar                                                              *
		 *--------------------------------------------------------------------------------------------
		 */
	private final void ChooseRafar()
		{
			if (nAnuswarPos!= -1)
			{
				arrAkshar[5+nAnuswarPos] = 0;
				arrAkshar[5+nRafarPos] = 251;
				nAnuswarPos = -1;
				nRafarPos = -1;
			}
		}

		/*--------------------------------------------------------------------------------------------
		 * ChooseCompoundMatra                                                                        *
		 *--------------------------------------------------------------------------------------------
		 */

	private final void ChooseCompoundMatra()
		{
			int nRafanu = -1;
			int nMat    = -1;
			int nMatra  = 0;

			for (int I = 0; I <= 4; I++)
			{
				switch (arrAkshar[5+I])
				{
					case EEMATRA :
					case EMATRA :
					case 236 :
							nMat   = I;
							nMatra = arrAkshar[5+I];
							break;
					case 251 :
							nRafanu = I;
							break;
					default        :
							break;
				}
			}

			if (nMat != -1)
			{
				switch (nMatra)
				{
					case EEMATRA   :
							if (nRafarPos != - 1)
							{
								arrAkshar[5+nMat] = 0x6a;
								arrAkshar[5+nRafarPos] = 0;
							}

							if (nAnuswarPos != -1)
							{
								arrAkshar[5+nMat] = 0x6b;
								arrAkshar[5+nAnuswarPos] = 0;
							}

							if (nRafanu != -1)
							{
								arrAkshar[5+nMat] = 0xCB;
								arrAkshar[5+nRafanu] = 0;
							}

							break;

					case EMATRA    :

							if (nRafarPos != - 1)
							{
								arrAkshar[5+nMat] = 0x60;
								arrAkshar[5+nRafarPos] = 0;
							}

							if (nAnuswarPos != -1)
							{
								arrAkshar[5+nMat] = 0x62;
								arrAkshar[5+nAnuswarPos] = 0;
							}

							if (nRafanu != -1)
							{
								arrAkshar[5+nMat] = 0x5F;
								arrAkshar[5+nRafanu] = 0;
							}

							break;

					case 236    :

							if (nRafarPos != - 1)
							{
								arrAkshar[5+nMat] = 0xC6;
								arrAkshar[5+nRafarPos] = 0;
							}

							if (nAnuswarPos != -1)
							{
								arrAkshar[5+nMat] = 0xC4;
								arrAkshar[5+nAnuswarPos] = 0;
							}

							if (nRafanu != -1)
							{
								arrAkshar[5+nMat] = 0xCA;
								arrAkshar[5+nRafanu] = 0;
							}

							break;

					default                :
							break;
				}

			}

			if (nAnuswarPos != -1 && arrAkshar[0] == 240)
			{
				arrAkshar[0] = 204;
				arrAkshar[5+nAnuswarPos] = 0;
			}

		}



	private final int ChangeOO(char CH)
	{
		switch (CH)
		{
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 83:
			case 97:
			case 117:
			case 118:
			case 121:
			case 122:
			case 145:
			case 160:
			case 184:
			case 185:
			case 186:
			case 187:
				return 1;

			default:
				return 0;
		}

	}


	/*--------------------------------------------------------------------------------------------
	 * ChooseUMatra                                                                          *
	 *--------------------------------------------------------------------------------------------
	 */
	private final void ChooseUMatra()
	{
		switch (arrAkshar[4])
		{
			case '\u0068':
			case '\u0086':
			case '\u0069':
			case '\u0084':
			case '\u008a':
			case '\u008b':
			case '\u008c':
			case '\u008d':
			case '\u00a1':


					if (nRamatraPos != -1)
					{
						arrAkshar[5+nRamatraPos] = OMATRA;
						arrAkshar[5+nUmatraPos] = 0;
					}

					break;
		}

		if (ChangeOO( arrAkshar[4]) == 1)
		arrAkshar[5+nUmatraPos] = 0xF6;

	}

	/*--------------------------------------------------------------------------------------------
	 * ChooseOoMatra                                                                          *
	 *--------------------------------------------------------------------------------------------
	 */
	private final void ChooseOoMatra()
	{
		switch (arrAkshar[4])
		{
			case '\u0068':
			case '\u0069':
			case '\u0084':
			case '\u0086':
			case '\u008a':
			case '\u008b':
			case '\u008c':
			case '\u008d':
			case '\u00a1':
					if (nRamatraPos != -1)
					{

						arrAkshar[5+nRamatraPos] = 0xEE;
						arrAkshar[5+nOOMatraPos] = 0;
					}
					break;

		}

		if (ChangeOO( arrAkshar[4]) == 1)
		{
		arrAkshar[5+nOOMatraPos] = 0xF7;
		}

	}

	/*--------------------------------------------------------------------------------------------
	 * IL_InsertLetter                                                         *
	 *--------------------------------------------------------------------------------------------
	 */
	private final void IL_InsertLetter(char CH)
		{
			m_LineBufferAttr[nOutIndex].CharOffset =  CH;
			nAksharwidth = nAksharwidth + IncrPoint[CH-' '];



			switch (CH)
				{
					case 233                       :
					case 234                       :
							m_LineBufferAttr[nOutIndex].BtmModNEndOfChar   = 2;
							break;

					case 237                       :
					case 238                       :
							m_LineBufferAttr[nOutIndex].BtmModNEndOfChar   = 2;
							break;

					case 239                       :
							m_LineBufferAttr[nOutIndex].BtmModNEndOfChar   = 2;
							break;

					case 253                       :
					case 254                       :
					case 246                       :
					case 247                       :
							m_LineBufferAttr[nOutIndex].BtmModNEndOfChar   = 2;
							break;

					default                           :
							m_LineBufferAttr[nOutIndex].BtmModNEndOfChar   = 0;
							break;

				}
			nOutIndex++;
		}





		/*--------------------------------------------------------------------------------------------*
		 * DevInsertAkshar  :  "mangle" arrAkshar back into original characters in the TTF file.      *
		 *--------------------------------------------------------------------------------------------*/
	private final void DevInsertAkshar()
		{
			nOutIndex = 0;
			boolean PhantomFlag = false;
			switch (arrAkshar[4])
				{
					case '\u0026':
					case '\u003c' :
					case '\u00ad' :
					case '\u0080' :
					case '\u0095' :
					case '\u00DF' :            // H2
					case '\u0050'                : // RAU
					case '\u0051'                : // RAOO
					case '\u00AA'                : // H1
					case '\u00AF'                : // H1
					case '\u0077'				: // w
							PhantomFlag = true;
							break;
					default                      : break;
				}

			for (int I = 0; I <= 9; I++)
				{
					if ((arrAkshar[I] != 0))
					{

						switch (arrAkshar[I])
							{
								case '\n' :
								case '\u000b':
								case '\u00B5' :
								case '\u00E8' :
								case '\u00CB' :
					                case '\u00E6' :
					                case '\u00F2' :

					if (PhantomFlag == true)
					{    this.IL_InsertLetter('Z');
					}	PhantomFlag = false;
					break;

					default:
				}

			switch (I)
				{
				case 1:     // Half 1
				case 2:     // Half 2
				case 3:

					switch (arrAkshar[I])
					  {
					   	case '\u0084'  :
			 			case '\u0086'  :          // H4
						case '\u008A'  :          // H4
						case '\u008b'  :          // H3
						case '\u008c'  :          // H3
						case '\u008d'  :          // H3
						case '\u0091'  :             // H3
							this.IL_InsertLetter(arrAkshar[I]);
							IL_InsertLetter((char)(248));

						 	continue;

					   		default :
 									   		break;

					  }


					switch (I)
						{
							case 1  :              // Half 1
							case 2  :              // Half 2

								if (((arrAkshar[4] != JUNK) && (arrAkshar[4] > '?')) ||
								    (arrAkshar[I+1] != 0))
								  {
									 this.IL_InsertLetter((arrAkshar[I]));
								  }
								else
								{
									this.IL_InsertLetter(FullLetter(arrAkshar[I]));
									this.IL_InsertLetter((char)(248));
								}


								break;
							case 3  :
								if  (((arrAkshar[4] != JUNK) && (arrAkshar[4] > '?') && (arrAkshar[4] != '\u0042')) )
								  {
									this.IL_InsertLetter((arrAkshar[I]));
								}
								else
								{
									this.IL_InsertLetter(FullLetter(arrAkshar[I]));
									this.IL_InsertLetter((char)(248));
								}

								break;
							default :
								break;
						}

					break;

				default:

					IL_InsertLetter(arrAkshar[I]);

				}
			}
		}

			/*
			** Insert a "Z" after the phantom base letter as a dummy end of akshar.
			*/
			if (PhantomFlag == true)
			{   this.IL_InsertLetter('Z');       /* passing special 'Z' char for the dummy IB */
			}

		if (nOutIndex >  0)
			m_LineBufferAttr[nOutIndex-1].BtmModNEndOfChar = m_LineBufferAttr[nOutIndex-1].BtmModNEndOfChar|1;
		}


		/*--------------------------------------------------------------------------------------------
		 * DevFormAkshar                                                                             *
		 *--------------------------------------------------------------------------------------------
		 */
	private final void DevFormAkshar()
		{
			if (arrAkshar[1] != 0)
			{
				FormJodakshar();
			}

			this.Exceptions();

			if (nDirgaPos != -1)
			{
				ChooseDirga();
			}

			if (nRamatraPos != -1)
			{
				ChooseRaMatra();
			}

			if (nRafarPos != -1)
			{
				ChooseRafar();
			}

			if (arrAkshar[0] != 0)
			{
				ChooseRaswa();
			}

			ChooseCompoundMatra();

			if (nUmatraPos != -1)
			{
				ChooseUMatra();
			}

			if (nOOMatraPos != -1)
			{
				ChooseOoMatra();
			}

			 nAksharwidth = 0;

			DevInsertAkshar();
		}





	/*--------------------------------------------------------------------------------------------
	 * Init:  Resets the state of the akshar being composed.    *
	 *--------------------------------------------------------------------------------------------
	 */


	@Override
	public final void Init()
		{
					nRMCount = 0;
					nHLCount = 0;
					nDirgaPos  = -1;
					nRafarPos  = -1;
					HalfFlag   = false;
					nAnuswarPos= -1;
					nArdhaPos  = -1;
					nRamatraPos= -1;
					nUmatraPos = -1;
					nOOMatraPos= -1;
					LastLinkFlag = false;
					LastChar  = JUNK;
				for(int I = 0; I <= 9; I++)
					{
						arrAkshar[I] = 0;
					}
		}

	/*--------------------------------------------------------------------------------------------*
	 * Function GetAkshar                                                                         *
	 *--------------------------------------------------------------------------------------------*
	 */


	@Override
	public final int GetAkshar()
		{
			if (arrAkshar[4] == '\u0042')
			{
				DevFormAkshar();
				Init();
				return nAksharwidth;
			}

			if ((   ( (LastChar >= '\u003D') && (LastChar <= '\u004C') ) &&
				    ( (CH >= '\u003D') && (CH <= '\u004C') )
				) ||
				(
					( (LastChar >= '\u0001') && (LastChar <= '\u0003') ) &&
					( (CH >= '\u003c') && (CH <= '\u004D') || (CH >= '\u0001') && (CH <= '\u0003'))
				) ||
				(	(LastChar == '\u003c') && (CH == '\u003c')	)
			   )
			{
				DevFormAkshar();
				Init();
				return nAksharwidth;
			}

			if ((CH == '\u004D') && (LastLinkFlag == false))
			{
				LastLinkFlag = true;
				LastChar = '\u004D';
				return 0;
			}

			Letter = Contab[CH];


			if (LastLinkFlag == true)
				{
					LastLinkFlag =  false;

					switch  (CH)
					  {
					   case '\u007d'            :
							Letter = 248;
							break;
					   case '\u007E'            :

							HalfFlag = true;

							Letter = HALF(arrAkshar[4]);

							if (Letter==0xe5)
								Letter=0xDD;

							arrAkshar[4] = 0;
							arrAkshar[1+nHLCount] = Letter;
							nHLCount++;

							Letter = JUNK;
							if (nHLCount > 2)
							   {
								DevFormAkshar();
								Init();
								return nAksharwidth;
							   }

							break;

					   default                   :
							if(arrAkshar[4] == 0x0000)
							{
								arrAkshar[4] = '\u0042';
								arrAkshar[5 + nRMCount] = 248;
								DevFormAkshar();
								Init();
								return nAksharwidth;
							}



							if (CH == 0)
							{
								arrAkshar[1+ nHLCount] = HALF(arrAkshar[4]);
								arrAkshar[4] = 0;
								nHLCount++;
								DevFormAkshar();
								Init();
								return nAksharwidth;

							}
							else if (arrAkshar[4] == '\u009A')
								 {
									 arrAkshar[4] = 0;
									 arrAkshar[8] = RAFAR;
									 nRafarPos = 3;
									 break;
								 }
				   			switch (CH)
				   			{
							 case '\u0024'                 :
						 		if  (arrAkshar[4] == '\u008f')
						 			{arrAkshar[4] = '\u00b3';
						 			LastChar = CH;
						 			return 0;
						 			}

								arrAkshar[1+nHLCount] = HALF(arrAkshar[4]);
								arrAkshar[4] = 0;
								nHLCount++;
								if (nHLCount > 2)
								 {
									DevFormAkshar();
									Init();
									return nAksharwidth;
								 }

								break;

							case '\u0030'                 :
								if  (arrAkshar[4] == '\u008F')
						 			{arrAkshar[4] = '\u00b0';
						 			LastChar = CH;
						 			return 0;
						 			}
						 		else if  (arrAkshar[4] == '\u009D')
						 			{arrAkshar[4] = '\u00b1';
						 			LastChar = CH;
						 			return 0;
						 			}
								Letter = RAMATRA;
								break;
							case '\u0037'                 :
								if  (arrAkshar[4] == '\u0080')
						 			{arrAkshar[4] = '\u00a2';
						 			LastChar = CH;
						 			return 0;
						 			}

								arrAkshar[1+nHLCount] = HALF(arrAkshar[4]);
								arrAkshar[4] = 0;
								nHLCount++;
								if (nHLCount > 2)
								 {
									DevFormAkshar();
									Init();
									return nAksharwidth;
								 }

								break;
							default :
								if ( (nRMCount >= 1) && (arrAkshar[5] != 0x43) )
								{
									arrAkshar[5+nRMCount] = 248;
									DevFormAkshar();
									Init();
					   				return nAksharwidth;
								}

								if (  (CH >= '\u0015') && (CH < '\u003a'))
									 {
										arrAkshar[1+nHLCount] = HALF(arrAkshar[4]);
										arrAkshar[4] = 0;
										nHLCount++;
										if (nHLCount > 2)
										 {
											DevFormAkshar();
											Init();
											return nAksharwidth;
										 }

									 }
								else
									 {
										Letter = '\u00f8';
										arrAkshar[5+nRMCount] = Letter;
                                        nRMCount++;

										DevFormAkshar();
										Init();
										return nAksharwidth;
									 }
								break;
						   }
							break;
					  } // end of switch2
				}  // if LASTLINK FLAG

				if ((LastChar != '\u004D') &&
					(LastChar != '~') &&
					(LastChar != JUNK) &&
					((CH >= '\u0004') && (CH <= '\u003b') || (CH == '\u003d') ||
					 (CH >= '\u004e') && (CH <= '\u007c')|| (CH == '\u0000'))
				   )
				   {
						DevFormAkshar();
						Init();
						return(nAksharwidth);
				   }

				LastChar = CH;

				if (CH == '\u003f')
				{
					arrAkshar[0] = Letter;	// i matra goes in the left matra slot
					if (arrAkshar[4] == '\u0000')
						arrAkshar[4] = '\u0042';
				}

				if ((CH >= '\u0004') && (CH <= '\u003b') && (Letter != RAMATRA) ||
					(CH >= '\u004e') && (CH <= '\u007c') ||
					(CH == '\u0000') || (CH == '\u003d'))
				{
					switch (Letter)
						{
								case '\u0003'      :
									arrAkshar[4] = 0xA5;
									arrAkshar[5]  = '\u00e6';	// left matra
									arrAkshar[6]  = '\u007c';
									nRMCount = 2;
									break;
								case '\u0004'      :
									arrAkshar[4] = 0xAB;
									arrAkshar[5] = '\u007c';
									nRMCount = 1;
									break;
								case '\u0005'      :
									arrAkshar[4] = 0xA5;
									arrAkshar[5]  = '\u00E6';// left matra
									nRMCount = 1;
									break;
								case '\u0006'      :
									arrAkshar[4] = 0xA7;
									arrAkshar[5] = '\u00FA';
									nRMCount = 1;
									break;
								case '\u0007'      :
									arrAkshar[4] = 0xAB;
									arrAkshar[5] = '\u00F4';
									nRMCount = 1;
									break;
								case '\u0008'      :
									arrAkshar[4] = 0xA5;
									arrAkshar[5] = '\u00e6';	// left matra
									arrAkshar[6] = '\u00eb';
									nRMCount = 2;
									break;
								case '\n'      :
									arrAkshar[4] = 0xA5;
									arrAkshar[5]  = '\u00e6';	// left matra
									arrAkshar[6]  = '\u00ec';
									nRMCount = 2;
									break;
								case '\u000b'      :
									arrAkshar[4] = 0xA5;
									arrAkshar[5] = '\u00e6';	// left matra
									arrAkshar[6] = '\u00f4';
									nRMCount = 2;
									break;
								default              : arrAkshar[4] = Letter;
						 }

	     		}
			if ((CH >= '\u0001') && (CH <= '\u0003') ||
				(CH >= '\u0040') && (CH <= '\u004d') ||
				(CH == '\u003e') || (CH == 60) ||
				(Letter == RAMATRA ) || (Letter == '\u00f8')
			   )
			   {
					if (arrAkshar[4] == 0)
						arrAkshar[4] = '\u0042';
					switch (Letter)
						{
							case '\u0002'  :
									arrAkshar[5 + nRMCount ] = '\u00E6';
									if (nRMCount > 3)
									 {
										DevFormAkshar();
										Init();
										return nAksharwidth;
									}
									arrAkshar[5 + nRMCount + 1] = '\u007c';
									nRMCount += 2;
									break;
							case '\f'  :
									arrAkshar[5 + nRMCount ] = '\u00E6';
									if (nRMCount > 3)
									 {
										DevFormAkshar();
										Init();
										return nAksharwidth;
									}
									arrAkshar[5 + nRMCount + 1] = '\u00EB';
									nRMCount += 2;
									break;
							case '\u001b' :
							case '\u001d' :


									arrAkshar[5 + nRMCount ] = '\u00E6';
									if (nRMCount > 3)
									 {
										DevFormAkshar();
										Init();
										return nAksharwidth;
									}
									if (Letter==0x1B)
									{ arrAkshar[5 + nRMCount + 1] = '\u00F4';}
									else
										arrAkshar[5 + nRMCount + 1] = '\u00EC';

									nRMCount += 2;
									break;

							default :
									arrAkshar[5 + nRMCount ] = Letter;
									nRMCount++;
									if (nRMCount > 4)
									 {
										DevFormAkshar();
										Init();
										return nAksharwidth;
									}
									if (Letter == '\u00f8')
										LastChar = 0x46;
									break;
						}
							switch (Letter)
								{
								  case NUKTA :
									 if (nRMCount > 0)
									   {
										switch  (arrAkshar[5+(nRMCount-1)])
										  {
											case RUMATRA      : arrAkshar[5+(nRMCount-1)] = '\u00fe';
														  break;
											case CHANDRABINDI : arrAkshar[5+(nRMCount-1)] = '\u00a4';
														  break;
											default       :   break;
										  }
									   }

									 switch (arrAkshar[4])
									   {
										case '\u0080'     : arrAkshar[4] = '\u00ad';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										case '\u0081'     : arrAkshar[4] = '\u00ae';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										case '\u0082'     : arrAkshar[4] = '\u0023';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										case '\u0087'     : arrAkshar[4] = '\u007e';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										case '\u008c'     : arrAkshar[4] = '\u0079';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										case '\u008d'     : arrAkshar[4] = '\u007a';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										case '\u0093'     : arrAkshar[4] = '\u0070';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										case '\u0095'     : arrAkshar[4] = '\u0077';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										case '\u0099'     : arrAkshar[4] = '\u0073';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										case '\u009a'     : arrAkshar[4] = '\u0071';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										case '\u00a1'     : arrAkshar[4] = 'r';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										case '\u00b6'     : arrAkshar[4] = '\u00b7';
														nRMCount--;
														arrAkshar[5+nRMCount] = 0;
														break;
										default :
												nRMCount--;
												arrAkshar[5+nRMCount] = 0x43;
												nRMCount++;
										}
										break;
								  case  EEMATRA :
										nDirgaPos   = nRMCount-1;
										break;
								  case  UMATRA :
										nUmatraPos  = nRMCount-1;
										break;
								  case  OOMATRA :
										nOOMatraPos = nRMCount-1;
										break;
								  case  RAMATRA :
										nRamatraPos = nRMCount-1;
										break;
								  case  ARDHCHANDRA :
										nArdhaPos   = nRMCount-1;
										break;
								  case  ANUSWAR :
										nAnuswarPos = nRMCount-1;
										break;
								  case  RAFAR :
										nRafarPos   = nRMCount-1;
										break;
								  default:
										break;


								}
					}
			return 0;
		}




}
