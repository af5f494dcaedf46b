package com.galneno.indiUtil.IndiCommon;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Wrapped, paged English text on the placeholder glyph sets (boxes advancing 9 pixels): a 72x38
 * display holds two lines of 19 pixels, 68 pixels wide.
 */
public class IndiTextDisplayTest {

	static final char[] TEXT = "one two three four five six seven".toCharArray();

	static IndiTextDisplay display(int markPos) {
		// The corners 71,37 are inclusive, giving the 72x38 display.
		IndiTextDisplay display = new IndiTextDisplay(0, 0, 71, 37, 1);
		display.setFont(17, 0, 2);
		display.setTopLine(0);
		display.setDisplayText(TEXT, TEXT.length, markPos);
		return display;
	}

	static BufferedImage show(IndiTextDisplay display) {
		BufferedImage image = new BufferedImage(72, 38, BufferedImage.TYPE_INT_ARGB);
		display.displayText(image.getGraphics());
		return image;
	}

	@Test
	public void wrapsAtSpacesAndCountsLinesAndPages() {
		IndiTextDisplay display = display(0);
		// one two | three | four | five six | seven
		int[] starts = { 0, 7, 13, 18, 27 };
		assertEquals(5, display.totalNoLine);
		for (int line = 1; line < 5; line++) {
			// The high bits of a line start hold flags; the mask leaves the position.
			assertEquals(starts[line], display.newline_pos[line] & 0x1fffffff);
			assertEquals(' ', TEXT[starts[line]]);
		}
		show(display);
		// Five lines at two a page make three pages.
		assertEquals("Pg 1 of 3", display.status);

		display.scrollPage(1);
		assertEquals(2, display.topLine);
		BufferedImage second = show(display);
		assertEquals("Pg 2 of 3", display.status);
		// "four" is four boxes on the first line of the page, starting 2 pixels in
		assertEquals(0xFF000000, second.getRGB(2 + 27, 0));
		assertEquals(0, second.getRGB(2 + 36, 0));

		display.scrollPage(0);
		assertEquals(0, display.topLine);
		assertEquals(1, display.page_No);
	}

	@Test
	public void underlinesTheWordAtTheMark() {
		// the mark in "three", the second line: its underline two pixels above the line's bottom
		BufferedImage image = show(display(8));
		int y = 2 * 19 - 2;
		assertEquals(0xFF000000, image.getRGB(1, y));
		// The underline spans the five boxes of "three" and stops before x 48; the first line has
		// none.
		assertEquals(0xFF000000, image.getRGB(46, y));
		assertEquals(0, image.getRGB(48, y));
		assertEquals(0, image.getRGB(20, 19 - 2));
	}

	@Test
	public void scrollingBackFromTheMarkStopsAtTheTop() {
		// the mark in "seven", the fifth line: the page starts at line 3, not a page multiple
		IndiTextDisplay display = display(28);
		assertEquals(3, display.topLine);
		display.scrollPage(0);
		display.scrollPage(0);
		// Going back from 3 gives 1, then 0: a page back never passes the top.
		assertEquals(0, display.topLine);
		// "one two" drawn on the first row again
		assertEquals(0xFF000000, show(display).getRGB(2, 0));
	}

	/**
	 * The timeout fails the test instead of hanging if the separator never advances the position.
	 */
	@Test(timeout = 10000)
	public void paragraphSeparatorBreaksTheLine() {
		char[] text = "one\u2029two".toCharArray();
		IndiTextDisplay display = display(0);
		display.setDisplayText(text, text.length, 0);
		assertEquals(2, display.totalNoLine);
		// the second line starts after the separator, skipped as one character
		assertEquals(0x20000000 | 3, display.newline_pos[1]);
	}

	@Test
	public void englishModeShowsWithoutPages() {
		// Mode 0 needs no font or top line and shows everything as one page.
		IndiTextDisplay display = new IndiTextDisplay(0, 0, 71, 37, 0);
		display.setDisplayText(TEXT, TEXT.length);
		show(display);
		assertEquals("Pg 1 of 1", display.status);
	}
}
