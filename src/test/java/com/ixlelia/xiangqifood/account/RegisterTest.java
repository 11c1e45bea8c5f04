/*
 * Drives registration end to end under Robolectric: the login screen opens the register screen,
 * which shows the agreement page, requests an SMS code and picks a city on the city screen. It
 * then submits three times: refused for the unchecked agreement, refused for a wrong code, and
 * accepted. Finally it logs in again with the new password. Each step relies on state left by the
 * earlier ones, such as the code stored in the server's store, the chosen city and the UserData
 * singleton, so the order cannot change.
 */
package com.ixlelia.xiangqifood.account;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.CityData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.activity.CityActivity;
import com.ixlelia.xiangqifood.ui.activity.LoginActivity;
import com.ixlelia.xiangqifood.ui.activity.RegisterActivity;
import com.ixlelia.xiangqifood.ui.activity.WebViewActivity;
import com.ixlelia.xiangqifood.util.securityutil.MD5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestCase {

    @Test
    public void registerThenLogInWithTheNewPassword() {
        String phone = "13900001111";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        // The register screen is built from the intent the login screen actually started, so it
        // receives whatever extras the login screen put on it.
        Intent intent = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        register.findViewById(R.id.agreement).performClick();
        assertEquals(WebViewActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        type(register, R.id.phone_num, phone);
        register.findViewById(R.id.get_code).performClick();
        // The code is read from the server's "sms_codes" table rather than from the screen. The
        // test must therefore wait until the request sent by get_code has stored a row for this
        // mobile.
        waitFor(() -> server.store().find("sms_codes", "mobile", phone) != null);
        String code = server.store().find("sms_codes", "mobile", phone).getString("code");

        register.findViewById(R.id.select_city).performClick();
        CityActivity city = Robolectric.buildActivity(CityActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();
        ListView cities = city.findViewById(R.id.country_lvcountry);
        // The city list fills asynchronously; the search loop below needs a non-empty adapter
        // first.
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        JSONObject guangzhou = server.store().find("cities", "city_name", "广州");
        int position = 0;
        // The loop has no upper bound, so it relies on the loaded list containing 广州.
        while (!((CityData.CityListBean) cities.getAdapter().getItem(position)).getCity_name().equals("广州")) {
            position++;
        }
        // Clicking the row hands the choice back to the register screen, which shows it in
        // city_name.
        cities.performItemClick(null, position, 0);
        assertEquals("广州", ((TextView) register.findViewById(R.id.city_name)).getText().toString());

        type(register, R.id.password, "abc123");
        type(register, R.id.password_again, "abc123");
        type(register, R.id.code, code);
        register.findViewById(R.id.register).performClick();
        // With every field filled, an unchecked agreement box alone is enough to refuse the
        // submit, and no request is sent.
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        // Picks a code that surely differs from the real one: if the real code is "000000" it
        // types "111111", otherwise "000000".
        type(register, R.id.code, "000000".equals(code) ? "111111" : "000000");
        register.findViewById(R.id.register).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the register screen open.
        assertFalse(register.isFinishing());

        type(register, R.id.code, code);
        register.findViewById(R.id.register).performClick();
        waitFor(register::isFinishing);
        JSONObject user = server.store().find("users", "username", phone);
        // The server keeps the MD5 hash of the password, so the hash of the typed text is
        // compared.
        assertEquals(MD5Util.encryptionToMD5("abc123"), user.getString("password"));
        assertEquals(guangzhou.getString("id"), user.getString("city_id"));
        assertEquals(user.getString("id"), UserData.getInstance().getId());
        // A successful registration also finishes the login screen that started it.
        assertTrue(login.isFinishing());

        // Clearing the singleton drops the local login, so the id checked after the second login
        // must come from that login's reply.
        UserData.setInstance(null);
        LoginActivity again = LoginTest.login(phone, "abc123");
        waitFor(again::isFinishing);
        assertEquals(user.getString("id"), UserData.getInstance().getId());
    }
}
