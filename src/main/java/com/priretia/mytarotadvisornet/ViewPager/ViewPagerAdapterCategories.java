/*
 * Supplies a ViewPager with a list of fragments and matching titles, and builds tab views from
 * those titles. setPages swaps both lists at once. Because every page reports POSITION_NONE and
 * item ids are offset by a running base, the pager drops its old pages and creates fragments under
 * new ids instead of reusing cached ones. The title list must be at least as long as the fragment
 * list, since titles are read by the same position.
 */
package com.priretia.mytarotadvisornet.ViewPager;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.priretia.mytarotadvisornet.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapterCategories extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mFragmentTitleList = new ArrayList<>();
    /**
     * Added to every position to form item ids; each setPages call grows it by the old page count.
     */
    private long mBaseId = 0;
    Context context;

    public ViewPagerAdapterCategories(Context context, FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.context = context;
        mFragmentList = fragmentList;
        mFragmentTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Example: with three pages and base 0 the ids are 0, 1, 2; after setPages the base is 3
        // and the new pages get ids 3, 4, 5, so FragmentPagerAdapter finds no old fragment under
        // those ids.
        return mBaseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no page keeps its position, so notifyDataSetChanged removes all
        // current pages and asks getItem again.
        return POSITION_NONE;
    }

    public void setPages(ArrayList<Fragment> fragmentList, ArrayList<String> titleList) {
        mBaseId += getCount();
        mFragmentList = fragmentList;
        mFragmentTitleList = titleList;
        notifyDataSetChanged();
    }

    /**
     * Builds the same view as getTabView, with the primary text color added, for the selected tab.
     */
    public View getSelectedTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_textview, null);
        TextView tv = v.findViewById(R.id.text1);
        tv.setText(mFragmentTitleList.get(position));
        Typeface myfont = Typeface.createFromAsset(context.getAssets(), "WorkSans-SemiBold.otf");
        tv.setTypeface(myfont, Typeface.NORMAL);
        tv.setTextColor(ContextCompat.getColor(context, R.color.primary));
        return v;
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_textview, null);
        TextView tv = v.findViewById(R.id.text1);
        tv.setText(mFragmentTitleList.get(position));
        Typeface myfont = Typeface.createFromAsset(context.getAssets(), "WorkSans-SemiBold.otf");
        tv.setTypeface(myfont, Typeface.NORMAL);
        return v;
    }
}
