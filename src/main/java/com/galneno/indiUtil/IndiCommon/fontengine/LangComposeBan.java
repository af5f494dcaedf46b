/*
 * Composes one akshar at a time from a stream of input codes and turns it into font glyphs.
 * GetAkshar takes one code from CH per call and fills the slot array arrAkshar: slot 0,
 * half-letter slots 1 to 3, full-letter slot 4, right slots 5 to 8 and a spare slot 9. It returns
 * 0 while the akshar is still open, or the glyph width once a code closes it. Closing runs
 * BanFormAkshar, which rewrites the slots through Exceptions1, GetJodakshar, FormRaMatra,
 * FormUMatra and FormMooMatra in that order, then BanInsertAkshar writes glyphs into
 * m_LineBufferAttr; Init then clears the slots and flags for the next akshar. All lookup tables
 * are static and loaded by the constructor from one resource.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

import java.io.DataInputStream;

public class LangComposeBan extends LangCompose
{
    /**
     * Slot indices into arrAkshar: slot 0 is drawn first, 1 to 3 hold half letters, 4 the full
     * letter, and 5 to 8 the codes stored after it.
     */
    private static final int LM   		   =      0  ;
    private static final int HL0  		   =      1  ;
    private static final int HL1 		   =      2  ;
    private static final int HL2 		   =      3  ;
    private static final int FL  		   =      4  ;
    private static final int RM0 		   =      5  ;
    private static final int RM3 		   =      8  ;
    /**
     * Right-slot codes that GetAkshar records with their offset from RM0 so the Form methods can
     * find and rewrite them; RAMATRA is 0x8d, the same value FormRaMatra's default case writes
     * back.
     */
    private static final int UMATRA        = 131 ;
    private static final int OOMATRA 		 = 132 ;
    private static final int RAMATRA 		 = 141 ;
    private static final int RUMATRA		 = 142 ;
    private static final int YAMATRA		 = 143 ;
    private static final int RAFAR			 = 139 ;

    /**
     * Written between the two glyphs of some conjuncts; its value 0xA1 is the same code
     * BanInsertAkshar writes as (char)0xA1 when SFLAG is set.
     */
    private static final char PHANTOM 	 = '\u00A1';
    /**
     * Each flag is set when GetAkshar stores the matching code, and the matching index is that
     * code's offset from RM0, so arrAkshar[RM0 + index] finds it; Init clears them all.
     */
    private boolean nRUPresent ;
    private boolean nYAPresent ;
    private boolean nRAPresent ;
    private boolean nUPresent ;
    private boolean nOOPresent ;
    private boolean nRafarPresent ;
    int nRUIndex  ;
    int nRAIndex  ;
    int nUIndex   ;
    int nOOIndex  ;
    int nRafarIndex ;
    int nYAIndex  ;
    /**
     * Next write position in m_LineBufferAttr while BanInsertAkshar runs; it restarts at 0 for
     * each akshar.
     */
    int nOutIndex     ;
    /**
     * Previous input code; Init sets 255, which is outside every range GetAkshar compares it with,
     * so the first code of an akshar never closes it through those tests.
     */
    int nLastCH       ;
    int nHLCount      ;
    /**
     * Count of codes stored after slot 4; the next free right slot is RM0 + nRmCount.
     */
    int nRmCount      ;
    /**
     * Results of FormJodakshar, read by GetJodakshar right after the call.
     */
    int nJodaxer1     ;
    /**
     * Set by GetJodakshar or FormRaMatra; when true, BanInsertAkshar draws a u or oo code with the
     * glyph one after its OutputCode entry.
     */
    boolean nLowerMatra ;
    boolean nDone       ;
    int nTempb        ;
    /**
     * BANCLASS class of the previous stored code, or 1 after the linking path; a value of 4 or
     * more followed by a class of 4 or less closes the akshar.
     */
    int nLastLetter   ;
    /**
     * Set when CH 77 arrives, so the next code goes through the linking branch of GetAkshar.
     */
    boolean nLastLinkFlag ;
    /**
     * Class of each Letter value; GetAkshar stores class 1 in the half slots, 4 in slot 4, 5 in
     * the right slots and 9 in slot 0. CONTAB maps input codes to Letter values.
     */
    private static char[] BANCLASS ;
    public static char[]  CONTAB ;

    /**
     * OutputCode maps slot codes to glyph codes; CONJUNCTS1 and CONJUNCTS2 give the two OutputCode
     * indices for codes drawn as two glyphs.
     */
    private static char[] OutputCode ;
    private static int[]  CONJUNCTS1 ;
    private static int[]  CONJUNCTS2 ;
    /**
     * Lookup tables for FormJodakshar: POINTER1 gives group starts in FULL, and JODAXER is indexed
     * in step with FULL.
     */
    private static int[]  POINTER1 ;
    private static int[]  FULL ;
    private static int[]  JODAXER ;

    /**
     * The tables are static, so every construction reloads them and replaces the arrays that all
     * instances share.
     */
    public LangComposeBan() {
        IsOver = false;

        nReadPtr = 0 ;
        try (DataInputStream	data = new DataInputStream(this.getClass().getResourceAsStream("/data/banctable.dat"))) {

            int j,i,arrSize,c1,c2;
            // The resource is a run of eight tables in a fixed order. Each table is a two-byte
            // big-endian count followed by that many two-byte big-endian values. For example, the
            // bytes 0x01 0x02 give a count of 258. Reordering or adding tables in the file breaks
            // every later table.
            // The stream is read to its end, whatever available() reports.
            byte[] b = data.readAllBytes();
            j = 0;
            c1 = (b[j]&0xff); c2 = (b[j+1]&0xff); arrSize = c1*256+c2 ; j+=2;
            BANCLASS = new char[arrSize];
            for(i=0;i<arrSize;i++) { c1 = (0xff&b[j]) ;c2 = (0xff&b[j+1]); BANCLASS[i] = (char)(c1*256+c2); j+=2; }

            c1 = (b[j]&0xff); c2 = (b[j+1]&0xff); arrSize = c1*256+c2 ; j+=2;
            CONTAB = new char[arrSize];
            for(i=0;i<arrSize;i++) { c1 = (0xff&b[j]) ;c2 = (0xff&b[j+1]); CONTAB[i] = (char)(c1*256+c2); j+=2; }

            c1 = (b[j]&0xff); c2 = (b[j+1]&0xff); arrSize = c1*256+c2 ; j+=2;
            OutputCode = new char[arrSize];
            for(i=0;i<arrSize;i++) { c1 = (0xff&b[j]) ;c2 = (0xff&b[j+1]); OutputCode[i] = (char)(c1*256+c2); j+=2; }

            c1 = (b[j]&0xff); c2 = (b[j+1]&0xff); arrSize = c1*256+c2 ; j+=2;
            CONJUNCTS1 = new int[arrSize];
            for(i=0;i<arrSize;i++) { c1 = (0xff&b[j]) ;c2 = (0xff&b[j+1]); CONJUNCTS1[i] = c1*256+c2; j+=2; }


            c1 = (b[j]&0xff); c2 = (b[j+1]&0xff); arrSize = c1*256+c2 ; j+=2;
            CONJUNCTS2 = new int[arrSize];
            for(i=0;i<arrSize;i++) { c1 = (0xff&b[j]) ;c2 = (0xff&b[j+1]); CONJUNCTS2[i] = c1*256+c2; j+=2; }

            c1 = (b[j]&0xff); c2 = (b[j+1]&0xff); arrSize = c1*256+c2 ; j+=2;
            POINTER1 = new int[arrSize];
            for(i=0;i<arrSize;i++) { c1 = (0xff&b[j]) ;c2 = (0xff&b[j+1]); POINTER1[i] = c1*256+c2; j+=2; }

            c1 = (b[j]&0xff); c2 = (b[j+1]&0xff); arrSize = c1*256+c2 ; j+=2;
            FULL = new int[arrSize];
            for(i=0;i<arrSize;i++) { c1 = (0xff&b[j]) ;c2 = (0xff&b[j+1]); FULL[i] = c1*256+c2; j+=2; }

            c1 = (b[j]&0xff); c2 = (b[j+1]&0xff); arrSize = c1*256+c2 ; j+=2;
            JODAXER = new int[arrSize];
            for(i=0;i<arrSize;i++) { c1 = (0xff&b[j]) ;c2 = (0xff&b[j+1]); JODAXER[i] = c1*256+c2; j+=2; }
        } catch ( Exception e ) {
            // A missing resource (getResourceAsStream returns null) or a file shorter than its
            // counts ends here; the error is only printed, tables read before it keep their new
            // arrays and the rest keep what they held.
            System.out.println(  "LangComposeBan Data Loading" + e.toString() ) ;
        }
    }
    /**
     * Reorders or merges right-slot codes before glyph lookup. For each right slot holding 0x89, a
     * 0x82 or 0x88 in slots 5 to 8 becomes 'y' or 'z' and the 0x89 is dropped, an earlier 0x80
     * trades places with it, and a 0x81 in slot 0 becomes 'i' with the 0x89 dropped. A 0x8b trades
     * places with any earlier 0x80, 0x82 or 0x88.
     */
    private final void Exceptions1() {
        int  i,J ;
        for (i=RM0;i<=RM3;i++ ) {
            if ( arrAkshar[i] == 0x89 ) {
                for (J=RM0;J<=RM3;J++ ) {
                    if ( arrAkshar[J] == 0x82 ) {
                        arrAkshar[J] = 'y' ;
                        arrAkshar[i] = 0 ;
                    }
                    if ( arrAkshar[J] == 0x88 ) {
                        arrAkshar[J] = 'z' ;
                        arrAkshar[i] = 0 ;
                    }
                    if ( arrAkshar[J] == 0x80 )
                        if ( J <  i ) {
                            arrAkshar[i]= arrAkshar[J] ;
                            arrAkshar[J] = 0x89 ;
                        }
                }
                if ( arrAkshar[LM]  == 0x81 ) {
                    arrAkshar[LM]  ='i' ;
                    arrAkshar[i]= 0 ;
                }
            }
            if ( arrAkshar[i] == 0x8b ) {
                for (J=RM0;J<=RM3;J++ ) {
                    switch ( arrAkshar[J] ) {
                        case 0x80 :
                        case 0x82 :
                        case 0x88 :
                            if ( J <  i ) {
                                arrAkshar[i] = arrAkshar[J];
                                arrAkshar[J] = 0x8b ;
                            }
                            break ;
                    }
                }
            }
        }
	/* For RU exceptions */
	
	if ( arrAkshar[4] == '`' )
		if ( nRUPresent ) {
			// The full letter and the RU code merge into code 0x17B and the RU right slot is
			// cleared.
			arrAkshar[4] = 0x17B ;	/* RU */
			arrAkshar[RM0 + nRUIndex] = 0 ;
		}
	/* For Half k  Exceptions */
	
	if ( arrAkshar[4] == 'V' ){
		// These tests run before GetJodakshar shifts the half letters, so they match pairs still
		// in slots 1 and 2 as entered; each pair plus 'V' becomes one code in slot 4, and clearing
		// slot 1 makes BanFormAkshar skip GetJodakshar afterwards.
		if ( arrAkshar[1] == 'G' && arrAkshar[2] == 'G' ){				/* k+h */
			arrAkshar[1] = 0 ;
			arrAkshar[2] = 0 ;
			arrAkshar[4] = 0xAD;
		}
		if ( arrAkshar[1] == 'Q' && arrAkshar[2] == 'Q' ){	/* ngh */
			arrAkshar[1] = 0 ;
			arrAkshar[2] = 0 ;
			arrAkshar[4] = 0x14A	;
		}
		if ( arrAkshar[1] == 'Q' && arrAkshar[2] == 'R' ){	/* nkh */
			arrAkshar[1] = 0 ;
			arrAkshar[2] = 0 ;
			arrAkshar[4] = 0x14b	;
		}
		if ( arrAkshar[1] == 'O' && arrAkshar[2] == 'O' ){	/* nch */
			arrAkshar[1] = 0 ;
			arrAkshar[2] = 0 ;
			arrAkshar[4] = 0x148	;
		}
		if ( arrAkshar[1] == 'S' && arrAkshar[2] == 'O' ){	/* pph */
			arrAkshar[1] = 0 ;
			arrAkshar[2] = 0 ;
			arrAkshar[4] = 0x153	;
		}
		if ( arrAkshar[1] == 'E' && arrAkshar[2] == 'F' ){	/* shh */
			arrAkshar[1] = 0 ;
			arrAkshar[2] = 0 ;
			arrAkshar[4] = 0x16F	;
		}
		if ( arrAkshar[1] == '@' && arrAkshar[2] == 'O' ){	/* dhh */
			arrAkshar[1] = 0 ;
			arrAkshar[2] = 0 ;
			arrAkshar[4] = 0x142	;
		}
		if ( arrAkshar[1] == '_' && arrAkshar[2] == 'O' ){	/* thh */
			arrAkshar[1] = 0 ;
			arrAkshar[2] = 0 ;
			arrAkshar[4] = 0x178	;
		}
		if ( arrAkshar[1] == 'S' && arrAkshar[2] == 'Q' ){	/* pkh */
			arrAkshar[1] = 0 ;
			arrAkshar[2] = 0 ;
			arrAkshar[4] = 0x154	;
		}
	}

}
/**
 * Looks up the conjunct formed by half letter nHL and full letter nFL. POINTER1, indexed by nHL
 * - 0x40, gives the start of a group in FULL. FULL at the start holds the group's length, and the
 * entries after it are candidate full letters. JODAXER runs parallel to FULL. For example, if
 * POINTER1 gives 10 and FULL[10] is 3, then FULL[11..13] are compared. On no match, nDone stays
 * false and nJodaxer1 stays 0.
 */
