/*
 * Builds on ListScreen: the title is fixed, the subtitle shows the "opListName" extra, and the
 * rows come from the circles in the cached number list. A tap returns that circle's id and closes
 * the screen.
 */
package com.melvevia.smartdigitalindianeww.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.smartdigitalindianeww.Api.Response.NumberListResponse;
import com.melvevia.smartdigitalindianeww.R;
import com.melvevia.smartdigitalindianeww.Util.UtilMethods;

/**
 * Lists the cached circles. The picked circle's id goes back as the string "selectedCircleId".
 */
public class SelectZoneOption extends ListScreen<NumberListResponse.Circle> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUi(getString(R.string.recharge_select_circle));
        // The operator the circle is asked for.
        toolbar.setSubtitle(getIntent().getStringExtra("opListName"));
        // Set here because ListScreen.setUi only makes the title white.
        toolbar.setSubtitleTextColor(Color.WHITE);
        NumberListResponse saveResponse = new Gson().fromJson(UtilMethods.INSTANCE.getNumberList(this), NumberListResponse.class);
        // With nothing cached, Gson gives null and the list shows no rows.
        show(R.layout.item_circle, saveResponse != null ? saveResponse.getData().getCircles() : null);
    }

    @Override
    protected void bind(View row, NumberListResponse.Circle item) {
        ((TextView) row.findViewById(R.id.name)).setText(item.getCircle());
    }

    @Override
    protected void onPick(NumberListResponse.Circle item) {
        // Concatenating with "" turns the id into a string, so an id of 5 is returned as "5" and
        // must be read as a String extra.
        setResult(Activity.RESULT_OK, new Intent().putExtra("selectedCircleId", "" + item.getId()));
        finish();
    }
}
