// Stand-in for Material Components' AppBarLayout (com.google.android.material, not served here). The app uses
// none; the SmartRefreshLayout kernel's DesignUtil names it (a compile-only dependency of the library), and the
// JVM, unlike Android, will not link DesignUtil while the class is missing.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    /**
     * Always 0 here; Material returns the children's scrollable height.
     */
    public int getTotalScrollRange() {
        return 0;
    }
}
