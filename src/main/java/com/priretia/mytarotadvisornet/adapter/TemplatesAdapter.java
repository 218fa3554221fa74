/*
 * Lists template strings in a ListView with a divider under every row but the last, and acts on
 * the tapped template. When the ActiviyAdvisorTemplates screen's followup field equals "followup",
 * the text is copied into its et_templates field; otherwise it is returned as the "template" extra
 * with RESULT_OK and the activity closes. SetUserList swaps in a new list and redraws.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.AdvisorTemplates.ActiviyAdvisorTemplates;
import com.priretia.mytarotadvisornet.R;

import java.util.ArrayList;

public class TemplatesAdapter extends BaseAdapter {

    ArrayList<String> templatesArrayList;
    Context mContext;
    Activity activity;
    ActiviyAdvisorTemplates activiyAdvisorTemplates;

    public TemplatesAdapter(Context context, ArrayList<String> currentUserList, Activity activity, ActiviyAdvisorTemplates activity1) {
        mContext = context;
        this.templatesArrayList = currentUserList;
        this.activity = activity;
        this.activiyAdvisorTemplates = activity1;
    }

    @Override
    public int getCount() {
        return templatesArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return templatesArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SuspiciousIndentation")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.template_child, null);
            holder = new ViewHolder();
            //initializing holder views
            setViews(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_template.setText(templatesArrayList.get(position));

        // The divider is set both ways on every bind because rows are recycled: with three
        // templates only position 2 hides it, and a row reused from there must show it again.
        if(position == templatesArrayList.size()-1)
            holder.v_line.setVisibility(View.GONE);
        else
            holder.v_line.setVisibility(View.VISIBLE);

        // A new listener is attached on each bind so it always reads the template at the row's
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(activiyAdvisorTemplates.followup.equals("followup"))
                    activiyAdvisorTemplates.et_templates.setText(templatesArrayList.get(position));
                else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("template", templatesArrayList.get(position));
                    // The result is set before finish() so the calling screen receives it; the
                    // exit animation replaces the default closing transition.
                    activity.setResult(Activity.RESULT_OK, returnIntent);
                    activity.finish();
                    activity.overridePendingTransition(0, R.anim.exit_anim);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        AppCompatTextView tv_template;
        View v_line;
    }

    private void setViews(ViewHolder holder, View convertView) {
        holder.tv_template = convertView.findViewById(R.id.tv_template);
        holder.v_line = convertView.findViewById(R.id.v_line);
    }


    /**
     * Keeps the list object passed in rather than a copy, so later changes to that list show up on
     * the next refresh.
     */
    public void SetUserList(ArrayList<String> currentUserList) {
        this.templatesArrayList = currentUserList;
        notifyDataSetChanged();
    }

}
