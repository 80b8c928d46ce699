/*
 * Runs the three actions under Robolectric and prints what they reach instead of asserting it. One
 * Recorder is both the native ad's listener and the web template's listener, so a single list
 * collects both kinds of call in the order the posts run. The posts only queue work; nothing runs
 * until the main looper is idled, so both prints see all six actions finished.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import app.ActionsTest.Recorder;
import app.landevik.task.WebTemplateAction;
import app.nativead.task.NativeAdAction;
import app.testsuite.task.TestSuiteAction;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.torvolia.basead.landevik.o.n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start of 001_app: posts each action with kind 0 and kind 1 on the main looper, as the SDK does. */
@RunWith(RobolectricTestRunner.class)
public class ActionsExample {

    @Test
    public void run() {
        Recorder recorder = new Recorder();
        LevelPlayNativeAd ad = new LevelPlayNativeAd();
        ad.setListener(recorder);
        // create() is enough here, because the action for kind 0 sets the content view itself
        // through TestSuiteActivity.c.
        TestSuiteActivity activity = Robolectric.buildActivity(TestSuiteActivity.class).create().get();
        Handler main = new Handler(Looper.getMainLooper());
        // Kinds 0 and 1 give six posts, run in this order: native 0, test suite 0, web 0, native
        // 1, test suite 1, web 1.
        for (int kind = 0; kind < 2; kind++) {
            main.post(new NativeAdAction(ad, new AdInfo(), kind));
            main.post(new TestSuiteAction(activity, kind));
            main.post(new WebTemplateAction(new n(), recorder, "tag" + kind, kind));
        }
        // By ActionsTest's expectations the list reads onAdLoaded, ad, info, a, n, tag0, then
        // onAdImpression, ad, info, b, n, tag1.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("listener calls: " + recorder.calls);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The kind 0 post leaves one TextView in the content, and the kind 1 post then finishes
        // the activity, so one view is expected with finishing true.
        System.out.println("test suite: views shown " + content.getChildCount() + ", finishing " + activity.isFinishing());
    }
}
