/*
 * Describes one ad slot as an id, optional per-element click flags and a pair of ad ids. Equality
 * and hashing are written out by hand at each level. The outer comparison depends on the nested
 * classes comparing by content rather than by identity.
 */
package com.calnomex.dimension.willow.rise.suns.model

import java.util.Objects

data class ADataNativePostition(
    val id: String,
    val clickViews: ClickViews? = null,
    val adIds: AdIds
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ADataNativePostition) return false
        // Objects.equals accepts a null clickViews on either side, so two slots with null
        // clickViews and equal id and adIds are equal.
        return Objects.equals(id, other.id) && Objects.equals(clickViews, other.clickViews) &&
                Objects.equals(adIds, other.adIds)
    }

    override fun hashCode(): Int {
        return Objects.hash(id, clickViews, adIds)
    }

    /**
     * A plain class, not a data class, so these explicit overrides are what let two separately
     * built instances compare equal.
     */
    class ClickViews(
        val icon: Boolean,
        val title: Boolean,
        val desc: Boolean,
        val media: Boolean,
        val cta: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClickViews) return false
            return icon == other.icon && title == other.title && desc == other.desc &&
                    media == other.media && cta == other.cta
        }

        override fun hashCode(): Int {
            return Objects.hash(icon, title, desc, media, cta)
        }

        override fun toString(): String {
            return "ClickViews{" +
                    "icon=" + icon +
                    ", title=" + title +
                    ", desc=" + desc +
                    ", media=" + media +
                    ", cta=" + cta +
                    '}'
        }
    }

    /**
     * Follows the ClickViews pattern: without these overrides, two AdIds holding identical strings
     * would be unequal.
     */
    class AdIds(
        val fbId: String,
        val admobId: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdIds) return false
            return Objects.equals(fbId, other.fbId) && Objects.equals(admobId, other.admobId)
        }

        override fun hashCode(): Int {
            return Objects.hash(fbId, admobId)
        }

        override fun toString(): String {
            return "AdIds{" +
                    "fbId='" + fbId + '\'' +
                    ", admobId='" + admobId + '\'' +
                    '}'
        }
    }
}