private final void FormJodakshar(int nHL , int nFL ) {
	int nFullIndex, nGroupEnd   ;

	nDone = false  ;
	nJodaxer1 = 0 ;
	// nHL must be at least 0x40 and inside POINTER1, or the lookup goes out of bounds.
	nFullIndex = POINTER1[nHL - 0x40] ;
	// FULL at the group start is the group's length, so a length of 0 ends the loop before any
	// compare.
	nGroupEnd = nFullIndex + FULL[nFullIndex] ;
	while((nFullIndex != nGroupEnd) && (nDone == false)) {
		nFullIndex++ ;
		if ( FULL[nFullIndex] == nFL ) {
			nDone = true ;
			nJodaxer1 = JODAXER[nFullIndex] ;
		}
	}
}
/**
 * BanFormAkshar calls this only when slot 1 is nonzero, which the shift loop below needs; with
 * slots 1 to 3 all zero it would not stop.
 */
private final void GetJodakshar() {

	// '@' followed by '^' collapses into one 'd'. In slots 1 and 2, slot 3 moves down to slot 2;
	// the second test does the same for slots 2 and 3.
	if (arrAkshar[1] == '@' && arrAkshar[2] == '^') {
		arrAkshar[1] = 'd';
		arrAkshar[2] = arrAkshar[3];
		arrAkshar[3] = 0;
	}
	if (arrAkshar[2] == '@' && arrAkshar[3] == '^') {
		arrAkshar[2] = 'd';
		arrAkshar[3] = 0;
	}
	
	// Example: slots 1 to 3 holding x, 0, 0 become 0, x, 0 after one pass and 0, 0, x after the
	// second.
	while( arrAkshar[3] == 0 ) {
		arrAkshar[3] = arrAkshar[2] ;	/* shift the half letters next to the full letter */
		arrAkshar[2] = arrAkshar[1] ;
		arrAkshar[1] = 0 ;
	}
	// Only slot 3, the half letter nearest the full letter, is tried; on a match it is absorbed
	// into the new full-letter code and slots 1 and 2 remain.
	FormJodakshar(arrAkshar[3] , arrAkshar[4] );
	if( nDone == true ) {
		arrAkshar[4] = (char)nJodaxer1 ;
		arrAkshar[3] = 0 ;
	}
	// This test runs whether or not a conjunct was found, so a full letter that already held one
	// of these codes also sets nLowerMatra.
	switch(arrAkshar[4]){
		case 0x14C : case 0x0A3 : case 0x0AD : case 0x0CD :
		case 0x0EC : case 0x0FE : case 0x142 : case 0x148 : case 0x153 : case 0x16F :
		case 0x17d : case 0x17c : case 0x17f : case 0x178 :
			nLowerMatra = true ;
			break ;
		default :
			break ;
	}
}
/**
 * The RA slot is cleared, then, depending on the full letter, either slot 4 becomes a combined
 * code and the slot stays empty, or the slot gets 31, 0x124 or 0x8d to be drawn on its own. 0x8d
 * equals RAMATRA, so the default case puts back the value GetAkshar stored. nLowerMatra starts
 * true, and only the 31, 85 and 88 cases clear it.
 */
