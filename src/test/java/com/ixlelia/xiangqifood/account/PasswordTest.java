/*
 * Tests the two code-based password flows against the stub server: resetting a forgotten password
 * from the login screen, and changing the password while logged in. Each flow gets the SMS code
 * the server stored for the phone, tries wrong input first and waits for the error toast, then
 * submits correctly. It then checks that the user was logged out, LoginActivity was started and
 * the server holds the new password as MD5 hex.
 */
package com.ixlelia.xiangqifood.account;

import android.content.Intent;
import android.widget.TextView;

import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.activity.ChangePasswordActivity;
import com.ixlelia.xiangqifood.ui.activity.ForgetActivity;
import com.ixlelia.xiangqifood.ui.activity.LoginActivity;
import com.ixlelia.xiangqifood.util.securityutil.MD5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends AppTestCase {

    static final String PHONE = "13812345678";

    /**
     * Only valid after a get-code request has reached the server and stored a row for PHONE.
     */
    String code() {
        return server.store().find("sms_codes", "mobile", PHONE).getString("code");
    }

    /**
     * This screen's toast uses its own view, so its text is read from R.id.toast_text.
     */
    static String toastView() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        // Starts logged in so the test can show that a reset logs the user out.
        logInSeededUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget).performClick();
        // The reset screen is built from the intent the login screen started.
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        forget.findViewById(R.id.get_code).performClick();
        // An empty phone number is refused before any request is sent.
        assertEquals("请输入手机号码", toastView());
        type(forget, R.id.phone_num, PHONE);
        forget.findViewById(R.id.get_code).performClick();
        TextView getCode = forget.findViewById(R.id.get_code);
        // The button's countdown label is the sign that the code request was answered.
        waitFor(() -> getCode.getText().toString().endsWith("秒后重新获取"));

        forget.findViewById(R.id.change_password).performClick();
        // A missing new password is refused, and the user stays logged in.
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        assertEquals("1", UserData.getInstance().getId());
        type(forget, R.id.new_password, "newpass");
        type(forget, R.id.new_password_2, "newpass");
        // Picks a code that cannot match: 111111 if the real code is 000000, otherwise 000000.
        type(forget, R.id.code, code().equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.change_password).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", UserData.getInstance().getId());

        type(forget, R.id.code, code());
        forget.findViewById(R.id.change_password).performClick();
        // The reset is done once the screen has started another activity.
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        assertTrue(forget.isFinishing());
        // A successful reset clears the logged-in user.
        assertNull(UserData.getInstance().getId());
        assertEquals(MD5Util.encryptionToMD5("newpass"), server.store().find("users", "id", "1").getString("password"));

        // The new password must work for a normal login afterwards.
        LoginActivity again = LoginTest.login(PHONE, "newpass");
        waitFor(again::isFinishing);
        assertEquals("1", UserData.getInstance().getId());
    }

    @Test
    public void passwordIsChangedWithTheCode() {
        logInSeededUser();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, new Intent())
                .setup().get();
        change.findViewById(R.id.get_code).performClick();
        // This toast is the sign that the code request was answered.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // The right code with a wrong old password must still be refused.
        type(change, R.id.password, "wrong");
        type(change, R.id.new_password, "changed");
        type(change, R.id.new_password_2, "changed");
        type(change, R.id.code, code());
        change.findViewById(R.id.change_password).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(change, R.id.password, "123456");
        change.findViewById(R.id.change_password).performClick();
        // Here the screen finishes and opens login, unlike the failed try.
        waitFor(change::isFinishing);
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Default −1 makes the check fail if the "type" extra is missing, not just if it differs
        // from 0.
        assertEquals(0, next.getIntExtra("type", -1));
        assertNull(UserData.getInstance().getId());
        assertEquals(MD5Util.encryptionToMD5("changed"), server.store().find("users", "id", "1").getString("password"));
    }
}
