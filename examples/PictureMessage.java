import com.galneno.indiUtil.IndiConverter;
import com.galneno.indiUtil.Transliterate;

import java.io.File;
import javax.imageio.ImageIO;

/**
 * Turns a romanised text into Unicode and a 72x28 picture message, as a caller of indiUtil does.
 * Usage: java -cp target/classes examples/PictureMessage.java TEXT LANGUAGE [PNG]
 * where LANGUAGE is a Const code: 1 English, 2 Hindi, 3 Marathi, 4 Gujarati, 5 Punjabi,
 * 6 Bengali, 7 Kannada, 8 Telugu, 9 Tamil, 11 Malayalam.
 */
public class PictureMessage {

	public static void main(String[] args) throws Exception {
		String text = args[0];
		// The language goes in as a char holding the Const number, so "2" becomes (char) 2, not
		// the digit '2'.
		char lang = (char) Integer.parseInt(args[1]);
		String png = args.length > 2 ? args[2] : "picture.png";
		String uni = "";

		// Two passes, Java's fonts first; uni keeps the own engine's Unicode for the reverse step,
		// and only that pass writes the PNG.
		for (boolean platform : new boolean[] { true, false }) {
			System.out.println(platform ? "Java's fonts (platform true):" : "own glyph engine (platform false):");
			IndiConverter converter = new IndiConverter();
			converter.setSizeAndFont(72, 28, 17, true, platform);
			converter.setImageText(text, text.length(), text.length(), lang);
			uni = converter.getUniMsg();
			System.out.println("  Unicode:   " + uni);
			System.out.println("  UTF-8 hex: " + converter.exportUniMsg());
			System.out.println("  picture:   " + converter.getImageData());
			if (!platform) {
				ImageIO.write(converter.getImageBuf(), "png", new File(png));
				System.out.println("  written:   " + png);
			}
		}

		Transliterate transliterate = new Transliterate();
		// Room for four output characters per Unicode character plus 8; langs gets one entry per
		// place in out.
		char[] out = new char[uni.length() * 4 + 8];
		byte[] langs = new byte[out.length];
		// Only the first n characters of out are written, so only those are printed.
		int n = transliterate.ReverseTrans(uni.toCharArray(), uni.length(), out, langs);
		System.out.println("ReverseTrans:             " + new String(out, 0, n));
		n = transliterate.ReverseTransPlainEnglish(uni.toCharArray(), uni.length(), out, langs);
		System.out.println("ReverseTransPlainEnglish: " + new String(out, 0, n));
	}
}
