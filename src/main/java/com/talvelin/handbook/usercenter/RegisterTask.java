/*
 * Registers a new user off the UI thread behind a modal progress dialog. doInBackground sends a
 * User built from the form: the trimmed email serves as both uid and email, along with the trimmed
 * password and a fixed platform tag. The web service reply is kept in result. onPostExecute closes
 * the dialog and shows the server's msg when err is "-1". Otherwise it opens a success alert whose
 * button finishes the activity. Exceptions go to the activity's disposeException handler.
 */
package com.talvelin.handbook.usercenter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.talvelin.handbook.bean.MyBaseBean;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.service.WsService;
import com.talvelin.handbook.util.JsonHelper;

final class RegisterTask extends AsyncTask {

    /**
     * The activity
     */
    final RegisterActivity activity;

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
     * @param registeractivity 用户注册
     * @param context the dialog context
     */
    public RegisterTask(RegisterActivity registeractivity, Context context, String action) {
        super();
        activity = registeractivity;
        this.action = action;
        dialog = new ProgressDialog(context);
        dialog.setTitle("提示信息");
        dialog.setMessage("正在请求数据，请稍等......");
        // Back and outside taps can't close the dialog. It ends early only when code calls
        // dialog.cancel(), as the button listener does.
        dialog.setCancelable(false);
        dialog.setButton("算了", new RegisterProgressOkListener(this));
        dialog.setOnCancelListener(new RegisterProgressCancelListener(this));
        if (action != null) {
            if ("register".equals(action)) {
                dialog.show();
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            WsService wsService = new WsService();
            if (params != null) {
                // params[0] replaces the constructor's action and must be a String. Otherwise the
                // cast throws into the catch.
                action = (String) params[0];
            }
            if ("register".equals(action)) {
                User user = new User();
                user.setB_uid(activity.txt_email.getText().toString().trim());
                user.setEmail(activity.txt_email.getText().toString().trim());
                user.setPassword(activity.txt_password.getText().toString().trim());
                user.setB_platform("itqq");
                result = wsService.RegUser(user);
            }
        } catch (Exception e) {
            // result is not cleared here, but the null returned is what onPostExecute receives and
            // checks before it parses anything.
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
            // An err of "-1" is the server's failure marker: its msg is toasted and the form stays
            // open so the user can correct it.
            if ("-1".equals(mbb.getErr())) {
                activity.showToastMsg(mbb.getMsg());
            } else {
                if ("register".equals(action)) {
                    // The alert is built on the activity. The activity is finished only from this
                    // alert's button, not when the alert is dismissed some other way.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示信息");
                    builder.setMessage("注册成功！");
                    builder.setPositiveButton("确定", new RegisterSuccessOkListener(this));
                    builder.show();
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
