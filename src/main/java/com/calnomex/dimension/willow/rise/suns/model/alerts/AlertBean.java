/*
 * Gson maps an alert response onto AlertBean and its three nested beans, and Parcelable lets the
 * alert pass between Android components. Callers read the alert through accessors that pick a
 * description language, the colour hex and the first area, rather than through the nested beans.
 * Each bean's Parcel constructor reads fields in exactly the order its writeToParcel writes them.
 * The outer bean hands its nested parts to their own Parcelable code.
 */
package com.calnomex.dimension.willow.rise.suns.model.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A weather alert for a location, as the alerts endpoint sends it.
 */
public class AlertBean implements Parcelable {

    @SerializedName("AlertID")
    private int alertID;

    @SerializedName("Description")
    private DescriptionBean description;

    @SerializedName("Color")
    private ColorBean colorBean;

    @SerializedName("Area")
    private List<AreaBean> area;

    public AlertBean() {
    }

    /**
     * Must read in the same order writeToParcel writes: id, description, colour, then the area
     * list. Reordering either side shifts every later field.
     */
    protected AlertBean(Parcel in) {
        alertID = in.readInt();
        description = in.readParcelable(DescriptionBean.class.getClassLoader());
        colorBean = in.readParcelable(ColorBean.class.getClassLoader());
        // Returns null when writeToParcel wrote a null area list, so a missing area stays missing
        // after the round trip.
        area = in.createTypedArrayList(AreaBean.CREATOR);
    }

    public int getAlertID() {
        return alertID;
    }

    /** The localized description, else the English one. */
    public String getDescriptionString() {
        // A missing description bean gives null, not an empty string.
        if (description == null) return null;
        // An empty localized text counts as missing: Localized "" with English "Flood warning"
        // returns "Flood warning".
        return description.localized != null && !description.localized.isEmpty()
                ? description.localized : description.english;
    }

    /** The alert's colour as "#RRGGBB", or null. */
    public String getColor() {
        return colorBean == null ? null : colorBean.hex;
    }

    /** The first area the alert covers, or null. */
    public AreaBean getAeraBean() {
        // A null list and an empty list both give null, so callers only need to check for null.
        return area == null || area.isEmpty() ? null : area.get(0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(alertID);
        dest.writeParcelable(description, flags);
        dest.writeParcelable(colorBean, flags);
        // A null area is written as a null typed list; otherwise the items are written from a copy
        // of the list.
        dest.writeTypedList(area == null ? null : new ArrayList<>(area));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an alert through the Parcel constructor; newArray only allocates an empty array of
     * the requested size.
     */
    public static final Creator<AlertBean> CREATOR = new Creator<AlertBean>() {
        @Override
        public AlertBean createFromParcel(Parcel in) {
            return new AlertBean(in);
        }

        @Override
        public AlertBean[] newArray(int size) {
            return new AlertBean[size];
        }
    };

    public static class DescriptionBean implements Parcelable {
        /**
         * Package-private so AlertBean.getDescriptionString can read both texts directly.
         */
        @SerializedName("Localized")
        String localized;
        @SerializedName("English")
        String english;

        public DescriptionBean() {
        }

        /**
         * Reads the localized text before the English one, matching writeToParcel.
         */
        DescriptionBean(Parcel in) {
            localized = in.readString();
            english = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(localized);
            dest.writeString(english);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DescriptionBean> CREATOR = new Creator<DescriptionBean>() {
            @Override
            public DescriptionBean createFromParcel(Parcel in) {
                return new DescriptionBean(in);
            }

            @Override
            public DescriptionBean[] newArray(int size) {
                return new DescriptionBean[size];
            }
        };
    }

    public static class ColorBean implements Parcelable {
        /**
         * Read directly by AlertBean.getColor.
         */
        @SerializedName("Hex")
        String hex;

        public ColorBean() {
        }

        ColorBean(Parcel in) {
            hex = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hex);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ColorBean> CREATOR = new Creator<ColorBean>() {
            @Override
            public ColorBean createFromParcel(Parcel in) {
                return new ColorBean(in);
            }

            @Override
            public ColorBean[] newArray(int size) {
                return new ColorBean[size];
            }
        };
    }

    /** One area of the alert: its summary and full text. */
    public static class AreaBean implements Parcelable {
        @SerializedName("Name")
        private String name;
        @SerializedName("Summary")
        private String summary;
        @SerializedName("Text")
        private String detail;

        public AreaBean() {
        }

        /**
         * Reads name, summary, then detail, the order writeToParcel writes them. The name is
         * carried along, though only summary and detail have getters.
         */
        AreaBean(Parcel in) {
            name = in.readString();
            summary = in.readString();
            detail = in.readString();
        }

        public String getSummary() {
            return summary;
        }

        public String getDetail() {
            return detail;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(summary);
            dest.writeString(detail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
            @Override
            public AreaBean createFromParcel(Parcel in) {
                return new AreaBean(in);
            }

            @Override
            public AreaBean[] newArray(int size) {
                return new AreaBean[size];
            }
        };
    }
}
