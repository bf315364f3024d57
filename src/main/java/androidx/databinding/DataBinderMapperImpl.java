/*
 * Maps the app's bound layout resource ids to the binding class for each layout. The constructor
 * registers one AppMapper with the merged base, which consults the mappers it holds when a binding
 * is requested. AppMapper's single-view lookup compares the id against each layout in a chain of
 * ifs. On a match it builds that layout's binding around the inflated root view, and any other id
 * gives null. The array-of-views, tag and id-to-name lookups return null, 0 and null, so only
 * single-root lookups by layout id resolve here.
 */
package androidx.databinding;

import android.view.View;

import flc.ast.databinding.ActivityApkCollBindingImpl;
import flc.ast.databinding.ActivityApkDetailsBindingImpl;
import flc.ast.databinding.ActivityApkExportBindingImpl;
import flc.ast.databinding.ActivityAppBindingImpl;
import flc.ast.databinding.ActivityAudioBindingImpl;
import flc.ast.databinding.ActivityDocumentBindingImpl;
import flc.ast.databinding.ActivityFileClearBindingImpl;
import flc.ast.databinding.ActivityFileManageBindingImpl;
import flc.ast.databinding.ActivityFileTransferBindingImpl;
import flc.ast.databinding.ActivityFileZipBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityPictureBindingImpl;
import flc.ast.databinding.ActivityRecentUninstallBindingImpl;
import flc.ast.databinding.ActivitySearchApkBindingImpl;
import flc.ast.databinding.ActivityVideoBindingImpl;
import flc.ast.databinding.DialogFileSendShowQrBindingImpl;
import flc.ast.databinding.DialogProgressStyleBindingImpl;
import flc.ast.databinding.FragmentAppBindingImpl;
import flc.ast.databinding.FragmentAudioBindingImpl;
import flc.ast.databinding.FragmentContactsBindingImpl;
import flc.ast.databinding.FragmentHomeBindingImpl;
import flc.ast.databinding.FragmentManageBindingImpl;
import flc.ast.databinding.FragmentPictureBindingImpl;
import flc.ast.databinding.FragmentTransferBindingImpl;
import flc.ast.databinding.FragmentVideoBindingImpl;
import flc.ast.databinding.ItemTransferRecordBindingImpl;
import flc.ast.databinding.ItemTransferTabBindingImpl;

import loyn.tong.buzs.R;

/**
 * What the data-binding compiler would generate for this app: the merged mapper that
 * DataBindingUtil loads by name, holding the app's mapper, which makes the binding of each bound
 * layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * Registers the app's mapper. Without this call, no layout id would resolve to a binding
     * through this class.
     */
    public DataBinderMapperImpl() {
        addMapper(new AppMapper());
    }

    /**
     * Holds the layout-id-to-binding lookup for the app's own layouts.
     */
    static final class AppMapper extends DataBinderMapper {
        /**
         * Each branch compares layoutId with one R.layout id and, on the first match, wraps view
         * in a new binding of that layout. For example, R.layout.activity_home returns a new
         * ActivityHomeBindingImpl over view. Resource ids differ from one another, so branch order
         * does not change the result. A new bound layout needs its own branch here, or lookups for
         * it return null.
         */
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            if (layoutId == R.layout.activity_apk_coll) {
                return new ActivityApkCollBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_apk_details) {
                return new ActivityApkDetailsBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_apk_export) {
                return new ActivityApkExportBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_app) {
                return new ActivityAppBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_audio) {
                return new ActivityAudioBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_document) {
                return new ActivityDocumentBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_file_clear) {
                return new ActivityFileClearBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_file_manage) {
                return new ActivityFileManageBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_file_transfer) {
                return new ActivityFileTransferBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_file_zip) {
                return new ActivityFileZipBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_home) {
                return new ActivityHomeBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_picture) {
                return new ActivityPictureBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_recent_uninstall) {
                return new ActivityRecentUninstallBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_search_apk) {
                return new ActivitySearchApkBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_video) {
                return new ActivityVideoBindingImpl(component, view);
            }
            if (layoutId == R.layout.dialog_file_send_show_qr) {
                return new DialogFileSendShowQrBindingImpl(component, view);
            }
            if (layoutId == R.layout.dialog_progress_style) {
                return new DialogProgressStyleBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_app) {
                return new FragmentAppBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_audio) {
                return new FragmentAudioBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_contacts) {
                return new FragmentContactsBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_home) {
                return new FragmentHomeBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_manage) {
                return new FragmentManageBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_picture) {
                return new FragmentPictureBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_transfer) {
                return new FragmentTransferBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_video) {
                return new FragmentVideoBindingImpl(component, view);
            }
            if (layoutId == R.layout.item_transfer_record) {
                return new ItemTransferRecordBindingImpl(component, view);
            }
            if (layoutId == R.layout.item_transfer_tab) {
                return new ItemTransferTabBindingImpl(component, view);
            }
            // Any id not listed above, 0 included, falls through to here, and the caller gets no
            // binding.
            return null;
        }

        /**
         * Layouts with several root views get no binding from this mapper.
         */
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        /**
         * Tag lookup is not supported. It returns 0, which matches no layout resource.
         */
        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        /**
         * No BR id names are supplied, so every id maps to null.
         */
        @Override
        public String convertBrIdToString(int localId) {
            return null;
        }
    }
}
