/*
 * Holds the settings of one item shown on a tile, read from JSON by Gson through the
 * SerializedName keys and Serializable so it can be passed as a whole. position has no annotation,
 * so Gson matches it by field name, and setPosition can also set it, as setDisplayName can set the
 * name. The getters return the fields as stored, except getDisplayAreas, which gives an empty list
 * in place of null. toString writes all eight fields in declaration order, each after a label
 * built from a numeric key, and ends with a brace.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.sso.models.DisplayAreas;
import com.pridalia.sso.models.LoadTypes;
import com.pridalia.sso.models.Type;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * ServiceItem provides definition of item to be displayed on tile.
 * <p/>
 * Available properties: <li>type Item type</li>
 * <li>url URL of item</li> <li>logoId The logo item to be displayed</li> <li>
 * displayName The name of item to be displayed on tile</li> <li>displayAreas
 * The areas where the item is displayed</li>
 * <li>loadType Display behavior</li> <li>isSensitive Whether the item is
 * marked sensitive</li> <li>position position of item on
 * configuration</li> <br>
 */
@SuppressWarnings("serial")
public class ServiceItem implements Serializable {

	@SerializedName("type")
	private Type type;
	@SerializedName("url")
	private String url;
	/**
	 * This is a boxed Integer, so it stays null when the JSON has no logoId, and getLogoId then
	 * returns null rather than 0.
	 */
	@SerializedName("logoId")
	private Integer logoId;
	@SerializedName("displayName")
	private String displayName;
	@SerializedName("displayAreas")
	private List<DisplayAreas> displayAreas;
	@SerializedName("loadType")
	private LoadTypes loadType;
	/**
	 * The JSON key isSensitive fills this field; when the key is absent it keeps the boolean
	 * default false.
	 */
	@SerializedName("isSensitive")
	private boolean sensitive;
	/**
	 * Defaults to 0 until setPosition or a matching JSON field sets it.
	 */
	private int position;

	/**
	 * Get item type
	 * 
	 * @return {@link Type}
	 */
	public Type getType() {
		return type;
	}

	/**
	 * Set position
	 * 
	 * @param position
	 */
	public void setPosition(int position) {
		try {
			this.position = position;
		} catch (ItemException itemException) {
		}
	}

	/**
	 * Set display name
	 * 
	 * @param displayName
	 */
	public void setDisplayName(String displayName) {
		try {
			this.displayName = displayName;
		} catch (ItemException itemException) {
		}
	}

	/**
	 * Get url
	 * 
	 * @return {@link String}
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Get the logo Id
	 * 
	 * @return {@link Integer} logoId
	 */
	public Integer getLogoId() {
		return logoId;
	}

	/**
	 * Get display name
	 * 
	 * @return {@link String}
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Get the display target areas for current Item
	 * 
	 * @return DisplayArea
	 */
	public List<DisplayAreas> getDisplayAreas() {
		try {
			// A null list becomes the shared immutable empty list, so a caller that adds to it
			// gets UnsupportedOperationException. A non-null list is returned itself, so changes a
			// caller makes show up in this item.
			return displayAreas == null ? Collections.<DisplayAreas> emptyList()
					: displayAreas;
		} catch (ItemException itemException) {
			return null;
		}
	}

	/**
	 * Get the load type
	 * 
	 * @return {@link LoadTypes}
	 */
	public LoadTypes getLoadType() {
		return loadType;
	}

	/**
	 * Get the item position.
	 * 
	 * @return int position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * Determine if the item is marked sensitive
	 * 
	 * @return boolean
	 */
	public boolean isSensitive() {
		return sensitive;
	}

