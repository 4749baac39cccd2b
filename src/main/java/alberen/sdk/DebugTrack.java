/*
 * Logging helpers over android.util.Log. log writes "method (line): message" under className, at
 * error level when level is "e" in either case and at info level otherwise. SendExceptionReport
 * writes one error line with the exception and four extras.
 */
package alberen.sdk;

import android.util.Log;

/**
 * Debug output of the SDK, all to android.util.Log; there is no report server.
 */
public class DebugTrack {

	public static void logThread(String className, String message) {
		Log.d(className, message);
	}

	public static void log(String level, String message, String className, int lineNumber, String methodName) {
		String text = methodName + " (" + lineNumber + "): " + message;
		if (level.equalsIgnoreCase("e")) {
			Log.e(className, text);
		} else {
			Log.i(className, text);
		}
	}

	public static void SendExceptionReport(String exception, String methodName, String extra1, String extra2,
			String extra3, String extra4, String className, int lineNumber) {
		Log.e(className, "Exception in " + methodName + " (" + lineNumber + "): " + exception + " "
				+ extra1 + " " + extra2 + " " + extra3 + " " + extra4);
	}
}
