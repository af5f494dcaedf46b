/*
 * Transliterates text in both directions between romanised letters and Indian-script Unicode.
 * convert walks romanised input together with a per-character language array. It matches up to
 * three same-language characters at a time against the Lookup tables, inserts virama and anuswar
 * characters between matches, and records in indicCur where the caller's cursor falls in the
 * output. ReverseTrans and ReverseTransPlainEnglish walk Unicode text one char at a time. They
 * pick a per-script AddEngFor or AddPlainEngFor method by the 128-code-point block of each char
 * (curUni>>7); that method appends romanised letters to a shared StringBuffer and tags each
 * appended letter with its language in langPerChar. ReverseTrans yields spellings with capitals
 * and marker letters such as '~', '_' and '^', while the plain methods yield simpler lowercase
 * spellings and also look one and two chars ahead.
 */
package com.galneno.indiUtil;

/**
 * Converts romanised (English-letter) text into Indian-script Unicode and
 * converts Indian-script Unicode back into romanised text.
 */

public final class Transliterate implements Const{

    //Size of the buffer holding a single lookup result
    private static final int MAX_LOOKUP_WIDTH = 4;

    //Specifies how many characters are looked ahead
    //e.g. value of 3 means 3 chars are looked ahead
    private static final int LOOKUP_DEPTH = 3;

    //Identifies letter form of a vowel to be used
    public static final int LETTER_FORM_OF_VOWELS = 0;
    //Identifies adjunct form of a vowel to be used
    public static final int ADJUNCT_FORM_OF_VOWELS = 1;

    //lookup tables used by the engine
    private Lookup indiSMSLookup;

    //position in the Unicode output that corresponds to the cursor position of the input
    public int indicCur=0;

   /**
    * Builds the Lookup tables for this instance; only convert reads them, so the two reverse
    * methods and the AddEngFor methods work without them.
    */
   public Transliterate() {
	   indiSMSLookup = new Lookup();
    }

	/**
	 * Converts romanised text, with a language given for every character, into Indian-script Unicode.
	 *
	 * @param engText romanised input text
	 * @param engTextLen number of characters of engText to convert
	 * @param langIndicator language of every character of engText
	 * @param markPos cursor position in engText; the matching output position is stored in indicCur
	 * @param uniText receives the Unicode output
	 * @return length of the Unicode output
	 */
	public final int convert(char[] engText,int engTextLen,byte[] langIndicator,int markPos,char[] uniText){
		// An empty input returns 0 straight away and does not reset indicCur, so indicCur keeps
		// whatever the previous call left in it.
		if (engTextLen==0)
			return 0;	
        char curEng = '\0';
        char prevEng = '\0';
		char prevUni = '\0';
		char[] uniRes;
		int uniResLen = 0;
		int uniTextLen = 0;
        byte curLang = 0;
        // indicCur is cleared before the loop so it can only hold a value set by this call: either
        // inside the loop or by the fallback after it.
        indicCur=0;
        // This small buffer is used only for the first unmatched char; once a lookup succeeds,
        // uniRes points to the result's own array and later misses write their single char into
        // slot 0 of that array instead.
        uniRes = new char[MAX_LOOKUP_WIDTH];

		boolean isPrevSpace = true;
		boolean isPrevConsonant = true;
        boolean isCurConsonant = true;
        boolean isCurVowel = false;
		boolean isCursorFound = false;
        boolean isLangBreak = true;
        // matchLen does double duty: the look-ahead sets it to the widest candidate, the search
        // loop shrinks it to the width actually matched, and the outer loop then advances i by
        // exactly the number of romanised chars consumed.
        int matchLen=1;

        int i;
		
		// Each pass consumes one match of 1 to LOOKUP_DEPTH chars, so i always lands on the first
		// char of the next unconsumed group.
		for(i=0;i<engTextLen;i+=matchLen){
						
			String searchString;
			String searchRes = null;

            // The group's language comes from its first char. The look-ahead that follows extends
            // matchLen only while the next char has the same language, stopping at LOOKUP_DEPTH
            // and at engTextLen. For example, "khaa" in one language starts with a 3-wide
            // candidate "kha", while "k" and "a" tagged with different languages give 1.
            curLang = langIndicator[i];

			//number of characters of the same language to look ahead
			for (matchLen=1;(matchLen<LOOKUP_DEPTH) && ((i+matchLen)<engTextLen) && (langIndicator[i+matchLen]==curLang);matchLen++);

			//evaluate other flags
			if (i == 0)
            {
				// At the very start the previous char is treated as a non-consonant space after a
				// language break, so neither the anuswar rule nor the virama rule can fire, and
				// langIndicator[i-1] is never read.
				isLangBreak = true;
				isPrevSpace = true;
				isPrevConsonant = false;
				prevEng = 0;
			}
			else 
			{
				// prevEng is the last char of the previous match, not its first; for a previous
				// match "kh" it is 'h', and that char decides isPrevConsonant.
				prevEng = engText[i-1];
				isPrevConsonant = isConsonant(prevEng,langIndicator[i-1]);
				isPrevSpace = ((prevEng==' ') || (prevEng=='\n') || (prevEng=='\r'));

				// A change of language between neighbouring chars is a break; at a break the
				// in-language anuswar and virama rules are skipped below.
				if (curLang != langIndicator[i-1])
					isLangBreak = true;
				else
					isLangBreak = false;
			}
			// The vowel and consonant tests use only the first char of the group, before the
			// search decides how many chars are consumed.
			curEng = engText[i];
            isCurVowel = isVowel(curEng,langIndicator[i]);
            isCurConsonant = isConsonant(curEng,langIndicator[i]);

			//a vowel that does not follow a consonant takes its letter form
			int letterOrAdjunct = (isCurVowel && !isPrevConsonant) ? LETTER_FORM_OF_VOWELS : ADJUNCT_FORM_OF_VOWELS;
			
			// At a language break only one adjustment is possible: closing a consonant that ended
			// the previous run. The && chain is short-circuited, and isPrevConsonant is false when
			// i is 0, so langIndicator[i-1] is only read when i is at least 1.
			if (isLangBreak){				
				//close a trailing consonant of the previous language with a virama
				if ((isPrevConsonant==true) && (langIndicator[i-1] > 6) && (uniText[uniTextLen-1] != 0x200D))
				{
					// The virama comes from the previous run's language, not the current one, and
					// is appended after that run's last output char. It is skipped when the last
					// output char is U+200D (the zero width joiner), and only languages numbered
					// above 6 get it.
					uniText[uniTextLen] = indiSMSLookup.getUniVirama(langIndicator[i-1]);
					uniTextLen ++;
				}					
			}
			else
			{
				// Nasal rule, tried before the virama rule: an 'n' followed by a consonant other
				// than n, m, y, h, r, s, v, w, '~' or '_', or an 'm' followed by p, b, f or s, is
				// rewritten as an anuswar, except in the four excluded languages. Because the
				// virama rule is the else branch, an input such as "nk" yields anuswar then k,
				// with no virama between them, while "ny" keeps its n and takes a virama instead.
				if ((((prevEng=='n' && isCurConsonant && (curEng!='n') && (curEng!='m') && (curEng!='y') && (curEng!='h') && (curEng!='r') && (curEng!='s') && (curEng!='v') && (curEng!='w') && (curEng!='~') && (curEng!='_')) || 
					(prevEng=='m' && ((curEng=='p') || (curEng=='b') || (curEng=='f') || (curEng=='s')))) && 
					(curLang!=EIndiLangEnglish && curLang!=EIndiLangTamil && curLang!=EIndiLangMalayalam && curLang!=EIndiLangBengali)))
				{
					//replace the previous nasal consonant by an anuswar
					prevUni = (uniTextLen>=2)? uniText[uniTextLen-2]:0;
					// The anuswar overwrites the last output char, which is the char produced for
					// the nasal letter. getUniAnuswar receives the char before it, or 0 when the
					// output has only one char, so the lookup can choose by context.
					uniText[uniTextLen-1] = indiSMSLookup.getUniAnuswar(curLang,prevUni);
				}
				else if(isPrevConsonant)
				{
					// A virama joins two consonants in the same language, for example "kt" becomes
					// k, virama, t. It is skipped when the current char is '~' or '_', for
					// English, and after U+200D. For languages numbered above 6 it is also added
					// before any char that is neither vowel nor consonant, such as a space, digit
					// or punctuation mark, so a word-final consonant is closed before the gap.
					if (((isCurConsonant && (curEng!='~') && (curEng!='_')) || (curLang > 6 && !isCurConsonant && !isCurVowel)) &&
						(curLang != EIndiLangEnglish) && 
						(uniText[uniTextLen-1] != 0x200D))
					{
						//put in a virama
						uniText[uniTextLen] = indiSMSLookup.getUniVirama(curLang);
						// uniTextLen is advanced for every char written; the caller's uniText must
						// be large enough for all output plus the inserted viramas, as nothing
						// here checks its length.
						uniTextLen ++;
					}
				}
			}

			//search the maximum length substring
			for (;matchLen>0;matchLen--)
			{
				// The search runs longest first and stops at the first hit. With matchLen 3 on
				// "kha" it tries "kha", then "kh", then "k", so a longer table entry always wins
				// over its prefix.
				searchString = new String(engText,i,matchLen);
                // letterOrAdjunct picks the letter form for a vowel that does not follow a
                // consonant and the adjunct form otherwise; Lookup.search returns null when the
                // string has no entry for that form and language.
                searchRes = indiSMSLookup.search(searchString,letterOrAdjunct,curLang);
				if (searchRes != null)
					break;				
			}

						
			//parse the result
			if (searchRes == null)
            {
				// When no width matched, the romanised char is passed through unchanged and
				// exactly one char is consumed; the decrement loop leaves matchLen at 0, so it
				// must be reset to 1 here or the outer loop would not advance.
				uniRes[0] = engText[i];
                uniResLen = 1;
				matchLen = 1;
			}
			else {
				// The result string is turned into an array so its chars can be copied one by one
				// below.
				uniRes = searchRes.toCharArray();
                uniResLen = searchRes.length();
            }
						

			//generate the result
			for (int k = 0;k<uniResLen;k++)
				if(uniRes[k] != 0){
					uniText[uniTextLen] = uniRes[k];
					uniTextLen ++;
				}

			//search the indicCur
			if (((i+matchLen) >= markPos) && (isCursorFound==false)){
				// The cursor is mapped once, at the first match whose end reaches markPos. With
				// markPos 2 and a first match of 3 chars, 0+3 >= 2 holds, so indicCur becomes the
				// output length after that match; a cursor inside a match therefore moves to the
				// end of that match's output, before any virama added on the next pass.
				indicCur = uniTextLen;
				isCursorFound=true;
			}
		}

		//close a trailing consonant with a virama
		if ((curLang > 6) && (isCurConsonant) && (uniText[uniTextLen-1] != 0x200D)){
			uniText[uniTextLen] = indiSMSLookup.getUniVirama(curLang);
			uniTextLen ++;
		}
		//search the indicCur
		if (isCursorFound==false){
			// Inside the loop, i+matchLen equals engTextLen on the final pass, so this fallback
			// only runs when markPos is beyond engTextLen; the cursor then goes to the very end,
			// after any closing virama.
			indicCur = uniTextLen;			
        }
        // The return value is the count of chars written to uniText; anything in uniText past that
        // index is left untouched.
        return uniTextLen;
    }
	
	/**
	 * Counts the five vowel letters in either case as vowels, plus 'M' and 'H', and 'R' except in
	 * Tamil; digits, spaces, punctuation and every other letter return false.
	 */
	private boolean isVowel(char ch,byte lang)
	{
		if ((ch=='a')||(ch=='e')||(ch=='i')||(ch=='o')||(ch=='u')||
			(ch=='A')||(ch=='E')||(ch=='I')||(ch=='O')||(ch=='U')||
			(ch=='M')||(ch=='H')||((lang != EIndiLangTamil) && (ch=='R')))
			return true;
		else
			return false;
	}

	/**
	 * A char is a consonant when it is an ASCII letter outside a vowel set that differs from
	 * isVowel: this set drops 'R' for Punjabi as well as Tamil, so in Punjabi 'R' passes both
	 * tests. '~' counts as a consonant only for languages numbered 6 or below and '_' only for 6
	 * or above, so language 6 accepts both.
	 */
	private boolean isConsonant(char ch,byte lang)
	{
		if (!((ch=='a')||(ch=='e')||(ch=='i')||(ch=='o')||(ch=='u')||
			(ch=='A')||(ch=='E')||(ch=='I')||(ch=='O')||(ch=='U')||
			(ch=='M')||(ch=='H')||((lang != EIndiLangTamil) && (lang != EIndiLangPunjabi) && (ch=='R'))) &&
			(((ch>='a')&&(ch<='z'))||((ch>='A')&&(ch<='Z')) || ((ch=='~') && (lang <= 6)) || ((ch=='_') && (lang >= 6))) )
		{
			return true;
		}
		else
			return false;
    }
	/** Support Methods for converting Indian-script Unicode back into romanised text */
	
	public int ReverseTrans(char[] charMsg,int msgLength,char[] engTextArray,byte[] langPerChar)
	{
		// ReverseTrans appends romanised letters to a StringBuffer, writing each appended letter's
		// language into langPerChar at the same index, then copies the text into engTextArray and
		// returns its length. One code point can become several letters (a consonant after a
		// consonant gives "a" plus up to three letters), so both output arrays must be sized for
		// more than msgLength.
		char curUni=0;
		char prevUni=0;
		char prePrevUni=0;
		int i;

		// 1000 is only the starting capacity; the buffer grows as needed, and the real limit is
		// the size of the caller's arrays.
		StringBuffer engText=new StringBuffer(1000);

		for(i=0;i<msgLength;i++)
		{
			curUni = charMsg[i];
			// Before the first and second chars, the missing neighbours are 0, which no script
			// method treats as a consonant.
			prevUni = i == 0 ? 0 : charMsg[i-1];
			prePrevUni = i <= 1 ? 0 : charMsg[i-2];

			//script changed: let the previous script finish its last character
			if ((curUni>>7)!=(prevUni>>7) && prevUni>0xff)
			{
				// The block number times 128 gives the block start: 23 is 0xB80, 24 is 0xC00, 25
				// is 0xC80 and 26 is 0xD00.
				switch(prevUni>>7)
				{
					case 23:
						AddEngForTamil(engText,langPerChar,' ',prevUni);
						break;
					case 24:
						AddEngForTelugu(engText,langPerChar,' ',prevUni);
						break;
					case 25:
						AddEngForKannada(engText,langPerChar,' ',prevUni);
						break;
					case 26:
						AddEngForMalayalam(engText,langPerChar,' ',prevUni);
						break;
				}
			}
			
			// Blocks 18 to 21 start at 0x900, 0x980, 0xA00 and 0xA80. Block 22 (0xB00) has no case
			// here, so its chars reach the default and are copied unchanged, tagged English.
			switch(curUni>>7)
			{
				case 18:
				    AddEngForHindi(engText,langPerChar,curUni,prevUni);
					break;
				case 19:
					AddEngForBengali(engText,langPerChar,curUni,prevUni);
					break;
				case 20:
					AddEngForPunjabi(engText,langPerChar,curUni,prevUni);
					break;
				case 21:
					AddEngForGujarati(engText,langPerChar,curUni,prevUni);
					break;
				case 23:
					AddEngForTamil(engText,langPerChar,curUni,prevUni);
					break;
				case 24:
					AddEngForTelugu(engText,langPerChar,curUni,prevUni);
					break;
				case 25:
					AddEngForKannada(engText,langPerChar,curUni,prevUni);
					break;
				case 26:
					AddEngForMalayalam(engText,langPerChar,curUni,prevUni);
					break;
				// Blocks 64 and 65 cover 0x2000 to 0x20FF, where only U+200D and U+200C get
				// special handling.
				case 64:
				case 65:
					// U+200D (the zero width joiner) becomes '_' tagged Bengali when it follows
					// 0x9a4 and 0x9cd, and 'h' tagged Malayalam when it follows 0xd4d after one of
					// the five listed consonants. Each rule ends the switch with its own break.
					if (curUni==0x200d)
					{
						if (prevUni==0x9cd && prePrevUni==0x9a4)
						{
							engText.append('_');
							langPerChar[engText.length()-1]=EIndiLangBengali;
							break;
						}
						if (prevUni==0xd4d && (prePrevUni==0xd23 || prePrevUni==0xd28 || prePrevUni==0xd30 || prePrevUni==0xd32 || prePrevUni==0xd33))
						{
							engText.append('h');
							langPerChar[engText.length()-1]=EIndiLangMalayalam;
							break;
						}
					}
					else if (curUni==0x200c && engText.length()>0)
					{
						// U+200C (the zero width non-joiner) becomes '^' and inherits the language
						// of the letter before it; the length check before the append guarantees
						// that index length-2 exists after it.
						engText.append('^');
						langPerChar[engText.length()-1]=langPerChar[engText.length()-2];
						break;
					}
 
				// A U+200D that matches neither rule above, or a U+200C with nothing before it, has
				// no break, so it falls through to here and is copied literally with language 1.
				default:
					engText.append(curUni);
					langPerChar[engText.length()-1] = EIndiLangEnglish;
			}
		}

			// After the loop the last char gets the same closing call the loop gives at a block
			// change, so a consonant ending the text in one of these four blocks still gets its
			// "a". With an empty message curUni stays 0, its block is 0, and nothing happens.
			switch(curUni>>7)
			{
				case 23:
					AddEngForTamil(engText,langPerChar,' ',curUni);
					break;
				case 24:
					AddEngForTelugu(engText,langPerChar,' ',curUni);
					break;
				case 25:
					AddEngForKannada(engText,langPerChar,' ',curUni);
					break;
				case 26:
					AddEngForMalayalam(engText,langPerChar,' ',curUni);
					break;
			}
		int retLen=engText.length();
		// engTextArray receives exactly retLen chars starting at index 0; anything beyond is left
		// as it was.
		engText.getChars(0,retLen,engTextArray,0);
		 
		return retLen;
	}

