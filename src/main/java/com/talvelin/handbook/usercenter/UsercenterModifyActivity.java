/*
 * Edits the profile fields chosen by string extras of the launching intent: getSession makes a
 * field visible when its flag equals "true", and it fills the fields from the current user. The
 * submit button's listener calls validateData and, when that passes, starts UsercenterModifyTask,
 * which reads the text fields and uses this activity's disposeException. The flags survive
 * recreation through onSaveInstanceState and the restore branch in onCreate.
 */
package com.talvelin.handbook.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvelin.handbook.R;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.exception.DisposeException;
import com.talvelin.handbook.main.MyActivity;
import com.talvelin.handbook.util.Utils;
import com.talvelin.handbook.widget.MyApplication;

public class UsercenterModifyActivity extends MyActivity{

	private static final String[] DUMMY_CREDENTIALS = {"foo@example.com:hello", "bar@example.com:world"};

	// UI references.
	EditText txt_nickname;
	/**
	 * These text fields, like txt_nickname, are package-private because UsercenterModifyTask reads
	 * them to build the updated user.
	 */
	EditText txt_username;
	EditText txt_mobile;
	EditText txt_email;
	private Button btn_submit;
	
	UsercenterModifyTask myAsyncTask;
	DisposeException disposeException = null;
	
	/**
	 * Each flag holds the intent extra of the same name; getStringExtra returns null when that
	 * extra is absent, and only the exact string "true" selects a field.
	 */
	String flag_nickname = "";
	String flag_username = "";
	String flag_mobile = "";
	String flag_email = "";

	private void findView() {
		txt_nickname = (EditText)findViewById(R.id.txt_nickname);
		txt_username = (EditText)findViewById(R.id.txt_username);
		txt_mobile = (EditText)findViewById(R.id.txt_mobile);
		txt_email = (EditText)findViewById(R.id.txt_email);
		btn_submit = (Button) findViewById(R.id.btn_submit);
	}

	private void addListener() {
		btn_submit.setOnClickListener(new UsercenterModifySubmitClickListener(this));
	}

	/**
	 * 初始化类对象
	 */
	private void init() {
		disposeException = MyApplication.getDisposeException();
	}

	/**
	 * Must run after findView, since it sets the visibility and text of the fields found there.
	 * The user from getCurrentUser is dereferenced, so one must be present.
	 */
	private void getSession() {
		flag_nickname = getIntent().getStringExtra("flag_nickname");
		flag_username = getIntent().getStringExtra("flag_username");
		flag_mobile = getIntent().getStringExtra("flag_mobile");
		flag_email = getIntent().getStringExtra("flag_email");
		
		User user=((MyApplication)this.getApplication()).getCurrentUser();
		if(flag_nickname!=null&&"true".equals(flag_nickname)){
			txt_nickname.setVisibility(View.VISIBLE);
		};
		if(flag_username!=null&&"true".equals(flag_username)){
			txt_username.setVisibility(View.VISIBLE);
		};
		if(flag_mobile!=null&&"true".equals(flag_mobile)){
			txt_mobile.setVisibility(View.VISIBLE);
		};
		if(flag_email!=null&&"true".equals(flag_email)){
			txt_email.setVisibility(View.VISIBLE);
		};
		// All four fields are filled regardless of the flags, so the task sends the current values
		// for fields the user did not edit.
		txt_nickname.setText(user.getNickname());
		txt_username.setText(user.getUsername());
		txt_mobile.setText(user.getMobile());
		txt_email.setText(user.getEmail());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_modify_layout);
		findView();
		// On recreation the flags come from the saved state and getSession is not called; the
		// flagged fields are shown again and keep the text the user typed.
		if(savedInstanceState!=null){
			flag_nickname = (String) savedInstanceState.getSerializable("flag_nickname");
			flag_username = (String) savedInstanceState.getSerializable("flag_username");
			flag_mobile = (String) savedInstanceState.getSerializable("flag_mobile");
			flag_email = (String) savedInstanceState.getSerializable("flag_email");
			txt_nickname.setVisibility("true".equals(flag_nickname) ? View.VISIBLE : View.GONE);
			txt_username.setVisibility("true".equals(flag_username) ? View.VISIBLE : View.GONE);
			txt_mobile.setVisibility("true".equals(flag_mobile) ? View.VISIBLE : View.GONE);
			txt_email.setVisibility("true".equals(flag_email) ? View.VISIBLE : View.GONE);
		} else{
			getSession();
		}
		// This is set after either branch, so the handler exists before any click can reach
		// validateData or the task.
		disposeException = MyApplication.getDisposeException();
		addListener();
	}
	
	/**
	 * 屏幕切换（横变竖，竖变横）等造成的Activity销毁重建时，保存数据的内容
	 * 只存放临时的非永久的数据
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// A flag may be null when its extra was absent; after a restore, "true".equals(null) is
		// false, so that field is set to GONE.
		outState.putSerializable("flag_nickname", this.flag_nickname);
		outState.putSerializable("flag_username", this.flag_username);
		outState.putSerializable("flag_mobile", this.flag_mobile);
		outState.putSerializable("flag_email", this.flag_email);
		super.onSaveInstanceState(outState);
	}
	
   /**
    * 数据验证
    * @return
    */
   final boolean validateData() {
      boolean validate = false;
        
      // Checks run in order and only the first failure shows a toast, and each check applies only
      // when its flag is "true". For example, with only flag_email set, an empty nickname passes
      // and only an empty email is rejected.
      String mobile = txt_mobile.getText().toString().trim();
      // The mobile format is checked by Utils.isHandset before the check for an empty mobile
      // field.
      if (flag_mobile!=null&&"true".equals(flag_mobile)&&!Utils.isHandset(mobile)) {
    	  showToastMsg("请输入合法的手机号码");
      } else if (flag_nickname!=null&&"true".equals(flag_nickname)&&"".equals(txt_nickname.getText().toString().trim())) {
    	  showToastMsg("请输入昵称");        	
      } else if (flag_username!=null&&"true".equals(flag_username)&&"".equals(txt_username.getText().toString().trim())) {
    	  showToastMsg("请输入姓名");        	
      } else if (flag_mobile!=null&&"true".equals(flag_mobile)&&"".equals(txt_mobile.getText().toString().trim())) {
    	  showToastMsg("请输入手机号码");        	
      } else if (flag_email!=null&&"true".equals(flag_email)&&"".equals(txt_email.getText().toString().trim())) {
    	  showToastMsg("请输入邮箱");  
      } else {
    	  validate = true;
      }        
      return validate;
   }
   
}
