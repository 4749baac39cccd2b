package alberen.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AlberenConstants {

	public static String strPublisherId = "";
	public static String strIsEndZoneActive = "0";
	public static boolean isServiceRunning = false;
	public static Context appContext;
	public static String strFirstActivityPath = "";

	// The ad server's opportunity hit; points at this machine by default.
	public static String strOppurtunityUrl = "http://localhost:8080/track?type=opportunity";
	// The database is copied out when this equals the stored profile id (see CleanupThread).
	public static String strExportDatabaseName = "";

	// Mediation settings, filled by AlberenAdSDK.init; lists of one group are read at the same index.
	public static ArrayList<String> allSdk = new ArrayList<String>();
	public static ArrayList<String> AdapterId = new ArrayList<String>();
	public static ArrayList<String> allNativeAdapter = new ArrayList<String>();
	public static ArrayList<String> AdapterIdNative = new ArrayList<String>();
	public static ArrayList<String> AdapterExtraNative = new ArrayList<String>();

	// The container native ads are shown in, set by the game.
	public static ViewGroup nativeViewGroup;

	public static boolean isNetworkAvailable(Context con) {
		ConnectivityManager connectivityManager = (ConnectivityManager) con
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
