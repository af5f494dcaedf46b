import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the bitmap text engine's data into src/main/resources/data/: the glyph sets
 * <script><size>.dat that LangCG reads, and the composers' tables <script>ctable.dat.
 * The glyph art is a placeholder: every glyph is the same box outline.
 * Run from the project's root: java tools/GenData.java
 */
public class GenData {

	static final String DIR = "src/main/resources/data/";

	static final String[] SCRIPTS = { "eng", "dev", "guj", "pun", "ban", "ori", "kan", "tel", "tam", "mal" };

	static final int[] SIZES = { 14, 17, 21, 26 };

	/** Glyph codes 32 to 255, one glyph each. */
	static final int FIRST_CODE = 32, GLYPHS = 224;

	public static void main(String[] args) throws IOException {
		for (String script : SCRIPTS)
			for (int size : SIZES)
				write(script + size + ".dat", glyphSet(size));
		dev();
		guj();
		pun();
		ban();
		ori();
		tel();
		tam();
		mal();
	}

	/**
	 * A glyph set as LangCG.loadLangTable reads it: a big-endian 2-byte length of the rest, the
	 * glyph count, then per glyph its data length, LeftOffset, Columns, IncrPoint and data.
	 */
	static byte[] glyphSet(int size) throws IOException {
		int width = size / 2;
		byte[] data = box(size, width);
		ByteArrayOutputStream rest = new ByteArrayOutputStream();
		rest.write(GLYPHS);
		for (int code = FIRST_CODE; code < FIRST_CODE + GLYPHS; code++) {
			rest.write(data.length);
			rest.write(0);
			rest.write(width);
			rest.write(width + 1);
			rest.write(data);
		}
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		new DataOutputStream(file).writeShort(rest.size());
		rest.writeTo(file);
		return file.toByteArray();
	}

	/**
	 * The pixels of a box outline over rows 0 to size - 3, leaving the underline row clear, in
	 * LangCG.InsertLetter's layout: column by column, the top row of each byte in its high bit;
	 * size 17 keeps rows 0 to 15 in two bytes per column and packs row 16 after them.
	 */
	static byte[] box(int size, int width) {
		int bottom = size - 3;
		int perColumn = size == 17 ? 2 : (size + 7) / 8;
		byte[] data = new byte[width * perColumn + (size == 17 ? (width + 7) / 8 : 0)];
		for (int col = 0; col < width; col++)
			for (int row = 0; row <= bottom; row++)
				if (col == 0 || col == width - 1 || row == 0 || row == bottom) {
					if (size == 17 && row == 16)
						data[width * 2 + col / 8] |= 0x80 >> (col % 8);
					else
						data[col * perColumn + row / 8] |= 0x80 >> (row % 8);
				}
		return data;
	}

	/**
	 * A composer's table file: per table a big-endian 2-byte count, then that many big-endian
	 * 2-byte entries.
	 */
	static void writeTables(String script, int[]... tables) throws IOException {
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(file);
		for (int[] table : tables) {
			out.writeShort(table.length);
			for (int entry : table)
				out.writeShort(entry);
		}
		write(script + "ctable.dat", file.toByteArray());
	}

	static void write(String name, byte[] bytes) throws IOException {
		try (FileOutputStream out = new FileOutputStream(DIR + name)) {
			out.write(bytes);
		}
	}

	// ---- devctable.dat for LangComposeDev: Contab, arrnPointer, arrchFull, arrchJoAxer ----

	static void dev() throws IOException {
	}

	// ---- gujctable.dat for LangComposeGuj: POINTER1, arrFULL, arrJodAkshar, OUTPUTCODE, CONTAB, CLASS, CLASSOF ----

	static void guj() throws IOException {
	}

	// ---- punctable.dat for LangComposePun: CONTAB, CLASSOF ----

	/*
	 * Letter codes are the glyph codes drawn: vowels 'A'-'G', consonants ਕ-ਹ 'H'-'h' in block order
	 * ('b' is the subjoined ਯ), nukta letters 'i'-'m', vowel signs 'p'-0xA1 with their bindi forms
	 * one above (ChooseANU), digits '0'-'9'. 0x05-0x0B are the vowels the composer splits into a
	 * bearer and a sign; 0xB0 is the virama (LINK), 0xA0 the halant drawn after a letter that is
	 * not subjoined, 0xFF ZWJ/ZWNJ.
	 */

