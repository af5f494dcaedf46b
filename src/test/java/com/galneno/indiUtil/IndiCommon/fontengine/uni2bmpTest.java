package com.galneno.indiUtil.IndiCommon.fontengine;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Line breaks of uni2bmp in a bitmap tall enough for three lines, on the placeholder glyph sets. */
public class uni2bmpTest {

	/** The rows of a 60x60 bitmap that the text, drawn at height 17, leaves black. */
	static List<Integer> inkedRows(String text) {
		uni2bmp u2b = uni2bmp.getInstance();
		u2b.setBitmapSizeAndMode(60, 60, true);
		// Cleared so that ink from an earlier call on this instance is not counted.
		Arrays.fill(u2b.bitmap, 0);
		u2b.ConvertUnicode2Bmp(text.toCharArray(), 0, text.length(), new Intf.Point(0, 12), 17, 0, false, 0xFF000000);
		List<Integer> rows = new ArrayList<>();
		for (int y = 0; y < 60; y++)
			for (int x = 0; x < 60; x++)
				if (u2b.bitmap[y * 60 + x] == 0xFF000000) {
					// Each inked row is listed once, so the size of the list is the number of
					// inked rows.
					rows.add(y);
					break;
				}
		return rows;
	}

	@Test
	public void crLfIsOneLineBreak() {
		// boxes 15 rows tall, lines 17 rows apart: "yo" two lines below "Hi"
		List<Integer> rows = inkedRows("Hi\r\n\r\nyo");
		// Two lines of boxes 15 rows tall give 30 rows.
		assertEquals(30, rows.size());
		// Entry 15 is the top row of "yo", 2 * 17 rows down.
		assertEquals(34, (int) rows.get(15));
		// LF CR pairs also count as one break each.
		assertEquals(rows, inkedRows("Hi\n\r\n\ryo"));
	}
}
