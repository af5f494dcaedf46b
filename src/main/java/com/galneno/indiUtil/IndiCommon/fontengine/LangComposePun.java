package com.galneno.indiUtil.IndiCommon.fontengine;

import java.io.DataInputStream;

public class LangComposePun extends LangCompose
{
    private static final int LM1 = 0;
    private static final int LM2 = 1;
    private static final int FL = 2;
    private static final int RM0 = 3;
    private static final int RM1 = 4;
    private static final int RM2 = 5;
    private static final int RM3 = 6;
    private static final int NUKTA = 177;
    private static final int LINK = 176;
    private static final int HL0 = 7;
    private static final int HL1 = 8;
    private static final int HL2 = 9;
    private int nAnuswarPos;
    int nRamatraPos;
    int HalfFlag;
    boolean LastLinkFlag;
    int nHLCount;
    int nRMCount;
    int nOutIndex;
    int nANUIndex;
    char LastChar;
    char LastCharForStart;
    char LastLetter;
    boolean IsAnuswarPresent;
    public static char[] CONTAB;
    private static char[] CLASSOF;
    
    public LangComposePun() {
        this.IsOver = false;
        this.nReadPtr = 0;
        try (final DataInputStream data = new DataInputStream(this.getClass().getResourceAsStream("/data/punctable.dat"))) {
            // Each table: a big-endian 16-bit length followed by that many big-endian 16-bit entries
            byte[] b = data.readAllBytes();
            int j = 0;
            int firstByte = b[j] & 0xFF;
            int secondByte = b[j + 1] & 0xFF;
            int arrSize = firstByte * 256 + secondByte;
            j += 2;
            LangComposePun.CONTAB = new char[arrSize];
            int i = 0;
            while (i < arrSize) {
                firstByte = (0xFF & b[j]);
                secondByte = (0xFF & b[j + 1]);
                LangComposePun.CONTAB[i] = (char)(firstByte * 256 + secondByte);
                ++i;
                j += 2;
            }
            firstByte = (b[j] & 0xFF);
            secondByte = (b[j + 1] & 0xFF);
            arrSize = firstByte * 256 + secondByte;
            j += 2;
            LangComposePun.CLASSOF = new char[arrSize];
            i = 0;
            while (i < arrSize) {
                firstByte = (0xFF & b[j]);
                secondByte = (0xFF & b[j + 1]);
                LangComposePun.CLASSOF[i] = (char)(firstByte * 256 + secondByte);
                ++i;
                j += 2;
            }
        }
        catch (Exception e) {
            System.out.println("LangComposePun Data Loading" + e.toString());
        }
    }
    
    private final void IL_InsertLetter(final char CH) {
        this.m_LineBufferAttr[this.nOutIndex].CharOffset = CH;
        this.nAksharwidth += this.IncrPoint[CH - ' '];
        switch (CH) {
            case 't':
            case 'u':
            case 'v':
            case 'w':
            case '\u00aa':
            case '\u00ab':
            case '\u00ac':
            case '\u00ae':
            case '\u00af': {
                this.m_LineBufferAttr[this.nOutIndex].BtmModNEndOfChar = 2;
                break;
            }
            default: {
                this.m_LineBufferAttr[this.nOutIndex].BtmModNEndOfChar = 0;
                break;
            }
        }
        ++this.nOutIndex;
    }
    
