/*
 * Turns a stream of input codes into Telugu syllables and writes each syllable's glyph codes into
 * the inherited line buffer. GetAkshar takes one code in CH per call, maps it through ConTab,
 * classifies it with TLCLASSOF and files it into the ten-slot arrAkshar buffer. It returns 0 while
 * the syllable is open and the syllable width when it closes. Closing runs TelFormAkshar
 * (Exceptions1, then Putmatra, then PutAkshar writing through Charoutput1), and Init then clears
 * the buffer. The constructor fills all lookup tables as statics from one bundled resource.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

import java.io.DataInputStream;

/************************************************************************************************************************
 * Implements the abstract composition engine for the telugu language.												*
 * This class does the necessary language specific token encoding, which is rendered by the rendering engine.			*
 ************************************************************************************************************************/

public class LangComposeTel extends LangCompose {
    /**
     * Slot indices into arrAkshar. Slots 0 to 2 hold the upper letters, right-side marks start at
     * slot 3 and grow by nRMCount, slots 5 to 8 are the four lower containers and slot 9 holds the
     * trailing right mark.
     */
    private static final int TLRM0 = 3;
    private static final int UL0 = 0;
    private static final int UL1 = 1;
    private static final int UL2 = 2;
    private static final int RRM = 9;
    private static final int LL0 = 5;
    private static final int LL1 = 6;
    private static final int LL2 = 7;
    private static final int LL3 = 8;
    /**
     * Marker that Putmatra's sign 280 puts in LL0. It lies outside every range PutAkshar sends
     * through TLOUTPUTCODE, so PutAkshar matches it with its own case and writes glyph 149
     * directly.
     */
    private static final int SHIFTED_AI = 1280;   /**Telugu specific constants**/
    /**
     * This and KA_PHANTOM are glyph codes passed to Charoutput1 as they are, not through
     * TLOUTPUTCODE. PutAkshar writes one of them ahead of a listed lower code once an earlier slot
     * in the same syllable has set its vattu flag.
     */
    private static final int VATTU_PHANTOM = 158;
    private static final int KA_PHANTOM = 252;
    int nDraftFlag;
    /**
     * Letter code of the syllable's upper consonant, or 0 when a mark arrived with no consonant.
     * Putmatra acts only when it lies from '@' (64) to 'c' (99). DM, MAIN and PHANTOM are indexed
     * with nUletter - 64, so '@' reads entry 0.
     */
    private int nUletter;
    /**
     * Number of right marks stored so far. The next mark goes to slot TLRM0 + nRMCount, so the
     * first lands in slot 3 and the second in slot 4.
     */
    private int nRMCount;
    int nTelguFlag;
    /**
     * First right mark, copied from slot TLRM0 by Putmatra before that slot is cleared; the switch
     * on it picks the upper form.
     */
    private int nMatra;
    /**
     * Set by Putmatra when the chosen upper form needs the consonant's phantom glyph. For F, K, M,
     * P, R, U and W, PutAkshar writes PHANTOM[nUletter - 64] once, right after slot UL2, and
     * clears the flag again after its glyph loop.
     */
    int nPhantomFlag;
    /**
     * Set to 1 when the link code 0x4D arrives. The next GetAkshar call reads it to decide how the
     * character after the link is filed, then resets it.
     */
    int nLastlinkFlag;
    int nLinkflag;
    /**
     * Number of lower containers filled, counting from LL0. When it passes 3, all four lower slots
     * are full and the syllable is closed.
     */
    int nLlcount;
    /**
     * Previous input code seen by GetAkshar. Init sets it to 255, which lies outside every range
     * it is tested against, so the first character after a reset never forces a flush on its own.
     */
    char nLastch;

    //Private static properties of the class. Common across all instances of the class.
    private static int[] TLCLASSOF;
    /**
     * Upper-letter base codes, indexed by nUletter - 64. Putmatra loads arrAkshar[UL1] from here
     * before adjusting it for the vowel sign.
     */
    private static char[] DM;
    /**
     * Lower-container codes, indexed by ConTab[CH] - 0x40. GetAkshar stores the result in the next
     * free lower slot after a link character.
     */
    private static int[] LOWER;
    /**
     * Maps a raw input code CH to the internal letter code that GetAkshar classifies and stores.
     * It is public, unlike the other tables.
     */
    public static int[] ConTab;
    /**
     * Maps internal codes to the glyph codes handed to Charoutput1. PutAkshar indexes it in three
     * ways: with slot values directly, with 512 plus a MATRA_ARRAY entry for vowel-sign glyphs,
     * and with MAIN entries for consonant bodies.
     */
    private static int[] TLOUTPUTCODE;
    /**
     * For a composed upper code, gives an offset that PutAkshar adds to 512 before looking up the
     * vowel-sign glyph in TLOUTPUTCODE.
     */
    private static int[] MATRA_ARRAY;
    /**
     * Indexed by nUletter - 64. Each entry is itself an index into TLOUTPUTCODE for the consonant
     * body PutAkshar writes when it splits a composed code.
     */
    private static int[] MAIN;
    /**
     * Indexed by nUletter - 64, or by the fixed positions 4, 8, 26 and 28. Its entries are glyph
     * codes written without going through TLOUTPUTCODE.
     */
    private static int[] PHANTOM;
    /**
     * Class of the last letter GetAkshar filed: 0 after Init, and 5 after a lower letter. While it
     * is 1 or more, a new letter of class 0 or 1 closes the syllable.
     */
    private int nLastLetter;
    /**
     * Next free entry in m_LineBufferAttr. PutAkshar resets it to 0 for each syllable, and
     * Charoutput1 advances it by one per glyph.
     */
    private int nOutIndex;

    /**
     * Scratch value shared by two methods: Init uses it as its loop counter, and GetAkshar uses it
     * to hold the class of the current letter.
     */
    int nTempb;

