package com.galneno.indiUtil.IndiCommon.fontengine;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/** LangComposeMal on malctable.dat: glyph codes are the table's internal codes. */
public class LangComposeMalTest {

	static final int KA = 0x40, MA = 0x58, YA = 0x59, LA = 0x5b, LLA = 0x61;
	static final int KA_KA = 0xa0, TTA_TTA = 0xa1, SHRA = 0xd0, NTA = 0xdd, VIRAMA = 0x96;
	/**
	 * Sign and mark glyphs: left signs e, ee and i, right sign aa, the au length mark, and the
	 * anusvara.
	 */
	static final int SIGN_AA = 0x8c, SIGN_E = 0x8b, SIGN_EE = 0x8f, SIGN_I = 0x8d, AU_MARK = 0x8a, ANUSVARA = 0x98;
	/**
	 * Independent vowels, each one glyph; ii, uu, oo and au are drawn from these with a mark.
	 */
	static final int A = 0x80, AA = 0x81, I = 0x82, U = 0x83, O = 0x87;

	static List<List<Integer>> aksharas(String word) {
		return ComposerProbe.aksharas(Intf.MAL, word);
	}

	@Test
	public void sampleWordsRender() {
		assertEquals("", ComposerProbe.render("മലയാളം ക്കാ കെട്ടി"));
	}

	/** A right vowel sign and the anusvara stay with their consonant; full forms split. */
	@Test
	public void rightSignsAndAnusvara() {
		// ാ stays with യ and ം with ള; each bare letter is its own akshara.
		assertEquals(List.of(List.of(MA), List.of(LA), List.of(YA, SIGN_AA), List.of(LLA, ANUSVARA)),
				aksharas("മലയാളം"));
	}

	/** Consonant, virama, consonant becomes one conjunct glyph, its vowel sign after it. */
	@Test
	public void conjunct() {
		assertEquals(List.of(List.of(KA_KA, SIGN_AA)), aksharas("ക്കാ"));
	}

	/** The e sign is drawn before its consonant and does not join the next consonant. */
	@Test
	public void leftESign() {
		// ട്ട is one conjunct glyph with its i sign; the e sign before ക does not reach it.
		assertEquals(List.of(List.of(SIGN_E, KA), List.of(TTA_TTA, SIGN_I)), aksharas("കെട്ടി"));
	}

	/** Two-part vowels: left signs before the consonant, right marks after it; ii uu oo au as i, u, o and a mark. */
	@Test
	public void twoPartVowels() {
		assertEquals(List.of(List.of(KA, SIGN_AA)), aksharas("കാ"));
		assertEquals(List.of(List.of(SIGN_E, KA, SIGN_AA)), aksharas("കൊ"));
		assertEquals(List.of(List.of(SIGN_EE, KA, SIGN_AA)), aksharas("കോ"));
		assertEquals(List.of(List.of(SIGN_E, KA, AU_MARK)), aksharas("കൌ"));
		// ൈ is drawn as two e signs before the consonant.
		assertEquals(List.of(List.of(SIGN_E, SIGN_E, KA)), aksharas("കൈ"));
		assertEquals(List.of(List.of(I, AU_MARK)), aksharas("ഈ"));
		assertEquals(List.of(List.of(U, AU_MARK)), aksharas("ഊ"));
		assertEquals(List.of(List.of(O, SIGN_AA)), aksharas("ഓ"));
		assertEquals(List.of(List.of(O, AU_MARK)), aksharas("ഔ"));
		// അ and ആ are separate aksharas; ആ is one glyph.
		assertEquals(List.of(List.of(A), List.of(AA)), aksharas("അആ"));
	}

	/** A precomposed letter (nta, shra) as a half letter has no conjunct list: it keeps the virama. */
	@Test
	public void precomposedHalfLetter() {
		// With no conjunct list, ൻ്റ keeps a drawn virama, and ക joins the same akshara.
		assertEquals(List.of(List.of(NTA, VIRAMA, KA)), aksharas("ൻ്റ്ക"));
		// ശ്ര keeps the virama too, and the following ക്ക is still made one conjunct.
		assertEquals(List.of(List.of(SHRA, VIRAMA, KA_KA)), aksharas("ശ്ര്ക്ക"));
	}
}
