/*
 * Lists cities in a BaseAdapter and shows a letter header above the first city of each initial.
 * getView reuses rows through a ViewHolder stored as the row's tag. It then asks
 * getSectionForPosition for the row's uppercase initial and getPositionForSection for the first
 * row with that initial. Only when the two positions match is the header made visible with
 * getAlpha's letter. updateListView swaps in a new list and redraws.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.ProvinceCityData;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

import java.util.List;

/**
 * 功    能：城市列表adapter
 */
public class ProvinceCityAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ProvinceCityData.CityListBean> cityNetDatas ;

    public ProvinceCityAdapter(Context context, List<ProvinceCityData.CityListBean> cityNetDatas) {
        this.context = context;
        this.cityNetDatas = cityNetDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cityNetDatas.size();
    }

    public void updateListView(List<ProvinceCityData.CityListBean>list){
        this.cityNetDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return cityNetDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever updateListView changes the list.
        return position;
    }

    //获取该位置拼音首字母（大写）的char值
    public int getSectionForPosition(int position) {
        // Needs a non-empty pinyin for this row; the result is the uppercase initial as a char
        // code, e.g. "beijing" gives 'B', which is 66.
        MLogUtil.iLogPrint("测试",cityNetDatas.get(position).getPinyin().charAt(0));
        return cityNetDatas.get(position).getPinyin().toUpperCase().charAt(0);
    }

    /**
     * 传进来的参数
     * 就相当于全部中的 A  B  C......
     * 根据首字母的位置来找出相同的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so each getView call costs time in proportion to the list
        // size; returns the first matching index, or -1 when no city starts with that letter.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cityNetDatas.get(i).getPinyin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            MLogUtil.iLogPrint("拼音首字母",firstChar);
            if (firstChar == section) {
                MLogUtil.iLogPrint("相等");
                return i;
            }

        }
        return -1;
    }

    /**
     * 获取字符串的首字母并返回，如果不是就放到#里面去
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        // 正则表达式，判断首字母是否是英文字母
            String sortStr = str.trim().substring(0, 1).toUpperCase();
            // Needs a non-empty string after trimming; a first character outside A to Z, such as a
            // digit, yields "#".
            if (sortStr.matches("[A-Z]")) {
                return sortStr;
            } else {
                return "#";
            }
    }


    //新建viewHolder类用于存储view，从而达到重复使用convertView的目的
    class ViewHolder {
        TextView  tvLetter;//首字母提示
        TextView tvTitle;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // stored as the tag; otherwise the tag already holds the holder.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.spinner_item, null, true);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.name);
            holder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //获取该位置拼音首字母
        int section = getSectionForPosition(position);
        //某个字母的第一次出现的位置对比
        if (position == getPositionForSection(section)) {
            //显示第一次出现的数据
            holder.tvLetter.setVisibility(View.VISIBLE);
            // E.g. for "beijing", "baoding", "chengdu": row 0 is the first B and shows "B", row 1
            // maps back to 0 and hides the header, and row 2 is the first C and shows "C".
            holder.tvLetter.setText(getAlpha(cityNetDatas.get(position).getPinyin()));
            MLogUtil.iLogPrint("分割");
        } else {
            // Hidden explicitly because a reused row may still show a header from an earlier
            // position.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(cityNetDatas.get(position).getCity_name());

        return convertView;
    }

}
