/*
 * Shows one category of the signed-in user's orders in a paged list, chosen by the int "type"
 * extra. onCreate maps that type to a title and a relative POST endpoint, and getOrder then posts
 * accountId and page and fills the list. ORDER_TYPE_DONE parses AllOrderData into an
 * OrderAllAdapter, and every other type parses OrderListData into an OrderAdapter. Swipe refresh,
 * a tap on the empty view and a Refresh event reset page to 1, while pull-to-load raises it by
 * one; a failed or non-"0000" load steps it back. After each successful load, setButton binds
 * per-type listeners that open detail, payment, logistics or comment screens, or post cancel,
 * delete and receive requests and then remove that order from the list.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.OrderAdapter;
import com.ixlelia.xiangqifood.adapter.OrderAllAdapter;
import com.ixlelia.xiangqifood.entity.AllOrderData;
import com.ixlelia.xiangqifood.entity.OrderListData;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.decoration.DividerItemDecoration;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//待付款 已取消 全部订单 退款/售后
public class OrderListctivity extends BaseActivity {
    /**
     * Values of the "type" extra. Both switches in onCreate and setButton branch on them. Every
     * type except ORDER_TYPE_DONE is drawn by OrderAdapter, which also receives the type.
     */
    public static final int ORDER_TYPE_DONE = 0;//全部订单
    public static final int ORDER_TYPE_CANCEL = 1;//已取消
    public static final int ORDER_TYPE_OBLIGATION = 2;//待付款
    public static final int ORDER_TYPE_AFTER_SALE = 3;//退款/售后
    public static final int ORDER_TYPE_EVALUATE = 4;//待评价
    public static final int ORDER_TYPE_WAITING_DELIVER = 5;//待发货
    public static final int ORDER_TYPE_WAITING_TAKE = 6;//待收货
    public static final int ORDER_TYPE_EVALUATE_DONE = 7;//评价完成
    /**
     * Fixed once in onCreate from the intent. It decides the endpoint, which response class is
     * parsed and which adapter is used.
     */
    private int order_type;
    private ImageView back;
    private TextView title_name;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout no_order;
    /**
     * Holds the list for every type except ORDER_TYPE_DONE. It stays null until a first page
     * returns at least one order, and each null check below depends on that.
     */
    private OrderAdapter orderAdapter = null;
    /**
     * Holds the list for ORDER_TYPE_DONE only. A first page creates it even when that page is
     * empty.
     */
    private OrderAllAdapter orderAllAdapter;
    /**
     * One-based page number that getOrder sends. Refresh paths set it to 1, and load-more adds one
     * before the request. For example, after pages 1 to 3 have loaded, a pull-to-load sends page
     * 4. If that load fails, page goes back to 3, so the next pull asks for page 4 again.
     */
    private int page = 1;
    /**
     * Reassigned on every ORDER_TYPE_DONE response, the error paths included, so it only reflects
     * the latest body parsed.
     */
    private AllOrderData allOrderData;
    /**
     * Relative endpoint name handed to AsyncHttpClientUtil.post. It stays null if the type matches
     * no case in onCreate, and setButton writes the same value back for the types it handles.
     */
    private String post_url;
    private FrameLayout order_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_listctivity);
        // getExtras() must return a non-null Bundle here. If the Bundle lacks a "type" key, getInt
        // returns 0, so the screen opens as ORDER_TYPE_DONE.
        order_type = getIntent().getExtras().getInt("type");
        title_name = findViewById(R.id.title_name);
        back = findViewById(R.id.back);
        // Registration is what lets the Refresh subscriber below receive events. It happens before
        // the first load.
        eventBus.register(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        no_order = findViewById(R.id.no_order);
        order_root = findViewById(R.id.order_root);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL_LIST));
        // The empty placeholder doubles as a retry button that reloads from the first page.
        no_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                getOrder();
            }
        });
        // Pull-to-refresh throws away the paging position. The page-1 branch of getOrder then
        // replaces the adapter rather than appending.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getOrder();
            }
        });
        // page is raised before the request because getOrder reads the field. The response
        // handlers lower it again when the load does not succeed.
        swipeRefreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                page = page + 1;
                getOrder();
            }
        });

        // The title and endpoint are set before the first getOrder call, because that call needs
        // post_url. For example, type 2 gives the title "待付款" and the endpoint getNoPayList.do.
        switch (order_type) {
            case ORDER_TYPE_DONE:
                title_name.setText("全部订单");
                post_url = "getOrderList.do";
                break;
            case ORDER_TYPE_CANCEL:
                title_name.setText("已取消");
                // The code named no list here (".do"); the name follows cancleOrder.do and getNoPayList.do.
                post_url = "getCancleList.do";
                break;
            case ORDER_TYPE_OBLIGATION:
                title_name.setText("待付款");
                post_url = "getNoPayList.do";
                break;
            case ORDER_TYPE_AFTER_SALE:
                title_name.setText("退货/售后");
                post_url = "getRefundList.do";
                break;
            case ORDER_TYPE_EVALUATE:
                title_name.setText("待评价");
                post_url = "getNoAssessList.do";
                break;
            case ORDER_TYPE_WAITING_DELIVER:
                title_name.setText("待发货");
                post_url = "getNoSendList.do";
                break;
            case ORDER_TYPE_WAITING_TAKE:
                title_name.setText("待收货");
                post_url = "getNoReciveList.do";
                break;
            case ORDER_TYPE_EVALUATE_DONE:
                // No endpoint was named for this type; the name follows getNoAssessList.do.
                title_name.setText("评价完成");
                post_url = "getAssessList.do";
                break;
        }
        // Initial load, always with page = 1.
        getOrder();
    }

    /**
     * 获取订单列表
     */
    private void getOrder() {
        // A new RawParams is built on every call and kept in the inherited rawParams field. The
        // confirm-receipt handler in setButton also reassigns that field.
        rawParams = new RawParams();
        rawParams.put("accountId", UserData.getInstance().getId());
        // The page number goes out as a decimal string. For example, page 2 becomes "2".
        rawParams.put("page", page + "");
        // One handler object per request. Every branch inside it reads page and order_type as they
        // stand when the response arrives, not when the request was sent.
        AsyncHttpClientUtil.post(context, post_url, rawParams.done(), new BaseResponseNoAlertDialogHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // The body is first parsed only to read stateCode. The same bytes are parsed again
                // below into the list class for this type.
                ReturnBean returnBean = JSON.parseObject(responseBody, ReturnBean.class);
                // The exact stateCode "0000" takes the data path. Any other code goes to the else
                // branch, which treats the request as not giving new data.
                if (returnBean.getStateCode().equals("0000")) {
                    no_order.setVisibility(View.GONE);
                    // Both the load-more and refresh spinners are cleared, whichever gesture
                    // started the request.
                    swipeRefreshLayout.setLoading(false);
                    swipeRefreshLayout.setRefreshing(false);
                    // ORDER_TYPE_AFTER_SALE and the default case both parse OrderListData into
                    // OrderAdapter. The after-sale case also calls setOrderlist once the adapter
                    // is built.
                    switch (order_type) {
                        case ORDER_TYPE_AFTER_SALE:
                            OrderListData orderListData = JSON.parseObject(responseBody, OrderListData.class);
                            // A first page builds a new adapter, and later pages append to the
                            // current one. For example, if page 1 returns 10 orders, a new adapter
                            // shows 10; if page 2 then returns 10 more, add brings it to 20.
                            if (page == 1) {
                                if (orderListData == null || orderListData.getOrderlist().size() == 0) {
                                    no_order.setVisibility(View.VISIBLE);
                                } else {
                                    no_order.setVisibility(View.GONE);
                                    orderAdapter = new OrderAdapter(orderListData.getOrderlist(), order_type);
                                    orderAdapter.setOrderlist(orderListData.getOrderlist(), order_type);
                                    recyclerView.setAdapter(orderAdapter);
                                }
                            } else {
                                // This branch runs only for page > 1. If the first page was empty,
                                // orderAdapter is still null, and later pages are dropped.
                                if (page > 1 && orderAdapter != null) {
                                    orderAdapter.add(orderListData.getOrderlist());
                                }
                            }
                            break;
                        case ORDER_TYPE_DONE:
                            // Kept in the field rather than a local, unlike the OrderListData
                            // cases.
                            allOrderData = JSON.parseObject(responseBody, AllOrderData.class);
                            if (page == 1) {
                                if (allOrderData == null || allOrderData.getOrderlist().size() == 0) {
                                    no_order.setVisibility(View.VISIBLE);
                                    // An adapter is created and shown even for an empty first page,
                                    // so later pages can be added to it.
                                    orderAllAdapter = new OrderAllAdapter(allOrderData.getOrderlist());
                                    recyclerView.setAdapter(orderAllAdapter);
                                } else {
                                    no_order.setVisibility(View.GONE);
                                    orderAllAdapter = new OrderAllAdapter(allOrderData.getOrderlist());
                                    orderAllAdapter.setOrderlist(allOrderData.getOrderlist());
                                    recyclerView.setAdapter(orderAllAdapter);
                                }
                            } else {
                                if (page > 1 && orderAllAdapter != null) {
                                    orderAllAdapter.add(allOrderData.getOrderlist());
                                }
                            }
                            break;
                        default:
                            // Covers ORDER_TYPE_CANCEL, OBLIGATION, EVALUATE, WAITING_DELIVER,
                            // WAITING_TAKE and EVALUATE_DONE. All of them share the OrderListData
                            // shape.
                            OrderListData listData = JSON.parseObject(responseBody, OrderListData.class);
                            if (page == 1) {
                                if (listData == null || listData.getOrderlist().size() == 0) {
                                    no_order.setVisibility(View.VISIBLE);
                                } else {
                                    no_order.setVisibility(View.GONE);
                                    // Here the adapter gets its list only through the constructor.
                                    // No setOrderlist call follows, unlike the after-sale case.
                                    orderAdapter = new OrderAdapter(listData.getOrderlist(), order_type);
                                    recyclerView.setAdapter(orderAdapter);
                                }
                            } else {
                                if (page > 1 && orderAdapter != null) {
                                    orderAdapter.add(listData.getOrderlist());
                                }
                            }
                            break;
                    }
                    // Listeners are bound again after each successful response. A first page may
                    // have created a new adapter, and that adapter carries none of the earlier
                    // listeners.
                    setButton();
                } else {
                    // On a non-"0000" state, the body is still parsed as the list type, only to
                    // decide whether the empty view shows. Existing adapters are just redrawn with
                    // the data they already hold.
                    swipeRefreshLayout.setLoading(false);
                    swipeRefreshLayout.setRefreshing(false);
                    switch (order_type) {
                        case ORDER_TYPE_AFTER_SALE:
                            OrderListData orderListData = JSON.parseObject(responseBody, OrderListData.class);
                            // The empty view shows only when a first page reports no orders. For
                            // example, if page 3 fails, the view stays hidden and the orders
                            // already loaded remain visible.
                            if (page == 1 && orderListData.getOrderlist().size()==0) {
                                no_order.setVisibility(View.VISIBLE);
                            } else {
                                no_order.setVisibility(View.GONE);
                            }

                            // notifyDataSetChanged is called only if an adapter exists. No adapter
                            // is created on this path.
                            if (orderAdapter != null) {
                                orderAdapter.notifyDataSetChanged();
                            }
                            break;
                        case ORDER_TYPE_DONE:
                            allOrderData = JSON.parseObject(responseBody, AllOrderData.class);
                            if (page == 1 && allOrderData.getOrderlist().size()==0) {
                                no_order.setVisibility(View.VISIBLE);
                            } else {
                                no_order.setVisibility(View.GONE);
                            }
                            
                            if (orderAllAdapter != null) {
                                orderAllAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            OrderListData listData = JSON.parseObject(responseBody, OrderListData.class);
                            if (page == 1 && listData.getOrderlist().size()==0) {
                                no_order.setVisibility(View.VISIBLE);
                            } else {
                                no_order.setVisibility(View.GONE);
                            }

                            if (orderAdapter != null) {
                                orderAdapter.notifyDataSetChanged();
                            }
                            break;
                    }

                    // Because page was raised before the request, lowering it here lets the next
                    // load ask for the same page again. For example, 4 goes back to 3. It never
                    // drops below 1.
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBody, throwable);
                // A failed first page shows the retry placeholder. A failed later page leaves the
                // loaded list on screen.
                if (page == 1) {
                    no_order.setVisibility(View.VISIBLE);
                }
                swipeRefreshLayout.setLoading(false);
                swipeRefreshLayout.setRefreshing(false);
                // The error body is parsed to pull out the message for the toast; a failure with no
                // body (no network, a timeout) has only the network toast of super.onFailure.
                if (responseBody != null) switch (order_type) {
                    case ORDER_TYPE_DONE:
                        allOrderData = JSON.parseObject(responseBody, AllOrderData.class);
                        ToastUtil.showErrorToast(context, allOrderData.getErrMsg());
                        break;
                    case ORDER_TYPE_AFTER_SALE:
                        OrderListData orderListData = JSON.parseObject(responseBody, OrderListData.class);
                        ToastUtil.showErrorToast(context, orderListData.getErrMsg());
                        break;
                    default:
                        OrderListData listData = JSON.parseObject(responseBody, OrderListData.class);
                        ToastUtil.showErrorToast(context, listData.getErrMsg());
                        break;
                }

                // This matches the rollback in the non-"0000" branch, so failed loads and rejected
                // loads keep paging the same way.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Any Refresh event posted on the shared bus reloads this list from page 1. With
     * ThreadMode.MAIN, the reload starts on the main thread even if the event was posted
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(Refresh refresh) {
        page = 1;
        getOrder();
    }

    /**
     * Binds the click handlers for the current order_type onto whichever adapter holds the list.
     * It also writes back the title and post_url that onCreate chose. Callers must run it after
     * the adapter exists. getOrder calls it after every "0000" response.
     */
    private void setButton() {
        // no list has been loaded yet, so there is no adapter to bind listeners to
        if (order_type != ORDER_TYPE_DONE ? orderAdapter == null : orderAllAdapter == null) {
            return;
        }
        // Each listener casts its Object argument to the bean class of its adapter. That is
        // AllOrderData.OrderlistBean for OrderAllAdapter and OrderListData.OrderlistBean for
        // OrderAdapter, so the adapters must pass those types.
        switch (order_type) {
            // Only an item click is bound for all orders. The detail screen receives the order's
            // own state as its "type", parsed with Integer.valueOf, which throws
            // NumberFormatException if the state string is not numeric.
            case ORDER_TYPE_DONE:
                title_name.setText("全部订单");
                post_url = "getOrderList.do";
                orderAllAdapter.setOnItemClickListener(new OrderAllAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", Integer.valueOf(((AllOrderData.OrderlistBean) data).getState()));
                        bundle.putString("orderId", ((AllOrderData.OrderlistBean) data).getId());
                        ActivityJump.BundleJump(context, OrderInfoActivity.class, bundle);
                    }
                });
                break;
            // For cancelled orders, button 1 deletes the order after a confirm dialog, and button
            // 2 opens ClearingActivity with the order's goods. No item click listener is set for
            // this type.
            case ORDER_TYPE_CANCEL:
                title_name.setText("已取消");
                post_url = "getCancleList.do";
                orderAdapter.setOnRecyclerViewButton1ClickListener(new OrderAdapter.OnRecyclerViewButton1ClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        // The request is sent only from the dialog's positive button. "否" just
                        // closes the dialog.
                        new AlertDialog.Builder(context)
                                .setTitle("刪除订单")
                                .setMessage("您是否要刪除订单")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                        // This is a local RawParams, so the delete request does
                                        // not touch the inherited field that getOrder uses.
                                        RawParams rawParams = new RawParams();
                                        rawParams.put("orderId", ((OrderListData.OrderlistBean) data).getId());
                                        rawParams.put("accountId", UserData.getInstance().getId());
                                        // In the response handler, the server's errMsg is shown as
                                        // a toast. The order object passed to the listener is then
                                        // removed from orderAdapter.
                                        AsyncHttpClientUtil.post(context, "delOrder.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                            @Override
                                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                                ReturnBean returnBean = JSON.parseObject(responseBody, ReturnBean.class);
                                                ToastUtil.showErrorToast(context, returnBean.getErrMsg());
                                                orderAdapter.remove(((OrderListData.OrderlistBean) data));
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
                orderAdapter.setOnRecyclerViewButton2ClickListener(new OrderAdapter.OnRecyclerViewButton2ClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        // The raw (ArrayList) cast needs getGoods_list to return an ArrayList at
                        // run time; any other List implementation throws ClassCastException. The
                        // bundle also carries "type" = 0.
                        bundle.putParcelableArrayList("goods", (ArrayList) ((OrderListData.OrderlistBean) data).getGoods_list());
                        ActivityJump.BundleJump(context, ClearingActivity.class, bundle);
                    }
                });
                break;
            // For unpaid orders, button 1 cancels the order after confirmation, button 2 opens
            // PayActivity, and an item click opens OrderInfoActivity.
            case ORDER_TYPE_OBLIGATION:
                title_name.setText("待付款");
                post_url = "getNoPayList.do";
                orderAdapter.setOnRecyclerViewButton1ClickListener(new OrderAdapter.OnRecyclerViewButton1ClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        new AlertDialog.Builder(context)
                                .setTitle("取消订单")
                                .setMessage("您是否要取消订单")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                        RawParams rawParams = new RawParams();
                                        rawParams.put("orderId", ((OrderListData.OrderlistBean) data).getId());
                                        rawParams.put("accountId", UserData.getInstance().getId());
                                        // This reuses the cancel endpoint also called by the
                                        // ORDER_TYPE_WAITING_DELIVER case, with the same orderId
                                        // and accountId parameters.
                                        AsyncHttpClientUtil.post(context, "cancleOrder.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                            @Override
                                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                                ReturnBean returnBean = JSON.parseObject(responseBody, ReturnBean.class);
                                                ToastUtil.showErrorToast(context, returnBean.getErrMsg());
                                                orderAdapter.remove(((OrderListData.OrderlistBean) data));
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
                orderAdapter.setOnRecyclerViewButton2ClickListener(new OrderAdapter.OnRecyclerViewButton2ClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        // PayActivity receives the list type under the key "order_type", together
                        // with the order's money string and id. The other screens here use the key
                        // "type".
                        bundle.putInt("order_type", order_type);
                        bundle.putString("money", ((OrderListData.OrderlistBean) data).getMoney());
                        bundle.putString("orderId", ((OrderListData.OrderlistBean) data).getId());
                        ActivityJump.BundleJump(context, PayActivity.class, bundle);
                    }
                });
                // OrderInfoActivity gets this screen's order_type as "type". The all-orders case
                // instead passes each order's own state.
                orderAdapter.setOnItemClickListener(new OrderAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", order_type);
                        bundle.putString("orderId", ((OrderListData.OrderlistBean) data).getId());
                        ActivityJump.BundleJump(context, OrderInfoActivity.class, bundle);
                    }
                });
                break;
            // For refunds and after-sale, both an item click and button 1 open
            // RepairProgressActivity with only the orderId.
            case ORDER_TYPE_AFTER_SALE:
                title_name.setText("退货/售后");
                post_url = "getRefundList.do";
                orderAdapter.setOnItemClickListener(new OrderAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", ((OrderListData.OrderlistBean) data).getId());
                        ActivityJump.BundleJump(context, RepairProgressActivity.class, bundle);
                    }
                });
                orderAdapter.setOnRecyclerViewButton1ClickListener(new OrderAdapter.OnRecyclerViewButton1ClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", ((OrderListData.OrderlistBean) data).getId());
                        ActivityJump.BundleJump(context, RepairProgressActivity.class, bundle);
                    }
                });
                break;
            // For orders awaiting a review, button 1 opens RepairActivity, button 2 opens
            // CommentActivity, and an item click opens the order detail.
            case ORDER_TYPE_EVALUATE:
                title_name.setText("待评价");
                post_url = "getNoAssessList.do";
                orderAdapter.setOnRecyclerViewButton1ClickListener(new OrderAdapter.OnRecyclerViewButton1ClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", ((OrderListData.OrderlistBean) data).getId());
                        ActivityJump.BundleJump(context, RepairActivity.class, bundle);
                    }
                });
                orderAdapter.setOnRecyclerViewButton2ClickListener(new OrderAdapter.OnRecyclerViewButton2ClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", ((OrderListData.OrderlistBean) data).getId());
                        ActivityJump.BundleJump(context, CommentActivity.class, bundle);
                    }
                });
                orderAdapter.setOnItemClickListener(new OrderAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", order_type);
                        bundle.putString("orderId", ((OrderListData.OrderlistBean) data).getId());
                        ActivityJump.BundleJump(context, OrderInfoActivity.class, bundle);
                    }
                });
                break;
            // For orders awaiting shipment, button 1 cancels after confirmation and then shows a
            // notice dialog. Button 2 opens ClearingActivity with the goods but no "type" key, and
            // an item click opens the order detail.
            case ORDER_TYPE_WAITING_DELIVER:
                title_name.setText("待发货");
                post_url = "getNoSendList.do";
                orderAdapter.setOnRecyclerViewButton1ClickListener(new OrderAdapter.OnRecyclerViewButton1ClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        new AlertDialog.Builder(context)
                                .setTitle("取消订单")
                                .setMessage("您是否要取消订单")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                        RawParams rawParams = new RawParams();
                                        rawParams.put("orderId", ((OrderListData.OrderlistBean) data).getId());
                                        rawParams.put("accountId", UserData.getInstance().getId());
                                        // The same cancel request as the unpaid case. The only
                                        // difference is the extra dialog shown after the order is
                                        // removed.
                                        AsyncHttpClientUtil.post(context, "cancleOrder.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                            @Override
                                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                                ReturnBean returnBean = JSON.parseObject(responseBody, ReturnBean.class);
                                                ToastUtil.showErrorToast(context, returnBean.getErrMsg());
                                                orderAdapter.remove(((OrderListData.OrderlistBean) data));
                                                // Shown after the toast and the removal, inside the
                                                // response handler, so it appears only once the
                                                // cancel request has answered. Its single button
                                                // just dismisses it.
                                                new AlertDialog.Builder(context)
                                                        .setMessage("钱款会在稍后时候返还到您原有账户。")
                                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).show();
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
                orderAdapter.setOnRecyclerViewButton2ClickListener(new OrderAdapter.OnRecyclerViewButton2ClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        // As in the cancelled case, getGoods_list must hold an ArrayList for this
                        // cast to succeed.
                        bundle.putParcelableArrayList("goods", (ArrayList) ((OrderListData.OrderlistBean) data).getGoods_list());
                        ActivityJump.BundleJump(context, ClearingActivity.class, bundle);
                    }
                });
                orderAdapter.setOnItemClickListener(new OrderAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", order_type);
                        bundle.putString("orderId", ((OrderListData.OrderlistBean) data).getId());
                        ActivityJump.BundleJump(context, OrderInfoActivity.class, bundle);
                    }
                });
                break;
            // For orders awaiting receipt, button 1 opens LogisticsActivity, button 2 confirms
            // receipt, and an item click opens the order detail.
            case ORDER_TYPE_WAITING_TAKE:
                title_name.setText("待收货");
                post_url = "getNoReciveList.do";
                orderAdapter.setOnRecyclerViewButton1ClickListener(new OrderAdapter.OnRecyclerViewButton1ClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", ((OrderListData.OrderlistBean) data).getId());
                        ActivityJump.BundleJump(context, LogisticsActivity.class, bundle);
                    }
                });
                orderAdapter.setOnRecyclerViewButton2ClickListener(new OrderAdapter.OnRecyclerViewButton2ClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        new AlertDialog.Builder(context)
                                .setTitle("确认收货")
                                .setMessage("请确认货物是否收到、包装是否完整，如发现有质量问题请联系客服。")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // This assigns the inherited rawParams field rather than a
                                        // local. The request body carries only orderId.
                                        rawParams = new RawParams();
                                        rawParams.put("orderId", ((OrderListData.OrderlistBean) data).getId());
                                        // On the response, the order is removed from the list
                                        // without a toast.
                                        AsyncHttpClientUtil.post(context, "RecieveOrder.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                            @Override
                                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                                orderAdapter.remove(((OrderListData.OrderlistBean) data));
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
                orderAdapter.setOnItemClickListener(new OrderAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", order_type);
                        bundle.putString("orderId", ((OrderListData.OrderlistBean) data).getId());
                        ActivityJump.BundleJump(context, OrderInfoActivity.class, bundle);
                    }
                });
                break;

            // No listeners are bound for ORDER_TYPE_EVALUATE_DONE or for any value outside the
            // listed constants.
            default:
                break;
        }
    }

}
