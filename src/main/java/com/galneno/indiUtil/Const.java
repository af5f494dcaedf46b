/*
 * Holds two sets of language constants for implementing classes: byte codes for languages, and int
 * script identifiers that the text renderers use as array indexes.
 */
package com.galneno.indiUtil;

public interface Const
{
    public static final byte EIndiLangEnglish = 1;
    public static final byte EIndiLangHindi	  = 2;
    public static final byte EIndiLangMarathi	  = 3;
    public static final byte EIndiLangGujarati	  = 4;
    public static final byte EIndiLangPunjabi	  = 5;
    public static final byte EIndiLangBengali	  = 6;
    public static final byte EIndiLangKannada	  = 7;
    public static final byte EIndiLangTelugu	  = 8;
    public static final byte EIndiLangTamil       = 9;
    public static final byte EIndiLangMalayalam   = 11;
    public static final byte EIndiLangOriya	  = 12;
    public static final byte EIndiLangMax         = 13;
    public static final byte EIndiLangUnknown     = 14;

    //Language Identification, Used as index at some Places
    public static final int ENG = 0;
    public static final int DEV = 1;
    public static final int GUJ = 2;
    public static final int PUN = 3;
    public static final int BAN = 4;
    public static final int ORI = 5;
    public static final int KAN = 6;
    public static final int TEL = 7;
    public static final int TAM = 8;
    public static final int MAL = 9;
    /**
     * NUM_LANGS counts the script identifiers ENG through MAL (0 to 9), and loops over scripts run
     * below it.
     */
    public static final int NUM_LANGS = 10;
    /**
     * UNKNOWN lies outside that range, so arrays indexed by script need at least UNKNOWN + 1
     * entries, as the font table in IndiTextImage has.
     */
    public static final int UNKNOWN = 24;

}
