/*
 * Loads native ad records for a zone from the local database into eight parallel string lists, one
 * entry per row, so index i in every list describes the same ad. getNativeAd first queues an
 * opportunity tracking request and then refills the lists, and does nothing when no network is
 * active. impressionHit and clickHit look up stored creative metadata by the MD5 of a creativeUrl
 * taken from the caller's nested params map. An impression bumps the banner counter and fires each
 * pipe-separated tracking URL on a background thread, while a click opens the macro-expanded click
 * URL in a viewing activity.
 */
package alberen.sdk;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Map;

public class AlberenNativeAd {

	/*
	 * Fetch data from database and store in ArrayList
	 */
	Cursor mCursor;


	/**
	 * One of eight parallel lists filled together in a single row loop, so after a completed load
	 * all eight have the same size.
	 */
	private ArrayList<String> Title = new ArrayList<String>();
	private ArrayList<String> SubTitle = new ArrayList<String>();
	private ArrayList<String> InsatllText = new ArrayList<String>();
	private ArrayList<String> Amount = new ArrayList<String>();
	private ArrayList<String> Rating = new ArrayList<String>();
	private ArrayList<String> CreativeUrl = new ArrayList<String>();
	private ArrayList<String> StoreUrl = new ArrayList<String>();
	 private ArrayList<String> Description = new ArrayList<String>();




	/**
	 * Returns the live list, so a later getNativeAd call that clears and refills it is visible to
	 * any caller still holding it.
	 */
	public ArrayList<String> getStoreUrl() {
		return StoreUrl;
	}

	/**
	 * Replaces the list reference; the next getNativeAd call then clears and fills the list passed
	 * in here.
	 */
	public void setStoreUrl(ArrayList<String> mStoreUrl) {
		this.StoreUrl = mStoreUrl;
	}


	public ArrayList<String> getTitle() {
		return Title;
	}

	public void setTitle(ArrayList<String> mTitle) {
		this.Title = mTitle;
	}

	public ArrayList<String> getSubTitle() {
		return SubTitle;
	}

	public void setSubTitle(ArrayList<String> mSubTitle) {
		this.SubTitle = mSubTitle;
	}

	public ArrayList<String> getInsatllText() {
		return InsatllText;
	}

	public void setInsatllText(ArrayList<String> mInsatllText) {
		this.InsatllText = mInsatllText;
	}

	public ArrayList<String> getAmount() {
		return Amount;
	}

	public void setAmount(ArrayList<String> mAmount) {
		this.Amount = mAmount;
	}

	public ArrayList<String> getRating() {
		return Rating;
	}

	public void setRating(ArrayList<String> mRating) {
		this.Rating = mRating;
	}

	public ArrayList<String> getCreativeUrl() {
		return CreativeUrl;
	}

	public void setCreativeUrl(ArrayList<String> mCreativeUrl) {
		this.CreativeUrl = mCreativeUrl;
	}

	/**
	 * Reads the database on the calling thread, while only the tracking request goes to the shared
	 * executor; any exception ends the call silently, which can leave the lists cleared or partly
	 * filled.
	 */
	public void getNativeAd(Context con, String ZoneId) {
		
		try {
			

			if (isNetworkAvailable(con)) {
				// For example a zone id of " 12 " yields the base opportunity URL followed by
				// "&rea=nativeApi&zid=12".
				TrackingProcessor processor = new TrackingProcessor(
						AlberenConstants.strOppurtunityUrl + "&rea="
								+ "nativeApi" + "&zid=" + ZoneId.trim(), "Opportunity",
						"nativeApi");
				TrackingPool.getExecutorThread().execute(processor);

				// Clearing first makes a repeated call replace earlier results instead of
				// appending; because this runs only when a network is available, an offline call
				// keeps the previous results.
				Rating.clear();Title.clear();SubTitle.clear();CreativeUrl.clear();InsatllText.clear();Amount.clear();StoreUrl.clear();Description.clear();
				mCursor = Database.getInstance().getBannerDetail("native",
						ZoneId.trim());
				if (mCursor.getCount() > 0) {

					while (mCursor.moveToNext()) {

						// Each row adds exactly one value to every list, keeping the lists
						// index-aligned.
						Rating.add(mCursor.getString(mCursor
								.getColumnIndex("native_rating")));
						Title.add(mCursor.getString(mCursor
								.getColumnIndex("native_title")));
						SubTitle.add(mCursor.getString(mCursor
								.getColumnIndex("native_sub_title")));
						CreativeUrl.add(mCursor.getString(mCursor
								.getColumnIndex("Creative_url")));
						InsatllText.add(mCursor.getString(mCursor
								.getColumnIndex("native_bottom")));
						Amount.add(mCursor.getString(mCursor
								.getColumnIndex("native_earnvalue")));
						StoreUrl.add(mCursor.getString(mCursor
								.getColumnIndex("native_pkgname")));
						Description.add(mCursor.getString(mCursor
								.getColumnIndex("native_description")));

					}

				}
				mCursor.close();

			}
		} catch (Exception e) {

		}
	}

