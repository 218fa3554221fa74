/*
 * Fills a list view with review rows: client and advisor names, the unescaped comment, an optional
 * advisor reply, a read-only star rating and a relative creation time. getView reuses convert
 * views through a ViewHolder stored as the view tag, so findViewById runs only when a row is first
 * inflated. SetReviewList swaps the backing list and triggers a redraw.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.Object.Review;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.utils.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Reviews_Adpater extends BaseAdapter {
    Context mContext;
    ArrayList<Review> reviewArrayList;
    Activity mActivity;

    public Reviews_Adpater(Context context, ArrayList<Review> reviewArrayList, Activity mActivity) {

        this.mContext = context;
        this.reviewArrayList = reviewArrayList;
        this.mActivity = mActivity;
    }

    @Override
    public int getCount() {
        return reviewArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return reviewArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are list positions, so they change when the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {

            // Inflated through a ContextThemeWrapper so the row takes MainScreenTheme styling
            // whatever theme the given context carries.
            LayoutInflater vi = LayoutInflater.from(new ContextThemeWrapper(mContext, R.style.MainScreenTheme));
            view = vi.inflate(R.layout.review_item, null);
            viewHolder = new ViewHolder();
            setViews(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tv_clientname.setText(reviewArrayList.get(i).getClientUsername());
        viewHolder.tv_advisorname.setText(reviewArrayList.get(i).getAdvisorname());
        viewHolder.tv_comment.setText(Util.unescapeJavaString(reviewArrayList.get(i).getComment()));
        // The reply block shows only for a non-null, non-empty reply and is hidden otherwise,
        // since a reused row may still show an earlier review's reply.
        if (reviewArrayList.get(i).getReply_text() == null || reviewArrayList.get(i).getReply_text().isEmpty()) {
            viewHolder.viewreply.setVisibility(View.GONE);
        } else {
            viewHolder.tv_reply.setText(Util.unescapeJavaString(reviewArrayList.get(i).getReply_text()));
            viewHolder.viewreply.setVisibility(View.VISIBLE);
        }
        // Consuming every touch keeps the rating bar display-only.
        viewHolder.rb_clientrating.setOnTouchListener((v, event) -> true);
        // getReview returns a string that must parse as a float, e.g. "4.5" gives four and a half
        // stars; otherwise parseFloat throws.
        viewHolder.rb_clientrating.setRating(Float.parseFloat(reviewArrayList.get(i).getReview()));

        String dt = Util.getDefaultTimeZone(reviewArrayList.get(i).getCreatedAt());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 if the text from Util.getDefaultTimeZone does not parse with the pattern, so the
        // row then falls back to the epoch instant.
        long millis = 0;
        try {
            millis = sdf.parse(dt).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Puts the parsed instant on a calendar in the device zone and formats it back with the
        // same pattern; s is the text handed to Util.Epoch.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(millis));
        TimeZone timeZone = TimeZone.getDefault();
        calendar.setTimeZone(timeZone);
        System.out.println(sdf.format(calendar.getTime()));
        String s = sdf.format(calendar.getTime());

        try {
            // Util.Epoch turns the string into the reference time the RelativeTimeTextView counts
            // from; if it throws, the trace is printed and the date view is left as it was.
            viewHolder.tv_date.setReferenceTime(Util.Epoch(s.substring(0, s.length())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    private void setViews(ViewHolder viewHolder, View view) {
        viewHolder.tv_clientname = (AppCompatTextView) view.findViewById(R.id.tv_clientname);
        viewHolder.tv_comment = (AppCompatTextView) view.findViewById(R.id.tv_comment);
        viewHolder.tv_reply = (AppCompatTextView) view.findViewById(R.id.tv_reply);
        viewHolder.rb_clientrating = (SimpleRatingBar) view.findViewById(R.id.rb_clientrating);
        viewHolder.tv_date = (RelativeTimeTextView) view.findViewById(R.id.tv_date);
        viewHolder.tv_advisorname = (AppCompatTextView) view.findViewById(R.id.tv_advisorname);
        viewHolder.viewreply = view.findViewById(R.id.viewreply);
    }


    /**
     * Stores the given list reference without copying, so later changes to that list show after
     * the next notify.
     */
    public void SetReviewList(ArrayList<Review> reviewArrayList) {
        this.reviewArrayList = reviewArrayList;
        notifyDataSetChanged();
    }

    class ViewHolder {
        AppCompatTextView tv_clientname;
        AppCompatTextView tv_comment;
        AppCompatTextView tv_reply;
        RelativeTimeTextView tv_date;
        SimpleRatingBar rb_clientrating;
        AppCompatTextView tv_advisorname;
        View viewreply;

    }

}
