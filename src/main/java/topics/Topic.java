package topics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Immutable topic made of a taxonomy version, a model version and a topic code.
 */
public final class Topic {
    /**
     * The taxonomy version of this Topic.
     */
    public final long taxonomyVersion;

    /**
     * The model version of this Topic.
     */
    public final long modelVersion;

    /**
     * The integer representation of this Topic.
     */
    public final int topicCode;

    /**
     * Creates a new Topic instance.
     * @param taxonomyVersion the taxonomy version
     * @param modelVersion the model version
     * @param topicCode topic identifier as an integer
     */
    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    /**
     * Gets the model version.
     */
    public final long getModelVersion() {
        return modelVersion;
    }

    /**
     * Gets the taxonomy version.
     */
    public final long getTaxonomyVersion() {
        return taxonomyVersion;
    }

    /**
     * Gets the integer representation of this Topic.
     */
    public final int getTopicCode() {
        return topicCode;
    }

    /**
     * Compares this Topic with another object for equality.
     * @param o the object to compare with this Topic
     * @return true if the objects are equal, false otherwise
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof Topic)) return false;
        Topic that = (Topic) o;
        // All three fields must match, and hashCode uses the same three, so equal topics always
        // hash alike.
        return that.taxonomyVersion == taxonomyVersion
                && that.modelVersion == modelVersion
                && that.topicCode == topicCode;
    }

    /**
     * Combines all three fields into the hash code.
     * @return the hash code for this Topic instance
     */
    @Override
    public int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits of each version into one int.
        int result = Long.hashCode(taxonomyVersion);
        // Multiplying by 31 makes field order matter; overflow just wraps. Example: versions 1 and
        // 2 with code 3 give 1, then 33, then 1026.
        result = 31 * result + Long.hashCode(modelVersion);
        result = 31 * result + topicCode;
        return result;
    }

    /**
     * Returns a String representation of this Topic.
     */
    @NonNull
    @Override
    public String toString() {
        return "Topic { "
                + "TaxonomyVersion=" + taxonomyVersion + ", "
                + "ModelVersion=" + modelVersion + ", "
                + "TopicCode=" + topicCode
                + " }";
    }
}
