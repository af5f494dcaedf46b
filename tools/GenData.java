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

	static void mal() throws IOException {
	}
}
