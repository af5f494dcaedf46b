/*
 * Checks how the Gujarati composer splits words into aksharas and which glyph codes it gives each
 * one. Each case compares ComposerProbe.aksharas for Intf.GUJ against lists built by
 * ComposerProbe.expected, where each inner list is one akshara's glyphs in drawing order. A render
 * of sample words must print nothing.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class LangComposeGujTest {

	// Glyph codes as tools/GenData.java lays out gujctable.dat.
	private static final int KA = 0x80, TA = 0x8f, DHA = 0x92, NA = 0x93, MA = 0x98, SSA = 0x9e, SA = 0x9f;
	private static final int HALF_SSA = 0xde, HALF_SA = 0xdf, NNA_WITH_U = 0x63;
	private static final int LEFT_I = 0xe7, E_SIGN = 0xeb, REPH = 0xfa, ANUSVARA = 0xf9, ANUSVARA_HEAD = 0xad;

	/**
	 * Each int[] becomes one akshara, so the number of arrays passed is the number of aksharas
	 * expected.
	 */
	private static List<List<Integer>> aksharas(int[]... glyphs) {
		return ComposerProbe.expected(glyphs);
	}

	private static List<List<Integer>> composed(String word) {
		return ComposerProbe.aksharas(Intf.GUJ, word);
	}

	@Test
	public void sampleWordsRender() {
		assertEquals("", ComposerProbe.render("નમસ્તે ગુજરાતી ધર્મ કિંમત"));
	}

	@Test
	public void viramaBeforeAConsonantMakesAHalfForm() {
		// The virama after સ and the following ત fold into one akshara: half સ, full ત, then the e
		// sign.
		assertEquals(aksharas(new int[] { NA }, new int[] { MA }, new int[] { HALF_SA, TA, E_SIGN }),
				composed("નમસ્તે"));
		// ક, the first consonant of the block, joins too
		assertEquals(aksharas(new int[] { HALF_SA, KA }), composed("સ્ક"));
		// ણુ is one glyph below 0x23, still a letter that keeps the half form before it
		assertEquals(aksharas(new int[] { HALF_SSA, NNA_WITH_U }), composed("ષ્ણુ"));
	}

	@Test
	public void raBeforeViramaBecomesRephAfterTheNextConsonant() {
		// ર plus virama does not start an akshara of its own; the reph is drawn after મ, the
		// consonant that follows it.
		assertEquals(aksharas(new int[] { DHA }, new int[] { MA, REPH }), composed("ધર્મ"));
	}

	@Test
	public void leftISignComesFirstAndTurnsTheAnusvaraToItsHeadForm() {
		assertEquals(aksharas(new int[] { LEFT_I, KA, ANUSVARA_HEAD }, new int[] { MA }, new int[] { TA }),
				composed("કિંમત"));
		// With no i sign before it, the same ક takes the plain anusvara, not the head form.
		assertEquals(aksharas(new int[] { KA, ANUSVARA }), composed("કં"));
	}
}
