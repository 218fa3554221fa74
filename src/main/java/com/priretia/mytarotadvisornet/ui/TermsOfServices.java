package com.priretia.mytarotadvisornet.ui;

import android.os.Bundle;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.utils.Constants;

/**
 * The terms-of-service page. Callers pass "screenname" and "url" as for FaqTosPp; without a url
 * the page is Constants.TOSUrl, titled
 * "Terms of Service".
 */
public class TermsOfServices extends FaqTosPp {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getStringExtra("url") == null) {
            getIntent().putExtra("url", Constants.TOSUrl);
        }
        if (getIntent().getStringExtra("screenname") == null) {
            getIntent().putExtra("screenname", getString(R.string.terms_of_service));
        }
        super.onCreate(savedInstanceState);
    }
}
