/*
 * Keeps one language character per text character, updated from each change in length and cursor.
 * Added characters get curLang at the previous cursor; removed ones are deleted.
 */
package com.galneno.indiUtil;

public class LangTrack
{
	public StringBuffer langIndicator;
	public int prevLen=0;
	public int prevPos=0;

	public LangTrack()
	{
		langIndicator  = new StringBuffer(400);
	}

	public byte[] getLangArr(int curLen, int curPos, char curLang)
	{
		if (curLen != prevLen)
		{
			int lenChange  = curLen - prevLen;
			if (lenChange > 0)
			{
				char tempArr[] = new char[lenChange];

                		for (int i=0; i < lenChange; i++)
                		{
                    			tempArr[i] = curLang;
                		}
                		langIndicator.insert(prevPos, tempArr);
            		}
			else
				langIndicator.delete(curPos, curPos-lenChange);
		}

		prevPos = curPos;
	        prevLen = curLen;

		if (curLen == 0)
		{
			langIndicator.delete(0, langIndicator.capacity());
		}
		
		return langIndicator.toString().getBytes();
	}
}
