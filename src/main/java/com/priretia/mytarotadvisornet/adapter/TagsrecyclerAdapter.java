/*
 * Shows a tappable card for each tag, styled and given an icon by the tag's selected flag, and
 * toggles that flag on tap. The male, female and matter tags form one single-choice group; each
 * tap is reported to the ITagItem callback and then the whole list is rebound. Selection is
 * changed on the Tags objects of the list passed in, so the caller sees the same state.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priretia.mytarotadvisornet.Object.Tags;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.ui.usertags.ITagItem;
import com.priretia.mytarotadvisornet.ui.usertags.TagsActivity;
import com.ixnerio.psychictxtapplication.extensions.ExtensionsKt;

import java.util.ArrayList;

public class TagsrecyclerAdapter extends RecyclerView.Adapter<TagsrecyclerAdapter.ItemViewHolder> {

    private final ArrayList<Tags> tags;
    TagsActivity tagsActivity;
    /**
     * Holds whichever holder was bound last; setDatainViews overwrites it on every bind.
     */
    ItemViewHolder itemViewHolder;
    private final Context context;
    ITagItem iTagItem;


    public TagsrecyclerAdapter(Context context, TagsActivity tagsActivity, ArrayList<Tags> tags, ITagItem iTagItem) {
        this.context = context;
        this.tags = tags;
        this.tagsActivity = tagsActivity;
        this.iTagItem = iTagItem;
    }

    @NonNull
    @Override
    public TagsrecyclerAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tags_view, parent, false);
        ItemViewHolder itemHolder = new ItemViewHolder(rootView);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(TagsrecyclerAdapter.ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        setDatainViews(holder, position);
    }

    private void setDatainViews(TagsrecyclerAdapter.ItemViewHolder itemViewHolder, int position) {
        this.itemViewHolder = itemViewHolder;

        // Each bind sets font, text colour, card colour and icon for both states, so a recycled
        // holder never keeps the look of a tag it showed before.
        if(tags.get(position).isSelected()){
            Typeface font = ResourcesCompat.getFont(context, R.font.gilroy_semibold);
            itemViewHolder.tvTagsName.setTypeface(font);
            itemViewHolder.tvTagsName.setTextColor(context.getColor(R.color.solid_black));
            itemViewHolder.viewTag.setCardBackgroundColor(context.getColor(R.color.btn_bg));
            ExtensionsKt.loadImageWithGlide( itemViewHolder.tag_item , tags.get(position).getSelected_img());

        }else {
            Typeface font = ResourcesCompat.getFont(context, R.font.gilroy_medium);
            itemViewHolder.tvTagsName.setTypeface(font);
            itemViewHolder.tvTagsName.setTextColor(context.getColor(R.color.welcomecolor));
            itemViewHolder.viewTag.setCardBackgroundColor(context.getColor(R.color.normal_item_color));
            ExtensionsKt.loadImageWithGlide( itemViewHolder.tag_item , tags.get(position).getUnselected_img());

        }

        itemViewHolder.tvTagsName.setText(tags.get(position).getTag());
        itemViewHolder.viewTag.setOnClickListener(view -> {
            // male, female and matter tags are mutually exclusive
            if(tags.get(position).getTag().equalsIgnoreCase(context.getString(R.string.male)) || tags.get(position).getTag().equalsIgnoreCase(context.getString(R.string.female)) || tags.get(position).getTag().equalsIgnoreCase(context.getString(R.string.matter))){
                for (int i = tags.size()-1; i >=0; i--) {
                    if(tags.get(i).getTag().equalsIgnoreCase(context.getString(R.string.male)) || tags.get(i).getTag().equalsIgnoreCase(context.getString(R.string.female)) ||tags.get(i).getTag().equalsIgnoreCase(context.getString(R.string.matter))){
                        tags.get(i).setSelected(false);
                    }
                }
            }

            tags.get(position).setSelected(!tags.get(position).isSelected());
            // The callback gets the tag after its flag has changed; notifyDataSetChanged then
            // rebinds every row, because other rows in the group may have just been deselected.
            iTagItem.getTag(tags.get(position));
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tvTagsName;
        private final ImageView tag_item;
        private final CardView viewTag;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tag_item = itemView.findViewById(R.id.tvTags);
            tvTagsName = itemView.findViewById(R.id.tvTagsName);
            viewTag = itemView.findViewById(R.id.viewTag);
        }
    }
}
