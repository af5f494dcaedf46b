/*
 * Each test builds its converter through the helpers below, passes romanised text with a language
 * code, and reads back the Unicode, its hex export, the per-character language track and the
 * picture as hex. Because the language track is kept from one call to the next, the track test
 * types into the same converter twice. It then moves the track into a fresh converter to check
 * that it carries over.
 */
package com.galneno.indiUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * IndiConverter as a caller drives it with platform true (Java's fonts): romanised text to
 * Unicode per language, the language track, export and the picture data.
 */
public class IndiConverterTest {

	/**
	 * Sizes the picture at 72 by 28 pixels with text height 17. The last argument picks Java's
	 * fonts (true) or the library's own engine (false).
	 */
	static IndiConverter converter(boolean platform) {
		IndiConverter c = new IndiConverter();
		c.setSizeAndFont(72, 28, 17, true, platform);
		return c;
	}

	/**
	 * Passes the full text length in both count arguments, so the whole text counts as typed up to
	 * its end.
	 */
	static String type(IndiConverter c, String text, byte lang) {
		c.setImageText(text, text.length(), text.length(), (char) lang);
		return c.getUniMsg();
	}

	@Test
	public void romanisedTextBecomesUnicodeInEachLanguage() {
		assertEquals("Hello world", type(converter(true), "Hello world", Const.EIndiLangEnglish));
		assertEquals("\u0928\u092e\u0938\u094d\u0924\u0947", type(converter(true), "namaste", Const.EIndiLangHindi));
		assertEquals("\u0928\u092e\u0938\u094d\u0924\u0947", type(converter(true), "namaste", Const.EIndiLangMarathi));
		assertEquals("\u0aa8\u0aae\u0ab8\u0acd\u0aa4\u0ac7", type(converter(true), "namaste", Const.EIndiLangGujarati));
		assertEquals("\u0a2c\u0a70\u0a17\u0a4d\u0a32", type(converter(true), "bangla", Const.EIndiLangPunjabi));
		assertEquals("\u09b9\u09c7\u09b2\u09cd\u09b2\u09cb", type(converter(true), "hello", Const.EIndiLangBengali));
		assertEquals("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41", type(converter(true), "telugu", Const.EIndiLangTelugu));
		// from Kannada on, a final consonant is closed with a virama
		assertEquals("\u0c95\u0ca8\u0ccd\u0ca8\u0ca1", type(converter(true), "kannaDa", Const.EIndiLangKannada));
		assertEquals("\u0ba4\u0bae\u0bbf\u0bb2\u0bcd", type(converter(true), "tamil", Const.EIndiLangTamil));
		assertEquals("\u0d2e\u0d32\u0d2f\u0d32\u0d2e\u0d4d", type(converter(true), "malayalam", Const.EIndiLangMalayalam));
	}

	@Test
	public void languageTrackKeepsOneLanguagePerCharacter() {
		IndiConverter c = converter(true);
		type(c, "namaste", Const.EIndiLangHindi);
		// The seven characters first typed in Hindi stay Hindi although this call names English,
		// so only " hello" comes out in Latin.
		assertEquals("\u0928\u092e\u0938\u094d\u0924\u0947 hello", type(c, "namaste hello", Const.EIndiLangEnglish));
		// deleting "ste" in the middle removes its three language marks
		c.setImageText("nama hello", 10, 4, (char) Const.EIndiLangEnglish);
		assertEquals("\u0928\u092e hello", c.getUniMsg());
		String track = c.getImgLangBuffer();
		// There is one mark for each typed character of "nama hello": four 2s for "nama" and six
		// 1s for " hello".
		assertEquals("\2\2\2\2\1\1\1\1\1\1", track);

		IndiConverter restored = converter(true);
		restored.setImgLangBuffer(track);
		assertEquals("\u0928\u092e hello", type(restored, "nama hello", Const.EIndiLangEnglish));
		assertEquals(track, restored.getImgLangBuffer());
	}

	@Test
	public void exportAndPictureData() {
		IndiConverter c = converter(true);
		type(c, "namaste", Const.EIndiLangHindi);
		// This is the UTF-8 bytes of the six code points in upper-case hex, for example U+0928
		// giving E0A4A8, so 6 × 3 bytes × 2 digits makes 36.
		assertEquals("E0A4A8E0A4AEE0A4B8E0A58DE0A4A4E0A587", c.exportUniMsg());
		String picture = c.getImageData();
		// Each row of 72 pixels takes 18 hex digits, and 28 rows × 18 makes 504.
		assertEquals(504, picture.length());
		assertFalse(picture.matches("0*"));

		assertEquals("", type(c, "", Const.EIndiLangHindi));
		assertTrue(c.getImageData().matches("0{504}"));
	}

	@Test
	public void backgroundPictureOfTheEngineMode() {
		IndiConverter c = converter(false);
		StringBuilder hex = new StringBuilder();
		for (int row = 0; row < 28; row++)
			hex.append(row % 2 == 0 ? "FF00FF00FF00FF00FF" : "00FF00FF00FF00FF00");
		c.setBackImage(hex.toString());
		assertEquals(hex.toString(), c.getBackImage());
		// an empty picture leaves the old background
		c.setBackImage("");
		assertEquals(hex.toString(), c.getBackImage());

		// After previewing, drawing no text gives back exactly the background.
		c.previewPicture(hex.toString());
		c.setImageText("", 0, 0, (char) Const.EIndiLangEnglish);
		assertEquals(hex.toString(), c.getImageData());

		c.removeBackImage();
		assertTrue(c.getBackImage().matches("0{504}"));
	}
}
