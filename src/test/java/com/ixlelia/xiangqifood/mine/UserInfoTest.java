/*
 * Opens the profile screen after changing the seeded user's store row to gender 女 and birthday
 * 1990-5-1, and waits for the screen to show them. The gender is picked on UserInfoEditActivity.
 * Its result is handed back by hand, and saving must write the new nickname while the gender and
 * birthday keep the values shown.
 */
package com.ixlelia.xiangqifood.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.UserInfoActivity;
import com.ixlelia.xiangqifood.ui.activity.UserInfoEditActivity;
import com.ixlelia.xiangqifood.ui.fragment.UserInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: the profile is read from the server, the gender is picked on its own screen and the changes are saved. */
public class UserInfoTest extends AppTestCase {

    @Test
    public void editingAProfileField() {
        logInSeededUser();
        // These edits go into the store before the screen opens, so the displayed values can only
        // come from the server reply.
        JSONObject user = server.store().find("users", "id", "1");
        user.put("gender", "女");
        user.put("birthday", "1990-5-1");
        // as the mine tab opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra(UserInfoFragment.CITY, "香香");
        Activity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        TextView gender = activity.findViewById(R.id.user_gender_values);
        waitFor(() -> gender.getText().toString().equals("女"));
        assertEquals("1990-5-1", ((TextView) activity.findViewById(R.id.user_birthday_values)).getText().toString());

        activity.findViewById(R.id.user_gender).performClick();
        // The gender click starts UserInfoEditActivity for a result. Robolectric doesn't run that
        // activity itself, so it is built from the same intent.
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        Activity editActivity = Robolectric.buildActivity(UserInfoEditActivity.class, edit.intent).setup().get();
        editActivity.findViewById(R.id.man).performClick();
        // Results don't pass between separately built activities, so the edit screen's result code
        // and intent are delivered to the profile screen here.
        shadowOf(activity).receiveResult(edit.intent, shadowOf(editActivity).getResultCode(), shadowOf(editActivity).getResultIntent());
        assertEquals("男", gender.getText().toString());

        ((EditText) activity.findViewById(R.id.nick_name)).setText("小香");
        activity.findViewById(R.id.save).performClick();
        // The saved values are read from the object that find returned before the save.
        waitFor(() -> "小香".equals(user.getString("nickname")));
        assertEquals("男", user.getString("gender"));
        assertEquals("1990-5-1", user.getString("birthday"));
    }
}
