/*
 * Logs a user in off the UI thread behind a modal progress dialog. doInBackground sends a User
 * built from the trimmed email, the MD5 digest of the trimmed password and a fixed platform tag,
 * and keeps the web service reply in result. onPostExecute closes the dialog and checks the
 * reply's err field. On success it saves the first returned user locally and in the application,
 * then replaces the login screen with the user center. Failures in either phase go to the
 * activity's disposeException handler.
 */
package com.talvelin.handbook.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.talvelin.handbook.bean.MyBaseBean;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.localservice.UserLocalService;
import com.talvelin.handbook.service.WsService;
import com.talvelin.handbook.util.JsonHelper;
import com.talvelin.handbook.util.Md5Encrypt;
import com.talvelin.handbook.widget.MyApplication;

import java.util.List;

final class LoginTask extends AsyncTask {

    /**
     * The activity
     */
    final LoginActivity activity;

    /**
     * The Dialog
     */
    ProgressDialog dialog = null;

    /**
     * The result
     */
    Object result;

    /**
     * The action
     */
    String action = "";

    /****
     * The constructor
     * 
     * @param loginactivity 登录
     * @param context the dialog context
     */
    public LoginTask(final LoginActivity loginactivity, final Context context, String action) {
        super();
        activity = loginactivity;
        this.action = action;
        dialog = new ProgressDialog(context);
        dialog.setTitle("提示信息");
        dialog.setMessage("正在请求数据，请稍等......");
        // Back and outside taps can't close the dialog. It ends early only when code calls
        // dialog.cancel(), as the button listener does, which fires the cancel listener.
        dialog.setCancelable(false);
        dialog.setButton("算了", new LoginProgressOkListener(this));
        dialog.setOnCancelListener(new LoginProgressCancelListener(this));
        if (action != null) {
            if ("login".equals(action)) {
                dialog.show();
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            WsService wsService = new WsService();
            if (params != null) {
                // params[0] replaces the constructor's action. A missing or non-String argument
                // throws, and the catch handles it.
                action = (String) params[0];
            }
            if ("login".equals(action)) {
                User user = new User();
                user.setB_uid(activity.txt_email.getText().toString().trim());
                String pwd = Md5Encrypt.md5(activity.txt_password.getText().toString().trim());
                user.setB_platform("itqq");
                user.setPassword(pwd);
                result = wsService.Getuser(user);
            }
        } catch (Exception e) {
            // result is cleared as well, because onPostExecute parses this.result rather than its
            // parameter.
            result = null;
            dialog.dismiss();
            activity.disposeException.handleException(e);
            return null;
        }
        return result;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            dialog.dismiss();
            // A null result means the failure was already handled in the background.
            if (result == null) {
                return;
            }
            MyBaseBean mbb = new MyBaseBean();
            JsonHelper.toJavaBean(mbb, this.result.toString());
            // An err of "-1" is the server's failure signal: its msg is toasted and the login
            // screen stays open.
            if ("-1".equals(mbb.getErr())) {
                activity.showToastMsg(mbb.getMsg());
            } else {
                if ("login".equals(action)) {
                    String json = (String) this.result;
                    activity.userLocalService = new UserLocalService(activity.myDatabaseHelper);
                    List list = JsonHelper.toJavaBeanList(json, User.class);
                    // A null or empty list skips saving the user, but the screen change below
                    // still happens.
                    if (list != null && list.size() > 0) {
                        User user = (User) list.get(0);
                        user.setB_uid(activity.txt_email.getText().toString().trim());
                        user.setB_platform("itqq");
                        activity.userLocalService.insert(user);
                        ((MyApplication) activity.getApplication()).setUser(user);
                    }
                    // Finishing before starting the user center drops the login screen from the
                    // back stack.
                    activity.finish();
                    Intent intent = new Intent(activity, UsercenterActivity.class);
                    activity.startActivity(intent);
                }
                super.onPostExecute(result);
            }
        } catch (Exception e) {
            activity.disposeException.handleException(e);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