    /**
     * Public constructor. Reads the necessary data tables from the onboard data files.
     * These tables are used for language specific composition.
     */
    public LangComposeTel() {
        int i;
        int j;
        int arrSize;
        int c1;
        int c2;
        // IsOver and nReadPtr are inherited state, and each new instance starts them cleared.
        IsOver = false;
        nReadPtr = 0;
        // Each construction reads the resource again and replaces the static tables, so every
        // instance, older ones included, uses the tables from the latest load. Any exception, such
        // as a missing resource or data that runs past the end of the buffer, is only printed.
        // Tables assigned before the failure keep their new contents.
        try (DataInputStream data = new DataInputStream(this.getClass().getResourceAsStream("/data/telctable.dat"))) {
            // The whole resource is read into one buffer, to its end, whatever available() reports.
            byte[] b = data.readAllBytes();
            // The resource holds eight sections in fixed order: TLCLASSOF, DM, LOWER, ConTab,
            // TLOUTPUTCODE, MATRA_ARRAY, MAIN, PHANTOM. Each section is a two-byte big-endian
            // count followed by that many two-byte big-endian values, and j walks through them
            // with no gaps.
            j = 0;
            // Masking with 0xFF turns each signed byte into 0 to 255 before the bytes are
            // combined. For bytes 0x01 and 0x2C the count is 1 * 256 + 44 = 300. Without the mask,
            // a byte such as 0x90 would read as -112.
            c1 = b[j] & 0xFF;
            c2 = b[j + 1] & 0xFF;
            arrSize = c1 * 256 + c2;
            j += 2;
            // Counts and values are unsigned 16-bit, 0 to 65535, so a table can hold at most 65535
            // entries.
            TLCLASSOF = new int[arrSize];
            for (i = 0; i < arrSize; i++) {
                c1 = 0xFF & b[j];
                c2 = 0xFF & b[j + 1];
                TLCLASSOF[i] = c1 * 256 + c2;
                j += 2;
            }
            c1 = b[j] & 0xFF;
            c2 = b[j + 1] & 0xFF;
            arrSize = c1 * 256 + c2;
            j += 2;
            // DM keeps each decoded value as a char; the decoding is the same as for the int
            // tables.
            DM = new char[arrSize];
            for (i = 0; i < arrSize; i++) {
                c1 = 0xFF & b[j];
                c2 = 0xFF & b[j + 1];
                DM[i] = (char) (c1 * 256 + c2);
                j += 2;
            }
            c1 = b[j] & 0xFF;
            c2 = b[j + 1] & 0xFF;
            arrSize = c1 * 256 + c2;
            j += 2;
            LOWER = new int[arrSize];
            for (i = 0; i < arrSize; i++) {
                c1 = 0xFF & b[j];
                c2 = 0xFF & b[j + 1];
                LOWER[i] = c1 * 256 + c2;
                j += 2;
            }
            c1 = b[j] & 0xFF;
            c2 = b[j + 1] & 0xFF;
            arrSize = c1 * 256 + c2;
            j += 2;
            ConTab = new int[arrSize];
            for (i = 0; i < arrSize; i++) {
                c1 = 0xFF & b[j];
                c2 = 0xFF & b[j + 1];
                ConTab[i] = c1 * 256 + c2;
                j += 2;
            }
            c1 = b[j] & 0xFF;
            c2 = b[j + 1] & 0xFF;
            arrSize = c1 * 256 + c2;
            j += 2;
            TLOUTPUTCODE = new int[arrSize];
            for (i = 0; i < arrSize; i++) {
                c1 = 0xFF & b[j];
                c2 = 0xFF & b[j + 1];
                TLOUTPUTCODE[i] = c1 * 256 + c2;
                j += 2;
            }
            c1 = b[j] & 0xFF;
            c2 = b[j + 1] & 0xFF;
            arrSize = c1 * 256 + c2;
            j += 2;
            MATRA_ARRAY = new int[arrSize];
            for (i = 0; i < arrSize; i++) {
                c1 = 0xFF & b[j];
                c2 = 0xFF & b[j + 1];
                MATRA_ARRAY[i] = c1 * 256 + c2;
                j += 2;
            }
            c1 = b[j] & 0xFF;
            c2 = b[j + 1] & 0xFF;
            arrSize = c1 * 256 + c2;
            j += 2;
            MAIN = new int[arrSize];
            for (i = 0; i < arrSize; i++) {
                c1 = 0xFF & b[j];
                c2 = 0xFF & b[j + 1];
                MAIN[i] = c1 * 256 + c2;
                j += 2;
            }
            c1 = b[j] & 0xFF;
            c2 = b[j + 1] & 0xFF;
            arrSize = c1 * 256 + c2;
            j += 2;
            PHANTOM = new int[arrSize];
            for (i = 0; i < arrSize; i++) {
                c1 = 0xFF & b[j];
                c2 = 0xFF & b[j + 1];
                PHANTOM[i] = c1 * 256 + c2;
                j += 2;
            }
        } catch (Exception e) {
            // Only the exception text is printed and the constructor returns normally, so the
            // caller is not told that a load failed.
            System.out.println("LangComposeTel Data Loading" + e.toString());
        }
    }

    /**
     * Rewrites a few letter and vowel-sign combinations before Putmatra runs. Where it sets
     * nUletter to 'f' (102), Putmatra's '@' to 'c' check fails, so the UL1 code set here reaches
     * PutAkshar unchanged. For example, 302 is written there as glyph 136 and 301 as glyph 215.
     */
    private void Exceptions1() /** Telugu EXceptions goes here **/ {
        // With TLRM0 cleared, Putmatra sees vowel sign 0 for these letters. The precomposed lower
        // form goes in LL0.
        if ((nUletter == 'T') && (arrAkshar[LL0] == 20) && (arrAkshar[TLRM0] == 276)) {
            arrAkshar[TLRM0] = 0;
            arrAkshar[LL0] = 486;
        }
        if ((nUletter == 'U') && (arrAkshar[LL0] == 21) && (arrAkshar[TLRM0] == 276)) {
            arrAkshar[TLRM0] = 0;
            arrAkshar[LL0] = 487;
        }
        // UL0 holding 0xE4 ('ä') is the value GetAkshar stores for a linked letter that ConTab
        // maps to 0x5A. The letter, the mark and the lower form collapse into one upper code, and
        // UL0 and LL0 are cleared so that only that code is written. Any other first right mark
        // leaves the buffer as it is.
        if ((arrAkshar[UL0] == 'ä') && (nUletter == '_') && (arrAkshar[LL0] == 463)) {
            if (arrAkshar[TLRM0] == 0) {
                arrAkshar[TLRM0] = 0;
                arrAkshar[UL0] = 0;
                arrAkshar[LL0] = 0;
                arrAkshar[UL1] = 302;
                nUletter = 'f';
                return;
            } else if (arrAkshar[TLRM0] == 274) {
                arrAkshar[TLRM0] = 0;
                arrAkshar[UL0] = 0;
                arrAkshar[LL0] = 0;
                arrAkshar[UL1] = 308;
                nUletter = 'f';
                return;
            } else if (arrAkshar[TLRM0] == 275) {
                arrAkshar[TLRM0] = 0;
                arrAkshar[UL0] = 0;
                arrAkshar[LL0] = 0;
                arrAkshar[UL1] = 303;
                nUletter = 'f';
                return;
            }
        }
        // Same collapse for '^' with lower code 458, but only two cases match here: no mark at
        // all, or mark 275.
        if ((arrAkshar[UL0] == 'ä') && (nUletter == '^') && (arrAkshar[LL0] == 458)) {
            if (arrAkshar[TLRM0] == 0) {
                arrAkshar[TLRM0] = 0;
                arrAkshar[UL0] = 0;
                arrAkshar[LL0] = 0;
                arrAkshar[UL1] = 312;
                nUletter = 'f';
                return;
            } else if (arrAkshar[TLRM0] == 275) {
                arrAkshar[TLRM0] = 0;
                arrAkshar[UL0] = 0;
                arrAkshar[LL0] = 0;
                arrAkshar[UL1] = 313;
                nUletter = 'f';
                return;
            }
        }
        // This test reads the last stored right mark, at TLRM0 + nRMCount - 1, rather than the
        // first. With nRMCount at 0 it reads slot 2, UL2.
        if ((nUletter == ']') && (arrAkshar[UL0] == 'ä') && (arrAkshar[TLRM0 + nRMCount - 1] == 275)) {
            arrAkshar[TLRM0] = 0;
            arrAkshar[UL0] = 0;
            arrAkshar[LL0] = 0;
            arrAkshar[UL1] = 301;
            nUletter = 'f';
            return;
        }
    }

