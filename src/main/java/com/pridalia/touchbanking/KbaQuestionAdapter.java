/*
 * Renders a list of knowledge-based-authentication questions, one row each, showing the question
 * text and, once it is answered, the answer string below it. Rows are recycled through a
 * ViewHolder stored in each view's tag, so the three child lookups and the arrow tinting happen
 * only when a row is first inflated. Binding resets the answer line every time so recycled rows
 * never carry over another question's answer.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.BillpayKBAQuestion;
import com.pridalia.common.dto.BillpayKBAQuestionOption;

import java.util.List;

public class KbaQuestionAdapter extends ArrayAdapter<BillpayKBAQuestion> implements Filterable
{
    private BillpayKBAQuestion currentQuestion;
    private Activity activity;
    /**
     * Static, so each new adapter replaces the inflater that every instance uses; it is fetched
     * with a service name computed at runtime.
     */
    private static LayoutInflater inflater;
    private List<BillpayKBAQuestion> questions;
    private int layoutResId;
    private static final String TAG = KbaQuestionAdapter.class.getCanonicalName();



    public KbaQuestionAdapter(final Activity hostActivity, final int layoutResId, final List<BillpayKBAQuestion> listQuest)
    {
        super(hostActivity, layoutResId, listQuest);
        activity = hostActivity;
        questions = listQuest;
        this.layoutResId = layoutResId;
        inflater = (LayoutInflater) activity.getSystemService(R$1.toString("", 4));
    }

    /**
     * A null question list counts as empty rather than failing.
     */
    @Override
    public int getCount()
    {
        try
        {
            if (questions == null)
                return 0;
            else
                return questions.size();
        }
        catch (BillpayHostFailure ignored)
        {
            return 0;
        }
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(final int position)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        ViewHolder holder = null;
        View view = convertView;
        // A null convertView means no row can be recycled; inflating with a null parent keeps the
        // new view unattached until the list adds it.
        if (view == null)
        {
            view = inflater.inflate(layoutResId, null);
            holder = new ViewHolder();
            holder.questionText = (PridaliaCustomTextview) view.findViewById(com.pridalia.fsvframework.R.id.questionText);
            holder.answerText = (PridaliaCustomTextview) view.findViewById(com.pridalia.fsvframework.R.id.answerText);
            holder.arrowImage = (PridaliaCustomImageView) view.findViewById(com.pridalia.fsvframework.R.id.imagearrow);
            holder.answerText.setVisibility(View.GONE);
            // API 23 and later use the themed getColorStateList overload; older versions fall back
            // to the single-argument form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                holder.arrowImage.setTintColor(activity.getResources().getColorStateList(com.pridalia.fsvframework.R.color.list_view_image, activity.getTheme()));
            else
                holder.arrowImage.setTintColor(activity.getResources().getColorStateList(com.pridalia.fsvframework.R.color.list_view_image));
            view.setTag(holder);
        }
        else
        {
            // Recycled rows already carry the holder set as their tag when first inflated.
            holder = (ViewHolder) view.getTag();
        }

        // The field is overwritten on every bind, so it holds only the last row drawn.
        currentQuestion = questions.get(position);
        if (!ValidationUtils.isNull(currentQuestion))
        {
            holder.questionText.setText(currentQuestion.getQuestionText());
            // Hidden again on each bind: a row reused from an answered question, say position 2,
            // would otherwise still show that answer when bound to unanswered position 5.
            holder.answerText.setVisibility(View.GONE);
            // The answer appears only when the question has at least one option and reports itself
            // answered; the loop repeats the same check per option.
            if (!ValidationUtils.isEmptyList(currentQuestion.getOptions()))
            {
                for (final BillpayKBAQuestionOption option : currentQuestion.getOptions())
                {
                    if (currentQuestion.isAnswered())
                    {
                        holder.answerText.setVisibility(View.VISIBLE);
                        holder.answerText.setText(currentQuestion.getAnsweredString());
                    }
                }
            }
        }
        return view;
    }

    /**
     * Caches the row's child views so binding skips findViewById.
     */
    private static class ViewHolder
    {
        public PridaliaCustomTextview questionText;
        public PridaliaCustomTextview answerText;
        public PridaliaCustomImageView arrowImage;
    }
}
