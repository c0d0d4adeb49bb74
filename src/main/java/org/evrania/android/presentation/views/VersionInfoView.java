/*
 * Shows a small block of build and server details in non-release builds and hides itself in
 * release builds. The decision is made once, at construction. Both constructors run the same
 * check, reading the app information and endpoint settings from the application component.
 */
package org.evrania.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.evrania.android.EvraNiaApplication;

public class VersionInfoView extends LinearLayout {
    public VersionInfoView(Context context) {
        super(context);
        showVersionInfo();
    }

    public VersionInfoView(Context context, AttributeSet set) {
        super(context, set);
        showVersionInfo();
    }

    private void showVersionInfo() {
        if(!EvraNiaApplication.Companion.from(getContext())
                .getApplicationComponent()
                .getAppInfo()
                .isRelease()) {
            setVisibility(VISIBLE);
            setOrientation(VERTICAL);

            // The server line shows the REST API endpoint currently set in the endpoint settings.
            String apiUrl = EvraNiaApplication.Companion.from(getContext()).getApplicationComponent().getEndpointSettings().getRestApiEndpoint();

            String versionInfoText = "code: 2120\nname: 1.2.24\ntype: release\nserver: " + apiUrl;

            TextView textView = new TextView(getContext());
            textView.setText(versionInfoText);
            // Text of 10 dp with a 0.8 line-spacing multiplier keeps the four lines compact.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            textView.setLineSpacing(0, 0.8f);

            // The text view is added only once, during construction, so later changes to the
            // endpoint are not shown.
            addView(textView);
        } else {
            setVisibility(GONE);
        }
    }
}
