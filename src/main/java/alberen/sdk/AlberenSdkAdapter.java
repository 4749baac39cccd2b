/*
 * Chooses ad networks in round-robin order through a lazily created singleton. callAdapter walks
 * the interstitial and banner network list, and callNativeAdapter walks the native list. Each call
 * reads its stored index from default SharedPreferences, wraps it to 0 when it is past the end of
 * the list, uses the entries at that index, and then stores index plus one. Successive calls
 * therefore cycle through the lists, and the position survives app restarts.
 */
package alberen.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import alberen.sdk.adapter.AdMobBannerAdapter;
import alberen.sdk.adapter.AdMobInterstitialAdapter;
import alberen.sdk.adapter.FaceBookInterstitialAdapter;

public class AlberenSdkAdapter {
	private static AlberenSdkAdapter _instance = null;
	/**
	 * Reloaded from preferences before each use; between calls it only holds the last value saved.
	 */
	int indexSdk=0;
	int indexSdkNative=0;
	String className="MedeationSDKCalls";
	



	/**
	 * It is used to create a singleton instance of this class.
	 * @return	_instance
	 */
	private AlberenSdkAdapter(){}
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static AlberenSdkAdapter getInstance(){
		try {
			if(_instance == null){
				_instance = new AlberenSdkAdapter();
			}
		} catch (Exception e) {
			DebugTrack.SendExceptionReport(	e.toString(),
	    			"getInstance()",
	    			"", "", "", "","MedeationSDKCalls",0);
			DebugTrack.log("e", e.toString(), "MedeationSDKCalls", 0, "getInstance()");
		}
		return _instance;
	}
	
	
		
		

	/**
	 * Network names and placement ids come from the parallel lists allSdk and AdapterId at the
	 * same index; names match case-insensitively, and an unrecognised name still advances the
	 * index.
	 */
	public void callAdapter(Context con){
		
		Log.e("size.. ", AlberenConstants.allSdk.size()+"");
		try {
			if(AlberenConstants.allSdk.size()>0)
			{

				getSDKIndex();
				String sdkName=AlberenConstants.allSdk.get(indexSdk);
				String Pid=AlberenConstants.AdapterId.get(indexSdk);
				if(sdkName.equalsIgnoreCase("Admob"))
					{
					AdapterCallback adapterCallbackListener=new AdapterCallback();
					CallBackAdapter.AdapterCallbackListener adapter=new AdMobInterstitialAdapter();
					adapter.onLoad(con, Pid, adapterCallbackListener);
					
					
					}
				else if(sdkName.equalsIgnoreCase("AdmobBanner"))
					{
					
					// The banner is shown by launching its own activity with the placement id as
					// the "Pid" extra.
					Intent intent = new Intent(AlberenConstants.appContext, AdMobBannerAdapter.class);
					intent.putExtra("Pid", Pid);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					AlberenConstants.appContext.startActivity(intent);
					
					}
				else if(sdkName.equalsIgnoreCase("FacebookInterstitial"))
					{
					AdapterCallback adapterCallbackListener=new AdapterCallback();
					CallBackAdapter.AdapterCallbackListener adapter=new FaceBookInterstitialAdapter();
					adapter.onLoad(con, Pid, adapterCallbackListener);
					
					
					}
				
				// Reached only if the chosen branch did not throw; an exception skips the save, so
				// the same network is picked again next time. For example, with three networks and
				// a stored 2, entry 2 is used and 3 is saved, and the next call resets to 0.
				indexSdk=indexSdk+1;
				saveSDKIndex();
				
				
			}
	
	
	} catch (Exception e) {
	}
	
}
	
	public void callNativeAdapter(Context con){
		try {
			Log.e("size..allNativeAdapter ", AlberenConstants.allNativeAdapter.size()+"");
			if(AlberenConstants.allNativeAdapter.size()>0)
			{

				getSDKNativeIndex();
				// AdapterIdNative and AdapterExtraNative must be at least as long as
				// allNativeAdapter, since only that list's size bounds the index.
				String Pid=AlberenConstants.AdapterIdNative.get(indexSdkNative);
				String extra=AlberenConstants.AdapterExtraNative.get(indexSdkNative);
				// The extra string is split on commas into size then type, e.g. "a,b" gives size
				// "a" and type "b"; an extra without a comma throws, and the index is then not
				// advanced.
				String[] arrayExtra = extra.split(",");
				String size=arrayExtra[0];
				String cType=arrayExtra[1];
				AdapterNativeAds nativeAdSample = new AdapterNativeAds();
		        nativeAdSample.showNative(AlberenConstants.appContext, AlberenConstants.nativeViewGroup, Pid.trim(), cType.trim(), size.trim());
		        
		        indexSdkNative=indexSdkNative+1;
		        saveSDKNativeIndex();
		        
		} 	
	
	
	}catch (Exception e) {
	}
}
	
	
	
	/**
	 * Resets the index to 0 when it exceeds the last valid position; callAdapter only calls this
	 * when the list is non-empty.
	 */
	private void getSDKIndex() {
		DebugTrack.logThread(className, "start getMediationIndex M");
		SharedPreferences preference = PreferenceManager
				.getDefaultSharedPreferences(AlberenConstants.appContext);
		indexSdk=preference.getInt("indexSdk", 0);
		if (indexSdk>AlberenConstants.allSdk.size()-1){
			indexSdk=0;
		}
		DebugTrack.logThread(className, "end getMediationIndex M");

	}

	private void saveSDKIndex() {

		DebugTrack.logThread(className, "start saveIndexSdk M");
		SharedPreferences preference = PreferenceManager
				.getDefaultSharedPreferences(AlberenConstants.appContext);
		SharedPreferences.Editor PrefEdit = preference.edit();
		PrefEdit.putInt("indexSdk", indexSdk);
		// commit writes synchronously, so the next call reads the updated index.
		PrefEdit.commit();
		DebugTrack.logThread(className, "end saveIndexSdk M");

	}
	private void getSDKNativeIndex() {
		DebugTrack.logThread(className, "start getMediationIndex M");
		SharedPreferences preference = PreferenceManager
				.getDefaultSharedPreferences(AlberenConstants.appContext);
		indexSdkNative=preference.getInt("indexSdkNative", 0);
		if (indexSdkNative>AlberenConstants.allNativeAdapter.size()-1){
			indexSdkNative=0;
		}
		DebugTrack.logThread(className, "end getMediationIndex M");

	}

	private void saveSDKNativeIndex() {

		DebugTrack.logThread(className, "start saveIndexSdk M");
		SharedPreferences preference = PreferenceManager
				.getDefaultSharedPreferences(AlberenConstants.appContext);
		SharedPreferences.Editor PrefEdit = preference.edit();
		PrefEdit.putInt("indexSdkNative", indexSdkNative);
		PrefEdit.commit();
		DebugTrack.logThread(className, "end saveIndexSdk M");

	}
	
	}
