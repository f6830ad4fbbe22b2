/*
 * Shows the product id from the launching intent as the screen's only text, without loading any
 * product data.
 */
package com.evtavio.jinluoshop.ui.activities.products;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ProductDetailActivity extends Activity {
    /**
     * The id travels as a string extra under this key; if the extra is missing, the text shows
     * empty.
     */
    public static final String INTENT_PARAM_ID = "ProductId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView productView = new TextView(this);
        productView.setText(getIntent().getStringExtra(INTENT_PARAM_ID));
        setContentView(productView);
    }
}
