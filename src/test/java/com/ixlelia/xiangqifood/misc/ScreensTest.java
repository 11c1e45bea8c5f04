/*
 * Covers screens outside the tabs. The code scanner opens the back camera only after the camera
 * permission is granted, reopens it on a surface change and releases it when the surface goes.
 * TestActivity downloads with a progress label and enables its third button. A simulated location
 * fix becomes the current city through a replaced Geocoder. The old home fragment is hosted in
 * HostActivity to show a city's goods and reload them when a city is picked.
 */
package com.ixlelia.xiangqifood.misc;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.activity.CityActivity;
import com.ixlelia.xiangqifood.ui.activity.TestActivity;
import com.ixlelia.xiangqifood.ui.activity.code.CodeActivity;
import com.ixlelia.xiangqifood.ui.activity.code.CodeView;
import com.ixlelia.xiangqifood.ui.fragment.MainFragment;
import com.ixlelia.xiangqifood.util.fragmentutil.FragmentUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTestCase {

    @Test
    public void codeScannerPreviewsTheBackCameraAndFocusesOnThePreview() {
        // Registers a back camera with orientation 90; the display orientation asserted later is
        // expected to equal this value.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, back);
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 is the one handed back to onRequestPermissionsResult below.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // the surface is there before the permission: no camera yet
        CodeView codeView = activity.findViewById(R.id.codeview);
        // Called directly because there is no real surface; with no permission yet, no camera may
        // be opened.
        codeView.surfaceChanged(codeView.getHolder(), 0, 1080, 1920);
        assertNull(codeView.getmCamera());

        // the permission granted: the camera opens and previews
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is first granted on the application's shadow so later checks agree, and
        // the result is then delivered by hand.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Camera camera = codeView.getmCamera();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(codeView.getHolder(), shadowOf(camera).getPreviewDisplay());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());

        // a changed surface opens it again, the old one released; a gone surface releases it
        codeView.surfaceChanged(codeView.getHolder(), 0, 1920, 1080);
        // The camera from before the change must be released; the view's current one is read again
        // to check the release on destroy.
        assertTrue(shadowOf(camera).isReleased());
        camera = codeView.getmCamera();
        codeView.surfaceDestroyed(codeView.getHolder());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void testScreenDownloadsWithProgressAndItsThirdButtonAnswersOnceEnabled() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        TextView progress = activity.findViewById(R.id.progress);
        activity.findViewById(R.id.button2).performClick();
        waitFor(() -> progress.getText().toString().equals("下载完成"));

        activity.findViewById(R.id.button3).performClick();
        // Button 3 starts disabled, so its click shows no toast; button 1 enables it.
        assertNull(ShadowToast.getLatestToast());
        activity.findViewById(R.id.button1).performClick();
        activity.findViewById(R.id.button3).performClick();
        assertEquals("按钮3", ShadowToast.getTextOfLatestToast());
    }

    /** The device's geocoder service: every place is in 长沙市. */
    @Implements(Geocoder.class)
    public static class ChangshaGeocoder {
        /**
         * Ignores the coordinates and maxResults and always returns one address with the locality
         * 长沙市.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("长沙市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ChangshaGeocoder.class)
    public void theLocatedCityBecomesTheCurrentCity() {
        // cityName is static and can survive other tests, so it is cleared to make the wait pass
        // only after this fix is handled.
        BaseApplication.cityName = null;
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(28.2);
        fix.setLongitude(112.9);
        // Hands the fix to the location manager's registered listeners as if the network provider
        // had reported it.
        shadowOf(manager).simulateLocation(fix);
        waitFor(() -> "长沙市".equals(BaseApplication.cityName));
    }

    /** Holds a fragment the way MainActivity holds Main2Fragment. */
    public static class HostActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frameLayout = new FrameLayout(this);
            // The container needs the R.id.framelayout id, because replaceFragment puts the
            // fragment into that id.
            frameLayout.setId(R.id.framelayout);
            setContentView(frameLayout);
            // fragmentManager is inherited from BaseActivity.
            FragmentUtil.replaceFragment(fragmentManager, null, MainFragment.getInstance(), "mainFragment", R.id.framelayout);
        }
    }

    @Test
    public void oldHomeShowsTheCityPageWithAllGoods() {
        // Set before the activity starts, so the fragment loads the page of city 440100, whose
        // title reads 广州.
        BaseApplication.cityId = "440100";
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.recyclerView);
        int count = server.store().rows("goods").size();
        waitFor(() -> goods.getAdapter().getItemCount() == count);
        assertEquals("广州", ((TextView) activity.findViewById(R.id.title_bar_city)).getText().toString());
        assertEquals("440100", BaseApplication.cityId);
        // measure(0, 0) passes an unspecified size. The 4000 px tall layout then lets the grid
        // create child rows, so child 0 exists to be read.
        goods.measure(0, 0);
        goods.layout(0, 0, 480, 4000);
        TextView name = goods.getChildAt(0).findViewById(R.id.goods_name);
        assertEquals(server.store().rows("goods").get(0).getString("goods_name"), name.getText().toString());

        // a city picked from the title: its page, now with one goods only, fills the grid anew
        server.store().table("goods").subList(1, count).clear();
        activity.findViewById(R.id.title_bar_city).performClick();
        ListView cities = next(activity, CityActivity.class).findViewById(R.id.country_lvcountry);
        waitFor(() -> cities.getAdapter() != null);
        // Clicking position 0 picks the first city; the view argument is null because none is
        // needed.
        cities.performItemClick(null, 0, 0);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        // One child confirms that the grid was filled anew and not appended to.
        assertEquals(1, goods.getChildCount());
    }
}