private final void FormRaMatra() {
	nLowerMatra = true ;
	arrAkshar[RM0 + nRAIndex ] = 0 ;
	switch( arrAkshar[4] ) {
		case 64 :
			arrAkshar[4] = 0x97 ;
			break ;
		case 65 : case 66 : case 67 : case 78 :
		case 80 : case 82 : case 83 : case 84 :
		case 86 : case 89 : case 90 : case 91 :
		case 92 : case 93 : case 94 : case 102 :
		    // 31 is the marker FormUMatra and FormMooMatra test for, and BanInsertAkshar draws it
		    // as OutputCode[31].
		    arrAkshar[RM0 + nRAIndex ] = 31 ;
		    nLowerMatra = false ;
		    break ;
		case 70 : case 96 : case 0xA9 :
			arrAkshar[RM0 + nRAIndex ] = 0x124 ;
			break ;
		case 71 :
			arrAkshar[4]   = 0x195 ;
			break ;
		case 76 :
			arrAkshar[4] = 0x197 ;
			break ;
		case 79 :										/* tta	*/
			// Example: full letter 79 becomes 0xC3, which FormUMatra then merges with a u into
			// 0x1B0.
			arrAkshar[4] = 0xC3 ;
			break ;
		case 81 :
			arrAkshar[4] = 0x198 ;
			break ;
		case 85 :
			arrAkshar[4] = 0x19F ;
		    nLowerMatra = false ;
		    break ;
		case 87 :
			arrAkshar[4] = 0x19E ;
			break ;
		case 88 :
			arrAkshar[4] = 0x1A4 ;
			nLowerMatra = false ;
			break ;
		case 95 :
			arrAkshar[4] = 0x1AB ;
			break ;
		case 0xd1 :
			arrAkshar[4] = 0x180 ;
			break ;
		case 0xd4 :
			arrAkshar[4] = 0x175 ;
			break ;
		case 0xd5 :
			arrAkshar[4] = 0xd6 ;
			break ;
		case 0xda :
			arrAkshar[4] = 0xdd ;
			break ;
		case 0xdf :
			arrAkshar[4] = 0x19C ;
			break ;
		case 0xe1 :
			arrAkshar[4] = 0xe6 ;
			break ;
		case 0x15C :
			arrAkshar[4] = 0x15A ;
			break ;
		case 0x16B :
			arrAkshar[4] = 0x16C ;
			break ;
		default :
			arrAkshar[RM0 + nRAIndex ] = 0x8d ;
			break;
	}
}
/**
 * Must run after FormRaMatra. It reads the RA slot for 31 or RAMATRA, and its cases 0xc3, 0x198,
 * 0x19e and 0x1AB are the codes FormRaMatra makes from 79, 81, 87 and 95. A merged u clears the U
 * slot; otherwise the slot may become 0x1FE (510), which BanInsertAkshar draws as OutputCode[272]
 * and marks with SFLAG. Unlisted full letters leave the slot as stored.
 */
