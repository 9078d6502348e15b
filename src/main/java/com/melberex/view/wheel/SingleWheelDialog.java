/*
 * Bottom dialog with one wheel for picking a string from a list. setData supplies the items and
 * preselection and seeds result; onCreate fills the wheel, SingleWheelItemListener writes each
 * scrolled item into result[0], and the base class hands result to the callback on submit.
 */
package com.melberex.view.wheel;

import android.content.Context;
import android.os.Bundle;

import com.melberex.R;
import com.melberex.bean.ThreeWheelBean;
import com.melberex.view.wheel.view.LoopView;

import java.util.ArrayList;

import util.StringUtils;

public class SingleWheelDialog extends WheelDialogBase  {

	private LoopView wheelView;
	private boolean initialized = false;
	ArrayList<String> items = null;
	private String selected = null;
	
	
	public SingleWheelDialog(Context context,int animationRes) {
		super(context,R.style.BottomViewTheme_Defalut);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		initViews();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.single_wheel;
	}

	private void initViews(){
		wheelView= (LoopView) findViewById(R.id.wheel_gyms_category);
		
		// When StringUtils.isEmpty reports no items, the wheel is left with neither data nor a
		// listener.
		if(StringUtils.isEmpty(items)){
			return;
		}
		if(items.size()>0){
			wheelView.setItems(items, null);
			if(!StringUtils.isEmpty(selected)){
				// There is no break, so if selected appears more than once the last match becomes
				// the start position.
				for(int i=0;i<items.size();++i){
					if(selected.equals(items.get(i))){
						wheelView.setInitPosition(i);
					}
				}
			}
			wheelView.setTextSize(18);
		}
		wheelView.prepare();
		wheelView.setListener(new SingleWheelItemListener(this));
	}
	
	public void setData(String selected, ArrayList<String> items){
		this.items = items;
		this.selected = selected;
		// result exists only after this call, so setData must come before a submit.
		result = new String[1];
		result[0]=selected;
	}

	/**
	 * 旧页面用：选好后回调选中的文字
	 */
	public void setOnSelectListener(final SingleDialogClickListener listener) {
		setCallback(new Callback() {
			@Override
			public void onSelected(String[] selectData, ThreeWheelBean bean) {
				listener.onClick(selectData[0]);
			}

			@Override
			public void onCancel() {
			}
		});
	}

	public interface SingleDialogClickListener {
		void onClick(String select);
	}
}
