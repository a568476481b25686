/*
 * Holds one detected bounding box and lets Android pass it between components through a Parcel. A
 * box is stored as an axis-aligned rectangle (x, y, width, height), four float corner points, an
 * orientation and a size indicator. The Parcel constructor and writeToParcel must read and write
 * the same fields in the same order: four ints, eight floats, one double, then one int. clone
 * copies the same fields into a fresh instance, and getRect and setRect move the rectangle to and
 * from an OpenCV Rect.
 */
package com.zenrivik.micr;

import android.os.Parcel;
import android.os.Parcelable;

import org.opencv.core.Rect;

public class GenericBoundingBoxResult extends JNIResultBase implements Parcelable {

    public GenericBoundingBoxResult() {
        super();
    }

    /**
     * A Parcel stores values without names, so these reads must match writeToParcel's order
     * exactly; one mismatch shifts every later value.
     */
    protected GenericBoundingBoxResult(Parcel in) {
        this.x = in.readInt();
        this.y = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();

        this.topLeftX = in.readFloat();
        this.topLeftY = in.readFloat();
        this.topRightX = in.readFloat();
        this.topRightY = in.readFloat();
        this.bottomLeftX = in.readFloat();
        this.bottomLeftY = in.readFloat();
        this.bottomRightX = in.readFloat();
        this.bottomRightY = in.readFloat();

        this.orientation = in.readDouble();
        this.sizeIndicator = in.readInt();
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<GenericBoundingBoxResult> CREATOR = new Creator<GenericBoundingBoxResult>() {
        @Override
        public GenericBoundingBoxResult createFromParcel(Parcel in) {
            return new GenericBoundingBoxResult(in);
        }

        @Override
        public GenericBoundingBoxResult[] newArray(int size) {
            return new GenericBoundingBoxResult[size];
        }
    };

    public int x;
    public int y;
    public int width;
    public int height;

    public float topLeftX;
    public float topLeftY;
    public float topRightX;
    public float topRightY;
    public float bottomLeftX;
    public float bottomLeftY;
    public float bottomRightX;
    public float bottomRightY;

    /**
     * Carried through the Parcel and through clone, but toString does not print it.
     */
    public double orientation;

    public int
    sizeIndicator;

    @Override
    public GenericBoundingBoxResult clone() {
        GenericBoundingBoxResult res = new GenericBoundingBoxResult();

        res.x = this.x;
        res.y = this.y;
        res.width = this.width;
        res.height = this.height;

        res.topLeftX = this.topLeftX;
        res.topLeftY = this.topLeftY;
        res.topRightX = this.topRightX;
        res.topRightY = this.topRightY;
        res.bottomLeftX = this.bottomLeftX;
        res.bottomLeftY = this.bottomLeftY;
        res.bottomRightX = this.bottomRightX;
        res.bottomRightY = this.bottomRightY;

        res.orientation = this.orientation;

        res.sizeIndicator = this.sizeIndicator;

        return res;
    }


    /**
     * Not static, so each instance needs an enclosing GenericBoundingBoxResult; its int fields are
     * package-private.
     */
    public class quadPoint {
        int x;
        int y;
    }

    /**
     * Returns a new OpenCV Rect on each call; for example, x=10, y=20, width=100, height=50 gives
     * a rect spanning 10 to 110 across and 20 to 70 down.
     */
    public Rect getRect() {
        return new Rect(this.x, this.y, this.width, this.height);
    }

    /**
     * Sets only the rectangle; the four corner points, orientation and sizeIndicator stay as they
     * were.
     */
    public void setRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "GenericBoundingBoxResult [" + super.toString() + " [x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + "] " + "[topLeft=" + topLeftX + "," + topLeftY + " topRight=" + topRightX + "," + topRightY + " bottomLeft=" + bottomLeftX + "," + bottomLeftY + " bottomRight=" + bottomRightX + "," + bottomRightY + "]]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(width);
        dest.writeInt(height);

        dest.writeFloat(topLeftX);
        dest.writeFloat(topLeftY);
        dest.writeFloat(topRightX);
        dest.writeFloat(topRightY);
        dest.writeFloat(bottomLeftX);
        dest.writeFloat(bottomLeftY);
        dest.writeFloat(bottomRightX);
        dest.writeFloat(bottomRightY);

        dest.writeDouble(orientation);

        dest.writeInt(sizeIndicator);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }
}