    /**
     * Folds the first right mark into the upper letter. UL1 gets the DM base, the mark in TLRM0
     * moves to nMatra, and TLRM0 is cleared. The switch on nMatra then does one of three things:
     * replaces UL1 with a composed code, adds a fixed step to the base, or puts a
     * consonant-specific mark in UL2. Some branches write a new mark back into TLRM0, which
     * PutAkshar emits as an ordinary right mark. Nothing happens when nUletter is outside '@' to
     * 'c', which covers the 0 placeholder and the 'f' set by Exceptions1.
     */
    private void Putmatra() {
        if ((nUletter >= '@') && (nUletter <= 'c')) {
            // The DM lookup comes before the switch, so every case starts from the table base, and
            // the default branches only add an offset to it.
            arrAkshar[UL1] = DM[nUletter - 64];
            (nMatra) = arrAkshar[TLRM0];
            arrAkshar[TLRM0] = 0;
            switch (nMatra) {
                // With no vowel sign, only a consonant-specific mark goes into UL2. nPhantomFlag
                // then makes PutAkshar follow UL2 with the consonant's phantom, but only for F, K,
                // M, P, R, U and W.
                case 0:
                    nPhantomFlag = 1;
                    switch (nUletter) {
                        case 'F':
                            arrAkshar[UL2] = 671;
                            break;
                        case 'K':
                            arrAkshar[UL2] = 601;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 601;
                            break;
                        case 'P':
                            arrAkshar[UL2] = 601;
                            break;
                        case 'R':
                            arrAkshar[UL2] = 601;
                            break;
                        // For 'U', the base moves to UL2 and UL1 gets 697, so PutAkshar writes 697
                        // before the base. The phantom is not requested on this path.
                        case 'U':
                            arrAkshar[UL2] = arrAkshar[UL1];
                            arrAkshar[UL1] = 697;
                            nPhantomFlag = 0;
                            break;
                        case 'W':
                            arrAkshar[UL2] = 601;
                            break;
                    }
                    break;
                case 273:
                    switch (nUletter) {
                        case 'D':
                            arrAkshar[UL1] = 768;
                            break;
                        case 'F':
                            arrAkshar[UL2] = 602;
                            break;
                        case 'K':
                            arrAkshar[UL2] = 602;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 602;
                            break;
                        case 'P':
                            arrAkshar[UL2] = 602;
                            break;
                        case 'R':
                            arrAkshar[UL2] = 602;
                            break;
                        case 'I':
                            arrAkshar[UL1] = 1024;
                            break;
                        case 'X':
                            arrAkshar[UL1] = 137;
                            break;
                        case 'W':
                            arrAkshar[UL2] = 607;
                            break;
                        case 'c':
                            arrAkshar[UL1] = 295;
                            break;
                        case 'U':
                            arrAkshar[UL1] = 14;
                            arrAkshar[UL2] = 714;
                            break;
                        case 'b':
                            arrAkshar[UL1] = 134;
                            break;
                        default:
                            // The default for sign 273 adds 0x20 to the base. Other signs step the
                            // same way: 274 adds 0x40, 275 adds 0x60, 278 and 280 add 0x80, 279
                            // adds 0xA0, and 281 to 284 add 0x100 to 0x160. For example, a base of
                            // 64 with sign 274 becomes 128, which PutAkshar splits into body,
                            // vowel sign and phantom.
                            arrAkshar[UL1] += 0x20;
                    }
                    break;
                case 274:
                    switch (nUletter) {
                        case 'D':
                            arrAkshar[UL1] = 769;
                            nPhantomFlag = 1;
                            break;
                        case 'F':
                            arrAkshar[UL1] = 2;
                            break;
                        case 'K':
                            arrAkshar[UL1] = 5;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 603;
                            nPhantomFlag = 1;
                            break;
                        case 'P':
                            arrAkshar[UL1] = 9;
                            break;
                        case 'R':
                            arrAkshar[UL1] = 12;
                            break;
                        case 'c':
                            arrAkshar[UL1] = 296;
                            nPhantomFlag = 1;
                            break;
                        case 'W':
                            arrAkshar[UL1] = 177;
                            break;
                        case 'X':
                            arrAkshar[UL1] = 169;
                            break;
                        case 'I':
                            arrAkshar[UL1] = 1025;
                            nPhantomFlag = 1;
                            break;
                        case 'U':
                            arrAkshar[UL2] = arrAkshar[UL1];
                            arrAkshar[UL1] = 698;
                            break;
                        case 'b':
                            arrAkshar[UL1] = 150;
                            nPhantomFlag = 1;
                            break;
                        default:
                            arrAkshar[UL1] += 0x40;
                    }
                    break;
                case 275:
                    switch (nUletter) {
                        case 'D':
                            arrAkshar[UL1] = 770;
                            nPhantomFlag = 1;
                            break;
                        case 'F':
                            arrAkshar[UL1] = 3;
                            break;
                        case 'K':
                            arrAkshar[UL1] = 6;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 604;
                            nPhantomFlag = 1;
                            break;
                        case 'P':
                            arrAkshar[UL1] = 10;
                            break;
                        case 'R':
                            arrAkshar[UL1] = 13;
                            break;
                        case 'U':
                            arrAkshar[UL2] = arrAkshar[UL1];
                            arrAkshar[UL1] = 699;
                            break;
                        case 'c':
                            arrAkshar[UL1] = 297;
                            nPhantomFlag = 1;
                            break;
                        case 'W':
                            arrAkshar[UL1] = 209;
                            break;
                        case 'X':
                            arrAkshar[UL1] = 201;
                            break;
                        case 'I':
                            arrAkshar[UL1] = 1026;
                            nPhantomFlag = 1;
                            break;
                        case 'b':
                            arrAkshar[UL1] = 166;
                            nPhantomFlag = 1;
                            break;
                        default:
                            arrAkshar[UL1] += 0x60;
                    }
                    break;
                case 276:
                    // Signs 276 and 277 keep the base in UL1 for most letters and put a separate
                    // mark, 164 or 180, back into TLRM0. PutAkshar then writes that mark as its
                    // own glyph after the upper letter.
                    nPhantomFlag = 1;
                    switch (nUletter) {
                        case '@':
                            arrAkshar[UL1] = 495;
                            break;
                        case 'D':
                            arrAkshar[TLRM0] = 164;
                            break;
                        case 'F':
                            arrAkshar[UL2] = 671;
                            arrAkshar[TLRM0] = 164;
                            break;
                        case 'G':
                            arrAkshar[UL1] = 292;
                            break;
                        case 'I':
                            arrAkshar[TLRM0] = 164;
                            break;
                        case 'K':
                            arrAkshar[UL2] = 601;
                            arrAkshar[TLRM0] = 164;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 601;
                            arrAkshar[TLRM0] = 164;
                            break;
                        case 'P':
                            arrAkshar[UL2] = 601;
                            arrAkshar[TLRM0] = 164;
                            break;
                        case 'R':
                            arrAkshar[UL2] = 601;
                            arrAkshar[TLRM0] = 164;
                            break;
                        case 'T':
                            // The composed codes 'T' gets here, 100 for sign 276 and 116 for sign
                            // 277, make PutAkshar write 697, then the body, then the vowel sign.
                            arrAkshar[UL1] = 100;
                            break;
                        case 'U':
                            arrAkshar[UL2] = arrAkshar[UL1];
                            arrAkshar[UL1] = 697;
                            arrAkshar[TLRM0] = 724;
                            nPhantomFlag = 0;
                            break;
                        case 'W':
                            arrAkshar[UL2] = 601;
                            arrAkshar[TLRM0] = 164;
                            break;
                        case '\\':
                            // For '\\', codes 132 and 148 make PutAkshar write body, mark 601,
                            // phantom and vowel sign, in that order.
                            arrAkshar[UL1] = 132;
                            break;
                        default:
                            arrAkshar[TLRM0] = 164;
                    }
                    break;
                case 277:
                    nPhantomFlag = 1;
                    switch (nUletter) {
                        case '@':
                            arrAkshar[UL1] = 290;
                            break;
                        case 'D':
                            arrAkshar[TLRM0] = 180;
                            break;
                        case 'F':
                            arrAkshar[UL2] = 671;
                            arrAkshar[TLRM0] = 180;
                            break;
                        case 'G':
                            arrAkshar[UL1] = 293;
                            break;
                        case 'I':
                            arrAkshar[TLRM0] = 180;
                            break;
                        case 'K':
                            arrAkshar[UL2] = 601;
                            arrAkshar[TLRM0] = 180;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 601;
                            arrAkshar[TLRM0] = 180;
                            break;
                        case 'P':
                            arrAkshar[UL2] = 601;
                            arrAkshar[TLRM0] = 180;
                            break;
                        case 'R':
                            arrAkshar[UL2] = 601;
                            arrAkshar[TLRM0] = 180;
                            break;
                        case 'T':
                            arrAkshar[UL1] = 116;
                            break;
                        case 'U':
                            arrAkshar[UL2] = arrAkshar[UL1];
                            arrAkshar[UL1] = 697;
                            arrAkshar[TLRM0] = 725;
                            nPhantomFlag = 0;
                            break;
                        case 'W':
                            arrAkshar[UL2] = 601;
                            arrAkshar[TLRM0] = 180;
                            break;
                        case '\\':
                            arrAkshar[UL1] = 148;
                            break;
                        default:
                            arrAkshar[TLRM0] = 180;
                    }
                    break;
                case 278:
                    nPhantomFlag = 1;
                    switch (nUletter) {
                        case 'D':
                            arrAkshar[UL1] = 771;
                            break;
                        case 'F':
                            arrAkshar[UL2] = 605;
                            break;
                        case 'K':
                            arrAkshar[UL2] = 605;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 605;
                            break;
                        case 'P':
                            arrAkshar[UL2] = 605;
                            break;
                        case 'R':
                            arrAkshar[UL2] = 605;
                            break;
                        case 'U':
                            arrAkshar[UL2] = arrAkshar[UL1];
                            arrAkshar[UL1] = 700;
                            nPhantomFlag = 0;
                            break;
                        case 'W':
                            arrAkshar[UL2] = 711;
                            break;
                        case 'X':
                            arrAkshar[UL1] = 203;
                            break;
                        case 'c':
                            arrAkshar[UL1] = 298;
                            break;
                        case 'I':
                            arrAkshar[UL1] = 1027;
                            break;
                        case 'b':
                            arrAkshar[UL1] = 182;
                            break;
                        default:
                            arrAkshar[UL1] += 0x80;
                    }
                    break;
                case 279:
                    nPhantomFlag = 1;
                    switch (nUletter) {
                        case 'D':
                            arrAkshar[UL1] = 772;
                            break;
                        case 'F':
                            arrAkshar[UL2] = 606;
                            break;
                        case 'K':
                            arrAkshar[UL2] = 606;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 606;
                            break;
                        case 'P':
                            arrAkshar[UL2] = 606;
                            break;
                        case 'R':
                            arrAkshar[UL2] = 606;
                            break;
                        case 'U':
                            arrAkshar[UL2] = arrAkshar[UL1];
                            arrAkshar[UL1] = 701;
                            nPhantomFlag = 0;
                            break;
                        case 'W':
                            arrAkshar[UL2] = 712;
                            break;
                        case 'X':
                            arrAkshar[UL1] = 235;
                            break;
                        case 'a':
                            arrAkshar[UL1] = 239;
                            break;
                        case 'c':
                            arrAkshar[UL1] = 299;
                            break;
                        case 'I':
                            arrAkshar[UL1] = 1028;
                            break;
                        case 'b':
                            arrAkshar[UL1] = 198;
                            break;
                        default:
                            arrAkshar[UL1] += 0xA0;
                    }
                    break;
                case 280:
                    // Sign 280 returns at once for F, K, M, P, R, U and W, with UL1 = letter +
                    // 1536, before the lower shift below. For example, 'F' (70) becomes 1606 and
                    // 'W' (87) becomes 1623; PutAkshar matches these codes directly.
                    switch (nUletter) {
                        case 'D':
                            arrAkshar[UL1] = 771;
                            break;
                        case 'F':
                            arrAkshar[UL1] = (char) (nUletter + 1536);
                            return;
                        case 'K':
                            arrAkshar[UL1] = (char) (nUletter + 1536);
                            return;
                        case 'M':
                            arrAkshar[UL1] = (char) (nUletter + 1536);
                            return;
                        case 'P':
                            arrAkshar[UL1] = (char) (nUletter + 1536);
                            return;
                        case 'R':
                            arrAkshar[UL1] = (char) (nUletter + 1536);
                            return;
                        case 'U':
                            arrAkshar[UL1] = (char) (nUletter + 1536);
                            return;
                        case 'W':
                            arrAkshar[UL1] = (char) (nUletter + 1536);
                            return;
                        case 'I':
                            arrAkshar[UL1] = 1027;
                            break;
                        case 'X':
                            arrAkshar[UL1] = 203;
                            break;
                        case 'b':
                            arrAkshar[UL1] = 182;
                            break;
                        case 'c':
                            arrAkshar[UL1] = 298;
                            break;
                        default:
                            arrAkshar[UL1] += 0x80;
                            break;
                    }
                    // Shift the lower containers up by one to make room at LL0.
                    arrAkshar[LL3] = arrAkshar[LL2];
                    arrAkshar[LL2] = arrAkshar[LL1];
                    arrAkshar[LL1] = arrAkshar[LL0];
                    // The old LL3 value is overwritten by LL2, so a fourth lower letter is
                    // dropped. LL0 then gets 0xC4 (196), which PutAkshar writes through
                    // TLOUTPUTCODE and which also sets the vattu flag for the slots after it.
                    arrAkshar[LL0] = 0xc4;
                    // If any shifted lower code is in this list, LL0 becomes SHIFTED_AI instead.
                    // The loop does not stop at the first match, but every match writes the same
                    // value.
                    for (int I = LL1; I <= LL3; I++) {

                        switch (arrAkshar[I]) {
                            case 16:
                            case 17:
                            case 18:
                            case 27:
                            case 30:
                            case 449:
                            case 450:
                            case 451:
                            case 452:
                            case 455:
                            case 456:
                            case 457:
                            case 458:
                            case 459:
                            case 460:
                            case 461:
                            case 462:
                            case 463:
                            {
                                arrAkshar[LL0] = SHIFTED_AI;
                                break;
                            }
                            default: {
                            }
                        }
                    }
                    break;
                case 281:
                    switch (nUletter) {
                        case 'D':
                            arrAkshar[UL1] = 773;
                            break;
                        case 'F':
                            arrAkshar[UL2] = 766;
                            break;
                        case 'K':
                            arrAkshar[UL2] = 766;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 766;
                            break;
                        case 'P':
                            arrAkshar[UL2] = 766;
                            break;
                        case 'R':
                            arrAkshar[UL2] = 766;
                            break;
                        case 'H':
                            arrAkshar[UL1] = 200;
                            arrAkshar[TLRM0] = 164;
                            break;
                        case 'I':
                            arrAkshar[UL1] = 1029;
                            break;
                        case 'U':
                            arrAkshar[UL1] = 14;
                            arrAkshar[UL2] = 718;
                            break;
                        case 'W':
                            arrAkshar[UL2] = 766;
                            break;
                        case 'X':
                            arrAkshar[UL1] = 203;
                            arrAkshar[TLRM0] = 164;
                            break;
                        case 'Y':
                            arrAkshar[UL1] = 215;
                            arrAkshar[TLRM0] = 164;
                            break;
                        case 'b':
                            arrAkshar[UL1] = 214;
                            break;
                        case 'c':
                            arrAkshar[UL1] = 318;
                            break;
                        default:
                            arrAkshar[UL1] += 0x100;
                            break;
                    }
                    break;
                case 282:
                    switch (nUletter) {
                        case 'D':
                            arrAkshar[UL1] = 774;
                            break;
                        case 'F':
                            arrAkshar[UL2] = 735;
                            break;
                        case 'K':
                            arrAkshar[UL2] = 735;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 735;
                            break;
                        case 'P':
                            arrAkshar[UL2] = 735;
                            break;
                        case 'R':
                            arrAkshar[UL2] = 735;
                            break;
                        case 'U':
                            arrAkshar[UL1] = 14;
                            arrAkshar[UL2] = 719;
                            break;
                        case 'W':
                            arrAkshar[UL2] = 735;
                            break;
                        case 'X':
                            arrAkshar[UL1] = 314;
                            break;
                        case 'b':
                            arrAkshar[UL1] = 230;
                            break;
                        case 'c':
                            arrAkshar[UL1] = 319;
                            break;
                        case 'I':
                            arrAkshar[UL1] = 1030;
                            break;
                        default:
                            arrAkshar[UL1] += 0x120;
                    }
                    break;
                case 283:
                    switch (nUletter) {
                        case 'D':
                            arrAkshar[UL1] = 775;
                            break;
                        case 'F':
                            arrAkshar[UL2] = 687;
                            break;
                        case 'K':
                            arrAkshar[UL2] = 687;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 687;
                            break;
                        case 'P':
                            arrAkshar[UL2] = 687;
                            break;
                        case 'R':
                            arrAkshar[UL2] = 687;
                            break;
                        case 'U':
                            arrAkshar[UL1] = 14;
                            arrAkshar[UL2] = 704;
                            break;
                        case 'W':
                            arrAkshar[UL2] = 687;
                            break;
                        case 'X':
                            arrAkshar[UL1] = 315;
                            break;
                        case 'b':
                            arrAkshar[UL1] = 246;
                            break;
                        case 'c':
                            arrAkshar[UL1] = 300;
                            break;
                        case 'I':
                            arrAkshar[UL1] = 1031;
                            break;
                        default:
                            arrAkshar[UL1] += 0x140;
                    }
                    break;
                case 284:
                    nPhantomFlag = 1;
                    switch (nUletter) {
                        case 'D':
                            arrAkshar[UL1] = 776;
                            break;
                        case 'F':
                            arrAkshar[UL2] = 703;
                            break;
                        case 'K':
                            arrAkshar[UL2] = 686;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 686;
                            break;
                        case 'P':
                            arrAkshar[UL2] = 686;
                            break;
                        case 'R':
                            arrAkshar[UL2] = 686;
                            break;
                        case 'W':
                            arrAkshar[UL2] = 703;
                            break;
                        case 'U':
                            arrAkshar[UL2] = arrAkshar[UL1];
                            arrAkshar[UL1] = 702;
                            nPhantomFlag = 0;
                            break;
                        case 'X':
                            arrAkshar[UL1] = 316;
                            break;
                        case 'b':
                            arrAkshar[UL1] = 244;
                            break;
                        case 'c':
                            arrAkshar[UL1] = 259;
                            break;
                        case 'I':
                            arrAkshar[UL1] = 1032;
                            break;
                        default:
                            arrAkshar[UL1] += 0x160;
                    }
                    break;
                case 493:
                case 494:
                    nPhantomFlag = 1;
                    // Signs 493 and 494 are copied into LL1, overwriting the second lower
                    // container. PutAkshar writes them as single glyphs, and they also set the
                    // vattu flag.
                    arrAkshar[LL1] = (char) (nMatra);
                    switch (nUletter) {
                        case 'F':
                            arrAkshar[UL2] = 671;
                            break;
                        case 'K':
                            arrAkshar[UL2] = 601;
                            break;
                        case 'M':
                            arrAkshar[UL2] = 601;
                            break;
                        case 'P':
                            arrAkshar[UL2] = 601;
                            break;
                        case 'R':
                            arrAkshar[UL2] = 601;
                            break;
                        case 'W':
                            arrAkshar[UL2] = 601;
                            break;
                        case 'U':
                            arrAkshar[UL2] = arrAkshar[UL1];
                            arrAkshar[UL1] = 697;
                            nPhantomFlag = 0;
                            break;
                    }
                    break;
            }
            return;
        }
    }

