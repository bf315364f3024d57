/*
 * Checks that the listener classes in this package route clicks to the right callback. Row clicks
 * and long clicks reach the item listeners of a TransferTabAdapter with header rows subtracted,
 * and child clicks reach a provider together with the row's bean. The same listener types also
 * forward to an easyadapter MultiItemTypeAdapter, to an uninstall confirmation on AppActivity and
 * to a permission rationale. SparseIntArrayFactory and the touch gate of MyProgressBar are checked
 * as well. setUp builds a three-row adapter holding a, b and c, and every callback is recorded as
 * a string.
 */
package flc.ast.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.TestSupport;
import flc.ast.activity.AppActivity;
import flc.ast.adapter.TransferTabAdapter;
import flc.ast.bean.TransferTabBean;
import flc.ast.view.MyProgressBar;
import record.ApkRecordStore;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {
    /**
     * Each callback appends a string such as click 2 here, so the tests assert both which
     * callbacks fired and in what order.
     */
    private final List<String> calls = new ArrayList<>();
    private TransferTabAdapter adapter;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.app();
        adapter = new TransferTabAdapter();
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        adapter.setList(Arrays.asList(new TransferTabBean("a", true), new TransferTabBean("b", false), new TransferTabBean("c", false)));
        adapter.setOnItemClickListener((a, v, position) -> calls.add("click " + position));
        adapter.setOnItemLongClickListener((a, v, position) -> calls.add("long " + position));
    }

    private BaseViewHolder holder(int position) {
        // Laying out first makes sure a bound holder exists at the position before it is looked
        // up.
        TestSupport.layout(list);
        return (BaseViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void providerRowClicksReachTheAdapterListenersLessHeaders() {
        // Without headers, a holder's adapter position equals its item position. After one header
        // is added, adapter position 3 maps to item 2 because the header is subtracted, so both
        // clicks record click 2.
        View row = holder(2).itemView;
        new MultiClickListener(holder(2), adapter).onClick(row);
        assertTrue(new MultiLongClickListener(holder(1), adapter).onLongClick(row));
        adapter.addHeaderView(new View(RuntimeEnvironment.getApplication()));
        new MultiClickListener(holder(3), adapter).onClick(row);
        assertEquals(Arrays.asList("click 2", "long 1", "click 2"), calls);
        // an unbound holder is ignored
        BaseViewHolder unbound = new BaseViewHolder(new View(RuntimeEnvironment.getApplication()));
        new MultiClickListener(unbound, adapter).onClick(row);
        assertFalse(new MultiLongClickListener(unbound, adapter).onLongClick(row));
        assertEquals(3, calls.size());
    }

    @Test
    public void childClicksReachTheProviderWithTheRowItem() {
        // The anonymous provider records the bean text and the position for both child callbacks.
        // Holder 1 holds b and holder 2 holds c.
        TransferTabAdapter.TransferTabProvider provider = adapter.new TransferTabProvider() {
            @Override
            public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, Object data, int position) {
                calls.add("child " + ((TransferTabBean) data).getText() + " " + position);
            }

            @Override
            public boolean onChildLongClick(@NonNull BaseViewHolder helper, @NonNull View view, Object data, int position) {
                calls.add("childLong " + ((TransferTabBean) data).getText() + " " + position);
                return true;
            }
        };
        new ViewHolderClickListener(holder(1), adapter, provider).onClick(holder(1).itemView);
        assertTrue(new ViewHolderLongClickListener(holder(2), adapter, provider).onLongClick(holder(2).itemView));
        assertEquals(Arrays.asList("child b 1", "childLong c 2"), calls);
    }

    @Test
    public void easyAdapterClicksReachItsListener() {
        // A minimal adapter with two empty FrameLayout rows, enough to give the listeners a bound
        // holder at position 1.
        MultiItemTypeAdapter<String> easy = new MultiItemTypeAdapter<String>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
                return new ViewHolder(new FrameLayout(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        list.setAdapter(easy);
        easy.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                calls.add("easy " + position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                calls.add("easyLong " + position);
                return true;
            }
        });
        TestSupport.layout(list);
        ViewHolder second = (ViewHolder) list.findViewHolderForAdapterPosition(1);
        // For this adapter the listener constructors take the adapter first and the holder second,
        // the reverse of the TransferTabAdapter case.
        new MultiClickListener(easy, second).onClick(second.itemView);
        assertTrue(new MultiLongClickListener(easy, second).onLongClick(second.itemView));
        assertEquals(Arrays.asList("easy 1", "easyLong 1"), calls);
    }

    @Test
    public void uninstallConfirmationRefusesSystemAppsAndRecordsOthers() {
        // One package is installed as a user app and one as a system app. The list is waited on so
        // the app data has loaded before the listeners run.
        TestSupport.installPackage("com.demo.user", "User", TestSupport.file("user.apk", "u"), false);
        TestSupport.installPackage("com.demo.system", "System", TestSupport.file("system.apk", "s"), true);
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        RecyclerView apps = activity.findViewById(loyn.tong.buzs.R.id.rvAppList);
        TestSupport.waitFor(() -> apps.getAdapter().getItemCount() > 0);
        // For the system package no activity is started. For the user package an uninstall intent
        // with data package:com.demo.user is started, and exactly one record is stored.
        new MultiClickListener(activity, "com.demo.system").onClick(null);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        new MultiClickListener(activity, "com.demo.user").onClick(null);
        Intent uninstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("package:com.demo.user", uninstall.getDataString());
        assertEquals(1, ApkRecordStore.getApkList().size());
    }

    @Test
    public void permissionRationaleAsksAgain() {
        // The one-element array lets the lambda write back the flag that is handed to
        // ShouldRequest. The click must pass true.
        boolean[] again = new boolean[1];
        PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest = again1 -> again[0] = again1;
        new MultiClickListener(Robolectric.setupActivity(AppActivity.class), shouldRequest).onClick(null);
        assertTrue(again[0]);
    }

    @Test
    public void sparseIntArrayFactoryMakesANewArrayEachTime() {
        // Each call to INSTANCE.invoke returns a new SparseIntArray, so two calls must not give
        // the same object.
        Object first = SparseIntArrayFactory.INSTANCE.invoke();
        assertTrue(first instanceof SparseIntArray);
        assertNotSame(first, SparseIntArrayFactory.INSTANCE.invoke());
    }

    @Test
    public void progressBarIgnoresTouchUntilEnabled() {
        MyProgressBar bar = new MyProgressBar(RuntimeEnvironment.getApplication(), null);
        bar.setMax(100);
        TestSupport.layout(bar);
        // Before setTouch(true), a down event at x 1000 is refused and progress stays 0. After it,
        // the same event is consumed.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1000, 10, 0);
        assertFalse(bar.onTouchEvent(down));
        assertEquals(0, bar.getProgress());
        bar.setTouch(true);
        assertTrue(bar.onTouchEvent(down));
    }
}
