/*
 * Opens the university list for the tapped province. It takes the Province at the clicked position
 * and puts it into a new Bundle under the "province" key. The bundle and the intent are kept in
 * the activity's own fields, and the intent is started.
 */
package com.talvelin.handbook.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvelin.handbook.bean.Province;

final class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

    final ProvinceActivity owner;

    ProvinceItemClickListener(ProvinceActivity activity) {
        super();
        owner = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        Province pro = (Province) adapterView.getItemAtPosition(position);
        owner.bundle = new Bundle();
        owner.bundle.putSerializable("province", pro);
        owner.intent = new Intent(owner, UniversityActivity.class);
        owner.intent.putExtras(owner.bundle);
        owner.startActivity(owner.intent);
    }
}
