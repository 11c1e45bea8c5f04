/*
 * Base class for fragments. It keeps the host Context from onAttach, provides a view slot and the
 * default EventBus to subclasses, and on detach unregisters the fragment from the bus if it is
 * registered.
 */
package com.ixlelia.xiangqifood.ui;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {
    protected Context context;
    protected View view;
    /**
     * The default bus, shared by every subclass and by onDetach.
     */
    protected EventBus eventBus = EventBus.getDefault();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses to use; it is not cleared in onDetach.
        this.context = context;
    }

    // 子类各自通知所在Activity
    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 子类在 onAttach 中注册的在此注销
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * 与所在Activity交互
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
