package com.galneno.indiUtil.IndiCommon.fontengine;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/** Gurmukhi composition with punctable.dat: akshara splits and glyph order. */
public class LangComposePunTest {

	// glyph codes, as laid out in GenData's PUN_CONTAB
	static final int KA = 0x48, JA = 0x4F, TA = 0x57, PA = 0x5C, BA = 0x5E, SA = 0x67;
	/**
	 * The nukta letter ਖ਼ is one glyph, whether written as U+0A59 or ਖ + nukta.
	 */
	static final int KHHA = 0x69; // ਖ਼, one glyph
	static final int KANNA = 0x70, SIHARI = 0x71, BIHARI = 0x72, BIHARI_BINDI = 0x73, AUNKAR = 0x74;
	static final int HALANT = 0xA0, BINDI = 0xA3, TIPPI = 0xA5, SUBJOINED_RA = 0xAC, NUKTA = 0xB1;

	/** ਖ਼ੁਸ਼ written with nukta signs: ਖ ਼ ੁ ਸ ਼ */
	static final String KHUSH = "\u0A16\u0A3C\u0A41\u0A38\u0A3C";

	static List<List<Integer>> split(String word) {
		return ComposerProbe.aksharas(Intf.PUN, word);
	}

	static List<List<Integer>> aksharas(int[]... glyphs) {
		return ComposerProbe.expected(glyphs);
	}

	static int[] a(int... glyphs) {
		return glyphs;
	}

	@Test
	public void sampleWordsRender() {
		assertEquals("", ComposerProbe.render("ਪੰਜਾਬੀ ਕਿਤਾਬ ਪ੍ਰੀਤ " + KHUSH));
	}

	@Test
	public void leftISignIsDrawnBeforeItsConsonant() {
		// ਿ is drawn before ਕ; ਾ follows ਤ; ਬ stands alone.
		assertEquals(aksharas(a(SIHARI, KA), a(TA, KANNA), a(BA)), split("ਕਿਤਾਬ"));
	}

	@Test
	public void raAfterViramaIsSubjoinedOthersKeepTheVirama() {
		// ਰ after the virama is subjoined, and ੀ stays in ਪ's akshara; ਤ starts the next.
		assertEquals(aksharas(a(PA, SUBJOINED_RA, BIHARI), a(TA)), split("ਪ੍ਰੀਤ"));
		// ਤ has no subjoined form: ਪ is drawn with a halant, in the same akshara
		assertEquals(aksharas(a(PA, HALANT, TA)), split("ਪ੍ਤ"));
	}

	@Test
	public void nuktaMakesTheNuktaLetterOrIsAddedBelow() {
		// ਖ + nukta becomes the ਖ਼ glyph, as U+0A59 does; ਸ + nukta keeps the nukta glyph
		assertEquals(aksharas(a(KHHA, AUNKAR), a(SA, NUKTA)), split(KHUSH));
		assertEquals(aksharas(a(KHHA)), split("\u0A59"));
	}

	@Test
	public void tippiStaysOnABareConsonantAndBecomesBindiAfterKannaOrBihari() {
		// On bare ਪ the tippi stays a tippi.
		assertEquals(aksharas(a(PA, TIPPI), a(JA, KANNA), a(BA, BIHARI)), split("ਪੰਜਾਬੀ"));
		// After kanna the tippi is drawn as bindi.
		assertEquals(aksharas(a(JA, KANNA, BINDI)), split("ਜਾੰ"));
		// bihari and bindi are drawn as one glyph
		assertEquals(aksharas(a(BA, BIHARI_BINDI)), split("ਬੀੰ"));
	}
}
