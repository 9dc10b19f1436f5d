package tink.co.bodybuilding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class About extends ActionBarActivity implements BillingProcessor.IBillingHandler {

    BillingProcessor bp;
    public Button other_adv_remove;
    public Button other_adv_restore;
    public static final String REMOVE_AD_PAYED = "remove_ad_payed";

    EditText promocode;
    Button promocode_btn;
    private SharedPreferences settings;
    private boolean readyToPurchase = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        promocode = (EditText)findViewById(R.id.promocode);
        promocode_btn = (Button)findViewById(R.id.promocode_btn);

        promocode_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // код обработки нажатия на кнопочку
                String promocode_input = promocode.getText().toString();
                if (promocode_input.equals("3141592654")) {

                    SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString(REMOVE_AD_PAYED, "payed");
                    editor.commit();
                    showToast(getResources().getString(R.string.thanks));
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Error", Toast.LENGTH_SHORT);
                    toast.show();
                }

            }
        });
        bp = new BillingProcessor(this, getResources().getString(R.string.public_key), this);

        other_adv_remove = (Button) findViewById(R.id.other_adv_remove);
        other_adv_restore = (Button) findViewById(R.id.other_adv_restore);

        other_adv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bp.purchase(About.this, getResources().getString(R.string.product_id));
            }
        });

        other_adv_restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString(REMOVE_AD_PAYED, null);
                editor.commit();
            }
        });
        bp.loadOwnedPurchasesFromGoogle();

        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        String remove_ad_payed = settings.getString(REMOVE_AD_PAYED, "");

        if (remove_ad_payed.equals("payed")){
            other_adv_remove.setVisibility(View.GONE);
            other_adv_remove.setText(getResources().getString(R.string.thanks));
        }

	}

    public void googleplay(View v) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=tink.co.bodybuilding");
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(launchBrowser);
    }

    public void tink(View v) {
        Uri uri = Uri.parse("http://developer.example");
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(launchBrowser);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        SharedPreferences settings = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(REMOVE_AD_PAYED, "payed");
        editor.commit();
        showToast(getResources().getString(R.string.thanks));
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        showToast("onBillingError: " + Integer.toString(errorCode));
    }

    @Override
    public void onPurchaseHistoryRestored() {
        bp.listOwnedProducts();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }



}
