/*
 * Shows missed live-chat sessions in a RecyclerView, reusing the call-log row layout, and narrows
 * them by client username through getFilter. Two lists are kept. arrayListFiltered holds the full
 * set given to the constructor or setList, while mData holds what is currently displayed and is
 * replaced by filter results. Filtering always searches the full set, so a new query is not
 * narrowed by an earlier one. Tapping a row's info button hands that row's bean to the
 * IReEngagementDialog.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.Object.MissedCallResponse;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.ui.reengagment.IReEngagementDialog;
import com.priretia.mytarotadvisornet.ui.reengagment.MissedCallsFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MissedCallsRecycler extends RecyclerView.Adapter<MissedCallsRecycler.MissedCallsHolder> {

    /**
     * Rows currently shown; getItemCount and onBindViewHolder read it, and publishResults replaces
     * it with the filtered list.
     */
    List<MissedCallResponse.MessageBean> mData;
    IReEngagementDialog iReEngagementDialog;

    public MissedCallsRecycler(List<MissedCallResponse.MessageBean> mData, IReEngagementDialog iReEngagementDialog) {
        this.mData = mData;
        // arrayListFiltered is declared at the end of the class, but its initializer runs before
        // this constructor body, so the list already exists here. Copying the items rather than
        // sharing the reference keeps the full set intact when mData is later swapped for filter
        // results.
        arrayListFiltered.addAll(mData);
        this.iReEngagementDialog = iReEngagementDialog;
    }

    @NonNull
    @Override
    public MissedCallsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MissedCallsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.callog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MissedCallsHolder holder, int position) {
        MissedCallResponse.MessageBean data = mData.get(position);
        // The row layout is shared with call logs, so call-specific views (amount, rating,
        // duration, avatar, rate button) are hidden on every bind. Holders are recycled, so each
        // visibility must be set here rather than left over from a previous row.
        holder.tvRefunded.setVisibility(View.GONE);
        holder.viewmiddle.setVisibility(View.GONE);
        holder.tvTotalAmount.setVisibility(View.GONE);
        // The name shows as username(id) when a username exists, e.g. "sam" with id 42 gives
        // "sam(42)"; otherwise only the id, "42".
        if (data.getClient_username() != null && !data.getClient_username().isEmpty()) {
            holder.tvName.setText(data.getClient_username() + "(" + data.getClient_id() + ")");
        } else {
            holder.tvName.setText(data.getClient_id() + "");
        }
        holder.ivAvatar.setVisibility(View.GONE);
        holder.btnRateNow.setVisibility(View.GONE);
        holder.ratingBar.setVisibility(View.GONE);
        holder.tvCallDuraion.setVisibility(View.GONE);
        // The refunded label is reused to tag the row as "Live Chat"; it is hidden above and shown
        // again here with the new text.
        holder.tvRefunded.setText("Live Chat");
        holder.tvRefunded.setVisibility(View.VISIBLE);
        holder.tvCallStarted.setText(MissedCallsFragment.getDefaultTimeZone(data.getSession_date()));

        // The lambda captures this row's bean, and each bind replaces the listener, so a recycled
        // holder reports the item it currently shows.
        holder.btnInfo.setOnClickListener(view -> {
            iReEngagementDialog.onMessageClick(data);
        });

    }


    /**
     * Replaces both the displayed list and the full set, so later filtering runs over the new
     * data; notifyDataSetChanged redraws every row.
     */
    public void setList(ArrayList<MissedCallResponse.MessageBean> data) {
        mData = data;
        arrayListFiltered.clear();
        arrayListFiltered.addAll(mData);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MissedCallsHolder extends RecyclerView.ViewHolder {
        CircleImageView ivAvatar;
        TextView tvName, tvCallPlaced, tvCallStarted, tvCallEnded, tvCallDuraion, tvTotalAmount, btnRateNow, tvDob;
        SimpleRatingBar ratingBar;
        View viewNoCallFound, viewDataFound;
        TextView tvFrom, tvRefunded;
        View viewmiddle;
        ImageButton btnInfo;

        public MissedCallsHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.callogItem_ivAvatar);
            tvName = itemView.findViewById(R.id.callogItem_tvName);
            tvCallPlaced = itemView.findViewById(R.id.callogItem_tvTimePlaced);
            tvCallStarted = itemView.findViewById(R.id.callogItem_tvTimeStarted);
            tvCallEnded = itemView.findViewById(R.id.callogItem_tvTimeEnded);
            tvCallDuraion = itemView.findViewById(R.id.callogItem_tvDuration);
            tvTotalAmount = itemView.findViewById(R.id.callogItem_tvTotalAmount);
            btnRateNow = itemView.findViewById(R.id.callogItem_btnRateNow);
            tvDob = itemView.findViewById(R.id.tvDob);
            ratingBar = itemView.findViewById(R.id.callogItem_RatingBar);
            viewNoCallFound = itemView.findViewById(R.id.no_message_view);
            viewDataFound = itemView.findViewById(R.id.view_dataFound);
            tvFrom = itemView.findViewById(R.id.callogItem_tvFrom);
            tvRefunded = itemView.findViewById(R.id.callogItem_tvRefunded);
            viewmiddle = itemView.findViewById(R.id.viewMiddle);
            btnInfo = itemView.findViewById(R.id.btnInfo);
        }
    }

    /**
     * Returns a new Filter on each call: performFiltering builds the matching list off the full
     * set, and publishResults swaps it into mData.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                try {
                    ArrayList<MissedCallResponse.MessageBean> filteredArrayList = new ArrayList<>();

                    if (arrayListFiltered == null) {
                        arrayListFiltered = mData;
                    }
                    if (charSequence != null) {
                        if (arrayListFiltered != null && arrayListFiltered.size() > 0) {
                            for (final MissedCallResponse.MessageBean bean : arrayListFiltered) {

                                // Case-insensitive substring match on the client username; beans
                                // without a username never match. The query "an" keeps "Anna" and
                                // "Diana" but not "Sam", and an empty query keeps every bean that
                                // has a username.
                                if (bean.getClient_username() != null && bean.getClient_username().toLowerCase().contains(charSequence.toString().toLowerCase()))
                                    filteredArrayList.add(bean);
                            }
                        }
                        filterResults.values = filteredArrayList;
                    }
                } catch (Exception e) {

                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The filtered list becomes the displayed list while arrayListFiltered keeps the
                // full set, so a broader later query can bring rows back.
                mData = (ArrayList<MissedCallResponse.MessageBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Full, unfiltered set of rows that every filter pass searches.
     */
    private List<MissedCallResponse.MessageBean> arrayListFiltered = new ArrayList<>();

}