private final void FormUMatra() {
	switch(arrAkshar[4]){
		case 66 :
			// For 66 and 93 the merged code is used unless FormRaMatra left 31 in the RA slot;
			// then the u stays separate as 0x1FE.
			if( arrAkshar[RM0 + nRAIndex ] != 31 ) {
				arrAkshar[4] = 0x9A ;
				arrAkshar[RM0 + nUIndex ] = 0 ;
			}
			else	arrAkshar[RM0 + nUIndex ] = 0x1FE ;
			break;
		case 80 : case 82 : case 84 :
			if( (arrAkshar[RM0 + nRAIndex ]== 31) || (arrAkshar[RM0 + nRAIndex ]== RAMATRA) )  {
				arrAkshar[RM0 + nUIndex ] = 0x1FE ;
			}
			break;
		case 90 :
			arrAkshar[4] = 0xB2;
			arrAkshar[RM0 + nUIndex ] = 0 ;
			break;
		case 93 :
			if( arrAkshar[RM0 + nRAIndex ] != 31 ) {
				arrAkshar[4] = 0x9F;
				arrAkshar[RM0 + nUIndex ] = 0 ;
			}
			else	arrAkshar[RM0 + nUIndex ] = 0x1FE ;
			break;
		case 96 :
			arrAkshar[4] = 0x17A ;
			arrAkshar[RM0 + nUIndex ] = 0 ;
			break;
		case 101 :
			arrAkshar[4] = 0x00D7;
			arrAkshar[RM0 + nUIndex ] = 0 ;
			break;
		case 102 :
			arrAkshar[4] = 0x00E7;
			arrAkshar[RM0 + nUIndex ] = 0 ;
			break;
		case 0xc3 : 	/*tta*/
			arrAkshar[4] = 0x1B0 ;
			arrAkshar[RM0 + nUIndex ] = 0 ;
			break;
		case 0xd5 : 	/*nna*/
			arrAkshar[4] = 0x177 ;
			arrAkshar[RM0 + nUIndex ] = 0 ;
			break;
		case 0xda : 	/*pa*/
			arrAkshar[4] = 0x152 ;
			arrAkshar[RM0 + nUIndex ] = 0 ;
			break;
		case 0x198 : 	/*dha*/
			arrAkshar[4] = 0x1B1;
			arrAkshar[RM0 + nUIndex ] = 0 ;
			break;
		case 0x19e : 	/*pha*/
			arrAkshar[4] = 0x1B3;
			arrAkshar[RM0 + nUIndex ] = 0 ;
			break;
		case 0x1AB: 	/*ra*/
			arrAkshar[RM0 + nUIndex ] = 0x1FE ;
			break;
	}
}
/**
 * Same scheme for the oo code. It either merges with the full letter and clears the slot, or sets
 * 0x1FF (511), which is drawn as OutputCode[273]; like FormUMatra, it depends on FormRaMatra
 * having run first.
 */
private final void FormMooMatra() {
	switch(arrAkshar[4]){
		case 66 : case 80 : case 82 : case 84 : case 93 :
			if( (arrAkshar[RM0 + nRAIndex ]== 31) || (arrAkshar[RM0 + nRAIndex ]== RAMATRA) )  {
				arrAkshar[RM0 + nOOIndex ] = 0x1FF ;
			}
			break;
		case 90 :
			arrAkshar[4] = 0xb3 ;
			arrAkshar[RM0 + nOOIndex ] =0 ;
			break;
		case 101 :
			arrAkshar[4] = 0x00C6 ;
			arrAkshar[RM0 + nOOIndex ] = 0 ;
			break;
		case 102 :
			arrAkshar[4] = 0x00D9 ;
			arrAkshar[RM0 + nOOIndex ] = 0 ;
			break;
		case 0xc3 : 	/*tta*/
			arrAkshar[4] = 0x1C0;
			arrAkshar[RM0 + nOOIndex ] =0 ;
			break;
        case 0x198 : 	/*dha*/
			arrAkshar[4] = 0x1C1;
			arrAkshar[RM0 + nOOIndex ] =0 ;
			break;     
        case 0x19e : 	/*pha*/
			arrAkshar[4] = 0x1C3;
			arrAkshar[RM0 + nOOIndex ] =0 ;
			break;     
		case 0x1AB: 	/*ra*/
			arrAkshar[RM0 + nOOIndex ] = 0x1FF ;
			break;
	}
}
/**
 * Writes one glyph at nOutIndex and adds its advance to nAksharwidth. IncrPoint is indexed by
 * chGlyph - 32, so chGlyph must be at least 32. Listed glyphs get 0 in BtmModNEndOfChar and all
 * others get 2.
 */
