/*
 * Shows the shopping cart as a swipeable list whose rows reveal a single delete item, with a
 * ClearingBar linked to the current CartAdapter and re-summed after every load. initCart picks its
 * source by login state. Without an account id, it reads the locally stored cart rows and posts
 * them to reloadGoods.do to refresh names, prices, images and stock. With an id, it fetches
 * getCart.do for the account. Loads run on create, on pull-to-refresh and on each Refresh event,
 * and each one replaces the adapter. The live instance is kept in a static field for
 * getCarActivity and cleared in onDestroy.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.thirdadapter.CartAdapter;
import com.ixlelia.xiangqifood.entity.CartData;
import com.ixlelia.xiangqifood.entity.CartGetData;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.entity.ReloadGoodsData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.BaseFragment;
import com.ixlelia.xiangqifood.ui.fragment.CartFragment;
import com.ixlelia.xiangqifood.ui.myview.ClearingBar;
import com.ixlelia.xiangqifood.ui.myview.decoration.DividerItemDecoration;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.screenutil.DisplayUtil;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CarActivity extends BaseActivity implements BaseFragment.OnFragmentInteractionListener{

    private CartFragment.OnFragmentInteractionListener mListener;
    private SwipeMenuRecyclerView swipeMenuRecyclerView;
    private ClearingBar clearingBar;
    private CartAdapter cartAdapter;
    private ImageView back;
    private static boolean isActivity = false;
    private SwipeRefreshLayout swiperefreshlayout;
    /**
     * This static reference is set in onCreate and cleared in onDestroy, so getCarActivity returns
     * null when no instance is alive.
     */
    private static CarActivity carActivity;
    public static CarActivity getCarActivity(){

        return carActivity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cart);
        // If a second instance is created it overwrites this reference, and destroying either
        // instance sets it back to null.
        carActivity = this;
        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        clearingBar = (ClearingBar) findViewById(R.id.clearingbar);
        swiperefreshlayout = (SwipeRefreshLayout)findViewById(R.id.swiperefreshlayout);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // On pull-to-refresh the bar's selection is reset before the reload request is
                // sent.
                clearingBar.noSelect();
                initCart();
            }
        });
        swipeMenuRecyclerView = (SwipeMenuRecyclerView)findViewById(R.id.swipeMenuRecyclerView);
        swipeMenuRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST));
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The request is asynchronous, so the adapter arrives after the swipe menu and its
        // listener below are set up.
        initCart();
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

                // The item fills the row height, and its 35dp width is converted to pixels through
                // DisplayUtil.dp.
                SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                        .setBackgroundDrawable(R.color.xiangqi_red)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setText("删除")
                        .setWidth(DisplayUtil.dp(35))
                        .setTextColor(Color.WHITE)
                        .setTextSize(16);
                // Only one item is added to the right menu, so menuPosition 0 is always this
                // delete item.
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };

        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);

//菜单点击监听。
        OnSwipeMenuItemClickListener swipeMenuItemClickListener = new OnSwipeMenuItemClickListener() {
            @Override
            public void onItemClick(final Closeable closeable, final int adapterPosition, int menuPosition, int direction) {
                // The menu closes before the dialog appears, so the row is back in place whether
                // or not the user confirms.
                closeable.smoothCloseMenu();
                // 菜单点击删除。
                if (menuPosition == 0) {
                    new AlertDialog.Builder(context)//封装一个alertDialog
                            .setTitle("删除商品")
                            .setMessage("您是否要删除该商品")//设置显示的内容
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {//添加确定按钮

                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    dialog.dismiss();
                                    // Removal happens only on "是". It goes through the adapter
                                    // from the latest load, using the position captured when the
                                    // menu was tapped.
                                    cartAdapter.remove(adapterPosition);

                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {//添加返回按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {//响应事件
                            dialog.dismiss();
                        }
                    }).show();//在按键响应事件中显示此对话框
                }

            }
        };