	/**
	 * Reports true only when an active network exists and is connected; a null active network
	 * gives false.
	 */
	private boolean isNetworkAvailable(Context con) {
		ConnectivityManager connectivityManager = (ConnectivityManager) con
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Expects params to hold a "values" map with creativeUrl, amount, merchant and orderid
	 * entries; a missing entry raises an exception that is caught, so nothing is sent.
	 */
	public void impressionHit(Map<String, Map<String, String>> params,
			Context con) {
		try {
			String creativeUrl = params.get("values").get("creativeUrl");
			// A creativeUrl of zero or one character is ignored.
			if (creativeUrl.length() > 1) {
				// Stored creatives are keyed by the MD5 hash of their URL, so the raw URL is
				// hashed before lookup.
				Cursor cursor = Database.getInstance().getMetaCreativeFromUrl(
						Parameter.md5(creativeUrl));
				if (cursor.getCount() > 0) {
					// Only the first matching row is used.
					cursor.moveToFirst();
					String amt = "";
					String conversionId = "";
					String earvalue = "";
					if (params.get("values").get("amount").length() > 0) {
						amt = AlberenConstants.strPublisherId + "_"
								+ params.get("values").get("amount");
					} else {
						amt = "";
						earvalue = cursor.getString(cursor
								.getColumnIndex("native_earnvalue"));
					}
					if (params.get("values").get("merchant").length() > 0) {
						conversionId = AlberenConstants.strPublisherId
								+ "_"
								+ params.get("values").get("merchant");

					}
					String transId = AlberenConstants.strPublisherId
							+ "_" + params.get("values").get("orderid");
					
					String bannerId=cursor.getString(cursor.getColumnIndex("image_bannerId"));
					String strImpressionUrl = cursor.getString(cursor
							.getColumnIndex("image_log"));
					sendMultipleImpression(strImpressionUrl,bannerId,con);

				}
				cursor.close();
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Uses the same params contract and lookup as impressionHit, but launches the row's click URL
	 * instead of sending impressions.
	 */
	public void clickHit(Map<String, Map<String, String>> params, Context con) {
		try {
			String creativeUrl = params.get("values").get("creativeUrl");
			if (creativeUrl.length() > 1) {
				Cursor cursor = Database.getInstance().getMetaCreativeFromUrl(
						Parameter.md5(creativeUrl));
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					String amt = "";
					String conversionId = "";
					String earvalue = "";
					if (params.get("values").get("amount").length() > 0) {
						
						amt = AlberenConstants.strPublisherId + "_"
								+ params.get("values").get("amount");
					} else {
						amt = "";
						earvalue = cursor.getString(cursor
								.getColumnIndex("native_earnvalue"));
					}
					if (params.get("values").get("merchant").length() > 0) {
						conversionId = AlberenConstants.strPublisherId
								+ "_"
								+ params.get("values").get("merchant");

					}

					String transId = AlberenConstants.strPublisherId
							+ "_" + params.get("values").get("orderid");
					String bannerId=cursor.getString(cursor.getColumnIndex("image_bannerId"));
											
					String strCilickUrl = cursor.getString(cursor
							.getColumnIndex("image_click"));
				
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// Starting an activity from a context that may not be an Activity requires a
					// new task.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Macros in the stored click URL are replaced before it is parsed into the
					// intent's data.
					String uri=MacroHandling.MacroReplacing(strCilickUrl);
					intent.setData(Uri.parse(uri));
					con.startActivity(intent);

				}
				cursor.close();
			}

		} catch (Exception e) {
		}
	}
	/**
	 * Runs on a fresh thread so the database update and request setup do not block the caller; the
	 * banner counter is updated once per call, however many URLs there are.
	 */
	void sendMultipleImpression(final String urlStr, final String strBannerId, Context mContext) {
		new Thread(new Runnable() {
			public void run() {
				Database.getInstance().updateBannerCounter(strBannerId);
				
				// The log column may hold several URLs separated by "|", e.g. "a|b" yields two
				// impression requests.
				String urls[] = urlStr.split("\\|");
				
				
				for (int i = 0; i < urls.length; i++) {
					
					try {
						// Connectivity is checked per URL, so a URL reached while offline is
						// skipped and not retried.
						if(AlberenConstants.isNetworkAvailable(AlberenConstants.appContext)){
						TrackingProcessor processor = new TrackingProcessor(
								urls[i], "Impression", "nativeApi");
						TrackingPool.getExecutorThread().execute(processor);
						}
					} catch (Exception e) {
					}
				}
			}
		}).start();
	}

	public ArrayList<String> getDescription() {
		return Description;
	}

	public void setDescription(ArrayList<String> mDescription) {
		this.Description = mDescription;
	}

	
	
	
	
}
