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

	static void tel() throws IOException {
	}

	// ---- tamctable.dat for LangComposeTam: Contab, CLASSOF, Outputcode, Pullyarray ----

	static void tam() throws IOException {
	}

	// ---- malctable.dat for LangComposeMal: CONTAB, OUTPUTCODE, CLASSOF, POINTER1, FULL, JODAXER ----

	/**
	 * Malayalam internal codes, each also its glyph code. LangComposeMal's branches name: 0x40-0x63
	 * consonants ('@' ka ... 'S' na, 'Y' ya, 'Z' ra, '[' la, '\\' va, '_' sa, 'a' lla, 'c' rra),
	 * 0x64-0x68 chillus (rr n l ll nn), 0x70 'p' the placeholder base, 0x10 the virama, 0x11-0x19
	 * vowels and signs it draws in two parts (from 0x82 a, 0x85 e, 0x87 o, 0x8a aa, 0x8b e,
	 * 0x8c au mark, 0x8f ee), 0x93-0x96 the ya, ra, va signs and the visible virama. The rest:
	 * 0x20 end of word, 0x21-0x3e symbols and digits, 0x69-0x6e and 0x71-0x73 further letters,
	 * 0x80-0x89 the other vowels, 0x8d-0x92 and 0x97-0x9f the other signs, 0xa0-0xa1 conjuncts;
	 * unassigned offsets ("-") show the placeholder.
	 */
	static final int[] MAL_CONTAB = {
			// 0x00 end of word (and U+0D00), 0x01-0x04 candrabindu, anusvara, visarga, vedic anusvara
			0x20, 0x97, 0x98, 0x99, 0x9a,
			// 0x05-0x14 vowels a aa i ii u uu r l - e ee ai - o oo au (aa ai oo au drawn in two parts)
			0x82, 0x11, 0x83, 0x80, 0x84, 0x81, 0x88, 0x89, 0x70, 0x85, 0x86, 0x13, 0x70, 0x87, 0x15, 0x14,
			// 0x15-0x28 ka ... na
			0x40, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49, 0x4a,
			0x4b, 0x4c, 0x4d, 0x4e, 0x4f, 0x50, 0x51, 0x52, 0x53,
			// 0x29-0x3a nnna, pa ... ra, rra, la, lla, llla, va ... ha, ttta
			0x69, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, 0x5a, 0x63, 0x5b, 0x61, 0x62, 0x5c, 0x5d, 0x5e, 0x5f, 0x60, 0x6a,
			// 0x3b-0x3d vertical bar and circular virama, avagraha
			0x9b, 0x9c, 0x21,
			// 0x3e-0x44 vowel signs aa i ii u uu r rr
			0x8a, 0x8d, 0x8e, 0x90, 0x91, 0x92, 0x9d,
			// 0x45-0x4c vowel signs - e ee ai - o oo au (ai o oo au drawn in two parts)
			0x70, 0x8b, 0x8f, 0x16, 0x70, 0x19, 0x18, 0x17,
			// 0x4d-0x4f virama, dot reph, para sign
			0x10, 0x22, 0x23,
			// 0x50-0x57 - - - - chillus m y lll, au length mark
			0x70, 0x70, 0x70, 0x70, 0x6c, 0x6d, 0x6e, 0x8c,
			// 0x58-0x5e fractions, 0x5f-0x61 vowels archaic ii, rr, ll
			0x24, 0x25, 0x26, 0x27, 0x28, 0x29, 0x2a, 0x71, 0x72, 0x73,
			// 0x62-0x65 vowel signs l ll, - -
			0x9e, 0x9f, 0x70, 0x70,
			// 0x66-0x6f digits 0-9
			0x2b, 0x2c, 0x2d, 0x2e, 0x2f, 0x30, 0x31, 0x32, 0x33, 0x34,
			// 0x70-0x79 ten, hundred, thousand, fractions, date mark
			0x35, 0x36, 0x37, 0x38, 0x39, 0x3a, 0x3b, 0x3c, 0x3d, 0x3e,
			// 0x7a-0x7f chillus nn n rr, l (also ZWNJ), ll (also ZWJ), k
			0x68, 0x65, 0x64, 0x66, 0x67, 0x6b,
	};

	/** Class of each internal code: 0x06 full form, 0x07 right mark, 0x0f left mark, 0x10 LINK. */
	static final int[] MAL_CLASSOF = {
			// 0x00-0x0f unused
			0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06,
			// 0x10 virama, 0x11-0x15 two-part vowels, 0x16 sign ai (left), 0x17-0x19 signs au oo o, 0x1a-0x1f unused
			0x10, 0x06, 0x06, 0x06, 0x06, 0x06, 0x0f, 0x07, 0x07, 0x07, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06,
			// 0x20-0x7f end of word, symbols, digits, consonants, chillus, 'p', vowels: full forms
			0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06,
			0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06,
			0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06,
			0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06,
			0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06,
			0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06,
			// 0x80-0x89 vowels, 0x8a-0x8f signs aa, e (left), au mark, i, ii, ee (left)
			0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x06, 0x07, 0x0f, 0x07, 0x07, 0x07, 0x0f,
			// 0x90-0x9f signs u uu r, ya, ra (left), va, virama, candrabindu ... vowel sign ll
			0x07, 0x07, 0x07, 0x07, 0x0f, 0x07, 0x07, 0x07, 0x07, 0x07, 0x07, 0x07, 0x07, 0x07, 0x07, 0x07,
	};

	/**
	 * Start in MAL_FULL of the conjunct list of each consonant or chillu 0x40-0x6e; 0 is the empty
	 * list. The composer looks up lists only below 0x69, but reads this table for any first of
	 * three consonants.
	 */
	static final int[] MAL_POINTER1 = {
			// '@' ka: list 1; 'A'-'I'
			0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
			// 'J' tta: list 3; 'K'-'c', chillus 'd'-'h'
			0x03, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
			// nnna, ttta, chillus k m y lll
			0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
	};

	/** Conjunct lists: a length, then the second letters; MAL_JODAXER holds the conjunct at the same index. */
	static final int[] MAL_FULL = {
			// 0 empty, 1 ka + ka, 3 tta + tta
			0x00, 0x01, 0x40, 0x01, 0x4a,
	};

	static final int[] MAL_JODAXER = {
			// -, -, ka-ka, -, tta-tta
			0x00, 0x00, 0xa0, 0x00, 0xa1,
	};

	static void mal() throws IOException {
		// Glyph code = internal code; codes below 0x20 are never drawn and map to 'p'.
		int[] outputCode = new int[0x100];
		for (int code = 0; code < outputCode.length; code++)
			outputCode[code] = code < 0x20 ? 0x70 : code;
		writeTables("mal", MAL_CONTAB, outputCode, MAL_CLASSOF, MAL_POINTER1, MAL_FULL, MAL_JODAXER);
	}
}
