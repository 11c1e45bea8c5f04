/*
 * Fills ten fixed-size cards with text made only from each row's position. The GoodsData list it
 * can hold is not read by binding or counting. add appends to that list and refreshes, and needs
 * the list from the three-argument constructor or setgoodsDatas.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.GoodsData;
import com.ixlelia.xiangqifood.util.screenutil.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeAdapter2 extends RecyclerView.Adapter{
    private Context context;
    private View view;
    private MyViewHolder myViewHolder;
    private ArrayList<GoodsData> goodsDatas;

    public GoodsTypeAdapter2() {

    }
    public GoodsTypeAdapter2(Context context) {
        this.context = context;
    }
    public GoodsTypeAdapter2(Context context, ArrayList<GoodsData> goodsDatas) {
        this.context = context;
        this. goodsDatas=goodsDatas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the layout's own size params are dropped, so explicit params of 200 by
        // 150 dp, converted through DisplayUtil.dp, are set right after.
        view = LayoutInflater.from(context).inflate(R.layout.item_cart_2, null);

        view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dp(200),
                DisplayUtil.dp(150)));

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        myViewHolder = (MyViewHolder) holder;

        // Text comes from the position alone: at position 3 the name ends in 3, the cost price
        // reads 103 and the price reads 3.
        myViewHolder.goods_name.setText("香其醬"+position);
        myViewHolder.goods_cost_price.setText("10"+position);
        myViewHolder.goods_price.setText(""+position);


    }



    @Override
    public int getItemCount() {
        // Always ten rows, whatever the held list contains.
        return 10;
    }



    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView goods_name,goods_price,goods_cost_price;
        public ImageView goods_img;

        public MyViewHolder(View view) {
            super(view);
           goods_name= (TextView)view.findViewById(R.id.goods_name);
           goods_price= (TextView)view.findViewById(R.id.goods_price);
           goods_cost_price= (TextView)view.findViewById(R.id.goods_cost_price);
           goods_img= (ImageView)view.findViewById(R.id.goods_img);
        }

        @Override
        public void onClick(View v) {

        }
    }


    public void add(List<GoodsData> list){
        // Null or empty input is ignored. Otherwise items go into goodsDatas, which must already
        // be set.
        if (list != null && list.size() > 0) {
            for (GoodsData goodsData : list) {
                goodsDatas.add(goodsData);
            }
            notifyDataSetChanged();
        }

    }
    public ArrayList<GoodsData> getgoodsDatas() {
        return goodsDatas;
    }
    public void setgoodsDatas(ArrayList<GoodsData> goodsDatas){
        this.goodsDatas=goodsDatas;

    }

}
