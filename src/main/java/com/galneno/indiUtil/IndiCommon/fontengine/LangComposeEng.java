/*
 * GetAkshar returns the column count of CH's glyph, found at CH - 32, or 0 for codes 32 and below.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

public class LangComposeEng extends LangCompose {

	public LangComposeEng() {
		IsOver = false;
		nReadPtr = 0;
	}

	public void Init() {
	}

	public int GetAkshar() {
		if (CH - 32 <= 0) {
			return 0;
		}
		return Columns[CH - 32];
	}

}
