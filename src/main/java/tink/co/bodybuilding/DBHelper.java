/*
 * Creates and upgrades the SQLite database "myDB". It holds one table per tracked measure or lift,
 * plus a workout table; each row has a display date, a yyyymmdd integer used for ordering, and the
 * value. onCreate builds all eleven tables on a fresh install. onUpgrade fills a new sort column
 * in mytable, creates the other ten tables, and imports workout totals from .txt files in the
 * external-storage BodyBuilding folder into wotable through a temporary combined file. Both date
 * parsers use the year, month, day, datesortstring and sort fields as shared scratch space.
 */
package tink.co.bodybuilding;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * SQLiteOpenHelper calls onCreate or onUpgrade when the database is first opened through
 * getReadableDatabase or getWritableDatabase, choosing by the stored version number.
 */
class DBHelper extends SQLiteOpenHelper {

    AlertDialog.Builder cAlertDialog;
    /**
     * Scratch parts of the date being converted, overwritten for each row. A date whose length or
     * dash position matches no branch keeps the parts left over from the previous row.
     */
    String year = "";
    String month = "";
    String day = "";
    /**
     * Zero-padded yyyymmdd text built from year, month and day and then parsed into sort; year
     * 2015, month 2, day 1 gives 20150201.
     */
    String datesortstring = "";
    int sort = 0;

