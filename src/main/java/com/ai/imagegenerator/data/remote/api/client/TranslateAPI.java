/*
 * Translates one piece of text off the main thread through the Google translate web endpoint and
 * reports back through a listener. onPreExecute signals the start, doInBackground fetches the
 * response and joins the translated segments, and onPostExecute routes the outcome to onError or
 * onCompleted. The listener must be set before execute, because every callback uses it without a
 * null check.
 */
package com.ai.imagegenerator.data.remote.api.client;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;

public class TranslateAPI extends AsyncTask<String, String, String> {

	private OnTranslationCompleteListener listener;
	private Exception error;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		listener.onStartTranslation();
	}

	@Override
	protected String doInBackground(String... strings) {

		try {

			// Expects the arguments in the order text, source language, target language. Only the
			// text is URL-encoded.
			String text = URLEncoder.encode(strings[0], "utf-8");
			String fromLang = strings[1];
			String toLang = strings[2];

			OkHttpClient client = new OkHttpClient();

			String url = System.getProperty("imagegenerator.server", "https://translate.googleapis.com/") + "translate_a/single?client=gtx&sl="
					+ fromLang + "&tl=" + toLang + "&dt=t&q=" + text;

			Request request = new Request.Builder().url(url).build();
			Response response = client.newCall(request).execute();
			ResponseBody responseBody = response.body();

			if (responseBody == null) throw new IOException("Empty response body");
			String result = responseBody.string();

			// The first element lists the segments, and the first item of each segment is its
			// translated piece. For example, the pieces "Hello " and "world" join to "Hello
			// world".
			JSONArray jsonArray = new JSONArray(result).getJSONArray(0);
			String translated_text = "";
			for (int i = 0; i < jsonArray.length(); i++) {
				translated_text += jsonArray.getJSONArray(i).get(0).toString();
			}
			return translated_text;

		} catch (Exception e) {
			Log.e("TranslateAPI", String.valueOf(e.getMessage()));
			// Kept for onPostExecute, which reports it on the main thread instead of onCompleted.
			error = e;
		}
		// The empty result is ignored on failure, because error is already set.
		return "";
	}

	@Override
	protected void onPostExecute(String result) {
		if (error != null) listener.onError(error);
		else listener.onCompleted(result);
	}

	public void setOnTranslationCompleteListener(OnTranslationCompleteListener listener) {
		this.listener = listener;
	}

	public interface OnTranslationCompleteListener {
		void onStartTranslation();
		void onCompleted(String text);
		void onError(Exception e);
	}
}
