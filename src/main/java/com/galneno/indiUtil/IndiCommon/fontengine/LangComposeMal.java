/*
 * Builds one akshar at a time from a stream of input codes and renders it as glyph codes with a
 * summed width. The constructor fills six static lookup tables from a resource. GetAkshar is then
 * called once per input code in CH and files each mapped letter, by its class, into the inherited
 * arrAkshar slots. When a code cannot join the current akshar, GetAkshar calls MalFormAkshar,
 * which merges half letters into conjuncts through FormJodakshar and the FULL/JODAXER lists.
 * MalInsertAkshar then writes the glyphs into m_LineBufferAttr, and Init must follow to clear the
 * slots and counters before the next akshar.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

import java.io.DataInputStream;

public class LangComposeMal extends LangCompose
{
   /**
    * Slot indices into arrAkshar: 0 to 2 hold half letters, 3 to 5 left marks, 6 the full form and
    * 7 to 14 right marks; GetAkshar also compares these numbers against CLASSOF entries as letter
    * classes.
    */
   private static final int LM0      =      3;
   private static final int LM2      =      5;
   private static final int HL0      =      0;
   private static final int HL1      =      1;
   private static final int HL2      =      2;
   private static final int FL       =      6;
   private  static final int RM0     =      7;
   private static final int LMRM     =     14;
   /**
    * A class value only, never used as a slot; letters of this class are stored in the left-mark
    * slots.
    */
   private static final int DUMMYLM  =     15;
   private static final int LINK     =     16;

   /**
    * Class of the last stored letter; GetAkshar flushes when this is FL or higher and the new
    * letter's class is FL or lower.
    */
   private int nLastLetter;
   /**
    * HLCount, RMCount and LMCount count the filled half, right and left slots; OutIndex is the
    * next write position in m_LineBufferAttr; Tempb is the current letter's class.
    */
   int HLCount,RMCount,LMCount,OutIndex,Tempb;
   /**
    * Previous raw input code, reset to 255 by Init.
    */
   char nLastch;
   /**
    * True while a code that maps to letter 16 has been held back and the next code decides what it
    * becomes.
    */
   boolean nLastLinkFlag;
   /**
    * Set when code 126 follows a held link; MalFormAkshar and the '1' check in GetAkshar read it.
    */
   boolean HalfFlag;
   /**
    * Maps an input code CH to an internal letter code.
    */
   public static char [] CONTAB;
   private static char[] OUTPUTCODE;
   /**
    * Indexed by a half letter's code minus 64; gives the start of a counted list in FULL.
    */
   private static int[] POINTER1;
   private static int []CLASSOF;
   /**
    * FULL holds lists whose first entry is the list length; JODAXER runs parallel to it and gives
    * the conjunct code for a matching full form.
    */
   private static char[] FULL;
   private static char[] JODAXER;

	  /**
	   * The tables are static, so every construction reloads them for all instances. Any
	   * exception, including a missing resource or a file shorter than its counts, is printed and
	   * swallowed; tables already built keep their new contents and the rest keep whatever they
	   * held before.
	   */
	  public LangComposeMal()
	  {
		     IsOver=false;
	            nReadPtr=0;
	            try(DataInputStream data=new DataInputStream(this.getClass().getResourceAsStream("/data/malctable.dat"))){

	            // The entire file is read in one go, whatever available() reports.
	                 byte [] bytes=data.readAllBytes();

	                  // Each record is a 2-byte big-endian count followed by that many 2-byte
	                  // big-endian unsigned entries; for example the bytes 0x01 0x2C give 300.
	                  int pos=0;
	                  int hi=bytes[pos]&0xff;
	                  int lo=bytes[pos+1]&0xff;
	                  int arrSize=hi*256+lo;
	                  pos+=2;
	                  CONTAB=new char[arrSize];
	                  for(int index=0;index<arrSize;index++)
	                  {
	                     hi=0xff & bytes[pos];
	                     lo=0xff & bytes[pos+1];
	                     CONTAB[index]=(char) (hi*256+lo);
	                     pos+=2;
	                  }
	                  hi=bytes[pos]&0xff;
	                  lo=bytes[pos+1]&0xff;
	                  arrSize=hi*256+lo;
	                  pos+=2;
	                  OUTPUTCODE=new char[arrSize];
	                  for(int index=0;index<arrSize;index++)
	                  {
	                     hi=0xff & bytes[pos];
	                     lo=0xff & bytes[pos+1];
	                     OUTPUTCODE[index]=(char) (hi*256+lo);
	                     pos+=2;
	                  }
	                  hi=bytes[pos]&0xff;
	                  lo=bytes[pos+1]&0xff;
	                  arrSize=hi*256+lo;
	                  pos+=2;
	                  // The file stores CLASSOF before POINTER1, so this read order must match the
	                  // file, not the field declarations.
	                  CLASSOF=new int[arrSize];
	                  for(int index=0;index<arrSize;index++)
	                  {
	                     hi=0xff & bytes[pos];
	                     lo=0xff & bytes[pos+1];
	                     CLASSOF[index]=hi*256+lo;
	                     pos+=2;
	                  }
	                  hi=bytes[pos]&0xff;
	                  lo=bytes[pos+1]&0xff;
	                  arrSize=hi*256+lo;
	                  pos+=2;
	                  POINTER1=new int[arrSize];
	                  for(int index=0;index<arrSize;index++)
	                  {
	                     hi=0xff & bytes[pos];
	                     lo=0xff & bytes[pos+1];
	                     POINTER1[index]=hi*256+lo;
	                     pos+=2;
	                  }
	                  hi=bytes[pos]&0xff;
	                  lo=bytes[pos+1]&0xff;
	                  arrSize=hi*256+lo;
	                  pos+=2;
	                  FULL=new char[arrSize];
	                  for(int index=0;index<arrSize;index++)
	                  {
	                     hi=0xff & bytes[pos];
	                     lo=0xff & bytes[pos+1];
	                     FULL[index]=(char) (hi*256+lo);
	                     pos+=2;
	                  }
	                  hi=bytes[pos]&0xff;
	                  lo=bytes[pos+1]&0xff;
	                  arrSize=hi*256+lo;
	                  pos+=2;
	                  JODAXER=new char[arrSize];
	                  for(int index=0;index<arrSize;index++)
	                  {
	                     hi=0xff & bytes[pos];
	                     lo=0xff & bytes[pos+1];
	                     JODAXER[index]=(char) (hi*256+lo);
	                     pos+=2;
	                  }
	            }
	            catch(Exception e)
	            {
	            	System.out.println("LangComposeMal Data Loading"+e.toString());
	            }
	  }
   /**
    * Precondition: at least one half slot is filled (MalFormAkshar checks HL0), otherwise the
    * shifting loop would never end.
    */
   private final void FormJodakshar()
   {
      // Right-aligns the half letters so the last one sits in HL2; for example HL0='A' with HL1
      // and HL2 empty takes two passes to leave 'A' in HL2.
      while( arrAkshar[HL2] =='\0' )
      {
	     arrAkshar[HL2]=arrAkshar[HL1];
       arrAkshar[HL1]=arrAkshar[HL0] ;
	      arrAkshar[HL0]='\0';
      }
      // Only codes 64 to 104 have a list (offset below 41); for example 'B' (66) gives offset 2.
      int iTemp1=arrAkshar[HL2]-64;
      if( iTemp1 < 41 )
      {
	     int iTemp2= POINTER1[iTemp1];
	     // FULL at the start index is the list length, so entries start+1 to start+length are
	     // searched; a start of 10 with FULL[10]=3 checks FULL[11] to FULL[13].
	     int iTemp3 = iTemp2+FULL[iTemp2];
	     boolean iDone = false;
	     while((iTemp2 != iTemp3) && (iDone == false))
	     {
	        iTemp2++;
	        if(FULL[iTemp2] == arrAkshar[FL])
	        {
		       iDone = true;
		        // On a match the conjunct from the same position in JODAXER replaces the full form
		        // and the half letter is dropped; at most one merge happens per call.
		        arrAkshar[FL] = JODAXER[iTemp2];
		        arrAkshar[HL2] = '\0';
  	        }
	     }
      }
   }
   /**
    * Appends one glyph and adds its width; IncrPoint is indexed from code 32, so glyph 65 adds
    * IncrPoint[33]. Glyphs 144 to 149 get flag 2 and others 0; MalInsertAkshar later ORs bit 0
    * onto the final glyph.
    */
   private final void IL_InsertLetter(char CH)
   {
      m_LineBufferAttr[OutIndex].CharOffset = CH;
      nAksharwidth+=IncrPoint[CH-32];
      switch(CH)
      {
         case 144:
         case 145:
         case 146:
         case 147:
         case 148:
         case 149:
            m_LineBufferAttr[OutIndex].BtmModNEndOfChar = 2;
            break;
         default:
            m_LineBufferAttr[OutIndex].BtmModNEndOfChar = 0;
            break;
      }
      OutIndex++;
   }

   /**
    * Each code in the switch is drawn as a pair of glyphs; any other code is a single glyph looked
    * up in OUTPUTCODE.
    */
   private void InsertFL(char CH)
   {
      switch(CH)
      {
         case 163:/* Composite form of LNa */
            IL_InsertLetter(OUTPUTCODE[69]);
            IL_InsertLetter(OUTPUTCODE[255]); /* via halfNa */
            break;
         case 176: /* LWa */
            IL_InsertLetter(OUTPUTCODE[92]);
            IL_InsertLetter(OUTPUTCODE[255]);
            break;
         case 177: /* LHa */
            IL_InsertLetter(OUTPUTCODE[91]);
            IL_InsertLetter(OUTPUTCODE[245]);
            break;
         case 178: /* LA */
            IL_InsertLetter(OUTPUTCODE[64]);
            IL_InsertLetter(OUTPUTCODE[245]);
            break;
         case 179: /* LAA */
            IL_InsertLetter(OUTPUTCODE[66]);
            IL_InsertLetter(OUTPUTCODE[245]);
            break;
         case 180: /* LI */
            IL_InsertLetter(OUTPUTCODE[84]);
            IL_InsertLetter(OUTPUTCODE[245]);
            break;
         case 182: /* LO */
            IL_InsertLetter(OUTPUTCODE[86]);
            IL_InsertLetter(OUTPUTCODE[245]);
            break;
         case 184: /* LU */
            IL_InsertLetter(OUTPUTCODE[93]);
            IL_InsertLetter(OUTPUTCODE[245]);
            break;
         case 185: /* LEI */
            IL_InsertLetter(OUTPUTCODE[95]);
            IL_InsertLetter(OUTPUTCODE[245]);
            break;
         case 186: /* LAI */
            IL_InsertLetter(OUTPUTCODE[96]);
            IL_InsertLetter(OUTPUTCODE[245]);
            break;
         case 197: /* DialNa */
            IL_InsertLetter(OUTPUTCODE[86]);
            IL_InsertLetter(OUTPUTCODE[255]);
            break;
         case 220: /* DialHa */
            IL_InsertLetter(OUTPUTCODE[95]);
            IL_InsertLetter(OUTPUTCODE[242]);
            break;
         case 224: /* DialCa */
            IL_InsertLetter(OUTPUTCODE[86]);
            IL_InsertLetter(OUTPUTCODE[230]);
            break;
         case 225: /* DialUC */
            IL_InsertLetter(OUTPUTCODE[86]);
            IL_InsertLetter(OUTPUTCODE[241]);
            break;
         case 226: /* DialA */
            IL_InsertLetter(OUTPUTCODE[64]);
            IL_InsertLetter(OUTPUTCODE[231]);
            break;
         default:
            IL_InsertLetter(OUTPUTCODE[CH]);
            break;
      }
   }

   /**
    * Emits glyphs in visual order: half letters, then left marks, then the full form and right
    * marks. Left marks go straight through OUTPUTCODE, so the two-glyph codes of InsertFL are not
    * expanded there. At least one slot must be filled, since the last glyph is flagged at
    * OutIndex-1.
    */
   private final void MalInsertAkshar()
   {

      OutIndex=0;
      int slot;
      // Inserting half letters, each followed by the link glyph
      for( slot=0;slot<=HL2;slot++)
	     if(arrAkshar[slot] != '\0')
         {
            // Code 177 emits its two glyphs with no link glyph after them.
            if( arrAkshar[slot] == 177 )
            {
               IL_InsertLetter(OUTPUTCODE[91]);
               IL_InsertLetter(OUTPUTCODE[245]);
            }
            else
            {
               InsertFL(arrAkshar[slot]);
               // Every other half letter is followed by the link glyph OUTPUTCODE[150].
               IL_InsertLetter(OUTPUTCODE[150]);
            }
         }
      /* Inserting Left marks */
      for( slot=LM0;slot<=LM2;slot++)
	     if(arrAkshar[slot]!= '\0')
	        IL_InsertLetter(OUTPUTCODE[arrAkshar[slot]]);

      /* inserting Full form */
      for( slot=FL;slot<=LMRM;slot++)
         if(arrAkshar[slot] != '\0')
            InsertFL(arrAkshar[slot]);

      /* Adjusting last charactor
       with combining symbol */
      m_LineBufferAttr[OutIndex-1].BtmModNEndOfChar |= 0x01;
   }

  /**
   * First merges half letters into conjuncts, then applies the virama and HalfFlag rewrites, and
   * finally emits the glyphs.
   */
  private final void MalFormAkshar()
  {
     if( arrAkshar[HL0]!= '\0')
	   FormJodakshar();

     // Trace: the first filled slot at 0 leaves k=1 and remaining=2; at 1, k=2 and remaining=1; at
     // 2, k=3 and remaining=0; with no half letter, k=3, remaining=0 and lastValue=0.
     int lastValue=0;
     int k = 0;
     int remaining = 3;
     /* Find the first occupied half-letter slot; afterwards k is one past it
        and remaining is the number of slots that follow it */
     while ((k < 3) && (lastValue == 0))
     {
        lastValue=arrAkshar[HL0+k];
        k++;
        remaining--;
     }
     int iTemp1,icomp;
     int iTemp2;
     int iTemp3;
     // Only when the first filled slot has another slot after it is the pair looked up, with the
     // first as the list key and the second as the searched value.
     if( remaining  <= 2 && remaining > 0)
     {
        if( remaining  == 2 ) {
           iTemp1 = arrAkshar[HL0] - 64;
           icomp=arrAkshar[HL1];
           // k is set to 3 in both branches and is already 3 otherwise, so HL0+k-1 further down
           // always means HL2.
           k=3;
        }
        else {
           iTemp1 = arrAkshar[HL1] - 64;
           icomp=arrAkshar[HL2];
           k=3;
        }
        /* Linear search for the position in "full" to get the
         corresponding item in the "jodaxer"; as in FormJodakshar only
         offsets below 41 have a list, others search nothing */
        iTemp2 = 0;
        iTemp3 = 0;
        if( iTemp1 < 41 )
        {
           iTemp2 = POINTER1[iTemp1];
           iTemp3 = iTemp2 + FULL[iTemp2];
        }
        boolean iDone = false;
        while((iTemp2 != iTemp3) && (iDone == false)) {
           iTemp2++;
           if(FULL[iTemp2] == icomp) {
              iDone = true;
              // A remaining of 2 merges into HL1 and clears HL0; a remaining of 1 merges into HL2
              // and clears HL1.
              if( remaining  == 2) {
                 arrAkshar[HL1] = JODAXER[iTemp2];
                 arrAkshar[HL0] = '\0';
              }
              else {
                 arrAkshar[HL2] = JODAXER[iTemp2];
                 arrAkshar[HL1] = '\0';
              }
           }
        }
     }
     // A '\\' or 'Y' full form with a half letter present promotes HL2 to the full form and puts a
     // dependent mark in front of the right marks.
     if( (arrAkshar[FL]=='\\' || arrAkshar[FL]=='Y') && lastValue!=0 )
     {
        // Copies from the end downward so no mark is overwritten; with RMCount 2, slot 8 moves to
        // 9 and then slot 7 moves to 8.
        for( remaining =RMCount;remaining >0;remaining--)
           arrAkshar[RM0+remaining]=arrAkshar[RM0+remaining-1];
        /* To Decide which dependent vowels to be used with virama */
        if( arrAkshar[FL]=='Y' )
           arrAkshar[RM0]=147;
        else
           arrAkshar[RM0]=149;
        arrAkshar[FL]=arrAkshar[HL0+k-1];
        arrAkshar[HL0+k-1]='\0';
        // One half slot was emptied, so the count drops to match.
        HLCount--;
     }
     // if half vowel and previous < a > shif the < a > to full slot

     if( arrAkshar[RM0] == 150 && HalfFlag)
     {
        //Start Changing All Loose 'A'
        switch(arrAkshar[FL])
        {
           // Only these five full forms are rewritten, and the link mark at RM0 is dropped with
           // them; any other full form keeps both.
           case 'Z':
              arrAkshar[FL]='d';
              arrAkshar[RM0]='\0';
              break;
           case '[':
              arrAkshar[FL]='f';
              arrAkshar[RM0]='\0';
              break;
           case 'a':
              arrAkshar[FL]='g';
              arrAkshar[RM0]='\0';
              break;
           case 'N':
              arrAkshar[FL]='h';
              arrAkshar[RM0]='\0';
              break;
           case 'S':
              arrAkshar[FL]='e';
              arrAkshar[RM0]='\0';
         }
     }
     // Cleared here because IL_InsertLetter adds to it for every glyph.
     nAksharwidth = 0;
     MalInsertAkshar();
  }

   /**
    * Must run after each flush. It leaves nAksharwidth alone, so the width returned after Init
    * belongs to the flushed akshar; IsPrevLetterNa is not reset either.
    */
   public final void Init()
   {
      // 3 is below FL, so the first letter of a new akshar never trips the flush test in
      // GetAkshar.
      nLastLetter=3;
      HalfFlag = false;
      RMCount =0;
      HLCount=0;
      LMCount=0;
      for(int slot=0;slot<=LMRM;slot++)
         arrAkshar[slot]='\0';
      nLastLinkFlag=false;
      // 255 lies outside every range tested in GetAkshar, so the first code cannot flush by that
      // rule.
      nLastch=255;

   }
   /**
    * Returns 0 when CH is stored or held back, and the emitted width when the current akshar is
    * closed. On each closing path CH is not kept, because Init empties the slots.
    */
   public final int GetAkshar()
   {
      // 'p' is a placeholder set when marks or a link arrive with no full form; such an akshar
      // closes on the very next code.
      if( arrAkshar[FL]== 'p' )
      {
         MalFormAkshar();
         Init();
         return (nAksharwidth);
      }
          // For example nLastch 62 with CH 70 (both in 61..76) closes the akshar, as does nLastch
          // 2 with CH 77.
          if( (((nLastch >= 61  && nLastch <= 76) && (CH >= 61  && CH <= 76)) ||
              ((nLastch >= 1  &&  nLastch <= 3) && ((CH >= 60  && CH <= 77) || (CH >= 1  && CH <= 3) ))||
              ((nLastch == 60) && (CH == 60)))
           )
           {
              MalFormAkshar();
              Init();
              return (nAksharwidth);
           }
      Letter=CONTAB[CH];
	 // A first link only sets the flag and is absorbed; a second link in a row falls through to
	 // the pending-link handling.
	 if( Letter==16 && nLastLinkFlag==false )
	 {
		 nLastLinkFlag=true;
		 nLastch=CH;
		 return(0);
	 }
	 else
	 {
		 // A link followed by a code from 5 to 20 ends the akshar with right mark 150.
		 if(nLastLinkFlag==true && CH>= 5 && CH<= 20)
		 {
		    Letter=150;
		    arrAkshar[RM0+RMCount]= Letter;
		    RMCount++;
		    MalFormAkshar();
		    Init();
		    return(nAksharwidth);
		 }
		 if(nLastLinkFlag==true)
		 {
		     nLastLinkFlag=false;
			 switch(CH)
			 {
			     case  1 :
				 case  2 :
				 case  3 :
				 case  62 :
				 case  63 :
				 case  64 :
			     case  65 :
				 case  66 :
				 case  67 :
				 case  71 :
				 case  72 :
				 case  75 :
				 case  76 :
				 case  224 :
				 case  227 :
				 case  228 :
				 case  231 :
			        Letter=150;
			        arrAkshar[RM0+RMCount]= Letter;
			        RMCount++;
			        MalFormAkshar();
			        Init();
			        return(nAksharwidth);
			    // 125 after a link becomes letter 150 and goes on to classification like any other
			    // letter.
			    case  125 :
				      Letter=150;
				      break;
			    // 126 also becomes 150, records whether the full form is 'S' and sets HalfFlag for
			    // the later rewrites.
			    case  126 :
				      Letter=150;
				      if( arrAkshar[FL]=='S' )
				         IsPrevLetterNa=true;
				      else
				    	  IsPrevLetterNa=false;
				      HalfFlag =true;
				      break ;
                            default :
				      // A link with no full form yet closes a placeholder akshar carrying only
				      // mark 150.
				      if( arrAkshar[FL]=='\0')
				      {
					 arrAkshar[FL]='p';
				  arrAkshar[RM0+RMCount]=150;
				  RMCount++;
				  MalFormAkshar();
				  Init();
				  return(nAksharwidth);
				      }
                                      if( CH ==0 )
                                      {
                                         Letter =150;
                                         arrAkshar[RM0+RMCount]= Letter;
                                         RMCount++;
					 MalFormAkshar();
                                         Init();
                                         return(nAksharwidth);
                                      }
				      // After a ']' full form, such a code turns the full form into 208 and is
				      // absorbed; otherwise it continues as letter 148.
				      if( CONTAB[CH]=='Z')
				      {
					 if( arrAkshar[FL] ==']')
					 {
					    arrAkshar[FL]=208;
					    return(0);
					 }
					 Letter=148;
					 break;
				      }
			             // With no right marks yet, the link turns the current full form into a
			             // half letter; a fourth half letter instead flushes the akshar as it is.
			             if( RMCount <1 && CH!='M')
				     {
				        // Class 0 (half letter) here keeps the class test below from closing the
				        // akshar when the next full form arrives.
				        nLastLetter = 0;
				        // HLCount 3 means all three half slots are full, so the akshar closes
				        // instead.
				        if( HLCount > HL2 )
				        {
				           MalFormAkshar();
				           Init();
				           return (nAksharwidth);
				        }
				        // The current full form becomes the next half letter; for example with
				        // HLCount 1 it moves into HL1.
				        arrAkshar[HL0+HLCount]= arrAkshar[FL];
				        arrAkshar[FL]='\0';
				        HLCount++;
				        Letter=CONTAB[CH];
				     }
				     else
				     {
				        // A link after right marks, or before 'M', closes the akshar with mark
				        // 150.
				        Letter=150;
				        arrAkshar[RM0+RMCount]= Letter;
				        RMCount++;
				        MalFormAkshar();
				        Init();
				        return(nAksharwidth);
				     }
			 }
		 }
	 }


      nLastch=CH;
      // Letter is either CONTAB[CH] or the 150 or 148 substituted above.
      Tempb=CLASSOF[Letter];
         // After HalfFlag, input '1' turns the full form into 221 and removes the most recent
         // right mark.
         if( HalfFlag && CH == '1'  )
         {
            arrAkshar[FL]=221;
            RMCount--;
            arrAkshar[RM0+RMCount]='\0';
            IsPrevLetterNa=false;
            return(0);
         }
         /* The following code removes last letter from akshar
                        if starting a new akshar */
         if( Letter == ' ' && arrAkshar[FL] == '\0' && HLCount != 0)
         {
            HLCount--;
            arrAkshar[FL] = arrAkshar[HL0+HLCount];
            arrAkshar[HL0+HLCount] = '\0';
            // The popped half letter becomes the full form with link mark 150 after it; RMCount is
            // not raised because Init follows.
            arrAkshar[RM0+RMCount] = 150;
            MalFormAkshar();
            Init();
            return (nAksharwidth);
         }

	 // For example nLastLetter 7 (RM0) and Tempb 6 (FL) close the akshar; a half letter (class 0)
	 // after a full form does too.
	 if( nLastLetter >= FL && Tempb <= FL )
	 {
	    MalFormAkshar();
	    Init();
	    return (nAksharwidth);
	 }
	 // Classes not listed store nothing but still become nLastLetter.
	 switch(Tempb)
	 {
	    case HL0:
	       if( arrAkshar[FL] == '\0')
		  arrAkshar[FL]='p';
	       arrAkshar[HL0+HLCount]= Letter;
	       HLCount++;
	       break;
	    // Letters 17 to 21 split into a full-form code plus a mark; for example 19 stores full
	    // form 133 and left mark 139.
	    case FL:
               switch( Letter)
               {
                  case 17:
                     arrAkshar[FL]=130;
                     arrAkshar[RM0+RMCount]=138;
                     RMCount++;
                     break;
                  case 18:
                     arrAkshar[FL]=131;
                     arrAkshar[RM0+RMCount]=138;
                     RMCount++;
                     break;
                  case 19:
                     arrAkshar[FL]=133;
                     arrAkshar[LM0+LMCount]=139;
                     LMCount++;
                     break;
                  case 20:
                     arrAkshar[FL]=135;
                     arrAkshar[RM0+RMCount]=140;
                     RMCount++;
                     break;
                  case 21:
                     arrAkshar[FL]=135;
                     arrAkshar[RM0+RMCount]=138;
                     RMCount++;
                     break;
                      default:arrAkshar[FL]=Letter;
               }
               break;
	    case RM0:
               if( arrAkshar[FL]=='\0' )
                  arrAkshar[FL]='p';
	       switch( Letter)
	       {
	          // Letters 23 to 25 each become a left-mark and right-mark pair.
	          case 23:
		     arrAkshar[LM0+LMCount]=139;
		     LMCount++;
		     arrAkshar[RM0+RMCount]=140;
		     RMCount++;
		     break;
		  case 24:
		     arrAkshar[LM0+LMCount]=143;
		     LMCount++;
		     arrAkshar[RM0+RMCount]=140;
		     RMCount++;
		     break;
		  case 25:
		     arrAkshar[LM0+LMCount]=139;
		     LMCount++;
		     arrAkshar[RM0+RMCount]=138;
		     RMCount++;
		     break;
		  default:
		     arrAkshar[RM0+RMCount]=Letter;
		     RMCount++;
		     break;
	       }
	       break;
	    case DUMMYLM:
               if( arrAkshar[FL]=='\0' )
                  arrAkshar[FL]='p';
	       // 22 stores two 139 left marks; 148 goes straight into LM2 without raising LMCount.
	       if( Letter == 22 )
	       {
	          arrAkshar[LM0+LMCount]=139;
	          LMCount++;
	          arrAkshar[LM0+LMCount]=139;
	          LMCount++;
	       }
	       else
		  if( Letter == 148 )
		     arrAkshar[LM2]= Letter;
		  else
                  {
		     arrAkshar[LM0+LMCount]=Letter;
		     LMCount++;
	          }
	       break;
         }
         nLastLetter=Tempb;

         // These ligature rules are checked after every stored letter; each replaces the matched
         // half letters and full form with a single code.
         if( arrAkshar[HL0] == '_' && arrAkshar[HL1] == 'c' && arrAkshar[FL] == 'c' )
         {
            arrAkshar[FL] = 222 ;
            arrAkshar[HL0] ='\0';
            arrAkshar[HL1] ='\0';
         }
         if( arrAkshar[HL0] == 'Y' && arrAkshar[HL1] == '@' && arrAkshar[FL] == '@' )
         {
            arrAkshar[FL] = 247 ;
            arrAkshar[HL0] ='\0';
            arrAkshar[HL1] ='\0';
         }
         if( arrAkshar[HL0] == '[' && arrAkshar[HL1] == '@' && arrAkshar[FL] == '@' )
         {
            arrAkshar[HL0] ='\0';
            arrAkshar[HL1] ='\0';
            arrAkshar[FL] = 248 ;
         }
	 if( arrAkshar[HL0] == 'e' && arrAkshar[FL] == 'c' )
         {
            arrAkshar[HL0]='\0';
            arrAkshar[FL]=221;
         }

 // Nothing has been emitted yet, so the returned width is 0.
 return 0;
}
}
