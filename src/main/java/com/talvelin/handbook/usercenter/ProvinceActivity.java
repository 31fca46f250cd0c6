/*
 * Lists provinces: onCreate inflates the layout, binds the list view, takes the exception handler
 * from MyApplication and attaches a ProvinceItemClickListener, and onAttachedToWindow starts a
 * ProvinceTask with action "GetProvince". The task and the listener both get this activity, so
 * they can reach its package-private fields.
 */
package com.talvelin.handbook.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.talvelin.handbook.R;
import com.talvelin.handbook.adapter.ProvinceAdapter;
import com.talvelin.handbook.exception.DisposeException;
import com.talvelin.handbook.main.MyActivity;
import com.talvelin.handbook.widget.MyApplication;

public class ProvinceActivity extends MyActivity {
	ListView list_province;
	DisposeException disposeException = null;
	ProvinceAdapter provinceAdapter = null;
	ProvinceTask myAsyncTask;
	Bundle bundle = null;
	Intent intent = null;
	
	private void findView() {
		list_province = (ListView) findViewById(R.id.list_province);
	}

	private void addListener() {
		list_province.setOnItemClickListener(new ProvinceItemClickListener(this));
	}

	/**
	 * 初始化类对象
	 */
	private void init() {
		disposeException = MyApplication.getDisposeException();
	}


	//数据验证
	private boolean validateData() {
		return true;
	}

	private void getSession() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.province_layout);
		findView();
		disposeException = MyApplication.getDisposeException();
		addListener();
	}
	
	@Override
	public void onAttachedToWindow(){//用于执行异步操作
		super.onAttachedToWindow();
		myAsyncTask = new ProvinceTask(this,this,"GetProvince");
		myAsyncTask.execute("GetProvince");
	}
	

}
