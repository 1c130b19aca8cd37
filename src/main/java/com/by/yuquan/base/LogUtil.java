/*
 * Thin wrappers over Android's Log that print only while the public enable flag is true. Setting
 * the flag to false silences every message sent through this class.
 */
package com.by.yuquan.base;

import android.util.Log;

public class LogUtil {
	public static boolean enable = true;
	/**info**/
	public static void  i(String tag,String message){
		if (enable)
		Log.i(tag,message);
	}
	/**warn**/
	public static void  w(String tag,String message){
		if (enable)
		Log.w(tag,message);
	}
	/**error**/
	public static void  e(String tag,String message){
		if (enable)
		Log.e(tag,message);
	}
	/**info**/
	public static void  i(String tag,String message,Throwable throwable){
		if (enable)
		Log.i(tag,message,throwable);
	}

}
