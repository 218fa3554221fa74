/*
 * Builds ListView rows for extended-session credit packages and turns each package's string fields
 * into displayed time. Base minutes are credits divided by the chat rate. Extended time is credits
 * divided by the rate lowered by the discount percentage, shown as minutes and seconds rounded up
 * to the next multiple of five seconds. The bonus is that extended time minus the whole base
 * minutes. Rows whose discount is under 1 hide the discount views, and the buy button passes the
 * row's package to the IinaApp callback.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priretia.mytarotadvisornet.Object.InAppPurchaseServer;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.topup.IinaApp;
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseExtendedActivity;

import java.util.ArrayList;
import java.util.Locale;

public class ExtendedSession_Adpater extends BaseAdapter {
    private ArrayList<String> templist = new ArrayList<>();
    ArrayList<InAppPurchaseServer> inapps;
    Activity activity;
    UserSession userSession;
    InAppPurchaseExtendedActivity inAppPurchaseExtendedActivity;
    private IinaApp iinaApp;

    public ExtendedSession_Adpater(InAppPurchaseExtendedActivity inAppPurchaseExtendedActivity, ArrayList<InAppPurchaseServer> inapps, Activity activity, IinaApp iinaApp) {
        this.inapps = inapps;
        this.userSession = new UserSession(activity);
        this.inAppPurchaseExtendedActivity = inAppPurchaseExtendedActivity;
        this.activity = activity;
        this.iinaApp = iinaApp;
    }

    public int getCount() {
        return this.inapps.size();
    }

    public Object getItem(int position) {
        return this.templist.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for new rows. Recycled rows reuse the holder kept
        // in the tag.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.credit_extended_child_view, null);
            holder = new ViewHolder();
            setViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This is the amount the rate is lowered by, the rate times the percent over 100. A rate
        // of 2.0 with 20 gives 0.4, so newrate is 1.6.
        double ratewith_tax = Double.parseDouble(this.inapps.get(position).getChatRate()) * Double.parseDouble(this.inapps.get(position).getDiscount_percentage()) / 100.0d;
        double newrate = Double.parseDouble(this.inapps.get(position).getChatRate()) - ratewith_tax;
        holder.discount_description.setText(this.inapps.get(position).getDiscount_percentage() + "% more time");
        holder.originalprice_textview.setText(this.inapps.get(position).getInitialPrice());
        // Base minutes: 30 credits at a rate of 2.0 give 15.0, shown with one decimal as 15.0
        // Minutes.
        double main_minutes = Double.parseDouble(this.inapps.get(position).getCredits()) / Double.parseDouble(this.inapps.get(position).getChatRate());
        String s = String.format(Locale.ENGLISH, "%.1f", main_minutes);
        // Credits over the discounted rate, for example 30 / 1.6 = 18.75. Locale.ENGLISH keeps a
        // dot as the decimal mark, so later parsing works.
        String extended_minutes = String.format(Locale.ENGLISH, "%.2f", calculate_discount(newrate, this.inapps.get(position).getCredits(), main_minutes));
        holder.creditsprice_textview.setText(calculate_time(extended_minutes));

        holder.discountprice_textview.setText(this.inapps.get(position).getCredits() + " Credits");
        holder.minutes_textview.setText(s + " Minutes");
        // The discount text must be a whole number here, because Integer.parseInt throws
        // NumberFormatException on text such as 12.5.
        if (Integer.parseInt(this.inapps.get(position).getDiscount_percentage()) < 1) {
            holder.minutes_textview.setText(s + " Minutes");
        } else {
            // setBonus replaces the minutes text set just above with the whole base minutes and
            // fills in the bonus text.
            setBonus(main_minutes, extended_minutes, holder, this.inapps.get(position).getChatRate());
        }
        holder.credits_txtview.setText(((InAppPurchaseServer) this.inapps.get(position)).getInitialPrice());
        if (Integer.parseInt(this.inapps.get(position).getDiscount_percentage()) < 1) {
            holder.discount_description.setVisibility(View.GONE);
            holder.minutes_textview.setBackgroundResource(0);
            holder.creditsprice_textview.setVisibility(View.GONE);
        } else {
            holder.discount_description.setVisibility(View.VISIBLE);
            holder.creditsprice_textview.setVisibility(View.VISIBLE);
        }


        // The listener is set again on every bind, so a recycled row buys the package at its
        // current position.
        holder.btn_buy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
              iinaApp.onClickBuyButton(inapps.get(position));
            }
        });


        return convertView;
    }

    /**
     * Returns credits divided by the discounted rate. The third argument does not enter the
     * result.
     */
    private double calculate_discount(double rate, String newrate, double main_minutes) {
        return Double.parseDouble(newrate) / rate;
    }

    class ViewHolder {
        TextView bonus_textview;
        View btn_buy;
        TextView credits_txtview;
        TextView creditsprice_textview;
        TextView discount_description;
        TextView discountprice_textview;
        TextView minutes_textview;
        TextView originalprice_textview;

        ViewHolder() {
        }
    }

    private void setViews(ViewHolder holder, View convertView) {
        holder.creditsprice_textview = (TextView) convertView.findViewById(R.id.creditsprice_textview);
        holder.originalprice_textview = (TextView) convertView.findViewById(R.id.originalprice_textview);
        holder.discountprice_textview = (TextView) convertView.findViewById(R.id.discountprice_textview);
        holder.minutes_textview = (TextView) convertView.findViewById(R.id.minutes_textview);
        holder.discount_description = (TextView) convertView.findViewById(R.id.discount_description);
        holder.bonus_textview = (TextView) convertView.findViewById(R.id.bonus_textview);
        holder.credits_txtview = (TextView) convertView.findViewById(R.id.credits_txtview);
        holder.btn_buy = convertView.findViewById(R.id.btn_buy);
    }

    /**
     * Turns decimal minutes into Xmin Ysec, taking minutes modulo 60 and rounding seconds up to a
     * multiple of 5. For example, 18.62 gives 1117 seconds, which is 37 after modulo 60 with
     * remainder 2, so it becomes 40 and the result is 18min 40sec. Commas become dots before
     * parsing.
     */
    private String calculate_time(String extended_minute) {
        double extended_minutes = Double.parseDouble(extended_minute.replace(",", "."));
        int whole = (int) extended_minutes % 60;
        int fractional = (int) (extended_minutes * 60.0d) % 60;
        int mode = fractional % 5;
        int final_answer = fractional / 5;
        Logs.e("MODE", mode + "");
        // Round the seconds up to the next multiple of 5
        if (mode == 1) {
            fractional += 4;
        }
        if (mode == 2) {
            fractional += 3;
        }
        if (mode == 3) {
            fractional += 2;
        }
        if (mode == 4) {
            fractional += 1;
        }
        // Rounding can reach 60, for example 58 plus 2, which carries into one more minute with 0
        // seconds.
        if (fractional == 60) {
            whole++;
            fractional = 0;
        }
        return whole + "min " + fractional + "sec";
    }

    /**
     * Rounds the extended time the same way as calculate_time, then subtracts the whole base
     * minutes. Extended 18.75 with base 15.0 gives 3 minutes and 45 seconds, shown as 3:45 BONUS
     * beside 15 Minutes +.
     */
    private void setBonus(double main_minutes, String extended_minute, ViewHolder holder, String rate) {
        int extended_whole;
        int extended_fractional;

        Logs.e("TIME", extended_minute);

        double d = Double.parseDouble(extended_minute);
        double extended_minutes = Double.parseDouble(extended_minute);
        int whole=(int)extended_minutes % 60;
        int s=((int)(60*extended_minutes)%60);
        int mode = s%5;
        // Round the seconds up to the next multiple of 5
        if (mode == 1)
        {
             s+=4;
        }
        if (mode == 2)
        {
             s+=3;
        }
        if (mode == 3)
        {
             s+=2;
        }
        if (mode == 4)
        {
             s+=1;
        }
        if (s  == 60)
        {
           whole++;
           s=0;
        }
        extended_whole  = whole;
        extended_fractional = s;
        extended_whole -= (int) main_minutes;


        // Seconds below 10 get a leading zero, so 5 seconds shows as 3:05.
        if (extended_fractional<10)
            holder.bonus_textview.setText(extended_whole +":0"+ extended_fractional+" BONUS");
        else
            holder.bonus_textview.setText(extended_whole +":"+ extended_fractional+" BONUS");

        holder.minutes_textview.setText((int) main_minutes + " Minutes + ");
    }


    public String unescapeJavaString(String st) {
        StringBuilder sb = new StringBuilder(st.length());
        int i = 0;
        while (i < st.length()) {
            char ch = st.charAt(i);
            if (ch == '\\') {
                char nextChar;
                if (i == st.length() - 1) {
                    nextChar = '\\';
                } else {
                    nextChar = st.charAt(i + 1);
                }
                if (nextChar < '0' || nextChar > '7') {
                    switch (nextChar) {
                        case '"':
                            ch = '\"';
                            break;
                        case '\'':
                            ch = '\'';
                            break;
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
                        case 'u':
                            if (i < st.length() - 5) {
                                sb.append(Character.toChars(Integer.parseInt("" + st.charAt(i + 2) + st.charAt(i + 3) + st.charAt(i + 4) + st.charAt(i + 5), 16)));
                                i += 6;
                                continue;
                            }
                            ch = 'u';
                            break;
                    }
                    i++;
                } else {
                    // Octal escape of up to three digits
                    String code = "" + nextChar;
                    i++;
                    if (i < st.length() - 1 && st.charAt(i + 1) >= '0' && st.charAt(i + 1) <= '7') {
                        code = code + st.charAt(i + 1);
                        i++;
                        if (i < st.length() - 1 && st.charAt(i + 1) >= '0' && st.charAt(i + 1) <= '7') {
                            code = code + st.charAt(i + 1);
                            i++;
                        }
                    }
                    sb.append((char) Integer.parseInt(code, 8));
                    // i points at the last digit read, so this step moves past it before the next
                    // loop.
                    i++;
                    continue;
                }
            }
            sb.append(ch);
            i++;
        }
        return sb.toString();
    }
}