    /**
     * Appends one glyph to the line buffer at nOutIndex and adds its advance, IncrPoint[nGlyph -
     * 32], to nAksharwidth. This relies on nGlyph being at least 32.
     */
    private void Charoutput1(int nGlyph) {
        m_LineBufferAttr[nOutIndex].CharOffset = (char) nGlyph;
        nAksharwidth += IncrPoint[nGlyph - 32];
        // Glyphs in this list get BtmModNEndOfChar 2 and all others get 0. PutAkshar later ORs in
        // 1 on the syllable's last glyph, so the two values act as separate bits, and a listed
        // final glyph ends up as 3.
        switch (nGlyph) {
            case 80:
            case 85:
            case 89:
            case 91:
            case 93:
            case 97:
            case 101:
            case 106:
            case 111:
            case 113:
            case 116:
            case 120:
            case 122:
            case 124:
            case 126:
            case 131:
            case 136:
            case 137:
            case 148:
            case 149:
            case 150:
            case 151:
            case 154:
            case 162:
            case 166:
            case 170:
            case 174:
            case 178:
            case 181:
            case 182:
            case 185:
            case 190:
            case 194:
            case 195:
            case 197:
            case 201:
            case 202:
            case 207:
            case 211:
            case 215:
            case 216:
            case 219:
            case 222:
            case 225:
            case 229: {
                m_LineBufferAttr[nOutIndex].BtmModNEndOfChar = 2;
                break;
            }
            default: {
                m_LineBufferAttr[nOutIndex].BtmModNEndOfChar = 0;
            }
        }
        nOutIndex++;
    }

