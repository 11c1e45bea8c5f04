/*
 * Shows a shopping cart list whose rows can be swiped, selected, removed and have their quantity
 * changed, and keeps a clearing bar's totals in step. Each change takes one of two paths: with no
 * signed-in user id it edits records in the local store, and otherwise it posts to
 * modifyCartCount.do and updates the row only in the reply callback. The adapter shares three
 * lists: every row, the rows with stock "1", and the selected rows, which the checkbox, all() and
 * noall() change. The clearing bar must be set before any selection, quantity change or removal,
 * because those handlers call it. Quantity edits from the buttons, dialogs and typing all reach
 * the per-row text watcher through setText, and the watcher decides whether a change still has to
 * be saved.
 */
package com.ixlelia.xiangqifood.adapter.thirdadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lid.lib.LabelImageView;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.CartData;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.myview.ClearingBar;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Row views come from onCreateContentView, and swipe menus are built around them; the adapter
 * listens to clicks and long clicks on every row view it inflates.
 */
public class CartAdapter extends SwipeMenuAdapter implements View.OnClickListener, View.OnLongClickListener {
    private Context context;
    /**
     * Holds the caller's list itself rather than a copy, so removals here also shrink the caller's
     * list.
     */
    private List<CartData.CartListBean> cartListBeanList;
    private List<CartData.CartListBean> havecartListBeanList;
    /**
     * The same list object is returned by all(), noall() and getSelected(), so a caller that keeps
     * it sees every later change.
     */
    private List<CartData.CartListBean> selected;
    private View view;
    private ClearingBar clearingBar;
    private InputMethodManager imm;
    private Boolean isadd = false;

    public void setClearingBar(ClearingBar clearingBar) {
        this.clearingBar = clearingBar;
    }