private final void CHAROUTPUT1( char chGlyph ) {
	m_LineBufferAttr[nOutIndex].CharOffset =  chGlyph;
	// Example: chGlyph 'A' (65) takes its advance from IncrPoint[33].
	nAksharwidth +=	IncrPoint[chGlyph-32];
	switch(chGlyph){
		case 35: case 36: case 39: case 43:
		case 67: case 105: case 107: case 113:
		case 202: case 203: case 208:
		case 225: case 226: case 227: case 228:
		case 237: case 238: case 239: case 240:
		case 242: case 243: case 252:
			m_LineBufferAttr[nOutIndex].BtmModNEndOfChar = 0  ;
			break ;
		default:
			m_LineBufferAttr[nOutIndex].BtmModNEndOfChar = 2  ;
			break ;
	}
	nOutIndex ++;
}
/**
 * Draws slots 0 to 9 in index order, so slot 0 comes first, then each half letter, the full letter
 * and the right codes. Most codes go through OutputCode, and the conjunct cases write two glyphs
 * from CONJUNCTS1 and CONJUNCTS2. SFLAG records that a 0xA1 is pending; some later codes write it
 * before their own glyph, and otherwise it is written last.
 */
private final void BanInsertAkshar() {
	int II;
	int I1;
	boolean SFLAG = false ;
	nOutIndex = 0 ;
	for ( I1 = 0 ; I1 <= (1+ RM3) ; I1++ ){
		// A half letter 79 is drawn as 109, and 109 is exempt from the OutputCode[0x8C] glyph
		// added after half letters below.
		if ( I1 >= 1 && I1 <= 3  ){
			if( arrAkshar[I1] != 0 )
				if(arrAkshar[I1] == 79){		  /* handling corner case  do,co,eo,fo,go   */
					arrAkshar[I1] = 109;
				}
		}
		II = arrAkshar[I1]  ;
		// 255, 99 and these ranges match no case in the switch, so each gets exactly one glyph;
		// 255 is the placeholder GetAkshar puts in slot 4 when no full letter arrived.
		if( II == 255 ) CHAROUTPUT1(  OutputCode[II] )  ;
		if( II >= 32 && II <= 63 ) CHAROUTPUT1(  OutputCode[II] )  ;
		if( II >= 87 && (II <= 96 || II== 99 ) ) CHAROUTPUT1(  OutputCode[II] )  ;
		// Zero slots are skipped; the single-glyph cases differ only in whether they set SFLAG.
		if( II != 0 ) {
			switch( II ) {
				
				case 31  : case 65  : case 66  : case 67  : case 70  : case 71  : case 78  :
				case 79  : case 80  : case 81  : case 82  : case 83  : case 84  : case 86  :
				case 101 : case 102 : case 103 : case 105 : case 109 : case 112 : case 114 :
				case 116 : case 117 : case 118 : case 119 : case 120 : case 129 : case 135 :
				case 138 : case 145 : case 148 : case 149 : case 158 : case 163 : case 164 :
				case 171 : case 172 : case 173 : case 183 : case 191 : case 192 : case 193 :
				case 195 : case 199 : case 200 : case 201 : case 208 : case 222 : case 224 :
				case 226 : case 229 : case 232 : case 233 : case 236 : case 237 : case 243 :
				case 247 : case 249 : case 254 : case 292 : case 320 : case 328 : case 330 :
				case 332 : case 334 : case 336 : case 340 : case 354 : case 355 : case 356 :
				case 361 : case 367 : case 374 : case 377 : case 378 : case 380 : case 381 :
				case 383 : case 405 : case 408 : case 412 : case 413 : case 414 :
					CHAROUTPUT1(  OutputCode[II] )  ;
					break ;
				case 64  : case 69  : case 72  : case 73  : case 74  : case 75  : case 76  :
				case 77  : case 85  : case 97  : case 98  : case 100 : case 126 : case 144 :
				case 146 : case 153 : case 154 : case 159 : case 175 : case 176 : case 177 :
				case 181 : case 187 : case 203 : case 205 : case 238 : case 240 : case 244 :
				case 245 : case 246 : case 251 : case 252 : case 272 : case 273 : case 322 :
				case 325 : case 331 : case 353 :
					CHAROUTPUT1(  OutputCode[II] ) ;
					SFLAG = true  ;
					break ;
				case 68  :
					CHAROUTPUT1(  OutputCode[II] ) ;
					SFLAG = true  ;
					break ;
				case 108 :
					CHAROUTPUT1(  OutputCode[II] ) ;
					break ;
				case 110 : case 111 : case 121 : case 122 : case 128 : case 130 : case 136 : case 143 :
					// This writes the pending 0xA1 before these codes and clears SFLAG.
					if( SFLAG )  	  CHAROUTPUT1(  (char)0xA1  ) ;
					SFLAG = false ;
					CHAROUTPUT1(  OutputCode[II] ) ;
					break  ;
				case 113 : case 179 : case 180 :
					// Example: for II 113 the glyphs are OutputCode[CONJUNCTS1[113]] then
					// OutputCode[CONJUNCTS2[113]].
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					break ;
				case 115 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( PHANTOM )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					break ;
				case 123 :
					CHAROUTPUT1( '-' )  ;
					CHAROUTPUT1( (char)0xFF )  ;
					CHAROUTPUT1( '-' )  ;
					CHAROUTPUT1( (char)0xFF )  ;
					CHAROUTPUT1( '-' )  ;
					break ;
				case 125 :
					CHAROUTPUT1( '-' )  ;
					CHAROUTPUT1( (char)0xFF )  ;
					CHAROUTPUT1( '-' )  ;
					break ;
				case 127 : case 162 : case 174 : case 188 : case 368 :
					CHAROUTPUT1(  OutputCode[II] ) ;
					break ;
				case UMATRA : case OOMATRA : /* u, oo matra */
					// 'a' and 'b' (97, 98) are what GetAkshar makes of full letters 76 and 77 when
					// code 20 follows with no right codes; they get OutputCode[38] before the u or
					// oo glyph.
					if (arrAkshar[4] == 'a' || arrAkshar[4] == 'b')
						CHAROUTPUT1(OutputCode[38]);

			        if( nLowerMatra == false ) {
					    CHAROUTPUT1(  OutputCode[II]   )  ;
					}
					else {
                        // The lowered form is the next glyph code after the table entry, so an
                        // entry of 200 draws 201.
                        CHAROUTPUT1(  (char)(OutputCode[II] + 1)  )  ;
					}
					break ;
				case 133 :
					// When IsSpace is set, 133 draws OutputCode[135] and 134 draws
					// OutputCode[127].
					if(IsSpace)
						CHAROUTPUT1(  OutputCode[  135  ] )  ;
					else
						CHAROUTPUT1(  OutputCode[II] )  ;
					break ;
				case 134 :
					if(IsSpace)
						CHAROUTPUT1(  OutputCode[  127  ] )  ;
					else
						CHAROUTPUT1(  OutputCode[II] )  ;
					break ;
				case 137 :
					CHAROUTPUT1(  OutputCode[II] ) ;
					break;
				case 139 : case 140 : case 142 : case 289 :
					CHAROUTPUT1(  OutputCode[II] ) ;
					break;
				case RAMATRA :
					// After an SFLAG glyph, the 0xA1 goes before the RA glyph only for the listed
					// full letters; otherwise SFLAG stays set and is written at the end.
					if( SFLAG ) {
						switch( arrAkshar[4] ) {
							case 'E' : case 'J' : case 'K' : case 'M' :
							case 0xBA : case 0xBB : case 0xCB : case 0xD8 :
							case 0xEA : case 0xF1 : case 0xF7 : case 0xFD :
							case 0x179 :
								CHAROUTPUT1(  (char)0xA1  ) ;
								SFLAG = false ;
								break ;
							default :
								break ;
						}
					}
					CHAROUTPUT1(  OutputCode[II] ) ;
					break ;
				case 147 : case 151 : case 152 : case 155 : case 167 : case 168 : case 178 :
				case 197 : case 198 : case 202 : case 215 : case 217 : case 231 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					SFLAG = true ;
					break ;
				case 150 : case 186 :
					 case 216 : case 234 : case 241 : case 253 : case 364 :
					 case 373 :
					 case 432 : case 433 : case 434 : case 435 :
					 case 448 : case 449 : case 450 : case 451 :
						CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
						CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
						SFLAG = true ;
						break ;
				case 156 : case 157 : case 160 : case 161 : case 165 : case 166 : case 169 : case 170 :
				case 184 : case 185 : case 189 : case 190 : case 194 : case 196 : case 204 :
				case 209 : case 210 : case 211 : case 213 : case 214 : case 218 :
				case 219 : case 220 : case 221 : case 223 : case 227 : case 228 : case 235 :
				case 242 : case 248 : case 250 : case 343 : case 346 : case 348 : case 376 :
				case 379 : case 384 : case 385 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					break ;
				case 182:
					CHAROUTPUT1( ','  )  ;
					break;
				case 206:
					CHAROUTPUT1( '('  )  ;
					break;
				case 207:
					CHAROUTPUT1( ')'  )  ;
					break;
				case 212 : case 363 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II]]  );
					break;
				case 225 : case 420 : case 427 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					break;
				case 230 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					// OutputCode[31] sits between the two conjunct glyphs.
					CHAROUTPUT1( OutputCode[ 31 ]  );
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  );
					SFLAG = true ;
					break ;
				case 239 :   /* two repeat    */
					CHAROUTPUT1( (char)127 )  ;
				   	break ;  	
				case 321 : case 342 : case 350 : case 358 : case 372 : case 382 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					SFLAG = true;
					break ;
				case 323 : case 324 : case 326 : case 329 : case 333 : case 338 : case 339 :
				case 341 : case 347 : case 349 : case 351 : case 352 : case 357 : case 362 :
				case 365 : case 370 : case 371 : case 375 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					break;
				case 335 :
					CHAROUTPUT1( '-' )  ;
					break ;
				case 366  : 
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					SFLAG = true ;
					break;
				case 401 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					break;
				case 407 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( PHANTOM )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					break;
				case 415 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					SFLAG = true ;
					break;
				case 421 : case 425 : case 428 :
					CHAROUTPUT1( OutputCode[ CONJUNCTS1[II] ]  )  ;
					CHAROUTPUT1( OutputCode[ CONJUNCTS2[II] ]  )  ;
					break;
				case 510 :
					// 510 and 511 are the separate u and oo codes from FormUMatra and
					// FormMooMatra.
					CHAROUTPUT1(OutputCode[272])  ;
					SFLAG = true ;
					break ;
					
				case 511 :
					CHAROUTPUT1(OutputCode[273])  ;
					SFLAG = true ;
					break ;
							
			}
		}
		// After each nonzero half letter except 109, OutputCode[0x8C] follows; the check runs
		// after the switch, so it comes after the letter's own glyphs.
		if(I1 >= 1 && I1 <= 3  ){
			if( arrAkshar[I1] != 0 )
				if(arrAkshar[I1] != 109 )
					CHAROUTPUT1(OutputCode[0x8C]);
		}
	}
	if(SFLAG)
        CHAROUTPUT1( (char)0xA1  ) ;
	// This needs at least one glyph written, or the index is -1. The low bit marks the last glyph
	// of the akshar; CHAROUTPUT1 writes only 0 or 2, so that bit is free.
	m_LineBufferAttr[nOutIndex-1].BtmModNEndOfChar = m_LineBufferAttr[nOutIndex-1].BtmModNEndOfChar  | 1;
		
}
/**
 * The order matters: Exceptions1 can clear slot 1 and so skip GetJodakshar, and GetJodakshar and
 * FormRaMatra change slot 4 and nLowerMatra, which FormUMatra, FormMooMatra and BanInsertAkshar
 * read. nAksharwidth is reset just before drawing, so the result covers this akshar only.
 */
