/*
 * Starts the home activity and taps each of its three tabs in turn. After each tap it prints every
 * visible, non-empty text of each fragment that is not hidden. It also asserts that each such
 * fragment has a view.
 */
package flc.ast;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import loyn.tong.buzs.R;

/**
 * The README's Start command: starts the launcher activity, taps each tab and prints the texts the
 * shown tab holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void start() {
        TestSupport.app();
        // TestSupport.app() runs first so utilcode and storage are ready before the activity
        // starts.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        for (int tab : new int[]{R.id.tvHomeTabHome, R.id.tvHomeTabManage, R.id.tvHomeTabTransfer}) {
            home.findViewById(tab).performClick();
            // Advances the main looper 500 ms so posts delayed by the tab switch run before the
            // fragments are read.
            TestSupport.idleFor(500);
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                // Hidden fragments are skipped, so the output holds only what the shown tab
                // displays.
                if (!fragment.isHidden()) {
                    StringBuilder shown = new StringBuilder();
                    texts(fragment.getView(), shown);
                    // Each line starts with the tab label's text in brackets and the fragment's
                    // simple class name, followed by the collected texts.
                    System.out.println("[" + ((TextView) home.findViewById(tab)).getText() + "] "
                            + fragment.getClass().getSimpleName() + ":" + shown);
                    assertNotNull(fragment.getView());
                }
            }
        }
    }

    /**
     * Walks the view tree depth first, appending each visible TextView's non-empty text after " |
     * ". An invisible or gone view cuts off its whole subtree, because the visibility check
     * returns before any children are visited.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
