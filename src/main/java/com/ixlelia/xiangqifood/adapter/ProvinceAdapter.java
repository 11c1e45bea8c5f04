/*
 * ListView adapter for provinces with letter headers. Each row shows the province name, and a
 * header letter shows only on the first row whose pinyin starts with that upper-case letter.
 * getView finds that row by passing getSectionForPosition into getPositionForSection. Since
 * headers go only at first occurrences, the list should be sorted by pinyin for the groups to line
 * up. updateListView swaps in a new list and redraws.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.ProvinceData;

import java.util.List;

/**
 * 功    能：省份列表adapter（同 ProvinceCityAdapter）
 */
public class ProvinceAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Every item needs a non-empty pinyin, because the section methods call charAt(0) on it.
     */
    private List<ProvinceData.ProvinceBean> provinceBeanList;

    public ProvinceAdapter(Context context, List<ProvinceData.ProvinceBean> provinceBeanList) {
        this.provinceBeanList = provinceBeanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return provinceBeanList.size();
    }

    /**
     * Replaces the reference without copying, then notifyDataSetChanged makes the ListView call
     * getView again.
     */
    public void updateListView(List<ProvinceData.ProvinceBean> list) {
        this.provinceBeanList = list;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return provinceBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across updateListView.
        return position;
    }

    //获取该位置拼音首字母（大写）的char值
    public int getSectionForPosition(int position) {
        // Returns the char code of the letter, e.g. pinyin "beijing" gives 'B', which is 66.
        return provinceBeanList.get(position).getPinyin().toUpperCase().charAt(0);
    }

    /**
     * 根据首字母找出它第一次出现的位置，没有时为 -1
     */
    public int getPositionForSection(int section) {
        // A linear scan; getView calls this for every row, so binding one row costs O(n) in the
        // list size.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = provinceBeanList.get(i).getPinyin().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 cannot equal any row position, so a missing letter never shows a header.
        return -1;
    }

    /**
     * 获取字符串的首字母并返回，如果不是就放到#里面去
     */
    private String getAlpha(String str) {
        // Trims, then takes the first character; an empty or all-space string throws
        // StringIndexOutOfBoundsException from substring.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // A first character that is not A–Z after upper-casing, such as a digit, gives "#".
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    class ViewHolder {
        TextView tvLetter;//首字母提示
        TextView tvTitle;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and stores a holder in its tag; a recycled row reuses the
        // holder from that tag.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.spinner_item, parent, false);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.name);
            holder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //某个字母第一次出现的位置显示字母标题
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(getAlpha(provinceBeanList.get(position).getPinyin()));
        } else {
            // Needed because a recycled view may still show the header of its previous row.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(provinceBeanList.get(position).getProvince_name());

        return convertView;
    }

}
