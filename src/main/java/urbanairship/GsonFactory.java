package urbanairship;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonFactory {

	/**
	 * Field names go out in the service's lower_case_with_underscores form: deviceTokens becomes
	 * device_tokens.
	 */
	public static Gson create() {
		// serializeNulls is not set, so null fields are omitted; reading uses the same name
		// mapping.
		return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
	}
}
