/*
 * Shows review clickables as toggleable chips whose background and text colors follow their
 * checked state. The checked items live in selectedClickableList, matched by equality, and are
 * mirrored into AppController.selectedClicks keyed by row position. Every toggle recolors the row,
 * updates both stores and passes the whole list to the listener. Each bind derives the checked
 * state from the list, so a recycled row shows its own item's state.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.Object.ReviewMetadata.Clickable;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.Ratings.ClickableRecyclerListener;
import com.priretia.mytarotadvisornet.utils.IconCheckBox;

import java.util.ArrayList;
import java.util.List;

public class ClickablesRecycler extends RecyclerView.Adapter<ClickablesRecycler.ClickablesHolder> {
    private final String TAG = getClass().getSimpleName();
    List<Clickable> mData;
    private int mSelectedItem = -1;

    ClickableRecyclerListener recyclerListener;
    /**
     * Holds the checked items in the order they were checked. The listener receives this same list
     * object each time.
     */
    public List<Clickable> selectedClickableList = new ArrayList<>();

    public ClickablesRecycler(List<Clickable> mData, ClickableRecyclerListener recyclerListener) {
        this.mData = mData;
        this.recyclerListener = recyclerListener;
    }

    @Override
    public ClickablesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClickablesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reviewicons_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickablesHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Clickable clickable = mData.get(holder.getAdapterPosition());
        holder.tvTitle.setText(clickable.getTitle());
        // Tapping the title clicks the checkbox, which toggles it and runs the change listener set
        // below.
        holder.tvTitle.setOnClickListener(v -> {
            holder.tvIcon.performClick();
        });
        // Detaching the old listener first stops setChecked on a recycled row from firing the
        // previous item's listener, which would add or remove items and call back.
        holder.tvIcon.setOnCheckedChangeListener(null);
        boolean selected = selectedClickableList.contains(clickable);
        holder.tvIcon.setChecked(selected);
        // Brings the shared selectedClicks entry for this position in line with the state just
        // restored from the list.
        if (selected) AppController.selectedClicks.put(position, true);
        else AppController.selectedClicks.remove(position);
        holder.viewParent.setBackgroundResource(selected ? R.drawable.selector_review_clickables_selected : R.drawable.selector_review_clickables_unselected);
        holder.tvTitle.setTextColor(context.getColor(selected ? R.color.white : R.color.gray));
        holder.tvIcon.setTextColor(context.getColor(selected ? R.color.white : R.color.gray));
        // Uses the same colors as the bind above: white text on the selected background when
        // checked, gray text on the unselected background otherwise.
        holder.tvIcon.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                holder.viewParent.setBackgroundResource(R.drawable.selector_review_clickables_selected);
                holder.tvTitle.setTextColor(context.getColor(R.color.white));
                holder.tvIcon.setTextColor(context.getColor(R.color.white));
                selectedClickableList.add(clickable);
                // Uses the position at click time rather than the bind-time position, because the
                // row may have moved since it was bound.
                AppController.selectedClicks.put(holder.getAdapterPosition(), true);
            } else {
                holder.viewParent.setBackgroundResource(R.drawable.selector_review_clickables_unselected);
                holder.tvTitle.setTextColor(context.getColor(R.color.gray));
                holder.tvIcon.setTextColor(context.getColor(R.color.gray));
                selectedClickableList.remove(clickable);
                AppController.selectedClicks.remove(Integer.valueOf(holder.getAdapterPosition()));
            }
            // Called after each toggle, whether checked or unchecked, with the full current
            // selection.
            recyclerListener.onClickableItemSelected(selectedClickableList);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ClickablesHolder extends RecyclerView.ViewHolder {
        IconCheckBox tvIcon;
        AppCompatTextView tvTitle;
        View viewParent;

        public ClickablesHolder(View itemView) {
            super(itemView);
            tvIcon = itemView.findViewById(R.id.tv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            viewParent = itemView.findViewById(R.id.view_parent);
        }
    }


}
