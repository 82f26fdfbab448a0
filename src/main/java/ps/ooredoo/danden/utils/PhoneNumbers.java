package ps.ooredoo.danden.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's phone-number rule, carried here from com/bumptech/glide/c_2.java (left out of the
 * build: library internals) with its library calls pointed at libphonenumber.
 */
public final class PhoneNumbers {
    private PhoneNumbers() {
    }

    /**
     * Returns the formatted number when it parses as a possible mobile number with calling
     * code 970 or 972, otherwise null. Numbers without a country prefix get 970.
     */
    public static String normalizeMobileNumber(String str) {
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Intrinsics.checkNotNullExpressionValue(phoneUtil, "getInstance(...)");
            // Input not starting with "970", "972" or "+" gets "970" prepended. For example,
            // "591234567" becomes "970591234567" and is then parsed as "+970591234567".
            boolean addPrefix = true;
            if (str != null && str.startsWith("970")) {
                addPrefix = false;
            }
            if (addPrefix && (str == null || !str.startsWith("972"))) {
                if (str != null && str.startsWith("+")) {
                    addPrefix = false;
                }
                if (addPrefix) {
                    str = "970".concat(str);
                }
            }
            Intrinsics.checkNotNull(str);
            // A leading "+" is added when it is missing, so the calling code is always read from
            // the digits.
            Phonenumber.PhoneNumber number = phoneUtil.parse(str.startsWith("+") ? str : "+".concat(str), "ZZ");
            if (number.hasCountryCode()) {
                int countryCode = number.getCountryCode();
                // Only calling codes 970 and 972 are accepted, and only when the number is also a
                // possible number.
                if ((countryCode == 970 || countryCode == 972) && phoneUtil.isPossibleNumber(number)) {
                    PhoneNumberUtil.PhoneNumberType type = PhoneNumberUtil.PhoneNumberType.MOBILE;
                    PhoneNumberUtil.ValidationResult result = phoneUtil.isPossibleNumberForTypeWithReason(number, type);
                    // Accepts the number only if it is possible as a mobile number, including
                    // local-only. Anything else, or a parse failure, returns null.
                    if (result == PhoneNumberUtil.ValidationResult.IS_POSSIBLE
                            || result == PhoneNumberUtil.ValidationResult.IS_POSSIBLE_LOCAL_ONLY) {
                        return phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
                    }
                }
            }
        } catch (NumberParseException ignored) {
        }
        return null;
    }
}
