package com.galneno.indiUtil.IndiCommon.fontengine;

import com.galneno.indiUtil.IndiCommon.IndiRasterizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: feeds a word to a script's composer the way uni2bmp.ConvertToBmp does, and draws
 * text through IndiRasterizer while catching what the engine prints.
 */
public class ComposerProbe {

	/**
	 * The composer results (aksharas) of one word, each the glyph codes that LangCG would draw
	 * for it, in display order; lang is the engine's script index (Intf.DEV ... Intf.MAL).
	 */
	public static List<List<Integer>> aksharas(int lang, String word) {
		uni2bmp u2b = uni2bmp.getInstance();
		// The script is loaded before its composer and LangCG are taken from uni2bmp.
		u2b.checkAndLoad(lang, 17, 0);
		LangCompose composer = u2b.langComposeArray[lang];
		LangCG cg = u2b.pLangCG;
		char[] text = word.toCharArray();
		// One place more than the text, for what IdentifySpecialChar writes.
		char[] codes = new char[text.length + 1];
		u2b.IdentifySpecialChar(codes, text, lang, text.length);
		// The composer and LangCG are shared by every call, so their reading state is reset before
		// each word.
		composer.IsOver = false;
		composer.IsSpace = true;
		composer.nReadPtr = 0;
		composer.IncrPoint = cg.IncrPoint;
		composer.Columns = cg.Columns;
		composer.m_LineBufferAttr = cg.LineBufferAttr;
		composer.Init();
		composer.TextBuf = codes;
		composer.MAXCHAR1 = text.length;
		// The first character is read before the loop; each GetAkshar then starts at the current
		// character.
		composer.NextCH();
		List<List<Integer>> result = new ArrayList<>();
		while (!composer.IsOver) {
			// A result of 0 yields no akshara here: move on to the next character.
			if (composer.GetAkshar() == 0) {
				composer.NextCH();
				continue;
			}
			List<Integer> glyphs = new ArrayList<>();
			int i = -1;
			// Entries are read until one has bit 1 of BtmModNEndOfChar set, marking the akshara's
			// last glyph.
			do {
				i++;
				glyphs.add((int) cg.LineBufferAttr[i].CharOffset);
			} while ((cg.LineBufferAttr[i].BtmModNEndOfChar & 1) == 0);
			result.add(glyphs);
		}
		return result;
	}

	/** Expected aksharas in the form that aksharas returns, each given as its glyph codes. */
	public static List<List<Integer>> expected(int[]... aksharas) {
		List<List<Integer>> result = new ArrayList<>();
		for (int[] glyphs : aksharas) {
			List<Integer> akshara = new ArrayList<>();
			for (int glyph : glyphs)
				akshara.add(glyph);
			result.add(akshara);
		}
		return result;
	}

	/**
	 * Measures and draws the text at font height 17 through IndiRasterizer; returns what the
	 * engine printed meanwhile (empty when every word rendered).
	 */
	public static String render(String text) {
		return printed(() -> {
			IndiRasterizer rasterizer = IndiRasterizer.getInstance();
			rasterizer.setFont(17, 0, 0xFF000000);
			char[] chars = text.toCharArray();
			int width = rasterizer.stringWidth(chars, 0, chars.length);
			// A width of 0 or less is printed, so the caller sees a non-empty result and fails.
			if (width <= 0)
				System.out.println("width " + width);
			BufferedImage image = new BufferedImage(400, 17, BufferedImage.TYPE_INT_ARGB);
			rasterizer.drawString(image.getGraphics(), chars, 0, chars.length, 0, 0, (char) 400);
		});
	}

	/** Runs the calls and returns what they printed on System.out and System.err. */
	public static String printed(Runnable calls) {
		// The streams are put back in finally even when the calls throw.
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream capture = new PrintStream(printed, true);
		System.setOut(capture);
		System.setErr(capture);
		try {
			calls.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		// Decoded in the platform's default charset, as PrintStream encoded it.
		return printed.toString();
	}
}
