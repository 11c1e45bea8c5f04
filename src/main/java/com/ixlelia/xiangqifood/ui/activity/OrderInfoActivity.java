/*
 * Shows one order's details and offers two action buttons whose captions and targets depend on the
 * order's status. onCreate reads the order id and a numeric type from the launching intent and
 * binds the views. It then fires getOrder.do through initOrderInfo and, without waiting for the
 * answer, wires the buttons by type. When the answer arrives, the handler fills the goods list,
 * consignee, price breakdown and logistics line, and tags both buttons with the parsed order so
 * the reorder actions can reach its goods. Actions that change the order on the server post a
 * Refresh event and finish the screen.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.OrderInfoAdapter;
import com.ixlelia.xiangqifood.entity.OrderInfoData;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.decoration.DividerItemDecoration;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderInfoActivity extends BaseActivity {

    private ImageView back;
    private RecyclerView recyclerView;
    private TextView logistics_index;
    private TextView logistics_index_time;
    private TextView consignee_name;
    private TextView consignee_phone;
    private TextView consignee_location;
    private TextView goods_total_prices;
    private TextView goods_freight;
    private TextView order_total_prices;
    private TextView disbursements;
    private TextView order_time;
    private TextView order_num;
    private TextView orderType;
    private TextView button1;
    private TextView button2;
    /**
     * Status code from the intent's "type" extra; values 0 to 6 each pick a button set in
     * onCreate, and any other value leaves both buttons with their layout text and no listeners.
     */
    private int order_type;
    private OrderInfoAdapter orderInfoAdapter;
    private TextView member;
    private TextView jifen;
    private String orderId, order_stuats;
    /**
     * Row that opens the logistics screen, but only when the loaded order has at least one trace;
     * otherwise it stays without a listener.
     */
    private LinearLayout accept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // getExtras() must be non-null here; a missing "type" key reads as 0, which selects the
        // finished-order branch below.
        order_type = getIntent().getExtras().getInt("type");
        // The id is shown as the order number and sent as "orderId" with every request this screen
        // makes.
        orderId = getIntent().getExtras().getString("orderId");
        order_num = (TextView) findViewById(R.id.order_num);
        orderType = (TextView) findViewById(R.id.orderType);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without posting Refresh, so leaving by this button does not reload the
                // order lists.
                finish();
            }
        });
        logistics_index = (TextView) findViewById(R.id.logistics_index);
        logistics_index_time = (TextView) findViewById(R.id.logistics_index_time);
        member = (TextView) findViewById(R.id.member);
        jifen = (TextView) findViewById(R.id.jifen);
        consignee_name = (TextView) findViewById(R.id.consignee_name);
        consignee_phone = (TextView) findViewById(R.id.consignee_phone);
        accept = (LinearLayout) findViewById(R.id.accept);
        consignee_location = (TextView) findViewById(R.id.consignee_location);
        goods_total_prices = (TextView) findViewById(R.id.goods_total_prices);
        goods_freight = (TextView) findViewById(R.id.goods_freight);
        order_total_prices = (TextView) findViewById(R.id.order_total_prices);
        disbursements = (TextView) findViewById(R.id.disbursements);
        order_time = (TextView) findViewById(R.id.order_time);
        button1 = (TextView) findViewById(R.id.button1);
        button2 = (TextView) findViewById(R.id.button2);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Goods rows are stacked vertically with a divider between them.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST));
        // Placeholder until getOrder.do answers; the handler then replaces it with the last
        // trace's station or with a shorter no-data text.
        logistics_index.setText("暂无相关物流信息");
        order_num.setText(orderId);
        // The request is asynchronous, so the switch below runs before any order data exists; the
        // button tags, prices and disbursements text are filled only later by the handler.
        initOrderInfo();
        // Each case sets the status label, both captions and both click actions; e.g. type 2 shows
        // the pending-payment label with a cancel button and a pay button.
        switch (order_type) {
            case 0:
                orderType.setText("完成");
                button1.setText("退货/售后");
                button2.setText("评  价");
                // Finished orders open RepairProgressActivity with the order id, while types 3 and
                // 4 send the same caption to RepairActivity.
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        ActivityJump.BundleJump(context, RepairProgressActivity.class, bundle);
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        // The comment screen receives only the order id; type 4 opens it the same
                        // way.
                        ActivityJump.BundleJump(context, CommentActivity.class, bundle);
                    }
                });
                break;
            case 1:
                orderType.setText("已取消");
                button1.setText("删除订单");
                button2.setText("再来一单");
                // button2 is GONE, so the reorder listener set below is wired but cannot be tapped
                // unless the view is shown again.
                button2.setVisibility(View.GONE);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete is guarded by a dialog; only its positive button sends
                        // delOrder.do, carrying the order id and the current account id, and the
                        // negative button just dismisses.
                        new AlertDialog.Builder(context).setTitle("刪除订单").setMessage("您是否要刪除订单").setPositiveButton("是"
                                , new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                RawParams rawParams = new RawParams();
                                rawParams.put("orderId", orderId);
                                rawParams.put("accountId", UserData.getInstance().getId());
                                // The server's errMsg is shown through the error toast; the lists
                                // reload and the screen closes, as after a cancel.
                                AsyncHttpClientUtil.post(context, "delOrder.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                    @Override
                                    public void doSomeThing(int statusCode, Header[] headers, byte[] bytes) {
                                        // A body that fastjson cannot parse throws here, before
                                        // the toast, Refresh and finish run.
                                        ReturnBean returnBean = JSON.parseObject(bytes, ReturnBean.class);
                                        ToastUtil.showErrorToast(context, returnBean.getErrMsg());
                                        eventBus.post(new Refresh());
                                        finish();
                                    }
                                });
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the OrderInfoData that initOrderInfo attached when
                        // getOrder.do answered; its goods list is passed to ClearingActivity under
                        // "goods".
                        OrderInfoData orderInfoData = (OrderInfoData) v.getTag();
                        Bundle bundle = new Bundle();
                        // The cast needs the parsed goods list to be an ArrayList whose items are
                        // Parcelable, or putting it in the bundle fails.
                        bundle.putParcelableArrayList("goods", (ArrayList<? extends Parcelable>) orderInfoData.getGoods_list());
                        ActivityJump.BundleJump(context, ClearingActivity.class, bundle);
                    }
                });
                break;
            case 2:
                orderType.setText("待付款");
                button1.setText("取消订单");
                button2.setText("立即支付");
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same confirm-then-post flow as the delete above but to cancleOrder.do;
                        // type 5 sends the same request with CancelOrderResponseHandler, which
                        // performs the same toast, Refresh and finish.
                        new AlertDialog.Builder(context).setTitle("取消订单").setMessage("您是否要取消订单")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        RawParams rawParams = new RawParams();
                                        rawParams.put("orderId", orderId);
                                        rawParams.put("accountId", UserData.getInstance().getId());
                                        AsyncHttpClientUtil.post(context, "cancleOrder.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                            @Override
                                            public void doSomeThing(int statusCode, Header[] headers, byte[] bytes) {
                                                ReturnBean returnBean = JSON.parseObject(bytes, ReturnBean.class);
                                                ToastUtil.showErrorToast(context, returnBean.getErrMsg());
                                                // The lists reload and the screen closes after
                                                // the server accepted the cancel.
                                                eventBus.post(new Refresh());
                                                finish();
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pay screen gets the account id under "amount", the order id, and the
                        // displayed disbursement text as "money"; that text is the rounded order
                        // total only once getOrder.do has answered, e.g. "50.0".
                        Bundle bundle = new Bundle();
                        bundle.putString("amount", UserData.getInstance().getId());
                        bundle.putString("orderId", orderId);
                        bundle.putString("money", disbursements.getText().toString());
                        ActivityJump.BundleJump(context, PayActivity.class, bundle);
                    }
                });
                break;
            case 3:
                orderType.setText("退货/售后");
                button1.setText("退货/售后");
                // An empty caption plus the empty listener below leave the second button with no
                // action for this status.
                button2.setText("");
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        ActivityJump.BundleJump(context, RepairActivity.class, bundle);
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
            case 4:
                // Awaiting review: the same repair and comment targets as a finished order, except
                // that the first button opens RepairActivity.
                orderType.setText("待评价");
                button1.setText("退货/售后");
                button2.setText("评  价");
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        ActivityJump.BundleJump(context, RepairActivity.class, bundle);
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        ActivityJump.BundleJump(context, CommentActivity.class, bundle);
                    }
                });
                break;
            case 5:
                orderType.setText("待发货");
                button1.setText("取消订单");
                button2.setText("再来一单");
                // Hidden as in the cancelled branch, so the reorder listener below is wired but
                // not reachable by a tap.
                button2.setVisibility(View.GONE);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context).setTitle("取消订单").setMessage("您是否要取消订单")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        RawParams rawParams = new RawParams();
                                        rawParams.put("orderId", orderId);
                                        rawParams.put("accountId", UserData.getInstance().getId());
                                        // The handler keeps this activity so it can use its
                                        // context for the toast and call finish once the server
                                        // answers.
                                        AsyncHttpClientUtil.post(context, "cancleOrder.do", rawParams.done(), new CancelOrderResponseHandler(OrderInfoActivity.this));
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same reorder path as the cancelled branch: reads the tagged order and
                        // forwards its goods list.
                        OrderInfoData orderInfoData = (OrderInfoData) v.getTag();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("goods", (ArrayList<? extends Parcelable>) orderInfoData.getGoods_list());
                        ActivityJump.BundleJump(context, ClearingActivity.class, bundle);
                    }
                });
                break;
            case 6:
                orderType.setText("待收货");
                button1.setText("查看物流");
                button2.setText("确认收货");
                // Opens LogisticsActivity even when the order has no traces, unlike the accept
                // row, which is wired only when traces exist.
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        ActivityJump.BundleJump(context, LogisticsActivity.class, bundle);
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the positive button sends the receipt request; the negative button
                        // just dismisses.
                        new AlertDialog.Builder(context).setTitle("确认收货").setMessage("请确认货物是否收到、包装是否完整，如发现有质量问题请联系客服。").setPositiveButton("是"
                                , new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // This branch assigns a field named rawParams instead of declaring
                                // a local, and sends only the order id, without the account id the
                                // cancel and delete requests carry.
                                rawParams = new RawParams();
                                rawParams.put("orderId", orderId);
                                AsyncHttpClientUtil.post(context, "RecieveOrder.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                    @Override
                                    public void doSomeThing(int statusCode, Header[] headers, byte[] bytes) {
                                        // The body is not read: an accepted receipt reloads the lists and closes the screen.
                                        eventBus.post(new Refresh());
                                        finish();
                                    }
                                });
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });
                break;
        }
    }

    /**
     * Posts getOrder.do with only the order id and fills every data view from the parsed
     * OrderInfoData when the handler runs; it is the only place that sets the adapter, the button
     * tags and the accept listener.
     */
    private void initOrderInfo() {
        RawParams rawParams = new RawParams();
        rawParams.put("orderId", orderId);
        AsyncHttpClientUtil.post(context, "getOrder.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                // The lines below call getAddress() and getOrder() without null checks, so the
                // response is expected to carry both objects.
                OrderInfoData orderInfoData = JSON.parseObject(bytes, OrderInfoData.class);
                // Both buttons carry the same parsed order so the reorder listeners can read its
                // goods list from v.getTag().
                button1.setTag(orderInfoData);
                button2.setTag(orderInfoData);
                // A new adapter is built from this response's goods list and replaces any previous
                // one.
                orderInfoAdapter = new OrderInfoAdapter(orderInfoData.getGoods_list());
                recyclerView.setAdapter(orderInfoAdapter);
                consignee_name.setText(orderInfoData.getAddress().getPersonname());
                // Province, city and street address are joined with single spaces.
                consignee_location.setText(orderInfoData.getAddress().getProvince() + " " + orderInfoData.getAddress().getCity() + " " + orderInfoData.getAddress().getAddress());
                consignee_phone.setText(orderInfoData.getAddress().getMobile());

                // Each amount goes through Double and then BigDecimal.valueOf, which uses the
                // double's shortest decimal text, so e.g. 12.5 becomes exactly 12.5 rather than a
                // long binary expansion.
                BigDecimal totalRaw = BigDecimal.valueOf(Double.valueOf(orderInfoData.getOrder().getMoney()));
                BigDecimal sendFeeB = BigDecimal.valueOf(Double.valueOf(orderInfoData.getOrder().getSend_fee()));
                BigDecimal cutOff = BigDecimal.valueOf(Double.valueOf(orderInfoData.getOrder().getCut_off()));
                // use_score is divided by 100 below to turn points into an amount, e.g. 250 points
                // count as 2.5.
                BigDecimal useScore = BigDecimal.valueOf(Double.valueOf(orderInfoData.getOrder().getUse_score()));
                BigDecimal c = new BigDecimal(100);
                //商品总价=总价-运费+会员减免+积分抵消
                BigDecimal result = totalRaw.subtract(sendFeeB).add(cutOff).add(useScore.divide(c));

                // Rounded half-up to two places, then printed through a double, which drops
                // trailing zeros: 50 shows as "50.0" and 12.345 shows as "12.35".
                goods_total_prices.setText("" + result.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                // Freight is shown as the server sent it, with no rounding.
                goods_freight.setText(orderInfoData.getOrder().getSend_fee());
                // The member discount is shown as sent, behind a minus sign, while the points line
                // below shows the amount already divided by 100.
                member.setText("- " + orderInfoData.getOrder().getCut_off());
                jifen.setText("- " + useScore.divide(c));
                // Parsed again from money, the same value as totalRaw, and used for both the order
                // total and the amount paid.
                BigDecimal total = BigDecimal.valueOf(Double.valueOf(orderInfoData.getOrder().getMoney()));
                order_total_prices.setText("" + total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                // The pay button in the pending-payment branch reads this text as its "money"
                // value.
                disbursements.setText("" + total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                order_time.setText(orderInfoData.getOrder().getCreatetime());
                // The chain of checks lets an order with no trace object, no trace list or an
                // empty list fall through to the fallback instead of indexing into an empty list.
                if (orderInfoData.getOrderTraces() != null && orderInfoData.getOrderTraces().getTraces() != null && orderInfoData.getOrderTraces().getTraces().size() >= 1) {
                    accept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            ActivityJump.BundleJump(context, LogisticsActivity.class, bundle);
                        }
                    });
                    // The last element of the traces list supplies both the station text here and
                    // its time on the next line.
                    logistics_index.setText(orderInfoData.getOrderTraces().getTraces().get(orderInfoData.getOrderTraces().getTraces().size() - 1).getAcceptStation());
                    logistics_index_time.setText(orderInfoData.getOrderTraces().getTraces().get(orderInfoData.getOrderTraces().getTraces().size() - 1).getAcceptTime());
                } else {
                    // Replaces the placeholder set in onCreate with a shorter no-data text.
                    logistics_index.setText("暂无物流信息");
                    // INVISIBLE keeps the time view's space in the layout, unlike GONE.
                    logistics_index_time.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

}