// 监听菜单点击。
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);

        // Registration comes last in onCreate, and onDestroy unregisters it, so Refresh events are
        // handled only while the screen is alive.
        eventBus.register(this);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    public void initCart() {
        // A null or empty account id counts as logged out.
        if (UserData.getInstance().getId() == null || UserData.getInstance().getId().equals("")) {//如果未登录
            // All locally stored cart rows are read through the bean's static listAll. The list is
            // final because the response callback updates it.
            final List<CartData.CartListBean> goodsBeanList = CartData.CartListBean.listAll(CartData.CartListBean.class);//获取购物车中的所有数据
            //重新获取数据
            rawParams = new RawParams();
            // The whole local list is serialised to JSON and sent as goods_ids.
            rawParams.put("goods_ids", JSON.toJSONString(goodsBeanList));
            AsyncHttpClientUtil.post(context, "reloadGoods.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                @Override
                public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                    ReloadGoodsData reloadGoodsData = JSON.parseObject(responseBody, ReloadGoodsData.class);//对请求进来的数据进行json解析为javabean
                    // Goods are matched by index: the i-th reply item updates the i-th local row.
                    // For example, 2 local rows and 2 reply items update both rows. A shorter
                    // reply leaves the remaining rows with their stored values. A longer reply
                    // makes goodsBeanList.get(i) throw IndexOutOfBoundsException.
                    for (int i = 0; i < reloadGoodsData.getGoods().size(); i++) {
                        goodsBeanList.get(i).setGoods_name(reloadGoodsData.getGoods().get(i).getGoods_name());//一些已经改变的数据从重加载的数据中获取
                        goodsBeanList.get(i).setCost_price(reloadGoodsData.getGoods().get(i).getCost_price());
                        goodsBeanList.get(i).setImgurl(reloadGoodsData.getGoods().get(i).getImgurl());
                        goodsBeanList.get(i).setPrice(reloadGoodsData.getGoods().get(i).getPrice());
                        goodsBeanList.get(i).setStock(reloadGoodsData.getGoods().get(i).getStock());
                    }
                    // The adapter gets the in-memory list that was just updated.
                    cartAdapter = new CartAdapter(goodsBeanList);
                    swiperefreshlayout.setRefreshing(false);
                    swipeMenuRecyclerView.setAdapter(cartAdapter);
                    // The bar and the adapter are linked both ways before Sum runs, so the total
                    // is computed from the new adapter.
                    clearingBar.setCartAdapter(cartAdapter);
                    cartAdapter.setClearingBar(clearingBar);
                    clearingBar.Sum();
                }
            });

        } else {//如果已经登录
            rawParams = new RawParams();
            rawParams.put("accountId", UserData.getInstance().getId());
            AsyncHttpClientUtil.post(context, "getCart.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                @Override
                public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                    final CartGetData cartGetData = JSON.parseObject(responseBody, CartGetData.class);//请求进来的数据进行json解析进javabean
                    // For a logged-in user, the server's cart list is handed to the adapter as
                    // parsed.
                    cartAdapter = new CartAdapter(cartGetData.getCartList());
                    swiperefreshlayout.setRefreshing(false);
                    swipeMenuRecyclerView.setAdapter(cartAdapter);
                    clearingBar.setCartAdapter(cartAdapter);
                    cartAdapter.setClearingBar(clearingBar);
                    clearingBar.Sum();
                }
            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference keeps getCarActivity from returning a destroyed activity.
        carActivity = null;
        eventBus.unregister(this);
    }

    /**
     * initCart only sends a request and returns. So noSelect here runs on the old adapter before
     * the new data arrives, which is the reverse of the pull-to-refresh order.
     */
    @Subscribe
    public void onEventMainThread(Refresh Refresh) {
        initCart();//重新获取购物车中的数据信息
        clearingBar.noSelect();
    }
}
