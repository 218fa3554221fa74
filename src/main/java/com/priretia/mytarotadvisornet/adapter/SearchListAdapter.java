/*
 * Feeds a ListView with advisor rows (username, HTML short description, round photo) and lets the
 * user narrow them by username. Two search paths share the same data: filter() rebuilds the shown
 * list in place from the arraylist snapshot, while getFilter() builds a new list off the UI thread
 * and swaps the reference in. Tapping a row works out the live rate, applying an active Promotion
 * discount through calculate_rate, and opens AdvisorDetailActivity with that rate and the
 * advisor's details as extras.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.priretia.mytarotadvisornet.Object.AdvisorInfo;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton;
import com.priretia.mytarotadvisornet.utils.Utilities;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class SearchListAdapter extends BaseAdapter implements Filterable {
    private final Activity activity;
    // Declare Variables
    Context mContext;
    LayoutInflater inflater;
    /**
     * The rows are drawn from this list, and it starts as the caller's own list object, so
     * filter() clearing and refilling it changes the caller's list too, until getFilter() replaces
     * it with a new list.
     */
    private ArrayList<AdvisorInfo> advisorInfoArrayList = null;
    /**
     * Copy of every advisor taken at construction and the source for both search paths, so a
     * narrowed view can be widened again; it stays empty when the constructor gets null.
     */
    private ArrayList<AdvisorInfo> arraylist;
    /**
     * Written by the row click listener just before the Intent is built: the advisor's
     * undiscounted rate here, and in live_rate the rate to show, discounted by calculate_rate when
     * a live Promotion applies.
     */
    private String original_liverate;
    private String live_rate;

    public SearchListAdapter(Context context, Activity activity, ArrayList<AdvisorInfo> newStationsList) {
        mContext = context;
        this.advisorInfoArrayList = newStationsList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();

        if (newStationsList != null) {
            this.arraylist.addAll(newStationsList);
        }
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return advisorInfoArrayList.size();
    }

    @Override
    public AdvisorInfo getItem(int position) {
        return advisorInfoArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Reuses the ViewHolder kept in the tag of a recycled row, so findViewById runs only when
        // a row is first inflated.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_items, null);
            // Locate the TextViews in listview_items.xml
            holder.rank = (TextView) view.findViewById(R.id.name);
            holder.des = (TextView) view.findViewById(R.id.des);
            // Locate the ImageView in listview_items.xml
            holder.flag = (MlRoundedImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews
        holder.rank.setText(advisorInfoArrayList.get(position).getUsername());

        holder.des.setText(Html.fromHtml(new Utilities(mContext).unescapeJavaString(advisorInfoArrayList.get(position).getShortDescription())));

        // Set the results into ImageView
        if (advisorInfoArrayList.get(position).getDisplayPicture() != null &&
            !advisorInfoArrayList.get(position).getDisplayPicture().isEmpty()) {
            // A null or empty picture URL falls back to the placeholder, and that branch has to
            // run on each bind because a recycled row may still show another advisor's photo;
            // NO_CACHE skips Picasso's memory-cache lookup.
            Picasso.get().load(advisorInfoArrayList.get(position).getDisplayPicture()).fit().
                    memoryPolicy(MemoryPolicy.NO_CACHE).into(holder.flag);
        } else
            holder.flag.setImageResource(R.drawable.placeholder);

        // Listen for ListView Item Click
        view.setOnClickListener(v -> {
            original_liverate = advisorInfoArrayList.get(position).getLive_rate();
            // The Promotion path below runs only when PromoCodeDiscountSingleton holds no
            // promotion.
            if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null) {
                // For PromoCode
                if (PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("live") ||
                    PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("both")) {
                }
            } else {
                // For Promotion
                if (PromotionSingleton.getInstance().getPromotion() != null) {
                    // A Promotion of type "both" or "live" makes live_rate the discounted price;
                    // any other type, or no Promotion, passes the advisor's rate through
                    // unchanged.
                    if (PromotionSingleton.getInstance().getPromotion().getType().equals("both") ||
                        PromotionSingleton.getInstance().getPromotion().getType().equals("live")) {
                        calculate_rate(advisorInfoArrayList.get(position).getLive_rate());
                        original_liverate = advisorInfoArrayList.get(position).getLive_rate();
                    } else
                        live_rate = advisorInfoArrayList.get(position).getLive_rate();
                } else
                    live_rate = advisorInfoArrayList.get(position).getLive_rate();
            }
            Intent intent = new Intent(mContext, AdvisorDetailActivity.class);
            // Pass the advisor data
            intent.putExtra("advisor_id", advisorInfoArrayList.get(position).getId());
            intent.putExtra("textview_busy", advisorInfoArrayList.get(position).getUsername());
            intent.putExtra("advisor_status", advisorInfoArrayList.get(position).getStatus());
            intent.putExtra("advisor_instruction", advisorInfoArrayList.get(position).getInstructions());
            intent.putExtra("advisor_description", advisorInfoArrayList.get(position).getShortDescription());
            intent.putExtra("advisor_picture", advisorInfoArrayList.get(position).getDisplayPicture());
            intent.putExtra("showDialog", advisorInfoArrayList.get(position).getLive_status());
            intent.putExtra("advisor_ratings", advisorInfoArrayList.get(position).getRatings());
            intent.putExtra("live_rate", live_rate);
            intent.putExtra("original_rate", original_liverate);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
            // Activity; the animation goes through the activity passed to the constructor.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Start AdvisorDetailActivity
            mContext.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter_anim, 0);
        });
        return view;
    }

    // for calculating discount
    private void calculate_rate(String advisor_liverate) {
        // Treats the discount as a percentage: discount "20" on rate "5.00" gives 5 - (0.2 × 5) =
        // 4.0, stored as "4.00". Locale.ENGLISH keeps a dot as decimal separator on any device,
        // and Float.parseFloat throws on non-numeric text.
        if (PromotionSingleton.getInstance().getPromotion().getDiscount() != null) {
            float discount = Float.parseFloat(PromotionSingleton.getInstance().getPromotion().getDiscount());
            float AdvisorRate = Float.parseFloat(advisor_liverate);
            float priceafterdis = AdvisorRate - ((discount / 100) * AdvisorRate);
            live_rate = "" + String.format(Locale.ENGLISH, "%.2f", priceafterdis);
        }
    }

    // Filter Class
    public void filter(String charText) {
        // Matches the lowercased query as a substring of each lowercased username, so "ann"
        // matches "Joanna"; an empty query restores every advisor from the snapshot.
        charText = charText.toLowerCase();
        advisorInfoArrayList.clear();
        if (charText.length() == 0) {
            advisorInfoArrayList.addAll(arraylist);
        } else {
            for (AdvisorInfo ub : arraylist) {
                if (ub.getUsername().toLowerCase().contains(charText)) {
                    advisorInfoArrayList.add(ub);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            //Automatic on background thread
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Runs on Filter's worker thread and collects advisors whose username contains the
                // query, ignoring case; an empty query matches all, while a null query or an
                // exception before values is set leaves values null.
                FilterResults filterResults = new FilterResults();
                try {
                    ArrayList<AdvisorInfo> newList = new ArrayList<AdvisorInfo>();
                    if (arraylist == null) {
                        arraylist = advisorInfoArrayList;
                    }
                    if (charSequence != null) {
                        if (arraylist != null && (arraylist.size() > 0)) {
                            for (final AdvisorInfo ub : arraylist) {
                                if (ub.getUsername().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                    newList.add(ub);
                                }
                            }
                        }
                        filterResults.values = newList;
                    }
                } catch (Exception e) {
                }
                return filterResults;
            }

            //UI thread
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // On the UI thread: swaps in the new list only when one was produced, but notifies
                // either way so the ListView redraws.
                if (filterResults.values != null) {
                    advisorInfoArrayList = (ArrayList<AdvisorInfo>) filterResults.values;
                }
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder {
        TextView rank;
        TextView des;
        MlRoundedImageView flag;
    }
}