    public DBHelper(Context context) {
        // Database file myDB at schema version 2. An installed database with a lower stored
        // version makes SQLiteOpenHelper run onUpgrade, so any new schema step needs a higher
        // number here as well as code in onUpgrade.
        super(context, "myDB", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every table has id, date (display text), datesort (a yyyymmdd integer for ordering) and
        // one value column named after the measure; only wotable has more than one value column.
        db.execSQL("create table mytable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "weight integer" + ");");
        db.execSQL("create table chesttable ("
                + "id integer primary key autoincrement," + "date text,"+ "datesort integer," + "chest integer" + ");");
        db.execSQL("create table waisttable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "waist integer" + ");");
        db.execSQL("create table bicepstable ("
                + "id integer primary key autoincrement,"+ "date text,"+ "datesort integer," + "biceps integer" + ");");
        db.execSQL("create table forearmtable ("
                + "id integer primary key autoincrement,"+ "date text,"+ "datesort integer," + "forearm integer" + ");");
        db.execSQL("create table hiptable ("
                + "id integer primary key autoincrement,"+ "date text,"+ "datesort integer," + "hip integer" + ");");
        db.execSQL("create table calftable ("
                + "id integer primary key autoincrement,"+ "date text,"+ "datesort integer," + "calf integer" + ");");
        db.execSQL("create table deadlifttable ("
                + "id integer primary key autoincrement,"+ "date text,"+ "datesort integer,"+ "deadlift integer" + ");");
        db.execSQL("create table benchpresstable ("
                + "id integer primary key autoincrement,"+ "date text,"+ "datesort integer,"+ "benchpress integer" + ");");
        db.execSQL("create table squatstable ("
                + "id integer primary key autoincrement,"+ "date text,"+ "datesort integer," + "squats integer" + ");");
        // wotable has a value column per muscle group plus an overall wo total; the upgrade import
        // below fills only date, datesort and wo.
        db.execSQL("create table wotable ("
                + "id integer primary key autoincrement,"+ "date text," + "datesort integer," + "peckwo integer," + "backwo integer,"
         + "shoulderswo integer," + "bicepswo integer," + "tricepswo integer," + "legswo integer," + "abswo integer," + "wo integer" + ");");
    }

    /**
     * oldVersion and newVersion are not read, so every upgrade runs the whole sequence below: the
     * ALTER on mytable, the date conversion, the ten CREATE statements and the file import.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Add a sortable yyyymmdd column to the weight table and fill it from the stored dates
        db.execSQL("ALTER TABLE mytable ADD COLUMN datesort INTEGER");
        // Reads every mytable row to compute the sort key for the datesort column that was just
        // added and is still null.
        Cursor c = db.query("mytable", null, null, null, null, null, null);
    if (c.moveToFirst()) {

        int idColIndex = c.getColumnIndex("id");
        int dateColIndex = c.getColumnIndex("date");

        do {
            // trim removes only outer spaces; inner spaces remain, so the length checks below
            // count the spaced form, such as "1 - 2 - 2015" with 12 characters.
            String date = c.getString(dateColIndex).trim();


            // With 12 characters, e.g. "1 - 2 - 2015": year from index 8 is 2015, month at index 4
            // is 2, and day at index 0 is 1.
            if (date.length() == 12) {
                year = date.substring(8);
                month = date.substring(4,5);
                day = date.substring(0,1);
            } else if (date.length() == 13) {
                year = date.substring(9);
                if (String.valueOf(date.charAt(2)).equals("-")) {
                    month = date.substring(4,6);
                    day = date.substring(0,1);
                }
                if (String.valueOf(date.charAt(3)).equals("-")) {
                    month = date.substring(5,6);
                    day = date.substring(0,2);
                }
            } else if (date.length() == 14) {
                year = date.substring(10);
                month = date.substring(5,7);
                day = date.substring(0,2);
            }

            // A one-digit day or month gets a leading zero so the yyyymmdd numbers order by date;
            // day 1, month 2, year 2015 takes the first branch and gives "20150201".
            if (day.length() == 1) {
                if (month.length() == 1) {
                    datesortstring = year + "0" + month + "0" + day;
                } else {
                    datesortstring = year + month + "0" + day;
                }
            } else {
                if (month.length() == 1) {
                    datesortstring = year + "0" + month + day;
                } else {
                    datesortstring = year + month + day;
                }
            }

            // Text that is not all digits makes parseInt throw NumberFormatException, which
            // propagates out of onUpgrade.
            sort = Integer.parseInt(datesortstring);

            // The stored date is rewritten without any spaces, so "1 - 2 - 2015" becomes
            // "1-2-2015", the same form the text-file import produces.
            String sorted_date = c.getString(dateColIndex).replace(" ", "");
            ContentValues cv = new ContentValues();
            cv.put("datesort", sort);
            cv.put("date", sorted_date);
            // Updates by id, so each row gets its own datesort while the cursor keeps walking the
            // query result.
            db.update("mytable", cv,"id" + " = ?", new String[] { String.valueOf(c.getInt(idColIndex)) });
        } while (c.moveToNext());

        }

        c.close();

        // Creates every table except mytable with the same columns onCreate uses, so an upgraded
        // database ends up with the same tables and columns as a fresh one.
        db.execSQL("create table chesttable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "chest integer" + ");");
        db.execSQL("create table waisttable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "waist integer" + ");");
        db.execSQL("create table bicepstable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "biceps integer" + ");");
        db.execSQL("create table forearmtable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "forearm integer" + ");");
        db.execSQL("create table hiptable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "hip integer" + ");");
        db.execSQL("create table calftable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "calf integer" + ");");
        db.execSQL("create table deadlifttable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "deadlift integer" + ");");
        db.execSQL("create table benchpresstable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "benchpress integer" + ");");
        db.execSQL("create table squatstable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "squats integer" + ");");
        db.execSQL("create table wotable ("
                + "id integer primary key autoincrement," + "date text," + "datesort integer," + "peckwo integer," + "backwo integer,"
                + "shoulderswo integer," + "bicepswo integer," + "tricepswo integer," + "legswo integer," + "abswo integer," + "wo integer" + ");");

        // Import workout totals from the old text files into wotable
        File path = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
        // Collects the parsed file content as lines of the form date=...|datesort=...|wo=...
        // before writing them to a temporary file.
        StringBuilder filescontent = new StringBuilder();
        if (path.exists()) {
            // Dummy first record with no wo field. Read back, it normally splits into two fields
            // and fails the three-field check, unless a total line comes before the first
            // bracketed date.
            filescontent.append("date=0"+"|"+"datesort="+0+"|");
            File[] listOfFiles = path.listFiles();
            // listFiles gives null when BodyBuilding is not a folder or cannot be read.
            for (int i = 0; listOfFiles != null && i < listOfFiles.length; i++) {
                File file = listOfFiles[i];
                // Only plain files ending in .txt are read; subfolders and other files are passed
                // over.
                if (file.isFile() && file.getName().endsWith(".txt")) {
                    try {
                        BufferedReader br = new BufferedReader(new FileReader(file));
                        String line;
                        while ((line = br.readLine()) != null) {
                            // A line containing "[" carries a date. Brackets and spaces are
                            // removed and a new record line starts, so each record holds one date
                            // followed by the total found after it.
                            if (line.indexOf("[") >= 0){
                            String editedline = line.replace("[","").replace("]","").replace(" ", "");
                            filescontent.append("\n" + "date=" + editedline + "|");

                                // Same conversion as for mytable but on space-free text.
                                // "1-2-2015" has length 8 (year from index 4, month at 2, day at
                                // 0); length 9 decides by a dash at index 1 or 2; length 10 is
                                // like "12-12-2015".
                                if (editedline.length() == 8) {
                                    year = editedline.substring(4);
                                    month = editedline.substring(2,3);
                                    day = editedline.substring(0,1);
                                } else if (editedline.length() == 9) {
                                    year = editedline.substring(5);
                                    if (String.valueOf(editedline.charAt(1)).equals("-")) {
                                        month = editedline.substring(2,4);
                                        day = editedline.substring(0,1);
                                    }
                                    if (String.valueOf(editedline.charAt(2)).equals("-")) {
                                        month = editedline.substring(3,4);
                                        day = editedline.substring(0,2);
                                    }
                                } else if (editedline.length() == 10) {
                                    year = editedline.substring(6);
                                    month = editedline.substring(3,5);
                                    day = editedline.substring(0,2);
                                }

                                if (day.length() == 1) {
                                    if (month.length() == 1) {
                                        datesortstring = year + "0" + month + "0" + day;
                                    } else {
                                        datesortstring = year + month + "0" + day;
                                    }
                                } else {
                                    if (month.length() == 1) {
                                        datesortstring = year + "0" + month + day;
                                    } else {
                                        datesortstring = year + month + day;
                                    }
                                }

                                sort = Integer.parseInt(datesortstring);

                                // The sort key follows the date on the same record line, giving
                                // e.g. date=1-2-2015|datesort=20150201|.
                                filescontent.append("datesort=" + sort + "|");

                            }

                            // Total lines are matched in both Russian and English wording. The
                            // prefix, the kg unit in either spelling and the spaces are removed so
                            // only the number remains, and it is appended as the third field of
                            // the current record.
                            if (line.startsWith("Общий поднятый вес :") || line.startsWith("Total weight lifted :")) {
                                String editedline = line.replace("Общий поднятый вес :","").replace("Total weight lifted :","").replace("кг","").replace("kg","").replace(" ", "");
                                filescontent.append("wo=" + editedline);
                            }
                        }
                        br.close();
                    } catch (IOException e) {}

                }
            }

            // Temporary combined file wo.txt in the same folder, opened below in append mode. Any
            // content it already has stays ahead of the new records and is imported with them.
            File filecombined = new File (path + "/"+ "wo" + ".txt");
            if (!filecombined.exists()) {
                try {
                    filecombined.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                BufferedWriter buf = new BufferedWriter(new FileWriter(filecombined, true));
                buf.append(filescontent.toString());
                buf.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }

            // Reads the combined file back one record per line and inserts the complete ones into
            // wotable.
            try {
                BufferedReader br = new BufferedReader(new FileReader(filecombined));
                String line;
                while ((line = br.readLine()) != null) {

                    // split drops trailing empty strings, so a record with no total ends after
                    // datesort and has only two fields.
                    String[] fields = line.split("\\|");

                    if (fields.length == 3) {
                        // Records whose total is 0 are skipped, as are records without exactly
                        // three fields.
                        if (!fields[2].replace("wo=", "").trim().equals("0")) {

                            String date_insert = fields[0].replace("date=","");
                            String datesort_insert = fields[1].replace("datesort=","");
                            String wo_insert = fields[2].replace("wo=","");

                            ContentValues cv = new ContentValues();
                            cv.put("date", date_insert);
                            // datesort is put as text; the INTEGER column's affinity makes SQLite
                            // store numeric text as a number.
                            cv.put("datesort", datesort_insert);
                            cv.put("wo", wo_insert);
                            db.insert("wotable", null, cv);
                        }
                    }
                }
                br.close();
            }catch (IOException e) {}

            // The combined file is removed after the import; the source .txt files are left in
            // place.
            if (filecombined.exists()) {
                filecombined.delete();
            }

        }

    }
}
