/*
 * A single SQLite helper caches ads in three tables: meta has one row per banner with its zone,
 * texts, expiry, cappings and counters, creative maps a creative's MD5 to its url, and profile
 * holds keyed rows. Reads join meta to creative on creative_md5. updateBannerCounter adds to both
 * counters and the reset methods zero them. removeMeta drops expired ads, and removeCreative then
 * drops the creatives they leave unused.
 */
package alberen.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's ad cache: banner meta data, their creatives and the profile.
 */
public class Database extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "alberen_sdk.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Package-visible so tests can set it to null and get a helper built on the current
	 * appContext.
	 */
	static Database instance;

	private static final String META_CREATIVE = "SELECT * FROM meta INNER JOIN creative"
			+ " ON meta.creative_md5 = creative.creative_md5 WHERE ";

	private Database(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * The helper keeps the context that appContext held at the first call; later changes to
	 * appContext are not seen until instance is cleared.
	 */
	public static synchronized Database getInstance() {
		if (instance == null) {
			instance = new Database(AlberenConstants.appContext);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// expiry is compared with System.currentTimeMillis in removeMeta, so it holds epoch
		// milliseconds; cappings and counters start at 0.
		db.execSQL("CREATE TABLE meta (image_bannerId TEXT PRIMARY KEY, ad_type TEXT, zone_id TEXT,"
				+ " creative_md5 TEXT, image_log TEXT, image_click TEXT, native_title TEXT,"
				+ " native_sub_title TEXT, native_description TEXT, native_bottom TEXT,"
				+ " native_earnvalue TEXT, native_rating TEXT, native_pkgname TEXT, expiry INTEGER,"
				+ " session_capping INTEGER DEFAULT 0, day_capping INTEGER DEFAULT 0,"
				+ " session_counter INTEGER DEFAULT 0, day_counter INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE creative (creative_md5 TEXT PRIMARY KEY, Creative_url TEXT)");
		db.execSQL("CREATE TABLE profile (profile_key TEXT PRIMARY KEY, profile_value TEXT,"
				+ " profile_status TEXT, profile_extra TEXT, profile_counter TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The cached ads of a type and zone whose session and day counters are under their cappings
	 * (a capping of 0 means none).
	 */
	public Cursor getBannerDetail(String adType, String zoneId) {
		// Example: session_capping 1 with session_counter 1 fails 1 < 1 and drops the row, while a
		// capping of 0 keeps the row at any counter.
		return getReadableDatabase().rawQuery(META_CREATIVE + "ad_type = ? AND zone_id = ?"
				+ " AND (session_capping = 0 OR session_counter < session_capping)"
				+ " AND (day_capping = 0 OR day_counter < day_capping)",
				new String[] { adType, zoneId });
	}

	public Cursor getMetaCreativeFromUrl(String creativeMd5) {
		return getReadableDatabase().rawQuery(META_CREATIVE + "meta.creative_md5 = ?",
				new String[] { creativeMd5 });
	}

	public void updateBannerCounter(String bannerId) {
		getWritableDatabase().execSQL("UPDATE meta SET session_counter = session_counter + 1,"
				+ " day_counter = day_counter + 1 WHERE image_bannerId = ?", new Object[] { bannerId });
	}

	public void resetMetaSesionCounter(Context context) {
		getWritableDatabase().execSQL("UPDATE meta SET session_counter = 0");
	}

	public void resetDayCounter(Context context) {
		getWritableDatabase().execSQL("UPDATE meta SET day_counter = 0");
	}

	// Removes the ads whose expiry time has passed.
	public void removeMeta() {
		// A row whose expiry equals the current time stays.
		getWritableDatabase().delete("meta", "expiry < ?",
				new String[] { String.valueOf(System.currentTimeMillis()) });
	}

	// Removes the creatives that no meta row uses any more.
	public void removeCreative() {
		// Calling this after removeMeta also drops the creatives whose last ads that call removed.
		getWritableDatabase().delete("creative", "creative_md5 NOT IN (SELECT creative_md5 FROM meta)", null);
	}

	public void UpdateProfileTable(Context context, String key, String value, String status, String extra,
			String counter) {
		ContentValues values = new ContentValues();
		values.put("profile_key", key);
		values.put("profile_value", value);
		values.put("profile_status", status);
		values.put("profile_extra", extra);
		values.put("profile_counter", counter);
		// CONFLICT_REPLACE turns this into an upsert on profile_key: writing a key again replaces
		// its row instead of adding another.
		getWritableDatabase().insertWithOnConflict("profile", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}
}