    /**
     * Writes the glyphs of the assembled syllable by walking slots 0 to 9 in order: upper letters,
     * then right marks, then lower containers, then the trailing right mark. For each slot it may
     * first write a vattu phantom, then the glyphs for the slot's code, then the consonant phantom
     * at UL2. Last, it notes whether the code sets the vattu flag for later slots. An empty slot
     * holds 0, which matches no range or case and writes nothing.
     */
    private void PutAkshar() /** MAIN PUTAKSHAR**/ {
        // With no upper letter nothing is written, and nAksharwidth stays at the 0 set by
        // TelFormAkshar. The line buffer and nPhantomFlag are left untouched.
        if (arrAkshar[UL1] == 0) {
            return;
        }
        // Each syllable is written from the start of m_LineBufferAttr, so the entries written for
        // the previous syllable are overwritten.
        nOutIndex = 0;
        // Once set, nVattuFlag stays 1 for the rest of this syllable, so every later listed lower
        // code gets its own phantom.
        int nVattuFlag = 0;
        for (int I1 = 0; I1 <= 9; I1++) {
            // After a vattu-bearing letter, subscript forms are preceded by a phantom glyph.
            if (nVattuFlag == 1) {
                switch (arrAkshar[I1]) {
                    case 16:
                    case 17:
                    case 18:
                    case 27:
                    case 30:
                    case 449:
                    case 450:
                    case 451:
                    case 452:
                    case 455:
                    case 456:
                    case 457:
                    case 458:
                    case 459:
                    case 460:
                    case 461:
                    case 462:
                    case 463:
                    case 480:
                    case 482:
                    case 483:
                        Charoutput1(VATTU_PHANTOM);
                        break;
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 28:
                    case 29:
                    case 31:
                    case 448:
                    case 453:
                    case 454:
                    case 481:
                    case 486:
                    case 487:
                    case 493:
                    case 494:
                        Charoutput1(KA_PHANTOM);
                        break;
                    default: {
                    }
                }
            }
            // Codes 1 to 63 and 512 to 767 are plain indexes into TLOUTPUTCODE. None of them is a
            // case in the switch below, so each writes exactly one glyph.
            if ((arrAkshar[I1] >= 1) && (arrAkshar[I1] <= 63)) {
                Charoutput1(TLOUTPUTCODE[arrAkshar[I1]]);
            }
            if ((arrAkshar[I1] >= 512) && (arrAkshar[I1] <= 767)) {
                Charoutput1(TLOUTPUTCODE[arrAkshar[I1]]);
            }
            // The 0x101 placeholder that GetAkshar puts in UL1 when a mark has no consonant is
            // written as its own glyph.
            if (arrAkshar[I1] == 257) {
                Charoutput1(TLOUTPUTCODE[257]);
            }
            // Codes from 64 upward pick a fixed glyph sequence per case. Many sequences split the
            // code back into three parts: consonant body TLOUTPUTCODE[MAIN[nUletter - 64]], vowel
            // sign TLOUTPUTCODE[512 + MATRA_ARRAY[code]] and phantom PHANTOM[nUletter - 64]. These
            // cases rely on nUletter being at least 64.
            switch (arrAkshar[I1]) {
                case 64:
                case 66:
                case 69:
                case 76:
                case 78:
                case 80:
                case 82:
                case 86:
                case 88:
                case 90:
                case 91:
                case 95:
                case 128:
                case 138:
                case 140:
                case 141:
                case 150:
                case 160:
                case 166:
                case 170:
                case 172:
                case 173:
                case 182:
                case 192:
                case 193:
                case 194:
                case 197:
                case 198:
                case 199:
                case 202:
                case 204:
                case 205:
                case 206:
                case 208:
                case 210:
                case 213:
                case 216:
                case 217:
                case 218:
                case 219:
                case 223:
                case 224:
                case 225:
                case 226:
                case 229:
                case 231:
                case 234:
                case 236:
                case 237:
                case 238:
                case 239:
                case 240:
                case 242:
                case 244:
                case 245:
                case 248:
                case 249:
                case 250:
                case 251:
                case 294:
                case 296:
                case 297:
                case 298:
                case 299:
                case 416:
                case 417:
                case 418:
                case 421:
                case 423:
                case 426:
                case 428:
                case 429:
                case 430:
                case 432:
                case 434:
                case 437:
                case 440:
                case 441:
                case 442:
                case 443:
                case 447: {
                    // For this group the order is body, vowel sign, phantom. The phantom comes
                    // straight from PHANTOM, not through TLOUTPUTCODE.
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    break;
                }
                case 65:
                case 67:
                case 70:
                case 71:
                case 72:
                case 74:
                case 75:
                case 79:
                case 81:
                case 84:
                case 85:
                case 89:
                case 113:
                case 118:
                case 126:
                case 129:
                case 130:
                case 133:
                case 135:
                case 142:
                case 144:
                case 145:
                case 146:
                case 149:
                case 152:
                case 153:
                case 154:
                case 155:
                case 159:
                case 161:
                case 162:
                case 164:
                case 165:
                case 167:
                case 174:
                case 176:
                case 177:
                case 178:
                case 180:
                case 181:
                case 184:
                case 185:
                case 186:
                case 187:
                case 191:
                case 196:
                case 209:
                case 212:
                case 228:
                case 256:
                case 272:
                case 273:
                case 274:
                case 275:
                case 276:
                case 277:
                case 278:
                case 279:
                case 281:
                case 282:
                case 283:
                case 284:
                case 290:
                case 292:
                case 293:
                case 309:
                case 310:
                case 311:
                case 326:
                case 331:
                case 335:
                case 337:
                case 340:
                case 369:
                case 374:
                case 448:
                case 449:
                case 450:
                case 451:
                case 452:
                case 453:
                case 454:
                case 455:
                case 456:
                case 457:
                case 458:
                case 459:
                case 460:
                case 461:
                case 462:
                case 463:
                case 464:
                case 465:
                case 467:
                case 468:
                case 480:
                case 481:
                case 482:
                case 483:
                case 484:
                case 486:
                case 487:
                case 489:
                case 493:
                case 494:
                case 495:
                case 496:
                case 497:
                case 498:
                case 499:
                case 500:
                case 501:
                case 502:
                case 503:
                case 504:
                case 505:
                case 506:
                case 507:
                case 509: {
                    // These codes need no split and map to a single glyph. They include the marks
                    // 164 and 180 that Putmatra writes back, sign 284, and lower codes such as 448
                    // to 463.
                    Charoutput1(TLOUTPUTCODE[arrAkshar[I1]]);
                    break;
                }
                case 68:
                case 73:
                case 77:
                case 102: {
                    // Body then phantom, with no vowel-sign glyph.
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    break;
                }
                case 83:
                case 92:
                case 93:
                case 147:
                case 156:
                case 157:
                case 179:
                case 188:
                case 189:
                case 211:
                case 220:
                case 221:
                case 243:
                case 252:
                case 253:
                case 435:
                case 444:
                case 445: {
                    // This group writes the vowel sign before the consonant body.
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    break;
                }
                case 87:
                case 215:
                case 247:
                case 439: {
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    // Same as the first group, followed by mark 164.
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 94:
                case 158:
                case 190:
                case 222:
                case 254:
                case 446: {
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    break;
                }
                case 96:
                case 97:
                case 98:
                case 101:
                case 103:
                case 106:
                case 108:
                case 109:
                case 110:
                case 112:
                case 114:
                case 117:
                case 120:
                case 121:
                case 122:
                case 123:
                case 127:
                case 134:
                case 214:
                case 230:
                case 246:
                case 295:
                case 300:
                case 318:
                case 319:
                case 320:
                case 321:
                case 322:
                case 325:
                case 327:
                case 330:
                case 332:
                case 333:
                case 334:
                case 336:
                case 338:
                case 341:
                case 344:
                case 345:
                case 346:
                case 347:
                case 351:
                case 352:
                case 353:
                case 354:
                case 357:
                case 359:
                case 362:
                case 364:
                case 365:
                case 366:
                case 368:
                case 370:
                case 373:
                case 376:
                case 377:
                case 378:
                case 379:
                case 383:
                case 384:
                case 385:
                case 386:
                case 389:
                case 391:
                case 394:
                case 396:
                case 397:
                case 398:
                case 400:
                case 402:
                case 405:
                case 408:
                case 409:
                case 410:
                case 411:
                case 415: {
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    break;
                }
                case 99: {
                    Charoutput1(TLOUTPUTCODE[697]);
                    Charoutput1(TLOUTPUTCODE[15]);
                    Charoutput1(TLOUTPUTCODE[180]);
                    break;
                }
                case 100:
                case 116: {
                    Charoutput1(TLOUTPUTCODE[697]);
                    // Reached from 'T' with signs 276 and 277, which Putmatra turns into 100 and
                    // 116.
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    break;
                }
                case 104: {
                    Charoutput1(TLOUTPUTCODE[593]);
                    Charoutput1(TLOUTPUTCODE[601]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    Charoutput1(TLOUTPUTCODE[583]);
                    Charoutput1(TLOUTPUTCODE[180]);
                    break;
                }
                case 105:
                case 203:
                case 235:
                case 316: {
                    // Putmatra leaves 203, 235 and 316 for 'X' with several signs. These use the
                    // fixed body 579 and the fixed PHANTOM entry 28 whatever nUletter holds, and
                    // end with mark 164.
                    Charoutput1(TLOUTPUTCODE[579]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    Charoutput1(PHANTOM[28]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 115:
                case 339:
                case 371:
                case 403: {
                    Charoutput1(TLOUTPUTCODE[688]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    break;
                }
                case 119:
                case 375: {
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    Charoutput1(TLOUTPUTCODE[180]);
                    break;
                }
                case 124:
                case 348:
                case 380:
                case 412: {
                    Charoutput1(TLOUTPUTCODE[689]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    break;
                }
                case 125:
                case 349:
                case 381:
                case 413: {
                    Charoutput1(TLOUTPUTCODE[690]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    break;
                }
                case 131: {
                    Charoutput1(TLOUTPUTCODE[698]);
                    Charoutput1(TLOUTPUTCODE[15]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 132:
                case 148: {
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(TLOUTPUTCODE[601]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    break;
                }
                case 136: {
                    Charoutput1(TLOUTPUTCODE[152]);
                    Charoutput1(TLOUTPUTCODE[583]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 137:
                case 314: {
                    Charoutput1(TLOUTPUTCODE[579]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    Charoutput1(PHANTOM[28]);
                    Charoutput1(TLOUTPUTCODE[180]);
                    break;
                }
                case 143: {
                    Charoutput1(TLOUTPUTCODE[175]);
                    Charoutput1(TLOUTPUTCODE[175]);
                    break;
                }
                case 151: {
                    Charoutput1(TLOUTPUTCODE[593]);
                    Charoutput1(PHANTOM[26]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 163: {
                    Charoutput1(TLOUTPUTCODE[699]);
                    Charoutput1(TLOUTPUTCODE[15]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 168: {
                    Charoutput1(TLOUTPUTCODE[184]);
                    Charoutput1(TLOUTPUTCODE[583]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 169:
                case 201: {
                    // Codes 169 and 201 ('X' with signs 274 and 275) map by offset: 169 - 169 +
                    // 154 = 154 and 201 - 169 + 154 = 186, each followed by mark 164.
                    Charoutput1(TLOUTPUTCODE[arrAkshar[I1] - 169 + 154]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 183: {
                    Charoutput1(TLOUTPUTCODE[593]);
                    Charoutput1(PHANTOM[26]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    Charoutput1(TLOUTPUTCODE[180]);
                    break;
                }
                case 195: {
                    Charoutput1(TLOUTPUTCODE[700]);
                    Charoutput1(TLOUTPUTCODE[15]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 200: {
                    Charoutput1(TLOUTPUTCODE[593]);
                    Charoutput1(TLOUTPUTCODE[605]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    Charoutput1(TLOUTPUTCODE[583]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 227: {
                    Charoutput1(TLOUTPUTCODE[701]);
                    Charoutput1(TLOUTPUTCODE[15]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 232: {
                    Charoutput1(TLOUTPUTCODE[593]);
                    Charoutput1(TLOUTPUTCODE[606]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    Charoutput1(TLOUTPUTCODE[583]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 259: {
                    // From here to 313 the glyph codes are written directly, not through
                    // TLOUTPUTCODE. 259 is what Putmatra leaves for 'c' with sign 284, and 301 to
                    // 313 are the codes Exceptions1 leaves in UL1.
                    Charoutput1(132);
                    Charoutput1(141);
                    Charoutput1(252);
                    break;
                }
                case 280: {
                    Charoutput1(240);
                    Charoutput1(149);
                    break;
                }
                case 301: {
                    Charoutput1(215);
                    break;
                }
                case 302: {
                    Charoutput1(136);
                    break;
                }
                case 303: {
                    Charoutput1(138);
                    break;
                }
                case 308: {
                    Charoutput1(137);
                    break;
                }
                case 312:
                case 313: {
                    Charoutput1(139);
                    break;
                }
                case 315: {
                    Charoutput1(TLOUTPUTCODE[579]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    Charoutput1(PHANTOM[28]);
                    Charoutput1(TLOUTPUTCODE[550]);
                    break;
                }
                case 323: {
                    Charoutput1(TLOUTPUTCODE[700]);
                    Charoutput1(TLOUTPUTCODE[15]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 350:
                case 382:
                case 414: {
                    Charoutput1(TLOUTPUTCODE[697]);
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    break;
                }
                case 355: {
                    Charoutput1(TLOUTPUTCODE[700]);
                    Charoutput1(TLOUTPUTCODE[15]);
                    Charoutput1(TLOUTPUTCODE[180]);
                    break;
                }
                case 360: {
                    Charoutput1(TLOUTPUTCODE[593]);
                    Charoutput1(TLOUTPUTCODE[606]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    Charoutput1(TLOUTPUTCODE[583]);
                    Charoutput1(TLOUTPUTCODE[180]);
                    break;
                }
                case 387: {
                    Charoutput1(TLOUTPUTCODE[697]);
                    Charoutput1(TLOUTPUTCODE[15]);
                    Charoutput1(TLOUTPUTCODE[550]);
                    break;
                }
                case 392: {
                    Charoutput1(TLOUTPUTCODE[593]);
                    Charoutput1(TLOUTPUTCODE[601]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    Charoutput1(TLOUTPUTCODE[583]);
                    Charoutput1(TLOUTPUTCODE[550]);
                    break;
                }
                case 407: {
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(TLOUTPUTCODE[512 + MATRA_ARRAY[arrAkshar[I1]]]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    Charoutput1(TLOUTPUTCODE[550]);
                    break;
                }
                case 419: {
                    Charoutput1(TLOUTPUTCODE[702]);
                    Charoutput1(TLOUTPUTCODE[15]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 424: {
                    Charoutput1(198);
                    Charoutput1(141);
                    Charoutput1(252);
                    Charoutput1(TLOUTPUTCODE[583]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 466: {
                    Charoutput1(TLOUTPUTCODE[85]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    Charoutput1(TLOUTPUTCODE[180]);
                    break;
                }
                case 510: {
                    Charoutput1(TLOUTPUTCODE[85]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    Charoutput1(TLOUTPUTCODE[164]);
                    break;
                }
                case 768: {
                    // Putmatra leaves codes 768 to 776 in UL1 for 'D' and codes 1024 to 1032 for
                    // 'I'. Each writes a fixed body, 580 or 584, then a sign glyph; some signs add
                    // PHANTOM entry 4 or 8.
                    Charoutput1(TLOUTPUTCODE[580]);
                    Charoutput1(TLOUTPUTCODE[607]);
                    break;
                }
                case 769: {
                    Charoutput1(TLOUTPUTCODE[580]);
                    Charoutput1(TLOUTPUTCODE[603]);
                    Charoutput1(PHANTOM[4]);
                    break;
                }
                case 770: {
                    Charoutput1(TLOUTPUTCODE[580]);
                    Charoutput1(TLOUTPUTCODE[604]);
                    Charoutput1(PHANTOM[4]);
                    break;
                }
                case 771: {
                    Charoutput1(TLOUTPUTCODE[580]);
                    Charoutput1(TLOUTPUTCODE[605]);
                    Charoutput1(PHANTOM[4]);
                    break;
                }
                case 772: {
                    Charoutput1(TLOUTPUTCODE[580]);
                    Charoutput1(TLOUTPUTCODE[606]);
                    Charoutput1(PHANTOM[4]);
                    break;
                }
                case 773: {
                    Charoutput1(TLOUTPUTCODE[580]);
                    Charoutput1(TLOUTPUTCODE[766]);
                    break;
                }
                case 774: {
                    Charoutput1(TLOUTPUTCODE[580]);
                    Charoutput1(TLOUTPUTCODE[735]);
                    break;
                }
                case 775: {
                    Charoutput1(TLOUTPUTCODE[580]);
                    Charoutput1(TLOUTPUTCODE[687]);
                    break;
                }
                case 776: {
                    Charoutput1(TLOUTPUTCODE[580]);
                    Charoutput1(TLOUTPUTCODE[686]);
                    Charoutput1(PHANTOM[4]);
                    break;
                }
                case 1024: {
                    Charoutput1(TLOUTPUTCODE[584]);
                    Charoutput1(TLOUTPUTCODE[607]);
                    break;
                }
                case 1025: {
                    Charoutput1(TLOUTPUTCODE[584]);
                    Charoutput1(TLOUTPUTCODE[603]);
                    Charoutput1(PHANTOM[8]);
                    break;
                }
                case 1026: {
                    Charoutput1(TLOUTPUTCODE[584]);
                    Charoutput1(TLOUTPUTCODE[604]);
                    Charoutput1(PHANTOM[8]);
                    break;
                }
                case 1027: {
                    Charoutput1(TLOUTPUTCODE[584]);
                    Charoutput1(TLOUTPUTCODE[605]);
                    Charoutput1(PHANTOM[8]);
                    break;
                }
                case 1028: {
                    Charoutput1(TLOUTPUTCODE[584]);
                    Charoutput1(TLOUTPUTCODE[606]);
                    Charoutput1(PHANTOM[8]);
                    break;
                }
                case 1029: {
                    Charoutput1(TLOUTPUTCODE[584]);
                    Charoutput1(TLOUTPUTCODE[766]);
                    break;
                }
                case 1030: {
                    Charoutput1(TLOUTPUTCODE[584]);
                    Charoutput1(TLOUTPUTCODE[735]);
                    break;
                }
                case 1031: {
                    Charoutput1(TLOUTPUTCODE[584]);
                    Charoutput1(TLOUTPUTCODE[687]);
                    break;
                }
                case 1032: {
                    Charoutput1(TLOUTPUTCODE[584]);
                    Charoutput1(TLOUTPUTCODE[686]);
                    Charoutput1(PHANTOM[8]);
                    break;
                }
                case SHIFTED_AI: {
                    Charoutput1(149);
                    break;
                }
                case 1606:
                case 1611:
                case 1613:
                case 1616:
                case 1618: {
                    // Codes 1606 to 1623 are letter + 1536 from Putmatra's sign 280. nUletter - 64
                    // still indexes the consonant's MAIN and PHANTOM entries, and 196 ends each
                    // sequence.
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(TLOUTPUTCODE[605]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    Charoutput1(TLOUTPUTCODE[196]);
                    break;
                }
                case 1621: {
                    Charoutput1(TLOUTPUTCODE[700]);
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(TLOUTPUTCODE[196]);
                    break;
                }
                case 1623: {
                    Charoutput1(TLOUTPUTCODE[MAIN[nUletter - 64]]);
                    Charoutput1(TLOUTPUTCODE[711]);
                    Charoutput1(PHANTOM[nUletter - 64]);
                    Charoutput1(TLOUTPUTCODE[196]);
                    break;
                }
                default: {
                }
            }
            // For F, K, M, P, R, U and W (70 to 87), the requested phantom is written only right
            // after whatever slot UL2 produced.
            switch (nUletter) {
                case 70:
                case 75:
                case 77:
                case 80:
                case 82:
                case 85:
                case 87:
                {             //F K M P R U W
                    if ((I1 == UL2) && (nPhantomFlag == 1)) {
                        Charoutput1(PHANTOM[nUletter - 64]);
                        nPhantomFlag = 0;
                    }
                    break;
                }
                default: {
                }
            }
            // Codes in this list, 196 and the lower forms among them, set nVattuFlag for the later
            // slots. The current slot's own phantom was already decided at the top of the loop.
            switch (arrAkshar[I1])
            {
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 196:
                case 294:
                case 295:
                case 296:
                case 297:
                case 298:
                case 299:
                case 300:
                case 448:
                case 449:
                case 450:
                case 451:
                case 452:
                case 453:
                case 454:
                case 455:
                case 456:
                case 457:
                case 458:
                case 459:
                case 460:
                case 461:
                case 462:
                case 463:
                case 480:
                case 481:
                case 482:
                case 486:
                case 487:
                case 489:
                case 493:
                case 494: {
                    nVattuFlag = 1;
                    break;
                }
                default: {
                }
            }
        }
        // The flag is cleared even when no phantom was written, so a request never carries over
        // into the next syllable.
        nPhantomFlag = 0;
        // Bit value 1 marks the syllable's last glyph. At least one glyph must have been written
        // by now, because the mark goes on entry nOutIndex - 1.
        m_LineBufferAttr[(nOutIndex - 1)].BtmModNEndOfChar |= 1;
    }                                                                   /** MAIN PUTAKSHAR **/

    /**
     * Closes the current syllable, and the order of steps matters. Exceptions1 may clear TLRM0 or
     * set nUletter to 'f' so that Putmatra sees no sign or skips entirely. Putmatra must run
     * before output because it consumes TLRM0 and rewrites UL1 and UL2. nAksharwidth is zeroed
     * just before PutAkshar because Charoutput1 only adds to it.
     */
    private void TelFormAkshar() {
        Exceptions1();
        Putmatra();
        nAksharwidth = 0;
        PutAkshar();
    }

    /**
     * Clears all assembly state for the next syllable. Every GetAkshar path that returns a width
     * calls it right after TelFormAkshar.
     */
    @Override
    public final void Init() {
        nRMCount = 0;         //reset private variables
        nLlcount = 0;
        nLinkflag = 0;
        nLastlinkFlag = 0;
        for (nTempb = 0; nTempb <= 9; nTempb++)
            arrAkshar[nTempb] = 0;    // clear all bytes so that processing is easier.
        nTempb = 0;
        // nLastLetter 0 equals class UL0, so the first letter of any class is accepted without a
        // flush.
        nLastLetter = 0;
        nLastch = 255;
    }

    /**
     * Takes one input code from the inherited CH per call. It returns 0 while the syllable is
     * still open, or nAksharwidth after writing it out. On the flushes at the top and at the class
     * check, this call does not store the current character in the cleared buffer.
     */
    @Override
    public final int GetAkshar() //Main routine for syllable assembly
    {
        // A mark-only syllable, with UL1 holding the 0x101 placeholder, is written out on the very
        // next call.
        if (arrAkshar[UL1] == 0x101) {
            TelFormAkshar();
            Init();
            return nAksharwidth;
        }
        // && binds tighter than ||, so this is three tests. Either both codes are in 0x3D to 0x4C;
        // or the previous is in 1 to 3 and the current is in 0x3C to 0x4D or 1 to 3; or both are
        // 0x3C. For example, previous 0x3E then current 0x40 closes the syllable.
        if ((nLastch >= 0x3d) && (nLastch <= 0x4c) && (CH >= 0x3d) && (CH <= 0x4c) ||
                (nLastch >= 1) && (nLastch <= 3) && ((CH >= 0x3c) && (CH <= 0x4d) || (CH >= 1) && (CH <= 3)) ||
                ((nLastch == 0x3c) && (CH == 0x3c))) {
            TelFormAkshar();
            Init();
            return nAksharwidth;
        }
        // Letter and nLastch are updated before the link checks, so the link code 0x4D also
        // becomes nLastch.
        Letter = (char) ConTab[CH];
        nLastch = CH;
        // The link code 0x4D is consumed here without being stored; the next character decides how
        // the link is filed.
        if ((CH == 0x4d) && (nLastlinkFlag == 0)) {
            nLastlinkFlag = 1;
            return 0;
        } else if (nLastlinkFlag == 1)
        {
            nLastlinkFlag = 0;
            // After a link, codes in this list store right mark 0x11C and close the syllable at
            // once.
            switch (CH) {
                case 1:
                case 2:
                case 3:
                case 0x3e:
                case 0x3f:
                case 0x40:
                case 0x41:
                case 0x42:
                case 0x43:
                case 0x47:
                case 0x48:
                case 0x4b:
                case 0x4c:
                case 0xe0:
                case 0xe3:
                case 0xe4:
                case 0xe7: {

                    Letter = 0x11c;
                    arrAkshar[TLRM0 + nRMCount] = Letter;
                    nRMCount++;
                    TelFormAkshar();
                    Init();
                    return nAksharwidth;
                }
                // 0x7D becomes letter 0x11C and 0x7E keeps its ConTab value. Both then go on to
                // the class lookup below.
                case 0x7d:
                    Letter = 0x11c;
                    break;
                case 0x7e:
                    break;
                default: {
                    // With no upper letter yet, the link and the following code make a mark-only
                    // syllable. UL1 gets the 0x101 placeholder and nUletter 0, so Putmatra skips
                    // it, and mark 0x11C (284) stays in TLRM0 to be written as one glyph.
                    if (arrAkshar[UL1] == 0) {
                        arrAkshar[UL1] = 0x101;
                        nUletter = 0;
                        arrAkshar[TLRM0 + nRMCount] = 0x11c;
                        nRMCount++;
                        TelFormAkshar();
                        Init();
                        return nAksharwidth;
                    }

                    // Code 0 after a link also becomes mark 0x11C and closes the syllable.
                    if (CH == 0) {
                        Letter = 0x11c;
                        arrAkshar[TLRM0 + nRMCount] = Letter;
                        nRMCount++;
                        TelFormAkshar();
                        Init();
                        return nAksharwidth;
                    }
                    else if ((CH >= 0x15) && (CH < 0x3a))
                    {
                        // Codes 0x15 to 0x39 after a link are lower letters. One that ConTab maps
                        // to 0x5A goes into UL0 as 0xE4, which Exceptions1 checks for. nLastLetter
                        // becomes 5, so a following class 0 or 1 letter closes the syllable.
                        if (ConTab[CH] == 0x5a) {
                            Letter = 0xe4;
                            arrAkshar[UL0] = Letter;
                            nLastLetter = 5;
                        } else if ((ConTab[CH] == 0x5e) && (arrAkshar[UL1] == 0x40))
                        {
                            // When UL1 holds 0x40 ('@') and ConTab gives 0x5E, the pair becomes
                            // the upper letter 0x63 ('c') and nothing else is stored.
                            arrAkshar[UL1] = 0x63;
                            nUletter = 0x63;
                            return 0;
                        } else if ((nRMCount >= 1) || (CH == 0x4d)) {
                            arrAkshar[TLRM0 + nRMCount] = 0x11c;
                            TelFormAkshar();
                            Init();
                            return nAksharwidth;
                        } else {
                            // Lower letters fill slot LL0 + nLlcount in order: the first goes to 5
                            // and the fourth to 8. After the fourth, nLlcount is 4 and the
                            // syllable closes.
                            arrAkshar[LL0 + nLlcount] = (char) (LOWER[ConTab[CH] - 0x40]);
                            nLlcount++;
                            nTempb = LL0;
                            nLastLetter = LL0;
                            if (nLlcount > 3) {
                                TelFormAkshar();
                                Init();
                                return nAksharwidth;
                            }
                        }
                        return 0;   //telugu lower containers
                    } else
                    {
                        // Any other code after a link is handled like 0: mark 0x11C, then an
                        // immediate close.
                        Letter = 0x11c;
                        arrAkshar[TLRM0 + nRMCount] = Letter;
                        nRMCount++;
                        TelFormAkshar();
                        Init();
                        return nAksharwidth;
                    }
                }
            }            //end switch
        }     //end nLastlinkFlag ==1;
        // Letter 767 skips the TLCLASSOF lookup and is filed as class 1, an upper letter.
        if (Letter == 767) {
            nTempb = 1;
        }
        else {
            // The class from TLCLASSOF doubles as the target slot: 0 for UL0, 1 for UL1, 3 for the
            // right marks and 9 for RRM.
            nTempb = TLCLASSOF[Letter];
        }
        // A new class 0 or 1 letter after anything but a UL0 letter starts a new syllable. For
        // example, with two consonants in a row, both class 1, the second closes the first here
        // and is not stored by this call.
        if ((nLastLetter >= 1) && (nTempb <= 1)) {
            TelFormAkshar();
            Init();
            return nAksharwidth;
        }
        // A class other than 0, 1, 3 or 9 stores nothing but still becomes nLastLetter below.
        switch (nTempb) {
            case UL0:
            {
                arrAkshar[UL0] = Letter;
                break;
            }
            case UL1: {
                arrAkshar[UL1] = Letter;
                nUletter = Letter;
                break;
            }
            case TLRM0: {
                // A right mark with no consonant gets the 0x101 placeholder, so PutAkshar's empty
                // check passes and the mark is still written.
                if (arrAkshar[UL1] == 0) {
                    arrAkshar[UL1] = 0x101;
                    nUletter = 0;
                } arrAkshar[TLRM0 + nRMCount] = Letter;
                nRMCount++;
                break;
            }

            case RRM: {
                if (arrAkshar[UL1] == 0) {
                    arrAkshar[UL1] = 0x101;
                    nUletter = 0;
                }
                // RRM holds only one trailing mark, so a second one replaces the first.
                arrAkshar[RRM] = Letter;
                break;
            }
        }
        // Recording the class here is what lets the next letter's class check at the top decide
        // whether to flush.
        nLastLetter = nTempb;
        return 0;
    }
}
