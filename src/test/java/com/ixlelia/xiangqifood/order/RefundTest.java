/*
 * Follows a refund from the uncommented list through the goods list, the refund form, the photo
 * picker and the server, then back through the refund list to the progress screen. Helpers write
 * small PNG files, build the form for order 1005 directly, copy an Intent through a Parcel as a
 * device would, and read stored refunds under the store's lock. Other tests cover the form's
 * refusals, and how deleting photos in the preview changes the form's photo slots down to the
 * single empty slot that opens the picker again.
 */
package com.ixlelia.xiangqifood.order;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.CommentData;
import com.ixlelia.xiangqifood.entity.PicData;
import com.ixlelia.xiangqifood.ui.activity.OrderListctivity;
import com.ixlelia.xiangqifood.ui.activity.PicSelActivity;
import com.ixlelia.xiangqifood.ui.activity.RepairActivity;
import com.ixlelia.xiangqifood.ui.activity.RepairPostActivity;
import com.ixlelia.xiangqifood.ui.activity.RepairProgressActivity;
import com.ixlelia.xiangqifood.ui.activity.SharePhotoPreviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RefundTest extends OrderTestCase {

    /** The extras as the started screen gets them on a device: a parcelled copy. */
    private static Intent parcelled(Intent intent) {
        // Writes the intent into a Parcel, rewinds to position 0 so reading starts at the first
        // byte written, and builds a new Intent from it, so the extras read back are copies rather
        // than the objects the sender put in.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy no longer needs the parcel, so the parcel is returned to the pool.
        parcel.recycle();
        return copy;
    }

    private static String photo(String name) throws IOException {
        // Writes a 40 by 30 blue PNG under the app's files folder and returns its path, for use as
        // a picked photo.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        write(file);
        return file.getPath();
    }

    private static void write(File file) throws IOException {
        // The path from the MediaStore DATA column may point into a folder that does not exist
        // yet, so the parent folders are created before writing.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value; 100 is passed only because compress
            // requires one.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** RepairPostActivity as RepairActivity starts it, for goods 501 (1 piece) of order 1005. */
    private static RepairPostActivity postScreen() {
        // The count of 1 is where the quantity control starts in the refusal test.
        CommentData.GoodsListBean goods = new CommentData.GoodsListBean();
        goods.setGoods_id("501");
        goods.setGoods_name("长沙臭豆腐 20片");
        goods.setCount("1");
        Intent intent = new Intent().putExtra("orderId", "1005").putExtra("goods", goods);
        return Robolectric.buildActivity(RepairPostActivity.class, intent).setup().get();
    }

    /**
     * Copies only order 1005's refunds under the store's lock, so the assertions iterate a list
     * the server cannot change.
     */
    private List<JSONObject> refunds() {
        synchronized (server.store()) {
            return new ArrayList<>(server.store().findAll("refunds", "order_id", "1005"));
        }
    }

    @Test
    public void aRefundWithTwoPhotosReachesTheServerAndShowsInTheRefundList() throws IOException {
        // Type 4 is the uncommented list, where order 1005 appears; its first button starts a
        // refund.
        OrderListctivity uncommented = start(OrderListctivity.class, 4, null);
        waitFor(() -> !rows(uncommented).isEmpty());
        row(uncommented, "1005").findViewById(R.id.order_button_1).performClick();
        RepairActivity goodsList = next(uncommented, RepairActivity.class);
        RecyclerView goods = goodsList.findViewById(R.id.recycler_view);
        waitFor(() -> goods.getAdapter() != null);
        // Measuring and laying out the list creates its child rows, and 2000 pixels is tall enough
        // for all three goods.
        goods.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 480, 2000);
        assertEquals(3, goods.getChildCount());
        // The second row is goods 502, so this refund is for 广州鸡仔饼 rather than the 501 that
        // postScreen builds.
        goods.getChildAt(1).findViewById(R.id.repair).performClick();

        RepairPostActivity post = next(goodsList, RepairPostActivity.class);
        assertEquals("广州鸡仔饼 300g", text(post, R.id.goods_name));
        ((EditText) post.findViewById(R.id.values)).setText("包装破损，漏油");
        // Choosing returns is what stores repair_type 1 and shows 退货 on the progress screen.
        post.findViewById(R.id.returns).performClick();
        post.findViewById(R.id.img1).performClick();

        // three pictures on the device, as the camera or a download puts them into the MediaStore
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The images have to be in the MediaStore before next() builds the picker, because the
        // picker shows them as soon as it starts.
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            try (Cursor cursor = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image),
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                // The DATA column gives the file path the MediaStore chose, and the PNG is written
                // there so the picker can load it.
                write(new File(cursor.getString(0)));
            }
        }
        PicSelActivity picker = next(post, PicSelActivity.class);
        assertEquals("完成(0/3)", text(picker, R.id.done));
        GridView grid = picker.findViewById(R.id.pic_grid);
        // Positions 0 and 2 pick the first and third image, and the counter measures them against
        // the limit of 3.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        assertEquals("完成(2/3)", text(picker, R.id.done));
        picker.findViewById(R.id.done).performClick();
        // Two photos are chosen, so the form shows them plus one add slot.
        assertEquals(3, ((LinearLayout) post.findViewById(R.id.add_pic_layout)).getChildCount());

        post.findViewById(R.id.submit).performClick();
        waitFor(post::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        JSONObject refund = refunds().get(0);
        assertEquals("502", refund.getString("goods_id"));
        assertEquals("包装破损，漏油", refund.getString("comment_values"));
        assertEquals("1", refund.getString("repair_type"));
        JSONArray photos = refund.getJSONArray("photos");
        assertEquals(2, photos.size());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            names.add(photos.getJSONObject(i).getString("name"));
            assertTrue(photos.getJSONObject(i).getIntValue("size") > 0);
        }
        // The order of photos in the stored array is not fixed, so the names are sorted before
        // comparing; the uploads are named img1 and img2.
        Collections.sort(names);
        assertEquals(Arrays.asList("img1", "img2"), names);
        // A refund request moves the order to state 3, the 退货/售后 list (type 3) that is opened
        // next.
        assertEquals("3", state("1005"));

        OrderListctivity refundList = start(OrderListctivity.class, 3, null);
        waitFor(() -> !rows(refundList).isEmpty());
        // The whole row, not a button, opens the progress screen.
        row(refundList, "1005").performClick();
        RepairProgressActivity progress = next(refundList, RepairProgressActivity.class);
        waitFor(() -> !rows(progress).isEmpty());
        assertEquals("广州鸡仔饼 300g", text(progress, R.id.goods_name));
        assertEquals("退货", text(progress, R.id.repair_type));
        assertEquals("1", text(progress, R.id.goods_num));
        assertEquals("包装破损，漏油", text(progress, R.id.repair_info));
        // Row 0 of the progress screen holds the newest step, which here is the submission itself.
        assertEquals("已提交退货申请，等待商家审核", text(rows(progress).get(0), R.id.logistics));
    }

    @Test
    public void aRefundWithoutAReasonOrPiecesIsRefused() {
        RepairPostActivity post = postScreen();
        // With an empty description the screen refuses before any request is sent, so only one
        // toast is shown.
        post.findViewById(R.id.submit).performClick();
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // blanks pass the screen's check; the server refuses them
        ((EditText) post.findViewById(R.id.values)).setText("   ");
        post.findViewById(R.id.submit).performClick();
        // The server's refusal uses the same text, so the toast count, not the text, shows that
        // the refusal arrived.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());

        // the count goes down to 0, which the server refuses
        ((EditText) post.findViewById(R.id.values)).setText("发霉");
        post.findViewById(R.id.add).performClick();
        // Starting from the goods' count of 1, add then cut ends at 0, so add did not go above 1
        // here.
        post.findViewById(R.id.cut).performClick();
        assertEquals("0", text(post, R.id.num));
        post.findViewById(R.id.submit).performClick();
        waitFor(() -> "申请数量有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(post.isFinishing());
        assertTrue(refunds().isEmpty());
        // A refused request leaves no refund, and the order stays in state 4.
        assertEquals("4", state("1005"));
    }

    @Test
    public void deletingPhotosInThePreviewTellsTheForm() throws IOException {
        RepairPostActivity post = postScreen();
        String a = photo("a.png"), b = photo("b.png"), c = photo("c.png");
        PicData picked = new PicData();
        // A PicData of type 0 with three paths, posted on EventBus, is taken by the open form as a
        // finished pick; three photos fill every slot, so no add slot shows.
        picked.setType(0);
        picked.setTmpArrayList(new ArrayList<>(Arrays.asList(a, b, c)));
        EventBus.getDefault().post(picked);
        LinearLayout slots = post.findViewById(R.id.add_pic_layout);
        assertEquals(3, slots.getChildCount());

        post.findViewById(R.id.img1).performClick();
        // The intent is parcelled first so the preview gets copied lists, as on a device, rather
        // than the form's own list objects.
        ActivityController<SharePhotoPreviewActivity> controller = Robolectric.buildActivity(
                SharePhotoPreviewActivity.class, parcelled(shadowOf(post).getNextStartedActivity())).setup();
        SharePhotoPreviewActivity preview = controller.get();
        assertEquals("1", text(preview, R.id.current));
        assertEquals("3", text(preview, R.id.size));
        ((ViewPager) preview.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The counter counts from 1, so page index 1 reads 2.
        assertEquals("2", text(preview, R.id.current));
        // Deleting the current page, b, and confirming leaves two pages and two dots.
        preview.findViewById(R.id.delete).performClick();
        confirm();
        waitFor(() -> "2".equals(text(preview, R.id.size)));
        assertEquals(2, ((LinearLayout) preview.findViewById(R.id.dot_layout)).getChildCount());
        // Back returns RESULT_PICS while photos remain; RESULT_PICS_ALL, below, is for when none
        // remain.
        preview.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(SharePhotoPreviewActivity.RESULT_PICS, shadowOf(preview).getResultCode());
        // The first preview's lifecycle is ended before the form opens a second one.
        controller.pause().stop().destroy();

        // the form keeps a and c (and an add slot); its second photo opens the preview there
        assertEquals(3, slots.getChildCount());
        // The test hands no result to the form, yet its slots have changed; tapping slot 1 now
        // sends the remaining list a, c and starts at item 1, photo c.
        slots.getChildAt(1).performClick();
        Intent again = shadowOf(post).getNextStartedActivity();
        assertEquals(Arrays.asList(a, c), again.getSerializableExtra("currentList"));
        assertEquals(1, again.getIntExtra("currentItem", -1));
        SharePhotoPreviewActivity second = Robolectric.buildActivity(SharePhotoPreviewActivity.class, parcelled(again))
                .setup().get();
        second.findViewById(R.id.delete).performClick();
        confirm();
        waitFor(() -> "1".equals(text(second, R.id.size)));
        // After c is deleted only a remains, so the counter is back at 1 of 1.
        assertEquals("1", text(second, R.id.current));
        second.findViewById(R.id.delete).performClick();
        confirm();
        // Deleting the last photo closes the preview by itself, with RESULT_PICS_ALL.
        waitFor(second::isFinishing);
        assertEquals(SharePhotoPreviewActivity.RESULT_PICS_ALL, shadowOf(second).getResultCode());

        // all gone: one empty slot, which opens the picker for 3
        assertEquals(1, slots.getChildCount());
        // With no photos left, the single slot is an add slot and opens the picker with a limit of
        // 3 again.
        slots.getChildAt(0).performClick();
        Intent pick = shadowOf(post).getNextStartedActivity();
        assertEquals(PicSelActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(3, pick.getIntExtra("selectNum", 0));
    }
}
