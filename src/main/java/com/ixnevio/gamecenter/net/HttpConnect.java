package com.ixnevio.gamecenter.net;

import com.ixnevio.sdk.utils.BaseHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnect {

	/**
	 * Posts to the url on a new thread and calls back there with the answer, or with "" when the
	 * request fails, so that the caller's JSON parsing reports the failure.
	 */
	public void post(final String url, final CallBack callBack) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				String result = "";
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod("POST");
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					InputStream is = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int count;
					while ((count = is.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
					is.close();
					result = out.toString("UTF-8");
				} catch (IOException e) {
					BaseHelper.log("HttpConnect", url + " " + e);
				}
				callBack.callBack(result);
			}
		}).start();
	}
}
