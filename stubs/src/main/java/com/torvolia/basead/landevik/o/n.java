// Stand-in for the mediation SDK's web template: its two static calls reach its listener.
package com.torvolia.basead.landevik.o;

import com.torvolia.basead.landevik.oo;

public class n {

    public static void b(n template, oo listener, String tag) {
        listener.a(template, tag);
    }

    public static void c(n template, oo listener, String tag) {
        listener.b(template, tag);
    }
}
