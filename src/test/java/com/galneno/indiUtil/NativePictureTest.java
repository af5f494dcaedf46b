package com.galneno.indiUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * IndiConverter with platform false: pictures drawn by the library's own engine, on the
 * placeholder glyph sets (boxes 8 columns wide over rows 0 to 14, advancing 9 pixels).
 */
public class NativePictureTest {

	static final String SHORT = "Hello world", LONG = "The quick brown fox jumps over the lazy dog";

	static String picture(String text, boolean picSMS) {
		IndiConverter c = new IndiConverter();
		c.setSizeAndFont(72, 28, 17, picSMS, false);
		c.setImageText(text, text.length(), text.length(), (char) Const.EIndiLangEnglish);
		return c.getImageData();
	}

	/** Row y of a picture 72 pixels (18 hex digits) wide. */
	static String row(String hex, int y) {
		// One bit per pixel: 72 pixels make 9 bytes, or 18 hex digits.
		return hex.substring(y * 18, y * 18 + 18);
	}

	@Test
	public void pictureMessageHoldsTwoLinesClippedToTheWidth() {
		String shortText = picture(SHORT, true), longText = picture(LONG, true);
		assertEquals(504, shortText.length());
		assertEquals(504, longText.length());
		// first line: "Hello" then as much of "world" as fits; box tops on row 0
		assertEquals("FF7FBFDFEFF03FC000", row(shortText, 0));
		// second line from y 14: the rest of "world"
		assertTrue(row(shortText, 15).startsWith("8140A050"));
		// Rows 15 and 20 match because both cross only the upright sides of the second line's
		// boxes.
		assertTrue(row(shortText, 20).startsWith("8140A050"));
		// the long text is cut after two lines; a box edge reaches the last column but none passes
		for (int y = 0; y < 28; y++)
			assertEquals(0, Integer.parseInt(row(longText, y).substring(17), 16) & 0x7);
	}

	@Test
	public void messageTextTakesAsManyLinesAsItNeeds() {
		// 19 pixels a line, 9 bytes a row
		assertEquals(2 * 19 * 18, picture(SHORT, false).length());
		// The long text wraps onto seven lines.
		assertEquals(7 * 19 * 18, picture(LONG, false).length());
	}

	@Test
	public void clippedImageIsTheDrawnPart() {
		IndiTextImageNative image = new IndiTextImageNative(72, 28, 17, true);
		image.setIndiText("Hi".toCharArray(), 2, 2, true);
		BufferedImage clipped = image.getClipped();
		// Two boxes 8 wide at a 9-pixel advance give 9 + 8 = 17 columns, and rows 0 to 14 give 15.
		assertEquals(17, clipped.getWidth());
		assertEquals(15, clipped.getHeight());
	}
}
