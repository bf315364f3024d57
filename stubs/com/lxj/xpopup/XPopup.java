// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): the popup builder.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;

public final class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean shadowBg = true;
        private View anchor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean shadowBg) {
            this.shadowBg = shadowBg;
            return this;
        }

        public Builder atView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        /**
         * The popup, set to show at the anchor view.
         */
        public AttachPopupView asCustom(AttachPopupView popupView) {
            popupView.attach(anchor, shadowBg);
            return popupView;
        }
    }
}
