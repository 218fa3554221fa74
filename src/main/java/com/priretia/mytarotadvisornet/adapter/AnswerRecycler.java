/*
 * Shows the answer options of a review question as buttons and keeps one of them selected. A click
 * stores the chosen index, tells the listener, records the option's question option id in
 * AppController.selectedOptions under the option's getPosition() value, and redraws every row.
 * onBindViewHolder then highlights only the row whose index matches the selection.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.Object.ReviewMetadata.QuestionOptionExtended;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.Ratings.AnswerRecyclerListener;

import java.util.List;

public class AnswerRecycler extends RecyclerView.Adapter<AnswerRecycler.AnswerHolder> {

    List<QuestionOptionExtended> optionList;
    /**
     * -1 matches no row index, so every option starts unselected.
     */
    private int mSelectedItem = -1;
    AnswerRecyclerListener answerRecyclerListener;

    public AnswerRecycler(List<QuestionOptionExtended> optionList, AnswerRecyclerListener answerRecyclerListener) {
        this.optionList = optionList;
        this.answerRecyclerListener = answerRecyclerListener;
    }

    @NonNull
    @Override
    public AnswerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AnswerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.btns_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerHolder answerHolder, int i) {
        // Context.getColor(int) exists only from API 23.
        Context mContext = answerHolder.itemView.getContext();
        QuestionOptionExtended questionOption = optionList.get(i);
        answerHolder.btnOption.setText(questionOption.getSlug());
        // Example: after the option at index 2 is tapped, row 2 gets the selected background in
        // the primary color and every other row the unselected background in gray.
        if (i == mSelectedItem) {
            answerHolder.btnOption.setBackgroundResource(R.drawable.selector_review_answer_selected);
            answerHolder.btnOption.setTextColor(mContext.getColor(R.color.primary));
        } else {
            answerHolder.btnOption.setBackgroundResource(R.drawable.selector_review_answer_unselected);
            answerHolder.btnOption.setTextColor(mContext.getColor(R.color.gray));
        }
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    public class AnswerHolder extends RecyclerView.ViewHolder {
        TextView btnOption;

        public AnswerHolder(@NonNull View itemView) {
            super(itemView);
            btnOption = itemView.findViewById(R.id.btn_answer);
            btnOption.setOnClickListener(view -> {
                // NO_POSITION appears while the row is being removed or the layout is pending, so
                // the click is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                mSelectedItem = getAdapterPosition();
                answerRecyclerListener.onAnswerSelected(optionList.get(getAdapterPosition()));
                // The key is the option's getPosition() value, not its row index, and the value is
                // its question option id.
                AppController.selectedOptions.put(optionList.get(getAdapterPosition()).getPosition(),
                        optionList.get(getAdapterPosition()).getQuestionOptionId());
                // Rebinds every row so the previously selected option loses its highlight.
                notifyDataSetChanged();
            });
        }
    }
}
