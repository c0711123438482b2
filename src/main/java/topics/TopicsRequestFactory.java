package topics;

import android.adservices.topics.GetTopicsRequest;

/**
 * Factory class for creating new instances of GetTopicsRequest.Builder.
 */
public final class TopicsRequestFactory {
    /**
     * Obtains new Builder instance for assembling a GetTopicsRequest.
     *
     * @return Builder instance for building a GetTopicsRequest
     */
    public static GetTopicsRequest.Builder newBuilder() {
        // Each call returns a fresh Builder, so separate requests never share builder state.
        return new GetTopicsRequest.Builder();
    }
}
