/*
 * Holds the optional display settings for one tile and carries them across a Parcel. Fields are
 * boxed, so null means not set, and TileMenuAdapter.bindItem skips most null ones when it
 * configures a TileButton. writeToParcel and the private Parcel constructor, reached through
 * CREATOR, must list the fields in the same order with matching write and read calls, so a new
 * field has to go in at the same point in both. The four margins start at top 0, bottom 0, left 1,
 * right 1 rather than null.
 */
package nz.co.lorvario.toolkit.ui.views.tilemenu;

import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;

public class TileMenuItem implements Parcelable {

	/**
	 * Only the four margins have initial values; every other field stays null until its setter
	 * runs.
	 */
	private Integer id, backgroundRes, paddingLeft, paddingTop, paddingRight, paddingBottom, textStyle, lineSpacing, maxLines,
	drawablePadding, elevation, marginTop = 0, marginBottom = 0, marginLeft = 1, marginRight = 1, iconPadding, badgeCount, subtitleColor;
	private Float alpha, scale, subtitleSize;
	private String label, subtitle;
	private Boolean checked, labelVisible, selectable;
	private ColorStateList textColors, tint, subtitleTint;
	
	public Boolean getChecked() {
		return checked;
	}
	/**
	 * An int argument picks this overload over setMaxLines(Integer); both write the same field,
	 * and only the Integer one can store null.
	 */
	public void setMaxLines(int maxLines){
		try {
			this.maxLines = maxLines;
		} catch (TileMenuItemException e) {
		}
	}
	public void setTextColors(ColorStateList textColors){
		try {
			this.textColors = textColors;
		} catch (TileMenuItemException e) {
		}
	}
	public void setChecked(Boolean checked) {
		try {
			this.checked = checked;
		} catch (TileMenuItemException e) {
		}
	}
	public void setAlpha(Float alpha) {
		try {
			this.alpha = alpha;
		} catch (TileMenuItemException e) {
		}
	}

    public void setDrawablePadding(Integer padding){
        try {
            this.drawablePadding = padding;
        } catch (TileMenuItemException e) {
        }
    }

	/**
	 * Sets all four sides together; if any side is null, the adapter skips padding entirely.
	 */
	public void setPadding(
		Integer paddingLeft,
		Integer paddingTop,
		Integer paddingRight,
		Integer paddingBottom
	){
		this.paddingLeft		=  paddingLeft;
		this.paddingTop			=  paddingTop;
		this.paddingRight		=  paddingRight;
		this.paddingBottom		=  paddingBottom;
	}

	public void setLabel(String label) {
		try {
			this.label = label;
		} catch (TileMenuItemException e) {
		}
	}
	/**
	 * Takes a primitive, so this setter can never put the field back to null.
	 */
	public void setLabelVisible(boolean labelVisible) {
		try {
			this.labelVisible = labelVisible;
		} catch (TileMenuItemException e) {
		}
	}
	
	/*

	*  Title:			getMargins
	*
	*  Description:		Get the tile item margins: top, bottom, left and right.
	*
	*
	*
	*/

	public Integer getMarginTop() {
		return marginTop;
	}
	public Integer getMarginBottom() {
		return marginBottom;
	}
	public Integer getMarginLeft() {
		return marginLeft;
	}
	public Integer getMarginRight() {
		return marginRight;
	}

    public Integer getDrawablePadding(){
        return drawablePadding;
    }
	
	/*

	*  Title:			setTint
	*
	*  Description:		Set the tile menu label text colors.
	*
	*
	*
	*/

	public void setTint(ColorStateList tint) {
		try {
			this.tint = tint;
		} catch (TileMenuItemException e) {
		}
	}
	public void setSelectable(Boolean selectable) {
		try {
			this.selectable = selectable;
		} catch (TileMenuItemException e) {
		}
	}
	public void setScale(Float scale) {
		try {
			this.scale = scale;
		} catch (TileMenuItemException e) {
		}
	}
	
	/*

	*  Title:			setMaxLines
	*
	*  Description:		Set the maximum number of label lines of a tile.
	*
	*
	*
	*/
	public void setMaxLines(Integer maxLines){
		try {
			this.maxLines = maxLines;
		} catch (TileMenuItemException e) {
		}
	}
	
	
	/*

	*  Title:			setMargins
	*
	*  Description:		Set the tile item margins: left, top, right and bottom.
	*
	*
	*
	*/

