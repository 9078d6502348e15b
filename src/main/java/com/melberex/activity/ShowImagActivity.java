/*
 * Full-screen image viewer that pages through a list of picture URLs passed in the intent,
 * starting at a given index and showing a position counter. The pager's adapter and page listener
 * are separate classes that receive this activity so they can read its fields.
 */
package com.melberex.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melberex.R;
import com.melberex.base.BaseActivity;

import java.util.List;

public class ShowImagActivity extends BaseActivity {

    @BindView(R.id.vp_load_img)
    ViewPager mVpLoadImg;
    @BindView(R.id.showimage_text)
    TextView mShowimageText;

    private int currentIndex;

    List<String> pictures;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_ima;
    }

    @Override
    protected void initView() {
        //页码数
        currentIndex = getIntent().getExtras().getInt("pagerNumber",0);
        //图片数据
        pictures = (List<String>) getIntent().getExtras().getSerializable("venuePic");
        // Addition runs left to right, so the numbers add before the string is joined: index 2
        // with 5 pictures shows 3/5.
        mShowimageText.setText(currentIndex + 1 + "/" + pictures.size());
        initAdapter();
        // The adapter is set first, so setCurrentItem can jump straight to the requested page.
        mVpLoadImg.setCurrentItem(currentIndex);
    }

    @Override
    protected void initData() {
        mVpLoadImg.addOnPageChangeListener(new ShowImagePageListener(this));
    }

    @Override
    protected void initListener() {

    }

    private void initAdapter() {
        ShowImagePagerAdapter adapter = new ShowImagePagerAdapter(this);
        mVpLoadImg.setAdapter(adapter);
    }

    class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
