package com.galneno.indiUtil.IndiCommon.fontengine;

import static org.junit.Assert.assertEquals;


import org.junit.Test;

/** LangComposeDev with the tables of devctable.dat; glyph codes as laid out in tools/GenData.java. */
public class LangComposeDevTest {

	// full letters
	static final int GA = 0x82, NGA = 0x84, CHA = 0x86, KA_SSA = 0xA2, TA = 0x8F, THA = 0x90, DA = 0x91,
			NA = 0x93, PA = 0x94, MA = 0x98, YA = 0x99, RA = 0x9A, HA = 0xA0, A = 0xA5;
	// half sa, conjuncts: nga+ka from the table, ta+ra and pa+ra ligatures, za (ja + nukta)
	static final int HALF_SA = 0xDF, NGA_KA = 0x4E, TA_RA = 0xB0, PA_RA = 0xCD, ZA = 0x7E;
	// signs: aa, i (left form), ii, e, ra below, rafar, anusvara, candrabindu
	static final int AA = 0xE6, I_LEFT = 0xF1, II = 0xE8, E = 0xEB, RA_BELOW = 0xF3, RAFAR = 0xFA,
			ANUSVARA = 0xF9, CANDRABINDU = 0xF5;
	// ra below joined with the u and uu signs; rafar joined with the e sign
	static final int RA_U = 0xED, RA_UU = 0xEE, RAFAR_E = 0x60;

	private static void assertAksharas(String word, int[]... expected) {
		// The word is the failure message, naming which sample failed.
		assertEquals(word, ComposerProbe.expected(expected), ComposerProbe.aksharas(Intf.DEV, word));
	}

	private static int[] g(int... glyphs) {
		return glyphs;
	}

	@Test
	public void sampleWordsRender() {
		assertEquals("", ComposerProbe.render("नमस्ते क्षत्रिय प्रार्थना हिंदी ज़रा माँ"));
	}

	@Test
	public void halfFormsAndConjuncts() {
		// स + virama becomes the half form, in one akshara with त and its e sign.
		assertAksharas("नमस्ते", g(NA), g(MA), g(HALF_SA, TA, E));
		// ka + virama + ssa is one glyph; nga has no half form and joins ka through its list
		assertAksharas("क्ष", g(KA_SSA));
		assertAksharas("अङ्क", g(A), g(NGA_KA));
	}

	@Test
	public void raBelowAndRafar() {
		// र + virama before थ is drawn as rafar after थ; प + र is one ligature.
		assertAksharas("प्रार्थना", g(PA_RA, AA), g(THA, RAFAR), g(NA, AA));
		assertAksharas("ग्र", g(GA, RA_BELOW));
		// Rafar followed by the e sign is drawn as the single glyph RAFAR_E.
		assertAksharas("र्मे", g(MA, RAFAR_E));
	}

	@Test
	public void raBelowJoinsUAndUuSigns() {
		assertAksharas("छ्रु", g(CHA, RA_U));
		assertAksharas("छ्रू", g(CHA, RA_UU));
	}

	@Test
	public void leftISignComesFirst() {
		// The left i sign comes before the whole ta + ra ligature, not only before त.
		assertAksharas("क्षत्रिय", g(KA_SSA), g(I_LEFT, TA_RA), g(YA));
	}

	@Test
	public void nuktaAnusvaraAndCandrabindu() {
		assertAksharas("ज़रा", g(ZA), g(RA, AA));
		// The anusvara stays in the akshara of the left i sign and हि.
		assertAksharas("हिंदी", g(I_LEFT, HA, ANUSVARA), g(DA, II));
		assertAksharas("माँ", g(MA, AA, CANDRABINDU));
	}
}
