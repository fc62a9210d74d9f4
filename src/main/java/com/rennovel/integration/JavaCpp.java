package com.rennovel.integration;

/**
 * Hands the bridges' results back to the game's native code, to the callback handle that it gave.
 */
public class JavaCpp
{
	public static native void booleanCallback(long callback, boolean value);
	
	public static native void voidVectorCallback(long callback, String[] values);
	
	public static native void voidMapCallback(long callback, String[] keys, String[] values);
}
