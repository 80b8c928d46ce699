/*
 * Wraps a TestSuiteActivity in a Runnable that, when run, passes it to one of two static methods
 * on the activity class, chosen by kind.
 */
package app.testsuite.task;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteAction implements Runnable {
    public final TestSuiteActivity activity;
    public final int kind;

    public TestSuiteAction(TestSuiteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 calls c; every other value calls d, and since the fields are final, repeated runs
        // repeat that call.
        switch (kind) {
            case 0: {
                TestSuiteActivity.c(activity);
                return;
            }
            default: {
                TestSuiteActivity.d(activity);
                return;
            }
        }
    }
}
