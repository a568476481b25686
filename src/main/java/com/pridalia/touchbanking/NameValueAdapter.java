/*
 * Array adapter over a list of NameValueDTO items that shows, in two custom text views, each row's
 * display name passed through ValidationUtils.formatPhoneNumber and the row's id. Rows are
 * inflated from a shared list-item layout. A ViewHolder stored in each row's tag keeps both text
 * views, so recycled rows skip the view lookups. The adapter keeps its own reference to the list
 * it was given and takes its size from that list.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;

import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.requests.NameValueDTO;

import java.util.List;

public class NameValueAdapter extends ArrayAdapter<NameValueDTO> implements Filterable {
   private List<NameValueDTO> items = null;
   private Activity activity;
   private String hint;

   public NameValueAdapter(Activity activity, int textViewResourceId, List<NameValueDTO> items, String hint) {
      super(activity, textViewResourceId, items);
      this.activity = activity;
      this.items = items;
      this.hint = hint;
   }

   @Override
   public int getCount() {
      try {
         // Reads the size of the list passed to the constructor; a null list throws
         // NullPointerException here.
         return this.items.size();
      } catch (ControllerException e) {
         return 0;
      }
   }

   @Override
   public View getView(int position, View view, ViewGroup parent) {
      ViewHolder viewHolder;
      if(view == null) {
         Context context = this.getContext();
         boolean bindLabelId = true;
         Object inflater;
         // Integer.parseInt("0") is 0, so the else branch runs: the inflater comes from the
         // context and bindLabelId starts as false.
         if(Integer.parseInt("0") != 0) {
            inflater = null;
         } else {
            inflater = LayoutInflater.from(context);
            bindLabelId = false;
         }

         // With a null parent the row is not attached and the layout root's layout params are not
         // applied.
         view = ((LayoutInflater)inflater).inflate(com.pridalia.fsvframework.R.layout.bp_listview_item, (ViewGroup)null);
         viewHolder = new ViewHolder();
         int step = 7;
         // This test is false too, so step stays 7 and the holder is kept; the non-zero step then
         // binds label and sets bindLabelId, which in turn binds labelId.
         if(Integer.parseInt("0") != 0) {
            step = 7 + 5;
            viewHolder = null;
         }

         if(step != 0) {
            ViewHolder.setLabel(viewHolder, (PridaliaCustomTextview)view.findViewById(com.pridalia.fsvframework.R.id.label));
            bindLabelId = true;
         }

         if(bindLabelId) {
            ViewHolder.setLabelId(viewHolder, (PridaliaCustomTextview)view.findViewById(com.pridalia.fsvframework.R.id.labelId));
         }

         // The tag keeps the holder, so a recycled view reaches both text views without
         // findViewById.
         view.setTag(viewHolder);
      } else {
         viewHolder = (ViewHolder)view.getTag();
      }

      // Both labels are set on every call, because a recycled row still shows the previous item's
      // text.
      ViewHolder.getLabel(viewHolder).setText(ValidationUtils.formatPhoneNumber(this.items.get(position).getDisplayname()));
      ViewHolder.getLabelId(viewHolder).setText(this.items.get(position).getId());
      return view;
   }

   /**
    * Holds the two text views of one row; the static setters also return the view they store.
    */
   static class ViewHolder {
      private PridaliaCustomTextview label;
      private PridaliaCustomTextview labelId;

      public ViewHolder() {
      }

      public static PridaliaCustomTextview getLabel(ViewHolder holder) {
         return holder.label;
      }

      public static PridaliaCustomTextview setLabel(ViewHolder holder, PridaliaCustomTextview label) {
         try {
            holder.label = label;
            return label;
         } catch (ControllerException e) {
            return null;
         }
      }

      public static PridaliaCustomTextview getLabelId(ViewHolder holder) {
         return holder.labelId;
      }

      public static PridaliaCustomTextview setLabelId(ViewHolder holder, PridaliaCustomTextview labelId) {
         try {
            holder.labelId = labelId;
            return labelId;
         } catch (ControllerException e) {
            return null;
         }
      }
   }
}
