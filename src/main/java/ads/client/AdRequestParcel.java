/*
 * Immutable description of one ad request, passed over binder as a safe-parcel object with 26
 * numbered fields. The constructor swaps null extras, mediation extras and category exclusions for
 * empty ones, so those three are never null afterwards. equals and hashCode compare the fields by
 * value, both leaving out searchParams. ClientCreatorFactory.buildAdRequest fills one from an
 * AdRequestConfig, and writeToParcel is the write path.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import adsutil.BundleUtils;
import app.util.AppUtils;
import common.ObjectUtils;
import safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdRequestParcel extends AbstractSafeParcelable {

    /**
     * The reader paired with writeToParcel; field ids and sizes written below must match what it
     * expects.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdParcelCreator(6);
    /**
     * buildAdRequest always passes 8 here.
     */
    public final int version;
    /**
     * buildAdRequest passes -1 here and puts the config's timestamp into expiry instead.
     */
    public final long timestamp;
    public final Bundle extras;
    public final int requestType;
    /**
     * May be null: buildAdRequest passes null when the config has no keywords, otherwise a
     * read-only copy.
     */
    public final List keywords;
    public final boolean isTestRequest;
    /**
     * buildAdRequest raises values below -1 to -1 before storing them here.
     */
    public final int maxAdsPerRequest;
    public final boolean isPersonalized;
    public final String contentUrl;
    public final AdRequestSettings adRequestSettings;
    public final Location location;
    public final String publisherId;
    public final Bundle mediationExtras;
    public final Bundle customTargeting;
    public final List testDeviceIds;
    public final String mediationTag;
    public final String adUnitPath;
    public final boolean isDesignedForFamilies;
    public final SearchParams searchParams;
    public final int orientation;
    public final String sessionId;
    public final List categoryExclusions;
    public final int verticalAlignment;
    public final String appVersion;
    /**
     * buildAdRequest fills this with a value from IdGenerator.next(1).
     */
    public final int flags;
    public final long expiry;

    public AdRequestParcel(int version, long timestamp, Bundle extras, int requestType, List keywords, boolean isTestRequest, int maxAdsPerRequest, boolean isPersonalized, String contentUrl, AdRequestSettings adRequestSettings, Location location, String publisherId, Bundle mediationExtras, Bundle customTargeting, List testDeviceIds, String mediationTag, String adUnitPath, boolean isDesignedForFamilies, SearchParams searchParams, int orientation, String sessionId, ArrayList categoryExclusions, int verticalAlignment, String appVersion, int flags, long expiry) {
        this.version = version;
        this.timestamp = timestamp;
        // A null bundle becomes a new empty Bundle, so writeBundle and BundleUtils.equals always
        // get a Bundle for extras. customTargeting gets no such default and may stay null.
        if (extras == null) {
            this.extras = new Bundle();
        } else {
            this.extras = extras;
        }
        this.requestType = requestType;
        this.keywords = keywords;
        this.isTestRequest = isTestRequest;
        this.maxAdsPerRequest = maxAdsPerRequest;
        this.isPersonalized = isPersonalized;
        this.contentUrl = contentUrl;
        this.adRequestSettings = adRequestSettings;
        this.location = location;
        this.publisherId = publisherId;
        if (mediationExtras == null) {
            this.mediationExtras = new Bundle();
        } else {
            this.mediationExtras = mediationExtras;
        }
        this.customTargeting = customTargeting;
        this.testDeviceIds = testDeviceIds;
        this.mediationTag = mediationTag;
        this.adUnitPath = adUnitPath;
        this.isDesignedForFamilies = isDesignedForFamilies;
        this.searchParams = searchParams;
        this.orientation = orientation;
        this.sessionId = sessionId;
        // Null category exclusions become an empty list, while keywords and testDeviceIds are
        // stored as given and may be null.
        if (categoryExclusions == null) {
            this.categoryExclusions = new ArrayList();
        } else {
            this.categoryExclusions = categoryExclusions;
        }
        this.verticalAlignment = verticalAlignment;
        this.appVersion = appVersion;
        this.flags = flags;
        this.expiry = expiry;
    }

    @Override
    public final boolean equals(Object other) {
        // Any argument that is not an AdRequestParcel, null included, is rejected here before the
        // cast.
        if (!(other instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel otherRequest = (AdRequestParcel) other;
        // Compares the fields in declaration order, skipping searchParams. Bundles go through
        // BundleUtils.equals and other object fields through ObjectUtils.equals, so a difference
        // only in searchParams still counts as equal.
        return (other instanceof AdRequestParcel) && this.version == otherRequest.version && this.timestamp == otherRequest.timestamp && BundleUtils.equals(this.extras, otherRequest.extras) && this.requestType == otherRequest.requestType && ObjectUtils.equals(this.keywords, otherRequest.keywords) && this.isTestRequest == otherRequest.isTestRequest && this.maxAdsPerRequest == otherRequest.maxAdsPerRequest && this.isPersonalized == otherRequest.isPersonalized && ObjectUtils.equals(this.contentUrl, otherRequest.contentUrl) && ObjectUtils.equals(this.adRequestSettings, otherRequest.adRequestSettings) && ObjectUtils.equals(this.location, otherRequest.location) && ObjectUtils.equals(this.publisherId, otherRequest.publisherId) && BundleUtils.equals(this.mediationExtras, otherRequest.mediationExtras) && BundleUtils.equals(this.customTargeting, otherRequest.customTargeting) && ObjectUtils.equals(this.testDeviceIds, otherRequest.testDeviceIds) && ObjectUtils.equals(this.mediationTag, otherRequest.mediationTag) && ObjectUtils.equals(this.adUnitPath, otherRequest.adUnitPath) && this.isDesignedForFamilies == otherRequest.isDesignedForFamilies && this.orientation == otherRequest.orientation && ObjectUtils.equals(this.sessionId, otherRequest.sessionId) && ObjectUtils.equals(this.categoryExclusions, otherRequest.categoryExclusions) && this.verticalAlignment == otherRequest.verticalAlignment && ObjectUtils.equals(this.appVersion, otherRequest.appVersion) && this.flags == otherRequest.flags && this.expiry == otherRequest.expiry;
    }

    @Override
    public final int hashCode() {
        // Hashes the same 25 fields, in the same order, that equals compares.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.version), Long.valueOf(this.timestamp), this.extras, Integer.valueOf(this.requestType), this.keywords, Boolean.valueOf(this.isTestRequest), Integer.valueOf(this.maxAdsPerRequest), Boolean.valueOf(this.isPersonalized), this.contentUrl, this.adRequestSettings, this.location, this.publisherId, this.mediationExtras, this.customTargeting, this.testDeviceIds, this.mediationTag, this.adUnitPath, Boolean.valueOf(this.isDesignedForFamilies), Integer.valueOf(this.orientation), this.sessionId, this.categoryExclusions, Integer.valueOf(this.verticalAlignment), this.appVersion, Integer.valueOf(this.flags), Long.valueOf(this.expiry)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // All 26 fields go between this header and finishObjectHeader, which gets the returned
        // start position. Ids run 1 to 26 in field declaration order.
        int beginHeader = AppUtils.beginObjectHeader(dest, 20293);
        // Each int gets a short header of size 4 and each long one of size 8 before the raw value.
        // Booleans are written as ints, so isTestRequest true is written as 1 and false as 0.
        AppUtils.writeShortHeader(dest, 1, 4);
        dest.writeInt(this.version);
        AppUtils.writeShortHeader(dest, 2, 8);
        dest.writeLong(this.timestamp);
        AppUtils.writeBundle(dest, 3, this.extras);
        AppUtils.writeShortHeader(dest, 4, 4);
        dest.writeInt(this.requestType);
        AppUtils.writeStringList(dest, 5, this.keywords);
        AppUtils.writeShortHeader(dest, 6, 4);
        dest.writeInt(this.isTestRequest ? 1 : 0);
        AppUtils.writeShortHeader(dest, 7, 4);
        dest.writeInt(this.maxAdsPerRequest);
        AppUtils.writeShortHeader(dest, 8, 4);
        dest.writeInt(this.isPersonalized ? 1 : 0);
        AppUtils.writeString(dest, 9, this.contentUrl);
        // Nested Parcelables receive the caller's flags, while strings, string lists and bundles
        // are written by AppUtils helpers with only their id.
        AppUtils.writeParcelable(dest, 10, this.adRequestSettings, flags);
        AppUtils.writeParcelable(dest, 11, this.location, flags);
        AppUtils.writeString(dest, 12, this.publisherId);
        AppUtils.writeBundle(dest, 13, this.mediationExtras);
        AppUtils.writeBundle(dest, 14, this.customTargeting);
        AppUtils.writeStringList(dest, 15, this.testDeviceIds);
        AppUtils.writeString(dest, 16, this.mediationTag);
        AppUtils.writeString(dest, 17, this.adUnitPath);
        AppUtils.writeShortHeader(dest, 18, 4);
        dest.writeInt(this.isDesignedForFamilies ? 1 : 0);
        AppUtils.writeParcelable(dest, 19, this.searchParams, flags);
        AppUtils.writeShortHeader(dest, 20, 4);
        dest.writeInt(this.orientation);
        AppUtils.writeString(dest, 21, this.sessionId);
        AppUtils.writeStringList(dest, 22, this.categoryExclusions);
        AppUtils.writeShortHeader(dest, 23, 4);
        dest.writeInt(this.verticalAlignment);
        AppUtils.writeString(dest, 24, this.appVersion);
        AppUtils.writeShortHeader(dest, 25, 4);
        dest.writeInt(this.flags);
        AppUtils.writeShortHeader(dest, 26, 8);
        dest.writeLong(this.expiry);
        AppUtils.finishObjectHeader(dest, beginHeader);
    }
}
