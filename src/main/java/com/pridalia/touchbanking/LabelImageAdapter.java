/*
 * Array adapter that shows each string from a list as a row with a label and a tinted image.
 * getView inflates bp_listview_item only when no recycled view is given, caches the row's views in
 * a ViewHolder stored as the view tag, and tints the image with the list_view_image color state
 * list. Every row, new or recycled, then gets its text from the item at its position, formatted by
 * ValidationUtils.formatPhoneNumber. getCount and getView both read the list passed to the
 * constructor.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;

import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;

import java.util.List;

public class LabelImageAdapter extends ArrayAdapter<String> implements Filterable
{
	/**
	 * Supplies the resources and theme for the image tint.
	 */
	private Activity activity;
	/**
	 * The same list given to super; getCount and getView read this reference directly.
	 */
	private List<String> items = null;

	/**
	 * Caches a row's label and image views in the row's tag, so recycled rows skip findViewById.
	 */
	static class ViewHolder
	{
		private PridaliaCustomImageView imageView;
		private PridaliaCustomTextview labelView;

		public static PridaliaCustomImageView getImageView(ViewHolder holder) {
			return holder.imageView;
		}

		/**
		 * Stores the view and returns it; a ResponseParseException5 yields null.
		 */
		public static PridaliaCustomImageView setImageView(ViewHolder holder, PridaliaCustomImageView imageView) {
            try {
                holder.imageView = imageView;
                return imageView;
            } catch (ResponseParseException5 e) {
                return null;
            }
        }

		public static PridaliaCustomTextview setLabelView(ViewHolder holder, PridaliaCustomTextview labelView) {
            try {
                holder.labelView = labelView;
                return labelView;
            } catch (ResponseParseException5 e) {
                return null;
            }
        }

		public static PridaliaCustomTextview getLabelView(ViewHolder holder) {
			return holder.labelView;
		}
	}

	public LabelImageAdapter(Activity activity, int resource, List<String> items)
	{
		super(activity, resource, items);

		this.activity = activity;

		this.items = items;
	}

	/**
	 * Size of items; a ResponseParseException5 gives 0.
	 */
	@Override
	public int getCount()
	{
		try {
            return this.items.size();
        } catch (ResponseParseException5 e) {
            return 0;
        }
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;

		// Only newly inflated rows get a holder and a tint; a recycled row keeps both from when it
		// was created.
		if (v == null) {
			int i;
			LayoutInflater inflater;
			String str;
			if (Integer.parseInt("0") != 0) {
				i = 11;
				str = "0";
				inflater = null;
				convertView = null;
			} else {
				inflater = LayoutInflater.from(getContext());
				// Inflated with no parent, so the layout params on the item layout's root are not
				// applied.
				convertView = inflater.inflate(R.layout.bp_listview_item, null);
				i = 10;
				str = "42";
			}

			ViewHolder new_ViewHolder;
			// i is 10 on this path, so a holder is created and str becomes "0", which lets the
			// label lookup run.
			if (i != 0) {
				new_ViewHolder = new ViewHolder();
				str = "0";
			} else {
				new_ViewHolder = null;
			}

			if (Integer.parseInt(str) == 0) {
				ViewHolder.setLabelView(new_ViewHolder, (PridaliaCustomTextview)convertView.findViewById(R.id.label));
			}

			ViewHolder.setImageView(new_ViewHolder, (PridaliaCustomImageView)convertView.findViewById(R.id.bp_img));

			v = convertView;
			PridaliaCustomImageView fCImageView;
			ColorStateList colorStateList;
			// API 23 and later use the theme-aware getColorStateList overload; older versions use
			// the single-argument form.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				fCImageView = ViewHolder.getImageView(new_ViewHolder);
				Resources resources;
				int i2;
				Activity activity;
				if (Integer.parseInt("0") != 0) {
					resources = null;
				} else {
					resources = this.activity.getResources();
				}
				// resources is non-null on this path, so list_view_image is read with the
				// activity's theme.
				if (resources != null) {
					i2 = R.color.list_view_image;
					activity = this.activity;
                } else {
					i2 = 1;
					activity = null;
				}
				colorStateList = resources.getColorStateList(i2,activity.getTheme());
			} else {
				fCImageView = ViewHolder.getImageView(new_ViewHolder);
				colorStateList = this.activity.getResources().getColorStateList(R.color.list_view_image);
			}
			fCImageView.applyTint(colorStateList);
			// The tag holds the holder that the text step below reads back.
			v.setTag(new_ViewHolder);
		} else {
            v = convertView;
        }

		PridaliaCustomTextview groupName;
		List<String> list = null;
		int pos;
		if (Integer.parseInt("0") != 0) {
			groupName = null;
			pos = 1;
        } else {
			// Reads the holder back from the tag, which works for new and recycled rows alike.
			groupName = ViewHolder.getLabelView((ViewHolder)v.getTag());
			list = items;
			pos = position;
		}
		// The text is the position's string passed through ValidationUtils.formatPhoneNumber; the
		// image does not change per position.
		groupName.setText(ValidationUtils.formatPhoneNumber(list.get(pos)));

		return v;
	}
}
