/*
 * Shows the current user's profile and routes edits. init copies the nickname, username, mobile,
 * email and university name of MyApplication's current user into text views, and each row and the
 * logout button get a listener holding this activity. Rows that open UsercenterModifyActivity use
 * request code 1001, and a RESULT_OK for that code reruns init so the texts show the updated user.
 */
package com.talvelin.handbook.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelin.handbook.R;
import com.talvelin.handbook.localservice.UserLocalService;
import com.talvelin.handbook.main.MyActivity;
import com.talvelin.handbook.widget.MyApplication;

public class UsercenterActivity extends MyActivity {
	
	private LinearLayout lin_nickname;
	private LinearLayout lin_username;
	private LinearLayout lin_mobile;
	private LinearLayout lin_email;
	private LinearLayout lin_myuniversity;
	private Button btn_logout;
	private TextView txt_nickname;
	private TextView txt_username;
	private TextView txt_mobile;
	private TextView txt_email;
	private TextView txt_myuniversity;
	
	/**
	 * userLocalService is package-private so that UsercenterLogoutClickListener can set it.
	 */
	UserLocalService userLocalService;
	UsercenterAsyncTask myAsyncTask;

	private void findView() {
		lin_nickname = (LinearLayout)findViewById(R.id.lin_nickname);
		lin_username = (LinearLayout)findViewById(R.id.lin_username);
		lin_mobile = (LinearLayout)findViewById(R.id.lin_mobile);
		lin_email = (LinearLayout)findViewById(R.id.lin_email);
		lin_myuniversity = (LinearLayout)findViewById(R.id.lin_myuniversity);
		btn_logout = (Button) findViewById(R.id.btn_logout);
		txt_nickname = (TextView) findViewById(R.id.txt_nickname);
		txt_username = (TextView) findViewById(R.id.txt_username);
		txt_mobile = (TextView) findViewById(R.id.txt_mobile);
		txt_email = (TextView) findViewById(R.id.txt_email);
		txt_myuniversity = (TextView) findViewById(R.id.txt_myuniversity);
	}

	private void addListener() {
		lin_nickname.setOnClickListener(new NicknameClickListener(this));
		lin_username.setOnClickListener(new UsercenterUsernameClickListener(this));
		lin_mobile.setOnClickListener(new UsercenterMobileClickListener(this));
		lin_email.setOnClickListener(new UsercenterEmailClickListener(this));
		lin_myuniversity.setOnClickListener(new UsercenterUniversityClickListener(this));
		btn_logout.setOnClickListener(new UsercenterLogoutClickListener(this));
	}

	private void init() {
		// Requires a current user in MyApplication, since getCurrentUser is dereferenced for every
		// field; the user is read anew on each call, so the refresh after an edit reads whatever
		// user MyApplication holds at that moment.
		txt_nickname.setText(((MyApplication)getApplication()).getCurrentUser().getNickname());
		txt_username.setText(((MyApplication)getApplication()).getCurrentUser().getUsername());
		txt_mobile.setText(((MyApplication)getApplication()).getCurrentUser().getMobile());
		txt_email.setText(((MyApplication)getApplication()).getCurrentUser().getEmail());
		txt_myuniversity.setText(((MyApplication)getApplication()).getCurrentUser().getEduname());
	}

	private void getSession() {
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
		// 1001 is the code the modify listeners pass to startActivityForResult; other codes, such
		// as 1002 from the university row, fall through without any action.
		case 1001:
			if(resultCode==RESULT_OK){
				init();//相当于刷新，重新获得刷新的内容
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_layout);
		findView();
		// init runs after findView, which assigns the text views that init fills.
		init();
		addListener();
	}
	
	
	

}
