package com.galneno.indiUtil.IndiCommon.fontengine;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** LangComposeOri with the tables of orictable.dat (tools/GenData.java, ori()). */
public class LangComposeOriTest {

	/** Glyph codes: in orictable.dat a glyph code is the composer's letter or form code. */
	static final int KA = 0x40, TA = 0x4F, BA = 0x56, MA = 0x58, RRA = 0x61, RHA = 0x62,
			A = 0x80, O = 0x8C, KSSA = 0xC0, KA_BELOW = 0x69, SIGN_AA = 0xF3, SIGN_I = 0xF4,
			SIGN_E = 0xF9, HALANT = 0xFC, NUKTA = 0x29, BASE = 0x21, ANUSVARA = 0xF0;

	@BeforeClass
	public static void loadComposer() {
		// LangComposeOri's constructor prints a line; build it before render() listens.
		uni2bmp.getInstance().checkAndLoad(Intf.ORI, 17, 0);
	}

	static List<List<Integer>> aksharas(String word) {
		return ComposerProbe.aksharas(Intf.ORI, word);
	}

	@SafeVarargs
	static List<List<Integer>> split(List<Integer>... aksharas) {
		return Arrays.asList(aksharas);
	}

	static List<Integer> glyphs(Integer... codes) {
		return Arrays.asList(codes);
	}

	@Test
	public void sampleWordsRender() {
		assertEquals("", ComposerProbe.render("ଓଡ଼ିଆ କ୍ଷମା କେବେ"));
	}

	@Test
	public void independentVowels() {
		// O is one letter; AA is drawn as A and the aa sign.
		assertEquals(split(glyphs(O), glyphs(RRA, SIGN_I), glyphs(A, SIGN_AA)), aksharas("ଓଡ଼ିଆ"));
	}

	@Test
	public void nukta() {
		// DDA and DDHA with nukta become RRA and RHA, as their own letters do (U+0B5C, U+0B5D).
		assertEquals(split(glyphs(RRA)), aksharas("ଡ଼"));
		// The single code point gives the same glyph as ଡ + nukta.
		assertEquals(split(glyphs(RRA)), aksharas("\u0B5C"));
		assertEquals(split(glyphs(RHA)), aksharas("ଢ଼"));
		// on any other letter the nukta is a sign after it
		assertEquals(split(glyphs(KA, NUKTA)), aksharas("କ଼"));
	}

	@Test
	public void leftESign() {
		// Each େ goes before its own letter, one akshara per letter.
		assertEquals(split(glyphs(SIGN_E, KA), glyphs(SIGN_E, BA)), aksharas("କେବେ"));
		// o is the e sign left and the aa sign right
		assertEquals(split(glyphs(SIGN_E, KA, SIGN_AA)), aksharas("କୋ"));
	}

	@Test
	public void conjuncts() {
		// KA + SSA is in KA's conjunct list
		assertEquals(split(glyphs(KSSA), glyphs(MA, SIGN_AA)), aksharas("କ୍ଷମା"));
		// otherwise the second letter takes its subscript form, or the first keeps a halant
		assertEquals(split(glyphs(KA, KA_BELOW)), aksharas("କ୍କ"));
		// ତ has no subscript form here, so କ keeps a halant in the same akshara.
		assertEquals(split(glyphs(KA, HALANT, TA)), aksharas("କ୍ତ"));
	}

	@Test
	public void linkBeforeESignOrISignWithNoLetter() {
		// the link stands on the empty base; the sign starts the next akshar
		assertEquals(split(glyphs(BASE, HALANT), glyphs(SIGN_E, BASE)), aksharas("୍େ"));
		// After କଂ, the halant and the i sign each stand on their own empty base.
		assertEquals(split(glyphs(KA, ANUSVARA), glyphs(BASE, HALANT), glyphs(BASE, SIGN_I)), aksharas("କଂ୍ି"));
	}
}
