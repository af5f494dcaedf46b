package com.galneno.indiUtil.IndiCommon.fontengine;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/** LangComposeTel with the tables of telctable.dat (layout in tools/GenData.java). */
public class LangComposeTelTest {

	/** Consonant codes as in the tables ('@' + k); the body glyph of each is its code. */
	static final int KA = 0x40, GA = 0x42, NNA = 0x4E, TA = 0x4F, PA = 0x54, MA = 0x58, RA = 0x5A, LA = 0x5B;

	/** Body glyph of క్ష. */
	static final int KSSA = 0x84;

	/** Top pieces: talakattu (no sign), ి, ె; ు drawn right; the virama drawn after a sign. */
	static final int TALAKATTU = 0xEC, I = 0xEE, E = 0xF0, U = 0x64, VIRAMA = 0x8D;

	/** The phantom after a letter (also KA_PHANTOM) and VATTU_PHANTOM. */
	static final int PHANTOM = 0xFC, VATTU_PHANTOM = 0x9E;

	/** The ligature శ్రీ. */
	static final int SRII = 0xD7;

	/** Subscript (vattu) glyph of a consonant. */
	static int vattu(int consonant) {
		// Subscript glyphs sit at 0xA0 plus the consonant's offset from '@': vattu(KA) is 0xA0 and
		// vattu(MA) is 0xA0 + 0x18 = 0xB8.
		return 0xA0 + consonant - 0x40;
	}

	static List<List<Integer>> aksharas(String word) {
		return ComposerProbe.aksharas(Intf.TEL, word);
	}

	@Test
	public void sampleWordsRender() {
		assertEquals("", ComposerProbe.render("తెలుగు శ్రీ క్షమ"));
	}

	/** ె takes the talakattu's place; ు keeps it and is drawn after the phantom. */
	@Test
	public void vowelSigns() {
		// Each inner list is one akshara's glyphs in drawing order.
		assertEquals(asList(asList(TA, E, PHANTOM), asList(LA, TALAKATTU, PHANTOM, U), asList(GA, TALAKATTU, PHANTOM, U)),
				aksharas("తెలుగు"));
	}

	/**
	 * A consonant after virama joins as a subscript, క too; ర's subscript comes first, and with ీ
	 * under శ it is the ligature శ్రీ. A virama after a sign is drawn and ends the syllable.
	 */
	@Test
	public void subscriptForms() {
		assertEquals(asList(asList(KA, TALAKATTU, PHANTOM, vattu(KA))), aksharas("క్క"));
		// The ర subscript is drawn before the body PA, unlike the క subscript above, which follows
		// the phantom.
		assertEquals(asList(asList(vattu(RA), PA, TALAKATTU, PHANTOM)), aksharas("ప్ర"));
		assertEquals(asList(asList(SRII)), aksharas("శ్రీ"));
		// The virama after ి closes the first syllable, so the second క starts its own akshara.
		assertEquals(asList(asList(KA, I, PHANTOM, VIRAMA), asList(KA, TALAKATTU, PHANTOM)), aksharas("కి్క"));
	}

	/** క్ ష is one letter క్ష; a subscript under it has a phantom before it, by group. */
	@Test
	public void kssaAndPhantoms() {
		assertEquals(asList(asList(KSSA, TALAKATTU, PHANTOM), asList(MA)), aksharas("క్షమ"));
		// The phantom before a subscript depends on the consonant's group: మ takes PHANTOM and ణ
		// takes VATTU_PHANTOM.
		assertEquals(asList(asList(KSSA, TALAKATTU, PHANTOM, PHANTOM, vattu(MA))), aksharas("క్ష్మ"));
		assertEquals(asList(asList(KSSA, TALAKATTU, PHANTOM, VATTU_PHANTOM, vattu(NNA))), aksharas("క్ష్ణ"));
	}
}
