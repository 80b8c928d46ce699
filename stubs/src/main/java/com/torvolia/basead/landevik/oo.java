// Stand-in for the mediation SDK's listener of a web template.
package com.torvolia.basead.landevik;

import com.torvolia.basead.landevik.o.n;

public interface oo {
    void a(n template, String tag);

    void b(n template, String tag);
}
