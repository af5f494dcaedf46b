package com.galneno.indiUtil.IndiCommon.fontengine;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/** LangComposeTam with the tables of tamctable.dat (layout in tools/GenData.java). */
public class LangComposeTamTest {

	/** Consonant index k, as in the tables: internal code 0x80 + k. */
	static final int KA = 0, TTA = 4, NNA = 5, TA = 6, PA = 8, MA = 9, ZHA = 14;

	/** Sign glyphs: ா and ெ. */
	static final int AA = 0x4C, E = 0x51;

	/** Glyphs of consonant k: bare, with pulli, with i, u and uu. */
	static int bare(int k) {
		// Each form adds k to its block's start: MA, 9, has withI 0x90 + 9 = 0x99.
		return 0x60 + k;
	}

	static int pulli(int k) {
		return 0x78 + k;
	}

	static int withI(int k) {
		return 0x90 + k;
	}

	static int withU(int k) {
		return 0xC0 + k;
	}

	static int withUu(int k) {
		return 0xD8 + k;
	}

	static List<List<Integer>> aksharas(String word) {
		return ComposerProbe.aksharas(Intf.TAM, word);
	}

	@Test
	public void sampleWordsRender() {
		assertEquals("", ComposerProbe.render("தமிழ் கொடு பெண்"));
	}

	/** A consonant followed by pulli draws as one pulli glyph; i joins its consonant. */
	@Test
	public void pulliAndIForm() {
		// மி is one glyph, ழ் one pulli glyph; த stays bare.
		assertEquals(asList(asList(bare(TA)), asList(withI(MA)), asList(pulli(ZHA))), aksharas("தமிழ்"));
	}

	/** u and uu replace the consonant by its u or uu form. */
	@Test
	public void uAndUuForms() {
		assertEquals(asList(asList(withU(TTA))), aksharas("டு"));
		assertEquals(asList(asList(withUu(KA))), aksharas("கூ"));
	}

	/** ெ is drawn before its consonant; ொ splits into ெ before and ா after it. */
	@Test
	public void leftAndTwoPartSigns() {
		assertEquals(asList(asList(E, bare(PA)), asList(pulli(NNA))), aksharas("பெண்"));
		// ொ splits around bare க, ெ before and ா after, in one akshara; டு follows as one glyph.
		assertEquals(asList(asList(E, bare(KA), AA), asList(withU(TTA))), aksharas("கொடு"));
	}
}
