// Stand-in for the Umeng push SDK (the served aar does not load): BaseActivity calls
// PushAgent.getInstance(context).onAppStart() on every screen. There is no push service behind it,
// so onAppStart does nothing; one agent is kept per process.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
