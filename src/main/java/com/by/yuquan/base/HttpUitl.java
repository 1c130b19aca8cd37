/*
 * Sends signed HTTP requests through one shared OkHttp client and also offers a connectivity check
 * and a file download. Each request method first gets a Unix time in seconds from getNetTime. It
 * then builds an HMAC-MD5 signature from the static TOKEN, that time and the device id cached in
 * AppUtils.IEMI, and enqueues the request with the same header set. Responses arrive on OkHttp's
 * worker threads through the caller's Callback. TOKEN and AppUtils.IEMI are read at send time, so
 * changing them affects only later requests.
 */
package com.by.yuquan.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUitl{
	private static final String TAG = "HttpUitl";
	/**
	 * Shared by every request method, with 10-second connect and read timeouts.
	 */
	private static OkHttpClient client = new OkHttpClient().newBuilder()
			.connectTimeout(10, TimeUnit.SECONDS)
			.readTimeout(10, TimeUnit.SECONDS)
			.build();
	/**
	 * Read on every request, both for the token headers and for the signature. It stays empty
	 * until other code assigns it.
	 */
	public static String TOKEN="";
	public static final String CONTENTTYPE_1 = "application/x-www-form-urlencoded";

	/**
	 * Returns a new map whose keys are in natural string order; for example, keys b, a, c come out
	 * as a, b, c. A null map gives an empty result.
	 */
	private static LinkedTreeMap<String, String> formKeySort(HashMap<String, String> fileds) {
		// 使用TreeMap按ASCII升序排序
		LinkedTreeMap<String, String> mapSort = new LinkedTreeMap<>();
		if (fileds == null) {
			return mapSort;
		}
		Object[] key = fileds.keySet().toArray();
		Arrays.sort(key);
		for (Object obj : key) {
			mapSort.put(String.valueOf(obj), fileds.get(obj));
		}
		return mapSort;
	}
	/**
	 * The params argument does not enter the signature. The signed text is TOKEN, the literal
	 * android, the time and the device id joined by @; for example, token abc, time 100 and id xyz
	 * sign "abc@android@100@xyz". The method locks on the class.
	 */
	private synchronized static String getSigin(final HashMap<String, String> param, String time) {
		StringBuffer str = new StringBuffer();
		if (!TextUtils.isEmpty(TOKEN)) {
			TOKEN.replaceAll("=", "\\=");
		}
		String fomdata = str.append(TOKEN).append("@").append("android").append("@").append(time).append("@").append(AppUtils.IEMI).toString();
		return getHmacMd5Str(fomdata);
	}

	public static String getHmacMd5Str(String text) {
		// The MAC key is the text form of BIZID from Url, encoded as UTF-8, while the message is
		// encoded as ASCII.
		String keyStr = String.valueOf(Url.getInstance().BIZID);
		String algorithm = "HmacMD5";
		// Any failure in key setup or hashing leaves this null, and callers then send an empty
		// x-sign header.
		String value = null;
		try {
			SecretKey key = new SecretKeySpec((keyStr).getBytes("UTF-8"), algorithm);
			Mac mac = Mac.getInstance(algorithm);
			mac.init(key);
			byte[] bytes = mac.doFinal(text.getBytes("ASCII"));
			StringBuffer hash = new StringBuffer();
			// Each byte is masked to 0..255 and written as two hex digits, with a leading zero
			// when needed; for example, byte 0x0A gives "0a". A 16-byte MD5 MAC therefore gives 32
			// characters.
			for (int i = 0; i < bytes.length; i++) {
				String hex = Integer.toHexString(0xFF & bytes[i]);
				if (hex.length() == 1) {
					hash.append('0');
				}
				hash.append(hex);
			}
			value = hash.toString();
		} catch (Exception e) {
		}
		if (!TextUtils.isEmpty(value))
			value.toLowerCase();
		return value;
	}

	/**
	 * Appends params to the URL as a query string, with keys and values as given, in the HashMap's
	 * iteration order. It then enqueues a GET; for example, url u with a=1 and b=2 may become
	 * u?a=1&b=2.
	 */
	public static void get(String url, final HashMap<String, String> params, final Callback callback) {
		// Passing false makes getNetTime use the device clock and run the callback at once on the
		// calling thread.
		getNetTime(false, new CallTimeBack() {

			@Override
			public void time(String timestr) {
				String signig = getSigin(params, timestr);
				StringBuffer paramurl=new StringBuffer(url);
				int index=0;
				for ( Map.Entry<String, String> stringStringEntry : params.entrySet()) {
					if(stringStringEntry!=null){
						// The first entry opens the query with ? and each later entry is joined
						// with &.
						if(index==0){
							paramurl.append("?");
							paramurl.append(stringStringEntry.getKey());
							paramurl.append("=");
							paramurl.append(stringStringEntry.getValue());
						}else{
							paramurl.append("&");
							paramurl.append(stringStringEntry.getKey());
							paramurl.append("=");
							paramurl.append(stringStringEntry.getValue());
						}
						index++;
					}

				}
				Log.i(TAG,paramurl.toString()+"");
				// Both token headers carry TOKEN. The content-type header is added even though a
				// GET has no body.
				Request request = new Request.Builder()
						.addHeader("Content-type", CONTENTTYPE_1)
						.addHeader("token", TOKEN)
						.addHeader("x-token", TOKEN)
						.addHeader("version",AppUtils.getAppVersion())
						.addHeader("device", AppUtils.getMobileModel())
						.addHeader("x-devicetype","android")
						.addHeader("systemVersion",AppUtils.getSystemVersion())
						.addHeader("deviceId",AppUtils.IEMI)
						.addHeader("x-t", timestr).addHeader("x-sign", signig == null || TextUtils.isEmpty(signig) ? "" : signig).url(paramurl.toString()).build();
				// enqueue runs the call on OkHttp's dispatcher threads and hands the response or
				// the failure to the caller's callback.
				client.newCall(request).enqueue(callback);
			}
		});
	}
	/**
	 * True only when an active network exists and reports itself connected. When no network is
	 * active, the manager returns null and this gives false.
	 */
	public static boolean checkNetwork(Activity act){
		//得到网络连接信息
		ConnectivityManager manager= (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=manager.getActiveNetworkInfo();
		return (info!=null&&info.isConnected()) ? true:false;
	}
	/**
	 * Builds the same query string, headers and signature as get and enqueues the GET.
	 */
	public static void getastoken(String url, final HashMap<String, String> params, final Callback callback) {
		getNetTime(false, new CallTimeBack() {

			@Override
			public void time(String timestr) {
				String signig = getSigin(params, timestr);
				StringBuffer paramurl=new StringBuffer(url);
				int index=0;
				for ( Map.Entry<String, String> stringStringEntry : params.entrySet()) {
					if(stringStringEntry!=null){
						if(index==0){
							paramurl.append("?");
							paramurl.append(stringStringEntry.getKey());
							paramurl.append("=");
							paramurl.append(stringStringEntry.getValue());
						}else{
							paramurl.append("&");
							paramurl.append(stringStringEntry.getKey());
							paramurl.append("=");
							paramurl.append(stringStringEntry.getValue());
						}
					}
					index++;
				}
				Log.i(TAG,paramurl.toString()+"");
				Request request = new Request.Builder()
						.addHeader("Content-type", CONTENTTYPE_1)
						.addHeader("token", TOKEN)
						.addHeader("x-token", TOKEN)
						.addHeader("version",AppUtils.getAppVersion())
						.addHeader("device", AppUtils.getMobileModel())
						.addHeader("x-devicetype","android")
						.addHeader("systemVersion",AppUtils.getSystemVersion())
						.addHeader("deviceId",AppUtils.IEMI)
						.addHeader("x-t", timestr).addHeader("x-sign", signig == null || TextUtils.isEmpty(signig) ? "" : signig).url(paramurl.toString()).build();
				client.newCall(request).enqueue(callback);
			}
		});
	}
	/**
	 * Sends params as a form-encoded POST body with the same signed headers as get. The URL is
	 * used unchanged.
	 */
	public static void postAsToken(String url, final HashMap<String, String> params, final Callback callback) {
		getNetTime(false, new CallTimeBack() {

			@Override
			public void time(String timestr) {
				String signig = getSigin(params, timestr);
				FormBody.Builder formBody = new FormBody.Builder();
				for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
					if(stringStringEntry!=null) {
						formBody.add(stringStringEntry.getKey(), stringStringEntry.getValue());
					}
				}
				Request request = new Request.Builder().url(url).post(formBody.build()).addHeader("Content-type", CONTENTTYPE_1).addHeader("token", TOKEN)
						.addHeader("x-token", TOKEN)
						.addHeader("version",AppUtils.getAppVersion())
						.addHeader("device", AppUtils.getMobileModel())
						.addHeader("x-devicetype","android")
						.addHeader("systemVersion",AppUtils.getSystemVersion())
						.addHeader("deviceId",AppUtils.IEMI)
						.addHeader("x-t", timestr).addHeader("x-sign", signig == null || TextUtils.isEmpty(signig) ? "" : signig).build();
				client.newCall(request).enqueue(callback);
			}
		});
	}
	/**
	 * Sends the same request as postAsToken: a form-encoded body with signed headers, enqueued on
	 * the shared client.
	 */
	public static void post(String url, final HashMap<String, String> params, final Callback callback) {
		getNetTime(false, new CallTimeBack() {

			@Override
			public void time(String timestr) {
				String signig = getSigin(params, timestr);
				FormBody.Builder formBody = new FormBody.Builder();
				for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
					if(stringStringEntry!=null) {
						formBody.add(stringStringEntry.getKey(), stringStringEntry.getValue());
					}
				}
				Request request = new Request.Builder().url(url).post(formBody.build()).addHeader("Content-type", CONTENTTYPE_1).addHeader("token", TOKEN)
						.addHeader("x-token", TOKEN)
						.addHeader("version",AppUtils.getAppVersion())
						.addHeader("device", AppUtils.getMobileModel())
						.addHeader("x-devicetype","android")
						.addHeader("systemVersion",AppUtils.getSystemVersion())
						.addHeader("deviceId",AppUtils.IEMI)
						.addHeader("x-t", timestr).addHeader("x-sign", signig == null || TextUtils.isEmpty(signig) ? "" : signig).build();
				client.newCall(request).enqueue(callback);
			}
		});
	}
	/**
	 * Runs a blocking GET on the calling thread, so it must not be called on the main thread. The
	 * target path is Path+newName, so Path needs a trailing separator; for example, "/a/" and
	 * "f.apk" give "/a/f.apk". The file is created and opened before the response code is read,
	 * and only an HTTP 200 reply has its body copied in. Any exception is printed and swallowed.
	 */
	public static void downloadFile(String remoteFilePath,String Path,String newName){
		InputStream inputStream;
		OutputStream outputStream=null;
		try {
			URL url = new URL(remoteFilePath);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Only the connect timeout is set; reads use the platform default.
			conn.setConnectTimeout(50000);//设置超时间为50秒
			conn.setDoInput(true);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Charset", "utf-8");
			conn.connect();
			String filename = conn.getURL().getFile();
			File dir = new File(Path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(Path+newName);
			file.createNewFile();
			outputStream = new FileOutputStream(file);
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = conn.getInputStream();
				int byteNum = 0;
				byte[] bytes = new byte[1024];
				conn.getContentLength();
				BufferedInputStream bis = new BufferedInputStream(inputStream);
				// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
				while (true) {
					if ((byteNum = bis.read(bytes)) != -1) {
						outputStream.write(bytes, 0, byteNum);
					} else {
						break;
					}
				}
				outputStream.close();
				inputStream.close();
				bis.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Receives a Unix time in seconds as decimal text.
	 */
	public interface CallTimeBack{
		public void time(String timestr);
	}
	/**
	 * With isNet false it uses the device clock and runs the callback immediately. With isNet true
	 * it blocks while connecting to a fixed public web server and uses the response's Date header.
	 * A missing header gives 0, and that or any exception falls back to the device clock.
	 * Milliseconds are divided by 1000, so 5,432 ms becomes "5".
	 */
	public static void getNetTime(boolean isNet, final CallTimeBack callTimeBack) {
		if (!isNet) {
			callTimeBack.time(String.valueOf(new Date().getTime() / 1000));
			return;
		}

		try {
			URL url = new URL("https://www.baidu.com/");
			URLConnection uc = url.openConnection();
			uc.setReadTimeout(5000);
			uc.connect();
			long ld = (uc.getDate()) / 1000;
			if (ld == 0) {
				ld = new Date().getTime() / 1000;
			}
			callTimeBack.time(String.valueOf(ld));
		} catch (Exception e) {
			callTimeBack.time(String.valueOf(new Date().getTime() / 1000));
		}
	}
}
