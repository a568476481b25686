/*
 * Fills the rows of a fee schedule list from SixFieldBean items. On each call, getView inflates
 * the row layout, keeps the row's views in a ViewHolder set as the row's tag, and writes the
 * service type, an optional title and two tariff and payment-mode pairs. Each payment-mode label
 * gets one extra newline for every newline in its tariff text. getCount and getItem both read the
 * list given to the constructor.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;

import java.util.List;

public class FeeScheduleAdapter extends ArrayAdapter<SixFieldBean> {
	
	/** The context. */
	private Context context;
	
	/** The items. */
	private List<SixFieldBean> items;

	/**
	 * This is the FeeScheduleAdapter Constructor.
	 */
	public FeeScheduleAdapter(Context context, int textViewResourceId,

	List<SixFieldBean> objects) {

		super(context, textViewResourceId, objects);

		this.context = context;
		// items is the same list reference handed to super, so getCount and getItem stay in step.
		this.items = objects;

	}

	/**
	 * This function checks if there are any \n chars in the string and returns
	 * the count
	 * 
	 * @param stringToCheck
	 * @return the number of newline characters
	 */
	private final int countNewlines(String stringToCheck) {
		
		// Only '\n' is counted; for "a\r\nb" the result is 1.
		int size = 0;
		char[] charArray = stringToCheck.toCharArray();
		
		for (int i = 0; i < charArray.length; i++) {
			
			if (charArray[i] == '\n')

				size++;

		}
		
		return size;
	}
  /**
   * Returns original plus one \n for each newline in stringToCheck; "Card" with "$1\n$2" gives
   * "Card\n". A null stringToCheck returns original unchanged.
   */
  private final String appendNewlines(String original, String stringToCheck)
  {
    try
    {
      StringBuilder stringBuilder = new StringBuilder(original);
      int size = stringToCheck == null ? 0 : countNewlines(stringToCheck);
      if (size > 0)
      {
        for (int i = 0; i < size; i++)
        {
          stringBuilder.append("\n");
        }
      }
      return stringBuilder.toString();
    }
    catch (FeeException e)
    {
      return null;
    }
  }

  /**
   * Returns the size of the list given to the constructor; that list must not be null.
   */
  @Override
  public int getCount()
  {
    try
    {
      return this.items.size();
    }
    catch (FeeException e)
    {
      return 0;
    }
  }

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder viewHolder = null;
		
		// Because the row is inflated afresh, the payment-mode labels read below hold only their
		// layout text, so newlines added by earlier calls never build up.
		LayoutInflater mInflater = LayoutInflater.from(this.context);
		
		convertView = mInflater
			.inflate(R.layout.bp_list_item_fee_schedule, null);
		viewHolder = new ViewHolder();
		
		viewHolder.serviceType = (PridaliaCustomTextview) convertView
				.findViewById(R.id.txtViewServiceType);
		
    viewHolder.serviceTypeTitle = (PridaliaCustomTextview)convertView
            .findViewById(R.id.txtViewServiceType_title);

		viewHolder.paymentMode1 = (TextView) convertView
				.findViewById(R.id.txtPaymentMode1);
		
		viewHolder.paymentMode2 = (TextView) convertView
				.findViewById(R.id.txtPaymentMode2);
		
		viewHolder.tariff1 = (TextView) convertView
				.findViewById(R.id.txtTarrif1);
		
		viewHolder.tariff2 = (TextView) convertView
				.findViewById(R.id.txtTarrif2);
		
    viewHolder.tableRow = (TableRow) convertView
            .findViewById(R.id.tableRow2);


		convertView.setTag(viewHolder);

		// getItem reads the list passed to super, so position must be below getCount.
		SixFieldBean beanObj = getItem(position);
		viewHolder.serviceType.setText(beanObj.getFirst());
    // The title is filled only for a non-null, non-empty sixth field; otherwise it keeps the
    // visibility set in the layout.
    if (beanObj.getSixth() != null && !"".equals(beanObj.getSixth())) {
      viewHolder.serviceTypeTitle.setVisibility(View.VISIBLE);
      viewHolder.serviceTypeTitle.setText(beanObj.getSixth());
    }
    // A blank fourth field sets the tableRow to GONE and leaves tariff1 and paymentMode1
    // untouched.
    if(!ValidationUtils.isBlank(beanObj.getFourth())) {
      viewHolder.tableRow.setVisibility(View.VISIBLE);
      viewHolder.tariff1.setText(beanObj.getFourth());
      // For a fourth field of "R10\nR20", one newline is counted, so one \n is added to the label.
      String textForPaymentMode1 = appendNewlines(viewHolder.paymentMode1.getText().toString(),  beanObj.getFourth());
      viewHolder.paymentMode1.setText(textForPaymentMode1);
    } else {
      viewHolder.tableRow.setVisibility( View.GONE );
    }
		// The second pair is filled on every call, with no blank check.
		viewHolder.tariff2.setText(beanObj.getFifth());
    // A null getFifth adds no newlines to the label.
    String textForPaymentMode2 = appendNewlines(viewHolder.paymentMode2.getText().toString(),  beanObj.getFifth());
		viewHolder.paymentMode2.setText(textForPaymentMode2);

		return convertView;

	}

	/**
	 * 
	 * View holder class which is used to show a fee schedule row.
	 */

	static class ViewHolder {
		
		/** The serviceType. */
		public PridaliaCustomTextview serviceType;

    /** The serviceTypeTitle. */
    public PridaliaCustomTextview serviceTypeTitle;
    /** The paymentMode1. */
		public TextView paymentMode1;

		/** The paymentMode2. */
		public TextView paymentMode2;

		/** The tariff1. */
		public TextView tariff1;

		/** The tariff2. */
		public TextView tariff2;

    /** The tableRow. */
    public TableRow tableRow;

		public ViewHolder() {
		}
	}

}
