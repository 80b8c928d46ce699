/*
 * Checks each action's choice between its two static calls: kind 0 picks one, and any other kind
 * picks the other. The recorder flattens every listener call into a name followed by its
 * arguments, so one list equality checks both the order and the objects passed through.
 */
package app;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TextView;

import app.landevik.task.WebTemplateAction;
import app.nativead.task.NativeAdAction;
import app.testsuite.task.TestSuiteAction;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.torvolia.basead.landevik.o.n;
import com.torvolia.basead.landevik.oo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    /**
     * JUnit makes a new test instance per method, so each test starts with an empty recorder.
     */
    private final Recorder recorder = new Recorder();

    @Test
    public void nativeAdActionCallsDForKindZeroAndFOtherwise() {
        LevelPlayNativeAd ad = new LevelPlayNativeAd();
        AdInfo info = new AdInfo();
        ad.setListener(recorder);
        new NativeAdAction(ad, info, 0).run();
        // -2 shows that "otherwise" covers any non-zero kind, negatives included, not only 1.
        new NativeAdAction(ad, info, -2).run();
        // Passing the same ad and info to both calls checks that each action forwards its own
        // arguments unchanged.
        assertEquals(List.of("onAdLoaded", ad, info, "onAdImpression", ad, info), recorder.calls);
    }

    @Test
    public void testSuiteActionShowsForKindZeroAndFinishesOtherwise() {
        TestSuiteActivity activity = Robolectric.buildActivity(TestSuiteActivity.class).create().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        new TestSuiteAction(activity, 0).run();
        // Kind 0 goes through TestSuiteActivity.c, which replaces the content with a single
        // TextView, so it is child 0.
        assertTrue(content.getChildAt(0) instanceof TextView);
        assertFalse(activity.isFinishing());
        // Kind 3 stands for any non-zero kind, which goes through TestSuiteActivity.d and only
        // finishes the activity.
        new TestSuiteAction(activity, 3).run();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webTemplateActionCallsBForKindZeroAndCOtherwise() {
        n template = new n();
        new WebTemplateAction(template, recorder, "tag1", 0).run();
        new WebTemplateAction(template, recorder, "tag2", 1).run();
        // Kind 0 reaches the listener's a and kind 1 reaches its b, each with the action's own
        // tag.
        assertEquals(List.of("a", template, "tag1", "b", template, "tag2"), recorder.calls);
    }

    /** Records each listener call that an action's static call reaches, with its arguments. */
    static class Recorder implements LevelPlayNativeAd.Listener, oo {
        /**
         * Entries are name, then arguments. List.of throws NullPointerException on a null element,
         * so a null ad, info, template or tag fails the test at the recording call.
         */
        final List<Object> calls = new ArrayList<>();

        public void onAdLoaded(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
            calls.addAll(List.of("onAdLoaded", nativeAd, adInfo));
        }

        public void onAdImpression(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
            calls.addAll(List.of("onAdImpression", nativeAd, adInfo));
        }

        public void a(n template, String tag) {
            calls.addAll(List.of("a", template, tag));
        }

        public void b(n template, String tag) {
            calls.addAll(List.of("b", template, tag));
        }
    }
}
