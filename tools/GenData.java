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

	// Contab: Unicode offset (U+0900 + n) -> letter code. Letter codes 0x02..0x1D are composer
	// cases (split vowels and matras, nukta); all others are glyph codes. Consonants ka..ha are
	// 0x80..0xA0 and lla 0xA1 (half forms: code + 0x40), kssa 0xA2, jnya 0xA3; the nukta letters
	// take the codes of the composer's nukta switch.
	static final int[] DEV_CONTAB = {
		0x29, 0xF5, 0xF9, 0x3A,                         // 00-03 inverted candrabindu, candrabindu, anusvara, visarga
		0xA6, 0xA5, 0x05, 0xA7, 0x06, 0xA8, 0xA9, 0xA4, // 04-0B short a, a, aa (a + aa sign), i, ii (i + hook), u, uu, vocalic r
		0xB4, 0x07, 0x04, 0xAB, 0xAC, 0x0B, 0x03, 0x08, // 0C-13 vocalic l, candra e, short e, e, ai, candra o, short o, o
		0x0A,                                           // 14    au (split vowels: composer cases 03..0B)
		0x80, 0x81, 0x82, 0x83, 0x84,                   // 15-19 ka kha ga gha nga
		0x85, 0x86, 0x87, 0x88, 0x89,                   // 1A-1E ca cha ja jha nya
		0x8A, 0x8B, 0x8C, 0x8D, 0x8E,                   // 1F-23 tta ttha dda ddha nna
		0x8F, 0x90, 0x91, 0x92, 0x93, 0x70,             // 24-29 ta tha da dha na nnna (na + nukta)
		0x94, 0x95, 0x96, 0x97, 0x98,                   // 2A-2E pa pha ba bha ma
		0x99, 0x9A, 0x71, 0x9B, 0xA1, 0x72,             // 2F-34 ya ra rra la lla llla
		0x9C, 0x9D, 0x9E, 0x9F, 0xA0,                   // 35-39 va sha ssa sa ha
		0x3B, 0x3D, 0x1C, 0x27,                         // 3A-3D signs oe, ooe, nukta (composer case 1C), avagraha
		0xE6, 0xE7, 0xE8, 0xE9, 0xEA, 0xEF, 0x2A, 0xF4, // 3E-45 vowel signs aa i ii u uu vocalic r, rr, candra e
		0x7C, 0xEB, 0xEC, 0x1B, 0x02, 0x0C, 0x1D, 0xF8, // 46-4D short e, e, ai; candra o, short o, o, au (cases); virama
		0x46, 0x47, 0x28,                               // 4E-50 prishthamatra e, aw, om
		0x2B, 0x2C, 0x2D, 0x2E, 0x2F, 0x44, 0x45,       // 51-57 udatta, anudatta, grave, acute, length marks
		0xAD, 0xAE, 0x23, 0x7E, 0x79, 0x7A, 0x77, 0x73, // 58-5F qa khha ghha za dddha rha fa yya
		0x54, 0x55, 0x56, 0x57, 0x21, 0x22,             // 60-65 vocalic rr, ll, signs l, ll; danda, double danda
		0x30, 0x31, 0x32, 0x33, 0x34,                   // 66-6A digits 0-4
		0x35, 0x36, 0x37, 0x38, 0x39,                   // 6B-6F digits 5-9
		0x25, 0x48, 0x58,                               // 70-72 abbreviation, high spacing dot, candra a
		0x63, 0x64, 0x65, 0x66, 0x67,                   // 73-77 oe, ooe, aw, ue, uue
		0x6C, 0x6D, 0x6E, 0x6F, 0x74,                   // 78-7C marwari dda, zha, heavy ya, gga, jja
		0x00, 0x00, 0x00,                               // 7D-7F ZWNJ, ZWJ (also U+097D, U+097E) and U+097F: never looked up as letters
	};

	// Conjunct lists of the letters without a half form (HALF gives the letter itself, which is
	// drawn with a virama when no conjunct matches; cha has no list): INDEX1 of the letter, then
	// pairs of following full letter and conjunct glyph. The da conjuncts take the codes ChangeOO
	// lists (u signs beside), tta+tta and dda+dda those ChooseRaMatra lists. Other lists: empty.
	static final int[][] DEV_CONJUNCTS = {
		{ 4, 0x80, 0x4E, 0x81, 0x4F, 0x82, 0xBC, 0x83, 0xD1 },         // nga + ka kha ga gha
		{ 7, 0x89, 0xA3 },                                            // ja + nya
		{ 10, 0x8A, 0x68, 0x8B, 0x5B },                               // tta + tta ttha
		{ 11, 0x8B, 0x7B },                                           // ttha + ttha
		{ 12, 0x8C, 0x69, 0x8D, 0x5D },                               // dda + dda ddha
		{ 13, 0x8D, 0x7D },                                           // ddha + ddha
		{ 17, 0x82, 0x49, 0x83, 0x4A, 0x91, 0x4C, 0x92, 0x4D,         // da + ga gha da dha
			0x96, 0x61, 0x97, 0x75, 0x98, 0xB8, 0x99, 0xB9, 0x9C, 0xBA }, //      ba bha ma ya va
	};

	static void dev() throws IOException {
		// arrnPointer[INDEX1 0..38] -> position of a count in arrchFull, followed by the full
		// letters; arrchJoAxer holds each conjunct at its letter's position
		int size = 1;
		for (int[] list : DEV_CONJUNCTS)
			size += (list.length + 1) / 2;
		int[] pointer = new int[39], full = new int[size], joAxer = new int[size];
		int at = 1;
		for (int[] list : DEV_CONJUNCTS) {
			pointer[list[0]] = at;
			full[at] = (list.length - 1) / 2;
			for (int i = 1; i < list.length; i += 2) {
				full[at + (i + 1) / 2] = list[i];
				joAxer[at + (i + 1) / 2] = list[i + 1];
			}
			at += full[at] + 1;
		}
		writeTables("dev", DEV_CONTAB, pointer, full, joAxer);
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

	static void tel() throws IOException {
	}

	// ---- tamctable.dat for LangComposeTam: Contab, CLASSOF, Outputcode, Pullyarray ----

	static void tam() throws IOException {
	}

	// ---- malctable.dat for LangComposeMal: CONTAB, OUTPUTCODE, CLASSOF, POINTER1, FULL, JODAXER ----

	static void mal() throws IOException {
	}
}
