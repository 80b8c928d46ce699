// Stand-in for the mediation SDK's listener of a bid request.
package com.torvolia.core.api;

public interface TUBidRequestInfoListener {
    void onSuccess(TUBidRequestInfo bidRequestInfo);

    void onFailure(String errorMsg);
}
