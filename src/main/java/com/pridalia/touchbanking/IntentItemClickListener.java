/*
 * Adapter item-click listener that passes each click's parent, view, position and id unchanged to
 * the given IntentHandler's handleItemClick and ignores any ItemClickException thrown there.
 */
package com.pridalia.touchbanking;

import android.view.View;
import android.widget.AdapterView;

public final class IntentItemClickListener implements AdapterView.OnItemClickListener {
   private final IntentHandler handler;

   public IntentItemClickListener(IntentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      try {
         this.handler.handleItemClick(parent, view, position, id);
      } catch (ItemClickException e) {
         ;
      }

   }
}
