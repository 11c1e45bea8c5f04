/*
 * Lets the user pick a city from a server list. onCreate starts the request, and only when the
 * reply arrives does getCity build the adapter and call initViews, which sorts the list by pinyin
 * and wires the letter bar, item taps and the filter box. A tap goes to selectCity, which stamps
 * the bean with the type from the Intent, posts it on EventBus and finishes the activity.
 * filterData rebuilds a filtered, re-sorted list on each text change and gives it to the same
 * CityAdapter, which draws a letter header above the first row of each pinyin initial.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.CityData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.city.ClearEditText;
import com.ixlelia.xiangqifood.ui.myview.city.PinyinComparator;
import com.ixlelia.xiangqifood.ui.myview.city.SideBar;
import com.ixlelia.xiangqifood.util.dateutil.WordUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择城市：服务器的城市列表，按拼音排序，右侧字母索引，输入框过滤。
 * 选中的城市以 CityData.CityListBean 发出，type 为打开时传入的 "type"：
 * 0 首页（Main2Fragment/MainFragment 重新加载该城市），1 注册（RegisterActivity 收 sticky 事件）。
 */
public class CityActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    /**
     * Read once in onCreate; selectCity switches on this value.
     */
    private int type;
    /**
     * Full list from the server. filterData always filters from this list rather than from the
     * adapter's current list, so clearing the box brings back every city.
     */
    private List<CityData.CityListBean> cityListBeanList;
    private ListView sortListView;
    private ClearEditText mClearEditText;
    private PinyinComparator pinyinComparator;
    /**
     * Created inside getCity's callback and null before the reply arrives.
     */
    private CityAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        // 首页的标题栏不带参数打开，按 0 处理
        type = getIntent().getIntExtra("type", 0);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        // Starts the request. Until the reply is handled, the list is empty and no letter-bar, tap
        // or text listeners are attached.
        getCity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    /**
     * 获取城市列表。代码里没有写出这个接口的名字，按 getHomeList.do 的写法取名 getCityList.do，
     * 返回 {"stateCode":"0000","cityList":[{"id":..,"city_name":..,"pinyin":..}]}
     */
    private void getCity() {
        // rawParams is a field inherited from BaseActivity; this request adds no parameters of its
        // own.
        rawParams = new RawParams();
        // doSomeThing receives the raw reply bytes, and everything that sets up the list happens
        // inside it.
        AsyncHttpClientUtil.post(context, "getCityList.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                // Parses the bytes directly into CityData; a body without a cityList key leaves
                // the list null.
                CityData cityData = JSON.parseObject(responseBody, CityData.class);
                cityListBeanList = cityData.getCityList();
                // A null list is replaced with an empty one, because getCount and the sort in
                // initViews would throw a NullPointerException on null.
                if (cityListBeanList == null) {
                    cityListBeanList = new ArrayList<CityData.CityListBean>();
                }
                // The adapter and the activity hold the same list object here, so the in-place
                // sort in initViews also reorders what the adapter shows.
                cityAdapter = new CityAdapter(context, cityListBeanList);
                sortListView.setAdapter(cityAdapter);
                // Can run only now, because initViews needs both cityAdapter and cityListBeanList
                // to be set.
                initViews();
            }
        });
    }

    private void initViews() {
        // The same comparator sorts the initial list and every filtered list.
        pinyinComparator = new PinyinComparator();
        SideBar sideBar = (SideBar) findViewById(R.id.sidrbar);
        TextView dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = cityAdapter.getPositionForSection(s.charAt(0));
                // The section is compared as a char code with each row's uppercased first pinyin
                // letter. For example, touching "B" finds the first row whose pinyin starts with
                // b. A letter with no matching city gives -1, and the list stays where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem reads the adapter's current list, so after filtering the tapped position
                // maps to the filtered row, not to cityListBeanList.
                selectCity((CityData.CityListBean) cityAdapter.getItem(position));
            }
        });

        // 根据a-z进行排序源数据
        Collections.sort(cityListBeanList, pinyinComparator);
        // This is the same list object the adapter already holds, so the call only triggers a
        // redraw in the new order.
        cityAdapter.updateListView(cityListBeanList);

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 发出选中的城市后关闭。注册页（type 1）在本页打开后才收到，所以发 sticky 事件；
     * 首页（type 0）同时记下当前城市，刷新和标题都用 BaseApplication 的城市。
     */
    private void selectCity(CityData.CityListBean cityListBean) {
        // The bean carries the type with it, so any subscriber can read which screen the pick was
        // for.
        cityListBean.setType(type);
        switch (type) {
            case 0:
                // Set before the post, so the new city is already stored when any subscriber runs.
                BaseApplication.cityId = cityListBean.getId();
                BaseApplication.cityName = cityListBean.getCity_name();
                eventBus.post(cityListBean);
                break;
            case 1:
                // Sticky: EventBus keeps this last event and delivers it to a subscriber that
                // registers later with sticky = true. BaseApplication's city is left unchanged for
                // this type.
                eventBus.postSticky(cityListBean);
                break;
            default:
                // Any other type is posted as a normal event without touching BaseApplication.
                eventBus.post(cityListBean);
                break;
        }
        // Reached from every branch, right after the event is posted.
        finish();
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        // Builds a new list on each call. For an empty filter it is swapped for the full list
        // itself rather than a copy, so the sort below reorders cityListBeanList in place.
        List<CityData.CityListBean> filterDateList = new ArrayList<CityData.CityListBean>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = cityListBeanList;
        } else {
            // Pinyin path: the first test compares the pinyin field with the text as typed, and
            // the second compares WordUtil.getSpells of the name with the lowercased text.
            if (WordUtil.isPinyin(filterStr.toLowerCase())) {
                for (CityData.CityListBean sortModel : cityListBeanList) {
                    if (sortModel.getPinyin().contains(filterStr)) {// 用户在输入时联动筛选,根据输入获取用户的列表
                        filterDateList.add(sortModel);
                    } else if (WordUtil.getSpells(sortModel.getCity_name())
                            .contains(filterStr.toLowerCase())) {
                        filterDateList.add(sortModel);
                    }
                }
            } else {
                // Any other input is matched as a plain substring of the Chinese name; for
                // example, one typed character keeps every city whose name contains it.
                for (CityData.CityListBean sortModel : cityListBeanList) {
                    String name = sortModel.getCity_name();
                    if (name.indexOf(filterStr) != -1) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The adapter now shows the filtered list, while cityListBeanList keeps every city.
        cityAdapter.updateListView(filterDateList);
        sortListView.invalidate();
    }

    /**
     * 城市列表adapter，同 ProvinceCityAdapter：每个首字母的第一行显示字母标题
     */
    static class CityAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        /**
         * The list currently shown; updateListView replaces it by reference and does not copy it.
         */
        private List<CityData.CityListBean> cityNetDatas;

        CityAdapter(Context context, List<CityData.CityListBean> cityNetDatas) {
            this.cityNetDatas = cityNetDatas;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Swaps in the given list by reference and calls notifyDataSetChanged, so later changes to
         * that list appear on the next redraw.
         */
        public void updateListView(List<CityData.CityListBean> list) {
            this.cityNetDatas = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return cityNetDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return cityNetDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        //获取该位置拼音首字母（大写）的char值
        public int getSectionForPosition(int position) {
            // Returned as an int so it can be passed straight to getPositionForSection. For
            // example, pinyin "beijing" gives 'B', which is char code 66.
            return cityNetDatas.get(position).getPinyin().toUpperCase().charAt(0);
        }

        //根据首字母找出它第一次出现的位置，没有时为 -1
        public int getPositionForSection(int section) {
            // Linear scan from the top. getView calls this for every row it draws, so each drawn
            // row costs up to one pass over the list.
            for (int i = 0; i < getCount(); i++) {
                char firstChar = cityNetDatas.get(i).getPinyin().toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        //首字母不是英文字母的放到#里面去
        private String getAlpha(String str) {
            // Takes the first non-space character of the pinyin. For example, " shanghai" gives
            // "S", while a digit or a Chinese character gives "#".
            String sortStr = str.trim().substring(0, 1).toUpperCase();
            if (sortStr.matches("[A-Z]")) {
                return sortStr;
            } else {
                return "#";
            }
        }

        /**
         * Holds the two TextViews of a row, so findViewById runs only when a row is first
         * inflated.
         */
        class ViewHolder {
            TextView tvLetter;//首字母提示
            TextView tvTitle;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates only when no row is offered for reuse; otherwise the holder stored in the
            // row's tag is reused.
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
                holder.tvLetter.setText(getAlpha(cityNetDatas.get(position).getPinyin()));
            } else {
                holder.tvLetter.setVisibility(View.GONE);
            }
            holder.tvTitle.setText(cityNetDatas.get(position).getCity_name());
            return convertView;
        }
    }
}
