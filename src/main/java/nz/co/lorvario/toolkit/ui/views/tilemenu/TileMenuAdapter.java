/*
 * Feeds a list of TileMenuItem settings to an Android list or grid widget and shows each item as a
 * TileButton. getView reuses the recycled button it is given, or makes a new one with
 * createButton, and then bindItem copies the item's settings onto it. getItemViewType sorts items
 * into three kinds using the same selectable and subtitle tests that bindItem uses to pick a badge
 * or a spinner, so a recycled button is only given items of its own kind. The items list is public
 * and is read fresh on each getCount, getItem and getView call.
 */
package nz.co.lorvario.toolkit.ui.views.tilemenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter for use with TileMenuItem objects, representing each menu item as a TileButton.
 */
public class TileMenuAdapter extends BaseAdapter {

	/**
	 * TileMenuItems underlying this adapter.
	 */
	public ArrayList<TileMenuItem> items;

	/**
	 * The context used for construction of TileMenuItem views.
	 */
	public Context                 context;

	/**
	 * Constructs an adapter for the given items. A null list is replaced by an empty one.
	 *
	 * @param context
	 * @param items
	 */
	public TileMenuAdapter(Context context, ArrayList<TileMenuItem> items) {
		super();
		this.context = context;
		// A non-null list is stored as given, not copied, so later changes the caller makes to it
		// show up in this adapter.
		if (items != null) {
			this.items = items;
		}
		else {
			this.items = new ArrayList<TileMenuItem>();
		}
	}

	/**
	 * Returns null if the TileButton constructor throws TileMenuAdapterException; any other
	 * runtime exception passes up to the caller.
	 */
	public TileButton createButton(){
		TileButton btn = null;
		try {
			btn = new TileButton(context);
		} catch (TileMenuAdapterException e) {
		}
		return btn;
	}

	/**
	 * Most properties are applied only when non-null, so for those no setter is called and a
	 * reused button keeps whatever an earlier item set. The label text, the showLabel call and the
	 * icon resource are applied on every bind.
	 */
	public void bindItem(TileMenuItem menuItem, TileButton btn) {
		if (menuItem.getId() != null) {
			btn.setId(menuItem.getId());
		}

		if (menuItem.getChecked() != null) {
			btn.setFixedWidth(menuItem.getChecked());
		}

		if (menuItem.getBackgroundRes() != null) {
			btn.setBackground(context.getResources().getDrawable(menuItem.getBackgroundRes()));
		}
		
		// Padding is applied only when all four sides are set; one null side skips all four.
		if (
			menuItem.getPaddingLeft() != null &&
			menuItem.getPaddingTop() != null &&
			menuItem.getPaddingRight() != null &&
			menuItem.getPaddingBottom() != null
		) {
			btn.setPadding(
				menuItem.getPaddingLeft(),
				menuItem.getPaddingTop(),
				menuItem.getPaddingRight(),
				menuItem.getPaddingBottom()
			);
		}
		
		if (menuItem.getTextStyle() != null) {
			btn.setIconId(menuItem.getTextStyle());
		}
		
		btn.setIconResource(menuItem.getDrawablePadding());

		if (menuItem.getTextColors() != null) {
			btn.setIconTint(menuItem.getTextColors());
		}

		if (menuItem.getLineSpacing() != null) {
			btn.setLabelId(menuItem.getLineSpacing());
		}
		
		btn.setLabelHtml(menuItem.getLabel());
		btn.showLabel();

		if (menuItem.getAlpha() != null) {
			btn.setLabelTextSize(menuItem.getAlpha());
		}
		
		if (menuItem.getElevation() != null) {
			btn.setLabelTextStyle(menuItem.getElevation());
		}

		if (menuItem.getMaxLinesRaw() != null) {
			btn.setLabelMaxLines(menuItem.getMaxLinesRaw());
		}

		if (menuItem.getScale() != null) {
			btn.setLabelTextSizeFactor(menuItem.getScale());
		}
		
		// Label padding takes the item's margins in left, top, right, bottom order; with
		// TileMenuItem's starting values (top 0, bottom 0, left 1, right 1) this passes 1, 0, 1, 0
		// unless setMargins changed them.
		if (
			menuItem.getMarginTop() != null &&
			menuItem.getMarginBottom() != null &&
			menuItem.getMarginLeft() != null &&
			menuItem.getMarginRight() != null
		) {
			btn.setLabelPadding(
				menuItem.getMarginLeft(),
				menuItem.getMarginTop(),
				menuItem.getMarginRight(),
				menuItem.getMarginBottom()
			);
		}
		
		if (menuItem.getTint() != null) {
			btn.setLabelTextColor(menuItem.getTint());
		}

		if (menuItem.getLabelVisible() != null) {
			btn.setLabelEllipsize(menuItem.getLabelVisible());
		}
		
		if (menuItem.getIconPadding() != null) {
			btn.setBadgeId(menuItem.getIconPadding());
		}

		// A selectable item gets either a badge holding its subtitle text or, when the subtitle is
		// null or empty, a spinner; a null or false selectable calls neither, and getItemViewType
		// uses this same test.
		if (menuItem.getSelectable() != null && menuItem.getSelectable() == true) {
			if (menuItem.getSubtitle() != null && menuItem.getSubtitle().length() > 0) {
				// We have text. Use that.
				btn.setBadgeText(menuItem.getSubtitle());
				btn.showBadge();
			} else {
				// Use spinner.
				btn.showSpinner();
			}
		}
		
		if (menuItem.getSubtitleSize() != null) {
			btn.setBadgeTextSize(menuItem.getSubtitleSize());
		}
		
		if (menuItem.getSubtitleColor() != null) {
			btn.setBadgeTextStyle(menuItem.getSubtitleColor());
		}
		
		if (menuItem.getSubtitleTint() != null) {
			btn.setBadgeTextColor(menuItem.getSubtitleTint());
		}
		
		if (menuItem.getBadgeCount() != null) {
			btn.setBadgeBackground(menuItem.getBadgeCount());
		}

	}