	/**
	 * Works like ReverseTrans but produces plainer spellings and hands each script method the next
	 * two chars as well as the previous two. It covers the 0xB00 block through AddPlainEngForOriya
	 * and drops U+200D and U+200C instead of turning them into markers.
	 */
	public int ReverseTransPlainEnglish(char[] charMsg,int msgLength,char[] engTextArray,byte[] langPerChar)
	{
		char curUni=0;
		char prevUni=0;
		char prePrevUni=0;
		char nextUni=0;
		char nextNextUni=0;
		int i;

		StringBuffer engText=new StringBuffer(1000);

		for(i=0;i<msgLength;i++)
		{
			
			curUni = charMsg[i];
			prevUni = i == 0 ? 0 : charMsg[i-1];
			prePrevUni = i <= 1 ? 0 : charMsg[i-2];
			// Past the end of the message, next and next-next are 0; several plain methods treat 0
			// like a space when choosing how to spell a nasal sign at a word's end.
			nextUni = i+1 >= msgLength ? 0 : charMsg[i+1];
			nextNextUni = i+2 >= msgLength ? 0 : charMsg[i+2];

			//script changed: let the previous script finish its last character
			if ((curUni>>7)!=(prevUni>>7) && prevUni>0xff)
			{
				switch(prevUni>>7)
				{
					case 22:
						AddPlainEngForOriya(engText,langPerChar,' ',prevUni,prePrevUni,nextUni,nextNextUni);
						break;
					case 23:
						AddPlainEngForTamil(engText,langPerChar,' ',prevUni,prePrevUni,nextUni,nextNextUni);
						break;
					case 24:
						AddPlainEngForTelugu(engText,langPerChar,' ',prevUni,prePrevUni,nextUni,nextNextUni);
						break;
					case 25:
						AddPlainEngForKannada(engText,langPerChar,' ',prevUni,prePrevUni,nextUni,nextNextUni);
						break;
					case 26:
						AddPlainEngForMalayalam(engText,langPerChar,' ',prevUni,prePrevUni,nextUni,nextNextUni);
						break;
				}
			}
			
			// Blocks 18 to 26 start at 0x900 and step by 0x80 up to 0xD00; every script method
			// here takes the full five-char window.
			switch(curUni>>7)
			{
				case 18:
				    AddPlainEngForHindi(engText,langPerChar,curUni,prevUni,prePrevUni,nextUni,nextNextUni);
					break;
				case 19:
					AddPlainEngForBengali(engText,langPerChar,curUni,prevUni,prePrevUni,nextUni,nextNextUni);
					break;
				case 20:
					AddPlainEngForPunjabi(engText,langPerChar,curUni,prevUni,prePrevUni,nextUni,nextNextUni);
					break;
				case 21:
					AddPlainEngForGujarati(engText,langPerChar,curUni,prevUni,prePrevUni,nextUni,nextNextUni);
					break;
				case 22:
					AddPlainEngForOriya(engText,langPerChar,curUni,prevUni,prePrevUni,nextUni,nextNextUni);
					break;
				case 23:
					AddPlainEngForTamil(engText,langPerChar,curUni,prevUni,prePrevUni,nextUni,nextNextUni);
					break;
				case 24:
					AddPlainEngForTelugu(engText,langPerChar,curUni,prevUni,prePrevUni,nextUni,nextNextUni);
					break;
				case 25:
					AddPlainEngForKannada(engText,langPerChar,curUni,prevUni,prePrevUni,nextUni,nextNextUni);
					break;
				case 26:
					AddPlainEngForMalayalam(engText,langPerChar,curUni,prevUni,prePrevUni,nextUni,nextNextUni);
					break;
				// In 0x2000 to 0x20FF the two joiner controls are dropped entirely, so they leave
				// no letter and no language tag; any other char of those blocks is copied and
				// tagged English.
				case 64:
				case 65:
					if (curUni!=0x200d && curUni!=0x200c)
					{
						engText.append(curUni);
						langPerChar[engText.length()-1] = EIndiLangEnglish;
					}
					break;
				default:
					engText.append(curUni);
					langPerChar[engText.length()-1] = EIndiLangEnglish;
			}
		}

			// The final closing call passes spaces for every neighbour of the last char, so the
			// space-as-vowel rules of these scripts add the trailing "a" after a final consonant.
			switch(curUni>>7)
			{
				case 22:
					AddPlainEngForOriya(engText,langPerChar,' ',curUni,' ',' ',' ');
					break;
				case 23:
					AddPlainEngForTamil(engText,langPerChar,' ',curUni,' ',' ',' ');
					break;
				case 24:
					AddPlainEngForTelugu(engText,langPerChar,' ',curUni,' ',' ',' ');
					break;
				case 25:
					AddPlainEngForKannada(engText,langPerChar,' ',curUni,' ',' ',' ');
					break;
				case 26:
					AddPlainEngForMalayalam(engText,langPerChar,' ',curUni,' ',' ',' ');
					break;
			}
		int retLen=engText.length();
		// As in ReverseTrans, the caller's arrays must hold retLen chars.
		engText.getChars(0,retLen,engTextArray,0);
		 
		return retLen;
	}

	/**
	 * Two ranges count as consonants here, 0x915 to 0x939 and 0x958 to 0x961; the vowel signs
	 * after 0x939 fall in neither set, which is what keeps the "a" rule from firing before them.
	 */
	private static boolean IsHindiConsonant(char uc)
	{
		return (uc>=0x915 && uc <=0x939) || (uc>=0x958 && uc<=0x961);
	}
	private static boolean IsHindiVowel(char uc)
	{
		// Only the independent vowel letters 0x905 to 0x914 count; dependent vowel signs do not.
		return (uc>=0x905 && uc<=0x914);
	}
	private static boolean IsGujConsonant(char uc)
	{
		// Consonants of the 0xA80 block form a single range, 0xa95 to 0xab9.
		return (uc>=0xa95 && uc<=0xab9);
	}
	private static boolean IsGujVowel(char uc)
	{
		return (uc>=0xa85 && uc<=0xa94);
	}
	private static boolean IsPunConsonant(char uc)
	{
		// Consonants of the 0xA00 block are 0xa15 to 0xa39 plus 0xa59 to 0xa5e.
		return (uc>=0xa15 && uc<=0xa39) || (uc>=0xa59 && uc<=0xa5e);
	}
	private static boolean IsPunVowel(char uc)
	{
		return (uc>=0xa05 && uc<=0xa14);
	}
	private static boolean IsBenConsonant(char uc)
	{
		// Consonants of the 0x980 block are two ranges plus the single code point 0x9f0.
		return (uc>=0x995 && uc<=0x9b9) || (uc>=0x9dc && uc<=0x9e1) || uc==0x9f0;
	}
	/**
	 * Returns the text written between a consonant and the next consonant, vowel or anusvara in
	 * AddPlainEngForBengali: "o" by default, and nothing when the current char is 0x99f, when the
	 * previous char is 0x9b2 or 0x9b0, or for the four listed prev/cur pairs.
	 */
	private static String getBenConConJoiner(char prevUni,char curUni)
	{
		String result="o";
		if (curUni==0x99f || prevUni==0x9b2 || prevUni==0x9b0 || (prevUni==0x9ae && curUni==0x9af) || (prevUni==0x995 && curUni==0x99c) || (prevUni==0x9b9 && curUni==0x9af) || (prevUni==0x9ac && curUni==0x99b))
			result="";
		return result;
	}
	private static boolean IsBenVowel(char uc)
	{
		return (uc>=0x985 && uc<=0x994);
	}
	private static boolean IsOriVowel(char uc)
	{
		// Vowels of the 0xB00 block are 0xb05 to 0xb14 plus 0xb60 and 0xb61.
		return (uc>=0xb05 && uc<=0xb14) || (uc>=0xb60 && uc<=0xb61);
	}
	private static boolean IsNotOriya(char uc)
	{
		// True for any char outside 0xB00 to 0xB7F, including a space and 0, which lets
		// AddPlainEngForOriya add an "a" after a consonant that ends a word or the text.
		return (22 != uc>>7);
	}
	private static boolean IsOriConsonant(char uc)
	{
		// Consonants of the 0xB00 block are 0xb15 to 0xb39 plus 0xb5c to 0xb5f.
		return (uc>=0xb15 && uc<=0xb39) || (uc>=0xb5c && uc<=0xb5f);
	}
	private static boolean IsKanConsonant(char uc)
	{
		// Consonants of the 0xC80 block form one range, 0xc95 to 0xcb9.
		return (uc>=0xc95 && uc<=0xcb9);
	}
	private static boolean IsKanVowel(char uc)
	{
		// A space counts as a vowel so that the closing call made with ' ' adds the "a" after a
		// trailing consonant; the same holds for the Tamil, Telugu and Malayalam vowel tests
		// below.
		return (uc==' ' || (uc>=0xc85 && uc<=0xc94));
	}
	private static boolean IsTamConsonant(char uc)
	{
		return (uc>=0xb95 && uc<=0xbb9);
	}
	private static boolean IsTamVowel(char uc)
	{
		// As with IsKanVowel, ' ' is accepted alongside 0xb85 to 0xb94.
		return (uc==' ' || (uc>=0xb85 && uc<=0xb94));
	}
	private static boolean IsTelConsonant(char uc)
	{
		return (uc>=0xc15 && uc<=0xc39);
	}
	private static boolean IsTelVowel(char uc)
	{
		// As with IsKanVowel, ' ' is accepted alongside 0xc05 to 0xc14.
		return (uc==' ' || (uc>=0xc05 && uc<=0xc14));
	}
	private static boolean IsMalConsonant(char uc)
	{
		return (uc>=0xd15 && uc<=0xd39);
	}
	private static boolean IsMalVowel(char uc)
	{
		// As with IsKanVowel, ' ' is accepted alongside 0xd05 to 0xd14.
		return (uc==' ' || (uc>=0xd05 && uc<=0xd14));
	}

