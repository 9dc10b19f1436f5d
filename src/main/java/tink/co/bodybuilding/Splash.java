/*
 * Opens the main layout, then immediately starts Measurments and finishes. The inner
 * databaseupdate task, when executed, builds a DBHelper and opens a writable database off the main
 * thread, then starts Measurments and finishes.
 */
package tink.co.bodybuilding;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {


    DBHelper dbHelper;        //DB
    AlertDialog.Builder cAlertDialog;
    protected boolean _active = true;
    protected int _splashTime = 10000;
    String year = "";
    String month = "";
    String day = "";
    String datesortstring = "";
    int sort = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        startActivity(new Intent(this, Measurments.class));
        // Finishing removes this screen from the back stack, so pressing back in Measurments does
        // not return here.
        finish();
    }

    class databaseupdate extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // DATABASE UPDATE IF NEED
            dbHelper = new DBHelper(Splash.this); //DB build
            dbHelper.getWritableDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            //Starts Measurments.class
            Intent open = new Intent(Splash.this, Measurments.class);
            // onPostExecute runs on the main thread, so starting the activity and finishing are
            // done there rather than in doInBackground.
            startActivity(open);
            finish();


        }
    }
}
