/*
 * Builds one ViewPager page per TagsModel, each page holding a RecyclerView that lays out that
 * model's tags in a three-column staggered grid through TagsrecyclerAdapter. The inflated page
 * view doubles as the key object returned from instantiateItem. That is why isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priretia.mytarotadvisornet.Object.TagsModel;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.ui.usertags.ITagItem;
import com.priretia.mytarotadvisornet.ui.usertags.TagsActivity;

import java.util.ArrayList;

public class PagerAdapterTags extends PagerAdapter {
    Context context;
    ArrayList<TagsModel> rank;
    LayoutInflater inflater;
    TagsActivity tagsActivity;
    ITagItem iTagItem;

    public PagerAdapterTags(Context context, TagsActivity tagsActivity, ArrayList<TagsModel> rank, ITagItem iTagItem) {
        this.context = context;
        this.rank = rank;
        this.tagsActivity = tagsActivity;
        this.iTagItem = iTagItem;
    }

    @Override
    public int getCount() {
        return rank.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the page's root view cast to RelativeLayout, so the tag_item_view root
        // must be a RelativeLayout or this cast fails.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false because the page is added to the pager explicitly
        // before it is returned.
        View itemView = inflater.inflate(R.layout.tag_item_view, container, false);
        RecyclerView recyclerView;
        TagsrecyclerAdapter tagsrecyclerAdapter;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.item_recycler_view);
        // Three spans with orientation 1, StaggeredGridLayoutManager's VERTICAL value, so tags
        // fill three columns and scroll vertically.
        StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, 1);
        tagsrecyclerAdapter = new TagsrecyclerAdapter(context, tagsActivity, rank.get(position).getTagsArrayList(),iTagItem);
        recyclerView.setLayoutManager(gaggeredGridLayoutManager);
        recyclerView.setAdapter(tagsrecyclerAdapter);
        recyclerView.setHasFixedSize(true);
        // Disables nested scrolling so the grid does not pass its scroll movement on to the
        // scrolling parents around it.
        recyclerView.setNestedScrollingEnabled(false);
        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
