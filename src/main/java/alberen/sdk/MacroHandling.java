package alberen.sdk;

public class MacroHandling {

	/**
	 * Replaces the macros of a tracking or click url with their values.
	 */
	public static String MacroReplacing(String url) {
		return url.replace("{publisher_id}", AlberenConstants.strPublisherId)
				.replace("{timestamp}", String.valueOf(System.currentTimeMillis()));
	}
}
