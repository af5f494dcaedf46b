package com.galneno.indiUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.InputStream;

/**
 This class produces images of text in Indian languages and has functions to exchange the image data, language info and text.
 */
public class IndiConverter {
    /**
     * Shared across calls; its indicCur is read and clamped after each conversion.
     */
    private Transliterate ist;
    private IndiTextImage img;
    private IndiTextImageNative imgNative;
    private boolean platform = true;
    private boolean msgType = true;//Picture SMS
    private String uniMsg = "";
    private LangTrack imgLangTrack;
    public static InputStream in=null;



    /* Constructor to get the initial instance of Transliterate Object */
    public IndiConverter() {
        ist = new Transliterate();
    }

    /* This function initialize all the required global variables for
   the image to be generated
  */
  /**
    This function has parameters for setting up the Image characteristics like
    <br/>width: Width of the Image in pixels
    <br/>height: Height of the Image in Pixels
    <br/>fontHtPixels: Font size (in Pixels) used by the native rendering, e.g 12
    <br/>picSMSFlag: Boolean to set MMS (false) or picture SMS (true) type of the message
    <br/>platform: Boolean to set type of platform (true) on which image will be created, where font handling is done through Java based rendering.
                    <br/>Native Platform (false) is based on rendering font glyphs at Native Platform.
    */
  public void setSizeAndFont( int width, int height, int fontHtPixels, boolean picSMSFlag, boolean platform)
    {

        // Cleared first so a failed renderer construction leaves no stale language track from an
        // earlier setup.
        imgLangTrack = null;
        if (platform) {
            img = new IndiTextImage(width, height, -1);
            imgLangTrack = new LangTrack();
        } else {
            imgNative = new IndiTextImageNative(width, height, fontHtPixels, picSMSFlag);
            imgLangTrack = new LangTrack();
        }
        this.platform = platform;
        msgType=picSMSFlag;
    }

    /**
     * Returns the full converted length before the 201-character cut, so callers can see how much
     * text was dropped.
     */
    public int setImageText(String engText, int curLen, int curPos, char curLang) {
        // The language track must be updated with the edit before conversion, since convert reads
        // one language byte per input position.
        byte langIndicator[] = imgLangTrack.getLangArr(curLen, curPos, curLang);
        char[] engTextArr = engText.toCharArray();
        // Room for four output characters per input character; convert must not expand further
        // than that.
        char[] imgText = new char[engTextArr.length * 4];

        int len = ist.convert(engTextArr, engTextArr.length, langIndicator, curPos, imgText);
        uniMsg = new String(imgText, 0, len);

        int uniLen = uniMsg.length();
        // Both uniMsg and len are cut to 201 so the native renderer never reads past the kept
        // text.
        if (len > 201) {
            uniMsg = uniMsg.substring(0, 201);
            len = 201;
        }

        if (platform)
        {
            img.setIndiText(uniMsg);
        } else
        {
            // The cursor mark from convert may lie past the truncated length, so it is pulled back
            // to stay inside the array handed over.
            if ((ist.indicCur)> len)
            {
                ist.indicCur = len;
            }
            imgNative.setIndiText(imgText, len, ist.indicCur);
            }
        return uniLen ;
    }

    public String getImageData()
    {

          if (platform)
          {
                // 252 bytes is 72 by 28 pixels at one bit each, 9 bytes per row; the Java renderer
                // path always exports this fixed size.
                byte[] b = new byte[252];
                img.getPictMsgBitmap(b, 0);
                return getHexStringForByteArray(b,0,b.length);
          } else
          {
                return getUniTextImgData();
          }

    }

    /**
     * The loop stops at len, not index + len, so a nonzero index reads fewer bytes; every byte
     * becomes two uppercase hex digits, e.g. 0x0A gives "0A".
     */
    public String getHexStringForByteArray(byte bArr[], int index, int len)
    {
        try
        {
            String resultString = "";
            String tempString;
            for (int i = index; i < len; i++)
            {
                 tempString = Integer.toHexString(bArr[i] & 0xff);
                 if(tempString.length()<2)
                 {
                    tempString = "0"+tempString;
                 }
                 resultString = resultString + tempString;
            }
            return resultString.toUpperCase();

        }catch(Exception e)
        {
            System.out.println("This is in getUDHForPicture :"+e);
            return null;

        }
    }

    public String getImgLangBuffer()
    {
        return (imgLangTrack.langIndicator.toString());
    }

    /**
     * Both previous length and position are set to the restored length, so the next getLangArr
     * call treats the cursor as being at the end.
     */
    public void setImgLangBuffer(String langTrack)
    {
        imgLangTrack.langIndicator = new StringBuffer(langTrack);
        int len = imgLangTrack.langIndicator.length();

        imgLangTrack.prevLen=len;
        imgLangTrack.prevPos=len;
    }

    public String getUniMsg()
    {
         return uniMsg;
    }

    /**
     * If encoding fails b stays null and the hex call then throws.
     */
    public String exportUniMsg()
    {
        byte[] b = null;
        try
        {

            b = uniMsg.getBytes("UTF-8");
         }catch(Exception e)
         {
        }

        return getHexStringForByteArray(b,0,b.length);
    }

    /**
     This function returns the image data in Bitmap format (as a hex string) for the current text.
     */

    public String getUniTextImgData() //Native Platform Method
    {
        String uniData = "";
        try
        {
             char[] ch = uniMsg.toCharArray();
             byte uniPicData[] = imgNative.getUniImgData(ch, ch.length);

             uniData = getHexStringForByteArray(uniPicData,0,uniPicData.length);
        }catch(Exception e)
        {

        }
        return uniData;

    }

    /**
     Sets the background from the given picture data and redraws the image without text.
     */

    public void previewPicture(String picData)
    {
        setBackImage(picData);
        imgNative.setIndiText(null, 0, 0);
    }

    public String getBackImage() { /*Fetch only the background content from the image without the text*/

        // Width is divided by 8 with truncation, so widths that are not multiples of 8 lose their
        // last partial byte.
        byte[] b = new byte[(imgNative.width/8)*imgNative.height];
        imgNative.getPictMsgBitmap(b,0,imgNative.backImage);
        return getHexStringForByteArray(b,0,b.length);
    }

    public void setBackImage(String picData) { /*Replace the background image with the bitmap given as hex data*/

        byte bPicSMS_MMS[];

        // Two hex digits per byte; an odd-length string throws on the last substring.
        if( picData!=null && !picData.equalsIgnoreCase(""))
        {

            bPicSMS_MMS = new byte[picData.length() / 2];

            for (int i = 0, j = 0; i < picData.length(); i = i + 2, j++)
            {
                int c1 = Integer.parseInt(picData.substring(i, i + 2), 16);
                bPicSMS_MMS[j] = (byte) (c1 & 0xff);
            }
        }
        else 
        	{
            bPicSMS_MMS="".getBytes();
        	}
        try{
                // The bitmap is always decoded as 72 by 28; an empty array makes that decoding
                // throw, which the catch swallows, leaving the old background.
                imgNative.ota2Jpg(bPicSMS_MMS, 72, 28);

        }catch(Exception e){}

    }

    public void removeBackImage() { /*Clear the background content to white*/

        Graphics g = imgNative.backImage.getGraphics();
        g.setColor(new Color(Color.WHITE.getRGB()));
        g.fillRect(0, 0, imgNative.width, imgNative.height);
        g.dispose();

    }

    public BufferedImage getImageBuf() {

        return imgNative.bufImage;

    }

}
