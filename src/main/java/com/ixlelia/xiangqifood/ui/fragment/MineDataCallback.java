package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.MineData;
import com.ixlelia.xiangqifood.entity.UserData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MineDataCallback implements Callback<MineData>
{static{fixHelper.fixfunc(new int[]{9246, 9247, 9248});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
    MineFragment fragment;
    /**
     * Captured when the callback is built, so the response is paired with this user even if other
     * UserData arrives meanwhile.
     */
    UserData userData;
    MineDataCallback(MineFragment fragment,UserData userData)
    {
        this.fragment = fragment;
        this.userData = userData;
    }
    /**
     * Retrofit calls onResponse for any HTTP reply, including error statuses where body() is null.
     * onFailure covers network and conversion failures.
     */
    @Override
    public native void onResponse(Call<MineData> call, Response<MineData> response);

    @Override
    public native void onFailure(Call<MineData> call, Throwable t);
}
