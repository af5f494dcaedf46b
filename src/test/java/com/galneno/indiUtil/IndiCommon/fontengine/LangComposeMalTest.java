package com.galneno.indiUtil.IndiCommon.fontengine;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/** LangComposeMal on malctable.dat: glyph codes are the table's internal codes. */
public class LangComposeMalTest {

	static final int KA = 0x40, MA = 0x58, YA = 0x59, LA = 0x5b, LLA = 0x61;
	static final int KA_KA = 0xa0, TTA_TTA = 0xa1;
	static final int SIGN_AA = 0x8a, SIGN_E = 0x8b, SIGN_I = 0x8d, ANUSVARA = 0x98;

	static List<List<Integer>> aksharas(String word) {
		return ComposerProbe.aksharas(Intf.MAL, word);
	}

	@Test
	public void issueWordsRender() {
		assertEquals("", ComposerProbe.render("മലയാളം ക്കാ കെട്ടി"));
	}

	/** A right vowel sign and the anusvara stay with their consonant; full forms split. */
	@Test
	public void rightSignsAndAnusvara() {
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
		assertEquals(List.of(List.of(SIGN_E, KA), List.of(TTA_TTA, SIGN_I)), aksharas("കെട്ടി"));
	}
}
