/*
 * Reads text one char at a time: NextCH copies TextBuf[nReadPtr] into CH while nReadPtr is at most
 * MAXCHAR1, then sets IsOver and CH to 0. Init and GetAkshar do nothing here; GetAkshar returns 0.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

public class LangCompose implements Intf {
	public int nAksharwidth;

	public int MAXCHAR1;

	public int nReadPtr;

	char CH;

	char Letter;

	char arrAkshar[] = new char[15];

	char TextBuf[];

	boolean IsOver = false;

	boolean IsSpace = true;

	boolean IsPrevLetterNa;

	byte[] IncrPoint;

	byte[] Columns;

	ILLINEBUFATR[] m_LineBufferAttr;

	public LangCompose() {
		nReadPtr = 0;
	}

	public void NextCH() {
		// MAXCHAR1 is the last valid index: with 4, indices 0–4 are read and the sixth call yields
		// 0.
		if (nReadPtr <= MAXCHAR1) {
			CH = TextBuf[nReadPtr];
			nReadPtr++;
		} else {
			IsOver = true;
			CH = 0;
		}
	}

	public void Init() {
	}

	public int GetAkshar() {
		return 0;
	}
}
