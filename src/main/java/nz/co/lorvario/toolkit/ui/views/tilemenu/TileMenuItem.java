package nz.co.lorvario.toolkit.ui.views.tilemenu;

import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;

public class TileMenuItem implements Parcelable {

	/**
	 * Every field is a boxed type so that null can mean "not set", which makes the adapter skip
	 * that setter. Only the margins have defaults: top 0, bottom 0, left 1, right 1.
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
	 * Overload of setMaxLines(Integer). An int argument selects this version and an Integer
	 * argument selects the other; both store the same field.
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
	 * Null values are accepted. The adapter applies padding only when all four values are
	 * non-null.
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
	 * The primitive parameter is autoboxed, so labelVisible is never null after this call.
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
		// The argument order is left, top, right, bottom, the same order the adapter passes to
		// setLabelPadding.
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

	/**
	 * Leaves every field null except the margins, which keep their defaults of 0, 0, 1, 1.
	 */
	public TileMenuItem() {}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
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
	 * Returns the same field as getMaxLines.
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
	 * Every Integer, Float and Boolean field is unboxed here, so each must be non-null before
	 * parceling; a null one throws NullPointerException. The write order must match
	 * TileMenuItem(Parcel) field for field, because Parcel values carry no names.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(backgroundRes);
		dest.writeInt(paddingLeft);
		dest.writeInt(paddingTop);
		dest.writeInt(paddingRight);
		dest.writeInt(paddingBottom);
		// Each Boolean is written as a one-element array. The reader must pass an array of the
		// same length to readBooleanArray.
		dest.writeBooleanArray(new boolean[]{checked});
		
		dest.writeInt(textStyle);
		dest.writeInt(drawablePadding);
		dest.writeParcelable(textColors,flags);
		dest.writeInt(lineSpacing);
		dest.writeString(label);
		dest.writeFloat(alpha);
		dest.writeInt(elevation);
		dest.writeInt(maxLines);
		dest.writeFloat(scale);
		dest.writeInt(marginTop);
		dest.writeInt(marginBottom);
		// Same order as read back in TileMenuItem(Parcel).
		dest.writeInt(marginRight);
		dest.writeInt(marginLeft);
		dest.writeParcelable(tint,flags);
		dest.writeBooleanArray(new boolean[]{labelVisible});
		dest.writeInt(iconPadding);
		dest.writeString(subtitle);
		dest.writeFloat(subtitleSize);
		dest.writeInt(subtitleColor);
		dest.writeParcelable(subtitleTint,flags);
		dest.writeInt(badgeCount);
		dest.writeBooleanArray(new boolean[]{selectable});
	}

	/**
	 * Raw Creator. createFromParcel and newArray return null instead of throwing a
	 * TileMenuItemException.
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

		public TileMenuItem[] newItemArray(int size) {
			return new TileMenuItem[size];
		}
	};

	/**
	 * Reads fields back in exactly the order writeToParcel wrote them. After a round trip, every
	 * Integer, Float and Boolean field is non-null; only the ColorStateList and String fields can
	 * come back null.
	 */
	private TileMenuItem(Parcel in) {

		this.id					= in.readInt();
		this.backgroundRes		= in.readInt();
		this.paddingLeft		= in.readInt();
		this.paddingTop			= in.readInt();
		this.paddingRight		= in.readInt();
		this.paddingBottom		= in.readInt();


		// Length 1 matches the one-element array written for checked.
		boolean[] boolArray = new boolean[1];
		in.readBooleanArray(boolArray);
		this.checked			= boolArray[0];
		this.textStyle			= in.readInt();
		this.drawablePadding    = in.readInt();
		this.textColors			= (ColorStateList) in.readParcelable(ColorStateList.class.getClassLoader());
		this.lineSpacing		= in.readInt();
		this.label				= in.readString();
		this.alpha				= in.readFloat();
		this.elevation			= in.readInt();
		this.maxLines			= in.readInt();
		this.scale				= in.readFloat();
		this.marginTop			= in.readInt();
		this.marginBottom		= in.readInt();
		// marginRight is read before marginLeft because it was written first. Swapping either side
		// alone would exchange the two values.
		this.marginRight		= in.readInt();
		this.marginLeft			= in.readInt();
		this.tint				= (ColorStateList) in.readParcelable(ColorStateList.class.getClassLoader());
		boolean[] boolArray3 = new boolean[1];
		in.readBooleanArray(boolArray3);
		this.labelVisible		= boolArray3[0];
		this.iconPadding		= in.readInt();
		this.subtitle			= in.readString();
		this.subtitleSize		= in.readFloat();
		this.subtitleColor		= in.readInt();
		this.subtitleTint		= (ColorStateList) in.readParcelable(ColorStateList.class.getClassLoader());
		this.badgeCount			= in.readInt();
		boolean[] boolArray4 = new boolean[1];
		in.readBooleanArray(boolArray4);
		this.selectable			= boolArray4[0];

	}

}
