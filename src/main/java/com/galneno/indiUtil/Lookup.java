/*
 * Builds, for each supported script, a case-sensitive map from romanized key strings to the
 * Unicode text they produce, and answers lookups against those maps. The constructor fills one
 * Hashtable per language and stores it in the static tableArray at the slot given by that
 * language's code from Const. Hindi and Marathi share one table. The static search method reads
 * only tableArray, so a Lookup must be constructed before search is called for any language other
 * than English. Most tables also hold copies of vowel keys prefixed with U+FFFE that map to the
 * independent vowel letters, and search prefers those for letter lookups. getUniAnuswar and
 * getUniVirama are separate static switches on the same language codes that return single
 * characters.
 */
package com.galneno.indiUtil;

import java.util.Hashtable;

/**
 * Class to provide lookup table functionality.
 * 
 * Uses Hashtables extensively.
 * 
 * Invisible key/value pairs are used to support lookup - 
 * 
 * Some vowel keys are also stored prefixed by 0xFFFE, mapping to the
 * independent vowel forms, to enable correct lookup of ambiguous cases
 * like ai in ai-ti(krtvRPtI).
 * 
 */
public final class Lookup implements Const
  {
    /**
     * Hindi lookup table. 
     */
    private final Hashtable hindiTable = new Hashtable(100);

    /**
     * Punjabi lookup table.
     */
    private final Hashtable punTable;

    /**
     * Gujarati lookup table.
     */
    private final Hashtable gujTable;

    /**
     * Bengali lookup table.
     */
    private final Hashtable benTable;
    
    /**
     * Telugu lookup table.
     */
    private final Hashtable telTable;
    
    /**
     * Kannada lookup table.
     */
    private final Hashtable kanTable;
    
    /**
     * Tamil lookup table.
     */
    private final Hashtable tamTable;
    
    /**
     * Malayalam lookup table.
     */
    private final Hashtable malTable;
    
    /**
     * Shared by every instance and read by the static search. Each constructor call overwrites the
     * slots it fills with the new instance's tables, so lookups always go to the tables of the
     * most recently constructed Lookup. A slot whose language code is never assigned stays null.
     * An index of 12 or more throws ArrayIndexOutOfBoundsException.
     */
    private static final Hashtable[] tableArray = new Hashtable[12];
    


    /**
     * Constructor to create lookup tables.
     */
    public Lookup()
      {
        // hindiTable is created at its declaration, so it can be filled first. The same table
        // object is stored for Marathi, so both language codes see exactly the same entries.
        createHindiTable();
        tableArray[EIndiLangHindi] = hindiTable;
        tableArray[EIndiLangMarathi] = hindiTable;
        
        // Each remaining table is assigned just before its create method runs, because those
        // methods call put on the field. Calling a create method before the assignment would throw
        // NullPointerException.
        punTable = new Hashtable(100);
        createPunjabiTable();
        // The slots are the same language codes that getUniAnuswar and getUniVirama switch on.
        tableArray[EIndiLangPunjabi] = punTable;

        gujTable = new Hashtable(100);
        createGujaratiTable();
        tableArray[EIndiLangGujarati] = gujTable;

        benTable = new Hashtable(100);
        createBengaliTable();
        tableArray[EIndiLangBengali] = benTable;
        
        kanTable = new Hashtable(100);
        createKannadaTable();
        tableArray[EIndiLangKannada] = kanTable;
        
        tamTable = new Hashtable(100);
        createTamilTable();
        tableArray[EIndiLangTamil] = tamTable;
        
        telTable = new Hashtable(100);
        createTeluguTable();
        tableArray[EIndiLangTelugu] = telTable;
        
        malTable = new Hashtable(100);
        createMalayalamTable();
        tableArray[EIndiLangMalayalam] = malTable;
      }

    /**
     * Returns anuswar for specified language based on vowel at end of word
     * or within (half consonants following independent vowels).
     *
     * @param language  translation language
     * @param preUni    Unicode of last vowel
     * @return Unicode of anuswar
     */
    public static final char getUniAnuswar(final byte language, final char preUni)
      {
        // Any language code not listed below, including English, leaves this '\0' in place, so
        // callers get a NUL character rather than an exception.
        char uni = '\0';
        switch(language)
          {
            case EIndiLangPunjabi:
              // Punjabi is the only language whose result depends on preUni. If preUni is one of
              // these eight code points, 0x0A02 is chosen; otherwise 0x0A70 is chosen. For
              // example, preUni 0x0A3E gives 0x0A02, while preUni 0x0A3F, or '\0', gives 0x0A70.
              // Every other case ignores preUni.
              if((preUni == 0x0A3E) || (preUni == 0x0A40) ||
                 (preUni == 0x0A47) || (preUni == 0x0A48) ||
                 (preUni == 0x0A4B) || (preUni == 0x0A4C) ||
                 (preUni == 0x0A09) ||(preUni == 0x0A0A))
                uni = 0x0A02;
              else
                uni = 0x0A70;
              break;
            case EIndiLangGujarati:
              uni = 0x0A82;
              break;
            case EIndiLangBengali:
              uni = 0x0982;
              break;
            // Hindi and Marathi fall through to one result, matching the lookup table they share.
            case EIndiLangHindi:
            case EIndiLangMarathi:
              uni = 0x0902;
              break;
            case EIndiLangKannada:
              uni = 0x0C82;
              break;
            case EIndiLangTelugu:
              uni = 0x0C02;
              break;
            case EIndiLangTamil:
              uni = 0x0B82;
              break;
            case EIndiLangMalayalam:
              uni = 0x0D02;
              break;
            default:
              break;
          }
        return uni;
      }

    /**
     * Returns unicode virama.
     * @return unicode
     * @param language translation language
     */
    public static final char getUniVirama(final int language)
      {
        // Takes an int, while getUniAnuswar takes a byte. The case labels are the same constants,
        // so a byte code widens to the same value here. Unlisted codes return '\0'.
        char uni = '\0';
        switch(language)
          {
            case EIndiLangPunjabi:
              uni = 0x0A4D;
              break;
            case EIndiLangGujarati:
              uni = 0x0ACD;
              break;
            case EIndiLangHindi:
            case EIndiLangMarathi:
              // Each value returned here is the middle character of that language's
              // three-character "x" entry. For example, the Hindi "x" is 0x0915, 0x094D, 0x0937,
              // and 0x094D is what this case returns.
              uni = 0x094D;
              break;
            case EIndiLangBengali:
              uni = 0x09CD;
              break;
            case EIndiLangKannada:
              uni = 0x0CCD;
              break;
            case EIndiLangTelugu:
              uni = 0x0C4D;
              break;
            case EIndiLangTamil:
              uni = 0x0BCD;
              break;
            case EIndiLangMalayalam:
              uni = 0x0D4D;
            default:
              break;
          }
        return uni;
      }

    /**
     * Populates Hindi lookup table.
     */
    private void createHindiTable()
      {
        // vowels.
        hindiTable.put("a", "\0");
        // Lowercase vowel keys return different characters from their U+FFFE-prefixed copies
        // below, and search chooses between the two by its letterOrAdjunct flag. The "a" entry
        // just above maps to a one-character string holding '\0', not to a missing entry, so
        // search returns a non-null value for it. Keys are case-sensitive, so "a" and "A" are
        // unrelated entries.
        hindiTable.put("aa", "\u093E");
        hindiTable.put("i", "\u093F");
        hindiTable.put("ee", "\u0940");
        hindiTable.put("u", "\u0941");
        hindiTable.put("oo", "\u0942");
        hindiTable.put("e", "\u0947");
        hindiTable.put("ai", "\u0948");
        hindiTable.put("o", "\u094B");
        hindiTable.put("au", "\u094C");
        hindiTable.put("A", "\u0945");
        hindiTable.put("O", "\u0949");
        hindiTable.put("M", "\u0902");
        hindiTable.put("H", "\u0903");
        hindiTable.put("AA", "\u0906");
        hindiTable.put("I", "\u0907");
        hindiTable.put("EE", "\u0908");
        hindiTable.put("U", "\u0909");
        hindiTable.put("OO", "\u090A");
        hindiTable.put("E", "\u090F");
        hindiTable.put("AI", "\u0910");
        hindiTable.put("AU", "\u0914");
        
        hindiTable.put("\uFFFEa", "\u0905");
        hindiTable.put("\uFFFEaa", "\u0906");
        hindiTable.put("\uFFFEi", "\u0907");
        hindiTable.put("\uFFFEee", "\u0908");
        hindiTable.put("\uFFFEu", "\u0909");
        hindiTable.put("\uFFFEoo", "\u090A");
        hindiTable.put("\uFFFEe", "\u090F");
        hindiTable.put("\uFFFEai", "\u0910");
        hindiTable.put("\uFFFEo","\u0913");
        hindiTable.put("\uFFFEau", "\u0914");
        hindiTable.put("\uFFFEA", "\u0905\u0945");       
        hindiTable.put("\uFFFEO", "\u0911");      

        // Several keys share one value so that alternative spellings give the same letter: "k",
        // "c" and "q" all return 0x0915. Hashtable keeps one entry per key, so a later put with an
        // existing key would replace the earlier value.
        hindiTable.put("k", "\u0915");
        hindiTable.put("c", "\u0915");
        hindiTable.put("q", "\u0915");    //foreign qa
        hindiTable.put("K", "\u0958");    //foreign Qa
        hindiTable.put("C", "\u0958");
        hindiTable.put("Q", "\u0958");
        // Multi-character keys such as "kh" are independent entries. The table does not split or
        // combine keys, so whether "kh" or "k" followed by "h" is looked up depends entirely on
        // the key the caller forms.
        hindiTable.put("kh", "\u0916");
        hindiTable.put("Kh", "\u0959");    //foreign Kha
        hindiTable.put("g", "\u0917");
        hindiTable.put("G", "\u095A");     //foreign Ga
        hindiTable.put("gh", "\u0918");
        hindiTable.put("Ng", "\u0919");
        hindiTable.put("ch", "\u091A");
        hindiTable.put("chh", "\u091B");
        hindiTable.put("j", "\u091C");
        hindiTable.put("J", "\u095B");      //foreign Za
        hindiTable.put("z", "\u095B");      
        hindiTable.put("Z", "\u095B");      
        hindiTable.put("jh", "\u091D");
        hindiTable.put("Nj", "\u091E");
        hindiTable.put("T", "\u091F");
        hindiTable.put("Th", "\u0920");
        hindiTable.put("D", "\u0921");
        hindiTable.put("Dh", "\u0922");
        hindiTable.put("N", "\u0923");
        hindiTable.put("t", "\u0924");
        hindiTable.put("th", "\u0925");
        hindiTable.put("d", "\u0926");
        hindiTable.put("dh", "\u0927");
        hindiTable.put("n", "\u0928");
        hindiTable.put("p", "\u092A");
        hindiTable.put("P", "\u092A");
        hindiTable.put("ph", "\u092B");
        hindiTable.put("f", "\u095E");      //foreign Fa written f
        hindiTable.put("F", "\u095E");
        hindiTable.put("b", "\u092C");
        hindiTable.put("B", "\u092C");
        hindiTable.put("bh", "\u092D");
        hindiTable.put("m", "\u092E");
        hindiTable.put("y", "\u092F");
        hindiTable.put("Y", "\u095F");    //foreign Ya
        hindiTable.put("r", "\u0930");
        hindiTable.put("R", "\u090B");
        hindiTable.put("l", "\u0932");
        hindiTable.put("v", "\u0935");
        hindiTable.put("w", "\u0935");
        hindiTable.put("V", "\u0935");
        hindiTable.put("W", "\u0935");
        hindiTable.put("sh", "\u0936");
        hindiTable.put("Sh", "\u0937");    //shatkoni nikar
        hindiTable.put("s", "\u0938");     //seedhi nikar
        hindiTable.put("S", "\u0938");
        hindiTable.put("h", "\u0939");
        hindiTable.put("L", "\u0933");     //ladagaa lakshman

        //special cases
        hindiTable.put("x", "\u0915\u094D\u0937");
        // Conjunct keys such as "x" and "X" return consonant, virama and consonant as one
        // three-character string.
        hindiTable.put("X", "\u0915\u094D\u0937");

        // "dny" and "gny" are two spellings that return the same three-character conjunct.
        hindiTable.put("dny", "\u091C\u094D\u091E");
        hindiTable.put("gny", "\u091C\u094D\u091E");
        hindiTable.put("lr", "\u090C");
        hindiTable.put("Ru", "\u0943");
        hindiTable.put("RU", "\u0960");
        // A non-letter key such as "|" goes through the same search path. For a letter lookup, its
        // prefixed form is tried first, misses, and the plain entry is used.
        hindiTable.put("|", "\u0964");

        // "AUM" is a three-character key distinct from "AU" and "M". It is returned only on an
        // exact key match, and its value is a single character.
        hindiTable.put("AUM", "\u0950");
        hindiTable.put("AM", "\u0901");
        hindiTable.put("OM", "\u093E\u0901");
        // The U+FFFE forms of "AM" and "OM" return two characters each, while the plain "AM"
        // returns one and the plain "OM" returns two. Which one is used depends only on the
        // letterOrAdjunct flag passed to search.
        hindiTable.put("\uFFFEAM", "\u0905\u0901");    
        hindiTable.put("\uFFFEOM", "\u0906\u0901");    
        //bindu is always implied in the above

        hindiTable.put("~", "\u093C");
        // "^" returns the Hindi virama, the same one getUniVirama gives for Hindi, followed by
        // U+200C, ZERO WIDTH NON-JOINER, as a two-character string.
        hindiTable.put("^", "\u094D\u200C");
      }

    /**
     * Populates Punjabi lookup table.
     */
    private void createPunjabiTable()
      {
        // vowels
        punTable.put("a", "\0");
        punTable.put("aa", "\u0A3E");
        punTable.put("i", "\u0A3F");
        punTable.put("ee", "\u0A40");
        punTable.put("u", "\u0A41");
        punTable.put("oo", "\u0A42");
        punTable.put("e", "\u0A47");
        punTable.put("ai", "\u0A48");
        punTable.put("o", "\u0A4B");
        punTable.put("au", "\u0A4C");
        // "M" returns 0x0A70, the value getUniAnuswar picks for Punjabi when preUni is not in its
        // list. The other choice, 0x0A02, is stored under "AM" below.
        punTable.put("M", "\u0A70");
        punTable.put("H", "\u0A03");
        punTable.put("A", "\u0A05");
        punTable.put("AA", "\u0A06");
        punTable.put("I", "\u0A07");
        punTable.put("EE", "\u0A08");
        punTable.put("U", "\u0A09");
        punTable.put("OO", "\u0A0A");
        punTable.put("E", "\u0A0F");
        punTable.put("AI", "\u0A10");
        punTable.put("O", "\u0A13");
        punTable.put("AU", "\u0A14");
        
        punTable.put("\uFFFEa", "\u0a05");
        punTable.put("\uFFFEaa", "\u0a06");
        punTable.put("\uFFFEi", "\u0a07");
        punTable.put("\uFFFEee", "\u0a08");
        punTable.put("\uFFFEu", "\u0a09");
        punTable.put("\uFFFEoo", "\u0a0a");
        punTable.put("\uFFFEe", "\u0a0f");
        punTable.put("\uFFFEai", "\u0a10");
        punTable.put("\uFFFEo","\u0a13");
        punTable.put("\uFFFEau", "\u0a14");

        punTable.put("k", "\u0A15");
        punTable.put("c", "\u0A15");
        punTable.put("q", "\u0A15");    //foreign qa
        punTable.put("Q", "\u0A15");    //foreign qa
        // Uppercase "K", "Q" and "C" return the same letter as "k", 0x0A15, whereas the Hindi
        // table gives "K" its own value.
        punTable.put("K", "\u0A15");    //foreign Qa
        punTable.put("C", "\u0A15");
        punTable.put("kh", "\u0A16");
        punTable.put("Kh", "\u0A59");    //foreign Kha
        punTable.put("g", "\u0A17");
        punTable.put("G", "\u0A5A");     //foreign Ga
        punTable.put("gh", "\u0A18");
        punTable.put("Ng", "\u0A19");
        punTable.put("ch", "\u0A1A");
        punTable.put("chh", "\u0A1B");
        punTable.put("j", "\u0A1C");
        punTable.put("J", "\u0A5B");      //foreign Za
        punTable.put("z", "\u0A5B");      
        punTable.put("Z", "\u0A5B");      
        punTable.put("jh", "\u0A1D");
        punTable.put("Nj", "\u0A1E");
        punTable.put("T", "\u0A1F");
        punTable.put("Th", "\u0A20");
        punTable.put("D", "\u0A21");
        punTable.put("Dh", "\u0A22");
        punTable.put("N", "\u0A23");
        punTable.put("t", "\u0A24");
        punTable.put("th", "\u0A25");
        punTable.put("d", "\u0A26");
        punTable.put("dh", "\u0A27");
        punTable.put("n", "\u0A28");
        punTable.put("p", "\u0A2A");
        punTable.put("P", "\u0A2A");
        punTable.put("ph", "\u0A2B");
        punTable.put("f", "\u0A5E");      //foreign Fa written f
        punTable.put("F", "\u0A5E");
        punTable.put("b", "\u0A2C");
        punTable.put("B", "\u0A2C");
        punTable.put("bh", "\u0A2D");
        punTable.put("m", "\u0A2E");
        punTable.put("y", "\u0A2F");
        punTable.put("Y", "\u0A2F");    //Ya
        punTable.put("r", "\u0A30");
        // "R" here returns a consonant-block value, while in the Hindi table "R" maps near the
        // vowels. The meaning of a key can differ between tables, so callers should not assume one
        // key means the same thing in every language.
        punTable.put("R", "\u0A5C");
        punTable.put("l", "\u0A32");
        punTable.put("v", "\u0A35");
        punTable.put("V", "\u0A35");
        punTable.put("w", "\u0A35");
        punTable.put("W", "\u0A35");
        punTable.put("sh", "\u0A36");
        punTable.put("Sh", "\u0A36");
        punTable.put("s", "\u0A38");     //seedhi nikar
        punTable.put("S", "\u0A38");
        punTable.put("h", "\u0A39");
        punTable.put("L", "\u0A33");     //ladagaa lakshman

        //special cases
        punTable.put("x", "\u0A15\u0A4D\u0A36");
        punTable.put("X", "\u0A15\u0A4D\u0A36");

        // "|" returns 0x0964 here, the same value as in the Hindi table, so this one character is
        // shared across scripts. The Gujarati and Bengali tables store the same value for "|".
        punTable.put("|", "\u0964");

        punTable.put("AUM", "\u0A74");
        punTable.put("AM", "\u0A02");
        //special case
        punTable.put("~", "\u0A3C");
        // As in the Hindi table, "^" is this script's virama, matching getUniVirama for Punjabi,
        // followed by U+200C.
        punTable.put("^", "\u0A4D\u200C");
      }
      
      /**
       * Populates Gujarati lookup table.
       */
      private void createGujaratiTable()
      {
        //vowels
        gujTable.put("a", "\0");
        gujTable.put("aa", "\u0ABE");
        gujTable.put("i", "\u0ABF");
        gujTable.put("ee", "\u0AC0");
        gujTable.put("u", "\u0AC1");
        gujTable.put("oo", "\u0AC2");
        gujTable.put("e", "\u0AC7");
        gujTable.put("ai", "\u0AC8");
        gujTable.put("o", "\u0ACB");
        gujTable.put("au", "\u0ACC");
        gujTable.put("A", "\u0AC5");
        gujTable.put("O", "\u0AC9");
        gujTable.put("M", "\u0A82");
        gujTable.put("H", "\u0A83");
        gujTable.put("AA", "\u0A86");
        gujTable.put("I", "\u0A87");
        gujTable.put("EE", "\u0A88");
        gujTable.put("U", "\u0A89");
        gujTable.put("OO", "\u0A8A");
        gujTable.put("E", "\u0A8F");
        gujTable.put("AI", "\u0A90");
        gujTable.put("AU", "\u0A94");

        //invisible key prefixed by 0xFFFE.
        gujTable.put("\uFFFEa", "\u0a85");
        gujTable.put("\uFFFEaa", "\u0a86");
        gujTable.put("\uFFFEi", "\u0a87");
        gujTable.put("\uFFFEee", "\u0a88");
        gujTable.put("\uFFFEu", "\u0a89");
        gujTable.put("\uFFFEoo", "\u0a8a");
        gujTable.put("\uFFFEe", "\u0a8f");
        gujTable.put("\uFFFEai", "\u0a90");
        gujTable.put("\uFFFEo","\u0a93");
        gujTable.put("\uFFFEau", "\u0a94");
        gujTable.put("\uFFFEA", "\u0a85\u0ac5");
        gujTable.put("\uFFFEO", "\u0a91");   

        //consonants
        gujTable.put("k", "\u0A95");
        // Many romanizations collapse onto one letter here: all six keys k, c, q, Q, K and C
        // return 0x0A95. "kh" and "Kh", and "g" and "G", likewise return the same value as each
        // other.
        gujTable.put("c", "\u0A95");
        gujTable.put("q", "\u0A95");
        gujTable.put("Q", "\u0A95");
        gujTable.put("K", "\u0A95");
        gujTable.put("C", "\u0A95");
        gujTable.put("kh", "\u0A96");
        gujTable.put("Kh", "\u0A96");
        gujTable.put("g", "\u0A97");
        gujTable.put("G", "\u0A97");
        gujTable.put("gh", "\u0A98");
        gujTable.put("Ng", "\u0A99");
        gujTable.put("ch", "\u0A9A");
        gujTable.put("chh", "\u0A9B");
        gujTable.put("j", "\u0A9C");
        gujTable.put("J", "\u0A9C");
        // "z" and "Z" return the same value as "jh", not the value of "j".
        gujTable.put("z", "\u0A9D");
        gujTable.put("Z", "\u0A9D");
        gujTable.put("jh", "\u0A9D");
        gujTable.put("Nj", "\u0A9E");
        gujTable.put("T", "\u0A9F");
        gujTable.put("Th", "\u0AA0");
        gujTable.put("D", "\u0AA1");
        gujTable.put("Dh", "\u0AA2");
        gujTable.put("N", "\u0AA3");
        gujTable.put("t", "\u0AA4");
        gujTable.put("th", "\u0AA5");
        gujTable.put("d", "\u0AA6");
        gujTable.put("dh", "\u0AA7");
        gujTable.put("n", "\u0AA8");
        gujTable.put("p", "\u0AAA");
        gujTable.put("P", "\u0AAA");
        gujTable.put("ph", "\u0AAB");
        // "f" and "F" return the same value as "ph".
        gujTable.put("f", "\u0AAB");
        gujTable.put("F", "\u0AAB");
        gujTable.put("b", "\u0AAC");
        gujTable.put("B", "\u0AAC");
        gujTable.put("bh", "\u0AAD");
        gujTable.put("m", "\u0AAE");
        gujTable.put("y", "\u0AAF");
        gujTable.put("Y", "\u0AAF");
        gujTable.put("r", "\u0AB0");
        gujTable.put("R", "\u0A8B");
        gujTable.put("l", "\u0AB2");
        gujTable.put("v", "\u0AB5");
        gujTable.put("V", "\u0AB5");
        gujTable.put("w", "\u0AB5");
        gujTable.put("W", "\u0AB5");
        gujTable.put("sh", "\u0AB6");
        gujTable.put("Sh", "\u0AB7");    //shatkoni nikar
        gujTable.put("s", "\u0AB8");     //seedhi nikar
        gujTable.put("S", "\u0AB8");
        gujTable.put("h", "\u0AB9");
        gujTable.put("L", "\u0AB3");     //ladagaa lakshman

        //special cases
        gujTable.put("x", "\u0A95\u0ACD\u0AB7");
        gujTable.put("X", "\u0A95\u0ACD\u0AB7");
        // "dny" is present in this table but "gny" is not, so a Gujarati lookup of "gny" returns
        // null.
        gujTable.put("dny", "\u0A9C\u0ACD\u0A9E");

        gujTable.put("|", "\u0964");

        //vedic
        gujTable.put("AUM", "\u0AD0");

        //others
        gujTable.put("Ru", "\u0AC3");

        gujTable.put("RU", "\u0AE0");

        gujTable.put("AM", "\u0A81");
        // "OM" is a two-character value made of the "aa" value followed by the "AM" value.
        gujTable.put("OM", "\u0ABE\u0A81");

        //special cases
        gujTable.put("~", "\u0ABC");
        // "^" here is the Gujarati virama followed by U+200C.
        gujTable.put("^", "\u0ACD\u200C");
      }
      /**
       * Populates Bengali lookup table.
       */
      private void createBengaliTable()
        {
          //vowels
          benTable.put("a", "\0");
          benTable.put("aa", "\u09BE");
          benTable.put("i", "\u09BF");
          benTable.put("ee", "\u09C0");
          benTable.put("u", "\u09C1");
          benTable.put("oo", "\u09C2");
          benTable.put("e", "\u09C7");
          benTable.put("ai", "\u09C8");
          benTable.put("o", "\u09CB");
          benTable.put("au", "\u09CC");
          benTable.put("M", "\u0982");
          benTable.put("H", "\u0983");
          benTable.put("A", "\u0985");
          benTable.put("AA", "\u0986");
          benTable.put("I", "\u0987");
          benTable.put("EE", "\u0988");
          benTable.put("U", "\u0989");
          benTable.put("OO", "\u098A");
          benTable.put("E", "\u098F");
          benTable.put("AI", "\u0990");
          benTable.put("O", "\u0993");
          benTable.put("AU", "\u0994");
          
          // "AY" and "EY" are multi-character keys that each return three characters: the value of
          // "A" or "E", the Bengali virama, and the value of "y".
          benTable.put("AY", "\u0985\u09CD\u09AF");
          benTable.put("EY", "\u098F\u09CD\u09AF");
                    
          //invisible key prefixed by 0xFFFE.
          benTable.put("\uFFFEa", "\u0985");
          benTable.put("\uFFFEaa", "\u0986");
          benTable.put("\uFFFEi", "\u0987");
          benTable.put("\uFFFEee", "\u0988");
          benTable.put("\uFFFEu", "\u0989");
          benTable.put("\uFFFEoo", "\u098A");
          benTable.put("\uFFFEe", "\u098F");
          benTable.put("\uFFFEai", "\u0990");
          benTable.put("\uFFFEo","\u0993");
          benTable.put("\uFFFEau", "\u0994");

          //consonants
          benTable.put("k", "\u0995");
          benTable.put("c", "\u0995");
          benTable.put("q", "\u0995");
          benTable.put("Q", "\u0995");
          benTable.put("K", "\u0995");
          benTable.put("C", "\u0995");
          benTable.put("kh", "\u0996");
          benTable.put("Kh", "\u0996");
          benTable.put("g", "\u0997");
          benTable.put("G", "\u0997");
          benTable.put("gh", "\u0998");
          benTable.put("Ng", "\u0999");
          benTable.put("ch", "\u099A");
          benTable.put("chh", "\u099B");
          benTable.put("j", "\u099C");
          benTable.put("J", "\u099C");
          benTable.put("z", "\u099C");
          benTable.put("Z", "\u099C");
          benTable.put("jh", "\u099D");
          benTable.put("Nj", "\u099E");
          benTable.put("T", "\u099F");
          benTable.put("Th", "\u09A0");
          benTable.put("D", "\u09A1");
          benTable.put("Dh", "\u09A2");
          benTable.put("N", "\u09A3");
          benTable.put("t", "\u09A4");
          // "t_" returns the value of "t" followed by the virama and U+200D, ZERO WIDTH JOINER,
          // all as one string. A lookup of plain "t" is unaffected.
          benTable.put("t_", "\u09A4\u09CD\u200D");
          benTable.put("th", "\u09A5");
          benTable.put("d", "\u09A6");
          benTable.put("dh", "\u09A7");
          benTable.put("n", "\u09A8");
          benTable.put("p", "\u09AA");
          benTable.put("P", "\u09AA");
          benTable.put("ph", "\u09AB");
          benTable.put("f", "\u09AB");
          benTable.put("F", "\u09AB");
          benTable.put("b", "\u09AC");
          benTable.put("B", "\u09AC");
          benTable.put("bh", "\u09AD");
          benTable.put("m", "\u09AE");
          benTable.put("y", "\u09AF");
          benTable.put("Y", "\u09DF");
          benTable.put("r", "\u09B0");
          benTable.put("R", "\u098B");
          benTable.put("l", "\u09B2");
          // "v", "V", "w" and "W" return the same value as "b" in this table.
          benTable.put("v", "\u09AC");
          benTable.put("V", "\u09AC");
          benTable.put("w", "\u09AC");
          benTable.put("W", "\u09AC");
          benTable.put("sh", "\u09B6");    
          benTable.put("Sh", "\u09B7");    //shatkoni nikar
          benTable.put("s", "\u09B8");     //seedhi nikar
          benTable.put("S", "\u09B8");
          benTable.put("h", "\u09B9");
          benTable.put("L", "\u09e1");

          //special cases
          benTable.put("x", "\u0995\u09CD\u09B7");
          benTable.put("X", "\u0995\u09CD\u09B7");
          // "dny" and "gny" return the same three-character conjunct, as in the Hindi table.
          benTable.put("dny", "\u099C\u09CD\u099E");
          benTable.put("gny", "\u099C\u09CD\u099E");
          benTable.put("lr", "\u098C");

          benTable.put("Ru", "\u09C3");
          benTable.put("RU", "\u09E0");
          benTable.put("|", "\u0964");

          benTable.put("AM", "\u0981");
          benTable.put("OM", "\u09BE\u0981");
          //special cases
          benTable.put("~", "\u09BC");
          // "^" is the Bengali virama followed by U+200C.
          benTable.put("^", "\u09CD\u200C");
        }

      /**
       * Populates Telugu lookup table.
       */
      private void createTeluguTable()
        {
          //vowels 
          telTable.put("a", "\0");
          telTable.put("aa", "\u0C3E");
          telTable.put("i", "\u0C3F");
          telTable.put("ee", "\u0C40");
          telTable.put("u", "\u0C41");
          telTable.put("oo", "\u0C42");
          telTable.put("e", "\u0C46");
          telTable.put("E", "\u0C47");
          telTable.put("ai", "\u0C48");
          telTable.put("o", "\u0C4A");
          telTable.put("O", "\u0C4B");
          telTable.put("au", "\u0C4C");
          telTable.put("M", "\u0C02");
          telTable.put("H", "\u0C03");
          telTable.put("Ru", "\u0c43");

          //invisible key prefixed by 0xFFFE.
          telTable.put("\uFFFEa", "\u0c05");
          telTable.put("\uFFFEaa", "\u0c06");
          telTable.put("\uFFFEi", "\u0c07");
          telTable.put("\uFFFEee", "\u0c08");
          telTable.put("\uFFFEu", "\u0c09");
          telTable.put("\uFFFEoo", "\u0c0a");
          telTable.put("\uFFFEe", "\u0c0e"); 
          // Uppercase "E" and "O" have their own prefixed keys here, so a letter lookup of "E"
          // returns 0x0C0F rather than the plain "E" value 0x0C47.
          telTable.put("\uFFFEE", "\u0c0f");
          telTable.put("\uFFFEai", "\u0c10");
          telTable.put("\uFFFEo", "\u0c12");
          telTable.put("\uFFFEau", "\u0c14");
          telTable.put("\uFFFEO", "\u0c13");
          
          telTable.put("A", "\u0c05");
          telTable.put("AA", "\u0c06");
          telTable.put("I", "\u0c07");
          telTable.put("EE", "\u0c08");
          telTable.put("U", "\u0c09");
          telTable.put("OO", "\u0c0a");
          telTable.put("AI", "\u0c10");
          telTable.put("AU", "\u0c14");

          //consonants
          telTable.put("k", "\u0C15");
          telTable.put("c", "\u0C15");
          telTable.put("q", "\u0C15");    //foreign qa
          telTable.put("K", "\u0C15");    //foreign qa
          telTable.put("C", "\u0C15");
          telTable.put("Q", "\u0C15");
          telTable.put("kh", "\u0C16");
          telTable.put("g", "\u0C17");
          telTable.put("G", "\u0C17");     //foreign Ga
          telTable.put("gh", "\u0C18");
          telTable.put("Ng", "\u0C19");
          telTable.put("ch", "\u0C1A");
          telTable.put("chh", "\u0C1B");
          telTable.put("j", "\u0C1C");
          telTable.put("J", "\u0C1C");      //foreign Za
          telTable.put("z", "\u0C1D");      
          telTable.put("Z", "\u0C1D");      
          telTable.put("jh", "\u0C1D");
          telTable.put("Nj", "\u0C1E");
          telTable.put("T", "\u0C1F");
          telTable.put("Th", "\u0C20");
          telTable.put("D", "\u0C21");
          telTable.put("Dh", "\u0C22");
          telTable.put("N", "\u0C23");
          telTable.put("t", "\u0C24");
          // "t" and "th" return the same value. The following letter is reached only through the
          // three-character key "thh".
          telTable.put("th", "\u0C24");
          telTable.put("thh", "\u0C25");
          telTable.put("d", "\u0C26");
          telTable.put("dh", "\u0C27");
          telTable.put("n", "\u0C28");
          telTable.put("p", "\u0C2A");
          telTable.put("P", "\u0C2A");
          telTable.put("ph", "\u0C2B");
          telTable.put("f", "\u0C2B");      //foreign Fa written f
          telTable.put("F", "\u0C2B");
          telTable.put("b", "\u0C2C");
          telTable.put("B", "\u0C2C");
          telTable.put("bh", "\u0C2D");
          telTable.put("m", "\u0C2E");
          telTable.put("y", "\u0C2F");
          telTable.put("Y", "\u0C2F");    //Ya
          telTable.put("r", "\u0C30");
          // "r_" and "R_" share one value, while plain "R" is assigned separately among the
          // special cases.
          telTable.put("r_", "\u0C31");    //ra with ottu
          telTable.put("R_", "\u0C31");    //ra with ottu
          telTable.put("l", "\u0C32");
          telTable.put("v", "\u0C35");
          telTable.put("V", "\u0C35");
          telTable.put("w", "\u0C35");
          telTable.put("W", "\u0C35");
          telTable.put("sh", "\u0C36");
          telTable.put("Sh", "\u0C37");    //shatkoni 
          telTable.put("s", "\u0C38");     //seedhi nikar
          telTable.put("S", "\u0C38");
          telTable.put("h", "\u0C39");
          telTable.put("L", "\u0C33");     //ladagaa lakshman

          //special cases
          telTable.put("x", "\u0C15\u0C4D\u0C37");
          telTable.put("X", "\u0C15\u0C4D\u0C37");
          telTable.put("dny", "\u0C1C\u0C4D\u0C1E");

          telTable.put("R", "\u0C0B");
          telTable.put("RU", "\u0C60");

          // Keys present in the Hindi table but absent here, such as "|", "~", "OM" and "Kh", make
          // search return null.
          telTable.put("AM", "\u0C01");

          // "^" here is U+200C alone, with no virama in front, unlike the Hindi, Punjabi, Gujarati
          // and Bengali tables.
          telTable.put("^", "\u200C");
        }
        
        /**
         * Populates Tamil lookup table.
         */
        private void createTamilTable()
          {
            //vowels 
            tamTable.put("a", "\0");
            tamTable.put("aa", "\u0BBE");
            tamTable.put("i", "\u0BBF");
            tamTable.put("ee", "\u0BC0");
            tamTable.put("u", "\u0BC1");
            tamTable.put("oo", "\u0BC2");
            tamTable.put("e", "\u0BC6");
            tamTable.put("E", "\u0BC7");
            tamTable.put("ai", "\u0BC8");
            tamTable.put("o", "\u0BCA");
            tamTable.put("O", "\u0BCB");
            tamTable.put("au", "\u0BCC");
            tamTable.put("M", "\u0B82");
            tamTable.put("H", "\u0B83");
            tamTable.put("A", "\u0B85");
            tamTable.put("AA", "\u0B86");
            tamTable.put("I", "\u0B87");
            tamTable.put("EE", "\u0B88");
            tamTable.put("U", "\u0B89");
            tamTable.put("OO", "\u0B8A");
            tamTable.put("AI", "\u0B90");
            tamTable.put("AU", "\u0B94");
            

            //invisible key prefixed by 0xFFFE.
            tamTable.put("\uFFFEa", "\u0B85");
            tamTable.put("\uFFFEaa", "\u0B86");
            tamTable.put("\uFFFEi", "\u0B87");
            tamTable.put("\uFFFEee", "\u0B88");
            tamTable.put("\uFFFEu", "\u0B89");
            tamTable.put("\uFFFEoo", "\u0B8A");
            tamTable.put("\uFFFEe", "\u0B8E");
            tamTable.put("\uFFFEE", "\u0B8F");
            tamTable.put("\uFFFEai", "\u0B90");
            tamTable.put("\uFFFEo", "\u0B92");          
            tamTable.put("\uFFFEO", "\u0B93");
            tamTable.put("\uFFFEau", "\u0B94");  
            

            //consonants
            tamTable.put("k", "\u0B95");
            // Whole groups collapse onto one value here. Every key from "k" through "gh" returns
            // 0x0B95, and "T", "Th", "D" and "Dh" all return 0x0B9F, so distinctions kept in the
            // other tables do not survive a Tamil lookup.
            tamTable.put("c", "\u0B95");
            tamTable.put("q", "\u0B95");
            tamTable.put("Q", "\u0B95");
            tamTable.put("K", "\u0B95");
            tamTable.put("C", "\u0B95");
            tamTable.put("kh", "\u0B95");
            tamTable.put("Kh", "\u0B95");
            tamTable.put("g", "\u0B95");
            tamTable.put("G", "\u0B95");
            tamTable.put("gh", "\u0B95");
            tamTable.put("Ng", "\u0B99");
            tamTable.put("ch", "\u0B9A");
            tamTable.put("chh", "\u0B9A");
            tamTable.put("j", "\u0B9C");
            tamTable.put("J", "\u0B9C");      //foreign Za
            tamTable.put("z", "\u0B9C");      
            tamTable.put("Z", "\u0B9C");      
            tamTable.put("jh", "\u0B9C");
            tamTable.put("gny", "\u0B9E");
            tamTable.put("Nj", "\u0B9E");         
            tamTable.put("T", "\u0B9F");
            tamTable.put("Th", "\u0B9F");
            tamTable.put("D", "\u0B9F");
            tamTable.put("Dh", "\u0B9F");
            tamTable.put("N", "\u0BA3");
            tamTable.put("t", "\u0BA4");
            tamTable.put("th", "\u0BA4");
            tamTable.put("d", "\u0BA4");
            tamTable.put("dh", "\u0BA4");  
            // "n_" and "n" are separate keys with different values. The underscore form is not
            // derived from the "n" entry.
            tamTable.put("n_", "\u0BA9");       
            tamTable.put("n", "\u0BA8");
            tamTable.put("p", "\u0BAA");
            tamTable.put("P", "\u0BAA");
            tamTable.put("ph", "\u0BAA");
            tamTable.put("f", "\u0BAA");      //foreign Fa written f
            tamTable.put("F", "\u0BAA");
            // "b", "B" and "bh" return the same value as "p" and "f" in this table.
            tamTable.put("b", "\u0BAA");
            tamTable.put("B", "\u0BAA");     
            tamTable.put("bh", "\u0BAA");
            tamTable.put("m", "\u0BAE");
            tamTable.put("y", "\u0BAF");
            tamTable.put("Y", "\u0BAF");    //Ya
            tamTable.put("r", "\u0BB0");
            tamTable.put("R", "\u0BB1");    //ra with ottu
            tamTable.put("l", "\u0BB2");
            tamTable.put("v", "\u0BB5");
            tamTable.put("V", "\u0BB5");
            tamTable.put("w", "\u0BB5");
            tamTable.put("W", "\u0BB5");
            tamTable.put("sh", "\u0BB7");    //Sha
            tamTable.put("Sh", "\u0BB7");    //Sha
            tamTable.put("s", "\u0BB8");     //Sa
            tamTable.put("S", "\u0BB8");

            tamTable.put("h", "\u0BB9");
            //l_ and zh both map to the same letter
            tamTable.put("zh", "\u0BB4");
            tamTable.put("l_", "\u0BB4");
            tamTable.put("L", "\u0BB3");


            //special cases
            tamTable.put("x", "\u0B95\u0BCD\u0BB7");
            tamTable.put("X", "\u0B95\u0BCD\u0BB7");

            // This table has no "AM", "Ru", "RU", "dny", "|" or "~" keys, so search returns null
            // for them, and "^" is U+200C without a virama.
            tamTable.put("^", "\u200C");
          }
          
        /**
         * Populates Kannada lookup table.
         */
        private void createKannadaTable()
          {
            //vowels 
            kanTable.put("a", "\0");
            // The Kannada table uses the same layout as the Telugu table. "E" and "O" are among
            // the lowercase vowel keys, and their prefixed forms give separate independent values.
            kanTable.put("aa", "\u0CBE");
            kanTable.put("i", "\u0CBF");
            kanTable.put("ee", "\u0CC0");
            kanTable.put("u", "\u0CC1");
            kanTable.put("oo", "\u0CC2");
            kanTable.put("e", "\u0CC6");
            kanTable.put("E", "\u0CC7");
            kanTable.put("ai", "\u0CC8");
            kanTable.put("o", "\u0CCA");
            kanTable.put("O", "\u0CCB");
            kanTable.put("au", "\u0CCC");
            kanTable.put("M", "\u0C82");
            kanTable.put("H", "\u0C83");
            kanTable.put("Ru", "\u0cc3");

            //invisible key prefixed by 0xFFFE.
            kanTable.put("\uFFFEa", "\u0c85");
            kanTable.put("\uFFFEaa", "\u0c86");
            kanTable.put("\uFFFEi", "\u0c87");
            kanTable.put("\uFFFEee", "\u0c88");
            kanTable.put("\uFFFEu", "\u0c89");
            kanTable.put("\uFFFEoo", "\u0c8a");
            kanTable.put("\uFFFEe", "\u0c8e"); 
            kanTable.put("\uFFFEE", "\u0c8f");
            kanTable.put("\uFFFEai", "\u0c90");
            kanTable.put("\uFFFEo", "\u0c92");
            kanTable.put("\uFFFEau", "\u0c94");
            kanTable.put("\uFFFEO", "\u0c93");
            
            kanTable.put("A", "\u0c85");
            kanTable.put("AA", "\u0c86");
            kanTable.put("I", "\u0c87");
            kanTable.put("EE", "\u0c88");
            kanTable.put("U", "\u0c89");
            kanTable.put("OO", "\u0c8a");
            kanTable.put("AI", "\u0c90");
            kanTable.put("AU", "\u0c94");

            //consonants
            kanTable.put("k", "\u0C95");
            kanTable.put("c", "\u0C95");
            kanTable.put("q", "\u0C95");
            kanTable.put("K", "\u0C95");
            kanTable.put("C", "\u0C95");
            kanTable.put("Q", "\u0C95");
            kanTable.put("kh", "\u0C96");
            kanTable.put("g", "\u0C97");
            kanTable.put("G", "\u0C97");
            kanTable.put("gh", "\u0C98");
            kanTable.put("Ng", "\u0C99");
            kanTable.put("ch", "\u0C9A");
            kanTable.put("chh", "\u0C9B");
            kanTable.put("j", "\u0C9C");
            kanTable.put("J", "\u0C9C");      //foreign Za
            kanTable.put("z", "\u0C9D");      
            kanTable.put("Z", "\u0C9D");      
            kanTable.put("jh", "\u0C9D");
            kanTable.put("Nj", "\u0C9E");
            kanTable.put("T", "\u0C9F");
            kanTable.put("Th", "\u0CA0");
            kanTable.put("D", "\u0CA1");
            kanTable.put("Dh", "\u0CA2");
            kanTable.put("N", "\u0CA3");
            kanTable.put("t", "\u0CA4");
            // "t" and "th" share a value, and "thh" reaches the next letter, matching the Telugu
            // table.
            kanTable.put("th", "\u0CA4");
            kanTable.put("thh", "\u0CA5");
            kanTable.put("d", "\u0CA6");
            kanTable.put("dh", "\u0CA7");
            kanTable.put("n", "\u0CA8");
            kanTable.put("p", "\u0CAA");
            kanTable.put("P", "\u0CAA");
            kanTable.put("ph", "\u0CAB");
            kanTable.put("f", "\u0CAB");      //foreign Fa written f
            kanTable.put("F", "\u0CAB");
            kanTable.put("b", "\u0CAC");
            kanTable.put("B", "\u0CAC");     
            kanTable.put("bh", "\u0CAD");
            kanTable.put("m", "\u0CAE");
            kanTable.put("y", "\u0CAF");
            kanTable.put("Y", "\u0CAF");    //Ya
            kanTable.put("r", "\u0CB0");
            // Only "r_" is defined here; unlike the Telugu table, there is no "R_", so that key
            // returns null.
            kanTable.put("r_", "\u0CB1");    //ra with ottu
            kanTable.put("l", "\u0CB2");
            kanTable.put("v", "\u0CB5");
            kanTable.put("V", "\u0CB5");
            kanTable.put("w", "\u0CB5");
            kanTable.put("W", "\u0CB5");
            kanTable.put("sh", "\u0CB6");    //Shakar
            kanTable.put("Sh", "\u0CB7");  
            kanTable.put("s", "\u0CB8");     //sakar
            kanTable.put("S", "\u0CB8");

            kanTable.put("h", "\u0CB9");
            
            kanTable.put("L", "\u0CB3");


            //special cases
            kanTable.put("x", "\u0C95\u0CCD\u0CB7");
            kanTable.put("X", "\u0C95\u0CCD\u0CB7");
            kanTable.put("dny", "\u0C9C\u0CCD\u0C9E");
            // "R" and "RU" are listed among the special cases but behave like any other key. For
            // distinct keys, the order of the puts does not affect results.
            kanTable.put("R", "\u0C8B");
            kanTable.put("RU", "\u0CE0");
            
            
            kanTable.put("^", "\u200C");
          }
          
          /**
           * Populates Malayalam lookup table.
           */
          private void createMalayalamTable()
          {
            //vowels 
            malTable.put("a", "\0");
            // The Malayalam table follows the Telugu and Kannada vowel layout: separate "e"/"E"
            // and "o"/"O" values, plus prefixed independent forms and uppercase keys that equal
            // those prefixed forms.
            malTable.put("aa", "\u0D3E");
            malTable.put("i", "\u0D3F");
            malTable.put("ee", "\u0D40");
            malTable.put("u", "\u0D41");
            malTable.put("oo", "\u0D42");
            malTable.put("e", "\u0D46");
            malTable.put("E", "\u0D47");
            malTable.put("ai", "\u0D48");
            malTable.put("o", "\u0D4A");
            malTable.put("O", "\u0D4B");
            malTable.put("au", "\u0D4C");
            malTable.put("M", "\u0D02");
            malTable.put("H", "\u0D03");
            malTable.put("Ru", "\u0D43");
            
            //invisible key prefixed by 0xFFFE.
            malTable.put("\uFFFEa", "\u0D05");
            malTable.put("\uFFFEaa", "\u0D06");
            malTable.put("\uFFFEi", "\u0D07");
            malTable.put("\uFFFEee", "\u0D08");
            malTable.put("\uFFFEu", "\u0D09");
            malTable.put("\uFFFEoo", "\u0D0A");
            malTable.put("\uFFFEe", "\u0D0E"); 
            malTable.put("\uFFFEE", "\u0D0F");
            malTable.put("\uFFFEai", "\u0D10");
            malTable.put("\uFFFEo", "\u0D12");
            malTable.put("\uFFFEau", "\u0D14");
            malTable.put("\uFFFEO", "\u0D13");
            
            malTable.put("A", "\u0D05");
            malTable.put("AA", "\u0D06");
            malTable.put("I", "\u0D07");
            malTable.put("EE", "\u0D08");
            malTable.put("U", "\u0D09");
            malTable.put("OO", "\u0D0A");
            malTable.put("AI", "\u0D10");
            malTable.put("AU", "\u0D14");


            //consonants
            malTable.put("k", "\u0D15");
            malTable.put("c", "\u0D15");
            malTable.put("q", "\u0D15");
            malTable.put("K", "\u0D15");
            malTable.put("C", "\u0D15");
            malTable.put("Q", "\u0D15");
            malTable.put("kh", "\u0D16");
            malTable.put("g", "\u0D17");
            malTable.put("G", "\u0D17");
            malTable.put("gh", "\u0D18");
            malTable.put("Ng", "\u0D19");
            malTable.put("ch", "\u0D1A");
            malTable.put("chh", "\u0D1B");
            malTable.put("j", "\u0D1C");
            malTable.put("J", "\u0D1C");
            malTable.put("z", "\u0D1C");      
            malTable.put("Z", "\u0D1C");
            malTable.put("jh", "\u0D1D");
            malTable.put("Nj", "\u0D1E");
            malTable.put("T", "\u0D1F");
            malTable.put("Th", "\u0D20");
            malTable.put("D", "\u0D21");
            malTable.put("Dh", "\u0D22");
            malTable.put("N", "\u0D23");
            // Several keys ending in "h" ("Nh", "nh", "rh", "lh", "Lh") return the base letter,
            // the virama and U+200D as one three-character string. Other "h" keys such as "th" and
            // "dh" return single letters, so the suffix does not mean the same thing across keys.
            malTable.put("Nh", "\u0D23\u0D4D\u200D");   //chillu n
            malTable.put("t", "\u0D24");
            malTable.put("th", "\u0D24");
            malTable.put("thh", "\u0D25");
            malTable.put("d", "\u0D26");
            malTable.put("dh", "\u0D27");
            malTable.put("n", "\u0D28");
            malTable.put("nh", "\u0D28\u0D4D\u200D");     //another variation
            malTable.put("p", "\u0D2A");
            malTable.put("P", "\u0D2A");
            malTable.put("ph", "\u0D2B");
            malTable.put("f", "\u0D2B");      //foreign Fa written f
            malTable.put("F", "\u0D2B");
            malTable.put("b", "\u0D2C");
            malTable.put("B", "\u0D2C");     
            malTable.put("bh", "\u0D2D");
            malTable.put("m", "\u0D2E");
            malTable.put("y", "\u0D2F");
            malTable.put("Y", "\u0D2F");
            malTable.put("r", "\u0D30");
            malTable.put("rh", "\u0D30\u0D4D\u200D");   //chillu r
            malTable.put("r_", "\u0D31");
            malTable.put("l", "\u0D32");
            malTable.put("lh", "\u0D32\u0D4D\u200D");   //chillu l
            malTable.put("L", "\u0D33");
            malTable.put("Lh", "\u0D33\u0D4D\u200D");
            // "l_" and "zh" share one value, as they do in the Tamil table.
            malTable.put("l_", "\u0D34");
            malTable.put("zh", "\u0D34");
            malTable.put("v", "\u0D35");
            malTable.put("V", "\u0D35");
            malTable.put("w", "\u0D35");
            malTable.put("W", "\u0D35");
            
            malTable.put("sh", "\u0D36");
            malTable.put("Sh", "\u0D37");
            malTable.put("s", "\u0D38");     
            malTable.put("S", "\u0D38");
            malTable.put("h", "\u0D39");
            //special cases
            malTable.put("x", "\u0D15\u0D4D\u0D37");
            malTable.put("X", "\u0D15\u0D4D\u0D37");
            malTable.put("dny", "\u0D1E\u0D4D\u0D1E");
            malTable.put("R", "\u0D0B");
            malTable.put("RU", "\u0D60");
            // "LR" exists only in this table, while "lr" also appears in the Hindi and Bengali
            // tables.
            malTable.put("lr", "\u0D0C");
            malTable.put("LR", "\u0D61");

            // "^" here is U+200C alone, as in the Telugu, Tamil and Kannada tables.
            malTable.put("^", "\u200C");
          }
      
    /**
     * Searches and returns the language specific string for the key. 
     * For letters the key prefixed by 0xFFFE is tried first.
     * Language 1 returns the key unchanged.
     *
     * @param key           to be searched.
     * @param language      language
     * @param letterOrAdjunct
     * 0 - letter, 1 - adjunct
     * @return value
     */
    public static final String search(final String key, final int letterOrAdjunct,
      final byte language)
      {
        // Holds the result, which is null when the key is not found.
        String nextVal;
        // English never touches tableArray, so this branch works even before any Lookup is
        // constructed, and the key comes back exactly as passed.
        if(language == EIndiLangEnglish)
          nextVal = key;
        else
          {
            // The table comes from the shared static array, so it reflects the latest constructed
            // Lookup. If the slot was never filled, table is null and the get below throws
            // NullPointerException.
            Hashtable table = tableArray[language];
            // Only 0 selects the letter path; any other value, not just 1, takes the adjunct path.
            if(letterOrAdjunct == 0)
              {
                // The prefixed key is tried first so that vowels used as letters resolve to their
                // independent forms. In the Hindi table, key "ai" gives 0x0910 here, whereas the
                // adjunct path gives 0x0948 from the plain entry.
                nextVal = (String)table.get("\uFFFE" + key);
                // Consonants and most non-vowel keys have no prefixed entry. For "k" in the Hindi
                // table, this falls back to the plain key and returns 0x0915; a key missing in
                // both forms stays null.
                if(nextVal == null)
                  nextVal = (String)table.get(key);
              }
            else
              nextVal = (String)table.get(key);
          }
        // Returns null for unknown keys. For "a", the result is a one-character string holding
        // '\0', not null and not an empty string.
        return nextVal;
      }
  }
