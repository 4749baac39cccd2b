/*
 * Entry point for the game: init copies five string-array resources into the shared mediation
 * lists of AlberenConstants and then starts a CleanupThread, and showAd hands the activity to the
 * AlberenSdkAdapter singleton.
 */
package alberen.sdk;

import android.app.Activity;
import android.content.res.Resources;

import com.jumpgames.icc3dcricket.R;

import java.util.ArrayList;
import java.util.Arrays;

public class AlberenAdSDK {

	/**
	 * Loads the mediation settings from the string-arrays and starts the start-up cleanup.
	 */
	public void init(Activity activity) {
		Resources res = activity.getResources();
		load(AlberenConstants.allSdk, res.getStringArray(R.array.allSdk));
		load(AlberenConstants.AdapterId, res.getStringArray(R.array.AdapterId));
		load(AlberenConstants.allNativeAdapter, res.getStringArray(R.array.allNativeAdapter));
		load(AlberenConstants.AdapterIdNative, res.getStringArray(R.array.AdapterIdNative));
		load(AlberenConstants.AdapterExtraNative, res.getStringArray(R.array.AdapterExtraNative));

		new CleanupThread(activity).start();
	}

	/**
	 * Clearing first means a second init replaces each list's contents instead of appending a
	 * second copy of every item.
	 */
	private void load(ArrayList<String> list, String[] items) {
		list.clear();
		list.addAll(Arrays.asList(items));
	}

	public void showAd(Activity activity) {
		AlberenSdkAdapter.getInstance().callAdapter(activity);
	}
}
