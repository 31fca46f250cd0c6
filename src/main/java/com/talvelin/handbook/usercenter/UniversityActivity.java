/*
 * Lists universities for the province this activity is opened with. onCreate takes the province
 * from the launching intent's extras, or from the saved state after recreation, and
 * onSaveInstanceState stores it for that case. onAttachedToWindow starts a UniversityTask, and
 * item clicks go to a UniversityItemClickListener; both get this activity and its package-private
 * fields.
 */
package com.talvelin.handbook.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.talvelin.handbook.R;
import com.talvelin.handbook.adapter.UniversityAdapter;
import com.talvelin.handbook.bean.Province;
import com.talvelin.handbook.bean.University;
import com.talvelin.handbook.exception.DisposeException;
import com.talvelin.handbook.main.MyActivity;
import com.talvelin.handbook.widget.MyApplication;

public class UniversityActivity extends MyActivity {
	ListView list_university;
	DisposeException disposeException = null;
	UniversityAdapter universityAdapter = null;
	UniversityTask myAsyncTask;
	Bundle bundle = null;
	Intent intent = null;
	Province province = null;
	University university = null;
	
	private void findView() {
		list_university = (ListView) findViewById(R.id.list_university);
	}

	private void addListener() {
		list_university.setOnItemClickListener(new UniversityItemClickListener(this));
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
		// Expects the launching intent to carry extras with the key "province"; the result of
		// getExtras is dereferenced directly, so a launch without extras throws.
		bundle = getIntent().getExtras();
		province = (Province)bundle.getSerializable("province");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.university_layout);
		findView();
		// A non-null saved state means the activity is being recreated; the intent is then not
		// reread, and the values come from onSaveInstanceState.
		if(savedInstanceState!=null){
			province = (Province) savedInstanceState.getSerializable("province");
			university = (University) savedInstanceState.getSerializable("university");
		} else{
			getSession();
		}
		disposeException = MyApplication.getDisposeException();
		addListener();
	}
	
	@Override
	public void onAttachedToWindow(){//用于执行异步操作
		super.onAttachedToWindow();
		// Runs after onCreate, so province is already set; a new task is built on each call
		// because an AsyncTask executes only once.
		myAsyncTask = new UniversityTask(this,this,"GetProvince");
		myAsyncTask.execute("GetProvince");
	}

	/**
	 * 屏幕切换（横变竖，竖变横）等造成的Activity销毁重建时，保存数据的内容
	 * 只存放临时的非永久的数据
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("province", this.province);
		super.onSaveInstanceState(outState);
	}
	
	

	
	
	
}
