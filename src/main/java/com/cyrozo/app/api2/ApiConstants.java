/*
 * Gathers fixed values for the API layer: bearer tokens, the HTTP status for an unauthorized
 * reply, error codes, and the string keys used as request parameter names. Every member is a
 * compile-time constant, so code that reads one has its value inlined at build time and must be
 * rebuilt when it changes.
 */
package com.cyrozo.app.api2;

public class ApiConstants {

    public static final boolean DEBUG = false;

    private static final String TOKEN14 = "YOUR_API_TOKEN_14";
    private static final String TOKEN16 = "YOUR_API_TOKEN_16";
    private static final String TOKEN18 = "YOUR_API_TOKEN_18";
    private static final String TOKEN_DEV_WITHOUT_CHECKING_COUNTRY = "YOUR_API_TOKEN_DEV_WITHOUT_CHECKING_COUNTRY";

    public static final String TOKEN_PROD = "YOUR_API_TOKEN_PROD";
    public static final String TOKEN_PREV = "YOUR_API_TOKEN_PREV";
    public static final String TOKEN_DEV = "YOUR_API_TOKEN_DEV";

    /**
     * TOKEN is what ApiFactory sends as the bearer credential when TokenStorage holds no token; it
     * aliases TOKEN_PROD, so pointing it at TOKEN_PREV or TOKEN_DEV changes which token that
     * fallback uses.
     */
    public static final String TOKEN = TOKEN_PROD;
    public static final String TOKEN_8 = "YOUR_API_TOKEN_8";

    /**
     * Equals the HTTP 401 Unauthorized status code, so it can be compared directly with a response
     * status.
     */
    public static final int UNAUTHORIZED_ERROR = 401;

    /**
     * Each PARAM_ value is the exact key string, and the Java name can differ from it, as
     * PARAM_UID_FACEBOOK maps to facebookToken, so change a value only when the key itself
     * changes.
     */
    public static final String PARAM_PLATFORM = "platform";
    public static final String PARAM_VERSION = "version";
    public static final String PARAM_LIMIT = "limit";
    public static final String PARAM_OFFSET = "offset";
    public static final String PARAM_SIGN = "sign";
    public static final String PARAM_GUID = "guid";
    public static final String PARAM_CAMPAIGN_ID = "campaignId";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_SMS_CODE = "smsCode";
    public static final String PARAM_PROMO_CODE = "promoCode";
    public static final String PARAM_PHONE = "phone";
    public static final String PARAM_METHOD_ID = "methodId";
    public static final String PARAM_TO = "to";
    public static final String PARAM_FROM = "from";
    public static final String PARAM_ERROR_INFO = "errorInfo";
    public static final String PARAM_REQUEST_INFO = "requestInfo";
    public static final String PARAM_RESPONSE_INFO = "responseInfo";
    public static final String PARAM_COUNTRY = "country";
    public static final String PARAM_UID_FACEBOOK = "facebookToken";
    public static final String PARAM_PAYOUT_TICKET_METHOD_ITEM_ID = "payoutTicketMethodItemId";
    public static final String PARAM_CLIENT_ID = "client_id";

    /**
     * The keys from here to PARAM_IDFA name properties of the device and installed app rather than
     * of the account.
     */
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_CAMERA = "camera";
    public static final String PARAM_PACKAGE_NAME = "packageName";
    public static final String PARAM_CONTEXT = "context";
    public static final String PARAM_SENSOR = "sensor";
    public static final String PARAM_PROCESS_NAME = "processName";
    public static final String PARAM_APPLICATION_PACKAGE_NAME_LIST = "applicationPackageNameList";
    public static final String PARAM_BATTERY = "battery";
    public static final String PARAM_CPU = "cpu";
    public static final String PARAM_BOARD = "board";
    public static final String PARAM_MODEL = "model";
    public static final String PARAM_ROOT = "root";
    public static final String PARAM_DISPLAY = "display";
    public static final String PARAM_OS = "os";
    public static final String PARAM_MANUFACTURER = "manufacturer";
    public static final String PARAM_VPN = "vpn";
    public static final String PARAM_MOBILE_APPLICATION_NAME = "mobileApplicationName";
    public static final String PARAM_MOBILE_APPLICATION_VERSION = "mobileApplicationVersion";
    public static final String PARAM_SERIAL = "serial";
    public static final String PARAM_UDID_STRONG = "udidStrong";
    public static final String PARAM_UDID_LIGHT = "udidLight";
    public static final String PARAM_MAC = "mac";
    public static final String PARAM_LOCALE = "locale";
    public static final String PARAM_TOKEN = "token";
    public static final String PARAM_IDFA = "idfa";

    /**
     * -1 lies below every HTTP status code, so it can never equal UNAUTHORIZED_ERROR or any other
     * status.
     */
    public static final int ERROR_TYPE_OTHER = -1;
    public static final int NO_IDFA_ERROR = 917;

    public static final String ERROR_REPORT = "errorReport";

}
