/*
 * Binds a list of TabsObject entries to rows that show each entry's name and a line view that is
 * visible only when the entry is selected. Binding reads each entry's selected flag. When a
 * selected entry at a new position is bound, the adapter hides the line of the holder it last
 * remembered, clears that entry's flag, and then remembers the new holder and position. setList
 * swaps in a new list and forgets the remembered holder before a full refresh.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priretia.mytarotadvisornet.Object.TabsObject;
import com.priretia.mytarotadvisornet.R;

import java.util.ArrayList;

public class ButtonsViewAdapter extends RecyclerView.Adapter<ButtonsViewAdapter.ItemViewHolder> {

    private Context context;
    private ArrayList<TabsObject> btns;
    /**
     * Position of the last bound selected entry. It starts at 0 and changes only when a selected
     * entry is bound.
     */
    private int s_position = 0;
    /**
     * Holder last drawn as selected. It is null until a selected entry is bound, and becomes null
     * again after setList.
     */
    private ItemViewHolder itemViewHolder;

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name_txtview;
        private View view_line;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name_txtview = (TextView) itemView.findViewById(R.id.cardname);
            view_line = (View) itemView.findViewById(R.id.view_line);

        }
    }

    public ButtonsViewAdapter(Context context, ArrayList<TabsObject> btns) {
        this.context = context;
        this.btns = btns;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.btn_view, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        setDatainViews(holder, position);
    }

    /**
     * The parameter shadows the field, so below this.s_position is the remembered position and
     * s_position is the one being bound.
     */
    private void setDatainViews(ItemViewHolder itemViewHolder, final int s_position) {

        itemViewHolder.name_txtview.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Regular.otf"), 0);
        itemViewHolder.name_txtview.setText(btns.get(s_position).getName());

        if (btns.get(s_position).isIsselected()) {

            // Moving the selection from 0 to 2, for example: holder 0 loses its line, entry 0 is
            // unflagged, and then holder 2 becomes the remembered one.
            if (this.itemViewHolder != null && this.s_position != s_position) {
                this.itemViewHolder.view_line.setVisibility(View.GONE);
                btns.get(this.s_position).setIsselected(false);
                this.itemViewHolder.name_txtview.setTextColor(Color.parseColor("#000000"));
                this.itemViewHolder = null;
            }

            itemViewHolder.view_line.setVisibility(View.VISIBLE);
            itemViewHolder.name_txtview.setTextColor(Color.parseColor("#000000"));
            this.itemViewHolder = itemViewHolder;
            this.s_position = s_position;

        } else {
            itemViewHolder.view_line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return btns.size();
    }

    public void setList(ArrayList<TabsObject> btns) {
        this.btns = btns;
        this.itemViewHolder = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < btns.size() ? 1 : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