	@Override
	public String toString() {
		// Appends each field after its encoded label, guarded by numeric checks
		StringBuilder builder = new StringBuilder();
		// With firstCheck 0, the else block sets branch 12 and headerKey 6. After that, zero is
		// only ever reassigned "0", so every parseInt check is 0, and each state counter is
		// nonzero when tested (typeState is 9 after type), so every label and field is appended.
		int firstCheck = Integer.parseInt("0");
		int positionValue = 1;
		int branch;
		int headerKey;
		String zero;
		if (firstCheck != 0) {
			zero = "0";
			branch = 11;
			headerKey = 1;
		} else {
			zero = "0";
			branch = 12;
			headerKey = 6;
		}
		int positionKeyOffset = 0;
		int typeState;
		if (branch != 0) {
			// The opening label comes from StringDecoder.getChars with key 6.
			builder.append(StringDecoder.getChars(headerKey, ""));
			zero = "0";
			typeState = 0;
		} else {
			typeState = branch + 11;
		}
		if (Integer.parseInt(zero) != 0) {
			typeState += 7;
		} else {
			builder.append(type);
			typeState += 9;
			zero = "0";
		}
		int urlKey;
		if (typeState != 0) {
			zero = "0";
			typeState = 0;
			urlKey = 70;
		} else {
			typeState += 15;
			urlKey = 1;
		}
		if (Integer.parseInt(zero) != 0) {
			typeState += 10;
		} else {
			// The label before url uses key 70, set at the typeState check above.
			builder.append(StringDecoder.getChars(urlKey, ""));
			typeState += 13;
			zero = "0";
		}
		int urlState;
		if (typeState != 0) {
			builder.append(url);
			zero = "0";
			urlState = 0;
		} else {
			urlState = typeState + 4;
		}
		int urlCheck = Integer.parseInt(zero);
		int quoteChar = 39;
		String positionLabel = null;
		String logoSeed;
		if (urlCheck != 0) {
			urlState += 10;
			logoSeed = null;
		} else {
			// An apostrophe closes the url value.
			builder.append('\'');
			urlState += 10;
			logoSeed = "";
			zero = "0";
		}
		int logoKey;
		if (urlState != 0) {
			zero = "0";
			urlState = 0;
			logoKey = 319;
		} else {
			urlState += 14;
			logoKey = 1;
		}
		int logoState;
		ServiceItem logoOwner;
		if (Integer.parseInt(zero) != 0) {
			logoState = urlState + 11;
			logoOwner = null;
		} else {
			// Appends R$1.toString with seed "" and key 319, and sets logoOwner to this so the
			// next step reads logoId.
			builder.append(R$1.toString(logoSeed, logoKey));
			logoState = urlState + 11;
			zero = "0";
			logoOwner = this;
		}
		int positionKeyBase = 5;
		String nameSeed;
		int nameSeedState;
		if (logoState != 0) {
			builder.append(logoOwner.logoId);
			zero = "0";
			nameSeed = "";
			nameSeedState = 0;
		} else {
			nameSeedState = logoState + 5;
			nameSeed = null;
		}
		int nameKey;
		if (Integer.parseInt(zero) != 0) {
			nameSeedState += 9;
			nameKey = 1;
		} else {
			nameSeedState += 15;
			zero = "0";
			nameKey = 4;
		}
		ServiceItem nameOwner;
		int nameState;
		if (nameSeedState != 0) {
			// Appends R$1.toString with seed "" and key 4 before the display name.
			builder.append(R$1.toString(nameSeed, nameKey));
			zero = "0";
			nameOwner = this;
			nameState = 0;
		} else {
			nameState = nameSeedState + 11;
			nameOwner = null;
		}
		if (Integer.parseInt(zero) != 0) {
			nameState += 15;
			quoteChar = 0;
		} else {
			// A null displayName is written by StringBuilder as the text null.
			builder.append(nameOwner.displayName);
			nameState += 15;
			zero = "0";
		}
		int areasState;
		int areasFactor;
		if (nameState != 0) {
			// quoteChar is still 39, the apostrophe, which closes displayName. It is then reset to
			// 25, so with areasFactor 29 the next key is 25 × 29 = 725.
			builder.append((char) quoteChar);
			quoteChar = 25;
			zero = "0";
			areasState = 0;
			areasFactor = 29;
		} else {
			areasState = nameState + 11;
			areasFactor = 0;
		}
		String areasLabel;
		if (Integer.parseInt(zero) != 0) {
			areasState += 4;
			areasLabel = null;
		} else {
			areasLabel = StringDecoder.getChars(quoteChar * areasFactor, "");
			areasState += 3;
			zero = "0";
		}
		List<DisplayAreas> areas;
		int loadState;
		if (areasState != 0) {
			builder.append(areasLabel);
			areas = this.displayAreas;
			zero = "0";
			loadState = 0;
		} else {
			loadState = areasState + 12;
			areas = null;
		}
		int loadKeyLow;
		int loadKeyHigh;
		if (Integer.parseInt(zero) != 0) {
			loadState += 6;
			loadKeyLow = 0;
			loadKeyHigh = 0;
		} else {
			// The raw field is appended rather than getDisplayAreas, so a missing list prints as
			// null, not [].
			builder.append(areas);
			loadKeyLow = 52;
			loadKeyHigh = 91;
			loadState += 3;
			zero = "0";
		}
		String loadLabel;
		if (loadState != 0) {
			// The key here is 52 + 91 = 143.
			loadLabel = StringDecoder.getChars(loadKeyLow + loadKeyHigh, "");
			zero = "0";
			loadState = 0;
		} else {
			loadState += 10;
			loadLabel = null;
		}
		LoadTypes types;
		if (Integer.parseInt(zero) != 0) {
			loadState += 14;
			types = null;
		} else {
			builder.append(loadLabel);
			types = loadType;
			loadState += 13;
			zero = "0";
		}
		int sensitiveKey;
		String sensitiveLabel;
		if (loadState != 0) {
			builder.append(types);
			sensitiveKey = 1147;
			zero = "0";
			sensitiveLabel = "";
			loadState = 0;
		} else {
			loadState += 10;
			sensitiveKey = 256;
			sensitiveLabel = null;
		}
		if (Integer.parseInt(zero) != 0) {
			loadState += 14;
		} else {
			// Integer division gives 1147 / 177 = 6, since 177 × 6 = 1062 with remainder 85.
			sensitiveLabel = R$1.toString(sensitiveLabel, sensitiveKey / 177);
			loadState += 14;
			zero = "0";
		}
		boolean sensitiveValue;
		int sensitiveState;
		if (loadState != 0) {
			builder.append(sensitiveLabel);
			sensitiveValue = this.sensitive;
			zero = "0";
			sensitiveState = 0;
		} else {
			sensitiveState = loadState + 11;
			sensitiveValue = false;
		}
		if (Integer.parseInt(zero) != 0) {
			sensitiveState += 15;
			positionKeyBase = 1;
		} else {
			builder.append(sensitiveValue);
			positionKeyOffset = 50;
			sensitiveState += 13;
			zero = "0";
		}
		if (sensitiveState != 0) {
			// The key is positionKeyBase 5 plus the offset 50 set while appending sensitive,
			// giving 55.
			positionLabel = StringDecoder.getChars(positionKeyBase + positionKeyOffset, "");
			zero = "0";
		}
		if (Integer.parseInt(zero) == 0) {
			builder.append(positionLabel);
			positionValue = position;
		}
		// positionValue starts at 1 but holds position by this point, so the real position is
		// written, followed by a closing brace.
		return builder.append(positionValue).append('}').toString();
	}
}
