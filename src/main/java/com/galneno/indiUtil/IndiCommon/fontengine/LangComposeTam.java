package com.galneno.indiUtil.IndiCommon.fontengine;

import java.io.DataInputStream;

public class LangComposeTam extends LangCompose
{
    private static final int HL0 = 0;
    private static final int HL1 = 1;
    private static final int HL2 = 2;
    private static final int LM = 3;
    private static final int FL = 4;
    private static final int RM = 5;
    private int nLastLetter;
    private int nHLCount;
    private int nOutIndex;
    int nLastch;
    int nTempb;
    boolean nDraftFlag;
    boolean nTamilFlag;
    boolean LastLinkFlag;
    public static char[] Contab;
    private static int[] CLASSOF;
    private static char[] Outputcode;
    private static char[] Pullyarray;
    
    public LangComposeTam() {
        this.IsOver = false;
        this.nReadPtr = 0;
        try (final DataInputStream data = new DataInputStream(this.getClass().getResourceAsStream("/data/tamctable.dat"))) {
            // Each table: a big-endian 16-bit length followed by that many big-endian 16-bit entries
            byte[] b = data.readAllBytes();
            int j = 0;
            int firstByte = b[j] & 0xFF;
            int secondByte = b[j + 1] & 0xFF;
            int arrSize = firstByte * 256 + secondByte;
            j += 2;
            LangComposeTam.Contab = new char[arrSize];
            int i = 0;
            while (i < arrSize) {
                firstByte = (0xFF & b[j]);
                secondByte = (0xFF & b[j + 1]);
                LangComposeTam.Contab[i] = (char)(firstByte * 256 + secondByte);
                ++i;
                j += 2;
            }
            firstByte = (b[j] & 0xFF);
            secondByte = (b[j + 1] & 0xFF);
            arrSize = firstByte * 256 + secondByte;
            j += 2;
            LangComposeTam.CLASSOF = new int[arrSize];
            i = 0;
            while (i < arrSize) {
                firstByte = (0xFF & b[j]);
                secondByte = (0xFF & b[j + 1]);
                LangComposeTam.CLASSOF[i] = firstByte * 256 + secondByte;
                ++i;
                j += 2;
            }
            firstByte = (b[j] & 0xFF);
            secondByte = (b[j + 1] & 0xFF);
            arrSize = firstByte * 256 + secondByte;
            j += 2;
            LangComposeTam.Outputcode = new char[arrSize];
            i = 0;
            while (i < arrSize) {
                firstByte = (0xFF & b[j]);
                secondByte = (0xFF & b[j + 1]);
                LangComposeTam.Outputcode[i] = (char)(firstByte * 256 + secondByte);
                ++i;
                j += 2;
            }
            firstByte = (b[j] & 0xFF);
            secondByte = (b[j + 1] & 0xFF);
            arrSize = firstByte * 256 + secondByte;
            j += 2;
            LangComposeTam.Pullyarray = new char[arrSize];
            i = 0;
            while (i < arrSize) {
                firstByte = (0xFF & b[j]);
                secondByte = (0xFF & b[j + 1]);
                LangComposeTam.Pullyarray[i] = (char)(firstByte * 256 + secondByte);
                ++i;
                j += 2;
            }
        }
        catch (Exception e) {
            System.out.println("LangComposeTam Data Loading" + e.toString());
        }
    }
    
    @Override
    public final void Init() {
        this.nHLCount = 0;
        this.nOutIndex = 0;
        this.nTamilFlag = true;
        this.nDraftFlag = true;
        for (int index = 0; index <= 6; ++index) {
            this.arrAkshar[index] = '\0';
        }
        this.nLastLetter = 3;
        this.nLastch = 255;
        this.LastLinkFlag = false;
    }
    
    private final void IL_InsertLetter(final char chGlyph) {
        this.m_LineBufferAttr[this.nOutIndex].CharOffset = chGlyph;
        this.m_LineBufferAttr[this.nOutIndex].BtmModNEndOfChar = 0;
        this.nAksharwidth += this.IncrPoint[chGlyph - ' '];
        ++this.nOutIndex;
    }
    