	public void setMargins(Integer marginLeft, Integer marginTop, Integer marginRight, Integer marginBottom) {
		// A null for any side makes the adapter skip label padding, because it needs all four to
		// be non-null.
		this.marginLeft = marginLeft;
		this.marginTop = marginTop;
		this.marginRight = marginRight;
		this.marginBottom = marginBottom;
	}

	/*
	*  Title:			setSubtitle
	*
	*  Description:		Set the subtitle of a tile button.
	*
	*
	*
	*/
	public void setSubtitle(String subtitle) {
		try {
			this.subtitle = subtitle;
		} catch (TileMenuItemException e) {
		}
	}

	public ColorStateList getTextColors(){
		return textColors;
	}

	/*

	*  Title:			setSubtitleTint
	*
	*  Description:		Set the subtitle text colors.
	*
	*
	*
	*/

	public void setSubtitleTint(ColorStateList subtitleTint) {
		try {
			this.subtitleTint = subtitleTint;
		} catch (TileMenuItemException e) {
		}
	}

	/*

	*  Title:			setSubtitleSize
	*
	*  Description:		Set the subtitle text size.
	*
	*
	*
	*/

	public void setSubtitleSize(Float subtitleSize) {
		try {
			this.subtitleSize = subtitleSize;
		} catch (TileMenuItemException e) {
		}
	}
	
	public void setElevation(Integer elevation) {
		try {
			this.elevation = elevation;
		} catch (TileMenuItemException e) {
		}
	}

	public String getLabel() {
		return this.label;
	}

	public void setId(Integer id) {
		try {
			this.id = id;
		} catch (TileMenuItemException e) {
		}
	}

	public TileMenuItem() {}

	/**
	 * 0 declares that the parceled content holds no file descriptors.
	 */
	@Override
	public int describeContents() { return 0; }
	
	public Float getAlpha() {
		return alpha;	
	}
	
	public void setBackgroundRes(Integer drawableRes) {
		try {
			this.backgroundRes = drawableRes;
		} catch (TileMenuItemException e) {
		}
	}
	
	public Integer getMaxLines() {
		return maxLines;
	}
	
	public void setLineSpacing(Integer lineSpacing) {
		try {
			this.lineSpacing = lineSpacing;
		} catch (TileMenuItemException e) {
		}
	}
	
	public Boolean getLabelVisible() {
		return labelVisible;
	}
	
	public void setTextStyle(Integer style) {
		try {
			this.textStyle = style;
		} catch (TileMenuItemException e) {
		}
	}
	
	public Float getScale() {
		return scale;
	}

	public void setBadgeCount(Integer count) {
		try {
			this.badgeCount = count;
		} catch (TileMenuItemException e) {
		}
	}
	
	/**
	 * Returns the same field as getMaxLines; the adapter reads it through this getter.
	 */
	public Integer getMaxLinesRaw() {
		return maxLines;
	}
	
	public void setIconPadding(Integer iconPadding) {
		try {
			this.iconPadding = iconPadding;
		} catch (TileMenuItemException e) {
		}
	}
	
	
	public Integer getElevation() {
		return elevation;
	}
	
	public void setSubtitleColor(Integer subtitleColorRes) {
		try {
			this.subtitleColor = subtitleColorRes;
		} catch (TileMenuItemException e) {
		}
	}
	
	public ColorStateList getTint() {
		return tint;
	}
	
	public Integer getId() {
		return id;
	}
	public Integer getBackgroundRes() {
		return backgroundRes;
	}
	
	public Integer getLineSpacing() {
		return lineSpacing;
	}
	
	public Integer getTextStyle() {
		return textStyle;
	}
	
