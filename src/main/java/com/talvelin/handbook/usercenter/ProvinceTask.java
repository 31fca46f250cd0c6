/*
 * Loads the province list off the UI thread behind a modal progress dialog and binds it to the
 * activity's list view. Unlike the login and register tasks, this task checks err in
 * doInBackground: a reply with err "-1" is turned into an exception. Every failure therefore
 * reaches one catch, which dismisses the dialog, reports through disposeException and returns
 * null. That leaves onPostExecute only building a ProvinceAdapter from a non-null reply.
 */
package com.talvelin.handbook.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.talvelin.handbook.adapter.ProvinceAdapter;
import com.talvelin.handbook.bean.MyBaseBean;
import com.talvelin.handbook.bean.Province;
import com.talvelin.handbook.service.WsService;
import com.talvelin.handbook.util.JsonHelper;

import java.util.List;

final class ProvinceTask extends AsyncTask {

    final ProvinceActivity activity;

    ProgressDialog dialog = null;

    Object result;

    String action = "";

    public ProvinceTask(final ProvinceActivity provinceactivity, final Context context, String action) {
        super();
        this.activity = provinceactivity;
        this.action = action;
        dialog = new ProgressDialog(context);
        dialog.setTitle("提示信息");
        dialog.setMessage("正在请求数据，请稍等......");
        dialog.setCancelable(false);
        dialog.setButton("算了", new ProvinceProgressOkListener(this));
        dialog.setOnCancelListener(new ProvinceProgressCancelListener(this));
        // With a null action the dialog is built but never shown, and the task can still be
        // executed.
        if (action == null) {
            return;
        }
        if ("GetProvince".equals(action)) {
            dialog.show();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            WsService wsService = new WsService();
            if (params != null) {
                // params[0] overrides the constructor's action. Any action other than
                // "GetProvince" leaves result null, so the toString below throws and the catch
                // handles it.
                this.action = (String) params[0];
            }
            if ("GetProvince".equals(this.action)) {
                this.result = wsService.GetProvince(new Province());
            }
            MyBaseBean mbb = new MyBaseBean();
            JsonHelper.toJavaBean(mbb, this.result.toString());
            // Throwing with the server's msg sends a reported failure through the same handler as
            // a network or parse error.
            if ("-1".equals(mbb.getErr())) {
                throw new Exception(mbb.getMsg());
            }

        } catch (Exception e) {
            this.result = null;
            dialog.dismiss();
            activity.disposeException.handleException(e);
            return null;
        }
        return this.result;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            dialog.dismiss();
            if (result != null) {
                if ("GetProvince".equals(this.action)) {
                    String json = (String) this.result;
                    List data = JsonHelper.toJavaBeanList(json, Province.class);
                    // A null or empty list leaves the current adapter in place, so the list shows
                    // nothing new.
                    if (data != null && data.size() > 0) {
                        activity.provinceAdapter = new ProvinceAdapter(activity, data);
                        activity.list_province.setAdapter(activity.provinceAdapter);
                    }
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
