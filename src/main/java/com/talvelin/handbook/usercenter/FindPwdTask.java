/*
 * Runs the find-password request off the UI thread while a modal progress dialog blocks the
 * screen. The constructor shows the dialog only for the "findpwd" action. doInBackground sends the
 * trimmed email to the web service and keeps the reply in result. onPostExecute closes the dialog
 * and parses that reply. Exceptions from either phase go to the activity's disposeException
 * handler.
 */
package com.talvelin.handbook.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.talvelin.handbook.bean.MyBaseBean;
import com.talvelin.handbook.service.WsService;
import com.talvelin.handbook.util.JsonHelper;

final class FindPwdTask extends AsyncTask {

    /**
     * The activity
     */
    final FindPwdActivity activity;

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
     * @param findpwd 找回密码
     * @param context the dialog context
     */
    public FindPwdTask(final FindPwdActivity findpwd, final Context context, String action) {
        super();
        activity = findpwd;
        this.action = action;
        dialog = new ProgressDialog(context);
        dialog.setTitle("提示信息");
        dialog.setMessage("正在请求数据，请稍等......");
        // Back and outside taps can't close the dialog. It ends early only when code calls
        // dialog.cancel(), as the button listener does, which also fires the cancel listener.
        dialog.setCancelable(false);
        dialog.setButton("算了", new FindPwdOkListener(this));
        dialog.setOnCancelListener(new FindPwdCancelListener(this));
        if (action != null) {
            if ("findpwd".equals(action)) {
                dialog.show();
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            WsService wsService = new WsService();
            if (params != null) {
                // The execute argument replaces the constructor's action. A missing or non-String
                // first argument throws, and the catch below handles it.
                action = (String) params[0];
            }
            if ("findpwd".equals(action)) {
                result = wsService.ModifyPwdSendEmail(activity.txt_email.getText().toString().trim());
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
            // An err of "-1" is the server's failure signal, so its msg is toasted instead of the
            // success text.
            if ("-1".equals(mbb.getErr())) {
                activity.showToastMsg(mbb.getMsg());
            } else {
                if ("findpwd".equals(action)) {
                    activity.showToastMsg("发送成功");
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