	@Override
	public int getCount() {
		try {
			return items.size();
		} catch (TileMenuAdapterException e) {
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		try {
			return getMenuItem(position);
		} catch (TileMenuAdapterException e) {
		}
		return null;
	}
	
	/**
	 * An out-of-range position throws IndexOutOfBoundsException, which is not caught here; the
	 * null return is reached only for TileMenuAdapterException.
	 */
	public TileMenuItem getMenuItem(int position) {
		try {
			return items.get(position);
		} catch (TileMenuAdapterException e) {
		}
		return null;
	}
	

	/**
	 * The position doubles as the id, so an item's id changes when items before it are inserted or
	 * removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	// 0: plain tile, 1: tile with badge text, 2: tile with spinner.
	@Override
	public int getItemViewType(int pos){
	    // Example: selectable true with subtitle "3" gives 1, selectable true with subtitle ""
	    // gives 2, and selectable null or false gives 0 whatever the subtitle.
	    TileMenuItem menuItem = items.get(pos);
	    if (menuItem.getSelectable() != null && menuItem.getSelectable() == true) {
			if (menuItem.getSubtitle() != null && menuItem.getSubtitle().length() > 0) {
		        return 1;
			} else {
				return 2;			
			}
		} else {
	        return 0;
		}

	 }
	@Override
	public int getViewTypeCount(){
	    // Must cover every value getItemViewType returns, which runs from 0 to 2.
	    return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		try {
	
            TileButton button;
			if(convertView == null){
                button = createButton();
			} else {
                // The widget hands back only views that this adapter built for the same view type,
                // so the cast gets a TileButton.
                button = (TileButton) convertView;
			}
			TileMenuItem menuItem = items.get(position);			
			// A null entry in the list leaves the button unbound and returns it as it is.
			if (menuItem != null) {
                bindItem(menuItem, button);
			}
            return button;

		} catch (TileMenuAdapterException e) {
		}
		return null;
	}
}
