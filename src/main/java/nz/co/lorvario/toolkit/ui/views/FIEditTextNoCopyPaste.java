/*
 * Branded text field that blocks the copy and paste menus: each constructor runs disableCopyPaste
 * after the parent constructor. That method turns off long-click and then, depending on API level,
 * either empties the context menu or refuses to start the text selection action mode.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

@Deprecated
public class FIEditTextNoCopyPaste extends FIEditText
{
  public FIEditTextNoCopyPaste(Context context)
  {
    super(context);
    disableCopyPaste();
  }
  
  public FIEditTextNoCopyPaste(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    disableCopyPaste();
  }
  
  public FIEditTextNoCopyPaste(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    disableCopyPaste();
  }
  
  private final void disableCopyPaste()
  {
    try
    {
      setLongClickable(false);
      // ActionMode exists from API 11, so older devices clear the context menu instead and return
      // before the selection callback is set.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
      {
        setOnCreateContextMenuListener(new View.OnCreateContextMenuListener()
        {
          public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
          {
            try
            {
              menu.clear();
            }
            catch (FIEditTextNoCopyPasteException e) {}
          }
        });
        return;
      }
      setCustomSelectionActionModeCallback(new ActionMode.Callback()
      {
        public boolean onActionItemClicked(ActionMode mode, MenuItem item)
        {
          return false;
        }
        
        public boolean onCreateActionMode(ActionMode mode, Menu menu)
        {
          // Returning false here stops the selection action mode from starting, so no cut, copy or
          // paste actions appear.
          return false;
        }
        
        public void onDestroyActionMode(ActionMode mode) {}
        
        public boolean onPrepareActionMode(ActionMode mode, Menu menu)
        {
          return false;
        }
      });
    }
    catch (FIEditTextNoCopyPasteException e) {}
  }
}
