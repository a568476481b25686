/*
 * Holds the data for one what's-new entry and lets it travel between components as a Parcelable.
 * writeToParcel packs the three strings, the three resource ids and the flag into three arrays.
 * The Parcel constructor reads them back in the same order and with the same lengths, so any new
 * field must be added to both.
 */
package com.pridalia.touchbanking;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WhatsNewItem implements Parcelable {

    private String title, caption, linkUrl;
    private int headerRes, imageRes, descriptionRes;
    private boolean highlighted;

    public String getTitle() {
        return title;
    }

    /**
     * A null or empty caption is replaced by text from XorStrings.getChars; a ParcelException
     * thrown there makes the getter return null.
     */
    public String getCaption() {
        try {
            if (TextUtils.isEmpty(caption)) {
                return XorStrings.getChars(153, "");
            }
            return caption;
        } catch (ParcelException e) {
            return null;
        }
    }

    public int getHeaderRes() {
        return headerRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] {title, caption, linkUrl});
        // parseInt of "0" is 0, so the int array is always written; the reader expects it between
        // the string and boolean arrays.
        if (Integer.parseInt("0") == 0) {
            dest.writeIntArray(new int[] {headerRes, imageRes, descriptionRes});
        }
        dest.writeBooleanArray(new boolean[] {highlighted});
    }

    public WhatsNewItem(String title, String caption, int headerRes, int imageRes, int descriptionRes, boolean highlighted, String linkUrl) {
        this.title = title;
        this.caption = caption;
        this.headerRes = headerRes;
        this.imageRes = imageRes;
        this.descriptionRes = descriptionRes;
        this.highlighted = highlighted;
        this.linkUrl = linkUrl;
    }

    public WhatsNewItem(Parcel parcel) {
        // Array sizes must equal those written, since Parcel throws when a stored array length
        // differs from the array passed in.
        String[] strArr = new String[3];
        parcel.readStringArray(strArr);
        this.title = strArr[0];
        this.caption = strArr[1];
        this.linkUrl = strArr[2];
        int[] iArr = new int[3];
        parcel.readIntArray(iArr);
        this.headerRes = iArr[0];
        this.imageRes = iArr[1];
        this.descriptionRes = iArr[2];
        boolean[] zArr = new boolean[1];
        parcel.readBooleanArray(zArr);
        this.highlighted = zArr[0];
    }

    /**
     * Raw Creator, so createFromParcel returns Object and callers such as WhatsNewFragment cast
     * the result. A ParcelException during reading yields null instead of an item.
     */
    public static final Parcelable.Creator CREATOR;

    static {
        CREATOR = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel parcel) {
                try {
                    return new WhatsNewItem(parcel);
                }
                catch (ParcelException e) {
                    return null;
                }
            }

            @Override
            public Object[] newArray(int size) {
                try {
                    return new WhatsNewItem[size];
                }
                catch (ParcelException e) {
                    return null;
                }
            }
        };
    }

}
