/*
 * Shows one review row per ordered item, with an image, a three-way rating (views good, mid, bad)
 * and a free-text comment, and keeps what the user enters in two maps the caller reads back. The
 * rating is stored by goods id in select as 1, 2 or 3. Each bind recolors the three labels from
 * it: the chosen one red, the rest gray. Comment text is stored by adapter position in valueString
 * by a TextWatcher that each holder owns. Every bind first points that watcher at the new position
 * and then restores the saved text.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.CommentData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends RecyclerView.Adapter {

    private static final int CURRENT = 0;

    private static final int INDEX = 1;

    private List<CommentData.GoodsListBean> goodslist;

    private Context context;

    private View view;

    private Map<Integer, String> valueString;



    private Map<String, Integer> select;

    private List<Map<Integer, Integer>> selectlist;


    /**
     * Starts with empty state maps. The list is kept by reference, so getItemCount follows any
     * later change made to it.
     */
    public CommentAdapter(List<CommentData.GoodsListBean> goodslist) {
        this.goodslist = goodslist;
        this.valueString = new HashMap<Integer, String>();
        this.select = new HashMap<String, Integer>();
        this.selectlist =new ArrayList<Map<Integer, Integer>>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is only set here, so binds, click handlers and image loading can use it only
        // after a holder has been created.
        context = parent.getContext();
        // view must be assigned before the holder is built, because MyViewHolder's constructor
        // finds its children through this field.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // One watcher per holder, attached once. Binds only move its position, so recycling never
        // stacks extra watchers on the same EditText.
        myViewHolder.setMyCustomEditTextListener(new MyCustomEditTextListener());
        return myViewHolder;
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int pos=position;
        final MyViewHolder ViewHolder = (MyViewHolder)holder;
        final String goodsId = goodslist.get(position).getGoods_id();

        // Must run before setText below: setText fires onTextChanged, and with the old position
        // still set the restored text would be written into the previous row's entry.
        ViewHolder.myCustomEditTextListener.updatePosition(pos);
        // Rows without saved text are cleared, so a recycled EditText does not keep showing
        // another row's comment.
        if(valueString.get(pos)!=null){
            ViewHolder.comment.setText(valueString.get(pos));

        }else{
            ViewHolder.comment.setText("");
        }
        // The rating is keyed by goods id, not position. For example, after tapping mid on goods
        // A, select holds A→2, and any row bound to A shows mid in red. A stored value other than
        // 1, 2 or 3 matches no case and leaves the labels with the colors the recycled holder last
        // had.
        if(select.get(goodsId)!=null){
            switch (select.get(goodsId)){
                case 1:
                    ViewHolder.good.setTextColor(context.getResources().getColor(R.color.xiangqi_red));
                    ViewHolder.mid.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
                    ViewHolder.bad.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
                    break;
                case 2:
                    ViewHolder.good.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
                    ViewHolder.mid.setTextColor(context.getResources().getColor(R.color.xiangqi_red));
                    ViewHolder.bad.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
                    break;

                case 3:
                    ViewHolder.good.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
                    ViewHolder.mid.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
                    ViewHolder.bad.setTextColor(context.getResources().getColor(R.color.xiangqi_red));
                    break;
            }
        }else{
            // No rating stored yet, so all three labels are gray.
            ViewHolder.good.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
            ViewHolder.mid.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
            ViewHolder.bad.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
        }


        if(valueString.get(pos)!=null){
            ViewHolder.comment.setText(valueString.get(pos));
        }



        // Listeners are replaced on every bind so they capture the goodsId and holder of the item
        // now shown. Each tap stores the rating and recolors at once, without a rebind.
        ViewHolder.good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select.put(goodsId, 1);
                    ViewHolder.good.setTextColor(context.getResources().getColor(R.color.xiangqi_red));
                    ViewHolder.mid.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
                    ViewHolder.bad.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
                }
            });
        ViewHolder.mid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select.put(goodsId, 2);
                    ViewHolder.good.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
                    ViewHolder.mid.setTextColor(context.getResources().getColor(R.color.xiangqi_red));
                    ViewHolder.bad.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));

                }
            });

        ViewHolder.bad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select.put(goodsId, 3);
                    ViewHolder.good.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
                    ViewHolder.mid.setTextColor(context.getResources().getColor(R.color.xiangqi_gray));
                    ViewHolder.bad.setTextColor(context.getResources().getColor(R.color.xiangqi_red));
                }
            });


            // Loads the image with the context captured in onCreateViewHolder.
            GlideUtil.GlideLoader(context, ViewHolder.goods_img, goodslist.get(pos).getImgurl());

    }





    @Override
    public int getItemCount() {
            return goodslist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the default view type.
        return super.getItemViewType(position);
    }



    /**
     * Returns the live map of comment text by position. Entries are added while the user types and
     * are never removed here.
     */
    public Map<Integer, String> getValueString() {
        return valueString;
    }





    /**
     * Returns the live rating map, keyed by goods id with values 1 to 3.
     */
    public  Map<String, Integer> getSelect() {
        return select;
    }


    /**
     * Replaces the map without notifying, so rows already shown keep their colors until rebound.
     * Taps write into the new map, since the listeners read the field.
     */
    public void setSelect( Map<String, Integer> select) {
        this.select = select;
    }





    class MyViewHolder extends RecyclerView.ViewHolder{
        public View item_view;
        public TextView mid,good,bad;
        public EditText comment;
        public ImageView goods_img;
        public MyCustomEditTextListener myCustomEditTextListener;



        /**
         * Children are found through the adapter's view field, which onCreateViewHolder sets to
         * this same itemView just before calling this constructor.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            item_view = itemView;
            mid= (TextView)view.findViewById(R.id.mid);
            comment= (EditText)view.findViewById(R.id.comment);
            good= (TextView)view.findViewById(R.id.good);
            bad= (TextView)view.findViewById(R.id.bad);
            goods_img= (ImageView)view.findViewById(R.id.goods_img);

        }
        public MyCustomEditTextListener getMyCustomEditTextListener() {
            return myCustomEditTextListener;
        }
        /**
         * Registers the watcher on the comment field. Calling this twice on one holder would
         * attach two watchers.
         */
        public void setMyCustomEditTextListener(MyCustomEditTextListener myCustomEditTextListener) {
            this.myCustomEditTextListener = myCustomEditTextListener;
            comment.addTextChangedListener(myCustomEditTextListener);
        }
    }


    private class MyCustomEditTextListener implements TextWatcher {
        /**
         * Row position whose valueString entry this watcher writes; each bind sets it.
         */
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Stores the full current text on each change, replacing the earlier entry for that
            // position.
            valueString.put(position, charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

}