	/** Unicode offset in the Gurmukhi block (and 125 ZWNJ, 126 ZWJ) -> letter code. */
	static final int[] PUN_CONTAB = {
		// 00-0F: end of word, ਁ ਂ ਃ, ਅ ਆ ਇ ਈ ਉ ਊ, ਏ
		0x00, 0xB2, 0xA3, 0xB3, 0x00, 0x41, 0x05, 0x06, 0x07, 0x43, 0x45, 0x00, 0x00, 0x00, 0x00, 0x08,
		// 10-1F: ਐ, ਓ ਔ, ਕ-ਟ
		0x0A, 0x00, 0x00, 0x46, 0x0B, 0x48, 0x49, 0x4A, 0x4B, 0x4C, 0x4D, 0x4E, 0x4F, 0x50, 0x51, 0x52,
		// 20-2F: ਠ-ਨ, ਪ-ਮ, ਯ
		0x53, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, 0x5A, 0x5B, 0x00, 0x5C, 0x5D, 0x5E, 0x5F, 0x60, 0x61,
		// 30-3F: ਰ, ਲ ਲ਼, ਵ ਸ਼, ਸ ਹ, nukta, ਾ ਿ
		0x63, 0x00, 0x64, 0xB4, 0x00, 0x65, 0x66, 0x00, 0x67, 0x68, 0x00, 0x00, 0xB1, 0x00, 0x70, 0x71,
		// 40-4F: ੀ ੁ ੂ, ੇ ੈ, ੋ ੌ, virama
		0x72, 0x74, 0x76, 0x00, 0x00, 0x00, 0x00, 0x79, 0x7B, 0x00, 0x00, 0x7D, 0xA1, 0xB0, 0x00, 0x00,
		// 50-5F: udaat, ਖ਼ ਗ਼ ਜ਼ ੜ, ਫ਼
		0x00, 0xAE, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x69, 0x6A, 0x6B, 0x6D, 0x00, 0x6C, 0x00,
		// 60-6F: digits ੦-੯
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39,
		// 70-7F: tippi, addak, ੲ ੳ ੴ, yakash, ੶, ZWNJ ZWJ
		0xA5, 0xA7, 0x42, 0x47, 0x6E, 0xAF, 0x6F, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0xFF, 0xFF, 0x00,
	};

	/**
	 * Letter code -> class: 1 none, 2 base letter, 3 sign right/above/below, 9 sign left. Codes in
	 * brackets the composer makes itself; they are classed by kind but never looked up.
	 */
	static final int[] PUN_CLASSOF = {
		// 00-0F: end of word; 05-08 0A 0B ਆ ਇ ਈ ਏ ਐ ਔ
		1, 1, 1, 1, 1, 2, 2, 2, 2, 1, 2, 2, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		// 30-39: digits
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1,
		// 41-47: ਅ ੲ ਉ (44 ਉ with bindi) ਊ ਓ ੳ; 48-: consonants
		1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		// 60-6F: ਮ ਯ, subjoined ਯ, ਰ-ਹ, ਖ਼ ਗ਼ ਜ਼ ਫ਼ ੜ, ੴ ੶
		2, 2, 3, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		// 70-7E: ਾ ਿ ੀ (ੀਂ) ੁ - ੂ - - ੇ (ੇਂ) ੈ (ੈਂ) ੋ (ੋਂ)
		3, 9, 3, 3, 3, 1, 3, 1, 1, 3, 3, 3, 3, 3, 3, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		// A0-AF: virama shown, ੌ (ੌਂ), bindi (alt), tippi (alt), addak, subjoined ਹ ਵ ਰ, (ਕ੍ਰ), udaat, yakash
		3, 3, 3, 3, 3, 3, 3, 3, 1, 1, 3, 3, 3, 2, 3, 3,
		// B0-B4: a second virama, nukta, adak bindi, visarga, ਲ਼
		3, 3, 3, 3, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		// C0: ੜ੍ਹ
		2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		// FF: ZWJ/ZWNJ
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2,
	};

	static void pun() throws IOException {
		writeTables("pun", PUN_CONTAB, PUN_CLASSOF);
	}

	// ---- banctable.dat for LangComposeBan: BANCLASS, CONTAB, OutputCode, CONJUNCTS1, CONJUNCTS2, POINTER1, FULL, JODAXER ----

	static void ban() throws IOException {
	}

	// ---- orictable.dat for LangComposeOri: ORICLASS, OutClassOf, CONTAB, OutPutCode, Pointer1, Full, Jodaxer ----

	static void ori() throws IOException {
	}

	// ---- telctable.dat for LangComposeTel: TLCLASSOF, DM, LOWER, ConTab, TLOUTPUTCODE, MATRA_ARRAY, MAIN, PHANTOM ----

	static void tel() throws IOException {
	}

	// ---- tamctable.dat for LangComposeTam: Contab, CLASSOF, Outputcode, Pullyarray ----

	static void tam() throws IOException {
	}

	// ---- malctable.dat for LangComposeMal: CONTAB, OUTPUTCODE, CLASSOF, POINTER1, FULL, JODAXER ----

	static void mal() throws IOException {
	}
}
