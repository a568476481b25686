/*
 * Adapts a list of KBA question options to list rows and labels each row with a letter taken from
 * its position. getView reuses recycled rows through a ViewHolder stored as the view tag. It reads
 * the option at the position into shared fields, then writes the letter, a separator from
 * XorStrings and the option text into the row's text view. A row past the twenty-sixth, or whose
 * option BillPayUtils.isNull flags, gets no new text and keeps what the recycled view already
 * showed.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.BillpayKBAQuestionOption;

import java.util.List;

public class BillpayKbaOptionAdapter extends ArrayAdapter<BillpayKBAQuestionOption> implements Filterable {

	private static final String	TAG			= BillpayKbaOptionAdapter.class.getCanonicalName();

	private List<BillpayKBAQuestionOption>	options;
	private int 				layoutResId;

	private Activity			activity;
	/**
	 * Static, so each new adapter replaces the inflater that all instances use.
	 */
	private static LayoutInflater inflater = null;
	/**
	 * getView overwrites this with 'a' plus the position, so the stored value only lasts until the
	 * next row is bound.
	 */
	private int 				letterCode = 97; // letter a in UTF-8 *decimal* value

	private BillpayKBAQuestionOption currentOption;

	public BillpayKbaOptionAdapter(Activity activity, int layoutResId,
			List<BillpayKBAQuestionOption> options) {
		super(activity, layoutResId, options);
		this.activity = activity;
		this.options = options;
		this.layoutResId = layoutResId;
		letterCode = (int) 'a';  // letter a in UTF-8 decimal value
		inflater = (LayoutInflater) this.activity.getSystemService(R$1.toString("", 35));
	}

	@Override
	public int getCount() {
		// A null list counts as empty instead of throwing.
		if(options == null)
			return 0;
		else
			return options.size();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		ViewHolder holder;

		if (convertView == null) {
			vi = inflater.inflate(layoutResId, null);

			holder = new ViewHolder();

			holder.optionText = (PridaliaCustomTextview) vi.findViewById(com.pridalia.fsvframework.R.id.optionText);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		currentOption = options.get(position);

		if(!BillPayUtils.isNull(currentOption)) {
			// Position 2 gives 'a' + 2 = 'c'. Position 26 gives a code past 'z', so the range
			// check below skips the label.
			letterCode = 'a' + position;
			if(letterCode >= 'a' && letterCode <= 'z'){
				holder.optionText.setText(new StringBuilder().append(((char)letterCode)).append(XorStrings.getChars(-32, "")).append(currentOption.getOptionText()).toString());
			}
		}

		return vi;
	}

	private static class ViewHolder {
		public PridaliaCustomTextview optionText;
	}
}