    /**
     * havecartListBeanList keeps only rows whose stock is "1". It is what all() selects and what
     * the checkbox handler compares against to decide the all-selected state. It is built here,
     * and remove() takes deleted rows out of it.
     */
    public CartAdapter(List<CartData.CartListBean> cartListBeanList) {
        this.cartListBeanList = cartListBeanList;
        havecartListBeanList = new ArrayList<>();
        for (CartData.CartListBean cartListBean : cartListBeanList) {
            if (cartListBean.getStock().equals("1")) {
                havecartListBeanList.add(cartListBean);
            }
        }
        selected = new ArrayList<CartData.CartListBean>();
    }


    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // context and imm are refreshed from the parent on every inflate; the click handlers and
        // dialogs below use this context.
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every inflated row forwards clicks and long clicks to this adapter, which passes them on
        // to the listeners set by the caller.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return view;
    }

    public List<CartData.CartListBean> all() {
        // Selects exactly the in-stock rows, so out-of-stock rows are never part of a select-all;
        // notifyDataSetChanged rebinds every row so each checkbox picks up its new state.
        selected.clear();
        selected.addAll(havecartListBeanList);
        notifyDataSetChanged();
        return selected;
    }

    /**
     * Clears the selection in place and rebinds so that every checkbox shows unselected.
     */
    public List<CartData.CartListBean> noall() {
        selected.clear();
        notifyDataSetChanged();
        return selected;
    }

    public List<CartData.CartListBean> getSelected() {
        return selected;
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new MyViewHolder(realContentView);
    }

    /**
     * position must be a valid index in the row list at call time. The guest path removes at once,
     * and the signed-in path removes only after the server replies.
     */
    public void remove(final int position) {
        if (UserData.getInstance().getId() == null || UserData.getInstance().getId().equals("")) {
            // Only the first local record with this goods id is deleted; if none is found, the row
            // still leaves the list.
            List<CartData.CartListBean> cartListBeans = CartData.CartListBean.find(CartData.CartListBean.class, "GoodsID=?", cartListBeanList.get(position).getGoods_id());
            if (cartListBeans.size() != 0) {
                cartListBeans.get(0).delete();
            }
            // The row object is read from the list before the list removal below, because after it
            // the same index points at the next row.
            if (selected.contains(cartListBeanList.get(position))) {
                selected.remove(cartListBeanList.get(position));
            }
            havecartListBeanList.remove(cartListBeanList.get(position));
            cartListBeanList.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows after the removed one so that their position tags and watcher
            // positions shift down; for example, removing index 1 of 4 leaves 3 rows and rebinds
            // indexes 1 and 2.
            notifyItemRangeChanged(position, cartListBeanList.size() - position);// 后面各行的位置
        } else {
            RawParams rawParams = new RawParams();
            rawParams.put("accountId", UserData.getInstance().getId());
            rawParams.put("goodsId", cartListBeanList.get(position).getGoods_id());
            // A count of "0" is the request that removes the goods from the server cart.
            rawParams.put("count", "0");
            // The callback removes the row sent, wherever the list holds it when the reply arrives.
            final CartData.CartListBean sent = cartListBeanList.get(position);
            AsyncHttpClientUtil.post(context, "modifyCartCount.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                @Override
                public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                    int position = cartListBeanList.indexOf(sent);
                    ReturnBean returnBean = JSON.parseObject(responseBody, ReturnBean.class);
                    // The server's message is shown as a toast whatever the reply says, and the
                    // row is then removed.
                    ToastUtil.showErrorToast(context, returnBean.getErrMsg());
                    if (selected.contains(cartListBeanList.get(position))) {
                        selected.remove(cartListBeanList.get(position));
                    }
                    // Keeps the app-wide cart counter in step with a removal confirmed by the
                    // server.
                    BaseApplication.cartCount--;
                    havecartListBeanList.remove(cartListBeanList.get(position));
                    cartListBeanList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, cartListBeanList.size() - position);
                    clearingBar.Sum();
                }
            });
        }
        // For signed-in users the reply totals again once the row is removed.
        clearingBar.Sum();
    }

    private int count4 = 0;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        count4++;
        // Every field is set again on each bind, because recycled holders keep whatever the
        // previous row left in them.
        GlideUtil.GlideLoader(context, myViewHolder.goods_img, cartListBeanList.get(position).getImgurl());
        myViewHolder.goods_name.setText(cartListBeanList.get(position).getGoods_name());
        // The checkbox state comes from membership in the selected list, so selection survives
        // scrolling and the rebinding done by all() and noall().
        if (selected.contains(cartListBeanList.get(position))) {
            myViewHolder.checkBox.setSelected(true);
        } else {
            myViewHolder.checkBox.setSelected(false);
        }
        // Stock "0" greys the row and puts the out-of-stock label on the image; any other value
        // takes the normal colours, but only stock "1" can be selected through the checkbox.
        if (cartListBeanList.get(position).getStock().equals("0")) {
            myViewHolder.goods_name.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
            myViewHolder.goods_price.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
            myViewHolder.stock.setVisibility(View.GONE);
            myViewHolder.goods_img.setLabelBackgroundColor(context.getResources().getColor(R.color.xiangqi_gray));
            myViewHolder.goods_img.setLabelOrientation(2);
            myViewHolder.goods_img.setLabelTextSize(18);
            myViewHolder.goods_img.setLabelHeight(20);
            myViewHolder.goods_img.setLabelDistance(10);
            myViewHolder.goods_img.setLabelText("无货");
        } else {
            myViewHolder.goods_name.setTextColor(context.getResources().getColor(R.color.black));
            myViewHolder.goods_price.setTextColor(context.getResources().getColor(R.color.xiangqi_red));
            myViewHolder.stock.setVisibility(View.GONE);
            // A recycled row may still carry the "无货" label of an out-of-stock item.
            myViewHolder.goods_img.setLabelText(null);
        }
        myViewHolder.goods_cost_price.setText("原价：" + cartListBeanList.get(position).getCost_price().trim());
        // Adds the strike-through bit to the paint flags the text already has rather than
        // replacing them.
        myViewHolder.goods_cost_price.getPaint().setFlags(myViewHolder.goods_cost_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        myViewHolder.goods_price.setText("¥ " + cartListBeanList.get(position).getPrice().trim());
        // The row's watcher is taken off while the field shows this row's count.
        myViewHolder.num.removeTextChangedListener(myViewHolder.textSwitcher);
        myViewHolder.num.setText(cartListBeanList.get(position).getCount());
        // The button and field handlers read the row object and its index from these tags when
        // they are clicked, not from the variables of this bind.
        myViewHolder.cut.setTag(R.id.tag_data, cartListBeanList.get(position));
        myViewHolder.add.setTag(R.id.tag_data, cartListBeanList.get(position));
        myViewHolder.num.setTag(R.id.tag_data, cartListBeanList.get(position));

        myViewHolder.cut.setTag(R.id.position, position);
        myViewHolder.add.setTag(R.id.position, position);
        myViewHolder.num.setTag(R.id.position, position);

        // One watcher per row, put back with the position of this bind.
        myViewHolder.textSwitcher.position = position;
        myViewHolder.num.addTextChangedListener(myViewHolder.textSwitcher);
        // The checkbox's plain tag is the row object, which its click handler adds to or removes
        // from the selected list.
        myViewHolder.checkBox.setTag(cartListBeanList.get(position));

        myViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected flag, set here and in the bind above, stands for the checked
                // state. An unselected box is added only if the row is in stock and not yet in the
                // list; otherwise the error toast is shown.
                if (!v.isSelected()) {
                    if (!selected.contains((CartData.CartListBean) v.getTag()) && ((CartData.CartListBean) v.getTag()).getStock().equals("1")) {
                        selected.add((CartData.CartListBean) v.getTag());
                        v.setSelected(true);
                        clearingBar.Sum();
                    } else {
                        ToastUtil.showErrorToast(context, "该商品缺货中");
                    }
                } else {
                    if (selected.contains((CartData.CartListBean) v.getTag())) {
                        selected.remove((CartData.CartListBean) v.getTag());
                        v.setSelected(false);
                        clearingBar.Sum();
                        // Unticking any in-stock row tells the clearing bar the list is no longer
                        // fully selected.
                        if (!selected.containsAll(havecartListBeanList)) {
                            clearingBar.noSelect();
                        }
                    }
                }
                if (selected.size() == 0) {
                    clearingBar.Sum();
                } else {
                    // When every in-stock row is selected, the clearing bar is switched to its
                    // all-selected state; for example, with two in-stock rows, ticking the second
                    // one reaches this branch.
                    if (selected.containsAll(havecartListBeanList)) {
                        clearingBar.allSelect();
                        clearingBar.Sum();
                    } else {
                        clearingBar.Sum();
                    }
                }
            }
        });
        myViewHolder.cut.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                final CartData.CartListBean bean = (CartData.CartListBean) v.getTag(R.id.tag_data);
                final int pos = (int) v.getTag(R.id.position);
                if (UserData.getInstance().getId() == null || UserData.getInstance().getId().equals("")) {
                    List<CartData.CartListBean> cartListBeans = CartData.CartListBean.find(CartData.CartListBean.class, "GoodsID = ?", bean.getGoods_id());
                    // Guest counts go down only while they are above 1, so the buttons stop at 1,
                    // and only typing 0 or clearing the field leads to the delete dialog. The
                    // stored count is parsed with Integer.valueOf.
                    if (Integer.valueOf(cartListBeans.get(0).getCount()) > 1) {
                        cartListBeans.get(0).setCount((Integer.valueOf(cartListBeans.get(0).getCount()) - 1) + "");
                        cartListBeans.get(0).save();
                        // The button saves only the local record. The new text then reaches the
                        // row's watcher, which sees it differs from the list row and copies it
                        // there and totals again.
                        myViewHolder.num.setText(cartListBeans.get(0).getCount());
                    }
                } else {
                    // The request carries the lowered count, and the row and field change only
                    // once the server replies.
                    if (Integer.valueOf(bean.getCount()) > 1) {
                        RawParams rawParams = new RawParams();
                        rawParams.put("accountId", UserData.getInstance().getId());
                        rawParams.put("goodsId", bean.getGoods_id());
                        rawParams.put("count", (Integer.valueOf(bean.getCount()) - 1) + "");
                        AsyncHttpClientUtil.post(context, "modifyCartCount.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                            @Override
                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                ReturnBean bean1 = JSON.parseObject(responseBody, ReturnBean.class);
                                // The bean is the row object from the tag, so its count is lowered
                                // before setText. The watcher then finds the text equal to the
                                // row's count and sends no second request.
                                bean.setCount(Integer.valueOf(bean.getCount()) - 1 + "");
                                myViewHolder.num.setText(bean.getCount());
                                cartListBeanList.get(pos).setCount(bean.getCount());
                                if (selected.contains(bean)) {
                                    selected.get(selected.indexOf(bean)).setCount(bean.getCount());
                                }
                                clearingBar.Sum();
                            }
                        });
                    }
                }
            }
        });
        myViewHolder.add.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                final CartData.CartListBean bean = (CartData.CartListBean) v.getTag(R.id.tag_data);
                final int pos = (int) v.getTag(R.id.position);
                if (UserData.getInstance().getId() == null || UserData.getInstance().getId().equals("")) {
                    List<CartData.CartListBean> cartListBeans = CartData.CartListBean.find(CartData.CartListBean.class, "GoodsID = ?", bean.getGoods_id());
                    // Guest additions have no upper bound here; as with minus, the watcher copies
                    // the saved count into the list row when setText changes the field.
                    cartListBeans.get(0).setCount((Integer.valueOf(cartListBeans.get(0).getCount()) + 1) + "");
                    cartListBeans.get(0).save();
                    myViewHolder.num.setText(cartListBeans.get(0).getCount());
                } else {
                    RawParams rawParams = new RawParams();
                    rawParams.put("accountId", UserData.getInstance().getId());
                    rawParams.put("goodsId", bean.getGoods_id());
                    // The count sent is one more than the row's current count; for example, a
                    // count of "2" posts "3" and the row becomes "3" only in the reply.
                    rawParams.put("count", (Integer.valueOf(bean.getCount()) + 1) + "");
                    AsyncHttpClientUtil.post(context, "modifyCartCount.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                        @Override
                        public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                            ReturnBean bean1 = JSON.parseObject(responseBody, ReturnBean.class);
                            bean.setCount(Integer.valueOf(bean.getCount()) + 1 + "");
                            myViewHolder.num.setText(bean.getCount());
                            cartListBeanList.get(pos).setCount(bean.getCount());
                            if (selected.contains(bean)) {
                                selected.get(selected.indexOf(bean)).setCount(bean.getCount());
                            }
                            clearingBar.Sum();
                        }
                    });
                }
            }
        });
        myViewHolder.num.setOnFocusChangeListener(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return cartListBeanList.size();
    }

    /**
     * Holds one row's views and its own text watcher, which is reused across binds.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public Object object;
        public LabelImageView goods_img;
        public TextView goods_name;
        public TextView goods_cost_price;
        public TextView goods_price;
        public EditText num;
        public TextView cut, add;
        public TextView stock;
        public CheckBox checkBox;
        /**
         * Created with position 0; onBindViewHolder sets the real position before it attaches the
         * watcher to the field.
         */
        TextSwitcher textSwitcher = new TextSwitcher(this, 0);

        public MyViewHolder(View itemView) {
            super(itemView);
            goods_img = (LabelImageView) itemView.findViewById(R.id.goods_img);
            goods_name = (TextView) itemView.findViewById(R.id.goods_name);
            goods_cost_price = (TextView) itemView.findViewById(R.id.goods_cost_price);
            goods_price = (TextView) itemView.findViewById(R.id.goods_price);
            num = (EditText) itemView.findViewById(R.id.num);
            cut = (TextView) itemView.findViewById(R.id.cut);
            add = (TextView) itemView.findViewById(R.id.add);
            stock = (TextView) itemView.findViewById(R.id.stock);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }

    }

    private CartAdapter.OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener = null;

    public void setOnItemClickListener(CartAdapter.OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    private CartAdapter.OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    // define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , Object data);
    }
    public static interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view , Object data);
    }

    public void setOnItemLongClickListener(CartAdapter.OnRecyclerViewItemLongClickListener listener) {
        this.onRecyclerViewItemLongClickListener = listener;
    }

    /**
     * Forwards the tapped row view and whatever tag it carries; nothing happens until a click
     * listener is set.
     */
    @Override
    public void onClick(View v) {
        if(onRecyclerViewItemClickListener != null) {
            onRecyclerViewItemClickListener.onItemClick(v,v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if(onRecyclerViewItemLongClickListener != null) {
            onRecyclerViewItemLongClickListener.onItemLongClick(v,v.getTag());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    /**
     * Turns edits of a row's quantity field into saved counts, with deletion offered when the
     * field becomes 0 or empty. position is the index of the row bound last to this holder.
     */
    class TextSwitcher implements TextWatcher {
        /**
         * count is the text before an edit, count2 the text during it and count3 the text after
         * it, read by afterTextChanged and by the replies of its requests.
         */
        String count;
        String count2;
        String count3;
        int position;
        private MyViewHolder mHolder;

        public TextSwitcher(MyViewHolder mHolder, int position) {
            this.mHolder = mHolder;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.count = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            count2 = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            count3 = s.toString();
            // Only a real change is handled: a setText that writes back the same value, or the
            // count a reply of the buttons or dialog has already put in the row, does nothing.
            if (!this.count.equals(this.count3) && !this.count3.equals(cartListBeanList.get(position).getCount())) {
                if (UserData.getInstance().getId() == null || UserData.getInstance().getId().equals("")) {
                    // Both "0" and an empty field count as asking to delete the goods, and a
                    // dialog asks for confirmation first.
                    if (this.count3.equals("0") || this.count3.equals("")) {
                        new android.support.v7.app.AlertDialog.Builder(context).setTitle("删除商品").setMessage("您是否要删除该商品").setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                CartData.CartListBean.find(CartData.CartListBean.class, "GoodsID = ?", cartListBeanList.get(position).getGoods_id());
                                // Yes deletes through remove(), which deletes the local record and
                                // drops the row from all three lists.
                                remove(position);
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                List<CartData.CartListBean> cartListBeans = CartData.CartListBean.find(CartData.CartListBean.class, "GoodsID = ?", cartListBeanList.get(position).getGoods_id());
                                cartListBeans.get(0).setCount("1");
                                cartListBeans.get(0).save();
                                // No resets the stored count to 1. The setText("1") then runs this
                                // watcher again; because the list row still holds its old count,
                                // the guest branch saves "1", copies it to the row and totals.
                                mHolder.num.setText("1");
                                dialog.dismiss();
                                clearingBar.Sum();
                            }
                        }).show();
                    } else {
                        // A typed count is saved to the local record and the list row as it
                        // stands, without being parsed; for example, typing "5" over "2" stores
                        // "5" in both.
                        List<CartData.CartListBean> cartListBeans = CartData.CartListBean.find(CartData.CartListBean.class, "GoodsID = ?", cartListBeanList.get(position).getGoods_id());
                        cartListBeans.get(0).setCount(this.count3);
                        cartListBeans.get(0).save();
                        cartListBeanList.get(position).setCount(this.count3);
                        clearingBar.Sum();
                    }
                } else {
                    if (this.count3.equals("0") || this.count3.equals("")) {
                        new android.support.v7.app.AlertDialog.Builder(context).setTitle("删除商品").setMessage("您是否要删除该商品").setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                count4 = 0;
                                // On yes, deletion goes through remove(), which for a signed-in
                                // user posts a count of 0 and removes the row when the reply
                                // comes.
                                remove(position);
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                RawParams rawParams = new RawParams();
                                rawParams.put("accountId", UserData.getInstance().getId());
                                rawParams.put("goodsId", cartListBeanList.get(position).getGoods_id());
                                // On no, the server count is set back to 1. The reply sets the row
                                // to "1" before setText, so the watcher skips it, and the dialog
                                // is dismissed only after the reply.
                                rawParams.put("count", "1");
                                AsyncHttpClientUtil.post(context, "modifyCartCount.do", rawParams.done(), mHolder.num, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                    @Override
                                    public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                        ReturnBean bean = JSON.parseObject(responseBody, ReturnBean.class);
                                        cartListBeanList.get(position).setCount("1");
                                        mHolder.num.setText("1");
                                        dialog.dismiss();
                                        clearingBar.Sum();
                                    }
                                });
                            }
                        }).show();
                    } else {
                        RawParams rawParams = new RawParams();
                        rawParams.put("accountId", UserData.getInstance().getId());
                        rawParams.put("goodsId", cartListBeanList.get(position).getGoods_id());
                        // The typed text is sent as the new count, and the list row keeps its old
                        // count until the reply.
                        rawParams.put("count", this.count3);
                        AsyncHttpClientUtil.post(context, "modifyCartCount.do", rawParams.done(), mHolder.num, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                            @Override
                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                ReturnBean bean = JSON.parseObject(responseBody, ReturnBean.class);
                                // The reply reads count3 when it arrives, copies it to the row and
                                // writes it to the field. The field already shows that text, so
                                // the watcher does nothing more.
                                cartListBeanList.get(position).setCount(count3);
                                mHolder.num.setText(count3);
                                clearingBar.Sum();
                            }
                        });
                    }

                }
            }
            // After every edit, including ones made with setText, the cursor is moved to the end
            // of the field.
            mHolder.num.setSelection(mHolder.num.getText().toString().length());
        }
    }
}
