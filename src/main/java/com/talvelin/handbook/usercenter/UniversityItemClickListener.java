/*
 * On a university tap, stores the tapped University in the activity and starts a UniversityTask
 * with the "usermodify" action. That task sends the university to the server as part of the
 * current user's profile.
 */
package com.talvelin.handbook.usercenter;

import android.view.View;
import android.widget.AdapterView;

import com.talvelin.handbook.bean.University;

final class UniversityItemClickListener implements AdapterView.OnItemClickListener {
    final UniversityActivity owner;

    UniversityItemClickListener(UniversityActivity activity) {
        super();
        owner = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        owner.university = (University) parent.getItemAtPosition(position);
        owner.myAsyncTask = new UniversityTask(owner, owner, "usermodify");
        owner.myAsyncTask.execute("usermodify");
    }
}
