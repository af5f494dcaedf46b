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

	/**
	 * CONTAB: each offset in the Gujarati block (U+0A80 + offset) to the composer's internal code;
	 * 0 for unassigned offsets, the end of the word, ZWNJ and ZWJ. Consonants run from 0x80 in
	 * Unicode order without the gaps, with ળ last (0xa1); letters and signs keep the codes the
	 * composer gives them; the other letters, digits and signs take free codes.
	 */
	static final int[] GUJ_CONTAB = {
		// end, ઁ ં ઃ, -, અ આ ઇ ઈ ઉ ઊ ઋ ઌ ઍ, -, એ (આ ઍ એ are 5 7 6: અ 0xa5 plus signs)
		0x00, 0xf5, 0xf9, 0xfc, 0x00, 0xa5, 0x05, 0xa7, 0xa8, 0xa9, 0xaa, 0x28, 0x29, 0x07, 0x00, 0x06,
		// ઐ ઑ, -, ઓ ઔ (4 11 8 10: અ plus signs), ક to ટ
		0x04, 0x0b, 0x00, 0x08, 0x0a, 0x80, 0x81, 0x82, 0x83, 0x84, 0x85, 0x86, 0x87, 0x88, 0x89, 0x8a,
		// ઠ to ન, -, પ to ય
		0x8b, 0x8c, 0x8d, 0x8e, 0x8f, 0x90, 0x91, 0x92, 0x93, 0x00, 0x94, 0x95, 0x96, 0x97, 0x98, 0x99,
		// ર, -, લ ળ, -, વ શ ષ સ હ, - -, nukta 0x19, ઽ, ા, િ (the left sign)
		0x9a, 0x00, 0x9b, 0xa1, 0x00, 0x9c, 0x9d, 0x9e, 0x9f, 0xa0, 0x00, 0x00, 0x19, 0x2c, 0xe6, 0xe7,
		// ી ુ ૂ ૃ ૄ ૅ, -, ે ૈ ૉ, -, ો ૌ (27 12 29: ા plus a sign), virama (LINK 0x10)
		0xe8, 0xe9, 0xea, 0xef, 0x40, 0xf4, 0x00, 0xeb, 0xec, 0x1b, 0x00, 0x0c, 0x1d, 0x10, 0x00, 0x00,
		// ૐ
		0x2d, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
		// ૠ ૡ ૢ ૣ, - -, digits ૦ to ૯
		0x2a, 0x2b, 0x41, 0x42, 0x00, 0x00, 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39,
		// ૰ ૱, -, ૹ, signs U+0AFA to U+0AFC, ZWNJ ZWJ (U+0AFD U+0AFE read the same), U+0AFF
		0x2e, 0x2f, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x3a, 0x43, 0x44, 0x45, 0x00, 0x00, 0x46,
	};

	/**
	 * CLASS, GetAkshar's class of an internal code: 1 half letter, 4 letter, 5 sign, 9 left sign,
	 * 0 none. Runs { first, last, class }.
	 */
	static final int[][] GUJ_CLASS = {
		{ 0x01, 0x01, 1 },	// half ર, made by virama + ZWJ
		{ 0x04, 0x08, 4 },	// ઐ આ એ ઍ ઓ
		{ 0x0a, 0x0b, 4 },	// ઔ ઑ
		{ 0x0c, 0x0c, 5 },	// ો
		{ 0x19, 0x19, 5 },	// nukta
		{ 0x1b, 0x1b, 5 },	// ૉ
		{ 0x1d, 0x1d, 5 },	// ૌ
		{ 0x28, 0x3a, 4 },	// ઋ ઌ ૠ ૡ ઽ ૐ ૰ ૱, digits, ૹ
		{ 0x40, 0x46, 5 },	// ૄ ૢ ૣ, signs U+0AFA to U+0AFC and U+0AFF
		{ 0x80, 0xa1, 4 },	// consonants
		{ 0xa5, 0xa5, 4 },	// અ
		{ 0xa7, 0xaa, 4 },	// ઇ ઈ ઉ ઊ
		{ 0xbc, 0xbd, 1 },	// half ત્ર, half શ્ર
		{ 0xbf, 0xbf, 1 },	// half ત્ત
		{ 0xc0, 0xd9, 1 },	// half consonants ક to ય
		{ 0xdb, 0xe3, 1 },	// half consonants લ to ળ, half ક્ષ and જ્ઞ
		{ 0xe6, 0xe6, 5 },	// ા
		{ 0xe7, 0xe7, 9 },	// િ
		{ 0xe8, 0xec, 5 },	// ી ુ ૂ ે ૈ
		{ 0xef, 0xef, 5 },	// ૃ
		{ 0xf3, 0xf5, 5 },	// ર after virama, ૅ, ઁ
		{ 0xf8, 0xf9, 5 },	// visible virama (virama + ZWNJ), ં
		{ 0xfc, 0xfc, 5 },	// ઃ
	};

	/**
	 * CLASSOF and OUTPUTCODE, what GujInsertAkshar writes for an internal code: runs { first, last,
	 * class, first glyph code }; class 2 half letter, 3 full letter, 4 anusvara (it may turn into
	 * the head glyph 0xad), 6 sign. Glyph codes equal the internal codes but where those are below
	 * 0x20 or are glyph codes the composer writes itself (0xad, 0xb1): those go to 0x5b to 0x69.
	 */
	static final int[][] GUJ_GLYPHS = {
		{ 0x0c, 0x0c, 2, 0x5b },	// half ળ before ય
		{ 0x10, 0x13, 6, 0x5c },	// ે + ં, ૈ + ં, ૈ + reph, ૈ + reph + ં
		{ 0x15, 0x15, 3, 0x60 },	// જ્જ
		{ 0x17, 0x17, 6, 0x61 },	// ૃ + nukta
		{ 0x19, 0x19, 6, 0x62 },	// nukta
		{ 0x1b, 0x1f, 3, 0x63 },	// ણુ, ઇં ઈં ઉં ઊં
		{ 0x28, 0x3a, 3, 0x28 },	// ઋ ઌ ૠ ૡ ઽ ૐ ૰ ૱, digits, ૹ
		{ 0x40, 0x46, 6, 0x40 },	// ૄ ૢ ૣ, signs U+0AFA to U+0AFC and U+0AFF
		{ 0x4b, 0x4b, 3, 0x4b },	// દૃ
		{ 0x50, 0x53, 3, 0x50 },	// રુ રૂ હૃ હ્ર
		{ 0x5a, 0x5a, 3, 0x5a },	// ઝ્ર
		{ 0x6b, 0x6b, 3, 0x6b },	// ઝ઼
		{ 0x6f, 0x6f, 3, 0x6f },	// ગ્ન
		{ 0x76, 0x7a, 3, 0x76 },	// દ્ર ક્ર ફ્ર જ્ર જા
		{ 0x7c, 0x7c, 3, 0x7c },	// જી
		{ 0x80, 0xa5, 3, 0x80 },	// consonants, ક્ષ જ્ઞ, ઁ + nukta, અ
		{ 0xa7, 0xac, 3, 0xa7 },	// ઇ ઈ ઉ ઊ, સ્ર પ્ર
		{ 0xad, 0xad, 3, 0x68 },	// ખ્ર
		{ 0xae, 0xae, 6, 0xae },	// િ + ં
		{ 0xb0, 0xb0, 3, 0xb0 },	// ત્ર
		{ 0xb1, 0xb1, 3, 0x69 },	// શ્ર
		{ 0xb3, 0xb3, 3, 0xb3 },	// ત્ત
		{ 0xbc, 0xbd, 2, 0xbc },	// half ત્ર, half શ્ર
		{ 0xbe, 0xbe, 6, 0xbe },	// ે + reph + ં
		{ 0xbf, 0xbf, 2, 0xbf },	// half ત્ત
		{ 0xc0, 0xd9, 2, 0xc0 },	// half consonants ક to ય
		{ 0xda, 0xda, 6, 0xda },	// ે + reph
		{ 0xdb, 0xe3, 2, 0xdb },	// half લ to ળ, half ક્ષ (0xe2, also a lone sign's base), half જ્ઞ
		{ 0xe4, 0xf1, 6, 0xe4 },	// ી + ં, ી + reph, ા િ ી ુ ૂ ે ૈ, ુ ૂ under ર below, ૃ, િ's other forms
		{ 0xf3, 0xf8, 6, 0xf3 },	// ર after virama, ૅ, ઁ, ુ ૂ moved aside, visible virama
		{ 0xf9, 0xf9, 4, 0xf9 },	// ં
		{ 0xfa, 0xfd, 6, 0xfa },	// reph, reph + ં, ઃ, ર below
		{ 0xff, 0xff, 6, 0xff },	// ી + reph + ં
	};

	static void guj() throws IOException {
		// Every half letter (INDEX1 gives 0 to 38) points at the empty conjunct list at arrFULL[0]:
		// a half letter is drawn as its half form, or in full with a virama where it has none.
		int[] pointer1 = new int[39], full = { 0 }, jodAkshar = { 0 };
		int[] outputCode = new int[256], classOf = new int[256], cls = new int[256];
		for (int[] run : GUJ_GLYPHS)
			for (int code = run[0]; code <= run[1]; code++) {
				classOf[code] = run[2];
				outputCode[code] = run[3] + code - run[0];
			}
		for (int[] run : GUJ_CLASS)
			for (int code = run[0]; code <= run[1]; code++)
				cls[code] = run[2];
		writeTables("guj", pointer1, full, jodAkshar, outputCode, GUJ_CONTAB, cls, classOf);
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
