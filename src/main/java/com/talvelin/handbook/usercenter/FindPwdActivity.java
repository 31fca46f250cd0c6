/*
 * Shows the password-recovery screen: onCreate inflates the layout, findView binds the email field
 * and the send button, and addListener gives the button a FindPwdSendEmailListener that reads
 * txt_email and stores its task in myAsyncTask.
 */
package com.talvelin.handbook.usercenter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.talvelin.handbook.R;
import com.talvelin.handbook.main.MyActivity;

public class FindPwdActivity extends MyActivity {
	private Button btn_sendemail;
	EditText  txt_email ;
	FindPwdTask myAsyncTask;
	
	private void findView() {
		txt_email = (EditText)findViewById(R.id.txt_email);
		btn_sendemail = (Button) findViewById(R.id.btn_sendemail);
	}

	private void addListener() {
		btn_sendemail.setOnClickListener(new FindPwdSendEmailListener(this));
	}

	private void init() {
		
	}

	private void getSession() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findpwd_layout);
		// findView must run before addListener, which attaches the listener to the button that
		// this step assigns.
		findView();
		addListener();
	}
	
	
	

}
