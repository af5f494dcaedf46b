/*
 * Shared constants and two small holder types for the font engine: space widths per font-size
 * band, language codes 0x00 to 0x09 with NUM_LANGS as their count, and style flags in which bold
 * (1) and underlined (4) are separate bits, so they can be combined as 5.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

public interface Intf {

	public static final int SPACEWIDTH_14 = 3;

	public static final int SPACEWIDTH_17 = 5;

	public static final int SPACEWIDTH_21 = 7;

	public static final int SPACEWIDTH_26 = 7;

	public static final int TRUE = 1;

	public static final int FALSE = 0;

	public static final int ENG = 0x00;

	public static final int DEV = 0x01;

	public static final int GUJ = 0x02;

	public static final int PUN = 0x03;

	public static final int BAN = 0x04;

	public static final int ORI = 0x05;

	public static final int KAN = 0x06;

	public static final int TEL = 0x07;

	public static final int TAM = 0x08;

	public static final int MAL = 0x09;

	public static final int NUM_LANGS = 0x0A;

	public static final int UNKNOWN = 24;

	public static final int FONT_STYLE_PLAIN = 0;

	public static final int FONT_STYLE_BOLD = 1;

	public static final int MAX_FONTS_PER_LANG = 4;

	public static final int STYLE_PLAIN = 0;

	public static final int STYLE_BOLD = 1;

	public static final int STYLE_UNDERLINED = 4;

	/**
	 * Mutable position; LangCG.setStartPos keeps the caller's instance and InsertAkshar writes the
	 * advanced pen back into it.
	 */
	class Point {

		public int x;

		public int y;

		public Point(int nx, int ny) {
			x = nx;
			y = ny;
		}
	}

	/**
	 * One glyph of a composed character; LangCG.InsertAkshar draws CharOffset as a glyph code and
	 * stops after the entry whose BtmModNEndOfChar has bit 0 set.
	 */
	class ILLINEBUFATR {
		public int BtmModNEndOfChar;

		public char CharOffset;

		public ILLINEBUFATR() {
			BtmModNEndOfChar = 0x00;
			CharOffset = 0x00;
		}
	}
}
