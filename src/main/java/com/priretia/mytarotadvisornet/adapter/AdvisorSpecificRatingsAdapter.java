/*
 * Binds aggregated review figures to reviewsdetailitem rows, each showing a title, a count and a
 * progress bar filled from a percentage string. Rows come from a fixed list given to the
 * constructor. Binding errors are logged with the class name as tag instead of stopping the list.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priretia.mytarotadvisornet.Object.AggregatedReviews;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;

import java.util.List;

public class AdvisorSpecificRatingsAdapter extends RecyclerView.Adapter<AdvisorSpecificRatingsAdapter.ItemViewHolder> {

    private final Context context;
    private final List<AggregatedReviews> aggregatedReviewsList;
    /**
     * Log tag set to the runtime class's simple name.
     */
    private final String Tag = getClass().getSimpleName();

    public AdvisorSpecificRatingsAdapter(Context context, List<AggregatedReviews> aggregatedReviewsList) {
        this.context = context;
        this.aggregatedReviewsList = aggregatedReviewsList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reviewsdetailitem, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        try {

            setData(holder, position);

        } catch (Exception ex) {
            // Logged, not rethrown, so one bad entry leaves its row partly filled while the others
            // bind normally.
            Logs.e(Tag, "onBindViewHolder", ex);
        }
    }

    private void setData(ItemViewHolder holder, int position) {
        final AggregatedReviews aggregatedReviews = aggregatedReviewsList.get(position);
        holder.tvRatingtxt.setText(aggregatedReviews.getTitle());
        holder.tvRatingNumber.setText(aggregatedReviews.getCount());
        // The percentage must be an integer string, e.g. "40" sets progress 40 of the bar's
        // maximum; "40.5" throws NumberFormatException after the title and count are already set.
        holder.ProgressBar.setProgress(Integer.parseInt(aggregatedReviews.getPercentage()));
    }

    @Override
    public int getItemCount() {
        return aggregatedReviewsList.size();
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemViewType(int position) {

        // Each position is its own view type, so holders are only reused for the same row.
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tvRatingtxt, tvRatingNumber;
        private final ProgressBar ProgressBar;

        public ItemViewHolder(View v) {
            super(v);
            tvRatingtxt = v.findViewById(R.id.tvRatingtxt);
            tvRatingNumber = v.findViewById(R.id.tvRatingNumber);
            ProgressBar = v.findViewById(R.id.ProgressBar);

        }
    }

}
