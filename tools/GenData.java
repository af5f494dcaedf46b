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

	static void ban() throws IOException {
	}

	// ---- orictable.dat for LangComposeOri: ORICLASS, OutClassOf, CONTAB, OutPutCode, Pointer1, Full, Jodaxer ----

	static void ori() throws IOException {
	}

	// ---- telctable.dat for LangComposeTel: TLCLASSOF, DM, LOWER, ConTab, TLOUTPUTCODE, MATRA_ARRAY, MAIN, PHANTOM ----

	/*
	 * Letter codes (ConTab): 0x20-0x3F letters drawn alone (ఀ ఽ, vowels, digits, ౘ ౙ ౚ ౝ; glyph =
	 * code), 0x40-0x62 consonants క-ఱ as the composer names them (క '@', ప 'T', ర 'Z', శ ']',
	 * ష '^', స '_', హ '`', ళ 'a', ఱ 'b'; 'c' క్ష is made by the composer), 0x111-0x11C vowel signs
	 * ా-ౌ and virama, 0x1ED/0x1EE ృ ౄ, 0x200-0x20F other signs and symbols, 0x102 ZWNJ/ZWJ and
	 * unassigned offsets (draws nothing; alone it gets the dotted circle 0x101 draws).
	 * Glyphs: 0x40 + k body of consonant k ('c' 0x84), 0xA0 + k its subscript (vattu) form,
	 * 0xEC-0xF4 the top pieces (talakattu, ా ి ీ ె ే ొ ో ౌ), 0x8D virama piece, 0x64/0x65 ు ూ,
	 * 0xFC the phantom after a letter (KA_PHANTOM, as the composer's own క్ష్ and ఝ్ draw it),
	 * 0x9E VATTU_PHANTOM.
	 */

	/** Unicode offset in the Telugu block (and 125 ZWNJ, 126 ZWJ) -> letter code. */
	static final int[] TEL_CONTAB = {
		// 00-0F: ఀ (also end of word), ఁ ం ః ఄ, అ-ఌ, -, ఎ ఏ
		0x020, 0x200, 0x201, 0x202, 0x203, 0x022, 0x023, 0x024, 0x025, 0x026, 0x027, 0x028, 0x029, 0x102, 0x02A, 0x02B,
		// 10-1F: ఐ, -, ఒ ఓ ఔ, క-ట
		0x02C, 0x102, 0x02D, 0x02E, 0x02F, 0x040, 0x041, 0x042, 0x043, 0x044, 0x045, 0x046, 0x047, 0x048, 0x049, 0x04A,
		// 20-2F: ఠ-న, -, ప-య
		0x04B, 0x04C, 0x04D, 0x04E, 0x04F, 0x050, 0x051, 0x052, 0x053, 0x102, 0x054, 0x055, 0x056, 0x057, 0x058, 0x059,
		// 30-3F: ర ఱ ల ళ ఴ (as ళ) వ శ ష స హ, -, -, nukta, ఽ, ా ి
		0x05A, 0x062, 0x05B, 0x061, 0x061, 0x05C, 0x05D, 0x05E, 0x05F, 0x060, 0x102, 0x102, 0x204, 0x021, 0x111, 0x112,
		// 40-4F: ీ ు ూ ృ ౄ, -, ె ే ై, -, ొ ో ౌ, virama
		0x113, 0x114, 0x115, 0x1ED, 0x1EE, 0x102, 0x116, 0x117, 0x118, 0x102, 0x119, 0x11A, 0x11B, 0x11C, 0x102, 0x102,
		// 50-5F: ౕ ౖ, ౘ ౙ ౚ, ౝ
		0x102, 0x102, 0x102, 0x102, 0x102, 0x205, 0x206, 0x102, 0x03C, 0x03D, 0x03E, 0x102, 0x102, 0x03F, 0x102, 0x102,
		// 60-6F: ౠ ౡ ౢ ౣ, digits ౦-౯
		0x03A, 0x03B, 0x207, 0x208, 0x102, 0x102, 0x030, 0x031, 0x032, 0x033, 0x034, 0x035, 0x036, 0x037, 0x038, 0x039,
		// 70-7F: ౷ ౸-౼, ZWNJ ZWJ (125 126, the offsets of ౽ ౾), ౿
		0x102, 0x102, 0x102, 0x102, 0x102, 0x102, 0x102, 0x209, 0x20A, 0x20B, 0x20C, 0x20D, 0x20E, 0x102, 0x102, 0x20F,
	};

	/** TLCLASSOF as runs {first, last, class}: 1 main letter (UL1), 3 right mark (TLRM0), 9 trailing mark (RRM); others 0. */
	static final int[][] TEL_CLASS = {
		{ 0x020, 0x062, 1 },	// letters drawn alone, consonants
		{ 0x102, 0x102, 3 },	// ZWNJ/ZWJ
		{ 0x111, 0x11C, 3 },	// ా ి ీ ు ూ ె ే ై ొ ో ౌ virama
		{ 0x1ED, 0x1EE, 3 },	// ృ ౄ
		{ 0x200, 0x208, 9 },	// ఁ ం ః ఄ nukta ౕ ౖ ౢ ౣ
		{ 0x209, 0x20F, 1 },	// ౷ ౸-౼ ౿
	};

	/**
	 * DM, per consonant '@'-'c': the code Putmatra starts from, adding a step per sign. 0x40 (body,
	 * top piece, phantom) for most; ఛ ఠ ఢ థ ధ ఫ భ: their bodies 1 4 7 8 11 15 0x51, Putmatra adds
	 * the piece; ఝ 0x48 (a two-part letter), మ 0x4B, ఱ 0x46 drawn whole; క్ష 0x126.
	 */
	static final int[] TEL_DM = {
		0x40, 0x40, 0x40, 0x40, 0x40, 0x40, 0x01, 0x40, 0x48, 0x40, 0x40, 0x04, 0x40, 0x07, 0x40, 0x40,
		0x08, 0x40, 0x0B, 0x40, 0x40, 0x0F, 0x40, 0x51, 0x4B, 0x40, 0x40, 0x40, 0x40, 0x40, 0x40, 0x40,
		0x40, 0x40, 0x46, 0x126,
	};

	/** LOWER, per consonant '@'-'c': its subscript code (the lists in PutAkshar name them). */
	static final int[] TEL_LOWER = {
		// క-త: 0x1C0-0x1CF
		0x1C0, 0x1C1, 0x1C2, 0x1C3, 0x1C4, 0x1C5, 0x1C6, 0x1C7, 0x1C8, 0x1C9, 0x1CA, 0x1CB, 0x1CC, 0x1CD, 0x1CE, 0x1CF,
		// థ-స: 0x10-0x1F (ర's is drawn through 'ä' instead)
		0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x1F,
		// హ ళ ఱ క్ష: 0x1E0-0x1E3
		0x1E0, 0x1E1, 0x1E2, 0x1E3,
	};

	/** TLOUTPUTCODE as runs {first index, glyph, glyph, ...}; see tel() for the regular ranges. */
	static final int[][] TEL_OUT = {
		// 01-0F: bodies of ఛ, ఛి ఛీ, ఠ, ఠి ఠీ, ఢ, థ, థి థీ, ధ, ధి ధీ, ఫ (before ా ొ ో ౌ), ఫ
		{ 0x001, 0x46, 0xC7, 0xC8, 0x4B, 0xC9, 0xCA, 0x4D, 0x50, 0xCB, 0xCC, 0x52, 0xCD, 0xCE, 0x55, 0x55 },
		// ఱ, ఝ, మ, భ drawn whole
		{ 0x046, 0x62 }, { 0x048, 0x48 }, { 0x04B, 0x58 }, { 0x051, 0x57 },
		// left part of ఝ with ి, మ (no hook) with ి, ు as a mark
		{ 0x098, 0xDA }, { 0x09A, 0xD6 }, { 0x0A4, 0x64 },
		// భి, ూ as a mark, left part of ఝ with ీ, మ (no hook) with ీ, ౖ, భీ, subscript ర ('ä')
		{ 0x0B1, 0xCF }, { 0x0B4, 0x65 }, { 0x0B8, 0xDB }, { 0x0BA, 0xD8 }, { 0x0C4, 0x94 }, { 0x0D1, 0xD0 }, { 0x0E4, 0xBA },
		// 0x101 the bearer of a sign with no letter (dotted circle)
		{ 0x101, 0x78 },
		// signs drawn alone: ా ి ీ ు ూ ె ే, ొ ో ౌ virama (ై draws 240 149)
		{ 0x111, 0xED, 0xEE, 0xEF, 0x64, 0x65, 0xF0, 0xF1 }, { 0x119, 0xF2, 0xF3, 0xF4, 0x8D },
		// కూ, జు జూ
		{ 0x122, 0xD2 }, { 0x124, 0xD3, 0xD4 },
		// ప and ఫ subscripts with ు, ృ ౄ, కు
		{ 0x1E6, 0xDC, 0xDD }, { 0x1ED, 0x67, 0x68, 0xD1 },
		// 0x200-0x20F: ఁ ం ః ఄ nukta ౕ ౖ ౢ ౣ ౷ ౸-౼ ౿
		{ 0x200, 0x69, 0x6A, 0x6B, 0x6C, 0x6D, 0x6E, 0x94, 0x6F, 0x70, 0x71, 0x72, 0x73, 0x74, 0x75, 0x76, 0x77 },
		// ౌ hook; మ without its hook, body of ఙ, right part of ఝ, body of ఞ, left part of ఝ
		{ 0x226, 0x66 }, { 0x243, 0xD5, 0x44 }, { 0x247, 0xD9, 0x49 }, { 0x251, 0xC6 },
		// 0x259-0x25F top pieces: talakattu, ా ి ీ ె ే, ా (ఙ, భ)
		{ 0x259, 0xEC, 0xED, 0xEE, 0xEF, 0xF0, 0xF1, 0xED },
		// talakattu (ఛ), virama ౌ pieces, prefix pieces of ఫ/ప: talakattu ి ీ ె ే virama, virama (ఛ, భ), ౌ (ఫ)
		{ 0x29F, 0xEC }, { 0x2AE, 0x8D, 0xF4 }, { 0x2B9, 0xEC, 0xEE, 0xEF, 0xF0, 0xF1, 0x8D, 0x8D, 0xF4 },
		// ె ే (భ), ా ొ ో (ఫ), ు ూ (ఫ, ప and వ), ో, ొ
		{ 0x2C7, 0xF0, 0xF1 }, { 0x2CA, 0xED }, { 0x2CE, 0xF2, 0xF3 }, { 0x2D4, 0x64, 0x65 }, { 0x2DF, 0xF3 }, { 0x2FE, 0xF2 },
	};

	/** MATRA_ARRAY as pairs {code, piece}: TLOUTPUTCODE[0x200 + piece] is the sign's piece. */
	static final int[] TEL_MATRA = {
		// DM 0x40 plus each sign's step: talakattu, ా ి ీ ె ే, ొ ో ౌ virama
		0x040, 0x59, 0x060, 0x5A, 0x080, 0x5B, 0x0A0, 0x5C, 0x0C0, 0x5D, 0x0E0, 0x5E,
		0x140, 0xFE, 0x160, 0xDF, 0x180, 0xAF, 0x1A0, 0xAE,
		// ప ు ూ, వ ు ూ
		0x064, 0xD4, 0x074, 0xD5, 0x084, 0xD4, 0x094, 0xD5,
		// ఱ: ా ి ీ ె ే ొ ో ౌ virama
		0x086, 0x5A, 0x096, 0x5B, 0x0A6, 0x5C, 0x0B6, 0x5D, 0x0C6, 0x5E, 0x0D6, 0xFE, 0x0E6, 0xDF, 0x0F6, 0xAF, 0x0F4, 0xAE,
		// మ: ా ె ే ో ౌ virama
		0x089, 0x5A, 0x0CB, 0x5D, 0x0EB, 0x5E, 0x13A, 0xDF, 0x13B, 0xAF, 0x13C, 0xAE,
		// య ొ, ళ ే
		0x0D7, 0x5D, 0x0EF, 0x5E,
		// క్ష: talakattu, ా ి ీ ె ే ౌ, ొ ో
		0x126, 0x59, 0x127, 0x5A, 0x128, 0x5B, 0x129, 0x5C, 0x12A, 0x5D, 0x12B, 0x5E, 0x12C, 0xAF, 0x13E, 0xFE, 0x13F, 0xDF,
	};

	static void tel() throws IOException {
		int[] classOf = new int[0x210];
		for (int[] run : TEL_CLASS)
			for (int code = run[0]; code <= run[1]; code++)
				classOf[code] = run[2];
		int[] out = new int[0x300];
		for (int code = 0x20; code < 0x40; code++)
			out[code] = code;				// letters drawn alone
		for (int k = 0; k < 36; k++) {
			out[TEL_LOWER[k]] = 0xA0 + k;		// subscript forms
			out[0x260 + k] = 0x40 + k;		// bodies, MAIN
		}
		out[0x283] = 0x84;				// body of క్ష
		for (int[] run : TEL_OUT)
			System.arraycopy(run, 1, out, run[0], run.length - 1);
		int[] matra = new int[0x1A1];
		for (int i = 0; i < TEL_MATRA.length; i += 2)
			matra[TEL_MATRA[i]] = TEL_MATRA[i + 1];
		int[] main = new int[36], phantom = new int[36];
		for (int k = 0; k < 36; k++) {
			main[k] = 0x260 + k;
			phantom[k] = 0xFC;
		}
		writeTables("tel", classOf, TEL_DM, TEL_LOWER, TEL_CONTAB, out, matra, main, phantom);
	}

	// ---- tamctable.dat for LangComposeTam: Contab, CLASSOF, Outputcode, Pullyarray ----

	static void tam() throws IOException {
	}

	// ---- malctable.dat for LangComposeMal: CONTAB, OUTPUTCODE, CLASSOF, POINTER1, FULL, JODAXER ----

	static void mal() throws IOException {
	}
}
