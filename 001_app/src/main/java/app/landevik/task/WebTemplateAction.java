/*
 * Packages a template, a listener and a tag into a Runnable, so that one of two static calls on n
 * can be made with them later by whatever runs it.
 */
package app.landevik.task;

import com.torvolia.basead.landevik.o.n;
import com.torvolia.basead.landevik.oo;

public final class WebTemplateAction implements Runnable {
    public final int kind;
    public final oo listener;
    public final String tag;
    public final n template;

    public WebTemplateAction(n template, oo listener, String tag, int kind) {
        this.kind = kind;
        this.template = template;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // The kind value picks the call: 0 goes to n.b, and every other value, negatives included,
        // goes to n.c with the same three arguments.
        switch (kind) {
            case 0: {
                n.b(template, listener, tag);
                return;
            }
            default: {
                n.c(template, listener, tag);
                return;
            }
        }
    }
}
