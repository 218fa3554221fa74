/*
 * Binds a list of client reviews to rating_item rows that show the client name, comment, date and
 * star rating. A review that already has a reply shows it under the advisor name taken from the
 * current user session. Otherwise a "Reply" link appears when canReply is "1"; tapping it opens an
 * input. The send icon, or the send text that forwards its click, passes the review and the typed
 * text to ISendReply. setList replaces the list and rebinds every row.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.Object.ReviewMetadata.AdvisorRatingModel;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.Ratings.ISendReply;
import com.priretia.mytarotadvisornet.utils.CommonKt;
import com.priretia.mytarotadvisornet.utils.Util;

import java.util.ArrayList;

public class AdvisorReviewsRecycler extends RecyclerView.Adapter<AdvisorReviewsRecycler.ItemViewHolder> {
    ArrayList<AdvisorRatingModel.Message> ratingsList;
    private Activity activity;
    private ISendReply iSendReply;
    //Constructor

    public AdvisorReviewsRecycler(Activity activity, ArrayList<AdvisorRatingModel.Message> ratingsList, ISendReply iSendReply) {
        this.activity = activity;
        this.ratingsList = ratingsList;
        this.iSendReply = iSendReply;
    }

    @Override
    public AdvisorReviewsRecycler.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rating_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Exceptions thrown while binding, for example a review value that Float.parseFloat cannot
        // read, are swallowed, so the row keeps whatever was set before the failing step.
        try {
            setDatainViews(holder,position);
        } catch (Exception ignored) {

        }
    }

    private void setDatainViews(ItemViewHolder holder, int position) {

        holder.tv_clientname.setText(ratingsList.get(position).getClientUsername());
        holder.tv_comment.setText(ratingsList.get(position).getComment());
        holder.tv_date.setText(ratingsList.get(position).getCreatedAt());
        // The review string is parsed as the star value, e.g. "4.5" shows four and a half stars.
        holder.rb_clientrating.setRating(Float.parseFloat(ratingsList.get(position).getReview()));

        if (!ratingsList.get(position).getReplyText().isEmpty()) {
            holder.viewreply.setVisibility(View.VISIBLE);
            // With a reply present, both the reply link and the input are hidden so the row can't
            // take a second reply.
            holder.tv_reply.setVisibility(View.GONE);
            holder.viewReplyComnt.setVisibility(View.GONE);
            holder.tv_advisorname.setText(CommonKt.userSession.getUserName());
            holder.tvAdvisorReply.setText(ratingsList.get(position).getReplyText());
        } else {
            holder.viewreply.setVisibility(View.GONE);
            // The server flag must be exactly "1" to offer a reply; any other value hides the link
            // and clears its text.
            if (ratingsList.get(position).getCanReply().equals("1")) {
                holder.tv_reply.setText("Reply");
                holder.tv_reply.setVisibility(View.VISIBLE);
            } else {
                holder.tv_reply.setVisibility(View.GONE);
                holder.tv_reply.setText("");
            }

        }
        // Listeners are set again on every bind, and each replaces the one before, so clicks never
        // stack.
        holder.tv_reply.setOnClickListener(v -> {
            holder.tv_reply.setVisibility(View.GONE);
            holder.viewReplyComnt.setVisibility(View.VISIBLE);
        });

        holder.ivSend.setOnClickListener(view -> {
            if (!holder.etReply.getText().toString().isEmpty()) {
                Util.hideSoftKeyboard(activity, holder.etReply);
                // Uses the position captured when the row was bound; setList rebinds every row, so
                // the closures pick up the new list.
                iSendReply.getReply(ratingsList.get(position),holder.etReply.getText().toString());
            } else {
                Toast.makeText(activity, "Reply cannot be empty", Toast.LENGTH_SHORT).show();
            }
        });
        // Sending through the text runs the same empty check and callback as the icon.
        holder.tvSendReply.setOnClickListener(view -> holder.ivSend.performClick());

    }

    public void setList(ArrayList<AdvisorRatingModel.Message> ratingsList) {
        this.ratingsList = ratingsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ratingsList.size();
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tv_clientname, tv_comment, tv_date, tv_reply, tv_advisorname, tvAdvisorReply, tvSendReply;
        ImageView ivSend;
        AppCompatEditText etReply;
        SimpleRatingBar rb_clientrating;
        View viewreply, viewReplyComnt;

        public ItemViewHolder(View v) {
            super(v);
            tv_clientname = v.findViewById(R.id.tv_clientname);
            tv_comment = v.findViewById(R.id.tv_comment);
            tv_date = v.findViewById(R.id.tv_date);
            rb_clientrating = v.findViewById(R.id.rb_clientrating);
            tv_reply = v.findViewById(R.id.tv_reply);
            viewreply = v.findViewById(R.id.viewreply);
            tv_advisorname = v.findViewById(R.id.tv_advisorname);
            tvAdvisorReply = v.findViewById(R.id.tvAdvisorReply);
            viewReplyComnt = v.findViewById(R.id.viewReplyComnt);
            tvSendReply = v.findViewById(R.id.tvSendReply);
            ivSend = v.findViewById(R.id.ivSend);
            etReply = v.findViewById(R.id.etReply);

        }


    }

}
