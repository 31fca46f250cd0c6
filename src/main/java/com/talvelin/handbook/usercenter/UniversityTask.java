/*
 * Serves two actions for the university screen off the UI thread. "GetProvince" fetches the
 * universities of the activity's province and binds them to list_university. "usermodify" sends a
 * copy of the current user carrying the chosen university's id and name. Once the server accepts
 * it, the task replaces the local user row and the application's user, then returns to the user
 * center. A reply with err "-1" is thrown as an exception, so every failure shares one catch that
 * dismisses the dialog, reports through disposeException and returns null.
 */
package com.talvelin.handbook.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.talvelin.handbook.adapter.UniversityAdapter;
import com.talvelin.handbook.bean.MyBaseBean;
import com.talvelin.handbook.bean.University;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.localservice.UserLocalService;
import com.talvelin.handbook.service.WsService;
import com.talvelin.handbook.util.JsonHelper;
import com.talvelin.handbook.widget.MyApplication;

import java.util.List;

final class UniversityTask extends AsyncTask {

    final UniversityActivity activity;

    ProgressDialog dialog = null;

    Object result;

    String action = "";

    public UniversityTask(final UniversityActivity universityactivity, final Context context, String action) {
        super();
        activity = universityactivity;
        this.action = action;
        dialog = new ProgressDialog(context);
        dialog.setTitle("提示信息");
        dialog.setMessage("正在请求数据，请稍等......");
        dialog.setCancelable(false);
        dialog.setButton("算了", new UniversityProgressOkListener(this));
        dialog.setOnCancelListener(new UniversityProgressCancelListener(this));
        if (action != null) {
            // The progress dialog is shown only for "GetProvince", so a "usermodify" task runs
            // without the dialog appearing.
            if ("GetProvince".equals(action)) {
                dialog.show();
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            WsService wsService = new WsService();
            User user = null;
            if (params != null) {
                // params[0] replaces the constructor's action, and the two if blocks below choose
                // the request from it.
                action = (String) params[0];
            }
            if ("GetProvince".equals(action)) {
                University uni = new University();
                // The activity's province must already be set, or getId() throws into the catch.
                uni.setPro_id(activity.province.getId());
                result = wsService.GetUniversity(uni);
            }
            if ("usermodify".equals(action)) {
                // A copy of the user is edited; the phone and the app keep it only once the server
                // has taken it.
                user = ((MyApplication) activity.getApplication()).getCurrentUser().clone();
                user.setEdu(activity.university.getId());
                user.setEduname(activity.university.getName());
                result = wsService.Updateuser(user);
            }
            // If neither action matched, result is still null, and the toString below throws into
            // the catch.
            MyBaseBean mbb = new MyBaseBean();
            JsonHelper.toJavaBean(mbb, this.result.toString());
            if ("-1".equals(mbb.getErr())) {
                throw new Exception(mbb.getMsg());
            }
            // Saving runs only after the err check passes, so a refused update never touches local
            // storage or the application's user.
            if ("usermodify".equals(action)) {
                UserLocalService localUserService = new UserLocalService(activity.myDatabaseHelper);
                // Deleting by the user's userid before inserting lets the insert take the place of
                // the previous row instead of adding another one.
                localUserService.delete(" userid='" + user.getUserid() + "'");
                localUserService.insert(user);
                ((MyApplication) activity.getApplication()).setUser(user);
            }
        } catch (Exception e) {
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
            // A null result means doInBackground already dismissed the dialog and reported the
            // failure, so nothing more happens.
            if (result != null) {
                if ("GetProvince".equals(action)) {
                    String json = (String) this.result;
                    List data = JsonHelper.toJavaBeanList(json, University.class);
                    if (data != null && data.size() > 0) {
                        activity.universityAdapter = new UniversityAdapter(activity, data);
                        activity.list_university.setAdapter(activity.universityAdapter);
                    }
                }
                if ("usermodify".equals(action)) {
                    activity.bundle = new Bundle();
                    activity.intent = new Intent(activity, UsercenterActivity.class);
                    // If a UsercenterActivity is already in the back stack, CLEAR_TOP closes every
                    // activity above it, this one included.
                    activity.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.intent.putExtras(activity.bundle);
                    activity.startActivity(activity.intent);
                    activity.showToastMsg("修改成功");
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
