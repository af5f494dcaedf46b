package com.galneno.indiUtil.IndiCommon.fontengine;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galneno.indiUtil.IndiConverter;

import org.junit.Test;

/** LangComposeKan: Kannada through LangComposeTel's rules and the tables of telctable.dat. */
public class LangComposeKanTest {

	/** Consonant codes as in the tables, each its body glyph: ಕ ಟ ಡ ಣ ನ ರ. */
	static final int KA = 0x40, TTA = 0x4A, DDA = 0x4C, NNA = 0x4E, NA = 0x53, RA = 0x5A;

	/** Top pieces talakattu, ಾ, ಿ; the phantom after a letter; the subscript ನ. */
	static final int TALAKATTU = 0xEC, AA = 0xED, I = 0xEE, PHANTOM = 0xFC, NA_SUBSCRIPT = 0xB3;

	@Test
	public void sampleWordsComposeAndDrawThroughTheConverter() {
		// A consonant with no vowel sign gets the talakattu and phantom; the second ನ of ನ್ನ is a
		// subscript in the first ನ's akshara.
		assertEquals(asList(asList(KA, TALAKATTU, PHANTOM), asList(NA, TALAKATTU, PHANTOM, NA_SUBSCRIPT),
				asList(DDA, TALAKATTU, PHANTOM)), ComposerProbe.aksharas(Intf.KAN, "ಕನ್ನಡ"));
		// ರ with ಾ takes no talakattu; the ನ after the virama is subscripted in its akshara.
		assertEquals(asList(asList(KA, TALAKATTU, PHANTOM), asList(RA, AA, NA_SUBSCRIPT), asList(TTA, TALAKATTU, PHANTOM),
				asList(KA, TALAKATTU, PHANTOM)), ComposerProbe.aksharas(Intf.KAN, "ಕರ್ನಾಟಕ"));
		assertEquals(asList(asList(KA, I, PHANTOM), asList(RA, TALAKATTU, PHANTOM), asList(NNA, TALAKATTU, PHANTOM)),
				ComposerProbe.aksharas(Intf.KAN, "ಕಿರಣ"));
		assertEquals("", ComposerProbe.render("ಕನ್ನಡ ಕರ್ನಾಟಕ ಕಿರಣ"));

		// Nothing printed means the converter ran without complaint.
		assertEquals("", ComposerProbe.printed(() -> {
			IndiConverter c = new IndiConverter();
			c.setSizeAndFont(72, 28, 17, true, false);
			// Romanised "kannaDa", 7 characters each way, language 7 for Kannada.
			c.setImageText("kannaDa", 7, 7, (char) 7);
			assertEquals("ಕನ್ನಡ", c.getUniMsg());
			String picture = c.getImageData();
			assertFalse(picture.isEmpty());
			// An all-zero picture would mean nothing was drawn.
			assertFalse(picture.matches("0*"));
		}));
	}
}
