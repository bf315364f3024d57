package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.ManageFragment;
import flc.ast.fragment.TransferFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // on a device utilcode's file provider does this at process start
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tabsShowTheirFragments() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        activity.findViewById(loyn.tong.buzs.R.id.tvHomeTabManage).performClick();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof ManageFragment, !f.isHidden());
        }
        activity.findViewById(loyn.tong.buzs.R.id.tvHomeTabTransfer).performClick();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof TransferFragment, !f.isHidden());
        }
    }
}
