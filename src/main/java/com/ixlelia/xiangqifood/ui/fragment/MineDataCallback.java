/*
 * Fills MineFragment's profile area from a MineData result: the level and score labels and five
 * order counts on the order bar. It is the Retrofit callback for the stats request, and
 * MineListResponseHandler also calls it directly with a null Call, which works because call is
 * never read. A result is shown only when the body is non-null and the account it was requested
 * for is still the current one. Request failures are only logged, and the views keep their old
 * text.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.MineData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.myview.MineOrderBar;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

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
    UserData userData;
    MineDataCallback(MineFragment fragment,UserData userData)
    {
        this.fragment = fragment;
        this.userData = userData;
    }
    @Override
    public void onResponse(Call<MineData> call, Response<MineData> response) {
        MineData mineData = response.body();
        // 已退出或换了用户时不再显示
        if (mineData == null || !userData.getId().equals(UserData.getInstance().getId())) {
            return;
        }
        // For example, a level of 3 shows as 等级：3, and the score is built the same way.
        MineFragment.getLevel(fragment).setText("等级：" + mineData.getLevel());
        MineFragment.getScore(fragment).setText("积分：" + mineData.getScore());
        MineOrderBar mineOrderBar = MineFragment.getMineOrderBar(fragment);
        mineOrderBar.setNoPaycount(mineData.getNoPaycount());
        mineOrderBar.setNoSendcount(mineData.getNoSendcount());
        mineOrderBar.setNoRecivecount(mineData.getNoRecivecount());
        mineOrderBar.setNoAssesscount(mineData.getNoAssesscount());
        mineOrderBar.setRefundcount(mineData.getRefundcount());
    }

    @Override
    public void onFailure(Call<MineData> call, Throwable t) {
        MLogUtil.dLogPrint("retrofit请求出错：" + t);
    }
}
