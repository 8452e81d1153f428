/*
 * Holds one decoration's width, length and height, which Gson reads from JSON keys of the same
 * names, each defaulting to 1. DEFAULT is the shared fallback instance.
 */
package org.zenmerio.decoration.custom;

import com.google.gson.annotations.SerializedName;

public class DecorationData {
    public static final DecorationData DEFAULT = new DecorationData();

    @SerializedName("width")
    private float width = 1;
    @SerializedName("length")
    private float length = 1;
    @SerializedName("height")
    private float height = 1;

    /**
     * Getters floor each value at 0.0625, so a stored 0 or -2 reads as 0.0625. Setters store any
     * value unchanged.
     */
    public float getWidth() {
        return Math.max(0.0625f, width);
    }

    public float getLength() {
        return Math.max(0.0625f, length);
    }

    public float getHeight() {
        return Math.max(0.0625f, height);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
