// Stand-in for the mediation SDK's callback of a network's init.
package com.torvolia.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String errorMsg);
}
