// Stand-in for the mediation SDK's base class of a network's init manager.
package com.torvolia.core.api;

import java.util.Map;

public abstract class TUInitMediation {

    public static String getStringFromMap(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }
}
