/*
 * Lists rating questions, each row holding a horizontal RecyclerView of that question's answer
 * options, which AnswerRecycler renders. Every holder creates its AnswerRecycler once over its own
 * extendedOption list. Binding refills that list in place and then notifies the inner adapter, so
 * recycled rows show new options without building a new adapter. Answer events go to the
 * AnswerRecyclerListener passed in here.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priretia.mytarotadvisornet.Object.ReviewMetadata.Question;
import com.priretia.mytarotadvisornet.Object.ReviewMetadata.QuestionOption;
import com.priretia.mytarotadvisornet.Object.ReviewMetadata.QuestionOptionExtended;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.Ratings.AnswerRecyclerListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionRecycler extends RecyclerView.Adapter<QuestionRecycler.QuestionHolder> {
    List<Question> mData;
    AnswerRecyclerListener answerRecyclerListener;

    public QuestionRecycler(List<Question> mData, AnswerRecyclerListener answerRecyclerListener) {
        this.mData = mData;
        this.answerRecyclerListener = answerRecyclerListener;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.questions_view, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        Question data = mData.get(position);
        holder.tvQuestion.setText(data.getQuestionText());
        //set options
        holder.questionOptions.clear();
        // Cleared and refilled rather than replaced: AnswerRecycler holds this exact list object,
        // so assigning a new list would leave it showing stale options.
        holder.extendedOption.clear();
        for (QuestionOption option : data.getQuestionOptions()) {
            // Each option is wrapped with its question id and this row's position, so an answer
            // chosen in the inner list carries the question it belongs to.
            holder.extendedOption.add(new QuestionOptionExtended(option.getQuestionOptionId(), option.getSlug(), data.getQuestionId(), holder.getAdapterPosition()));
        }
        holder.answerRecycler.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class QuestionHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion;
        RecyclerView rvAnswers;
        AnswerRecycler answerRecycler;
        List<QuestionOption> questionOptions = new ArrayList<>();
        List<QuestionOptionExtended> extendedOption = new ArrayList<>();

        public QuestionHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            rvAnswers = itemView.findViewById(R.id.rv_answer);
            rvAnswers.setHasFixedSize(true);
            rvAnswers.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            // answerRecyclerListener is the outer adapter's field, reachable because this holder
            // is an inner class; the list given here is the one onBindViewHolder refills.
            answerRecycler = new AnswerRecycler(extendedOption, answerRecyclerListener);
            rvAnswers.setAdapter(answerRecycler);
        }
    }
}
