/*
 * Shared key strings for putting extras into Intents and reading them back, so the sender and the
 * receiving Activity use identical keys.
 */
package com.quadeno.wende.myutil;

public class IntentStr {

    //Activity之间Intent传递数据时的标签key
    public static String toNextPhone = "toNextPhone";

    public static String toNextPhoneCode = "toNextPhoneCode";

    public static String toRankGreen = "toRankGreen";

    public static String toRecordSend = "toRecordSend";

    public static String toRecordGreen = "toRecordGreen";


}