    private final void TamInsertAkshar() {
        if (this.arrAkshar[4] == '\0' && this.arrAkshar[5] != '\0') {
            return;
        }
        this.nOutIndex = 0;
        for (int index = 0; index <= 6; ++index) {
            if (this.arrAkshar[index] != '\0') {
                if (index >= HL0 && index <= HL2) {
                    this.IL_InsertLetter(LangComposeTam.Pullyarray[this.arrAkshar[index] - '\u0080']);
                }
                else {
                    this.IL_InsertLetter(LangComposeTam.Outputcode[this.arrAkshar[index]]);
                }
            }
        }
        this.m_LineBufferAttr[this.nOutIndex - 1].BtmModNEndOfChar |= 0x1;
    }
    
    private final void TamFormAkshar() {
        switch (this.arrAkshar[5]) {
            case '\u00de': {
                if (this.arrAkshar[4] != '\u00fe') {
                    this.arrAkshar[4] = (char)(this.arrAkshar[4] + 64);
                    this.arrAkshar[5] = '\0';
                    break;
                }
                break;
            }
            case '\u00df': {
                if (this.arrAkshar[4] != '\u00fe') {
                    this.arrAkshar[4] = (char)(this.arrAkshar[4] + 96);
                    this.arrAkshar[5] = '\0';
                    break;
                }
                break;
            }
            case '\u00fc': {
                switch (this.arrAkshar[4]) {
                    case '\u0092':
                    case '\u0093':
                    case '\u0095': {
                        this.arrAkshar[5] = '¿';
                        break;
                    }
                    case '\u0094':
                    case '\u0096': {
                        this.arrAkshar[5] = '\u00be';
                        break;
                    }
                    default: {
                        if (this.arrAkshar[4] != '\u00fe') {
                            this.arrAkshar[4] = (char)(this.arrAkshar[4] - 32);
                            this.arrAkshar[5] = '\0';
                        }
                        break;
                    }
                }
                break;
            }
            case '\u00fd': {
                switch (this.arrAkshar[4]) {
                    case '\u0092':
                    case '\u0093':
                    case '\u0095': {
                        this.arrAkshar[5] = '¯';
                        break;
                    }
                    case '\u0094':
                    case '\u0096': {
                        this.arrAkshar[5] = '½';
                        break;
                    }
                    default: {
                        if (this.arrAkshar[4] != '\u00fe') {
                            this.arrAkshar[4] = (char)(this.arrAkshar[4] - 64);
                            this.arrAkshar[5] = '\0';
                        }
                        break;
                    }
                }
                break;
            }
            case '\u0013': {
                this.arrAkshar[3] = '\u00b6';
                this.arrAkshar[5] = '\u008f';
                // falls through
            }
            case '\u00b1': {
                switch (this.arrAkshar[4]) {
                    case '\u0085': {
                        if (!this.nTamilFlag) {
                            this.arrAkshar[4] = '\u0099';
                            this.arrAkshar[5] = '\0';
                            break;
                        }
                        break;
                    }
                    case '\u0090': {
                        if (!this.nTamilFlag) {
                            this.arrAkshar[4] = '\u009b';
                            this.arrAkshar[5] = '\0';
                            break;
                        }
                        break;
                    }
                    case '\u0091': {
                        if (!this.nTamilFlag) {
                            this.arrAkshar[4] = '\u009a';
                            this.arrAkshar[5] = '\0';
                            break;
                        }
                        break;
                    }
                }
                break;
            }
            case '\u0011': {
                this.arrAkshar[3] = '\u00b6';
                this.arrAkshar[5] = '±';
                break;
            }
            case '\u0012': {
                this.arrAkshar[3] = '\u00b7';
                this.arrAkshar[5] = '±';
                break;
            }
        }
        if (this.arrAkshar[3] == '\u00b8') {
            switch (this.arrAkshar[4]) {
                case '\u0085':
                case '\u008c':
                case '\u008f':
                case '\u0091': {
                    if (!this.nTamilFlag) {
                        this.arrAkshar[3] = '\u009c';
                        break;
                    }
                    break;
                }
            }
        }
        if (this.arrAkshar[4] == '\u0010') {
            this.arrAkshar[4] = '©';
            this.arrAkshar[5] = '\u008f';
        }
        if (this.nHLCount == 1 && this.arrAkshar[0] == '\u0092' && this.arrAkshar[4] == 'ë') {
            this.arrAkshar[0] = '\0';
            this.arrAkshar[4] = '«';
        }
        this.nAksharwidth = 0;
        this.TamInsertAkshar();
    }
    
