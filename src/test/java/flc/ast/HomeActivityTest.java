/*
 * Checks that HomeActivity's tabs switch between fragments and that the file clean screen moves
 * from a percentage to its success state.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.ManageFragment;
import flc.ast.fragment.TransferFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        TestSupport.app();
    }

    @Test
    public void tabsShowTheirFragments() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // The home fragment is the first one shown at start.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        activity.findViewById(loyn.tong.buzs.R.id.tvHomeTabManage).performClick();
        // Comparing instanceof with visibility checks both directions: the selected tab's fragment
        // is shown and every other fragment is hidden.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof ManageFragment, !f.isHidden());
        }
        activity.findViewById(loyn.tong.buzs.R.id.tvHomeTabTransfer).performClick();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof TransferFragment, !f.isHidden());
        }
    }

    @Test
    public void fileCleanShowsPercentThenSuccess() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(loyn.tong.buzs.R.id.tvHomeFileClear).performClick();
        flc.ast.activity.FileClearActivity clean = TestSupport.next(home, flc.ast.activity.FileClearActivity.class);
        android.widget.TextView percent = clean.findViewById(loyn.tong.buzs.R.id.tvPercent);
        // Right after the screen opens, the label shows digits followed by a percent sign.
        assertTrue(percent.getText().toString().matches("\\d+%"));
        // After one second of idle time the clean has finished: the label shows the success text,
        // and both check images were created from the same drawable resource.
        TestSupport.idleFor(1000);
        assertEquals(clean.getString(loyn.tong.buzs.R.string.file_clear_suc), percent.getText().toString());
        for (int id : new int[]{loyn.tong.buzs.R.id.ivFileClearImg1, loyn.tong.buzs.R.id.ivFileClearImg2}) {
            android.widget.ImageView check = clean.findViewById(id);
            assertEquals(loyn.tong.buzs.R.drawable.agou, org.robolectric.Shadows.shadowOf(check.getDrawable()).getCreatedFromResId());
        }
        // Clicking back finishes the screen.
        clean.findViewById(loyn.tong.buzs.R.id.ivFileClearBack).performClick();
        assertTrue(clean.isFinishing());
    }
}
