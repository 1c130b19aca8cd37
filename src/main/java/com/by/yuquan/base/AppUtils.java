/*
 * Gathers static helpers for app and device facts, task control and a remote check for new web
 * content. Identity helpers read telephony data behind permission checks and return an empty
 * string rather than throwing. getIMEI caches its result in the public IEMI field, which HttpUitl
 * reads when it signs and tags requests. checkIsUpdateHtml compares a version fetched through
 * HttpUitl with the last one saved in shared preferences and reports the result through a
 * listener.
 */
package com.by.yuquan.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AppUtils {
	/**
	 * Cache filled by getIMEI and read directly by other classes. It stays empty until getIMEI has
	 * run with the phone-state permission granted.
	 */
	public static String IEMI = "";
	/**
	 * Fixed value that HttpUitl sends as the version header; it does not depend on the package's
	 * version code or name.
	 */
	private static String appVersion = "364";

	public static String getAppVersion() {
		return appVersion;
	}

	public static int getVersionCode(Context context) {
		// Returned unchanged when the package-info lookup throws.
		int versioncode = 1;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versioncode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versioncode;
	}

	public static String getVerName(Context context) {
		String verName = "1.0";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			verName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verName;
	}

	public static String getAppName(Context context) {
		try {
			int labelRes = 0;
			labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
			// labelRes is the resource id of the app label. A label given as a plain string has id
			// 0, getString then throws, and the method returns null.
			return context.getResources().getString(labelRes);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	public static String getIMSI(Context context) {
		String IMSI = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			IMSI = telephonyManager.getSubscriberId();
			// A null subscriber id becomes an empty string, and a thrown exception leaves the
			// initial empty string, so this method never returns null.
			if (IMSI == null) {
				IMSI = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return IMSI;
	}

	@SuppressLint("MissingPermission")
	public static String getIMEI(Context context) {
		boolean blread_phone_state = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
		// Without the phone-state permission the method returns an empty string and leaves the
		// cache alone. A later call made after the grant can therefore still read the id.
		if (!blread_phone_state) {
			return "";
		}
		// The permission check always runs first. Once a non-empty id is cached, the telephony
		// service is not queried again.
		if (IEMI != null && !IEMI.isEmpty()) {
			return IEMI;
		}
		String result = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			try {
				result = telephonyManager.getDeviceId();
				// When getDeviceId returns null or throws, the Android ID from secure settings is
				// used instead. If that read throws too, the result is an empty string.
				if (result == null) {
					result =
							android.provider.Settings.Secure.getString(context.getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
				}
			} catch (Exception e) {
				try {
					result =
							android.provider.Settings.Secure.getString(context.getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
				} catch (Exception error) {
					result = "";
				}
			}
			// The cache is written even when the result is empty or null. The check above then
			// treats either value as not cached, so the next call queries again.
			IEMI = result;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return IEMI;
	}
	@SuppressLint("NewApi")
	public static String  getTopActivity(Activity activity){
		ActivityManager manager = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for at most one running task and returns the class name of that task's top
		// activity.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
		if(runningTaskInfos!=null){
			return (runningTaskInfos.get(0).topActivity).getClassName();
		}else
			return "";
	}

	public static String getDeviceBrand() {
		return Build.BRAND;
	}

	public static String getMobileModel() {
		// Brand and model are joined with no separator; for example, brand "abc" and model "X1"
		// give "abcX1".
		return Build.BRAND+Build.MODEL;
	}

	@SuppressLint("MissingPermission")
	public static String getUserPhone(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		boolean isaccess_phone_state = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
		boolean isaccess_phone_sms=ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
		boolean isaccess_phone_numbers=Build.VERSION.SDK_INT>=Build.VERSION_CODES.O?ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED:true;
		String phone="";
		// The number is read only when the phone-state, SMS and phone-number permissions are all
		// granted. Below Android 8.0 the phone-number check counts as passed.
		if(isaccess_phone_state&&isaccess_phone_sms&&isaccess_phone_numbers){
			try {
				phone = tm.getLine1Number();
			}catch (Exception e){}
			try {
				// Numbers longer than 11 characters lose their first three characters. For
				// example, a 14-character value keeps its last 11.
				if (!TextUtils.isEmpty(phone)&&phone.length()>11) {
					phone = phone.substring(3, phone.length());
				}
			}catch (Exception e){}
		}
		return phone;
	}

	public static String getSystemVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	@RequiresApi(api = Build.VERSION_CODES.Q)
	public static void setTopApp(Context context) {
		// Returns at once when this app's process is already in the foreground.
		if (isRunningForeground(context)) {
			return;
		}
		//获取ActivityManager
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		//获得当前运行的task(任务)
		List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(100);
		// Scans up to 100 running tasks and moves the first one whose top activity belongs to this
		// package to the front. Nothing happens if no task matches.
		for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
			//找到本应用的 task，并将它切换到前台
			if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
				activityManager.moveTaskToFront(taskInfo.id, 0);

				break;
			}
		}
	}
	/**
	 * 判断某一应用是否正在前台运行
	 */
	public static boolean isRunningForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		// Matches on the process name from the application info, so another process of this app
		// with a different name does not count.
		String currentPackageName = context.getApplicationInfo().processName;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(currentPackageName)) {
				return true;
			}
		}
		return false;
	}
	public static void checkIsUpdateHtml(final Context context, final CheckIsUpdatedHtmlLister lister) {
				// Replaces the "dist/#" part of the version address, then sends a signed GET with
				// no parameters.
				HttpUitl.get(Url.getInstance().HTML_VERSION.replaceAll("dist/#","uqWeb"), new HashMap<>(), new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						// A network failure is reported as no update.
						lister.updated(false);
					}
					@Override
					public void onResponse(Call call, Response response) throws IOException {
						// Runs on OkHttp's worker thread, so the listener must not touch views
						// directly. It reports true only when the XML yields a version that is
						// non-empty, not "null" and different from the stored one. An empty body,
						// a parse error or a missing version reports false.
						String responsestr=response.body().string();
						if(!TextUtils.isEmpty(responsestr)&&!"null".equals(responsestr)){
							try {
								HashMap map = XmlUtils.parseXMLWithPull(responsestr);
								if(map!=null){
									// String.valueOf turns a missing key into the text "null",
									// which is why the check below compares against that string.
									String version=String.valueOf(map.get("version"));
									String info=String.valueOf(map.get("info"));
									if(!TextUtils.isEmpty(version)&&!"null".equals(version)){
										String oldhtmlversion=(String) SharedPreferencesUtils.get(context, "version","");
										if(!version.equals(oldhtmlversion)){
											lister.updated(true);
											// The new version is stored after the listener is
											// told, so later checks report false until the
											// server's version changes again.
											SharedPreferencesUtils.put(context, "version",version);
										}else{
											lister.updated(false);
										}
									}else{
										lister.updated(false);
									}
								}else{
									lister.updated(false);
								}

							}catch (Exception e){
								lister.updated(false);
							}
						}else{
							lister.updated(false);
						}
					}
				});
			}
	/**
	 * Receives the outcome of checkIsUpdateHtml: true when a version differing from the saved one
	 * arrived.
	 */
	public interface  CheckIsUpdatedHtmlLister{
		void updated(boolean up);
	}
	/**
	 * Makes the view focusable, requests focus and sets the window's soft input mode to always
	 * visible. The view's context must be an Activity, or the cast throws.
	 */
	public static void OpenKeyboard(View et) {
		//获取焦点
		et.setFocusable(true);
		et.setFocusableInTouchMode(true);
		//请求获得焦点
		et.requestFocus();
		((Activity)et.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

	}
/**
 * 获取系统剩余内存
 */
public static long getAvailMemory(Context context) {
	// 获取android当前可用内存大小
	ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
	am.getMemoryInfo(mi);
	//mi.availMem; 当前系统的可用内存
	Log.i("AppUtils","可用内存---->>>"+mi.availMem / (1024 * 1024));
	// availMem is in bytes, and dividing by 1024 twice gives whole megabytes; for example,
	// 1,610,612,736 bytes gives 1536.
	return (mi.availMem / (1024 * 1024));
}
}
