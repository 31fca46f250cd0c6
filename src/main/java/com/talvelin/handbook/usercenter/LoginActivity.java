/*
 * Builds the login screen: onCreate inflates the layout, findView binds two text fields and three
 * buttons, and addListener hands this activity to four listener objects. One listener is on the
 * password field's editor action, and one each is on the login, register and find-password
 * buttons. The text fields are package-private, so classes in this package can read them.
 */
package com.talvelin.handbook.usercenter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.talvelin.handbook.R;
import com.talvelin.handbook.localservice.UserLocalService;
import com.talvelin.handbook.main.MyActivity;

public class LoginActivity extends MyActivity {
	private Button btn_login;
	private Button btn_register;
	private Button btn_findpwd;
	EditText txt_email;
	EditText txt_password;
	
	UserLocalService userLocalService;
	LoginTask myAsyncTask;
	
	private void findView() {
		txt_email = (EditText)findViewById(R.id.txt_email);
		txt_password = (EditText)findViewById(R.id.txt_password);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_register = (Button) findViewById(R.id.btn_register);
		btn_findpwd = (Button) findViewById(R.id.btn_findpwd);
	}

	private void addListener() {
		txt_password.setOnEditorActionListener(new LoginEditorActionListener(this));
		btn_login.setOnClickListener(new LoginButtonListener(this));
		btn_register.setOnClickListener(new LoginRegisterClickListener(this));
		btn_findpwd.setOnClickListener(new LoginFindPwdClickListener(this));
	}

	private void init() {
		
	}

	private void getSession() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		// Order matters here, because the listeners are attached to views that findView assigns.
		findView();
		addListener();
	}
	
	

}
