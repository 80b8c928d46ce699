// Stand-in for the ironSource SDK's test suite screen: c shows its content, d finishes it.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.widget.TextView;

public class TestSuiteActivity extends Activity {

    public static void c(TestSuiteActivity activity) {
        TextView content = new TextView(activity);
        content.setText("Test suite");
        activity.setContentView(content);
    }

    public static void d(TestSuiteActivity activity) {
        activity.finish();
    }
}
