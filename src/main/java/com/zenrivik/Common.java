/*
 * Holds an OCR type enum whose constants carry numeric ids and can travel through Android Parcels.
 * getEnum maps an id to a constant, writeToParcel writes the ordinal, and CREATOR uses that
 * ordinal to index values().
 */
package com.zenrivik;

import android.os.Parcel;
import android.os.Parcelable;

public class Common {

	public static enum OCRType implements Parcelable {
		UNKNOWN(0),
		E_138B(1),
		CMC7(2),
		OCRA(3),
		MRZ(4),
		PAN(5),
		OFF(6),
		CREDIT(7);

		private int id;

		/**
		 * In the declared order each id equals its ordinal, so reordering constants would make
		 * parcel values differ from getEnum ids.
		 */
		OCRType(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public static OCRType getEnum(int value) {
			switch (value){
				case 0: return UNKNOWN;
				case 1: return E_138B;
				case 2: return CMC7;
				case 3: return OCRA;
				case 4: return MRZ;
				case 5: return PAN;
				case 6: return OFF;
				case 7: return CREDIT;
				default: return UNKNOWN;
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			// Matches the ordinal read back in CREATOR.createFromParcel
			parcel.writeInt(ordinal());
		}

		public static final Creator<OCRType> CREATOR = new Creator<OCRType>() {
			@Override
			public OCRType createFromParcel(Parcel in) {
				// An int outside 0 to 7 throws ArrayIndexOutOfBoundsException here, whereas
				// getEnum returns UNKNOWN for such values.
				return OCRType.values()[in.readInt()];
			}

			@Override
			public OCRType[] newArray(int size) {
				return new OCRType[size];
			}
		};
	}
}
