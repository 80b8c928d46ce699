// Stand-in for the mediation SDK's base class of a network's bid request.
package com.torvolia.core.api;

import org.json.JSONObject;

public abstract class TUBidRequestInfo {
    public abstract JSONObject toRequestJSONObject();
}
