/*
 * Turns input characters, one per GetAkshar call, into syllable clusters held in the arrAkshar
 * slots, and then into glyph codes and widths in m_LineBufferAttr, using seven lookup tables that
 * the constructor reads from /data/orictable.dat. GetAkshar maps each CH through CONTAB and
 * ORICLASS and places the result in a left, half-letter, full-letter, right-matra or ANU slot. An
 * 'M' arms a link, so the next character can push the current full letter into a half-letter slot.
 * GetAkshar returns 0 while the cluster is still open. When it detects a boundary it calls
 * OriFormAkshar, which rewrites conjuncts and matras (Exceptions1, GetJodakshar, Exceptions) and
 * emits glyphs through OriInsertAkshar; it then calls Init to clear the slots and flags these
 * methods share, and returns the summed width.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

import java.io.DataInputStream;

public class LangComposeOri extends LangCompose {

	/**
	 * Slot indices into arrAkshar, from the left slot at 0 to ANU at 11. OriInsertAkshar emits the
	 * slots in this index order. ASCI_LINK is the CONTAB value that sets nHalf when it follows a
	 * link.
	 */
	private final int LM1 = 0, HL0 = 1, HL1 = 2, HL2 = 3, FL = 4, LL0 = 5,
			LL1 = 6, RM0 = 7, RM1 = 8, RM2 = 9, RM3 = 10, ANU = 11, LINK1 = 9,
			ASCI_LINK = 0x11;
	private final int LeftMatra = 0, TopMatra = 1, BottomMatra = 2,
			SideMatra = 3, TopTopMatra = 4;
	/**
	 * Glyph codes that OriInsertAkshar inserts between real glyphs: the phantom space after class
	 * 6 and 8 glyphs, and the vattu phantom before another vattu-like glyph.
	 */
	private final char byAsciPhantomSpace = 0xFF;
	private final char byAsciVattuPhantom = 0x26;

	/**
	 * The index fields hold the right-matra slot where GetAkshar stored the matching sign, so that
	 * Exceptions can rewrite or clear that slot later.
	 */
	private int nHLCount, nRMCount, nIIndex, nChIndex, nRafarIndex, nRaIndex,
			nAIndex, nAIIndex;
	/**
	 * nOutIndex is the next output cell, nLastLetter is the slot class of the previous letter,
	 * nLastCH is the previous input character and nJodaxer1 is the result of the last
	 * FormJodakshar lookup.
	 */
	int nTempb, nOutIndex, nLastLetter, nLastCH, nJodaxer1;
	/**
	 * nHalf, set after a link, suppresses both the conjunct lookup and the vattu substitution;
	 * nLastLinkFlag marks a pending 'M'.
	 */
	boolean nDone, nRaMatraPresent, nIPresent, nChPresent, nRafarPresent,
			nAPresent, nAIPresent, nJodDone, nHalf, nLastLinkFlag;
	/**
	 * Slot class for each letter code (HL0, FL, RM0, ANU, ...), read in GetAkshar.
	 */
	private char[] ORICLASS;
	/**
	 * Output class for each letter code, which decides phantom insertion in OriInsertAkshar.
	 */
	private char[] OutClassOf;
	/**
	 * Maps an input character to its letter code.
	 */
	public char[] CONTAB;
	/**
	 * Glyph code for each letter code.
	 */
	private char[] OutPutCode;
	/**
	 * Indexed by half-letter code minus 64; gives the start of that letter's group in Full.
	 */
	private int[] Pointer1;
	/**
	 * Each group starts with its entry count, followed by the full-letter codes that combine with
	 * the half letter.
	 */
	private int[] Full;
	/**
	 * Parallel to Full: the conjunct code for the full-letter code at the same index.
	 */
	private int[] Jodaxer;

	public LangComposeOri() {
		IsOver = false;
		nReadPtr = 0;
		System.out.println("Constructor of LangCompose Ori");
		try (DataInputStream data = new DataInputStream(
					getClass()
							.getResourceAsStream("/data/orictable.dat"))) {
			// The entire file is read into memory at once, whatever available() reports.
			byte[] b = data.readAllBytes();
			// Each table is a big-endian 16-bit count followed by that many big-endian 16-bit
			// entries, read in field order; for example, the bytes 0x01 0x02 give 1*256+2 = 258
			// entries.
			int c1, c2, j, arrSize, i;
			j = 0;
			c1 = b[j] & 0xFF;
			c2 = b[j + 1] & 0xFF;
			arrSize = c1 * 256 + c2;
			j = j + 2;
			ORICLASS = new char[arrSize];
			for (i = 0; i < arrSize; i++) {
				c1 = 0xFF & b[j];
				c2 = 0xFF & b[j + 1];
				ORICLASS[i] = (char) ((c1 * 256) + c2);
				j = j + 2;
			}
			c1 = b[j] & 0xFF;
			c2 = b[j + 1] & 0xFF;
			arrSize = c1 * 256 + c2;
			j = j + 2;
			OutClassOf = new char[arrSize];
			for (i = 0; i < arrSize; i++) {
				c1 = 0xFF & b[j];
				c2 = 0xFF & b[j + 1];
				OutClassOf[i] = (char) ((c1 * 256) + c2);
				j = j + 2;
			}
			c1 = b[j] & 0xFF;
			c2 = b[j + 1] & 0xFF;
			arrSize = c1 * 256 + c2;
			j = j + 2;
			CONTAB = new char[arrSize];
			for (i = 0; i < arrSize; i++) {
				c1 = 0xFF & b[j];
				c2 = 0xFF & b[j + 1];
				CONTAB[i] = (char) ((c1 * 256) + c2);
				j = j + 2;
			}
			c1 = b[j] & 0xFF;
			c2 = b[j + 1] & 0xFF;
			arrSize = c1 * 256 + c2;
			j = j + 2;
			OutPutCode = new char[arrSize];
			for (i = 0; i < arrSize; i++) {
				c1 = 0xFF & b[j];
				c2 = 0xFF & b[j + 1];
				OutPutCode[i] = (char) ((c1 * 256) + c2);
				j = j + 2;
			}
			c1 = b[j] & 0xFF;
			c2 = b[j + 1] & 0xFF;
			arrSize = c1 * 256 + c2;
			j = j + 2;
			Pointer1 = new int[arrSize];
			for (i = 0; i < arrSize; i++) {
				c1 = 0xFF & b[j];
				c2 = 0xFF & b[j + 1];
				Pointer1[i] = (c1 * 256) + c2;
				j = j + 2;
			}
			c1 = b[j] & 0xFF;
			c2 = b[j + 1] & 0xFF;
			arrSize = c1 * 256 + c2;
			j = j + 2;
			Full = new int[arrSize];
			for (i = 0; i < arrSize; i++) {
				c1 = 0xFF & b[j];
				c2 = 0xFF & b[j + 1];
				Full[i] = (c1 * 256) + c2;
				j = j + 2;
			}
			c1 = b[j] & 0xFF;
			c2 = b[j + 1] & 0xFF;
			arrSize = c1 * 256 + c2;
			j = j + 2;
			Jodaxer = new int[arrSize];
			for (i = 0; i < arrSize; i++) {
				c1 = 0xFF & b[j];
				c2 = 0xFF & b[j + 1];
				Jodaxer[i] = (c1 * 256) + c2;
				j = j + 2;
			}
		} catch (Exception e) {
			// A failure is only printed, and construction finishes anyway; the failing table and
			// every table after it stay null.
			System.out.println("LangComposeBan Data Loading" + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * The rules run in a fixed order, and each one clears the flags it consumed, so a later rule
	 * sees the result of the earlier ones. For example, the rafar rule clears nIPresent, so the
	 * lone-I rule that follows skips that akshar.
	 */
	private final void Exceptions() {
		int i;
		if (nRaMatraPresent) {
			// Two full letters absorb the ra sign into one code and empty its slot; for other full
			// letters, any 0xF6 or 0xF7 matra is folded into the ra slot as 0xED or 0xEE.
			switch (arrAkshar[FL]) {
			case 0xB9:
				arrAkshar[FL] = 0x77;
				arrAkshar[nRaIndex] = 0;
				nRaMatraPresent = false;
				break;
			case 0xD7:
				arrAkshar[FL] = 0x66;
				arrAkshar[nRaIndex] = 0;
				nRaMatraPresent = false;
				break;
			default:
				for (i = RM0; i <= RM3; i++) {
					if (arrAkshar[i] == 0xf6) {
						arrAkshar[i] = 0;
						arrAkshar[nRaIndex] = 0xED;
					}
					if (arrAkshar[i] == 0xf7) {
						arrAkshar[i] = 0;
						arrAkshar[nRaIndex] = 0xEE;
					}
				}
				break;
			}
		}
		if (nIPresent && nChPresent) {
			switch (arrAkshar[FL]) {
			case 0x41:
			case 0x50:
			case 0x52:
				break;
			default:
				arrAkshar[nIIndex] = 0xD9;
				arrAkshar[nChIndex] = 0;
				nIPresent = false;
			}
		}
		if (nIPresent && nRafarPresent && (arrAkshar[FL] != 0x50)
				&& (arrAkshar[FL] != 0x52) && (arrAkshar[FL] != 0x41)) {
			arrAkshar[nIIndex] = 0x16;
			arrAkshar[nRafarIndex] = 0;
			nIPresent = false;
			nRafarPresent = false;
		}
		if (nIPresent && !nChPresent && !nRaMatraPresent) {
			switch (arrAkshar[FL]) {
			case 0x41:
			case 0x50:
			case 0x52:
				arrAkshar[nIIndex] = 0xEF;
				if (Letter == 0xf4) {
					Letter = 0xEF;
				}
				nIPresent = false;
				break;
			default:
				break;
			}
		}
		// The AI sign and the rafar merge into 0x17; clearing nAIPresent also stops the A+AI rule
		// below from firing.
		if (nAIPresent && nRafarPresent) {
			arrAkshar[nAIIndex] = 0x17;
			arrAkshar[nRafarIndex] = 0;
			nRafarPresent = false;
			nAIPresent = false;
		}
		// A followed by AI collapses into 0xFD in the A slot, and the AI slot is emptied.
		if (nAPresent && nAIPresent) {
			arrAkshar[nAIndex] = 0xFD;
			arrAkshar[nAIIndex] = 0;
			nAPresent = false;
		}
	}

	/**
	 * Acts only on exactly two half letters; the first of eight fixed half-half-full triples that
	 * matches becomes a single full-letter code with both halves cleared, and nJodDone is set.
	 */
	private final void Exceptions1() {
		if (nHLCount != 2) {
			return;
		}
		if ((arrAkshar[HL0] == 0x44)
				&& (arrAkshar[HL1] == 0x40)
				&& (arrAkshar[FL] == 0x4F)) {
			arrAkshar[HL0] = 0;
			arrAkshar[HL1] = 0;
			nHLCount = 0;
			arrAkshar[FL] = 0x70;
			nJodDone = true;
			return;
		}
		if ((arrAkshar[HL0] == 0x47)
				&& (arrAkshar[HL1] == 0x47)
				&& (arrAkshar[FL] == 0x56)) {
			arrAkshar[HL0] = 0;
			arrAkshar[HL1] = 0;
			nHLCount = 0;
			arrAkshar[FL] = 0x72;
			nJodDone = true;
			return;
		}
		if ((arrAkshar[HL0] == 0x4F)
				&& (arrAkshar[HL1] == 0x4F)
				&& (arrAkshar[FL] == 0x56)) {
			arrAkshar[HL0] = 0;
			arrAkshar[HL1] = 0;
			nHLCount = 0;
			arrAkshar[FL] = 0x73;
			nJodDone = true;
			return;
		}
		if ((arrAkshar[HL0] == 0x4F)
				&& (arrAkshar[HL1] == 0x58)
				&& (arrAkshar[FL] == 0x59)) {
			arrAkshar[HL0] = 0;
			arrAkshar[HL1] = 0;
			nHLCount = 0;
			arrAkshar[FL] = 0x74;
			nJodDone = true;
			return;
		}
		if ((arrAkshar[HL0] == 0x5F)
				&& (arrAkshar[HL1] == 0x4F)
				&& (arrAkshar[FL] == 0x53)) {
			arrAkshar[HL0] = 0;
			arrAkshar[HL1] = 0;
			nHLCount = 0;
			arrAkshar[FL] = 0x75;
			nJodDone = true;
			return;
		}
		if ((arrAkshar[HL0] == 0x51)
				&& (arrAkshar[HL1] == 0x52)
				&& (arrAkshar[FL] == 0x56)) {
			arrAkshar[HL0] = 0;
			arrAkshar[HL1] = 0;
			nHLCount = 0;
			arrAkshar[FL] = 0x67;
			nJodDone = true;
			return;
		}
		if ((arrAkshar[HL0] == 0x53)
				&& (arrAkshar[HL1] == 0x4F)
				&& (arrAkshar[FL] == 0x56)) {
			arrAkshar[HL0] = 0;
			arrAkshar[HL1] = 0;
			nHLCount = 0;
			arrAkshar[FL] = 0x68;
			nJodDone = true;
			return;
		}
		if ((arrAkshar[HL0] == 0x53)
				&& (arrAkshar[HL1] == 0x51)
				&& (arrAkshar[FL] == 0x56)) {
			arrAkshar[HL0] = 0;
			arrAkshar[HL1] = 0;
			nHLCount = 0;
			arrAkshar[FL] = 0xBE;
			nJodDone = true;
			return;
		}
		if ((arrAkshar[HL0] == 0x53)
				&& (arrAkshar[HL1] == 0x52)
				&& (arrAkshar[FL] == 0x56)) {
			arrAkshar[HL0] = 0;
			arrAkshar[HL1] = 0;
			nHLCount = 0;
			arrAkshar[FL] = 0xBF;
			nJodDone = true;
			return;
		}
	}

	/**
	 * Looks up the conjunct of one half letter and one full letter. For example, if Pointer1 gives
	 * 10 and Full[10] is 3, Full[11..13] are scanned, and a match at Full[12] yields Jodaxer[12].
	 * nDone reports whether a match was found.
	 */
	private void FormJodakshar(int HL22, int FL0) {
		int iTemp1, iTemp2, iTemp3;
		nDone = false;
		nJodaxer1 = 0;
		// Only codes 64 to 188 (64+124) have a group; any other code leaves nDone false.
		if (HL22 < 64) {
			return;
		}
		iTemp1 = (HL22 - 64);
		if (iTemp1 > 124) {
			return;
		}
		iTemp2 = Pointer1[iTemp1];
		iTemp3 = (iTemp2 + (Full[iTemp2]));
		while ((iTemp2 != iTemp3) && (nDone == false)) {
			iTemp2++;
			if (Full[iTemp2] == FL0) {
				nDone = true;
				nJodaxer1 = Jodaxer[iTemp2];
			}
		}
	}

	/**
	 * OriFormAkshar calls this only when HL0 is nonzero, so the shift loop below ends after at
	 * most two shifts.
	 */
	private void GetJodakshar() {
		if (nHalf) {
			return;
		}
		// shift the half letters right until the last slot before the full letter is filled
		while (arrAkshar[HL2] == 0) {
			arrAkshar[HL2] = arrAkshar[HL1];
			arrAkshar[HL1] = arrAkshar[HL0];
			arrAkshar[HL0] = 0;
		}
		// Only a single half letter is looked up; with two or three, nDone keeps the false value
		// set by Init.
		if (nHLCount == 1) {
			FormJodakshar(arrAkshar[HL2], arrAkshar[FL]);
		}
		if (nDone) {
			arrAkshar[FL] = (char) nJodaxer1;
			arrAkshar[HL2] = 0;
			nJodDone = true;
			nHLCount = 0;
		}
	}

	/**
	 * Gives the subjoined code for a full-letter code, or 0 when there is none or nHalf is set;
	 * OriInsertAkshar then emits OutPutCode[252] before the plain letter instead.
	 */
	private int Vattu(int FL0) {
		if (nHalf) {
			return 0;
		}
		switch (FL0) {
		case 0x41:
			return 0x93;
		case 0x42:
			return 0x7C;
		case 0x43:
			return 0xC9;
		case 0x45:
			return 0x11;
		case 0x46:
			return 0x12;
		case 0x47:
			return 0x99;
		case 0x48:
			return 0x92;
		case 0x4A:
			return 0x91;
		case 0x4B:
			return 0x6D;
		case 0x4C:
			return 0xB3;
		case 0x4D:
			return 0x13;
		case 0x4E:
			return 0x97;
		case 0x50:
			return 0xA0;
		case 0x51:
			return 0x14;
		case 0x52:
			return 0xA1;
		case 0x53:
			return 0x79;
		case 0x54:
			return 0x96;
		case 0x55:
			return 0x98;
		case 0x56:
			return 0x78;
		case 0x57:
			return 0xB5;
		case 0x58:
			return 0x7F;
		case 0x40:
			return 0x69;
		case 0x5f:
			return 0x95;
		case 0x5a:
			return 0xfe;
		case 0x63:
			return 0x8a;
		case 0x64:
			return 0x7e;
		case 0x5b:
			return 0x7a;
		default:
			return 0;
		}
	}

	/**
	 * Writes one glyph and adds its advance from IncrPoint, which is indexed from code 32, so CH
	 * must be at least 32. OriInsertAkshar later sets bit 0 of the last cell's BtmModNEndOfChar.
	 */
	private void CHAROUTPUT1(char CH) {
		m_LineBufferAttr[nOutIndex].CharOffset = CH;
		nAksharwidth += IncrPoint[CH - 32];
		// Here we set the border characters
		// for char with no dead key
		// these are presumed to accept a
		// vadee, so say wrong
		// for those which can not accept
		// Modifier
		switch (CH) {
		case 0x23:
		case 0x24:
		case 0x27:
		case 0x2B:
		case 0x43:
		case 0x69:
		case 0x6B:
		case 0x71:
		case 0xCA:
		case 0xCB:
		case 0xD0:
		case 0xE1:
		case 0xE2:
		case 0xE3:
		case 0xE4:
		case 0xED:
		case 0xEE:
		case 0xEF:
		case 0xF0:
		case 0xF2:
		case 0xF3:
		case 0xFC:
			m_LineBufferAttr[nOutIndex].BtmModNEndOfChar = 0;
			break;
		default:
			m_LineBufferAttr[nOutIndex].BtmModNEndOfChar = 2;
			break;
		}
		nOutIndex++;
	}

	/**
	 * Emits the slots from the left slot to ANU. bPhantomFlag asks for a phantom space before the
	 * next base glyph, and bVattuFlag asks for a vattu phantom before the next vattu-like glyph.
	 */
	private void OriInsertAkshar() {

		int I, II;
		nOutIndex = 0;

		boolean bPhantomFlag = false, bKaClassFlag = false, bVattuFlag = false;

		for (I = 0; I <= ANU; I++) {
			II = arrAkshar[I];
			// Precomposed codes expand into fixed glyph sequences with phantoms between them;
			// setting II to 0 skips the regular path for them.
			switch (II) {
			case 0x73:
				II = 0;
				CHAROUTPUT1(OutPutCode[169]);
				CHAROUTPUT1(byAsciPhantomSpace);
				CHAROUTPUT1(OutPutCode[120]);
				bVattuFlag = true;
				break;
			case 0x74:
				II = 0;
				CHAROUTPUT1(OutPutCode[79]);
				CHAROUTPUT1(byAsciPhantomSpace);
				CHAROUTPUT1(OutPutCode[127]);
				CHAROUTPUT1(OutPutCode[138]);
				break;
			case 0x72:
				II = 0;
				CHAROUTPUT1(OutPutCode[158]);
				CHAROUTPUT1(byAsciVattuPhantom);
				CHAROUTPUT1(OutPutCode[120]);
				bVattuFlag = true;
				break;
			case 0XAA:
				II = 0;
				CHAROUTPUT1(OutPutCode[79]);
				CHAROUTPUT1(byAsciPhantomSpace);
				CHAROUTPUT1(OutPutCode[121]);
				bVattuFlag = true;
				break;
			case 0XB4:
				II = 0;
				CHAROUTPUT1(OutPutCode[81]);
				CHAROUTPUT1(byAsciPhantomSpace);
				CHAROUTPUT1(OutPutCode[138]);
				break;
			case 0X75:
				II = 0;
				CHAROUTPUT1(OutPutCode[118]);
				CHAROUTPUT1(byAsciVattuPhantom);
				CHAROUTPUT1(OutPutCode[121]);
				bVattuFlag = true;
				break;
			case 0X68:
				II = 0;
				CHAROUTPUT1(OutPutCode[185]);
				CHAROUTPUT1(byAsciPhantomSpace);
				CHAROUTPUT1(OutPutCode[120]);
				bVattuFlag = true;
				break;
			case 0X8B:
				II = 0;
				CHAROUTPUT1(OutPutCode[69]);
				CHAROUTPUT1(byAsciPhantomSpace);
				CHAROUTPUT1(OutPutCode[73]);

				// 0x8B leaves a phantom space pending for the next glyph or the end of the akshar.
				bPhantomFlag = true;
				break;
			default:
				break;
			}

			if (II != 0) {

				// Point for Vattu Connection
				if ((I == FL) && (arrAkshar[HL2] != 0)) {
					if (Vattu(II) != 0) {
						II = Vattu(II);
					} else {
						CHAROUTPUT1(OutPutCode[252]);
					}
				}
				// end of vattu connection

				switch (OutClassOf[II]) {

				case 3:
					// Once a class 8 glyph has been emitted, class 3 glyphs leave the pending
					// phantom for later.
					if (bPhantomFlag && (bKaClassFlag == false)) {
						CHAROUTPUT1(byAsciPhantomSpace);
						bPhantomFlag = false;
					}
					CHAROUTPUT1(OutPutCode[II]);
					break;
				case 8:
					CHAROUTPUT1(OutPutCode[II]);
					bPhantomFlag = true;
					bKaClassFlag = true;
					break;
				case 2:
					if (bPhantomFlag) {
						CHAROUTPUT1(byAsciPhantomSpace);
						bPhantomFlag = false;
					}
					CHAROUTPUT1(OutPutCode[II]);
					break;
				case 7: // vattu class
					if (bPhantomFlag) {
						CHAROUTPUT1(byAsciPhantomSpace);
						bPhantomFlag = false;
					}
					if (bVattuFlag) {
						CHAROUTPUT1(byAsciVattuPhantom);
					}
					CHAROUTPUT1(OutPutCode[II]);
					bVattuFlag = true;
					break;
				case 6:
					CHAROUTPUT1(OutPutCode[II]);
					bPhantomFlag = true;
					break;
				case 4:
					if (bVattuFlag) {
						CHAROUTPUT1(byAsciVattuPhantom);
					}
					// 0xED, 0xEE and 0xFE get a vattu phantom when one is pending, but do not arm
					// one for the glyphs that follow.
					if ((II != 0xED) && (II != 0xEE) && (II != 0xFE)) {
						bVattuFlag = true;
					}
					CHAROUTPUT1(OutPutCode[II]);
					break;

				default:
					CHAROUTPUT1(OutPutCode[II]);
				}
			}
		}

		if (bPhantomFlag) {
			CHAROUTPUT1(byAsciPhantomSpace);
		}
		// nOutIndex - 1 is the last cell written, so at least one glyph must have been emitted;
		// bit 0 marks the end of the akshar.
		m_LineBufferAttr[nOutIndex - 1].BtmModNEndOfChar = m_LineBufferAttr[nOutIndex - 1].BtmModNEndOfChar | 0x01;
	}

	/**
	 * Exceptions1 runs first, so a triple it has already merged clears HL0 and skips GetJodakshar.
	 * The width is reset just before insertion, because CHAROUTPUT1 accumulates it.
	 */
	private void OriFormAkshar() {
		Exceptions1();
		if (arrAkshar[HL0] != 0)
			GetJodakshar();
		Exceptions();
		nAksharwidth = 0;
		OriInsertAkshar();

	}

	@Override
	public void Init() {
		nOutIndex = 0;
		nRMCount = 0;
		nHLCount = 0;
		nAIIndex = 0;
		nAIndex = 0;
		nRaIndex = 0;
		nRafarIndex = 0;
		nChIndex = 0;
		nIIndex = 0;
		nAIPresent = false;
		nAPresent = false;
		nRafarPresent = false;
		nChPresent = false;
		nIPresent = false;
		nRaMatraPresent = false;
		nDone = false;
		nJodaxer1 = 0;
		nHalf = false;
		nJodDone = false;
		nLastLinkFlag = false;
		nLastLetter = 0;
		nLastCH = 0xff;

		nTempb = 0;
		while (nTempb <= ANU) {
			arrAkshar[nTempb] = 0;
			nTempb++;
		}
	}

	@Override
	public int GetAkshar() {

		// A full letter of 0xff forces the pending akshar out before CH is looked at.
		if (arrAkshar[FL] == 0xff) {
			OriFormAkshar();
			Init();
			return nAksharwidth;
		}

		// Boundary pairs: a previous character in '='..'L' (61..76) followed by one in that range,
		// a previous 1..3 followed by '<'..'M' or 1..3, or two '<'. For example, '=' then 'A'
		// flushes, and 'A' is not stored in this call.
		if ((((nLastCH >= 61) && (nLastCH <= 76)) && ((CH >= '=') && (CH <= 'L')))
				|| (((nLastCH >= 1) && (nLastCH <= 3)) && ((CH >= '<')
						&& (CH <= 'M') || (CH >= 1) && (CH <= 3)))
				|| ((nLastCH == '<') && (CH == '<'))) {
			OriFormAkshar();
			Init();
			return nAksharwidth;
		}
		nLastCH = CH;

		// A first 'M' only arms the link; a second 'M' in a row is treated as an ordinary
		// character.
		if ((CH == 'M') && !nLastLinkFlag) {
			nLastLinkFlag = true;
			return 0;
		}

		Letter = CONTAB[CH];
		if (nLastLinkFlag) {
			nLastLinkFlag = false;
			if (Letter == ASCI_LINK) {
				nHalf = true;
			}
			// After a link, these characters push the current full letter into the next
			// half-letter slot, and the new letter then becomes the full letter.
			switch (CH) {
			case '>':
			case '=':
			case '@':
			case 'A':
			case 'C':
			case 'K':
			case 'B':
			case 'L':
			case '<':
			case 2:
			case 3:
			case 1:
			case 'H':
				arrAkshar[HL0 + nHLCount] = arrAkshar[FL];
				arrAkshar[FL] = 0;
				nHLCount++;
				break;

			case 'G':
				// With no full letter the link is emitted on 0x1b, as in default below.
				if (arrAkshar[FL] == 0) {
					arrAkshar[FL] = 0x1b;
					arrAkshar[RM0 + nRMCount] = 0xfc;
					nRMCount++;
				} else {
					arrAkshar[HL0 + nHLCount] = arrAkshar[FL];
					arrAkshar[FL] = 0;
					nHLCount++;
				}
				// The akshar is flushed right away, and Letter for this CH is not placed.
				OriFormAkshar();
				Init();
				return nAksharwidth;

			case '?':
				// With no full letter the link is emitted on 0x1b, as in default below.
				if (arrAkshar[FL] == 0) {
					arrAkshar[FL] = 0x1b;
					arrAkshar[RM0 + nRMCount] = 0xfc;
					nRMCount++;
				} else {
					arrAkshar[HL0 + nHLCount] = arrAkshar[FL];
					arrAkshar[FL] = 0;
					nHLCount++;
				}
				OriFormAkshar();
				Init();
				return nAksharwidth;

			// Link followed by 0x7d is treated as the 0xfc sign.
			case 0x7d:
				Letter = 0xfc;
				break;
			// Link followed by 0x7e forces a half form and suppresses the conjunct and vattu
			// substitutions.
			case 0x7e:
				nHalf = true;
				arrAkshar[HL0 + nHLCount] = arrAkshar[FL];
				arrAkshar[FL] = 0;
				nHLCount++;
				break;

			default:
				// A link with no full letter closes the akshar on the 0x1b base with 0xfc.
				if (arrAkshar[FL] == 0) {
					arrAkshar[FL] = 0x1b;
					arrAkshar[RM0 + nRMCount] = 0xfc;
					nRMCount++;
					OriFormAkshar();
					Init();
					return nAksharwidth;
				}
				if (CH == 0) {
					Letter = 0xfc;
					arrAkshar[RM0 + nRMCount] = Letter;
					nRMCount++;
					OriFormAkshar();
					Init();
					return nAksharwidth;
				}
				// A link after full letter 'Z' turns it into the rafar sign in RM0, and the
				// current letter then goes on as a new full letter.
				if (arrAkshar[FL] == 'Z') {
					arrAkshar[FL] = 0;
					arrAkshar[RM0] = 0xFB;
					nRafarPresent = true;
					nLastLetter = HL0;
					Letter = CONTAB[CH];
					nRafarIndex = RM0;
					nRMCount = 1;
					break;
				}
				switch (CH) {
				case '0':
					Letter = 0xfe;
					break;
				case '/':
					Letter = 0x8a;
					break;
				default:
					// If a right matra is already present, 0xfc is written after it without
					// counting it, and the akshar closes.
					if (nRMCount >= 1) {
						arrAkshar[RM0 + nRMCount] = 0xfc;
						OriFormAkshar();
						Init();
						return nAksharwidth;
					}
					nLastLetter = HL0;
					arrAkshar[HL0 + nHLCount] = arrAkshar[FL];
					nHLCount++;
					arrAkshar[FL] = 0;
					// The akshar closes once a third half letter would be stored.
					if (nHLCount > 2) {
						OriFormAkshar();
						Init();
						nLastCH = CH;
						return nAksharwidth;
					}
					break;
				}
				break;
			}
		}
		nTempb = ORICLASS[Letter];
		// A half or full letter that follows a full letter, matra or ANU starts a new akshar; the
		// current akshar is flushed, and nLastCH keeps CH for the boundary test on the next call.
		if (nLastLetter >= FL && nTempb <= FL) {
			OriFormAkshar();
			Init();
			nLastCH = CH;
			return nAksharwidth;
		}
		// 0x1b is put in the empty full-letter slot, so matras and signs always have a base.
		if (arrAkshar[FL] == 0) {
			arrAkshar[FL] = 0x1b;
		}
		// Only these four classes store anything; any other class only updates nLastLetter.
		switch (nTempb) {

		case HL0:
			arrAkshar[HL0 + nHLCount] = Letter;
			nHLCount++;
			if (nHLCount > 2) {
				OriFormAkshar();
				Init();
				nLastCH = CH;
				return nAksharwidth;
			}
			break;
		case FL:
			// 0x104 expands into full letter 0x80 plus matra 0xf3, and its class is recorded as
			// RM0.
			if (Letter == 0x104) {
				arrAkshar[FL] = 0x80;
				arrAkshar[RM0] = 0xf3;
				nRMCount = 1;
				nTempb = RM0;
				break;
			} else {
				arrAkshar[FL] = Letter;
				break;
			}

		case RM0:
			if (arrAkshar[FL] == 0) {
				arrAkshar[FL] = 0x1b;
			}
			switch (Letter) {
			case 0xf0:
			case 0xf1:
				arrAkshar[ANU] = Letter;
				break;
			// The two-part vowels put 0xF9 in the left slot and their right part in the next matra
			// slot. If more than three matras were already counted, the akshar closes instead of
			// counting it.
			case 0x100:
				arrAkshar[LM1] = 0xF9;
				Letter = 0xFA;
				arrAkshar[RM0 + nRMCount] = Letter;
				if (nRMCount > 3) {
					OriFormAkshar();
					Init();
					nLastCH = CH;
					return nAksharwidth;
				}
				nRMCount++;
				break;
			case 0x101:
				arrAkshar[LM1] = 0xF9;
				Letter = 0xF3;
				arrAkshar[RM0 + nRMCount] = Letter;
				if (nRMCount > 3) {
					OriFormAkshar();
					Init();
					nLastCH = CH;
					return nAksharwidth;
				}
				nRMCount++;
				break;

			case 0x102:
				arrAkshar[LM1] = 0xF9;
				Letter = 0xFD;
				arrAkshar[RM0 + nRMCount] = Letter;
				if (nRMCount > 3) {
					OriFormAkshar();
					Init();
					nLastCH = CH;
					return nAksharwidth;
				}
				nRMCount++;
				break;
			case 0x103:
				// 0x103 is stored without being counted, and never after full letters 'L' or 'M'.
				if ((arrAkshar[FL] != 'L') && (arrAkshar[FL] != 'M')) {
					arrAkshar[RM0 + nRMCount] = Letter;
				}
				break;
			default:
				arrAkshar[RM0 + nRMCount] = Letter;
				nRMCount++;
				if (nRMCount > 4) {
					OriFormAkshar();
					Init();
					nLastCH = CH;
					return nAksharwidth;
				}
				break;

			}

			// Letter has already been replaced for the two-part vowels, so 0x100 is tracked here
			// as 0xFA. The index is the slot just written: for the first matra, nRMCount is 1, so
			// the index is RM0.
			switch (Letter) {
			case 0xf2:
				nChPresent = true;
				nChIndex = RM0 + nRMCount - 1;
				break;
			case 0xf3:
				nAPresent = true;
				nAIndex = RM0 + nRMCount - 1;
				break;
			case 0xf4:
				nIPresent = true;
				nIIndex = RM0 + nRMCount - 1;
				break;
			case 0xfa:
				nAIPresent = true;
				nAIIndex = RM0 + nRMCount - 1;
				break;
			case 0xfb:
				nRafarPresent = true;
				nRafarIndex = RM0 + nRMCount - 1;
				break;
			case 0xfe:
				nRaMatraPresent = true;
				nRaIndex = RM0 + nRMCount - 1;
				break;

			case 0x103:
				// After 0xf2, 0x103 turns it into 0x88 followed by 0xf2; after 0xf8, it turns it
				// into 0x107. With no matra, it changes full letter 'L' or 'M' instead.
				if (nRMCount > 0) {
					switch (arrAkshar[RM0 + nRMCount - 1]) {
					case 0xf2:
						arrAkshar[RM0 + nRMCount - 1] = 0x88;
						arrAkshar[RM0 + nRMCount] = 0xf2;
						nRMCount++;
						nTempb = FL;
						break;
					case 0xf8:
						arrAkshar[RM0 + nRMCount - 1] = 0x107;
						break;
					}
				} else {
					switch (arrAkshar[FL]) {
					case 'L':
						arrAkshar[FL] = 'a';
						break;
					case 'M':
						arrAkshar[FL] = 0x62;
						break;
					}
					nTempb = FL;
				}
				break;
			}
			break;
		// Letters of this class go into the left slot, so they are emitted before every other
		// slot.
		case ANU:
			if (arrAkshar[FL] == 0) {
				arrAkshar[FL] = 0x1b;
			}
			arrAkshar[LM1] = Letter;
			break;
		}
		// The nLastLetter check above uses this class when the next letter arrives.
		nLastLetter = nTempb;
		return 0;

	}

}
