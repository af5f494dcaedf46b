package com.galneno.indiUtil.IndiCommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galneno.indiUtil.IndiCommon.fontengine.TextAttr;

import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/**
 * The engine's English text through IndiRasterizer, on the placeholder glyph sets: each glyph is a
 * box 8 columns wide over rows 0 to 14 at height 17, advancing 9 pixels.
 */
public class IndiRasterizerTest {

	static final int BLACK = 0xFF000000, RED = 0xFFFF0000, GREEN = 0xFF00FF00;

	/**
	 * One shared rasterizer for every test, so a format set by one test would carry into the next.
	 */
	final IndiRasterizer rasterizer = IndiRasterizer.getInstance();

	@After
	public void plainAgain() {
		// Clears the runs that textFormatRunsChangeThePixels sets, so later tests draw plain
		// black.
		rasterizer.setTextFormat(null);
	}

	BufferedImage draw(String text) {
		rasterizer.setFont(17, 0, BLACK);
		// The image is 17 high like the font, so the glyph rows 0 to 14 and the underline row 15
		// all fit.
		BufferedImage image = new BufferedImage(60, 17, BufferedImage.TYPE_INT_ARGB);
		rasterizer.drawString(image.getGraphics(), text.toCharArray(), 0, text.length(), 0, 0, (char) 60);
		return image;
	}

	int width(String text) {
		return rasterizer.stringWidth(text.toCharArray(), 0, text.length());
	}

	@Test
	public void stringWidthGrowsWithTheText() {
		rasterizer.setFont(17, 0, BLACK);
		assertEquals(9, width("H"));
		// Five boxes advancing 9 each: 5 * 9 = 45.
		assertEquals(45, width("Hello"));
		// a space advances by the font's space width, 5 pixels
		assertEquals(45 + 5 + 45, width("Hello world"));
		assertEquals(0, width(""));
		// the set's last glyph, code 255, is loaded too
		assertEquals(9, width("\u00ff"));
	}

	@Test
	public void clipStringGivesWhatFitsTheWidth() {
		rasterizer.setFont(17, 0, BLACK);
		char[] text = "Hello world".toCharArray();
		assertEquals(11, rasterizer.clipString(text, 0, 11, 100, true, false));
		int fits = rasterizer.clipString(text, 0, 11, 40, true, false);
		// Four boxes take 36 pixels and five take 45, so within 40 fewer than five characters fit.
		assertTrue(fits > 0 && fits < 5);
		assertTrue(rasterizer.stringWidth(text, 0, fits) <= 40);
		// with dots the ellipsis takes one of the places
		int dotted = rasterizer.clipString(text, 0, 11, 40, true, true);
		assertTrue(dotted > 0 && dotted <= fits);
		// the same text behind an offset clips the same
		int spaced = rasterizer.clipString("a b c d".toCharArray(), 0, 7, 40, true, true);
		// From offset 6, "Hello a b c d" holds the same seven characters, "a b c d".
		assertEquals(spaced, rasterizer.clipString("Hello a b c d".toCharArray(), 6, 7, 40, true, true));
		// without wrapping a word that does not fit is not cut
		assertEquals(0, rasterizer.clipString(text, 0, 11, 40, false, false));
	}

	@Test
	public void drawStringPaintsTheBoxes() {
		BufferedImage image = draw("Hi");
		assertEquals(BLACK, image.getRGB(0, 0));
		assertEquals(BLACK, image.getRGB(7, 14));
		assertEquals(BLACK, image.getRGB(9, 0));
		// Inside a box nothing is painted: each glyph is an outline.
		assertEquals(0, image.getRGB(3, 7) & 0xFFFFFF00);
		// Column 8 is the gap between a box 8 wide and the next one 9 on; row 15 is below the box.
		assertTrue((image.getRGB(8, 0) & 0xFF000000) == 0 && (image.getRGB(0, 15) & 0xFF000000) == 0);
	}

	@Test
	public void textFormatRunsChangeThePixels() {
		Vector<TextAttr> runs = new Vector<>();
		runs.add(new TextAttr(0, 1, RED, 1 | 4, GREEN));
		rasterizer.setTextFormat(runs);
		BufferedImage image = draw("Hi yo");
		assertEquals("colour", RED, image.getRGB(0, 0));
		assertEquals("bold", RED & 0xFFFFFF, image.getRGB(8, 7) & 0xFFFFFF);
		assertEquals("underline", RED, image.getRGB(3, 15));
		assertEquals("background", GREEN, image.getRGB(3, 7));
		// after the run: plain black boxes, no background
		int yo = 9 * 2 + 5;
		assertEquals(BLACK, image.getRGB(yo, 0));
		assertEquals(0, image.getRGB(yo + 3, 7) & 0xFF000000);
		assertEquals(0, image.getRGB(yo + 3, 15) & 0xFF000000);
	}

	@Test
	public void runEndingAfterAnIndicWordKeepsTheSpaceASpace() {
		rasterizer.setFont(17, 0, BLACK);
		String text = "\u0928\u092e x";
		int plain = width(text);
		Vector<TextAttr> runs = new Vector<>();
		runs.add(new TextAttr(0, 2, RED, 0, 0));
		rasterizer.setTextFormat(runs);
		// A run ending at the Indic word must not change the space's width: the measure stays as
		// without runs.
		assertEquals(plain, width(text));
	}
}