    @Override
    public final int GetAkshar() {
        if (this.arrAkshar[4] == '\u00fe') {
            this.TamFormAkshar();
            this.Init();
            return this.nAksharwidth;
        }
        if ((this.nLastch >= '>' && this.nLastch <= 'L' && this.CH >= '>' && this.CH <= 'M') || (this.nLastch >= '\u0002' && this.nLastch <= '\u0003' && ((this.CH >= '=' && this.CH <= 'M') || (this.CH >= '\u0002' && this.CH <= '\u0003')))) {
            if (this.CH == 'M' && !this.LastLinkFlag) {
                this.LastLinkFlag = true;
                this.nLastch = this.CH;
            }
            this.TamFormAkshar();
            this.Init();
            return this.nAksharwidth;
        }
        this.Letter = LangComposeTam.Contab[this.CH];
        if (this.CH == 'M' && !this.LastLinkFlag) {
            this.LastLinkFlag = true;
            this.nLastch = this.CH;
            return 0;
        }
        linkHandled: {
            if (this.LastLinkFlag) {
                this.LastLinkFlag = false;
                if (this.arrAkshar[4] == '\0') {
                    this.arrAkshar[4] = 'þ';
                    this.arrAkshar[5] = 'û';
                    this.TamFormAkshar();
                    this.Init();
                    return this.nAksharwidth;
                }
                switch (this.CH) {
                    case '\0':
                    case '\u0002':
                    case '\u0003':
                    case '>':
                    case '?':
                    case '@':
                    case 'A':
                    case 'B':
                    case 'C':
                    case 'F':
                    case 'G':
                    case 'H':
                    case 'J':
                    case 'K':
                    case 'L':
                    case 'ã':
                    case 'ç':
                        break;
                    case '}':
                    case '~':
                        this.nLastch = 255;
                        break;
                    default: {
                        this.arrAkshar[HL0 + this.nHLCount] = this.arrAkshar[4];
                        this.arrAkshar[4] = '\0';
                        ++this.nHLCount;
                        this.nLastLetter = 0;
                        break linkHandled;
                    }
                }
                this.arrAkshar[HL0 + this.nHLCount] = this.arrAkshar[4];
                this.arrAkshar[4] = '\0';
                ++this.nHLCount;
                this.nLastLetter = 0;
                this.TamFormAkshar();
                this.Init();
                return this.nAksharwidth;
            }
        }
        this.nLastch = this.CH;
        final int letterClass = LangComposeTam.CLASSOF[this.Letter];
        if (this.nLastLetter >= 4 && letterClass <= 4) {
            this.TamFormAkshar();
            this.Init();
            return this.nAksharwidth;
        }
        if (this.nLastLetter == 0 && this.Letter == '\u0094' && this.arrAkshar[HL0 + this.nHLCount - 1] == '\u0080') {
            this.Letter = '\u0096';
            this.arrAkshar[HL0 + this.nHLCount - 1] = '\0';
            --this.nHLCount;
        }
        switch (letterClass) {
            case 4: {
                this.arrAkshar[4] = this.Letter;
                break;
            }
            case 5: {
                if (this.arrAkshar[4] == '\0') {
                    this.arrAkshar[4] = 'þ';
                }
                if (this.CH == '\u0002' && this.arrAkshar[5] != '\0') {
                    this.arrAkshar[6] = this.arrAkshar[5];
                    this.arrAkshar[5] = this.Letter;
                    break;
                }
                this.arrAkshar[5] = this.Letter;
                break;
            }
            case 6: {
                if (this.arrAkshar[4] == '\0') {
                    this.arrAkshar[4] = 'þ';
                }
                this.arrAkshar[3] = this.Letter;
                break;
            }
            default:
                break;
        }
        this.nLastLetter = letterClass;
        return 0;
    }
}
