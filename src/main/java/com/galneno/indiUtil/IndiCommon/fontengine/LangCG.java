/*
 * Draws bitmap-font glyphs into a caller-supplied array of packed colour ints. langCGInit sets the
 * language, style and height, picks the space width and loads the glyph table from a classpath
 * resource. setBitmap then supplies the target array, and setStartPos sets the pen. InsertAkshar
 * draws either CH (English) or the glyph chain queued in LineBufferAttr, advancing nBmpPtr by each
 * glyph's advance and writing the pen back to the caller's Point. With measureOnly set, the pen
 * still advances but no pixels are written.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

import java.io.DataInputStream;

public class LangCG implements Intf {

	/** bitmap pixels */
	int[] m_pcBmp;

	/** bitmap width */
	int m_nBmpWidth;

	/** bitmap height */
	int m_nBmpHeight;

	/**
	 * Pixels per bitmap row, set from the width in setBitmap; every pixel index is y * scanLength
	 * + x.
	 */
	int scanLength;

	/** pixel height of font */
	int m_nPixelHt;

	/** font baseline */
	int m_nBaseline;

	/** line spacing */
	int m_nLineSpacing;

	/** current x position in the bitmap */
	int nBmpPtr;

	/**
	 * Left edge of the last glyph drawn (pen plus left offset, clamped at 0); CleanBmp also uses
	 * it as the exclusive right end of the area it blanks.
	 */
	int nBmpPos;

	/**
	 * Top row of the current text line; glyph rows are drawn at nYPos + 0 up to nYPos + m_nPixelHt
	 * - 1.
	 */
	int nYPos;

	int nLastBmpPtr;

	int nLastYPos;

	/**
	 * Row masks within a column byte, most significant bit first, so bitarray[i % 8] selects row i
	 * of its 8-row group.
	 */
	final char bitarray[] = new char[8];

	/**
	 * Character drawn by InsertAkshar for English; glyph arrays are indexed by code minus 32, so
	 * entry 0 belongs to code 32.
	 */
	char CH;

	Point curBitPos;

	boolean measureOnly;

	int language;

	int fontStyle;

	int fontColor;

	int fontSpaceWidth;

	int fontBackColor;

	/**
	 * Per-glyph left offset, advance, column count and bitmap bytes, indexed by code minus 32 and
	 * filled by loadLangTable.
	 */
	byte[] LeftOffset;

	byte[] IncrPoint;

	byte[] Columns;

	byte[][] Address;

	/**
	 * Fixed 15 entries; InsertAkshar walks from index 0, so a glyph chain must mark its end within
	 * these entries.
	 */
	final ILLINEBUFATR[] LineBufferAttr = { new ILLINEBUFATR(), new ILLINEBUFATR(), new ILLINEBUFATR(),
			new ILLINEBUFATR(), new ILLINEBUFATR(), new ILLINEBUFATR(), new ILLINEBUFATR(), new ILLINEBUFATR(),
			new ILLINEBUFATR(), new ILLINEBUFATR(), new ILLINEBUFATR(), new ILLINEBUFATR(), new ILLINEBUFATR(),
			new ILLINEBUFATR(), new ILLINEBUFATR() };

	public LangCG() {
		bitarray[3] = 0x00000010;
		bitarray[0] = 0x00000080;
		bitarray[1] = 0x00000040;
		bitarray[2] = 0x00000020;
		bitarray[4] = 0x00000008;
		bitarray[5] = 0x00000004;
		bitarray[6] = 0x00000002;
		bitarray[7] = 0x00000001;
	}

	/**
	 * Chooses the colour fnSetPixel writes; InsertAkshar sets it and CleanBmp clears it.
	 */
	boolean IsPlot;

	public final void SetLastPos() {
		nLastBmpPtr = nBmpPtr;
		nLastYPos = nYPos;
	}

	/**
	 * Blanks m_nPixelHt rows from nLastYPos, columns nLastBmpPtr up to but not including nBmpPos,
	 * and leaves IsPlot false.
	 */
	public final void CleanBmp() {
		IsPlot = false;
		for (int i = 0; i < m_nPixelHt; i++) {
			for (int j = nLastBmpPtr; j < nBmpPos; j++) {
				fnSetPixel(j, i + nLastYPos);
			}
		}
	}

	public final void fnSetPixel(int x, int y) {
		// Writes fontColor when IsPlot is set, otherwise 0x00FFFFFF.
		int indexBmp = y * (scanLength) + x;
		if (IsPlot) {
			m_pcBmp[indexBmp] = fontColor;
		} else
			m_pcBmp[indexBmp] = 0x00FFFFFF;
	}

	/**
	 * Break up character matrix to its pixels and plot the link list (if present)
	 * onto the screen
	 */
	public void InsertAkshar(boolean fEndofLine) {
		IsPlot = true;
		char tempCh;
		int nIndex = -1;
		// lastx tracks the rightmost ink edge reached by any glyph of the chain, starting at the
		// pen.
		int lastx = nBmpPtr;
		int tempx;
		int tempx1;
		if (language == ENG) {
			InsertLetter(LeftOffset[CH - 32], IncrPoint[CH - 32], Columns[CH - 32], Address[CH - 32], CH);
		} else {
			do {
				nIndex++;
				tempCh = LineBufferAttr[nIndex].CharOffset;
				tempx = nBmpPtr;
				InsertLetter(LeftOffset[tempCh - 32], IncrPoint[tempCh - 32], Columns[tempCh - 32], Address[tempCh - 32],
						tempCh);
				// Right edge of the glyph: pen before it + left offset + columns + 1 when bold;
				// pen 10, offset -2, 6 columns, bold gives 15.
				tempx1 = tempx + LeftOffset[tempCh - 32] + Columns[tempCh - 32] + ((fontStyle == STYLE_BOLD) ? 1 : 0);
				if (tempx1 > lastx)
					lastx = tempx1;
			} while ((LineBufferAttr[nIndex].BtmModNEndOfChar & 0x01) == 0);
		}

		// Bold draws one extra column, so the advance grows by one.
		if (fontStyle == STYLE_BOLD)
			nBmpPtr++;

		// At line end the pen moves past any ink that overhangs the advances: pen 20 with a glyph
		// edge at 23 becomes 23.
		if (fEndofLine) {
			if (language != ENG && lastx > nBmpPtr)
				nBmpPtr = lastx;
		}

		curBitPos.x = nBmpPtr;
		curBitPos.y = nYPos;
	}

	/**
	 * plots character signal on the screen
	 */
	public final void InsertLetter(byte LeftOffset, byte IncrPoint, byte Columns, byte[] Address, char ch) {
		if (ch == ' ')
			nBmpPtr += fontSpaceWidth;

		// Code 0 draws nothing and leaves the pen unchanged.
		if (ch == 0)
			return;

		if (ch == ' ')
			nBmpPtr += fontSpaceWidth;

		// A glyph with no columns only moves the pen by its advance.
		if (Columns == 0) {
			nBmpPtr += IncrPoint;
			return;
		}

		nBmpPos = nBmpPtr + LeftOffset;

		// Clamping keeps a negative left offset at x = 0 from indexing before the row.
		if (nBmpPos < 0)
			nBmpPos = 0;

		// The bold copy, one pixel to the right, uses fontColor's RGB with alpha byte 0xc0.
		int boldAlphaColor = (0xc0000000 | (fontColor & 0x00FFFFFF));

		if (!measureOnly) {
			// 17-pixel fonts store two bytes per column for rows 0–15, then pack row 16 as one bit
			// per column after all those pairs.
			if (m_nPixelHt == 17) {

				// The background covers the glyph's columns, plus one when bold, over the full
				// height, before any ink is drawn.
				if (fontBackColor != 0) {
					for (int i = 0; i < m_nPixelHt; i++) {
						int temp = Columns;
						if ((fontStyle & STYLE_BOLD) != 0)
							temp += 1;

						for (int j = 0; j < temp; j++) {
							int index = (i + nYPos) * scanLength + nBmpPos + j;
							m_pcBmp[index] = fontBackColor;
						}
					}
				}

				for (int i = 0; i < Columns; i++) {
					int p = nBmpPos + i;
					for (int j = 0; j <= 1; j++) {
						byte cByte = Address[(i * 2) + j];
						// n is the top row of the byte's 8-row group: byte 0 covers rows 0–7, byte
						// 1 rows 8–15.
						int n = j * 8 + nYPos;

						if ((cByte & 0x80) != 0) {
							m_pcBmp[n * scanLength + p] = fontColor;
						}
						if ((cByte & 0x40) != 0) {
							m_pcBmp[(n + 1) * scanLength + p] = fontColor;
						}
						if ((cByte & 0x20) != 0) {
							m_pcBmp[(n + 2) * scanLength + p] = fontColor;
						}
						if ((cByte & 0x10) != 0) {
							m_pcBmp[(n + 3) * scanLength + p] = fontColor;
						}
						if ((cByte & 0x08) != 0) {
							m_pcBmp[(n + 4) * scanLength + p] = fontColor;
						}
						if ((cByte & 0x04) != 0) {
							m_pcBmp[(n + 5) * scanLength + p] = fontColor;
						}
						if ((cByte & 0x02) != 0) {
							m_pcBmp[(n + 6) * scanLength + p] = fontColor;
						}
						if ((cByte & 0x01) != 0) {
							m_pcBmp[(n + 7) * scanLength + p] = fontColor;
						}

						if ((fontStyle & STYLE_BOLD) != 0) {
							if ((cByte & 0x80) != 0) {
								m_pcBmp[(n * (scanLength)) + p + 1] = boldAlphaColor;
							}
							if ((cByte & 0x40) != 0) {
								m_pcBmp[((n + 1) * (scanLength)) + p + 1] = boldAlphaColor;
							}
							if ((cByte & 0x20) != 0) {
								m_pcBmp[((n + 2) * (scanLength)) + p + 1] = boldAlphaColor;
							}
							if ((cByte & 0x10) != 0) {
								m_pcBmp[((n + 3) * (scanLength)) + p + 1] = boldAlphaColor;
							}
							if ((cByte & 0x08) != 0) {
								m_pcBmp[((n + 4) * (scanLength)) + p + 1] = boldAlphaColor;
							}
							if ((cByte & 0x04) != 0) {
								m_pcBmp[((n + 5) * (scanLength)) + p + 1] = boldAlphaColor;
							}
							if ((cByte & 0x02) != 0) {
								m_pcBmp[((n + 6) * (scanLength)) + p + 1] = boldAlphaColor;
							}
							if ((cByte & 0x01) != 0) {
								m_pcBmp[((n + 7) * (scanLength)) + p + 1] = boldAlphaColor;
							}
						}
					}

					// 17th pixel row is packed bitwise after the two bytes per column
					byte cByte = Address[Columns * 2 + i / 8];
					// With 10 columns the packed bytes are Address[20] and Address[21]; column 9
					// reads Address[21] with mask 1 << 6 = 0x40.
					if ((cByte & (1 << (7 - i % 8))) != 0) {
						m_pcBmp[(16 + nYPos) * (scanLength) + p] = fontColor;
						if ((fontStyle & STYLE_BOLD) != 0)
							m_pcBmp[((16 + nYPos) * (scanLength)) + p + 1] = boldAlphaColor;
					}

					if ((fontStyle & STYLE_UNDERLINED) != 0) {
						// The underline sits m_nPixelHt - 2 rows below the line top, row 15 for
						// this height.
						int indexUnd = ((m_nPixelHt - 2 + nYPos) * (scanLength)) + (nBmpPos + i);
						m_pcBmp[indexUnd] = fontColor;

						if ((fontStyle & STYLE_BOLD) != 0) {
							indexUnd = ((m_nPixelHt - 2 + nYPos) * (scanLength)) + (nBmpPos + i + 1);
							m_pcBmp[indexUnd] = fontColor;
						}
					}
				}

			} else {
				int indexCG;
				// Rounds up to whole bytes: 14 rows give 2 bytes per column, 21 give 3, 26 give 4.
				// At 21 rows, column 2 row 10 reads Address[7] with mask 0x20.
				int bytesPerColumn = (m_nPixelHt + 7) / 8;
				for (int i = 0; i < m_nPixelHt; i++) {

					for (int j = 0; j < Columns; j++) {
						indexCG = j * bytesPerColumn + (i / 8);

						if (fontBackColor != 0) {
							int index = ((i + nYPos) * (scanLength)) + nBmpPos + j;
							m_pcBmp[index] = fontBackColor;
						}
						if ((Address[indexCG] & bitarray[i % 8]) != 0) {
							int indexBmp = ((i + nYPos) * (scanLength)) + nBmpPos + j;
							if (IsPlot) {
								m_pcBmp[indexBmp] = fontColor;
								if ((fontStyle & STYLE_BOLD) != 0) {
									m_pcBmp[indexBmp + 1] = boldAlphaColor;
								}
							}
						}

						if ((fontStyle & STYLE_UNDERLINED) != 0) {
							if (i == m_nPixelHt - 2) {

								int indexUnd = ((i + nYPos) * (scanLength)) + (nBmpPos + j);
								m_pcBmp[indexUnd] = fontColor;

								if ((fontStyle & STYLE_BOLD) != 0) {
									indexUnd = ((i + nYPos) * (scanLength)) + (nBmpPos + j + 1);
									m_pcBmp[indexUnd] = fontColor;
								}
							}
						}
					}
				}
			}
			/* extend the underline over the character's extra advance width */
			if ((fontStyle & STYLE_UNDERLINED) != 0) {
				int indexUnd;
				// Extends the underline over advance minus columns, measured from nBmpPos: 6
				// columns with advance 8 add pixels at nBmpPos + 6 and + 7; nothing is added when
				// the advance is not larger.
				for (int i = 0; i < IncrPoint - Columns; i++) {
					indexUnd = ((m_nPixelHt - 2 + nYPos) * (scanLength)) + (nBmpPos + Columns + i);
					m_pcBmp[indexUnd] = fontColor;
				}
			}
		}
		// The pen advances even in measureOnly mode, which is what makes measuring work.
		nBmpPtr += IncrPoint;
	}

	public final void langCGInit(int lang, String LangName, int fontSize, int style) {
		language = lang;
		fontStyle = style;
		bitarray[3] = 0x00000010;
		bitarray[0] = 0x00000080;
		bitarray[1] = 0x00000040;
		bitarray[2] = 0x00000020;
		bitarray[4] = 0x00000008;
		bitarray[5] = 0x00000004;
		bitarray[6] = 0x00000002;
		bitarray[7] = 0x00000001;
		m_nPixelHt = fontSize;

		// The baseline is 12 for every font size.
		m_nBaseline = 12;

		// Heights up to 14 get 3, up to 17 get 5, up to 26 get 7; larger heights keep the previous
		// value.
		if (fontSize <= 14)
			fontSpaceWidth = Intf.SPACEWIDTH_14;
		else if (fontSize <= 17)
			fontSpaceWidth = Intf.SPACEWIDTH_17;
		else if (fontSize <= 21)
			fontSpaceWidth = Intf.SPACEWIDTH_21;
		else if (fontSize <= 26)
			fontSpaceWidth = Intf.SPACEWIDTH_26;

		nBmpPos = 0;
		// The table name joins the language name and size, so size 14 loads "/data/" + name +
		// "14.dat" from the classpath.
		loadLangTable("/data/" + LangName + fontSize + ".dat");

	}

	public void setBitmap(int bitmap[], int nBmpHeight, int nBmpWidth) {
		// The array is row-major with width pixels per row and must hold height × width entries
		// for the indices the drawing code computes.
		m_pcBmp = bitmap;
		m_nBmpHeight = nBmpHeight;
		m_nBmpWidth = nBmpWidth;
		scanLength = nBmpWidth;
	}

	/**
	 * Reads the glyph table: a 2-byte total size, a glyph count byte, then per
	 * glyph a length byte followed by left offset, columns, advance and bitmap data
	 */
	private void loadLangTable(String FileName) {
		// A missing resource or short data ends in the catch, which only prints the trace and
		// leaves the glyph arrays unset or partly filled.
		try (DataInputStream data = new DataInputStream(getClass().getResourceAsStream(FileName))) {
			int linecounter = -1;
			boolean fphase = false;
			int glyphCount;
			byte[] overallsize = new byte[2];
			data.readFully(overallsize, 0, 2);

			int sizeHi = overallsize[0] & 0xff;
			int sizeLo = overallsize[1] & 0xff;

			// Big-endian 16-bit length: bytes 0x01 0x2C give 300.
			int totalByteSize = sizeHi * 256 + sizeLo;
			byte[] overallData = new byte[totalByteSize];
			data.readFully(overallData, 0, totalByteSize);
			int onelinesize = 0;
			// One record, header included, must fit in 200 bytes, so its length byte can be at
			// most 197.
			byte[] onelinebuffer = new byte[200];
			// The first data byte is the glyph count; records beyond it overflow the arrays and
			// end in the catch.
			glyphCount = overallData[0] & 0xff;
			LeftOffset = new byte[glyphCount];
			IncrPoint = new byte[glyphCount];
			Columns = new byte[glyphCount];
			Address = new byte[glyphCount][];
			int count;
			int indlancharIndex = 0;
			// Two-phase scan: a length byte starts a record of that many bitmap bytes plus 3
			// header bytes, then bytes are copied until the record is full. A length byte of 12
			// means the next 15 bytes form one glyph.
			for (count = 1; count < overallData.length;) {
				if (onelinesize == linecounter) {
					createIndLanChar(onelinebuffer, onelinesize, indlancharIndex);
					indlancharIndex++;
					linecounter = -1;
					fphase = false;
					continue;
				}
				if (!fphase) {
					onelinesize = (0xff & overallData[count]) + 3;
					fphase = true;
					linecounter = 0;
					count++;
					continue;
				}
				onelinebuffer[linecounter] = overallData[count];
				linecounter++;
				count++;
			}
			// The loop ends on the last data byte, before the last record is stored.
			if (fphase && onelinesize == linecounter)
				createIndLanChar(onelinebuffer, onelinesize, indlancharIndex);
		} catch (Exception _ex) {
			_ex.printStackTrace();
		}
	}

	private void createIndLanChar(byte[] filedata, int size, int count) {
		// The first three record bytes are left offset, column count and advance; the rest is
		// copied as the glyph bitmap stored at index count.
		byte leftoffset = filedata[0];
		byte columns = filedata[1];
		byte incrPoint = filedata[2];
		byte[] address = new byte[size - 3];
		for (int i = 3; i < size; i++) {
			address[i - 3] = filedata[i];
		}
		LeftOffset[count] = leftoffset;
		IncrPoint[count] = incrPoint;
		Columns[count] = columns;
		Address[count] = address;
	}

	public int GetLinespacing() {
		return m_nLineSpacing;
	}

	public int GetBaseline() {
		return m_nBaseline;
	}

	public void setStartPos(Point curPos) {
		// The caller's Point is kept rather than copied, so later pen updates show in it; nBmpPos
		// is reset so CleanBmp starts from an empty span.
		nBmpPos = 0;
		nBmpPtr = curPos.x;
		nYPos = curPos.y;
		curBitPos = curPos;
	}

	final void InsertUnderlineSpace() {
		// For a space, either draws the underline across fontSpaceWidth pixels or, when not
		// underlined, fills the background. The pen is not moved here.
		if ((!measureOnly) && ((fontStyle & STYLE_UNDERLINED) != 0)) {
			for (int x = 0; x < fontSpaceWidth; x++) {
				int y = (m_nPixelHt - 2);
				y += nYPos;

				int indexBmp = y * (scanLength) + (nBmpPtr + x);
				m_pcBmp[indexBmp] = fontColor;
			}
		} else if ((!measureOnly) && (fontBackColor != 0)) {
			for (int i = 0; i < m_nPixelHt; i++) {
				for (int j = 0; j < fontSpaceWidth; j++) {

					int indexBmp = ((i + nYPos) * (scanLength)) + nBmpPtr + j;
					m_pcBmp[indexBmp] = fontBackColor;
				}
			}
		}
	}

}
