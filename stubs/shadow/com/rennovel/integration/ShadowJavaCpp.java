// Stand-in for the game's native side of JavaCpp: logs each call under the tag "JavaCpp".
package com.rennovel.integration;

import android.util.Log;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.rennovel.integration.JavaCpp")
public class ShadowJavaCpp
{
	@Implementation
	protected static void booleanCallback(long callback, boolean value)
	{
		Log.i("JavaCpp", callback + " booleanCallback " + value);
	}
	
	@Implementation
	protected static void voidVectorCallback(long callback, String[] values)
	{
		Log.i("JavaCpp", callback + " voidVectorCallback " + Arrays.toString(values));
	}
	
	@Implementation
	protected static void voidMapCallback(long callback, String[] keys, String[] values)
	{
		Log.i("JavaCpp", callback + " voidMapCallback " + Arrays.toString(keys) + " " + Arrays.toString(values));
	}
}
