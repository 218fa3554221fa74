/*
 * Gathers app helpers that need no shared state besides one held Context: a readable device name
 * built from Build fields, a decoder for Java escape sequences in text, a formatter for
 * "epoc_"-prefixed second counts, and the step that turns a promo code response into the active
 * discount. The discount step writes the response to PromoCodeDiscountSingleton and UserSession,
 * schedules a repeating AlarmReceiver broadcast after the expiry span, and stamps the activation
 * time in the session. The held context is used only when setPromoDiscount gets no activity.
 */
package com.priretia.mytarotadvisornet.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.PromocodeDiscountUtils.AlarmReceiver;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utilities {

    private final Context context;

    public Utilities(Context context) {
        this.context = context;
    }

    public Utilities(Activity activity, Context context) {
        // The given context wins; the activity serves only when context is null, so both null
        // leaves the field null.
        this.context = context != null ? context : activity;
    }

    /**
     * "manufacturer model", e.g. "LGE Nexus 5X"; the model alone when it already starts with the
     * manufacturer.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test ignores case, so manufacturer "Google" with model "google Pixel" gives
        // "Google Pixel" instead of "Google google Pixel".
        if (model != null && manufacturer != null && model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    private static String capitalize(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        char first = s.charAt(0);
        // Only the first character can change; the rest of the text is kept as it is.
        return Character.isUpperCase(first) ? s : Character.toUpperCase(first) + s.substring(1);
    }

    /**
     * Turns Java escape sequences (\n, \t, \", \\, octal \101, unicode \u00e9) in server text into
     * the characters they stand for. A null text gives "".
     */
    public String unescapeJavaString(String st) {
        if (st == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(st.length());
        for (int i = 0; i < st.length(); i++) {
            char ch = st.charAt(i);
            if (ch == '\\') {
                // A backslash at the very end is read as "\\", so the switch below emits one
                // backslash and the loop then ends.
                char nextChar = (i == st.length() - 1) ? '\\' : st.charAt(i + 1);
                // Up to three octal digits are taken greedily, so "\101" reads code "101", which
                // parses to 65, giving 'A'.
                if (nextChar >= '0' && nextChar <= '7') {
                    String code = "" + nextChar;
                    i++;
                    if ((i < st.length() - 1) && st.charAt(i + 1) >= '0' && st.charAt(i + 1) <= '7') {
                        code += st.charAt(i + 1);
                        i++;
                        if ((i < st.length() - 1) && st.charAt(i + 1) >= '0' && st.charAt(i + 1) <= '7') {
                            code += st.charAt(i + 1);
                            i++;
                        }
                    }
                    sb.append((char) Integer.parseInt(code, 8));
                    continue;
                }
                switch (nextChar) {
                    case '\\':
                        ch = '\\';
                        break;
                    case 'b':
                        ch = '\b';
                        break;
                    case 'f':
                        ch = '\f';
                        break;
                    case 'n':
                        ch = '\n';
                        break;
                    case 'r':
                        ch = '\r';
                        break;
                    case 't':
                        ch = '\t';
                        break;
                    case '\"':
                        ch = '\"';
                        break;
                    case '\'':
                        ch = '\'';
                        break;
                    case 'u':
                        // Four hex digits must follow the 'u', at i+2 through i+5; when fewer
                        // remain, the backslash is dropped and a plain 'u' is written.
                        if (i >= st.length() - 5) {
                            ch = 'u';
                            break;
                        }
                        try {
                            int code = Integer.parseInt(st.substring(i + 2, i + 6), 16);
                            sb.append(Character.toChars(code));
                            i += 5;
                            continue;
                        } catch (NumberFormatException e) {
                            ch = 'u';
                            break;
                        }
                    default:
                        // Unknown escape: keep the backslash and let the next character follow.
                        sb.append(ch);
                        continue;
                }
                // Skips the escape letter; the decoded character in ch is appended below.
                i++;
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * "epoc_<seconds>" as "yyyy-MM-dd HH:mm:ss Z" in the device zone, the form the inbox screens
     * build from the same value.
     */
    public String toEpoch(String msgDate) throws Exception {
        // For "epoc_1700000000" the part after the first underscore is read as seconds and scaled
        // to milliseconds; a value with no underscore or a non-number throws.
        long seconds = Long.parseLong(msgDate.split("_")[1].trim());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
        return format.format(new Date(seconds * 1000));
    }

    /**
     * Makes the promo code the active discount: held in PromoCodeDiscountSingleton and UserSession,
     * and ended by AlarmReceiver after its expiry hours (a year when it has none).
     */
    public void setPromoDiscount(Activity activity, PromoCodeReponse response) {
        Context ctx = activity != null ? activity : context;
        int hours;
        try {
            // A null or non-numeric expiry lands here as 0, which the next check turns into 8760
            // hours, i.e. 365 × 24.
            hours = Integer.parseInt(response.getExpiryHours());
        } catch (Exception e) {
            hours = 0;
        }
        if (hours < 1) {
            hours = 8760;
            response.setExpiryHours("8760");
        }
        PromoCodeDiscountSingleton.getInstance().setPromotion(response);
        UserSession session = UserSession.getInstance(ctx);
        session.setPromocode(new Gson().toJson(response));

        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // AlarmManager cancels any earlier alarm for an equal PendingIntent, so with request code
        // 300 each call replaces the previous promo alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 300,
                new Intent(ctx, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The long literals keep the math out of int range: 8760 hours is 31,536,000,000 ms, which
        // int could not hold; 24 hours gives 86,400,000.
        long interval = hours * 60L * 60L * 1000L;
        if (alarmManager != null) {
            // The first firing comes one interval from now and then repeats each interval; being
            // inexact, the system may move it.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + interval, interval, pendingIntent);
        }

        // Pattern "kk" writes hours as 1–24; the stored text records when this discount was
        // activated.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy kk:mm:ss");
        dateFormat.setLenient(false);
        session.setPromocode_Time(dateFormat.format(new Date()));
    }
}