private final void BanFormAkshar() {

	Exceptions1()  ;
	if( arrAkshar[1] != 0 ){
		GetJodakshar() ;
	}
	if  ( nRAPresent == true  ){
		FormRaMatra()  ;
	}
	if ( nUPresent == true ) {
		FormUMatra() ;
	}
	if ( nOOPresent == true )
		FormMooMatra() ;
	nAksharwidth=0;
	BanInsertAkshar()  ;
}
/**
 * Leaves nAksharwidth alone, so GetAkshar can return the width after calling Init; it clears slots
 * 0 to 9, including spare slot 9, which BanInsertAkshar reads.
 */
@Override
public final void Init() {
	
		nUPresent = false ;
		nOOPresent = false ;
		nRAPresent = false ;
		nRUPresent = false ;
		nYAPresent = false ;
		nRafarPresent = false  ;
		nLowerMatra = false     ;
		nLastLinkFlag = false   ;
		nYAIndex = 0  ;
		nRafarIndex = 0  ;
		nOOIndex = 0  ;
		nUIndex = 0   ;
		nRAIndex = 0  ;
		nRUIndex = 0  ;
		nDone = false  ;
		nTempb = 0     ;
		nOutIndex =0    ;
		nRmCount = 0    ;
		nHLCount =0    ;
		nLastLetter =0 ;
		nLastCH = 255   ;
		for(nTempb=0;nTempb<=(1+RM3);nTempb++)
			arrAkshar[nTempb] = 0;
}