	/**
	 * Appends the romanised form of one char of the 0x900 block and tags every letter appended
	 * from lenBefore on as Hindi. An "a" goes first when the previous char is a consonant or 0x93c
	 * and this char is a consonant or an independent vowel. A vowel sign is in neither set, so it
	 * gets no "a" and its own letters stand in: क then ि gives "k" then "i", while क then ख gives
	 * "k" then "akh".
	 */
	public void AddEngForHindi(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni)
	{
		int lenBefore=engText.length();
		if ((IsHindiConsonant(prevUni) || (prevUni==0x93c)) && (IsHindiConsonant(curUni) || IsHindiVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			// For 0x901 the spelling depends on the previous char. After 0x93e the "aa" it wrote
			// is removed and "OM" takes its place; after 0x906 its "AA" gives way to "aOM".
			// Anywhere else "AM" is appended.
			case 0x901:
				switch(prevUni)
				{
					// lenBefore is lowered by the two removed chars so the tagging loop covers the
					// replacement: "kaa" of length 3 becomes "k", then "kOM", and indices 1 and 2
					// are tagged.
					case 0x93e:
						engText.setLength(engText.length()-2);
						lenBefore-=2;
						engText.append("OM");
						break;
					case 0x906:
						engText.setLength(engText.length()-2);
						lenBefore-=2;
						engText.append("aOM");
						break;
					default:
						engText.append("AM");
						break;
				}
				break;
			case 0x902:
				engText.append("M");
				break;
			case 0x903:
				engText.append("H");
				break;
			// An independent vowel after a consonant keeps the added "a": क then अ gives "k", "a",
			// "a".
			case 0x905:
				engText.append("a");
				break;
			case 0x906:
				engText.append("AA");
				break;
			case 0x907:
				engText.append("I");
				break;
			case 0x908:
				engText.append("EE");
				break;
			case 0x909:
				engText.append("U");
				break;
			case 0x90a:
				engText.append("OO");
				break;
			case 0x90b:
				engText.append("R");
				break;
			case 0x90c:
				engText.append("lr");
				break;
			case 0x90d:
				engText.append("AI");
				break;
			case 0x90e:
				engText.append("AI");
				break;
			case 0x90f:
				engText.append("E");
				break;
			case 0x910:
				engText.append("AI");
				break;
			case 0x911:
				engText.append("O");
				break;
			case 0x912:
				engText.append("o");
				break;
			case 0x913:
				engText.append("o");
				break;
			case 0x914:
				engText.append("AU");
				break;
			case 0x915:
				engText.append("k");
				break;
			case 0x916:
				engText.append("kh");
				break;
			case 0x917:
				engText.append("g");
				break;
			case 0x918:
				engText.append("gh");
				break;
			case 0x919:
				engText.append("Ng");
				break;
			case 0x91a:
				engText.append("ch");
				break;
			case 0x91b:
				engText.append("chh");
				break;
			case 0x91c:
				engText.append("j");
				break;
			case 0x91d:
				engText.append("jh");
				break;
			case 0x91e:
				engText.append("Nj");
				break;
			case 0x91f:
				engText.append("T");
				break;
			case 0x920:
				engText.append("Th");
				break;
			case 0x921:
				engText.append("D");
				break;
			case 0x922:
				engText.append("Dh");
				break;
			case 0x923:
				engText.append("N");
				break;
			case 0x924:
				engText.append("t");
				break;
			case 0x925:
				engText.append("th");
				break;
			case 0x926:
				engText.append("d");
				break;
			case 0x927:
				engText.append("dh");
				break;
			case 0x928:
				engText.append("n");
				break;
			case 0x929:
				engText.append("n~");
				break;
			case 0x92a:
				engText.append("p");
				break;
			case 0x92b:
				engText.append("ph");
				break;
			case 0x92c:
				engText.append("b");
				break;
			case 0x92d:
				engText.append("bh");
				break;
			case 0x92e:
				engText.append("m");
				break;
			case 0x92f:
				engText.append("y");
				break;
			case 0x930:
				engText.append("r");
				break;
			case 0x931:
				engText.append("r~");
				break;
			case 0x932:
				engText.append("l");
				break;
			case 0x933:
				engText.append("L");
				break;
			case 0x934:
				engText.append("L~");
				break;
			case 0x935:
				engText.append("v");
				break;
			case 0x936:
				engText.append("sh");
				break;
			case 0x937:
				engText.append("Sh");
				break;
			case 0x938:
				engText.append("s");
				break;
			case 0x939:
				engText.append("h");
				break;
			case 0x93c:
				engText.append("~");
				break;
			case 0x93e:
				engText.append("aa");
				break;
			case 0x93f:
				engText.append("i");
				break;
			case 0x940:
				engText.append("ee");
				break;
			case 0x941:
				engText.append("u");
				break;
			case 0x942:
				engText.append("oo");
				break;
			case 0x943:
				engText.append("Ru");
				break;
			// After 0x905, whose "a" is the last char, 0x945 removes that "a" and writes "A", so
			// the pair reads "A" instead of "aA".
			case 0x945:
				switch(prevUni)
				{
					case 0x905:
						engText.setLength(engText.length()-1);
						lenBefore--;
						engText.append("A");
						break;
					default:
						engText.append("A");
						break;
				}
				break;
			case 0x946:
				engText.append("e");
				break;
			case 0x947:
				engText.append("e");
				break;
			case 0x948:
				engText.append("ai");
				break;
			case 0x949:
				engText.append("O");
				break;
			case 0x94a:
				engText.append("o");
				break;
			case 0x94b:
				engText.append("o");
				break;
			case 0x94c:
				engText.append("au");
				break;
			// The virama appends nothing, and because it is not a consonant the next consonant
			// gets no "a": क्त gives "kt".
			case 0x94d:
				engText.append("");
				break;
			case 0x950:
				engText.append("AUM");
				break;
			case 0x958:
				engText.append("K");
				break;
			case 0x959:
				engText.append("Kh");
				break;
			case 0x95a:
				engText.append("G");
				break;
			case 0x95b:
				engText.append("J");
				break;
			case 0x95c:
				engText.append("D~");
				break;
			case 0x95d:
				engText.append("Dh~");
				break;
			case 0x95e:
				engText.append("f");
				break;
			case 0x95f:
				engText.append("Y");
				break;
			case 0x960:
				engText.append("RU");
				break;
			case 0x964:
				engText.append("|");
				break;
			// Code points without a case are copied as they are and still tagged Hindi by the loop
			// below.
			default:
				engText.append(curUni);
		}
		// Every letter appended by this call, including a leading "a" and any replacement, is
		// tagged; letters before lenBefore keep their earlier tags.
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangHindi;
	}

	/**
	 * Plain spelling for the 0x900 block, with the same leading "a" rule as AddEngForHindi. Nasal
	 * signs are spelled from the following char, a few conjuncts rewrite letters already written,
	 * and digits 0x966 to 0x96f become ASCII 0 to 9.
	 */
	public void AddPlainEngForHindi(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni,char prePrevUni,char nextUni,char nextNextUni)
	{
		int lenBefore=engText.length();
		if ((IsHindiConsonant(prevUni) || (prevUni==0x93c)) && (IsHindiConsonant(curUni) || IsHindiVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			// 0x900 produces no letters.
			case 0x900:
				break;
			// 0x901 gives "n". After 0x93e the single "a" that sign wrote is removed and "on" is
			// written instead, with lenBefore lowered by one to match. After a consonant an "a" is
			// put in front, since this sign is not in the vowel set that triggers the usual "a".
			case 0x901: {
				String c="n";
				switch(prevUni)
				{
					case 0x93e:
						engText.setLength(engText.length()-1);
						lenBefore--;
						c="on";
						break;
					default:
						c="n";
						break;
				}
				if (IsHindiConsonant(prevUni))
					c="a"+c;
				engText.append(c);
				break;
				}
			// 0x902 is spelled from the next char: "m" before 0x92a to 0x92e, "y" before 0x92f,
			// and "n" before any other char of the block. When the next char lies outside the
			// block, including the end of text where it is 0, nothing is written. After a
			// consonant an "a" is put in front, so क ं ब gives "k", "am", "b".
			case 0x902: {
				String c="";
				if (nextUni>>7==18)
				{
					switch(nextUni)
					{
						case 0x915:
						case 0x916:
						case 0x917:
						case 0x918:
						case 0x919:
							c="n";
							break;
						case 0x91a:
						case 0x91b:
							c="n";
							break;
						case 0x91c:
						case 0x91d:
						case 0x91e:
							c="n";
							break;
						case 0x91f:
						case 0x920:
						case 0x921:
						case 0x922:
						case 0x923:
							c="n";
							break;
						case 0x924:
						case 0x925:
							c="n";
							break;
						case 0x926:
						case 0x927:
							c="n";
							break;
						case 0x928:
						case 0x929:
							c="n";
							break;
						case 0x92a:
						case 0x92b:
						case 0x92c:
						case 0x92d:
						case 0x92e:
							c="m";
							break;
						case 0x92f:
							c="y";
							break;
						default:
							c="n";
							break;
					}
					if (IsHindiConsonant(prevUni))
						c="a"+c;
				}
				engText.append(c);
				break;
				}
			// Visarga is "h", or "ah" after a consonant, which supplies the "a" the general rule
			// does not add before a sign.
			case 0x903:
				if (IsHindiConsonant(prevUni))
					engText.append("ah");
				else
					engText.append("h");
				break;
			case 0x904:
			case 0x905:
				engText.append("a");
				break;
			case 0x906:
				engText.append("aa");
				break;
			case 0x907:
				engText.append("i");
				break;
			case 0x908:
				engText.append("i");
				break;
			case 0x909:
				engText.append("u");
				break;
			case 0x90a:
				engText.append("u");
				break;
			case 0x90b:
				engText.append("ri");
				break;
			case 0x90c:
				engText.append("lu");
				break;
			case 0x90d:
				engText.append("e");
				break;
			case 0x90e:
				engText.append("e");
				break;
			case 0x90f:
				engText.append("e");
				break;
			case 0x910:
				engText.append("ai");
				break;
			case 0x911:
				engText.append("o");
				break;
			case 0x912:
				engText.append("o");
				break;
			case 0x913:
				engText.append("o");
				break;
			case 0x914:
				engText.append("au");
				break;
			case 0x915:
				engText.append("k");
				break;
			case 0x916:
				engText.append("kh");
				break;
			case 0x917:
				engText.append("g");
				break;
			case 0x918:
				engText.append("gh");
				break;
			case 0x919:
				engText.append("ng");
				break;
			case 0x91a:
			case 0x91b:
				// For a doubled ch, such as च ् च, the "ch" already written is deleted and "cch"
				// appended. lenBefore is not lowered, but the two deleted positions were tagged
				// Hindi by earlier calls, so every index still carries a Hindi tag.
				if ((prevUni==0x94d) && ((prePrevUni==0x91a) || (prePrevUni==0x91b)))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.deleteCharAt(engText.length()-1);
					engText.append("cch");
				}
				else						
					engText.append("ch");
				break;
			case 0x91c:
				engText.append("j");
				break;
			case 0x91d:
				engText.append("jh");
				break;
			case 0x91e:
				// For ज ् ञ the "j" already written is replaced by "gy"; elsewhere 0x91e is "ny".
				if ((prevUni==0x94d) && (prePrevUni==0x91c))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("gy");
				}
				else						
					engText.append("ny");
				break;
			case 0x91f:
				engText.append("t");
				break;
			case 0x920:
				engText.append("th");
				break;
			case 0x921:
				engText.append("d");
				break;
			case 0x922:
				engText.append("dh");
				break;
			case 0x923:
				engText.append("n");
				break;
			case 0x924:
				engText.append("t");
				break;
			case 0x925:
				engText.append("th");
				break;
			case 0x926:
				engText.append("d");
				break;
			case 0x927:
				engText.append("dh");
				break;
			case 0x928:
				engText.append("n");
				break;
			case 0x929:
				engText.append("n");
				break;
			case 0x92a:
				engText.append("p");
				break;
			case 0x92b:
				engText.append("ph");
				break;
			case 0x92c:
				engText.append("b");
				break;
			case 0x92d:
				engText.append("bh");
				break;
			case 0x92e:
				engText.append("m");
				break;
			case 0x92f:
				engText.append("y");
				break;
			case 0x930:
				engText.append("r");
				break;
			case 0x931:
				engText.append("r");
				break;
			case 0x932:
				engText.append("l");
				break;
			case 0x933:
				engText.append("l");
				break;
			case 0x934:
				engText.append("l");
				break;
			case 0x935:
				engText.append("v");
				break;
			case 0x936:
				engText.append("sh");
				break;
			case 0x937:
				engText.append("sh");
				break;
			case 0x938:
				engText.append("s");
				break;
			case 0x939:
				engText.append("h");
				break;
			// The nukta writes nothing, yet it still counts as a consonant-like previous char for
			// the leading "a" rule of the next char.
			case 0x93c:
				engText.append("");
				break;
			case 0x93e:
				engText.append("a");
				break;
			case 0x93f:
				engText.append("i");
				break;
			case 0x940:
				engText.append("i");
				break;
			case 0x941:
				engText.append("u");
				break;
			case 0x942:
				engText.append("u");
				break;
			case 0x943:
				engText.append("ri");
				break;
			// After 0x905 the sign 0x945 adds nothing, since the "a" is already there; otherwise
			// it writes "a".
			case 0x945:
				switch(prevUni)
				{
					case 0x905:
						break;
					default:
						engText.append("a");
						break;
				}
				break;
			case 0x946:
				engText.append("e");
				break;
			case 0x947:
				engText.append("e");
				break;
			case 0x948:
				engText.append("ai");
				break;
			case 0x949:
				engText.append("o");
				break;
			case 0x94a:
				engText.append("o");
				break;
			case 0x94b:
				engText.append("o");
				break;
			case 0x94c:
				engText.append("au");
				break;
			case 0x94d:
				engText.append("");
				break;
			case 0x94e:
				engText.append("a");
				break;
			case 0x94f:
				engText.append("au");
				break;
			case 0x950:
				engText.append("Aum");
				break;
			case 0x951:
			case 0x952:
			case 0x953:
			case 0x954:
				engText.append("");
				break;
			case 0x955:
				engText.append("e");
				break;
			case 0x956:
				engText.append("ue");
				break;
			case 0x957:
				engText.append("ue");
				break;
			case 0x958:
				engText.append("k");
				break;
			case 0x959:
				engText.append("kh");
				break;
			case 0x95a:
				engText.append("g");
				break;
			case 0x95b:
				engText.append("j");
				break;
			case 0x95c:
				engText.append("d");
				break;
			case 0x95d:
				engText.append("dh");
				break;
			case 0x95e:
				engText.append("f");
				break;
			case 0x95f:
				engText.append("y");
				break;
			case 0x960:
				engText.append("ri");
				break;
			case 0x961:
				engText.append("lri");
				break;
			case 0x962:
				engText.append("lri");
				break;
			case 0x963:
				engText.append("lri");
				break;
			// Both danda signs become ".", and the following ten digits map in order to ASCII "0"
			// to "9".
			case 0x964:
			case 0x965:
				engText.append(".");
				break;
			case 0x966:
				engText.append("0");
				break;
			case 0x967:
				engText.append("1");
				break;
			case 0x968:
				engText.append("2");
				break;
			case 0x969:
				engText.append("3");
				break;
			case 0x96a:
				engText.append("4");
				break;
			case 0x96b:
				engText.append("5");
				break;
			case 0x96c:
				engText.append("6");
				break;
			case 0x96d:
				engText.append("7");
				break;
			case 0x96e:
				engText.append("8");
				break;
			case 0x96f:
				engText.append("9");
				break;
			// These marks write nothing; later cases map the remaining extended letters of the
			// block to single Latin spellings.
			case 0x970:
			case 0x971:
				engText.append("");
				break;
			case 0x972:
				engText.append("a");
				break;
			case 0x973:
				engText.append("oe");
				break;
			case 0x974:
				engText.append("oe");
				break;
			case 0x975:
				engText.append("aw");
				break;
			case 0x976:
				engText.append("ue");
				break;
			case 0x977:
				engText.append("ue");
				break;
			case 0x979:
				engText.append("j");
				break;
			case 0x97a:
				engText.append("y");
				break;
			case 0x97b:
				engText.append("g");
				break;
			case 0x97c:
				engText.append("j");
				break;
			case 0x97d:
				engText.append("");
				break;
			case 0x97e:
				engText.append("d");
				break;
			case 0x97f:
				engText.append("b");
				break;
			default:
				engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangHindi;
	}

	/**
	 * Same scheme as AddEngForHindi for the 0xA80 block, with 0xabc playing the role of the nukta
	 * in the "a" rule. Code points without a case, such as 0xa8c, are copied as they are and
	 * tagged Gujarati.
	 */
	public void AddEngForGujarati(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni)
	{
		int lenBefore=engText.length();
		if ((IsGujConsonant(prevUni) || (prevUni==0xabc)) && (IsGujConsonant(curUni) || IsGujVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			// As in the Hindi method, 0x901's counterpart here rewrites the two letters of a
			// preceding 0xabe or 0xa86 as "OM" or "aOM" and lowers lenBefore by two so the new
			// letters are tagged.
			case 0xa81:
				switch(prevUni)
				{
					case 0xabe:
						engText.setLength(engText.length()-2);
						lenBefore-=2;
						engText.append("OM");
						break;
					case 0xa86:
						engText.setLength(engText.length()-2);
						lenBefore-=2;
						engText.append("aOM");
						break;
					default:
						engText.append("AM");
						break;
				}
				break;
			case 0xa82:
				engText.append("M");
				break;
			case 0xa83:
				engText.append("H");
				break;
			case 0xa85:
				engText.append("a");
				break;
			case 0xa86:
				engText.append("AA");
				break;
			case 0xa87:
				engText.append("I");
				break;
			case 0xa88:
				engText.append("EE");
				break;
			case 0xa89:
				engText.append("U");
				break;
			case 0xa8a:
				engText.append("OO");
				break;
			case 0xa8b:
				engText.append("R");
				break;
			case 0xa8f:
				engText.append("E");
				break;
			case 0xa90:
				engText.append("AI");
				break;
			case 0xa91:
				engText.append("O");
				break;
			case 0xa93:
				engText.append("o");
				break;
			case 0xa94:
				engText.append("AU");
				break;
			case 0xa95:
				engText.append("k");
				break;
			case 0xa96:
				engText.append("kh");
				break;
			case 0xa97:
				engText.append("g");
				break;
			case 0xa98:
				engText.append("gh");
				break;
			case 0xa99:
				engText.append("Ng");
				break;
			case 0xa9a:
				engText.append("ch");
				break;
			case 0xa9b:
				engText.append("chh");
				break;
			case 0xa9c:
				engText.append("j");
				break;
			case 0xa9d:
				engText.append("jh");
				break;
			case 0xa9e:
				engText.append("Nj");
				break;
			case 0xa9f:
				engText.append("T");
				break;
			case 0xaa0:
				engText.append("Th");
				break;
			case 0xaa1:
				engText.append("D");
				break;
			case 0xaa2:
				engText.append("Dh");
				break;
			case 0xaa3:
				engText.append("N");
				break;
			case 0xaa4:
				engText.append("t");
				break;
			case 0xaa5:
				engText.append("th");
				break;
			case 0xaa6:
				engText.append("d");
				break;
			case 0xaa7:
				engText.append("dh");
				break;
			case 0xaa8:
				engText.append("n");
				break;
			case 0xaaa:
				engText.append("p");
				break;
			case 0xaab:
				engText.append("ph");
				break;
			case 0xaac:
				engText.append("b");
				break;
			case 0xaad:
				engText.append("bh");
				break;
			case 0xaae:
				engText.append("m");
				break;
			case 0xaaf:
				engText.append("y");
				break;
			case 0xab0:
				engText.append("r");
				break;
			case 0xab2:
				engText.append("l");
				break;
			case 0xab3:
				engText.append("L");
				break;
			case 0xab5:
				engText.append("v");
				break;
			case 0xab6:
				engText.append("sh");
				break;
			case 0xab7:
				engText.append("Sh");
				break;
			case 0xab8:
				engText.append("s");
				break;
			case 0xab9:
				engText.append("h");
				break;
			case 0xabc:
				engText.append("~");
				break;
			case 0xabe:
				engText.append("aa");
				break;
			case 0xabf:
				engText.append("i");
				break;
			case 0xac0:
				engText.append("ee");
				break;
			case 0xac1:
				engText.append("u");
				break;
			case 0xac2:
				engText.append("oo");
				break;
			case 0xac3:
				engText.append("Ru");
				break;
			// After 0xa85 the "a" it wrote becomes "A"; otherwise "A" is appended.
			case 0xac5:
				switch(prevUni)
				{
					case 0xa85:
						engText.setLength(engText.length()-1);
						lenBefore--;
						engText.append("A");
						break;
					default:
						engText.append("A");
						break;
				}
				break;
			case 0xac7:
				engText.append("e");
				break;
			case 0xac8:
				engText.append("ai");
				break;
			case 0xac9:
				engText.append("O");
				break;
			case 0xacb:
				engText.append("o");
				break;
			case 0xacc:
				engText.append("au");
				break;
			case 0xacd:
				engText.append("");
				break;
			case 0xae0:
				engText.append("RU");
				break;
			default:		
				engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangGujarati;
	}

	/**
	 * Plain spelling for the 0xA80 block, following AddPlainEngForHindi rule for rule with the
	 * Gujarati code points. It differs in details: 0xa9d gives "z", 0xac5 gives "e", and 0xaf1
	 * gives "Rs.".
	 */
	public void AddPlainEngForGujarati(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni,char prePrevUni,char nextUni,char nextNextUni)
	{
		int lenBefore=engText.length();
		if ((IsGujConsonant(prevUni) || (prevUni==0xabc)) && (IsGujConsonant(curUni) || IsGujVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			// 0xa81 gives "n", or "on" replacing the "a" of a preceding 0xabe, with "a" put in
			// front after a consonant.
			case 0xa81: {
				String c="n";
				switch(prevUni)
				{
					case 0xabe:
						engText.setLength(engText.length()-1);
						lenBefore--;
						c="on";
						break;
					default:
						c="n";
						break;
				}
				if (IsGujConsonant(prevUni))
					c="a"+c;
				engText.append(c);
				break;
				}
			case 0xa82: {
				String c="";
				// 0xa82 is spelled from the next char only while that char stays in the 0xA80
				// block: "m" before 0xaaa to 0xaae, "y" before 0xaaf, "n" otherwise. Outside the
				// block nothing is written.
				if (nextUni>>7==21)
				{
					switch(nextUni)
					{
						case 0xa95:
						case 0xa96:
						case 0xa97:
						case 0xa98:
						case 0xa99:
							c="n";
							break;
						case 0xa9a:
						case 0xa9b:
							c="n";
							break;
						case 0xa9c:
						case 0xa9d:
						case 0xa9e:
							c="n";
							break;
						case 0xa9f:
						case 0xaa0:
						case 0xaa1:
						case 0xaa2:
						case 0xaa3:
							c="n";
							break;
						case 0xaa4:
						case 0xaa5:
							c="n";
							break;
						case 0xaa6:
						case 0xaa7:
							c="n";
							break;
						case 0xaa8:
							c="n";
							break;
						case 0xaaa:
						case 0xaab:
						case 0xaac:
						case 0xaad:
						case 0xaae:
							c="m";
							break;
						case 0xaaf:
							c="y";
							break;
						default:
							c="n";
							break;
					}
					if (IsGujConsonant(prevUni))
						c="a"+c;
				}
				engText.append(c);
				break;
				}
			// After a consonant the visarga writes "ah" to supply the "a" the general rule skips
			// for signs.
			case 0xa83:
				if (IsGujConsonant(prevUni))
					engText.append("ah");
				else
					engText.append("h");
				break;
			case 0xa85:
				engText.append("a");
				break;
			case 0xa86:
				engText.append("aa");
				break;
			case 0xa87:
				engText.append("i");
				break;
			case 0xa88:
				engText.append("i");
				break;
			case 0xa89:
				engText.append("u");
				break;
			case 0xa8a:
				engText.append("u");
				break;
			case 0xa8b:
				engText.append("ri");
				break;
			case 0xa8c:
				engText.append("lu");
				break;
			case 0xa8d:
				engText.append("e");
				break;
			case 0xa8f:
				engText.append("e");
				break;
			case 0xa90:
				engText.append("ai");
				break;
			case 0xa91:
				engText.append("o");
				break;
			case 0xa93:
				engText.append("o");
				break;
			case 0xa94:
				engText.append("au");
				break;
			case 0xa95:
				engText.append("k");
				break;
			case 0xa96:
				engText.append("kh");
				break;
			case 0xa97:
				engText.append("g");
				break;
			case 0xa98:
				engText.append("gh");
				break;
			case 0xa99:
				engText.append("ng");
				break;
			case 0xa9a:
				engText.append("ch");
				break;
			case 0xa9b:
				engText.append("chh");
				break;
			case 0xa9c:
				engText.append("j");
				break;
			case 0xa9d:
				engText.append("z");
				break;
			case 0xa9e:
				// For 0xa9c, virama, 0xa9e the "j" already written is replaced by "gy"; elsewhere
				// 0xa9e is "ny".
				if ((prevUni==0xacd) && (prePrevUni==0xa9c))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("gy");
				}
				else						
					engText.append("ny");
				break;
			case 0xa9f:
				engText.append("t");
				break;
			case 0xaa0:
				engText.append("th");
				break;
			case 0xaa1:
				engText.append("d");
				break;
			case 0xaa2:
				engText.append("dh");
				break;
			case 0xaa3:
				engText.append("n");
				break;
			case 0xaa4:
				engText.append("t");
				break;
			case 0xaa5:
				engText.append("th");
				break;
			case 0xaa6:
				engText.append("d");
				break;
			case 0xaa7:
				engText.append("dh");
				break;
			case 0xaa8:
				engText.append("n");
				break;
			case 0xaaa:
				engText.append("p");
				break;
			case 0xaab:
				engText.append("ph");
				break;
			case 0xaac:
				engText.append("b");
				break;
			case 0xaad:
				engText.append("bh");
				break;
			case 0xaae:
				engText.append("m");
				break;
			case 0xaaf:
				engText.append("y");
				break;
			case 0xab0:
				engText.append("r");
				break;
			case 0xab2:
				engText.append("l");
				break;
			case 0xab3:
				engText.append("l");
				break;
			case 0xab5:
				engText.append("v");
				break;
			case 0xab6:
				engText.append("sh");
				break;
			case 0xab7:
				engText.append("sh");
				break;
			case 0xab8:
				engText.append("s");
				break;
			case 0xab9:
				engText.append("h");
				break;
			case 0xabc:
				engText.append("");
				break;
			case 0xabd:
				engText.append("");
				break;
			case 0xabe:
				engText.append("a");
				break;
			case 0xabf:
				engText.append("i");
				break;
			case 0xac0:
				engText.append("i");
				break;
			case 0xac1:
				engText.append("u");
				break;
			case 0xac2:
				engText.append("u");
				break;
			case 0xac3:
				engText.append("ru");
				break;
			case 0xac4:
				engText.append("ru");
				break;
			// After 0xa85 nothing is added; otherwise 0xac5 writes "e".
			case 0xac5:
				switch(prevUni)
				{
					case 0xa85:
						break;
					default:
						engText.append("e");
						break;
				}
				break;
			case 0xac7:
				engText.append("e");
				break;
			case 0xac8:
				engText.append("ai");
				break;
			case 0xac9:
				engText.append("o");
				break;
			case 0xacb:
				engText.append("o");
				break;
			case 0xacc:
				engText.append("au");
				break;
			case 0xacd:
				engText.append("");
				break;
			case 0xad0:
				engText.append("Aum");
				break;
			case 0xae0:
				engText.append("ri");
				break;
			case 0xae1:
				engText.append("lri");
				break;
			case 0xae2:
				engText.append("lri");
				break;
			case 0xae3:
				engText.append("lri");
				break;
			// Both dandas become "." and the ten digits after them map in order to ASCII "0" to
			// "9".
			case 0xae4:
			case 0xae5:
				engText.append(".");
				break;
			case 0xae6:
				engText.append("0");
				break;
			case 0xae7:
				engText.append("1");
				break;
			case 0xae8:
				engText.append("2");
				break;
			case 0xae9:
				engText.append("3");
				break;
			case 0xaea:
				engText.append("4");
				break;
			case 0xaeb:
				engText.append("5");
				break;
			case 0xaec:
				engText.append("6");
				break;
			case 0xaed:
				engText.append("7");
				break;
			case 0xaee:
				engText.append("8");
				break;
			case 0xaef:
				engText.append("9");
				break;
			case 0xaf0:
				engText.append("");
				break;
			case 0xaf1:
				engText.append("Rs.");
				break;
			default:
				engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangGujarati;
	}

	/**
	 * Same scheme as AddEngForHindi for the 0xA00 block, with 0xa3c as the nukta in the "a" rule.
	 * Here the independent vowel 0xa05 writes a capital "A", and 0xa70 writes "M" like 0xa02's
	 * "AM" without the "A".
	 */
	public void AddEngForPunjabi(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni)
	{
		int lenBefore=engText.length();
		if ((IsPunConsonant(prevUni) || (prevUni==0xa3c)) && (IsPunConsonant(curUni) || IsPunVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			// 0xa02 has no context rule in this method and always appends "AM".
			case 0xa02:
				engText.append("AM");
				break;
			case 0xa03:
				engText.append("H");
				break;
			case 0xa05:
				engText.append("A");
				break;
			case 0xa06:
				engText.append("AA");
				break;
			case 0xa07:
				engText.append("I");
				break;
			case 0xa08:
				engText.append("EE");
				break;
			case 0xa09:
				engText.append("U");
				break;
			case 0xa0a:
				engText.append("OO");
				break;
			case 0xa0f:
				engText.append("E");
				break;
			case 0xa10:
				engText.append("AI");
				break;
			case 0xa13:
				engText.append("O");
				break;
			case 0xa14:
				engText.append("AU");
				break;
			case 0xa15:
				engText.append("k");
				break;
			case 0xa16:
				engText.append("kh");
				break;
			case 0xa17:
				engText.append("g");
				break;
			case 0xa18:
				engText.append("gh");
				break;
			case 0xa19:
				engText.append("Ng");
				break;
			case 0xa1a:
				engText.append("ch");
				break;
			case 0xa1b:
				engText.append("chh");
				break;
			case 0xa1c:
				engText.append("j");
				break;
			case 0xa1d:
				engText.append("jh");
				break;
			case 0xa1e:
				engText.append("Nj");
				break;
			case 0xa1f:
				engText.append("T");
				break;
			case 0xa20:
				engText.append("Th");
				break;
			case 0xa21:
				engText.append("D");
				break;
			case 0xa22:
				engText.append("Dh");
				break;
			case 0xa23:
				engText.append("N");
				break;
			case 0xa24:
				engText.append("t");
				break;
			case 0xa25:
				engText.append("th");
				break;
			case 0xa26:
				engText.append("d");
				break;
			case 0xa27:
				engText.append("dh");
				break;
			case 0xa28:
				engText.append("n");
				break;
			case 0xa2a:
				engText.append("p");
				break;
			case 0xa2b:
				engText.append("ph");
				break;
			case 0xa2c:
				engText.append("b");
				break;
			case 0xa2d:
				engText.append("bh");
				break;
			case 0xa2e:
				engText.append("m");
				break;
			case 0xa2f:
				engText.append("y");
				break;
			case 0xa30:
				engText.append("r");
				break;
			case 0xa32:
				engText.append("l");
				break;
			case 0xa33:
				engText.append("L");
				break;
			case 0xa35:
				engText.append("v");
				break;
			case 0xa36:
				engText.append("sh");
				break;
			case 0xa38:
				engText.append("s");
				break;
			case 0xa39:
				engText.append("h");
				break;
			case 0xa3c:
				engText.append("~");
				break;
			case 0xa3e:
				engText.append("aa");
				break;
			case 0xa3f:
				engText.append("i");
				break;
			case 0xa40:
				engText.append("ee");
				break;
			case 0xa41:
				engText.append("u");
				break;
			case 0xa42:
				engText.append("oo");
				break;
			case 0xa47:
				engText.append("e");
				break;
			case 0xa48:
				engText.append("ai");
				break;
			case 0xa4b:
				engText.append("o");
				break;
			case 0xa4c:
				engText.append("au");
				break;
			case 0xa4d:
				engText.append("");
				break;
			case 0xa59:
				engText.append("Kh");
				break;
			case 0xa5a:
				engText.append("G");
				break;
			case 0xa5b:
				engText.append("J");
				break;
			case 0xa5c:
				engText.append("R");
				break;
			case 0xa5e:
				engText.append("f");
				break;
			case 0xa70:
				engText.append("M");
				break;
			case 0xa74:
				engText.append("AUM");
				break;
			default:
				engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangPunjabi;
	}

	/**
	 * Plain spelling for the 0xA00 block. It shares the nasal and conjunct rules of
	 * AddPlainEngForHindi and adds doubling for 0xa71, which needs lenBefore to point at this
	 * char's own first letter.
	 */
	public void AddPlainEngForPunjabi(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni,char prePrevUni,char nextUni,char nextNextUni)
	{
		int lenBefore=engText.length();
		// The leading "a" is tagged at once and lenBefore is moved past it, so lenBefore marks
		// where this char's own letters begin; the doubling step at the end relies on that.
		if ((IsPunConsonant(prevUni) || (prevUni==0xa3c)) && (IsPunConsonant(curUni) || IsPunVowel(curUni)))
		{
			engText.append("a");
			lenBefore++;
			langPerChar[engText.length()-1] = EIndiLangPunjabi;
		}
		switch(curUni)
		{
			// 0xa01 gives "n", or "on" replacing the "a" of a preceding 0xa3e, with "a" put in
			// front after a consonant.
			case 0xa01: {
				String c="n";
				switch(prevUni)
				{
					case 0xa3e:
						engText.setLength(engText.length()-1);
						lenBefore--;
						c="on";
						break;
					default:
						c="n";
						break;
				}
				if (IsPunConsonant(prevUni))
					c="a"+c;
				engText.append(c);
				break;
				}
			// 0xa02 and 0xa70 share one rule: "m" before 0xa2a to 0xa2e, "y" before 0xa2f, and "n"
			// before other chars of the block. Nothing is written when the next char lies outside
			// the block.
			case 0xa02:
			case 0xa70: {
				String c="";
				if (nextUni>>7==20)
				{
					switch(nextUni)
					{
						case 0xa15:
						case 0xa16:
						case 0xa17:
						case 0xa18:
						case 0xa19:
							c="n";
							break;
						case 0xa1a:
						case 0xa1b:
							c="n";
							break;
						case 0xa1c:
						case 0xa1d:
						case 0xa1e:
							c="n";
							break;
						case 0xa1f:
						case 0xa20:
						case 0xa21:
						case 0xa22:
						case 0xa23:
							c="n";
							break;
						case 0xa24:
						case 0xa25:
							c="n";
							break;
						case 0xa26:
						case 0xa27:
							c="n";
							break;
						case 0xa28:
						case 0xa29:
							c="n";
							break;
						case 0xa2a:
						case 0xa2b:
						case 0xa2c:
						case 0xa2d:
						case 0xa2e:
							c="m";
							break;
						case 0xa2f:
							c="y";
							break;
						default:
							c="n";
							break;
					}
					if (IsPunConsonant(prevUni))
						c="a"+c;
				}
				engText.append(c);
				break;
				}
			case 0xa03:
				if (IsPunConsonant(prevUni))
					engText.append("ah");
				else
					engText.append("h");
				break;
			case 0xa05:
				engText.append("a");
				break;
			case 0xa06:
				engText.append("aa");
				break;
			case 0xa07:
				engText.append("i");
				break;
			case 0xa08:
				engText.append("i");
				break;
			case 0xa09:
				engText.append("u");
				break;
			case 0xa0a:
				engText.append("u");
				break;
			case 0xa0f:
				engText.append("e");
				break;
			case 0xa10:
				engText.append("ai");
				break;
			case 0xa13:
				engText.append("o");
				break;
			case 0xa14:
				engText.append("au");
				break;
			case 0xa15:
				engText.append("k");
				break;
			case 0xa16:
				engText.append("kh");
				break;
			case 0xa17:
				engText.append("g");
				break;
			case 0xa18:
				engText.append("gh");
				break;
			case 0xa19:
				engText.append("ng");
				break;
			case 0xa1a:
			case 0xa1b:
				// For a doubled ch the "ch" already written is deleted and "cch" appended.
				// lenBefore drops by two so the new letters start at lenBefore and are all tagged.
				if ((prevUni==0xa4d) && ((prePrevUni==0xa1a) || (prePrevUni==0xa1b)))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.deleteCharAt(engText.length()-1);
					lenBefore-=2;
					engText.append("cch");
				}
				else						
					engText.append("ch");
				break;
			case 0xa1c:
				engText.append("j");
				break;
			case 0xa1d:
				engText.append("jh");
				break;
			case 0xa1e:
				// For 0xa1c, virama, 0xa1e the "j" is replaced by "gy"; lenBefore drops by one to
				// cover the replacement.
				if ((prevUni==0xa4d) && (prePrevUni==0xa1c))
				{
					engText.deleteCharAt(engText.length()-1);
					lenBefore--;
					engText.append("gy");
				}
				else						
					engText.append("ny");
				break;
			case 0xa1f:
				engText.append("t");
				break;
			case 0xa20:
				engText.append("th");
				break;
			case 0xa21:
				engText.append("d");
				break;
			case 0xa22:
				engText.append("dh");
				break;
			case 0xa23:
				engText.append("n");
				break;
			case 0xa24:
				engText.append("t");
				break;
			case 0xa25:
				engText.append("th");
				break;
			case 0xa26:
				engText.append("d");
				break;
			case 0xa27:
				engText.append("dh");
				break;
			case 0xa28:
				engText.append("n");
				break;
			case 0xa29:
				engText.append("n");
				break;
			case 0xa2a:
				engText.append("p");
				break;
			case 0xa2b:
				engText.append("ph");
				break;
			case 0xa2c:
				engText.append("b");
				break;
			case 0xa2d:
				engText.append("bh");
				break;
			case 0xa2e:
				engText.append("m");
				break;
			case 0xa2f:
				engText.append("y");
				break;
			case 0xa30:
				engText.append("r");
				break;
			case 0xa32:
				engText.append("l");
				break;
			case 0xa33:
				engText.append("l");
				break;
			case 0xa35:
				engText.append("v");
				break;
			case 0xa36:
				engText.append("sh");
				break;
			case 0xa38:
				engText.append("s");
				break;
			case 0xa39:
				engText.append("h");
				break;
			case 0xa3c:
				engText.append("");
				break;
			case 0xa3e:
				engText.append("a");
				break;
			case 0xa3f:
				engText.append("i");
				break;
			case 0xa40:
				engText.append("i");
				break;
			case 0xa41:
				engText.append("u");
				break;
			case 0xa42:
				engText.append("u");
				break;
			case 0xa47:
				engText.append("e");
				break;
			case 0xa48:
				engText.append("ai");
				break;
			case 0xa4b:
				engText.append("o");
				break;
			case 0xa4c:
				engText.append("au");
				break;
			case 0xa4d:
				engText.append("");
				break;
			case 0xa51:
				engText.append("");
				break;
			case 0xa59:
				engText.append("kh");
				break;
			case 0xa5a:
				engText.append("g");
				break;
			case 0xa5b:
				engText.append("j");
				break;
			case 0xa5c:
				engText.append("d");
				break;
			case 0xa5e:
				engText.append("f");
				break;
			case 0xa66:
				engText.append("0");
				break;
			case 0xa67:
				engText.append("1");
				break;
			case 0xa68:
				engText.append("2");
				break;
			case 0xa69:
				engText.append("3");
				break;
			case 0xa6a:
				engText.append("4");
				break;
			case 0xa6b:
				engText.append("5");
				break;
			case 0xa6c:
				engText.append("6");
				break;
			case 0xa6d:
				engText.append("7");
				break;
			case 0xa6e:
				engText.append("8");
				break;
			case 0xa6f:
				engText.append("9");
				break;
			case 0xa71:
			case 0xa72:
			case 0xa73:
			case 0xa75:
				engText.append("");
				break;
			// 0xa74 is written out as a whole word.
			case 0xa74:
				engText.append("ek-onkar");
				break;
			default:
				engText.append(curUni);
		}
		//addak doubles the following consonant
		if (IsPunConsonant(curUni) && (prevUni == 0xa71))
		{
			// After 0xa71, which writes nothing, the first letter of this consonant's output is
			// inserted once more at lenBefore: ਕ after it gives "kk", and a two-letter spelling
			// such as "kh" becomes "kkh".
			char consToBeRepeated=engText.charAt(lenBefore);
			engText.insert(lenBefore,consToBeRepeated);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangPunjabi;
	}

	/**
	 * Same scheme as AddEngForHindi for the 0x980 block. A preceding U+200D also triggers the "a"
	 * rule, so a consonant after the joiner sequence that ReverseTrans turns into '_' still gets
	 * its "a".
	 */
	public void AddEngForBengali(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni)
	{
		int lenBefore=engText.length();
		if ((IsBenConsonant(prevUni) || (prevUni==0x9bc) || (prevUni==0x200d)) && (IsBenConsonant(curUni) || IsBenVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			// After 0x986 its "AA" is replaced by "aOM", and after 0x9be its "aa" by "OM"; in both
			// cases lenBefore drops by two so the replacement is tagged.
			case 0x981:
				switch(prevUni)
				{
					case 0x986:
						engText.setLength(engText.length()-2);
						lenBefore-=2;
						engText.append("aOM");
						break;
					case 0x9be:
						engText.setLength(engText.length()-2);
						lenBefore-=2;
						engText.append("OM");
						break;
					default:
						engText.append("AM");
						break;
				}
				break;
			case 0x982:
				engText.append("M");
				break;
			case 0x983:
				engText.append("H");
				break;
			case 0x985:
				engText.append("A");
				break;
			case 0x986:
				engText.append("AA");
				break;
			case 0x987:
				engText.append("I");
				break;
			case 0x988:
				engText.append("EE");
				break;
			case 0x989:
				engText.append("U");
				break;
			case 0x98a:
				engText.append("OO");
				break;
			case 0x98b:
				engText.append("R");
				break;
			case 0x98c:
				engText.append("lr");
				break;
			case 0x98f:
				engText.append("E");
				break;
			case 0x990:
				engText.append("AI");
				break;
			case 0x993:
				engText.append("O");
				break;
			case 0x994:
				engText.append("AU");
				break;
			case 0x995:
				engText.append("k");
				break;
			case 0x996:
				engText.append("kh");
				break;
			case 0x997:
				engText.append("g");
				break;
			case 0x998:
				engText.append("gh");
				break;
			case 0x999:
				engText.append("Ng");
				break;
			case 0x99a:
				engText.append("ch");
				break;
			case 0x99b:
				engText.append("chh");
				break;
			case 0x99c:
				engText.append("j");
				break;
			case 0x99d:
				engText.append("jh");
				break;
			case 0x99e:
				engText.append("Nj");
				break;
			case 0x99f:
				engText.append("T");
				break;
			case 0x9a0:
				engText.append("Th");
				break;
			case 0x9a1:
				engText.append("D");
				break;
			case 0x9a2:
				engText.append("Dh");
				break;
			case 0x9a3:
				engText.append("N");
				break;
			case 0x9a4:
				engText.append("t");
				break;
			case 0x9a5:
				engText.append("th");
				break;
			case 0x9a6:
				engText.append("d");
				break;
			case 0x9a7:
				engText.append("dh");
				break;
			case 0x9a8:
				engText.append("n");
				break;
			case 0x9aa:
				engText.append("p");
				break;
			case 0x9ab:
				engText.append("ph");
				break;
			case 0x9ac:
				engText.append("b");
				break;
			case 0x9ad:
				engText.append("bh");
				break;
			case 0x9ae:
				engText.append("m");
				break;
			case 0x9af:
				engText.append("y");
				break;
			case 0x9b0:
				engText.append("r");
				break;
			case 0x9b2:
				engText.append("l");
				break;
			case 0x9b6:
				engText.append("sh");
				break;
			case 0x9b7:
				engText.append("Sh");
				break;
			case 0x9b8:
				engText.append("s");
				break;
			case 0x9b9:
				engText.append("h");
				break;
			case 0x9bc:
				engText.append("~");
				break;
			case 0x9be:
				engText.append("aa");
				break;
			case 0x9bf:
				engText.append("i");
				break;
			case 0x9c0:
				engText.append("ee");
				break;
			case 0x9c1:
				engText.append("u");
				break;
			case 0x9c2:
				engText.append("oo");
				break;
			case 0x9c3:
				engText.append("Ru");
				break;
			case 0x9c7:
				engText.append("e");
				break;
			case 0x9c8:
				engText.append("ai");
				break;
			case 0x9cb:
				engText.append("o");
				break;
			case 0x9cc:
				engText.append("au");
				break;
			case 0x9cd:
				engText.append("");
				break;
			case 0x9df:
				engText.append("Y");
				break;
			case 0x9e0:
				engText.append("RU");
				break;
			case 0x9e1:
				engText.append("L");
				break;
			default:
				engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangBengali;
	}

	/**
	 * Plain spelling for the 0x980 block. Instead of "a" it inserts the joiner from
	 * getBenConConJoiner, and the anusvara 0x982 also triggers it. Several cases look back two
	 * chars to respell a conjunct whose first part is already written.
	 */
	public void AddPlainEngForBengali(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni,char prePrevUni,char nextUni,char nextNextUni)
	{
		int lenBefore=engText.length();
		if ((IsBenConsonant(prevUni) || (prevUni==0x9bc) || (prevUni==0x200d)) && (IsBenConsonant(curUni) || (curUni==0x982) || IsBenVowel(curUni)))
			engText.append(getBenConConJoiner(prevUni,curUni));

		switch(curUni)
		{
			// 0x981 gives "n", or "on" replacing the "a" of a preceding 0x9be, with "a" put in
			// front after a consonant.
			case 0x981: {
				String c="n";
				switch(prevUni)
				{
					case 0x9be:
						engText.setLength(engText.length()-1);
						lenBefore--;
						c="on";
						break;
					default:
						c="n";
						break;
				}
				if (IsBenConsonant(prevUni))
					c="a"+c;
				engText.append(c);
				break;
				}
			// 0x982 gives "ng" when the next char lies outside the 0x980 block, including at the
			// end of text. Within the block it gives "m" before 0x9aa to 0x9ae, "y" before 0x9af
			// and "ng" otherwise, with "a" put in front after a consonant.
			case 0x982: {
				String c="";
				if (nextUni>>7!=19)
				{
					c="ng";
				}
				else
				{
					switch(nextUni)
					{
						case 0x9aa:
						case 0x9ab:
						case 0x9ac:
						case 0x9ad:
						case 0x9ae:
							c="m";
							break;
						case 0x9af:
							c="y";
							break;
						default:
							c="ng";
							break;
					}
					if (IsBenConsonant(prevUni))
						c="a"+c;
				}
				engText.append(c);
				break;
				}
			// After a consonant the visarga writes "ah"; otherwise it writes "h".
			case 0x983:
				if (IsBenConsonant(prevUni))
					engText.append("ah");
				else
					engText.append("h");
				break;
			case 0x985:
				engText.append("a");
				break;
			case 0x986:
				engText.append("aa");
				break;
			case 0x987:
				engText.append("i");
				break;
			case 0x988:
				engText.append("i");
				break;
			case 0x989:
				engText.append("u");
				break;
			case 0x98a:
				engText.append("u");
				break;
			case 0x98b:
				engText.append("ri");
				break;
			case 0x98c:
				engText.append("lu");
				break;
			case 0x98f:
				engText.append("e");
				break;
			case 0x990:
				engText.append("ai");
				break;
			case 0x991:
				engText.append("o");
				break;
			case 0x992:
				engText.append("o");
				break;
			case 0x993:
				engText.append("o");
				break;
			case 0x994:
				engText.append("au");
				break;
			case 0x995:
				engText.append("k");
				break;
			case 0x996:
				engText.append("kh");
				break;
			case 0x997:
				engText.append("g");
				break;
			case 0x998:
				engText.append("gh");
				break;
			case 0x999:
				engText.append("ng");
				break;
			case 0x99a:
			case 0x99b:
				// For a doubled ch the two letters "ch" already written are deleted and "cch"
				// appended; the deleted positions were tagged Bengali earlier, so the tags stay
				// consistent.
				if ((prevUni==0x9cd) && ((prePrevUni==0x99a) || (prePrevUni==0x99b)))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.deleteCharAt(engText.length()-1);
					engText.append("cch");
				}
				else						
					engText.append("ch");
				break;
			case 0x99c:
				engText.append("j");
				break;
			case 0x99d:
				engText.append("jh");
				break;
			case 0x99e:
				// For 0x99c, virama, 0x99e the "j" is replaced by "gy"; elsewhere 0x99e is "ny".
				if ((prevUni==0x9cd) && (prePrevUni==0x99c))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("gy");
				}
				else						
					engText.append("ny");
				break;
			case 0x99f:
				engText.append("t");
				break;
			case 0x9a0:
				engText.append("th");
				break;
			case 0x9a1:
				engText.append("d");
				break;
			case 0x9a2:
				engText.append("dh");
				break;
			case 0x9a3:
				engText.append("n");
				break;
			case 0x9a4:
				engText.append("t");
				break;
			case 0x9a5:
				engText.append("th");
				break;
			case 0x9a6:
				engText.append("d");
				break;
			case 0x9a7:
				engText.append("dh");
				break;
			case 0x9a8:
				engText.append("n");
				break;
			case 0x9aa:
				engText.append("p");
				break;
			case 0x9ab:
				engText.append("ph");
				break;
			case 0x9ac:
				//no "b" for a conjunct following d or dh
				if ((prevUni==0x9cd) && ((prePrevUni==0x9a6) || (prePrevUni==0x9a7)))
				{
				}
				else						
					engText.append("b");
				break;
			case 0x9ad:
				engText.append("bh");
				break;
			case 0x9ae:
				engText.append("m");
				break;
			case 0x9af:
				// 0x9af is written "j" here; the 0x9bc case below turns that "j" into "y" when the
				// nukta follows.
				engText.append("j");
				break;
			case 0x9b0:
				engText.append("r");
				break;
			case 0x9b2:
				engText.append("l");
				break;
			case 0x9b6:
				engText.append("sh");
				break;
			case 0x9b7:
				// After 0x995 and a virama, 0x9b7 writes "kh", so the sequence reads "k" then
				// "kh", giving "kkh"; elsewhere it writes "sh".
				if ((prevUni==0x9cd) && ((prePrevUni==0x995)))
					engText.append("kh");
				else						
					engText.append("sh");
				break;
			case 0x9b8:
				engText.append("sh");
				break;
			case 0x9b9:
				engText.append("h");
				break;
			case 0x9bd:
				engText.append("");
				break;
			case 0x9bc:
				// Only after 0x9af does the nukta change anything: the "j" written for it is
				// replaced by "y". After any other char the nukta writes nothing.
				if (prevUni==0x9af)
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("y");
				}
				break;
			case 0x9be:
				// After the sign 0x9c7, whose "e" is the last letter, 0x9be replaces that "e" with
				// "o"; otherwise it writes "a".
				if (prevUni==0x9c7)
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("o");
				}
				else
					engText.append("a");
				break;
			case 0x9bf:
				engText.append("i");
				break;
			case 0x9c0:
				engText.append("i");
				break;
			case 0x9c1:
				engText.append("u");
				break;
			case 0x9c2:
				engText.append("u");
				break;
			case 0x9c3:
				engText.append("ri");
				break;
			case 0x9c7:
				engText.append("e");
				break;
			case 0x9c8:
				engText.append("ai");
				break;
			case 0x9cb:
				engText.append("o");
				break;
			case 0x9cc:
				engText.append("au");
				break;
			case 0x9cd:
				engText.append("");
				break;
			case 0x9ce:
				engText.append("t");
				break;
			case 0x9d7:
				// After 0x9c7 the "e" is removed before "au" is written, so the two signs together
				// read "au".
				if (prevUni==0x9c7)
				{
					engText.deleteCharAt(engText.length()-1);
				}
				engText.append("au");
				break;
			case 0x9dc:
				engText.append("d");
				break;
			case 0x9dd:
				engText.append("dh");
				break;
			case 0x9df:
				// When 0x9df follows a virama after 0x993, the last letter written is replaced by
				// "w"; otherwise 0x9df is "y".
				if ((prevUni==0x9cd) && (prePrevUni==0x993))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("w");
				}
				else						
					engText.append("y");
				break;
			case 0x9e0:
				engText.append("ri");
				break;
			case 0x9e1:
				engText.append("lri");
				break;
			case 0x9e2:
				engText.append("l");
				break;
			case 0x9e3:
				engText.append("l");
				break;
			case 0x9e6:
				engText.append("0");
				break;
			case 0x9e7:
				engText.append("1");
				break;
			case 0x9e8:
				engText.append("2");
				break;
			case 0x9e9:
				engText.append("3");
				break;
			case 0x9ea:
				engText.append("4");
				break;
			case 0x9eb:
				engText.append("5");
				break;
			case 0x9ec:
				engText.append("6");
				break;
			case 0x9ed:
				engText.append("7");
				break;
			case 0x9ee:
				engText.append("8");
				break;
			case 0x9ef:
				engText.append("9");
				break;
			case 0x9f0:
				engText.append("v");
				break;
			case 0x9f1:
				engText.append("v");
				break;
			// Both currency signs become "Rs.", and the marks after them write nothing.
			case 0x9f2:
				engText.append("Rs.");
				break;
			case 0x9f3:
				engText.append("Rs.");
				break;
			case 0x9f4:
			case 0x9f5:
			case 0x9f6:
			case 0x9f7:
			case 0x9f8:
			case 0x9f9:
			case 0x9fa:
			case 0x9fb:
				engText.append("");
				break;
			default:
				engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangBengali;
	}
	
	/**
	 * Same scheme as AddEngForHindi for the 0xC80 block, except that only a previous consonant
	 * triggers the "a". A space counts as a vowel and is never appended, which is how the closing
	 * call from ReverseTrans adds the "a" after a trailing consonant.
	 */
	public void AddEngForKannada(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni)
	{
		int lenBefore=engText.length();
		if (IsKanConsonant(prevUni) && (IsKanConsonant(curUni) || IsKanVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			case 0xc82:
				engText.append("M");
				break;
			case 0xc83:
				engText.append("H");
				break;
			case 0xc85:
				engText.append("a");
				break;
			case 0xc86:
				engText.append("AA");
				break;
			case 0xc87:
				engText.append("I");
				break;
			case 0xc88:
				engText.append("EE");
				break;
			case 0xc89:
				engText.append("U");
				break;
			case 0xc8a:
				engText.append("OO");
				break;
			case 0xc8b:
				engText.append("R");
				break;
			case 0xc8e:
				engText.append("e");
				break;
			case 0xc8f:
				engText.append("E");
				break;
			case 0xc90:
				engText.append("AI");
				break;
			case 0xc92:
				engText.append("o");
				break;
			case 0xc93:
				engText.append("O");
				break;
			case 0xc94:
				engText.append("AU");
				break;
			case 0xc95:
				engText.append("k");
				break;
			case 0xc96:
				engText.append("kh");
				break;
			case 0xc97:
				engText.append("g");
				break;
			case 0xc98:
				engText.append("gh");
				break;
			case 0xc99:
				engText.append("Ng");
				break;
			case 0xc9a:
				engText.append("ch");
				break;
			case 0xc9b:
				engText.append("chh");
				break;
			case 0xc9c:
				engText.append("j");
				break;
			case 0xc9d:
				engText.append("jh");
				break;
			case 0xc9e:
				engText.append("Nj");
				break;
			case 0xc9f:
				engText.append("T");
				break;
			case 0xca0:
				engText.append("Th");
				break;
			case 0xca1:
				engText.append("D");
				break;
			case 0xca2:
				engText.append("Dh");
				break;
			case 0xca3:
				engText.append("N");
				break;
			case 0xca4:
				engText.append("t");
				break;
			case 0xca5:
				engText.append("th");
				break;
			case 0xca6:
				engText.append("d");
				break;
			case 0xca7:
				engText.append("dh");
				break;
			case 0xca8:
				engText.append("n");
				break;
			case 0xcaa:
				engText.append("p");
				break;
			case 0xcab:
				engText.append("ph");
				break;
			case 0xcac:
				engText.append("b");
				break;
			case 0xcad:
				engText.append("bh");
				break;
			case 0xcae:
				engText.append("m");
				break;
			case 0xcaf:
				engText.append("y");
				break;
			case 0xcb0:
				engText.append("r");
				break;
			case 0xcb1:
				// 0xcb1 is marked with a trailing '_' to keep it apart from 0xcb0's "r".
				engText.append("r_");
				break;
			case 0xcb2:
				engText.append("l");
				break;
			case 0xcb3:
				engText.append("L");
				break;
			case 0xcb5:
				engText.append("v");
				break;
			case 0xcb6:
				engText.append("sh");
				break;
			case 0xcb7:
				engText.append("Sh");
				break;
			case 0xcb8:
				engText.append("s");
				break;
			case 0xcb9:
				engText.append("h");
				break;
			case 0xcbe:
				engText.append("aa");
				break;
			case 0xcbf:
				engText.append("i");
				break;
			case 0xcc0:
				engText.append("ee");
				break;
			case 0xcc1:
				engText.append("u");
				break;
			case 0xcc2:
				engText.append("oo");
				break;
			case 0xcc3:
				engText.append("Ru");
				break;
			case 0xcc6:
				engText.append("e");
				break;
			case 0xcc7:
				engText.append("e");
				break;
			case 0xcc8:
				engText.append("ai");
				break;
			case 0xcca:
				engText.append("o");
				break;
			case 0xccb:
				engText.append("o");
				break;
			case 0xccc:
				engText.append("au");
				break;
			case 0xccd:
				engText.append("");
				break;
			case 0xce0:
				engText.append("RU");
				break;
			default:
				if (curUni!=' ')
					engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangKannada;
	}

	/**
	 * Plain spelling for the 0xC80 block. Some letters depend on the next char rather than the
	 * previous one, and a few rules look at what has already been written instead of at code
	 * points.
	 */
	public void AddPlainEngForKannada(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni,char prePrevUni,char nextUni,char nextNextUni)
	{
		int lenBefore=engText.length();
		if (IsKanConsonant(prevUni) && (IsKanConsonant(curUni) || IsKanVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			// The anusvara becomes "m" before 0xca8, 0xcaa to 0xcaf and 0xcb5 to 0xcb8, at the end
			// of text where next is 0, and before a space. Before 0xca4 it is "m" only when 0xca1
			// precedes it; otherwise it is "n". After a consonant it gets an "a" in front.
			case 0xc82: {
				String c="n";
				switch(nextUni)
				{
					case 0xca4:
						if ((prevUni==0xca1))
						{
							c="m";
						}
						else
						{
							c="n";
						}
						break;
					case 0xca6:
						c="n";
						break;
					case 0xca8:
					case 0xcaa:
					case 0xcab:
					case 0xcac:
					case 0xcad:
					case 0xcae:
					case 0xcaf:
					case 0xcb5:
					case 0xcb6:
					case 0xcb7:
					case 0xcb8:
						c="m";
						break;
					case 0xcb9:
						c="n";
						break;
					case 0:
					case ' ':
						c="m";
						break;
					default:
						c="n";
						break;
				}
				if (IsKanConsonant(prevUni))
					c="a"+c;
				engText.append(c);
				break;
				}
			case 0xc83:
				engText.append("h");
				break;
			case 0xc85:
				engText.append("a");
				break;
			case 0xc86:
				engText.append("aa");
				break;
			case 0xc87:
				engText.append("i");
				break;
			case 0xc88:
				engText.append("ee");
				break;
			case 0xc89:
				engText.append("u");
				break;
			case 0xc8a:
				engText.append("u");
				break;
			case 0xc8b:
				engText.append("ru");
				break;
			case 0xc8c:
				engText.append("lu");
				break;
			case 0xc8e:
				engText.append("e");
				break;
			case 0xc8f:
				engText.append("e");
				break;
			case 0xc90:
				engText.append("ai");
				break;
			case 0xc92:
				engText.append("o");
				break;
			case 0xc93:
				engText.append("o");
				break;
			case 0xc94:
				engText.append("ou");
				break;
			case 0xc95:
				engText.append("k");
				break;
			case 0xc96:
				engText.append("kh");
				break;
			case 0xc97:
				engText.append("g");
				break;
			case 0xc98:
				engText.append("gh");
				break;
			case 0xc99:
				engText.append("gn");
				break;
			case 0xc9a:
			case 0xc9b:
                // The test is on the text already written, not on code points: after a preceding
                // ch spelling, such as ಚ ್ ಚ, only "h" is added, so the pair reads "chh".
                if (engText.toString().endsWith("ch")) engText.append("h");
				else						
					engText.append("ch");
				break;
			case 0xc9c:
				engText.append("j");
				break;
			case 0xc9d:
				engText.append("jh");
				break;
			case 0xc9e:
                // When the text already ends in "j", as after ಜ and a virama, that "j" is replaced
                // by "gn"; otherwise 0xc9e is "ny".
                if (engText.toString().endsWith("j")) {
					engText.deleteCharAt(engText.length()-1);
					engText.append("gn");
				}
				else
					engText.append("ny");
				break;
			case 0xc9f:
				engText.append("t");
				break;
			case 0xca0:
				engText.append("th");
				break;
			case 0xca1:
				engText.append("d");
				break;
			case 0xca2:
				engText.append("dh");
				break;
			case 0xca3:
				engText.append("n");
				break;
			case 0xca4:
				engText.append("t");
				break;
			case 0xca5:
				engText.append("th");
				break;
			case 0xca6:
				// 0xca6 is "d" when the next char is in the block and is not a virama, or when it
				// is a virama followed by another char of the block; otherwise it is "dh". So ದ
				// then ು gives "d", while ದ ending the text gives "dh".
				if ((nextUni>>7==25) && ((nextUni!=0xccd) || (nextNextUni>>7==25)))
					engText.append("d");
				else						
					engText.append("dh");
				break;
			case 0xca7:
				engText.append("dh");
				break;
			case 0xca8:
				engText.append("n");
				break;
			case 0xcaa:
				engText.append("p");
				break;
			case 0xcab:
				engText.append("f");
				break;
			case 0xcac:
				engText.append("b");
				break;
			case 0xcad:
				engText.append("bh");
				break;
			case 0xcae:
				engText.append("m");
				break;
			case 0xcaf:
				engText.append("y");
				break;
			case 0xcb0:
				engText.append("r");
				break;
			case 0xcb1:
				engText.append("r");
				break;
			case 0xcb2:
				engText.append("l");
				break;
			case 0xcb3:
				engText.append("l");
				break;
			case 0xcb5:
				engText.append("v");
				break;
			case 0xcb6:
				engText.append("sh");
				break;
			case 0xcb7:
				engText.append("sh");
				break;
			case 0xcb8:
				engText.append("s");
				break;
			case 0xcb9:
				engText.append("h");
				break;
			case 0xcbe:
				// 0xcbe is written "a" before a char outside the block, such as a space or the end
				// of text, and "aa" inside a word.
				if ((25 != nextUni>>7))
					engText.append("a");
				else
					engText.append("aa");
				break;
			case 0xcbf:
				engText.append("i");
				break;
			case 0xcc0:
				engText.append("i");
				break;
			case 0xcc1:
				engText.append("u");
				break;
			case 0xcc2:
				engText.append("u");
				break;
			case 0xcc3:
				engText.append("ru");
				break;
			case 0xcc4:
				engText.append("ru");
				break;
			case 0xcc6:
				// When 0xcc6 is followed by 0xcd6 the pair reads "ai", and 0xcd6 itself writes
				// nothing.
				if (nextUni==0xcd6)
					engText.append("ai");
				else
					engText.append("e");
				break;
			case 0xcc7:
				engText.append("e");
				break;
			case 0xcc8:
				engText.append("ai");
				break;
			case 0xcca:
				engText.append("o");
				break;
			case 0xccb:
				engText.append("o");
				break;
			case 0xccc:
				engText.append("ou");
				break;
			case 0xccd:
			case 0xcd5:
			case 0xcd6:
				engText.append("");
				break;
			case 0xcd8:
				engText.append("ts");
				break;
			case 0xcd9:
				engText.append("dz");
				break;
			case 0xce0:
				engText.append("ru");
				break;
			case 0xce6:
				engText.append("0");
				break;
			case 0xce7:
				engText.append("1");
				break;
			case 0xce8:
				engText.append("2");
				break;
			case 0xce9:
				engText.append("3");
				break;
			case 0xcea:
				engText.append("4");
				break;
			case 0xceb:
				engText.append("5");
				break;
			case 0xcec:
				engText.append("6");
				break;
			case 0xced:
				engText.append("7");
				break;
			case 0xcee:
				engText.append("8");
				break;
			case 0xcef:
				engText.append("9");
				break;
			// A space is dropped rather than copied, which keeps the closing call with ' ' from
			// adding a blank.
			default:
				if (curUni!=' ')
					engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangKannada;
	}

	/**
	 * Same scheme as AddEngForKannada for the 0xB80 block, with the space-as-vowel rule that lets
	 * the closing call add a trailing "a". Here 0xbb1 writes "R", and 0xba9 and 0xbb4 take a
	 * trailing '_'.
	 */
	public void AddEngForTamil(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni)
	{
		int lenBefore=engText.length();
		if (IsTamConsonant(prevUni) && (IsTamConsonant(curUni) || IsTamVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			case 0xb82:
				engText.append("M");
				break;
			case 0xb83:
				engText.append("H");
				break;
			case 0xb85:
				engText.append("A");
				break;
			case 0xb86:
				engText.append("AA");
				break;
			case 0xb87:
				engText.append("I");
				break;
			case 0xb88:
				engText.append("EE");
				break;
			case 0xb89:
				engText.append("U");
				break;
			case 0xb8a:
				engText.append("OO");
				break;
			case 0xb8b:
				engText.append("RU");
				break;
			case 0xb8e:
				engText.append("e");
				break;
			case 0xb8f:
				engText.append("E");
				break;
			case 0xb90:
				engText.append("AI");
				break;
			case 0xb92:
				engText.append("o");
				break;
			case 0xb93:
				engText.append("O");
				break;
			case 0xb94:
				engText.append("AU");
				break;
			case 0xb95:
				engText.append("k");
				break;
			case 0xb99:
				engText.append("Ng");
				break;
			case 0xb9a:
				engText.append("ch");
				break;
			case 0xb9c:
				engText.append("j");
				break;
			case 0xb9e:
				engText.append("Nj");
				break;
			case 0xb9f:
				engText.append("T");
				break;
			case 0xba3:
				engText.append("N");
				break;
			case 0xba4:
				engText.append("t");
				break;
			case 0xba8:
				engText.append("n");
				break;
			case 0xba9:
				engText.append("n_");
				break;
			case 0xbaa:
				engText.append("p");
				break;
			case 0xbae:
				engText.append("m");
				break;
			case 0xbaf:
				engText.append("y");
				break;
			case 0xbb0:
				engText.append("r");
				break;
			case 0xbb1:
				engText.append("R");
				break;
			case 0xbb2:
				engText.append("l");
				break;
			case 0xbb3:
				engText.append("L");
				break;
			case 0xbb4:
				engText.append("l_");
				break;
			case 0xbb5:
				engText.append("v");
				break;
			case 0xbb7:
				engText.append("sh");
				break;
			case 0xbb8:
				engText.append("s");
				break;
			case 0xbb9:
				engText.append("h");
				break;
			case 0xbbe:
				engText.append("aa");
				break;
			case 0xbbf:
				engText.append("i");
				break;
			case 0xbc0:
				engText.append("ee");
				break;
			case 0xbc1:
				engText.append("u");
				break;
			case 0xbc2:
				engText.append("oo");
				break;
			case 0xbc3:
				engText.append("Ru");
				break;
			case 0xbc6:
				engText.append("e");
				break;
			case 0xbc7:
				engText.append("E");
				break;
			case 0xbc8:
				engText.append("ai");
				break;
			case 0xbca:
				engText.append("o");
				break;
			case 0xbcb:
				engText.append("O");
				break;
			case 0xbcc:
				engText.append("au");
				break;
			case 0xbcd:
				engText.append("");
				break;
			default:
				if (curUni!=' ')
					engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangTamil;
	}

	/**
	 * Plain spelling for the 0xB80 block. Several stops are voiced or unvoiced by position, and
	 * doubled consonants are respelled by rewriting the last letter already written.
	 */
	public void AddPlainEngForTamil(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni,char prePrevUni,char nextUni,char nextNextUni)
	{
		int lenBefore=engText.length();
		if (IsTamConsonant(prevUni) && (IsTamConsonant(curUni) || IsTamVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			// The anusvara becomes "m" before 0xba8, 0xbaa to 0xbaf, a space or the end of text,
			// and "n" otherwise; before 0xba4 it is "m" only after 0xba1. After a consonant it
			// gets an "a" in front.
			case 0xb82:
                String c="n";
				switch(nextUni)
				{
					case 0xba4:
						if ((prevUni==0xba1))
						{
							c="m";
						}
						else
						{
							c="n";
						}
						break;
					case 0xba8:
						c="m";
						break;
					case 0xbaa:
					case 0xbab:
					case 0xbac:
					case 0xbad:
					case 0xbae:
					case 0xbaf:
						c="m";
						break;
					case 0:
					case ' ':
						c="m";
						break;
					default:
						c="n";
						break;
				}
				if (IsTamConsonant(prevUni))
					c="a"+c;
				engText.append(c);
				break;
			case 0xb83:
				// 0xb83 is written as "kg".
				engText.append("kg");
				break;
			case 0xb85:
				engText.append("a");
				break;
			case 0xb86:
				engText.append("aa");
				break;
			case 0xb87:
				engText.append("i");
				break;
			case 0xb88:
				engText.append("ee");
				break;
			case 0xb89:
				engText.append("u");
				break;
			case 0xb8a:
				engText.append("oo");
				break;
			case 0xb8e:
				engText.append("e");
				break;
			case 0xb8f:
				engText.append("ae");
				break;
			case 0xb90:
				engText.append("ai");
				break;
			case 0xb92:
				engText.append("o");
				break;
			case 0xb93:
				engText.append("o");
				break;
			case 0xb94:
				engText.append("ou");
				break;
			case 0xb95:
				// After ங and a virama, க writes nothing, so ங்க reads "ng". Otherwise it is "k"
				// after a virama or when the next char is in the block, and "g" when neither
				// holds. So க after a virama reads "k", and க ending a word reads "g".
				if ((prePrevUni==0xb99) && (prevUni==0xbcd))
					engText.append("");
				else						
				{
					if((prevUni!=0xbcd && nextUni>>7!=23))
						engText.append("g");
					else
						engText.append("k");
				}
				break;
			case 0xb99:
				engText.append("ng");
				break;
			case 0xb9a:
				// After ச and a virama, the last letter written is removed and "ch" is appended.
				// Otherwise ச is "ch" after a virama and "s" elsewhere, so a word-initial ச reads
				// "s".
				if ((prePrevUni==0xb9a) && (prevUni==0xbcd))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("ch");
				}
				else
				{
					if (prevUni==0xbcd)
					       engText.append("ch");
					else
					       engText.append("s");
				}
				break;
			case 0xb9c:
				engText.append("j");
				break;
			case 0xb9e:
				// After ஜ and a virama, the "j" is replaced by "gn"; otherwise 0xb9e is "nj".
				if ((prePrevUni==0xb9c) && (prevUni==0xbcd))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("gn");
				}
				else						
					engText.append("nj");
				break;
			case 0xb9f:
				// For ட, virama, ட the "d" already written is replaced by "tt"; a single ட is "d".
				if ((prevUni==0xbcd) && (prePrevUni==0xb9f))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("tt");
				}
				else						
					engText.append("d");
				break;
			case 0xba3:
				engText.append("n");
				break;
			case 0xba4:
				// If the text already ends in "th", as after த and a virama, nothing is added, so
				// த்த reads "th". Otherwise த is "th" after any char of the block and "t" after
				// anything else, including the start of text.
				if ((engText.toString().endsWith("th")));
				else
                  if (prevUni>>7==23) engText.append("th");
				else						
					engText.append("t");
				break;
			case 0xba8:
				engText.append("n");
				break;
			case 0xba9:
				engText.append("n");
				break;
			case 0xbaa:
				// For ப, virama, ப the "b" already written is replaced by "pp"; a single ப is "b".
				if ((prevUni==0xbcd) && (prePrevUni==0xbaa))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("pp");
				}
				else
					engText.append("b");
				break;
			case 0xbae:
				engText.append("m");
				break;
			case 0xbaf:
				engText.append("y");
				break;
			case 0xbb0:
				engText.append("r");
				break;
			case 0xbb1:
				engText.append("r");
				break;
			case 0xbb2:
				engText.append("l");
				break;
			case 0xbb3:
				engText.append("l");
				break;
			case 0xbb4:
				engText.append("zh");
				break;
			case 0xbb5:
				engText.append("v");
				break;
			case 0xbb7:
				engText.append("sh");
				break;
			case 0xbb6:
				engText.append("sh");
				break;
			case 0xbb8:
				engText.append("s");
				break;
			case 0xbb9:
				engText.append("h");
				break;
			case 0xbbe:
				// After 0xbc6 or 0xbc7, whose "e" is the last letter, 0xbbe turns it into "o";
				// otherwise it writes "a".
				if ((prevUni==0xbc6) || (prevUni==0xbc7))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("o");
				}
				else
					engText.append("a");
				break;
			case 0xbbf:
				engText.append("i");
				break;
			case 0xbc0:
				engText.append("ee");
				break;
			case 0xbc1:
				engText.append("u");
				break;
			case 0xbc2:
				engText.append("oo");
				break;
			case 0xbc3:
				engText.append("u");
				break;
			case 0xbc6:
				engText.append("e");
				break;
			case 0xbc7:
				engText.append("e");
				break;
			case 0xbc8:
				engText.append("ai");
				break;
			case 0xbca:
				engText.append("o");
				break;
			case 0xbcb:
				engText.append("o");
				break;
			case 0xbcc:
				engText.append("au");
				break;
			case 0xbcd:
				engText.append("");
				break;
			case 0xbd0:
				engText.append("Om");
				break;
			case 0xbd7:
				// 0xbd7 does something only after 0xbc6 or 0xb92: the last letter is replaced by
				// "au". After any other char it writes nothing.
				if ((prevUni==0xbc6) || (prevUni==0xb92))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("au");
				}
				break;
			case 0xbe7:
				engText.append("1");
				break;
			case 0xbe8:
				engText.append("2");
				break;
			case 0xbe9:
				engText.append("3");
				break;
			case 0xbea:
				engText.append("4");
				break;
			case 0xbeb:
				engText.append("5");
				break;
			case 0xbec:
				engText.append("6");
				break;
			case 0xbed:
				engText.append("7");
				break;
			case 0xbee:
				engText.append("8");
				break;
			case 0xbef:
				engText.append("9");
				break;
			// These three signs are written as the numbers 10, 100 and 1000.
			case 0xbf0:
				engText.append("10");
				break;
			case 0xbf1:
				engText.append("100");
				break;
			case 0xbf2:
				engText.append("1000");
				break;
			case 0xbf9:
				engText.append("Rs.");
				break;
			default:
				if (curUni!=' ')
					engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangTamil;
	}
	
	/**
	 * Same scheme as AddEngForKannada for the 0xC00 block: a previous consonant triggers the "a",
	 * and a space counts as a vowel but is never written. 0xc01 writes "AM" and 0xc31 takes a
	 * trailing '_'.
	 */
	public void AddEngForTelugu(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni)
	{
		int lenBefore=engText.length();
		if (IsTelConsonant(prevUni) && (IsTelConsonant(curUni) || IsTelVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			case 0xc01:
				engText.append("AM");
				break;
			case 0xc02:
				engText.append("M");
				break;
			case 0xc03:
				engText.append("H");
				break;
			case 0xc05:
				engText.append("a");
				break;
			case 0xc06:
				engText.append("AA");
				break;
			case 0xc07:
				engText.append("I");
				break;
			case 0xc08:
				engText.append("EE");
				break;
			case 0xc09:
				engText.append("U");
				break;
			case 0xc0a:
				engText.append("OO");
				break;
			case 0xc0b:
				engText.append("R");
				break;
			case 0xc0e:
				engText.append("e");
				break;
			case 0xc0f:
				engText.append("E");
				break;
			case 0xc10:
				engText.append("AI");
				break;
			case 0xc12:
				engText.append("o");
				break;
			case 0xc13:
				engText.append("O");
				break;
			case 0xc14:
				engText.append("AU");
				break;
			case 0xc15:
				engText.append("k");
				break;
			case 0xc16:
				engText.append("kh");
				break;
			case 0xc17:
				engText.append("g");
				break;
			case 0xc18:
				engText.append("gh");
				break;
			case 0xc19:
				engText.append("Ng");
				break;
			case 0xc1a:
				engText.append("ch");
				break;
			case 0xc1b:
				engText.append("chh");
				break;
			case 0xc1c:
				engText.append("j");
				break;
			case 0xc1d:
				engText.append("jh");
				break;
			case 0xc1e:
				engText.append("Nj");
				break;
			case 0xc1f:
				engText.append("T");
				break;
			case 0xc20:
				engText.append("Th");
				break;
			case 0xc21:
				engText.append("D");
				break;
			case 0xc22:
				engText.append("Dh");
				break;
			case 0xc23:
				engText.append("N");
				break;
			case 0xc24:
				engText.append("t");
				break;
			case 0xc25:
				engText.append("th");
				break;
			case 0xc26:
				engText.append("d");
				break;
			case 0xc27:
				engText.append("dh");
				break;
			case 0xc28:
				engText.append("n");
				break;
			case 0xc2a:
				engText.append("p");
				break;
			case 0xc2b:
				engText.append("ph");
				break;
			case 0xc2c:
				engText.append("b");
				break;
			case 0xc2d:
				engText.append("bh");
				break;
			case 0xc2e:
				engText.append("m");
				break;
			case 0xc2f:
				engText.append("y");
				break;
			case 0xc30:
				engText.append("r");
				break;
			case 0xc31:
				engText.append("r_");
				break;
			case 0xc32:
				engText.append("l");
				break;
			case 0xc33:
				engText.append("L");
				break;
			case 0xc35:
				engText.append("v");
				break;
			case 0xc36:
				engText.append("sh");
				break;
			case 0xc37:
				engText.append("Sh");
				break;
			case 0xc38:
				engText.append("s");
				break;
			case 0xc39:
				engText.append("h");
				break;
			case 0xc3e:
				engText.append("aa");
				break;
			case 0xc3f:
				engText.append("i");
				break;
			case 0xc40:
				engText.append("ee");
				break;
			case 0xc41:
				engText.append("u");
				break;
			case 0xc42:
				engText.append("oo");
				break;
			case 0xc43:
				engText.append("Ru");
				break;
			case 0xc46:
				engText.append("e");
				break;
			case 0xc47:
				engText.append("e");
				break;
			case 0xc48:
				engText.append("ai");
				break;
			case 0xc4a:
				engText.append("o");
				break;
			case 0xc4b:
				engText.append("o");
				break;
			case 0xc4c:
				engText.append("au");
				break;
			case 0xc4d:
				engText.append("");
				break;
			case 0xc60:
				engText.append("RU");
				break;
			default:
				if (curUni!=' ')
					engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangTelugu;
	}

	/**
	 * Plain spelling for the 0xC00 block, mirroring AddPlainEngForKannada rule for rule with the
	 * Telugu code points. It also spells 0xc01 as "m" and maps 0xc61 to 0xc63 to "lu".
	 */
	public void AddPlainEngForTelugu(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni,char prePrevUni,char nextUni,char nextNextUni)
	{
		int lenBefore=engText.length();
		if (IsTelConsonant(prevUni) && (IsTelConsonant(curUni) || IsTelVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			case 0xc01:
				engText.append("m");
				break;
			// The anusvara becomes "m" before 0xc28, 0xc2a to 0xc2f, 0xc35 to 0xc38, a space or
			// the end of text, and "n" otherwise; before 0xc24 it is "m" only after 0xc21. After a
			// consonant it gets an "a" in front.
			case 0xc02: {
                String c="n";
				switch(nextUni)
				{
					case 0xc24:
						if ((prevUni==0xc21))
						{
							c="m";
						}
						else
						{
							c="n";
						}
						break;
					case 0xc28:
						c="m";
						break;
					case 0xc2a:
					case 0xc2b:
					case 0xc2c:
					case 0xc2d:
					case 0xc2e:
					case 0xc2f:
					case 0xc35:
					case 0xc36:
					case 0xc37:
					case 0xc38:
						c="m";
						break;
					case 0:
					case ' ':
						c="m";
						break;
					default:
						c="n";
						break;
				}
				if (IsTelConsonant(prevUni))
					c="a"+c;
				engText.append(c);
				break;
				}
			case 0xc03:
				engText.append("h");
				break;
			case 0xc05:
				engText.append("a");
				break;
			case 0xc06:
				engText.append("aa");
				break;
			case 0xc07:
				engText.append("i");
				break;
			case 0xc08:
				engText.append("ee");
				break;
			case 0xc09:
				engText.append("u");
				break;
			case 0xc0a:
				engText.append("u");
				break;
			case 0xc0b:
				engText.append("ru");
				break;
			case 0xc0c:
				engText.append("lu");
				break;
			case 0xc0e:
				engText.append("e");
				break;
			case 0xc0f:
				engText.append("e");
				break;
			case 0xc10:
				engText.append("ai");
				break;
			case 0xc12:
				engText.append("o");
				break;
			case 0xc13:
				engText.append("o");
				break;
			case 0xc14:
				engText.append("ou");
				break;
			case 0xc15:
				engText.append("k");
				break;
			case 0xc16:
				engText.append("kh");
				break;
			case 0xc17:
				engText.append("g");
				break;
			case 0xc18:
				engText.append("gh");
				break;
			case 0xc19:
				engText.append("gn");
				break;
			case 0xc1a:
			case 0xc1b:
                // After a preceding ch spelling only "h" is added, so a doubled ch reads "chh".
                if (engText.toString().endsWith("ch")) 
					engText.append("h");
				else						
					engText.append("ch");
				break;
			case 0xc1c:
				engText.append("j");
				break;
			case 0xc1d:
				engText.append("jh");
				break;
			case 0xc1e:
                // When the text already ends in "j", that "j" is replaced by "gn"; otherwise 0xc1e
                // is "ny".
                if (engText.toString().endsWith("j")) {
					engText.deleteCharAt(engText.length()-1);
					engText.append("gn");
				}
				else						
					engText.append("ny");
				break;
			case 0xc1f:
				engText.append("t");
				break;
			case 0xc20:
				engText.append("th");
				break;
			case 0xc21:
				engText.append("d");
				break;
			case 0xc22:
				engText.append("dh");
				break;
			case 0xc23:
				engText.append("n");
				break;
			case 0xc24:
				engText.append("t");
				break;
			case 0xc25:
				engText.append("th");
				break;
			case 0xc26:
				engText.append("d");
				break;
			case 0xc27:
				engText.append("dh");
				break;
			case 0xc28:
				engText.append("n");
				break;
			case 0xc2a:
				engText.append("p");
				break;
			case 0xc2b:
				engText.append("f");
				break;
			case 0xc2c:
				engText.append("b");
				break;
			case 0xc2d:
				engText.append("bh");
				break;
			case 0xc2e:
				engText.append("m");
				break;
			case 0xc2f:
				engText.append("y");
				break;
			case 0xc30:
				engText.append("r");
				break;
			case 0xc31:
				engText.append("r");
				break;
			case 0xc32:
				engText.append("l");
				break;
			case 0xc33:
				engText.append("l");
				break;
			case 0xc35:
				engText.append("v");
				break;
			case 0xc36:
				engText.append("sh");
				break;
			case 0xc37:
				engText.append("sh");
				break;
			case 0xc38:
				engText.append("s");
				break;
			case 0xc39:
				engText.append("h");
				break;
			case 0xc3e:
				// 0xc3e is "a" before a char outside the block, such as a space or the end of
				// text, and "aa" inside a word.
				if ((24 != nextUni>>7))
					engText.append("a");
				else
					engText.append("aa");
				break;
			case 0xc3f:
				engText.append("i");
				break;
			case 0xc40:
				engText.append("i");
				break;
			case 0xc41:
				engText.append("u");
				break;
			case 0xc42:
				engText.append("u");
				break;
			case 0xc43:
				engText.append("ru");
				break;
			case 0xc44:
				engText.append("ru");
				break;
			case 0xc46:
				// When 0xc46 is followed by 0xc56 the pair reads "ai", and 0xc56 writes nothing.
				if (nextUni==0xc56)
					engText.append("ai");
				else
					engText.append("e");
				break;
			case 0xc47:
				engText.append("e");
				break;
			case 0xc48:
				engText.append("ai");
				break;
			case 0xc4a:
				engText.append("o");
				break;
			case 0xc4b:
				engText.append("o");
				break;
			case 0xc4c:
				engText.append("ou");
				break;
			case 0xc4d:
			case 0xc55:
			case 0xc56:
				engText.append("");
				break;
			case 0xc58:
				engText.append("ts");
				break;
			case 0xc59:
				engText.append("dz");
				break;
			case 0xc60:
				engText.append("ru");
				break;
			case 0xc61:
			case 0xc62:
			case 0xc63:
				engText.append("lu");
				break;
			case 0xc66:
				engText.append("0");
				break;
			case 0xc67:
				engText.append("1");
				break;
			case 0xc68:
				engText.append("2");
				break;
			case 0xc69:
				engText.append("3");
				break;
			case 0xc6a:
				engText.append("4");
				break;
			case 0xc6b:
				engText.append("5");
				break;
			case 0xc6c:
				engText.append("6");
				break;
			case 0xc6d:
				engText.append("7");
				break;
			case 0xc6e:
				engText.append("8");
				break;
			case 0xc6f:
				engText.append("9");
				break;
			default:
				if (curUni!=' ')
					engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangTelugu;
	}

	/**
	 * Same scheme as AddEngForKannada for the 0xD00 block, with the space-as-vowel rule for the
	 * closing call. 0xd31 and 0xd34 take a trailing '_' and 0xd61 writes "LR".
	 */
	public void AddEngForMalayalam(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni)
	{
		int lenBefore=engText.length();
		if (IsMalConsonant(prevUni) && (IsMalConsonant(curUni) || IsMalVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			case 0xd02:
				engText.append("M");
				break;
			case 0xd03:
				engText.append("H");
				break;
			case 0xd05:
				engText.append("a");
				break;
			case 0xd06:
				engText.append("AA");
				break;
			case 0xd07:
				engText.append("I");
				break;
			case 0xd08:
				engText.append("EE");
				break;
			case 0xd09:
				engText.append("U");
				break;
			case 0xd0a:
				engText.append("OO");
				break;
			case 0xd0b:
				engText.append("R");
				break;
			case 0xd0c:
				engText.append("lr");
				break;
			case 0xd0e:
				engText.append("e");
				break;
			case 0xd0f:
				engText.append("E");
				break;
			case 0xd10:
				engText.append("AI");
				break;
			case 0xd12:
				engText.append("o");
				break;
			case 0xd13:
				engText.append("O");
				break;
			case 0xd14:
				engText.append("AU");
				break;
			case 0xd15:
				engText.append("k");
				break;
			case 0xd16:
				engText.append("kh");
				break;
			case 0xd17:
				engText.append("g");
				break;
			case 0xd18:
				engText.append("gh");
				break;
			case 0xd19:
				engText.append("Ng");
				break;
			case 0xd1a:
				engText.append("ch");
				break;
			case 0xd1b:
				engText.append("chh");
				break;
			case 0xd1c:
				engText.append("j");
				break;
			case 0xd1d:
				engText.append("jh");
				break;
			case 0xd1e:
				engText.append("Nj");
				break;
			case 0xd1f:
				engText.append("T");
				break;
			case 0xd20:
				engText.append("Th");
				break;
			case 0xd21:
				engText.append("D");
				break;
			case 0xd22:
				engText.append("Dh");
				break;
			case 0xd23:
				engText.append("N");
				break;
			case 0xd24:
				engText.append("t");
				break;
			case 0xd25:
				engText.append("th");
				break;
			case 0xd26:
				engText.append("d");
				break;
			case 0xd27:
				engText.append("dh");
				break;
			case 0xd28:
				engText.append("n");
				break;
			case 0xd2a:
				engText.append("p");
				break;
			case 0xd2b:
				engText.append("ph");
				break;
			case 0xd2c:
				engText.append("b");
				break;
			case 0xd2d:
				engText.append("bh");
				break;
			case 0xd2e:
				engText.append("m");
				break;
			case 0xd2f:
				engText.append("y");
				break;
			case 0xd30:
				engText.append("r");
				break;
			case 0xd31:
				engText.append("r_");
				break;
			case 0xd32:
				engText.append("l");
				break;
			case 0xd33:
				engText.append("L");
				break;
			case 0xd34:
				engText.append("l_");
				break;
			case 0xd35:
				engText.append("v");
				break;
			case 0xd36:
				engText.append("sh");
				break;
			case 0xd37:
				engText.append("Sh");
				break;
			case 0xd38:
				engText.append("s");
				break;
			case 0xd39:
				engText.append("h");
				break;
			case 0xd3e:
				engText.append("aa");
				break;
			case 0xd3f:
				engText.append("i");
				break;
			case 0xd40:
				engText.append("ee");
				break;
			case 0xd41:
				engText.append("u");
				break;
			case 0xd42:
				engText.append("oo");
				break;
			case 0xd43:
				engText.append("Ru");
				break;
			case 0xd46:
				engText.append("e");
				break;
			case 0xd47:
				engText.append("E");
				break;
			case 0xd48:
				engText.append("ai");
				break;
			case 0xd4a:
				engText.append("o");
				break;
			case 0xd4b:
				engText.append("O");
				break;
			case 0xd4c:
				engText.append("au");
				break;
			case 0xd4d:
				engText.append("");
				break;
			case 0xd60:
				engText.append("RU");
				break;
			case 0xd61:
				engText.append("LR");
				break;
			default:
				if (curUni!=' ')
					engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangMalayalam;
	}

	/**
	 * Plain spelling for the 0xD00 block. Most doubled consonants are written once, some conjuncts
	 * rewrite the last letter already written, and numerals, fractions and the 0xd7a to 0xd7f
	 * letters get fixed spellings.
	 */
	public void AddPlainEngForMalayalam(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni,char prePrevUni,char nextUni,char nextNextUni)
	{
		int lenBefore=engText.length();
		if (IsMalConsonant(prevUni) && (IsMalConsonant(curUni) || IsMalVowel(curUni)))
			engText.append("a");
		switch(curUni)
		{
			// The anusvara is "m" whenever the next char lies outside the 0xD00 block, which
			// covers a space and the end of text. Within the block it is "m" before 0xd28, 0xd2a
			// to 0xd2f and 0xd35 to 0xd38, and "n" before anything else. After a consonant it gets
			// an "a" in front.
			case 0xd02: {
				String c="n";
				if ((26 != (nextUni>>7)))
				{
					c="m";
				}
				else
				{
					switch(nextUni)
					{
						case 0xd28:
							c="m";
							break;
						case 0xd2a:
						case 0xd2b:
						case 0xd2c:
						case 0xd2d:
						case 0xd2e:
						case 0xd2f:
						case 0xd35:
						case 0xd36:
						case 0xd37:
						case 0xd38:
							c="m";
							break;
						case 0:
						case ' ':
							c="m";
							break;
						default:
							c="n";
							break;
					}
				}
				if (IsMalConsonant(prevUni))
					c="a"+c;
				engText.append(c);
				break;
				}
			case 0xd03:
				engText.append("h");
				break;
			case 0xd05:
				engText.append("a");
				break;
			case 0xd06:
				engText.append("aa");
				break;
			case 0xd07:
				engText.append("i");
				break;
			case 0xd08:
				engText.append("ee");
				break;
			case 0xd09:
				engText.append("u");
				break;
			case 0xd0a:
				engText.append("u");
				break;
			case 0xd0b:
				engText.append("r");
				break;
			case 0xd0c:
				engText.append("l");
				break;
			case 0xd0e:
				engText.append("e");
				break;
			case 0xd0f:
				engText.append("ae");
				break;
			case 0xd10:
				engText.append("i");
				break;
			case 0xd12:
				engText.append("o");
				break;
			case 0xd13:
				engText.append("o");
				break;
			case 0xd14:
				engText.append("aw");
				break;
			case 0xd15:
				engText.append("k");
				break;
			case 0xd16:
				engText.append("kh");
				break;
			case 0xd17:
				//a doubled consonant is written once
				if ((prePrevUni==0xd17) && (prevUni==0xd4d))
				{
				}
				else						
					engText.append("g");
				break;
			case 0xd18:
				engText.append("gh");
				break;
			case 0xd19:
				// As with 0xd17, the second half of a doubled 0xd19 writes nothing, so the pair
				// reads "ng".
				if ((prePrevUni==0xd19) && (prevUni==0xd4d))
				{
				}
				else						
					engText.append("ng");
				break;
			case 0xd1a:
			case 0xd1b:
				// A ch after 0xd1a or 0xd1b and a virama writes nothing, so a doubled ch reads
				// "ch".
				if ((prePrevUni==0xd1a || prePrevUni==0xd1b) && (prevUni==0xd4d))
				{
				}
				else						
					engText.append("ch");
				break;
			case 0xd1c:
				// The second of a doubled 0xd1c writes nothing, so the pair reads "j".
				if ((prePrevUni==0xd1c) && (prevUni==0xd4d))
				{
				}
				else						
					engText.append("j");
				break;
			case 0xd1d:
				engText.append("jh");
				break;
			case 0xd1e:
				// 0xd1e takes one of four spellings. After 0xd1c and a virama the "j" is replaced
				// by "gny". After another 0xd1e and a virama only "y" is added, so the pair reads
				// "ny". Before a virama it is "n", and elsewhere "ny".
				if ((prePrevUni==0xd1c) && (prevUni==0xd4d))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("gny");
				}
				else
					if ((prePrevUni==0xd1e) && (prevUni==0xd4d))
					{
						engText.append("y");
					}
					else
						if (nextUni==0xd4d)
							engText.append("n");
						else
							engText.append("ny");
				break;
			case 0xd1f:
				// For 0xd1f, virama, 0xd1f the "d" already written is replaced by "tt"; a single
				// 0xd1f is "d".
				if ((prevUni==0xd4d) && (prePrevUni==0xd1f))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("tt");
				}
				else						
					engText.append("d");
				break;
			case 0xd20:
				engText.append("d");
				break;
			case 0xd21:
				engText.append("d");
				break;
			case 0xd22:
				engText.append("d");
				break;
			case 0xd23:
				engText.append("n");
				break;
			case 0xd24:
				// The second of a doubled 0xd24 writes nothing, so the pair reads "th".
				if ((prePrevUni==0xd24) && (prevUni==0xd4d))
				{
				}
				else						
					engText.append("th");
				break;
			case 0xd25:
				engText.append("th");
				break;
			case 0xd26:
				engText.append("dh");
				break;
			case 0xd27:
				engText.append("dh");
				break;
			case 0xd28:
				engText.append("n");
				break;
			case 0xd29:
				engText.append("n");
				break;
			case 0xd2a:
				engText.append("p");
				break;
			case 0xd2b:
				engText.append("ph");
				break;
			case 0xd2c:
				engText.append("b");
				break;
			case 0xd2d:
				engText.append("bh");
				break;
			case 0xd2e:
				engText.append("m");
				break;
			case 0xd2f:
				engText.append("y");
				break;
			case 0xd30:
				engText.append("r");
				break;
			case 0xd31:
				// For 0xd31, virama, 0xd31 the "r" already written is replaced by "t". Otherwise
				// 0xd31 is "d" when the text already ends in "n", for example after 0xd28 and a
				// virama, and "r" elsewhere.
				if ((prevUni==0xd4d) && (prePrevUni==0xd31))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("t");
				}
				else						
					if ((engText.toString().endsWith("n")))
					{
						engText.append("d");
					}
					else
						engText.append("r");
				break;
			case 0xd32:
			case 0xd33:
				// After 0xd33, the "l" it wrote is removed before "l" is appended again, so a
				// following 0xd32 or 0xd33 leaves a single "l".
				if (prevUni==0xd33)
				{
					engText.deleteCharAt(engText.length()-1);
				}
				engText.append("l");
				break;
			case 0xd34:
				engText.append("zh");
				break;
			case 0xd35:
				engText.append("v");
				break;
			case 0xd36:
				engText.append("sh");
				break;
			case 0xd37:
				engText.append("sh");
				break;
			case 0xd38:
				engText.append("s");
				break;
			case 0xd39:
				engText.append("h");
				break;
			case 0xd3a:
				engText.append("t");
				break;
			case 0xd3d:
				engText.append("");
				break;
			case 0xd3e:
				engText.append("a");
				break;
			case 0xd3f:
				engText.append("i");
				break;
			case 0xd40:
				engText.append("ee");
				break;
			case 0xd41:
				engText.append("u");
				break;
			case 0xd42:
				engText.append("u");
				break;
			case 0xd43:
				engText.append("ri");
				break;
			case 0xd44:
				engText.append("ri");
				break;
			case 0xd46:
				engText.append("e");
				break;
			case 0xd47:
				engText.append("e");
				break;
			case 0xd48:
				engText.append("ai");
				break;
			case 0xd4a:
				engText.append("o");
				break;
			case 0xd4b:
				engText.append("o");
				break;
			case 0xd4c:
				engText.append("au");
				break;
			case 0xd4d:
			case 0xd4e:
				engText.append("");
				break;
			case 0xd57:
				// After 0xd46 its "e" is removed, so the two signs together read "au".
				if (prevUni==0xd46)
				{
					engText.deleteCharAt(engText.length()-1);
				}
				engText.append("au");
				break;
			case 0xd60:
				engText.append("ri");
				break;
			case 0xd61:
				engText.append("l");
				break;
			case 0xd62:
				engText.append("l");
				break;
			case 0xd63:
				engText.append("l");
				break;
			case 0xd66:
				engText.append("0");
				break;
			case 0xd67:
				engText.append("1");
				break;
			case 0xd68:
				engText.append("2");
				break;
			case 0xd69:
				engText.append("3");
				break;
			case 0xd6a:
				engText.append("4");
				break;
			case 0xd6b:
				engText.append("5");
				break;
			case 0xd6c:
				engText.append("6");
				break;
			case 0xd6d:
				engText.append("7");
				break;
			case 0xd6e:
				engText.append("8");
				break;
			case 0xd6f:
				engText.append("9");
				break;
			// These signs become the numbers 10, 100 and 1000 and the fractions 1/4, 1/2 and 3/4.
			case 0xd70:
				engText.append("10");
				break;
			case 0xd71:
				engText.append("100");
				break;
			case 0xd72:
				engText.append("1000");
				break;
			case 0xd73:
				engText.append("1/4");
				break;
			case 0xd74:
				engText.append("1/2");
				break;
			case 0xd75:
				engText.append("3/4");
				break;
			case 0xd7a:
				engText.append("n");
				break;
			case 0xd7b:
				engText.append("n");
				break;
			case 0xd7c:
				engText.append("r");
				break;
			case 0xd7d:
				engText.append("l");
				break;
			case 0xd7e:
				engText.append("l");
				break;
			case 0xd7f:
				engText.append("k");
				break;
			default:
				// A space is dropped, so the closing call with ' ' adds at most the trailing "a".
				if (curUni!=' ')
					engText.append(curUni);
		}
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangMalayalam;
	}

	/**
	 * Plain spelling for the 0xB00 block, used only by ReverseTransPlainEnglish. It uses the same
	 * nasal and conjunct rules as AddPlainEngForHindi, and numerals and fraction signs get fixed
	 * spellings.
	 */
	public void AddPlainEngForOriya(StringBuffer engText,byte[] langPerChar,char curUni,char prevUni,char prePrevUni,char nextUni,char nextNextUni)
	{
		int lenBefore=engText.length();
		// The "a" follows a consonant or 0xb3c whenever this char is a consonant, a vowel or any
		// char outside the block. A consonant before a space, punctuation, another script or the
		// end of text therefore reads with "a", and the closing calls with ' ' rely on this.
		if ((IsOriConsonant(prevUni) || (prevUni==0xb3c)) && (IsOriConsonant(curUni) || IsOriVowel(curUni) || IsNotOriya(curUni)))
			engText.append("a");
		switch(curUni)
		{
			// 0xb01 gives "an" after 0xb3e, whose "a" is kept, so the pair reads "aan"; elsewhere
			// it gives "n". After a consonant an "a" goes in front.
			case 0xb01: {
				String c="n";
				switch(prevUni)
				{
					case 0xb3e:
						c="an";
						break;
					default:
						c="n";
						break;
				}
				if (IsOriConsonant(prevUni))
					c="a"+c;
				engText.append(c);
				break;
				}
			// 0xb02 is spelled from the next char within the block: "m" before 0xb2a to 0xb2e, "y"
			// before 0xb2f, and "n" otherwise. Outside the block nothing is written. After a
			// consonant an "a" goes in front.
			case 0xb02: {
				String c="";
				if (nextUni>>7==22)
				{
					switch(nextUni)
					{
						case 0xb15:
						case 0xb16:
						case 0xb17:
						case 0xb18:
						case 0xb19:
							c="n";
							break;
						case 0xb1a:
						case 0xb1b:
							c="n";
							break;
						case 0xb1c:
						case 0xb1d:
						case 0xb1e:
							c="n";
							break;
						case 0xb1f:
						case 0xb20:
						case 0xb21:
						case 0xb22:
							c="n";
							break;
						case 0xb24:
						case 0xb25:
							c="n";
							break;
						case 0xb26:
						case 0xb27:
							c="n";
							break;
						case 0xb28:
							c="n";
							break;
						case 0xb2a:
						case 0xb2b:
						case 0xb2c:
						case 0xb2d:
						case 0xb2e:
							c="m";
							break;
						case 0xb2f:
							c="y";
							break;
						default:
							c="n";
							break;
					}
					if (IsOriConsonant(prevUni))
						c="a"+c;
				}
				engText.append(c);
				break;
				}
			// After a consonant the visarga writes "ah"; otherwise it writes "h".
			case 0xb03:
				if (IsOriConsonant(prevUni))
					engText.append("ah");
				else
					engText.append("h");
				break;
			case 0xb05:
				engText.append("a");
				break;
			case 0xb06:
				engText.append("aa");
				break;
			case 0xb07:
				engText.append("i");
				break;
			case 0xb08:
				engText.append("i");
				break;
			case 0xb09:
				engText.append("u");
				break;
			case 0xb0a:
				engText.append("u");
				break;
			case 0xb0b:
				engText.append("ri");
				break;
			case 0xb0c:
				engText.append("lu");
				break;
			case 0xb0f:
				// 0xb0f is written "a" before any char outside the block, including the end of
				// text, and "e" inside a word.
				if ((IsNotOriya(nextUni)))
					engText.append("a");
				else						
					engText.append("e");
				break;
			case 0xb10:
				engText.append("ai");
				break;
			case 0xb13:
				engText.append("o");
				break;
			case 0xb14:
				engText.append("au");
				break;
			case 0xb15:
				engText.append("k");
				break;
			case 0xb16:
				engText.append("kh");
				break;
			case 0xb17:
				engText.append("g");
				break;
			case 0xb18:
				engText.append("gh");
				break;
			case 0xb19:
				engText.append("n");
				break;
			case 0xb1a:
			case 0xb1b:
				{
				   engText.append("ch");
				}
				break;
			case 0xb1c:
				engText.append("j");
				break;
			case 0xb1d:
				engText.append("jh");
				break;
			case 0xb1e:
				// For 0xb1c, virama, 0xb1e the "j" is replaced by "gy"; elsewhere 0xb1e is "ny".
				if ((prevUni==0xb4d) && (prePrevUni==0xb1c))
				{
					engText.deleteCharAt(engText.length()-1);
					engText.append("gy");
				}
				else						
					engText.append("ny");
				break;
			case 0xb1f:
				engText.append("t");
				break;
			case 0xb20:
				engText.append("th");
				break;
			case 0xb21:
				engText.append("d");
				break;
			case 0xb22:
				engText.append("dh");
				break;
			case 0xb23:
				engText.append("n");
				break;
			case 0xb24:
				engText.append("t");
				break;
			case 0xb25:
				engText.append("th");
				break;
			case 0xb26:
				engText.append("d");
				break;
			case 0xb27:
				engText.append("dh");
				break;
			case 0xb28:
				engText.append("n");
				break;
			case 0xb2a:
				engText.append("p");
				break;
			case 0xb2b:
				engText.append("ph");
				break;
			case 0xb2c:
				engText.append("b");
				break;
			case 0xb2d:
				engText.append("bh");
				break;
			case 0xb2e:
				engText.append("m");
				break;
			case 0xb2f:
				engText.append("y");
				break;
			case 0xb30:
				engText.append("r");
				break;
			case 0xb32:
				engText.append("l");
				break;
			case 0xb33:
				engText.append("l");
				break;
			case 0xb35:
				engText.append("v");
				break;
			case 0xb36:
				engText.append("sh");
				break;
			case 0xb37:
				engText.append("sh");
				break;
			case 0xb38:
				engText.append("s");
				break;
			case 0xb39:
				engText.append("h");
				break;
			case 0xb3c:
				engText.append("");
				break;
			case 0xb3d:
				engText.append("");
				break;
			case 0xb3e:
				engText.append("a");
				break;
			case 0xb3f:
				engText.append("i");
				break;
			case 0xb40:
				engText.append("i");
				break;
			case 0xb41:
				engText.append("u");
				break;
			case 0xb42:
				engText.append("u");
				break;
			case 0xb43:
				engText.append("ru");
				break;
			case 0xb44:
				engText.append("ru");
				break;
			case 0xb47:
				engText.append("e");
				break;
			case 0xb48:
				engText.append("ai");
				break;
			case 0xb4b:
				engText.append("o");
				break;
			case 0xb4c:
				engText.append("au");
				break;
			case 0xb4d:
				engText.append("");
				break;
			case 0xb56:
				engText.append("ue");
				break;
			case 0xb57:
				engText.append("ue");
				break;
			case 0xb5c:
				engText.append("d");
				break;
			case 0xb5d:
				engText.append("dh");
				break;
			case 0xb5f:
				engText.append("y");
				break;
			case 0xb60:
				engText.append("ru");
				break;
			case 0xb61:
				engText.append("lru");
				break;
			case 0xb62:
				engText.append("lru");
				break;
			case 0xb63:
				engText.append("lri");
				break;
			case 0xb66:
				engText.append("0");
				break;
			case 0xb67:
				engText.append("1");
				break;
			case 0xb68:
				engText.append("2");
				break;
			case 0xb69:
				engText.append("3");
				break;
			case 0xb6a:
				engText.append("4");
				break;
			case 0xb6b:
				engText.append("5");
				break;
			case 0xb6c:
				engText.append("6");
				break;
			case 0xb6d:
				engText.append("7");
				break;
			case 0xb6e:
				engText.append("8");
				break;
			case 0xb6f:
				engText.append("9");
				break;
			case 0xb70:
				engText.append("");
				break;
			case 0xb71:
				engText.append("v");
				break;
			// These signs become written fractions, from 1/4 through 3/16.
			case 0xb72:
				engText.append("1/4");
				break;
			case 0xb73:
				engText.append("1/2");
				break;
			case 0xb74:
				engText.append("3/4");
				break;
			case 0xb75:
				engText.append("1/6");
				break;
			case 0xb76:
				engText.append("1/8");
				break;
			case 0xb77:
				engText.append("3/16");
				break;
			default:
				if (curUni!=' ')
					engText.append(curUni);
		}
		// Every letter appended by this call, including the leading "a", is tagged with the Oriya
		// language constant.
		int length=engText.length();
		for (int i=lenBefore;i<length;i++)
			langPerChar[i]=EIndiLangOriya;
	}
}
