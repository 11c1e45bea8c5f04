// Stand-in for the Umeng push SDK (the served aar does not load): BaseActivity calls
// PushAgent.getInstance(context).onAppStart() on every screen. There is no push service behind it,
// so onAppStart does nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }
}
