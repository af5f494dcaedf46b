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

	static void pun() throws IOException {
	}

	// ---- banctable.dat for LangComposeBan: BANCLASS, CONTAB, OutputCode, CONJUNCTS1, CONJUNCTS2, POINTER1, FULL, JODAXER ----

	/*
	 * Letter codes: vowels, avagraha, digits and ৲..৷ 0x20..0x3F (not 0x26: OutputCode[0x26] is the
	 * link drawn before u/uu under ড় ঢ়); consonants ক..হ 0x40..0x60 in Unicode order (ল 0x5C), as
	 * the composer's rules name them (ক 0x40, ড ঢ 0x4C 0x4D, ত 0x4F, র 0x5A, ষ 0x5E, হ 0x60); ড় ঢ়
	 * 0x61 0x62, য় 0x63, ক্ষ 0x64, ৎ 0x6D; ৰ ৱ ৸..৻ ৼ on free codes BanInsertAkshar draws as one
	 * glyph. Signs: া..ৈ 0x80..0x86, ৗ ঁ ং 0x88..0x8A, reph 0x8B, halant 0x8C, ra-phala 0x8D, ৃ 0x8E,
	 * ya-phala 0x8F, ো ৌ 18 19, nukta 20; ঃ ৄ ৢ ৣ on free one-glyph codes.
	 */

	/** CONTAB: Unicode offset (0x00..0x7F, ZWNJ 0x7D, ZWJ 0x7E) to letter code; 0 ends the akshar. */
	static final int[] BAN_CONTAB = {
		0x00, 0x89, 0x8A, 0x91, 0x00, 0x20, 0x21, 0x22, 0x23, 0x24, 0x25, 0x27, 0x28, 0x00, 0x00, 0x29, // end, ঁ ং ঃ, অ..ঌ, এ
		0x2A, 0x00, 0x00, 0x2B, 0x2C, 0x40, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49, 0x4A, // ঐ ও ঔ, ক..ঞ
		0x4B, 0x4C, 0x4D, 0x4E, 0x4F, 0x50, 0x51, 0x52, 0x53, 0x00, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, // ট..ন, প..য
		0x5A, 0x00, 0x5C, 0x00, 0x00, 0x00, 0x5D, 0x5E, 0x5F, 0x60, 0x00, 0x00, 0x14, 0x2F, 0x80, 0x81, // র ল শ ষ স হ, nukta, ঽ, া ি
		0x82, 0x83, 0x84, 0x8E, 0x94, 0x00, 0x00, 0x85, 0x86, 0x00, 0x00, 0x12, 0x13, 0x8C, 0x6D, 0x00, // ী ু ূ ৃ ৄ, ে ৈ, ো ৌ, halant, ৎ
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x88, 0x00, 0x00, 0x00, 0x00, 0x61, 0x62, 0x00, 0x63, // ৗ, ড় ঢ় য়
		0x2D, 0x2E, 0x95, 0x9E, 0x00, 0x00, 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, // ৠ ৡ ৢ ৣ, digits
		0x6C, 0x70, 0x3A, 0x3B, 0x3C, 0x3D, 0x3E, 0x3F, 0x72, 0x74, 0x75, 0x76, 0x78, 0x01, 0x01, 0x00, // ৰ ৱ ৲..৹ ৺ ৻ ৼ, ZWNJ ZWJ
	};

	/** BANCLASS: letter code to class; 4 full letter, 5 right sign, 9 left sign, 0 none. */
	static final int[] BAN_CLASS = {
		0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, // 0x01 ZWNJ/ZWJ: an invisible right sign
		0, 0, 5, 5, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, // ো ৌ nukta
		4, 4, 4, 4, 4, 4, 0, 4, 4, 4, 4, 4, 4, 4, 4, 5, // vowels, ঽ (a right sign: its offset is in GetAkshar's sign range)
		4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, // digits, ৲..৷
		4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, // ক..থ
		4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 0, 4, 4, 4, 4, // দ..র, ল শ ষ স
		4, 4, 4, 4, 0, 0, 0, 0, 0, 0, 0, 0, 4, 4, 0, 0, // হ ড় ঢ় য়, ৰ ৎ
		4, 0, 4, 0, 4, 4, 4, 0, 4, 0, 0, 0, 0, 0, 0, 0, // ৱ ৸ ৹ ৺ ৻ ৼ
		5, 9, 5, 5, 5, 9, 9, 0, 5, 5, 5, 0, 5, 5, 5, 5, // া ি ী ু ূ ে ৈ, ৗ ঁ ং, halant ra-phala ৃ ya-phala
		0, 5, 0, 0, 5, 5, 0, 0, 0, 0, 0, 0, 0, 0, 5,    // ঃ ৄ ৢ ৣ
	};

	/*
	 * OutputCode: code to glyph code, as runs {first code, glyphs...}. Codes up to 0xFF draw the glyph
	 * of their own number, but for u and uu (0xE0 and 0xE2, each with its lower form one after),
	 * the word-initial ে ৈ (same glyphs as 0x85 0x86) and the nukta before ঁ (the nukta glyph).
	 * The separate ra-phala/u/uu forms and the codes above 0xFF draw 0xE4..0xF3.
	 */
	static final int[][] BAN_OUT = {
		{ 0x1F, 0xE6 }, // ra-phala set apart (31)
		{ 0x20, 0x20, 0x21, 0x22, 0x23, 0x24, 0x25, 0x26, 0x27, 0x28, 0x29, 0x2A, 0x2B, 0x2C, 0x2D, 0x2E, 0x2F }, // vowels, link, ঽ
		{ 0x30, 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x3A, 0x3B, 0x3C, 0x3D, 0x3E, 0x3F }, // digits, ৲..৷
		{ 0x40, 0x40, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49, 0x4A, 0x4B, 0x4C, 0x4D, 0x4E, 0x4F }, // ক..ত
		{ 0x50, 0x50, 0x51, 0x52, 0x53, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, 0x5A, 0x00, 0x5C, 0x5D, 0x5E, 0x5F }, // থ..র, ল..স
		{ 0x60, 0x60, 0x61, 0x62, 0x63, 0x64, 0x00, 0x00, 0x67, 0x00, 0x69 }, // হ ড় ঢ় য়, ক্ষ, nukta, ি with ঁ
		{ 0x6C, 0x6C, 0x6D, 0x00, 0x00, 0x70, 0x00, 0x72, 0x00, 0x74, 0x75, 0x76, 0x67, 0x78, 0x79, 0x7A }, // ৰ ৎ ৱ ৸ ৹ ৺ ৻, nukta before ঁ, ৼ, ী ৗ with ঁ
		{ 0x7F, 0x86 }, // ৈ at a word's start
		{ 0x80, 0x80, 0x81, 0x82, 0xE0, 0xE2, 0x85, 0x86, 0x85, 0x88, 0x89, 0x8A, 0x8B, 0x8C, 0x8D, 0x8E, 0x8F }, // signs (0x87: ে at a word's start), reph, halant, phalas
		{ 0x90, 0x90, 0x91, 0x00, 0x00, 0x94, 0x95 }, // ba-phala, ঃ ৄ ৢ
		{ 0x9A, 0x9A, 0x00, 0x00, 0x00, 0x9E, 0x9F }, // গু, ৣ, শু
		{ 0xA4, 0xA4 }, // ষ্ণ
		{ 0xAD, 0xAD }, // জ্জ্ব
		{ 0xC3, 0xC3 }, // ত্র
		{ 0xFF, 0xFF }, // a sign with no letter before it
		{ 0x110, 0xE4, 0xE5 }, // u, uu set apart
		{ 0x124, 0xE7 }, // ra-phala under ছ হ
		{ 0x142, 0xEC }, // ক্ত্ব
		{ 0x148, 0xED }, // ত্ত্ব
		{ 0x14A, 0xEE, 0xEF }, // দ্দ্ব দ্ধ্ব
		{ 0x153, 0xF0, 0xF1 }, // ন্ত (of ন্ত্ব), ন্দ্ব
		{ 0x16F, 0xF2 }, // চ্ছ্ব
		{ 0x178, 0xF3 }, // স্ত (of স্ত্ব)
		{ 0x17A, 0xEB }, // হু
		{ 0x195, 0xE8 }, // জ্র
		{ 0x198, 0xE9 }, // দ্র
		{ 0x19E, 0xEA }, // ভ্র
	};

	/** CONJUNCTS1/2: a two-glyph code and the OutputCode entries it draws, {code, first, second}. */
	static final int[][] BAN_CONJUNCTS = {
		{ 0x097, 0x40, 0x8D }, // ক্র
		{ 0x0B2, 0x5A, 0x110 }, { 0x0B3, 0x5A, 0x111 }, // রু রূ
		{ 0x153, 0x153, 0x90 }, { 0x178, 0x178, 0x90 }, // ন্ত্ব স্ত্ব
		{ 0x17B, 0x60, 0x8E }, // হৃ
		{ 0x197, 0x4C, 0x8D }, { 0x19F, 0x55, 0x8D }, { 0x1A4, 0x58, 0x8D }, { 0x1AB, 0x5F, 0x8D }, // ড্র ফ্র ম্র স্র
		{ 0x1B0, 0xC3, 0x110 }, { 0x1B1, 0x198, 0x110 }, { 0x1B3, 0x19E, 0x110 }, // ত্রু দ্রু ভ্রু
		{ 0x1C0, 0xC3, 0x111 }, { 0x1C1, 0x198, 0x111 }, { 0x1C3, 0x19E, 0x111 }, // ত্রূ দ্রূ ভ্রূ
	};

	/** POINTER1 by half letter - 0x40 (0x40..0xFF), all at the empty group FULL[0] but: ক 1, ষ 3. */
	static final int[][] BAN_POINTER1 = { { 0x00, 1 }, { 0x1E, 3 } };

	/** FULL: groups {count, full letters...}; JODAXER runs beside it with the conjunct codes. */
	static final int[] BAN_FULL = { 0, 1, 0x5E, 1, 0x4E }; // empty, ক + ষ, ষ + ণ
	static final int[] BAN_JODAXER = { 0, 0, 0x64, 0, 0xA4 }; // ক্ষ, ষ্ণ

	static void ban() throws IOException {
		// sized to the last code drawn: ভ্র 0x19E, and the two-glyph ভ্রূ 0x1C3
		int[] out = new int[0x19F];
		for (int[] run : BAN_OUT)
			System.arraycopy(run, 1, out, run[0], run.length - 1);
		int[] conj1 = new int[0x1C4], conj2 = new int[0x1C4];
		for (int[] c : BAN_CONJUNCTS) {
			conj1[c[0]] = c[1];
			conj2[c[0]] = c[2];
		}
		int[] pointer1 = new int[0xC0];
		for (int[] p : BAN_POINTER1)
			pointer1[p[0]] = p[1];
		writeTables("ban", BAN_CLASS, BAN_CONTAB, out, conj1, conj2, pointer1, BAN_FULL, BAN_JODAXER);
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