/**
 * Returns 0 when the code was stored or held as a pending link, or the width of the akshar it
 * closed. When a test closes the akshar before storing, CH is not placed in any akshar by this
 * call; where nLastCH = CH follows Init, the next call's tests compare against this code.
 */
@Override
public final int GetAkshar() {
		 
	// Slot 4 holds 255 once something was stored with no full letter yet, and the next code closes
	// that akshar at once.
	if( arrAkshar[4] == 255  ) { /* Flag for preceding akshar formation  */
		BanFormAkshar()  ; 
		Init() ;
		return( nAksharwidth )  ;
	}
	// Example: nLastCH 62 then CH 65 are both in 61 to 76, so the akshar closes.
	if ((nLastCH >=61) && (nLastCH <= 76) && (CH >= 61) && (CH <= 76) ) {	/* when two vowels  */
		BanFormAkshar()  ; 
		Init() ;
		return( nAksharwidth )	;
	}
	if ((nLastCH >=1) && (nLastCH <= 3) && ( ((CH >= 60) && (CH <= 77)) ||
		((CH >= 1) && (CH <= 3)) ) ) {	/* when two matras */
		BanFormAkshar()  ;
		Init() ;
		return( nAksharwidth )	;
	}
	if ( (nLastCH ==60) && (CH == 60) ) {	/* when two matras ';' i typed two times ie. 60  */
		BanFormAkshar()  ; 
		Init() ;
		return( nAksharwidth )	;
	}
	// This is recorded before the link test, so a CH of 77 also becomes nLastCH.
	nLastCH = CH ;
	// A second 77 in a row is not held here; it goes through the linking branch as an ordinary
	// code.
	if((CH== 77) && (nLastLinkFlag != true ) ) { /* this char is halant */
		nLastLinkFlag = true  ;
		return( 0 )	;
	}
	// CH must be a valid CONTAB index.
	Letter = CONTAB[CH]  ;
	if( nLastLinkFlag  == true  ) {		 /* last char is halant */
			nLastLinkFlag = false  ;
			
			switch( CH ){
						case 1 : case 2 : case 3 :
						case 60 : case 61 : case 62 : case 64 : case 65 : case 66 : case 67 :
								 case 72 : case 75 : case 76 : case 224 : case 227 : case 228 : case 231 :
									// For these codes the full letter so far becomes the next half
									// letter and slot 4 is freed; the current code is still stored
									// below by its class.
									arrAkshar[HL0 + nHLCount] = arrAkshar[4] ;
									arrAkshar[4] = 0 ;
									nHLCount++ ;
									break ;
						case 63 : case 71 :
									// 63 and 71 do the same, then close the akshar at once without
									// storing the current code.
									arrAkshar[HL0 + nHLCount] = arrAkshar[4] ;
									arrAkshar[4] = 0 ;
									nHLCount++ ;
									BanFormAkshar() ;
									Init() ;
									return( nAksharwidth )	;
						case 125 :    Letter = 0x8C ;
								break ;
						case 126 :
								// Full letter 79 becomes 'm'; otherwise the link stays pending for
								// the next code, and either way nothing is stored.
								if( arrAkshar[4] == 79  )	/* ttao */
									arrAkshar[4]  = 'm'     ;
								else
									nLastLinkFlag  = true ;
								return( 0 )	;
						default: 
								// For a link with no full letter, slot 4 gets the 255 placeholder
								// and 0x8C is added as a right code before the akshar closes.
								if( arrAkshar[4] == 0 ) {
									arrAkshar[4] = 255 ;
									arrAkshar[RM0 + nRmCount] = 0x8C ;
									nRmCount =  nRmCount + 1  ;
									BanFormAkshar() ;
									Init() ;
									return( nAksharwidth )	;
								}
								if( CH == 0 ) {
									Letter = 0x8C ;
									arrAkshar[RM0 + nRmCount] = Letter ;
									nRmCount =  nRmCount + 1  ;
									BanFormAkshar() ;
									Init() ;
									return( nAksharwidth )	;
								}
								// A 'Z' full letter before a link moves to slot RM3 as RAFAR and
								// slot 4 is freed; nLastLetter 1 keeps the class test from closing
								// the akshar, so the current code is then stored as usual.
								if( arrAkshar[4] == 'Z' ) {
									arrAkshar[4] = 0 ;
									arrAkshar[RM3] = (char)RAFAR ;
									nRafarPresent = true  ;
									nLastLetter = 1  ;
									Letter = CONTAB[CH] ;
									nRafarIndex = RM0 - 2  ;
									break ;
								}
								switch( CH ) {
									case 47 :
										Letter = 0x8F ;
										break ;
									case 48 :
										Letter = 0x8D ;
										break ;
									default :
										// With right codes already stored, a linked letter cannot
										// join this akshar, so 0x8C is written to the next right
										// slot and the akshar closes.
										if( nRmCount >= 1 ) {
											arrAkshar[RM0 + nRmCount] = 0x8C ;
											BanFormAkshar() ;
											Init() ;
											return( nAksharwidth )	;
										}

										// nLastLetter 1 keeps the class test below from closing
										// the akshar, so the current code becomes the new slot-4
										// letter after the old one moves to a half slot.
										nLastLetter = 1 ;
										arrAkshar[HL0 + nHLCount] = arrAkshar[4]   ;
										nHLCount = nHLCount + 1   ;
										arrAkshar[4] = 0      ;
										// Example: with two half letters stored, a third linked
										// letter makes nHLCount 3 and the akshar closes without
										// the current code.
										if( nHLCount > 2 ) {
											BanFormAkshar() ;
											Init() ;
											nLastCH = CH ;
											return( nAksharwidth )	;
								    	}
								    	break ;
								}
								break ;
			}
		
	}
	// Letter must be a valid BANCLASS index.
	nTempb = BANCLASS[Letter]  ;
	// Example: after a full letter (class 4), a new class 1 or class 4 code starts a new akshar,
	// and it is not stored in this call.
	if  (nLastLetter  >= 4 && ( nTempb <= 4  )) {
		BanFormAkshar()  ; 
		Init() ;
		nLastCH = CH ;
		return( nAksharwidth )	;
	}
	if( arrAkshar[4] == 0 )
		arrAkshar[4] = 255 ;
	switch( nTempb )
	{
		case 1 : 
				arrAkshar[HL0 + nHLCount] = Letter   ;
				nHLCount = nHLCount + 1   ;
				// Storing a third half letter fills slot 3 and closes the akshar at once.
				if( nHLCount > 2 ) {
					BanFormAkshar() ;
					Init() ;
					nLastCH = CH ;
					return( nAksharwidth )	;
				}
				break ;
	
		case 4 : 
				// Letter 17 puts 'p' in slot 4 and 0x80 in slot RM0, then counts as class 5.
				if( Letter == 17  ) {					/* the two ra cases*/
					arrAkshar[4] = 'p' ;
					arrAkshar[RM0] = 0x80   ;
					nRmCount = 1 ;
					nTempb = 5  ;
					break;
				}
				arrAkshar[4] = Letter ;							break ;              	     
		case 9 : 
				// Class 9 goes to slot 0 and leaves the 255 placeholder when no full letter is
				// set.
				if( arrAkshar[4] == 0 ) arrAkshar[4] = 255  ;
				arrAkshar[LM] = Letter  ;			
				break ;
				
		case 5 :   
				if( arrAkshar[4] == 0 ) arrAkshar[4] = 255  ;
				switch( Letter ) {
						// 18 and 19 write 0x85 to slot 0 and 0x80 or 0x88 as a right code; with
						// more than 3 right codes already, that code is still written and drawn in
						// the akshar being closed.
						case 18 :
							  arrAkshar[LM] = 0x85 ;
							  arrAkshar[RM0 + nRmCount] = 0x80 ;
							  if( nRmCount > 3 ){
							    BanFormAkshar() ;
							    Init() ;
							    nLastCH = CH ;
							    return( nAksharwidth )	;
							  }
							  nRmCount =  nRmCount + 1 ;
							  break ;
		
						case 19 :
							  arrAkshar[LM] = 0x85 ;
							  arrAkshar[RM0 + nRmCount] = 0x88 ;
							  if( nRmCount > 3 ){
							    BanFormAkshar() ;
							    Init() ;
							    nLastCH = CH ;
							    return( nAksharwidth )	;
							  }
							  nRmCount =  nRmCount + 1 ;
							  break ;

						case 20 : 								/* For ra */
								// Code 20 writes 103 at the next right slot without counting it,
								// unless the full letter is 'L' or 'M'; the second switch may then
								// overwrite or move it.
								if( arrAkshar[4] != 'L' && arrAkshar[4] != 'M')
									arrAkshar[RM0 + nRmCount] = 103;
								break ;
		
						default :
								arrAkshar[RM0 + nRmCount] = Letter ;
								nRmCount =  nRmCount + 1 ;
								// Up to five right codes fit, in slots 5 to 9; storing the fifth
								// closes the akshar.
								if( nRmCount > 4 ){
								  BanFormAkshar() ;
								  Init() ;
								  nLastCH = CH ;
								  return( nAksharwidth )	;
								}
								break ;
				}
				switch( Letter ) {
					// Code 20 after right codes turns a previous 137 into 119 and moves 137 to the
					// next slot, or turns a previous RUMATRA into 124. This path breaks before
					// nTempb = 4, so nTempb stays 5 unless the 137 case set it.
					case 20: if( nRmCount > 0 ){
								   switch( arrAkshar[RM0 + nRmCount -1] ) {
								   case 137 : 
										arrAkshar[RM0 + nRmCount -1] = 119 ;
										arrAkshar[RM0 + nRmCount] = 137 ;
										nRmCount ++ ;
										nTempb = 4  ;
										break;
									case RUMATRA :
											arrAkshar[RM0 + nRmCount - 1] = 124 ;  
										break ;

								   }
								   break;
							   }
							   else{
							   		// With no right codes, full letters 76 and 77 become 97 and
							   		// 98, which are 'a' and 'b'.
							   		switch( arrAkshar[4] ) {
							   		case 76 :
							            arrAkshar[4] = 97 ;
							            break ;
							   		case 77 :
							            arrAkshar[4] = 98 ;
							            break ;
							   		}
							   }
							   nTempb = 4 ;
							   break ;
		
					// The index is nRmCount - 1, the slot just written, counted from RM0.
					case UMATRA :	      nUPresent = true;
									  nUIndex = nRmCount -1;
									  break;
					case OOMATRA :	      nOOPresent = true;
									  nOOIndex = nRmCount -1;
									  break;
					case RAFAR :	      nRafarPresent = true;
									  nRafarIndex = nRmCount -1;
									  break;
					case RAMATRA :	      nRAPresent = true;
									  nRAIndex = nRmCount -1;
									  break;
					case RUMATRA :	      nRUPresent = true;
									  nRUIndex = nRmCount - 1;
									  break;
					case YAMATRA :	      nYAPresent = true;
									  nYAIndex = nRmCount -1;
									  break;
				}
					
			break ;
	}
	// Saved for the class test on the next call.
	nLastLetter = nTempb;
	return( 0 );
}



} /* end class */
