package com.galneno.indiUtil.IndiCommon.fontengine;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * LangComposeBan with banctable.dat: the akshara split and glyph codes of sample words.
 * The glyph codes are those banctable.dat's OutputCode gives (a letter code up to 0xFF draws the
 * glyph of its own number).
 */
public class LangComposeBanTest {

	// letters
	static final int KA = 0x40, THA = 0x50, NA = 0x53, BA = 0x56, MA = 0x58, YA = 0x59, LA = 0x5C;
	/**
	 * The same glyph comes from U+09DC and from ড followed by the nukta.
	 */
	static final int RRA = 0x61; // ড়, also ড + nukta
	static final int SSA_NNA = 0xA4; // the conjunct ষ্ণ
	// signs
	static final int AA = 0x80, E = 0x85, ANUSVARA = 0x8A, RI = 0x8E, NUKTA = 0x67;
	/** The join mark the composer draws after letters such as ক. */
	static final int JOIN = 0xA1;

	static List<List<Integer>> aksharas(String word) {
		return ComposerProbe.aksharas(Intf.BAN, word);
	}

	static List<Integer> g(Integer... glyphs) {
		return Arrays.asList(glyphs);
	}

	@Test
	public void sampleWordsRender() {
		// An empty string means nothing was printed, so every word measured and drew.
		assertEquals("", ComposerProbe.render("বাংলা কৃষ্ণ কেমন কোথায়"));
	}

	/** ষ + halant + ণ is looked up in POINTER1/FULL/JODAXER and drawn as one conjunct glyph. */
	@Test
	public void conjunctReplacesHalfAndFullLetter() {
		// ক with ৃ and its join mark is one akshara; ষ্ণ is the next, as one glyph.
		assertEquals(Arrays.asList(g(KA, RI, JOIN), g(SSA_NNA)), aksharas("কৃষ্ণ"));
	}

	/** ে is drawn before its consonant; ো splits into ে before it and া after it. */
	@Test
	public void leftAndTwoPartVowelSigns() {
		assertEquals(Arrays.asList(g(E, KA, JOIN), g(MA), g(NA)), aksharas("কেমন"));
		// ো spreads over one akshara: ে before ক, the join mark, then া.
		assertEquals(Arrays.asList(g(E, KA, JOIN, AA)), aksharas("কো"));
	}

	/** ং stays in the akshara of the letter before it; the next letter starts a new one. */
	@Test
	public void anusvaraEndsItsAkshara() {
		assertEquals(Arrays.asList(g(BA, AA, ANUSVARA), g(LA, AA)), aksharas("বাংলা"));
	}

	/** A nukta is drawn after য; after ড it turns the letter into ড়. */
	@Test
	public void nukta() {
		assertEquals(Arrays.asList(g(E, KA, JOIN, AA), g(THA, AA), g(YA, NUKTA)), aksharas("কোথায়"));
		// ড + nukta takes the join mark like ক; যয় keeps the nukta as a glyph.
		assertEquals(Arrays.asList(g(RRA, JOIN)), aksharas("\u09A1\u09BC"));
	}
}
