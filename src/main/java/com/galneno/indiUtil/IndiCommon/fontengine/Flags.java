/*
 * Holds two boolean markers, both false after construction or reset().
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

class Flags {
	boolean IsBmpOver;

	boolean IsNextLine;

	public Flags() {
		IsBmpOver = false;
		IsNextLine = false;
	}

	public void reset() {
		IsBmpOver = false;
		IsNextLine = false;
	}
}
