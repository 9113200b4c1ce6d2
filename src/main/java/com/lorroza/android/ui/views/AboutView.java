/*
 * Builds a deprecated "about" panel by inflating a fixed layout into this RelativeLayout and
 * holding its label, version, link and logo widgets. The constructor reads two optional XML
 * attributes, shows them through the public text setters, and attaches default terms-of-service
 * and privacy-policy links. Every URL setter turns its URL into a click listener that opens the
 * URL in another activity. Every listener setter replaces whatever listener the target widget had.
 */
package com.lorroza.android.ui.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorroza.android.ui.legacy.R;
import com.lorroza.android.ui.typeface.TypefacedTextView;

@Deprecated
public class AboutView extends RelativeLayout {
    /**
     * All widget fields are assigned in init during construction, so the public setters can rely
     * on them once the constructor returns.
     */
    private TypefacedTextView aboutMessage;
    private TypefacedTextView appLabel;
    private TypefacedTextView thirdPartyLibraries;
    private TypefacedTextView termsOfService;
    private TypefacedTextView privacyPolicy;
    private TypefacedTextView versionTxt;
    private View aboutLogo;

    public AboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * initializes the view, binding the widgets
     */
    private void init(Context context, AttributeSet attrs){
        String appLabelText;
        String appVersionText;

        // Reads the appLabel and versionLabel attributes declared on this view in XML; getString
        // yields null for either one that is not set.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AboutView, 0, 0);
        try{
            appLabelText = typedArray.getString(R.styleable.AboutView_appLabel);
            appVersionText = typedArray.getString(R.styleable.AboutView_versionLabel);
        } finally {
            // Recycling in finally hands the array back even if a read throws, and the array must
            // not be touched afterwards.
            typedArray.recycle();
        }

        // Inflation adds the layout as children of this view, so the findViewById lookups below
        // only succeed after it.
        inflate(getContext(), R.layout.about_view, this);

        appLabel = (TypefacedTextView) findViewById(R.id.about_app_label);
        versionTxt = (TypefacedTextView) findViewById(R.id.about_version);
        aboutMessage = (TypefacedTextView) findViewById(R.id.about_message);
        thirdPartyLibraries = (TypefacedTextView) findViewById(R.id.about_third_party_libs);
        termsOfService = (TypefacedTextView) findViewById(R.id.about_terms_of_service);
        privacyPolicy = (TypefacedTextView) findViewById(R.id.about_privacy_policy);
        aboutLogo = findViewById(R.id.logo_button);

        // The XML values go through the same setters that callers use later.
        setAppLabel(appLabelText);
        setVersionNumber(appVersionText);

        //default provided terms of service and privacy policy links
        setTermsOfServiceListener(onClickFromURL(getResources().getString(R.string.lib_ui_url_terms_of_service)));
        setPrivacyPolicyListener(onClickFromURL(getResources().getString(R.string.lib_ui_url_privacy_policy)));
    }

    /**
     * The URL is captured when the listener is built but parsed only on each click, and the
     * activity is started from the clicked view's context.
     */
    private static View.OnClickListener onClickFromURL(final String url) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                v.getContext().startActivity(intent);
            }
        };
    }

    public void setAppLabel(String text) {
        appLabel.setText(text);
    }

    public void setVersionNumber(String text) {
        versionTxt.setText(text);
    }

    /**
     * URL setters delegate to the listener setters, so a URL and a custom listener on the same
     * widget overwrite each other.
     */
    public void setAppLabelUrl(String url) {
        setAppLabelListener(onClickFromURL(url));
    }

    public void setAboutLogoUrl(String url) {
        setAboutLogoListener(onClickFromURL(url));
    }

    public void setThirdPartyLibsURL(String url) {
        setThirdPartyLibrariesListener(onClickFromURL(url));
    }

    public void setThirdPartyLibrariesListener(View.OnClickListener listener) {
        thirdPartyLibraries.setOnClickListener(listener);
    }

    public void setTermsOfServiceListener(View.OnClickListener listener) {
        termsOfService.setOnClickListener(listener);
    }

    public void setPrivacyPolicyListener(View.OnClickListener listener) {
        privacyPolicy.setOnClickListener(listener);
    }

    public void setAppLabelListener(View.OnClickListener listener) {
        appLabel.setOnClickListener(listener);
    }

    public void setAboutLogoListener(View.OnClickListener listener) {
        aboutLogo.setOnClickListener(listener);
    }
}
