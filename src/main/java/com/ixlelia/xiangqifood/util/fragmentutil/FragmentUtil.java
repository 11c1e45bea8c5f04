/*
 * Switches the fragment shown in a container by hiding and showing rather than replacing. Each
 * fragment keeps its instance and view state in the manager once it has been added.
 */
package com.ixlelia.xiangqifood.util.fragmentutil;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment切换
 */
public class FragmentUtil {
    /**
     * 从from切换到to: 隐藏from, to未添加时添加到containerId, 已添加时显示
     *
     * @param from 当前显示的fragment, 首次为null
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment from, Fragment to, String tag, int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // from is null on the first switch, when nothing is shown yet.
        if (from != null) {
            transaction.hide(from);
        }
        // Adding a fragment that is already added throws, so an added fragment is only shown.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to, tag);
        }
        // commit runs later on the main thread, and throws if called after the host's state has
        // been saved.
        transaction.commit();
    }
}
