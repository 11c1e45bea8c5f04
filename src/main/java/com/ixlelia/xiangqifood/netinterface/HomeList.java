/*
 * Retrofit service declaration: getMyList sends accountId as a form-encoded POST to getMyList.do,
 * resolved against the client's base URL, and declares the reply as MineData.
 */
package com.ixlelia.xiangqifood.netinterface;

import com.ixlelia.xiangqifood.entity.MineData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HomeList {
    /**
     * Sends the value as form field accountId.
     */
    @POST("getMyList.do")
    @FormUrlEncoded
    Call<MineData> getMyList(@Field("accountId") String accountId);


    Call<ResponseBody> contributorsBySimpleGetCall(@Path("owner") String owner, @Path("repo") String repo);


}
