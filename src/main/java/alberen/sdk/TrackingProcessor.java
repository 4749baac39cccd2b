/*
 * run opens a connection to url and reads only the response code, which is what sends the request,
 * then logs the code and url with source as the tag; any exception, a malformed url included, is
 * logged as an exception report and not thrown.
 */
package alberen.sdk;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one tracking hit: an HTTP GET of the url.
 */
public class TrackingProcessor implements Runnable {
	String url;
	String type;
	String source;

	public TrackingProcessor(String url, String type, String source) {
		this.url = url;
		this.type = type;
		this.source = source;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			int responseCode = connection.getResponseCode();
			connection.disconnect();
			DebugTrack.log("i", type + " hit " + responseCode + " " + url, source, 0, "run()");
		} catch (Exception e) {
			DebugTrack.SendExceptionReport(e.toString(), "run()", url, type, source, "", "TrackingProcessor", 0);
		}
	}
}
