/*
 * Holds the home screen's root, ad frame, tabs, toolbar, pager and nested mini player binding; the
 * pager and the mini player are each published twice, once typed and once as Object.
 */
package bindings;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import binding.FileListBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the home screen (layout booster_home_screen). The Java listeners read the pager
 * as viewPager and the mini player as playerControls.
 */
public final class EqualizerBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final FileListBinding fileList;
    /**
     * The same FileListBinding object as fileList, typed Object, so readers cast it back.
     */
    public final Object playerControls;
    public final TabLayout tabs;
    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;
    /**
     * The same ViewPager2 as pager, under the name the listeners use.
     */
    public final Object viewPager;

    public EqualizerBinding(ConstraintLayout root, FrameLayout adContainer, FileListBinding fileList,
                            TabLayout tabs, MaterialToolbar toolbar, ViewPager2 pager) {
        this.root = root;
        this.adContainer = adContainer;
        this.fileList = fileList;
        this.playerControls = fileList;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
        this.viewPager = pager;
    }
}
