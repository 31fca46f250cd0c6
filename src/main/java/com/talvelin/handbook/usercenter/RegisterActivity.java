/*
 * Registration screen: onCreate binds an email field, two password fields and a submit button, and
 * gives the button a RegisterClickListener. validateData checks the input and reports the first
 * problem as a short toast. The email field, the first password field and myAsyncTask are
 * package-private, so other classes in this package can use them.
 */
package com.talvelin.handbook.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talvelin.handbook.R;
import com.talvelin.handbook.exception.DisposeException;
import com.talvelin.handbook.main.MyActivity;
import com.talvelin.handbook.util.Utils;
import com.talvelin.handbook.widget.MyApplication;

public class RegisterActivity extends MyActivity {
	private Button btn_submit;
	EditText txt_email;
	EditText txt_password;
	private EditText txt_password2;
	RegisterTask myAsyncTask;
	
	
	DisposeException disposeException = null;

	private void findView() {
		txt_email = (EditText)findViewById(R.id.txt_email);
		txt_password = (EditText)findViewById(R.id.txt_password);
		txt_password2 = (EditText)findViewById(R.id.txt_password2);
		btn_submit = (Button) findViewById(R.id.btn_submit);
	}

	private void addListener() {
		btn_submit.setOnClickListener(new RegisterClickListener(this));
	}

	private void init() {
		disposeException = MyApplication.getDisposeException();
	}

	private void getSession() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_layout);
		findView();
		disposeException = MyApplication.getDisposeException();
		addListener();
	}
	
   /**
    * 数据验证
    */
    final boolean validateData() {
        boolean validate = false;
        
        // Only the email is trimmed; passwords are taken as typed, so spaces count toward both
        // matching and length.
        String email = txt_email.getText().toString().trim();
        String password1 = txt_password.getText().toString();
        String password2 = txt_password2.getText().toString();
        // Checks run in a fixed order and only the first failing one shows a toast: empty email,
        // email format by Utils.emailFormat, empty password, empty confirmation, mismatch, then
        // length.
        if (email == null || "".equals(email)){
        	Toast.makeText( this, "请输入邮箱", Toast.LENGTH_SHORT).show();
        } else if (!Utils.emailFormat(email)) {
        	Toast.makeText( this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
        } else if (password1 == null || "".equals(password1)){
        	Toast.makeText( this, "请输入密码", Toast.LENGTH_SHORT).show();  
        } else if (password2 == null || "".equals(password2)){
        	Toast.makeText( this, "请再次输入密码", Toast.LENGTH_SHORT).show();  
        } else if (!password1.equals(password2)){
        	Toast.makeText( this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();  
        } else if (!TextUtils.isEmpty(password1) && !isPasswordValid(password1)) {
        	Toast.makeText( this, "密码太短", Toast.LENGTH_SHORT).show();  
        }  else {
        	validate = true;
        }
        return validate;

    }
	// 长度大于4个字母就通过
		private boolean isPasswordValid(String password) {
			// For example "abcd" has length 4 and is rejected, while "abcde" has length 5 and is
			// accepted.
			return password.length() > 4;
		}

}