    private final void PunInsertAkshar() {
        this.nOutIndex = 0;
        int PhantomFlag = 0;
        switch (this.arrAkshar[2]) {
            case 'S':
            case '[': {
                PhantomFlag = 1;
                break;
            }
            default:
                break;
        }
        for (int index = 0; index <= 9; ++index) {
            if (this.arrAkshar[index] != '\0') {
                switch (index) {
                    case 7:
                    case 8:
                    case 9: {
                        this.IL_InsertLetter(this.arrAkshar[index]);
                        this.IL_InsertLetter('\u00a0');
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        for (int index = 0; index <= 9; ++index) {
            if (this.arrAkshar[index] != '\0') {
                switch (this.arrAkshar[index]) {
                    case 'p':
                    case 'r':
                    case 's':
                    case 't':
                    case 'v':
                    case '\u00a7': {
                        if (PhantomFlag == 1) {
                            this.IL_InsertLetter('\u00be');
                        }
                        PhantomFlag = 0;
                        break;
                    }
                    default:
                        break;
                }
            }
            switch (index) {
                case 7:
                case 8:
                case 9: {
                    continue;
                }
                default: {
                    if (this.arrAkshar[index] != '\0') {
                        this.IL_InsertLetter(this.arrAkshar[index]);
                        continue;
                    }
                    continue;
                }
            }
        }
        if (PhantomFlag == 1) {
            this.IL_InsertLetter('\u00be');
        }
        this.m_LineBufferAttr[this.nOutIndex - 1].BtmModNEndOfChar |= 0x1;
    }
    
    private final void ChooseANU() {
        for (int index = 0; index <= 3; ++index) {
            switch (this.arrAkshar[3 + index]) {
                case 'r': {
                    this.arrAkshar[3 + index] = 's';
                    this.arrAkshar[3 + this.nANUIndex] = '\0';
                    continue;
                }
                case 'y':
                case '{':
                case '}':
                case '\u00a1': {
                    ++this.arrAkshar[3 + index];
                    this.arrAkshar[3 + this.nANUIndex] = '\0';
                    continue;
                }
                default: {
                    continue;
                }
            }
        }
        if (this.arrAkshar[2] == 'C') {
            this.arrAkshar[2] = 'D';
            this.arrAkshar[3 + this.nANUIndex] = '\0';
        }
        if (this.arrAkshar[2] == 'F' || this.arrAkshar[2] == 'G' || this.arrAkshar[2] == 'E') {
            this.arrAkshar[3] = '¤';
            this.arrAkshar[3 + this.nANUIndex + 1] = '\0';
        }
    }
    
    private final void PunFormAkshar() {
        this.nAksharwidth = 0;
        if (this.IsAnuswarPresent) {
            this.ChooseANU();
        }
        if (this.arrAkshar[6] != '\0' && this.nRMCount != 0) {
            switch (this.arrAkshar[3 + this.nRMCount - 1]) {
                case 'r':
                case 's':
                case 'y':
                case 'z':
                case '{':
                case '|':
                case '}':
                case '~':
                case '¡':
                case '¢':
                case '£':
                case '¤':
                case '¥':
                case '¦': {
                    this.arrAkshar[6] = '¨';
                    break;
                }
                default:
                    break;
            }
        }
        this.PunInsertAkshar();
        if (this.arrAkshar[2] == 'ÿ' && this.nAksharwidth == 0) {
            this.nAksharwidth = 1;
        }
    }
    
    @Override
    public final int GetAkshar() {
        if (this.arrAkshar[2] == 'Á') {
            this.PunFormAkshar();
            this.Init();
            return this.nAksharwidth;
        }
        if ((this.LastChar >= '=' && this.LastChar <= 'L' && this.CH >= '=' && this.CH <= 'M') || (this.LastChar >= '\u0001' && this.LastChar <= '\u0003' && ((this.CH >= '<' && this.CH <= 'M') || (this.CH >= '\u0001' && this.CH <= '\u0003'))) || (this.LastChar == '<' && this.CH == '<')) {
            if (this.CH == 'M' && !this.LastLinkFlag) {
                this.LastLinkFlag = true;
                this.LastChar = this.CH;
            }
            this.PunFormAkshar();
            this.Init();
            return this.nAksharwidth;
        }
        this.Letter = LangComposePun.CONTAB[this.CH];
        if (this.Letter == LINK && !this.LastLinkFlag) {
            this.LastLinkFlag = true;
            this.LastChar = this.CH;
            return 0;
        }
        if (this.LastLinkFlag) {
            this.LastLinkFlag = false;
            linkHandled: {
                switch (this.CH) {
                    case '}': {
                        this.Letter = '\u00a0';
                        break;
                    }
                    case '~': {
                        this.Letter = 'ÿ';
                        if (this.arrAkshar[2] != '\0') {
                            this.arrAkshar[7 + this.nHLCount] = this.arrAkshar[2];
                            this.arrAkshar[2] = '\0';
                            ++this.nHLCount;
                        }
                        if (this.nHLCount > 2 || this.CH == '\0') {
                            this.PunFormAkshar();
                            this.Init();
                            return this.nAksharwidth;
                        }
                        break;
                    }
                    default: {
                        if (this.arrAkshar[2] == '\0') {
                            this.arrAkshar[2] = 'Á';
                            this.arrAkshar[3 + this.nRMCount] = '\u00a0';
                            this.PunFormAkshar();
                            this.Init();
                            return this.nAksharwidth;
                        }
                        if (this.arrAkshar[2] == LangComposePun.CONTAB[this.CH]) {
                            this.arrAkshar[1] = '§';
                            this.Letter = '\0';
                            this.LastChar = this.CH;
                            return 0;
                        }
                        switch (this.Letter) {
                            case 'a': {
                                this.Letter = 'b';
                                break linkHandled;
                            }
                            case 'c': {
                                if (this.arrAkshar[2] == 'H') {
                                    this.arrAkshar[2] = '\u00ad';
                                    this.Letter = '\0';
                                    this.LastChar = this.CH;
                                    return 0;
                                }
                                this.Letter = '¬';
                                break linkHandled;
                            }
                            case 'e': {
                                this.Letter = '«';
                                break linkHandled;
                            }
                            case 'h': {
                                this.Letter = 'ª';
                                if (this.arrAkshar[2] == 'm') {
                                    this.arrAkshar[2] = 'À';
                                    this.Letter = '\0';
                                    this.LastChar = this.CH;
                                    return 0;
                                }
                                break linkHandled;
                            }
                        }
                        this.Letter = LangComposePun.CONTAB[this.CH];
                        if (this.arrAkshar[2] != '\0') {
                            this.arrAkshar[7 + this.nHLCount] = this.arrAkshar[2];
                            this.arrAkshar[2] = '\0';
                            ++this.nHLCount;
                        }
                        if (this.nHLCount > 2 || this.CH == '\0') {
                            this.PunFormAkshar();
                            this.Init();
                            return this.nAksharwidth;
                        }
                        break;
                    }
                }
            }
        }
        int letterClass = LangComposePun.CLASSOF[this.Letter];
        if (this.LastChar != 'M' && this.LastChar != '~' && this.LastChar != 'ÿ' && ((this.CH >= '\u0005' && this.CH <= ';') || (this.CH >= 'N' && this.CH <= 'o') || this.CH == '\0' || (this.CH >= 'r' && this.CH <= '\u007f'))) {
            this.PunFormAkshar();
            this.Init();
            return this.nAksharwidth;
        }
        this.LastChar = this.CH;
        switch (letterClass) {
            case 0:
            case 9: {
                if (this.arrAkshar[2] == '\0') {
                    this.arrAkshar[2] = 'Á';
                }
                this.arrAkshar[0] = this.Letter;
                break;
            }
            case 2: {
                switch (this.Letter) {
                    case '\u0005': {
                        this.arrAkshar[2] = 'A';
                        this.arrAkshar[3] = 'p';
                        this.nRMCount = 1;
                        letterClass = 3;
                        break;
                    }
                    case '\u0006': {
                        this.arrAkshar[2] = 'B';
                        this.arrAkshar[0] = 'q';
                        letterClass = 9;
                        break;
                    }
                    case '\u0007': {
                        this.arrAkshar[2] = 'B';
                        this.arrAkshar[3] = 'r';
                        this.nRMCount = 1;
                        letterClass = 3;
                        break;
                    }
                    case '\b': {
                        this.arrAkshar[2] = 'B';
                        this.arrAkshar[3] = 'y';
                        this.nRMCount = 1;
                        letterClass = 3;
                        break;
                    }
                    case '\n': {
                        this.arrAkshar[2] = 'A';
                        this.arrAkshar[3] = '{';
                        this.nRMCount = 1;
                        letterClass = 3;
                        break;
                    }
                    case '\u000b': {
                        this.arrAkshar[2] = 'A';
                        this.arrAkshar[3] = '¡';
                        this.nRMCount = 1;
                        letterClass = 3;
                        break;
                    }
                    default: {
                        this.arrAkshar[2] = this.Letter;
                        break;
                    }
                }
                break;
            }
            case 3: {
                if (this.arrAkshar[2] == '\0') {
                    this.arrAkshar[2] = 'Á';
                }
                if (this.Letter == NUKTA) {
                    switch (this.arrAkshar[2]) {
                        case 'I': {
                            this.arrAkshar[2] = 'i';
                            break;
                        }
                        case 'J': {
                            this.arrAkshar[2] = 'j';
                            break;
                        }
                        case 'O': {
                            this.arrAkshar[2] = 'k';
                            break;
                        }
                        case 'T': {
                            this.arrAkshar[2] = 'm';
                            break;
                        }
                        case 'U': {
                            this.arrAkshar[2] = 'm';
                            this.arrAkshar[3 + this.nRMCount] = 'ª';
                            ++this.nRMCount;
                            break;
                        }
                        case ']': {
                            this.arrAkshar[2] = 'l';
                            break;
                        }
                        case 'd': {
                            this.arrAkshar[2] = '´';
                            break;
                        }
                        default: {
                            this.arrAkshar[3 + this.nRMCount] = NUKTA;
                            ++this.nRMCount;
                            break;
                        }
                    }
                }
                else {
                    this.arrAkshar[3 + this.nRMCount] = this.Letter;
                    ++this.nRMCount;
                }
                if (this.Letter == '¥') {
                    if (this.nRMCount > 0) {
                        switch (this.arrAkshar[3 + this.nRMCount - 2]) {
                            case 'p':
                            case 'r':
                            case 'y':
                            case 'z':
                            case '{':
                            case '}':
                            case '¡': {
                                this.Letter = '£';
                                this.arrAkshar[3 + this.nRMCount - 1] = '£';
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    if (this.arrAkshar[2] == 'F' || this.arrAkshar[2] == 'G' || this.arrAkshar[2] == 'E') {
                        this.Letter = '£';
                        this.arrAkshar[3 + this.nRMCount - 1] = '£';
                    }
                }
                if (this.Letter == '£') {
                    this.IsAnuswarPresent = true;
                    this.nANUIndex = this.nRMCount - 1;
                }
                if (this.Letter == '¥' && this.nRMCount > 1) {
                    switch (this.arrAkshar[3 + this.nRMCount - 2]) {
                        case 'r':
                        case 'y':
                        case '{':
                        case '}':
                        case '¡': {
                            this.arrAkshar[3 + this.nRMCount - 1] = '¦';
                            break;
                        }
                        default:
                            break;
                    }
                }
                if (this.nRMCount > 3) {
                    this.PunFormAkshar();
                    this.Init();
                    return this.nAksharwidth;
                }
                break;
            }
        }
        this.LastLetter = (char)letterClass;
        return 0;
    }
    
    @Override
    public final void Init() {
        this.nRMCount = 0;
        this.nHLCount = 0;
        this.LastLinkFlag = false;
        this.LastChar = 'ÿ';
        this.LastLetter = '\0';
        this.IsAnuswarPresent = false;
        for (int index = 0; index <= 9; ++index) {
            this.arrAkshar[index] = '\0';
        }
        this.LastChar = 'ÿ';
    }
}
