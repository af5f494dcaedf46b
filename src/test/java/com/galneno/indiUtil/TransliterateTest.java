/*
 * Runs Unicode text through Transliterate's reversible path and its plain-spelling path and
 * compares the romanised result. One case also checks the language tag written beside the first
 * output character.
 */
package com.galneno.indiUtil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Unicode back to romanised text: the reversible form and plain spelling. */
public class TransliterateTest {

	/**
	 * Both paths fill out and langs and return how many characters they wrote, and only that many
	 * are turned into the string; 100 leaves room for these short inputs.
	 */
	static String reverse(String uni, boolean plain) {
		Transliterate t = new Transliterate();
		char[] out = new char[100];
		byte[] langs = new byte[100];
		int n = plain ? t.ReverseTransPlainEnglish(uni.toCharArray(), uni.length(), out, langs)
				: t.ReverseTrans(uni.toCharArray(), uni.length(), out, langs);
		return new String(out, 0, n);
	}

	@Test
	public void reverseTransGivesBackTheTypedForm() {
		assertEquals("namaste", reverse("\u0928\u092e\u0938\u094d\u0924\u0947", false));
		assertEquals("kannaDa", reverse("\u0c95\u0ca8\u0ccd\u0ca8\u0ca1", false));
		assertEquals("bMgl", reverse("\u0a2c\u0a70\u0a17\u0a4d\u0a32", false));
	}

	@Test
	public void plainEnglishSpellsPlainly() {
		assertEquals("kannada", reverse("\u0c95\u0ca8\u0ccd\u0ca8\u0ca1", true));
		assertEquals("bangl", reverse("\u0a2c\u0a70\u0a17\u0a4d\u0a32", true));
		// Oriya has no typing table: only the plain path spells it, and its end adds no space
		assertEquals("odiaa", reverse("\u0b13\u0b21\u0b3c\u0b3f\u0b06", true));
		assertEquals("odiaa ok", reverse("\u0b13\u0b21\u0b3c\u0b3f\u0b06 ok", true));
	}

	@Test
	public void plainBengaliIsTaggedBengali() {
		// The tags go into langs at the same positions as the output characters.
		byte[] langs = new byte[10];
		new Transliterate().ReverseTransPlainEnglish("\u0995\u09be".toCharArray(), 2, new char[10], langs);
		assertEquals(Const.EIndiLangBengali, langs[0]);
	}

	@Test
	public void reverseTransKeepsALeadingZeroWidthNonJoiner() {
		// A leading U+200C zero-width non-joiner passes through unchanged before the romanised
		// word.
		assertEquals("\u200cnamaste", reverse("\u200c\u0928\u092e\u0938\u094d\u0924\u0947", false));
	}
}