	public Integer getBadgeCount() {
		return badgeCount;	
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	public Integer getIconPadding() {
		return iconPadding;
	}
	
	public Float getSubtitleSize() {
		return subtitleSize;	
	}

	public Integer getSubtitleColor() {
		return subtitleColor;
	}
	public ColorStateList getSubtitleTint() {
		return subtitleTint;
	}
	
	public Boolean getSelectable() {
		return selectable;
	}

	public Integer getPaddingLeft(){
		return paddingLeft;
	}
	public Integer getPaddingRight(){
		return paddingRight;
	}
	public Integer getPaddingTop(){
		return paddingTop;
	}
	public Integer getPaddingBottom(){
		return paddingBottom;
	}
	
	/**
	 * Every Integer, Float and Boolean field is written with writeValue, so a null one is kept
	 * as null. The write order must match
	 * TileMenuItem(Parcel) field for field, because Parcel values carry no names.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeValue(backgroundRes);
		dest.writeValue(paddingLeft);
		dest.writeValue(paddingTop);
		dest.writeValue(paddingRight);
		dest.writeValue(paddingBottom);
		// Each Boolean is written with writeValue. The reader must read it with readValue.
		dest.writeValue(checked);
		
		dest.writeValue(textStyle);
		dest.writeValue(drawablePadding);
		// writeParcelable records either null or the ColorStateList's class name and contents, and
		// the constructor reads it back with readParcelable at the same position.
		dest.writeParcelable(textColors,flags);
		dest.writeValue(lineSpacing);
		// Strings go through writeString, so the reader must use readString at this slot, not
		// readValue.
		dest.writeString(label);
		dest.writeValue(alpha);
		dest.writeValue(elevation);
		dest.writeValue(maxLines);
		dest.writeValue(scale);
		dest.writeValue(marginTop);
		dest.writeValue(marginBottom);
		// Same order as read back in TileMenuItem(Parcel).
		dest.writeValue(marginRight);
		dest.writeValue(marginLeft);
		dest.writeParcelable(tint,flags);
		dest.writeValue(labelVisible);
		dest.writeValue(iconPadding);
		dest.writeString(subtitle);
		dest.writeValue(subtitleSize);
		dest.writeValue(subtitleColor);
		dest.writeParcelable(subtitleTint,flags);
		dest.writeValue(badgeCount);
		dest.writeValue(selectable);
	}

	/**
	 * Android finds this field by its name CREATOR when unparceling. It is a raw Creator, so
	 * createFromParcel returns Object and callers cast the result; a TileMenuItemException thrown
	 * while reading becomes a null result.
	 */
	public static final Creator CREATOR = new Creator() {
		@Override
		public Object createFromParcel(Parcel in) {
			try {
				return createItem(in);
			} catch (TileMenuItemException e) {
				return null;
			}
		}

		public TileMenuItem createItem(Parcel in) {
			try {
				return new TileMenuItem(in);
			} catch (TileMenuItemException e) {
				return null;
			}
		}

		@Override
		public Object[] newArray(int size) {
			try {
				return newItemArray(size);
			} catch (TileMenuItemException e) {
				return null;
			}
		}

		// Used when a typed array of items is read from a Parcel; returns an array of the given
		// length filled with nulls.
		public TileMenuItem[] newItemArray(int size) {
			return new TileMenuItem[size];
		}
	};

	/**
	 * Reads fields back in exactly the order writeToParcel wrote them. After a round trip, every
	 * field keeps the value it had when written, including null.
	 */
	private TileMenuItem(Parcel in) {

		// A null class loader makes readValue use the default loader, which is enough for Integer,
		// Float and Boolean.
		this.id					= (Integer) in.readValue(null);
		this.backgroundRes		= (Integer) in.readValue(null);
		this.paddingLeft		= (Integer) in.readValue(null);
		this.paddingTop			= (Integer) in.readValue(null);
		this.paddingRight		= (Integer) in.readValue(null);
		this.paddingBottom		= (Integer) in.readValue(null);


		this.checked			= (Boolean) in.readValue(null);
		this.textStyle			= (Integer) in.readValue(null);
		this.drawablePadding    = (Integer) in.readValue(null);
		// ColorStateList's own class loader is passed so that its CREATOR can be found.
		this.textColors			= (ColorStateList) in.readParcelable(ColorStateList.class.getClassLoader());
		this.lineSpacing		= (Integer) in.readValue(null);
		this.label				= in.readString();
		this.alpha				= (Float) in.readValue(null);
		this.elevation			= (Integer) in.readValue(null);
		this.maxLines			= (Integer) in.readValue(null);
		this.scale				= (Float) in.readValue(null);
		this.marginTop			= (Integer) in.readValue(null);
		this.marginBottom		= (Integer) in.readValue(null);
		this.marginRight		= (Integer) in.readValue(null);
		this.marginLeft			= (Integer) in.readValue(null);
		this.tint				= (ColorStateList) in.readParcelable(ColorStateList.class.getClassLoader());
		this.labelVisible		= (Boolean) in.readValue(null);
		this.iconPadding		= (Integer) in.readValue(null);
		this.subtitle			= in.readString();
		this.subtitleSize		= (Float) in.readValue(null);
		this.subtitleColor		= (Integer) in.readValue(null);
		this.subtitleTint		= (ColorStateList) in.readParcelable(ColorStateList.class.getClassLoader());
		this.badgeCount			= (Integer) in.readValue(null);
		this.selectable			= (Boolean) in.readValue(null);

	}

}
