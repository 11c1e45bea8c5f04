package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.RepairAdapter;
import com.ixlelia.xiangqifood.entity.CommentData;
import com.ixlelia.xiangqifood.ui.BaseActivity;

/**
 * 申请维修
 */
public class RepairActivity extends BaseActivity implements View.OnClickListener {
    private CommentData commentData;
    private String orderId;
    private RepairAdapter repairAdapter;
    private RecyclerView recyclerView;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        getCommentGoods();
    }

    private void getCommentGoods() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
        }
    }
}
