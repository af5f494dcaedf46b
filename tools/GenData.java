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

	/**
	 * CONTAB: offset in U+0B00..U+0B7F -> letter code (0: none). Letter codes: digits 0x30..0x39,
	 * consonants 0x40..0x65 (KA..RA 0x40..0x5A as LangComposeOri names them: KHA THA DHA 0x41 0x50
	 * 0x52, DDA 'L', DDHA 'M', RA 'Z'; SA, YYA, WA at 0x5F, 0x63, 0x64, given subscripts by Vattu),
	 * vowels 0x80..0x8F (A 0x80, AA 0x104 = A + aa sign), signs 0xE9..0xFE and 0x100..0x103.
	 */
	static final int[] ORI_CONTAB = {
		0x1B, 0xF2, 0xF0, 0xF1, 0, 0x80, 0x104, 0x81,	// end of word; candrabindu anusvara visarga; A AA I
		0x82, 0x83, 0x84, 0x85, 0x86, 0, 0, 0x87,	// II U UU vocalic R, L; E
		0x89, 0, 0, 0x8C, 0x8D, 0x40, 0x41, 0x42,	// AI; O AU; KA KHA GA
		0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49, 0x4A,	// GHA NGA CA CHA JA JHA NYA TTA
		0x4B, 0x4C, 0x4D, 0x4E, 0x4F, 0x50, 0x51, 0x52,	// TTHA DDA DDHA NNA TA THA DA DHA
		0x53, 0, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59,	// NA; PA PHA BA BHA MA YA
		0x5A, 0, 0x5B, 0x5C, 0, 0x65, 0x5D, 0x5E,	// RA; LA LLA; VA SHA SSA
		0x5F, 0x60, 0, 0, 0x103, 0x3D, 0xF3, 0xF4,	// SA HA; nukta avagraha; signs aa i
		0xF5, 0xF6, 0xF7, 0xF8, 0xEB, 0, 0, 0xF9,	// signs ii u uu vocalic r, rr; e (left)
		0x100, 0, 0, 0x101, 0x102, 0x11, 0, 0,	// signs ai, o, au (e + ai mark, aa, au mark); virama: ASCI_LINK
		0, 0, 0, 0, 0, 0xEC, 0xFA, 0xFD,	// overline, ai length mark, au length mark
		0, 0, 0, 0, 0x61, 0x62, 0, 0x63,	// RRA RHA (= DDA, DDHA + nukta); YYA
		0x8E, 0x8F, 0xEA, 0xE9, 0, 0, 0x30, 0x31,	// vocalic RR, LL; signs vocalic l, ll; digits 0 1
		0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39,	// digits 2..9
		0xC1, 0x64, 0xC2, 0xC3, 0xC4, 0xC5, 0xC6, 0xC7,	// isshar, WA, fractions
		0, 0, 0, 0, 0, 0, 0, 0,	// ZWNJ and ZWJ (0x7D, 0x7E): no letter
	};

	/** ORICLASS runs {first, last, class}: FL 4 full letter, RM0 7 sign after it, ANU 11 left sign. */
	static final int[][] ORI_CLASSES = {
		{ 0x1B, 0x1B, 4 },	// end of word: closes the pending akshar
		{ 0x30, 0x39, 4 },	// digits
		{ 0x3D, 0x3D, 7 },	// avagraha: a sign, as GetAkshar treats '='
		{ 0x40, 0x65, 4 },	// consonants
		{ 0x80, 0x87, 4 },	// vowels A I II U UU R L E
		{ 0x89, 0x89, 4 },	// vowel AI
		{ 0x8A, 0x8A, 7 },	// ya-phala
		{ 0x8C, 0x8F, 4 },	// vowels O AU RR LL
		{ 0xC1, 0xC7, 4 },	// isshar, fractions
		{ 0xE9, 0xEC, 7 },	// signs vocalic ll, l, rr; overline
		{ 0xF0, 0xF8, 7 },	// anusvara, visarga, candrabindu; signs aa i ii u uu vocalic r
		{ 0xF9, 0xF9, 11 },	// sign e, output left of the letter
		{ 0xFA, 0xFE, 7 },	// ai mark, rafar, halant, au mark, ra-phala
		{ 0x100, 0x103, 7 },	// signs ai, o, au; nukta
		{ 0x104, 0x104, 4 },	// vowel AA
	};

	/**
	 * OutPutCode: glyph code = letter or form code for 0x20..0xFF (glyph 0x26 is the vattu phantom,
	 * 0xFF the phantom space); these {code, glyph} pairs place the codes outside that range.
	 */
	static final int[][] ORI_GLYPHS = {
		{ 0x1B, 0x21 },	// empty base of a lone sign
		{ 0x11, 0x22 }, { 0x12, 0x23 }, { 0x13, 0x24 }, { 0x14, 0x25 },	// subscript CA CHA DDHA DA
		{ 0x16, 0x27 }, { 0x17, 0x28 },	// i sign + rafar, ai mark + rafar
		{ 0x103, 0x29 }, { 0x107, 0x2A },	// nukta, vocalic r sign + nukta
	};

	static void ori() throws IOException {
		int[] oriclass = new int[0x105];
		for (int[] run : ORI_CLASSES)
			for (int code = run[0]; code <= run[1]; code++)
				oriclass[code] = run[2];
		int[] outputCode = new int[0x108];
		for (int code = 0x20; code <= 0xFF; code++)
			outputCode[code] = code;
		for (int[] pair : ORI_GLYPHS)
			outputCode[pair[0]] = pair[1];
		// OutClassOf all 0: every glyph is output as it is, without phantom spaces.
		int[] outClassOf = new int[0x108];
		// Pointer1 for half letters 0x40..0xBC: all at the empty list Full[0] but KA's at Full[1];
		// KA + SSA gives KSSA 0xC0. Other pairs take the subscript form (Vattu) or the halant.
		int[] pointer1 = new int[125];
		pointer1[0x40 - 0x40] = 1;
		int[] full = { 0, 1, 0x5E };
		int[] jodaxer = { 0, 0, 0xC0 };
		writeTables("ori", oriclass, outClassOf, ORI_CONTAB, outputCode, pointer1, full, jodaxer);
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
