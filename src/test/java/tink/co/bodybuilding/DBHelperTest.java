/*
 * Builds a version-1 database file and old text workout logs on disk, then opens the database
 * through DBHelper, whose upgrade must convert both. The version1 helper writes only the old
 * weight table and stamps version 1, so the next DBHelper open runs the upgrade. The log helper
 * writes files into the BodyBuilding folder on external storage, and the upgrade imports dated
 * totals from that folder. Checks read the result either through rows, which opens DBHelper
 * itself, or through the measurements screen and its chart data.
 */
package tink.co.bodybuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.ColumnChartData;

/** Job 11: a version-1 database and old workout logs, opened by this version. */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /** Writes the version-1 database: mytable (id, date, weight) with date and weight pairs. */
    private static void version1(String... rows) {
        // The file name has to match the one DBHelper opens, or the helper would create a new
        // database instead of upgrading this one.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("myDB");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table mytable (id integer primary key autoincrement, date text, weight integer);");
        // Arguments come in date and weight pairs, so "1 - 2 - 2015", "80" is one row; the dates
        // keep the old spaced form.
        for (int i = 0; i < rows.length; i += 2) {
            ContentValues cv = new ContentValues();
            cv.put("date", rows[i]);
            cv.put("weight", rows[i + 1]);
            db.insert("mytable", null, cv);
        }
        // Version 1 is what makes DBHelper treat the file as old and run its upgrade on the next
        // open.
        db.setVersion(1);
        db.close();
    }

    private static void log(String name, String... lines) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "BodyBuilding");
        dir.mkdirs();
        // Each call replaces the named file, writing one line per argument.
        try (FileWriter out = new FileWriter(new File(dir, name))) {
            for (String line : lines) out.write(line + "\n");
        }
    }

    private static List<String> rows(String sql) {
        // Opening through DBHelper here is what triggers the upgrade in the tests that call only
        // version1 beforehand.
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor c = db.rawQuery(sql, null);
        List<String> rows = new ArrayList<String>();
        while (c.moveToNext()) {
            StringBuilder row = new StringBuilder();
            // Columns are joined with "|". A SQL NULL comes back as a null string, which the
            // builder appends as "null".
            for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? "" : "|").append(c.getString(i));
            rows.add(row.toString());
        }
        c.close();
        db.close();
        return rows;
    }

    @Test
    public void upgradedDatabaseAndImportedLogsShowOnTheScreen() throws Exception {
        version1("12 - 3 - 2015", "82", "1 - 2 - 2015", "80");
        log("bodybuilding_log.txt", "[1 - 2 - 2015]", "Bench press: 80 kg x 10", "Total weight lifted : 1500 kg");
        Measurments screen = Robolectric.buildActivity(Measurments.class).setup().get();
        // The rows were inserted newest first, yet the chart lists them by date, with spaces
        // dropped from the labels: 1-2-2015 at x 1.0, then 12-3-2015 at x 2.0.
        assertEquals("[1.0 80.0 kg 1-2-2015, 2.0 82.0 kg 12-3-2015]", MeasurmentsTest.points(screen.data).toString());
        ColumnChartData columns = MeasurmentsTest.columns(screen);
        assertEquals(1, columns.getColumns().size());
        // Only the log's total line becomes a column; the bench press line is ignored.
        assertEquals(1500f, columns.getColumns().get(0).getValues().get(0).getValue(), 0);
        assertEquals("1-2-2015", columns.getAxisXBottom().getValues().get(0).getLabel());
    }

    @Test
    public void upgradeFillsDatesortFromEveryOldDateFormAndCreatesTheTables() {
        version1("1 - 2 - 2015", "80", "1 - 12 - 2015", "81", "12 - 1 - 2015", "82", "12 - 12 - 2015", "83");
        // Covers one- and two-digit days and months. Day-month-year "12 - 1 - 2015" becomes date
        // "12-1-2015" and zero-padded datesort 20150112, while the weights stay with their rows.
        assertEquals("[1-2-2015|20150201|80, 1-12-2015|20151201|81, 12-1-2015|20150112|82, 12-12-2015|20151212|83]",
                rows("select date, datesort, weight from mytable order by id").toString());
        for (String table : new String[] {"chesttable", "waisttable", "bicepstable", "forearmtable", "hiptable",
                "calftable", "deadlifttable", "benchpresstable", "squatstable", "wotable"}) {
            // Every new table must exist, and with no logs present none of them may gain rows.
            assertEquals(table, "[0]", rows("select count(*) from " + table).toString());
        }
    }

    @Test
    public void upgradeImportsEachDatedTotalOfTheTextLogs() throws Exception {
        // The Russian total line is imported like the English one. A date with no total line and a
        // date whose total is 0 are both left out, and 700.5 keeps its decimal.
        log("a.txt", "[1 - 2 - 2015]", "Total weight lifted : 1500 kg",
                "[1 - 12 - 2015]", "Общий поднятый вес : 2000 кг",
                "[3 - 3 - 2016]",
                "[4 - 4 - 2016]", "Total weight lifted : 0 kg",
                "[12 - 1 - 2016]", "Total weight lifted : 700.5 kg");
        log("b.txt", "[12 - 12 - 2016]", "Total weight lifted : 900 kg");
        // Only .txt files are read, so the 5-5-2016 entry in notes.md must not appear.
        log("notes.md", "[5 - 5 - 2016]", "Total weight lifted : 100 kg");
        version1();
        assertEquals("[1-2-2015|20150201|1500, 1-12-2015|20151201|2000, 12-1-2016|20160112|700.5, 12-12-2016|20161212|900]",
                rows("select date, datesort, wo from wotable order by datesort").toString());
        // The upgrade must leave no wo.txt in the folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "BodyBuilding/wo.txt").exists());
    }

    @Test
    public void upgradeRunsWhenBodyBuildingIsAFileAndNotAFolder() throws Exception {
        // A plain file with the folder's name means no logs can be listed. The upgrade must still
        // convert the table and leave wotable empty.
        new File(Environment.getExternalStorageDirectory(), "BodyBuilding").createNewFile();
        version1("1 - 2 - 2015", "80");
        assertEquals("[1-2-2015|20150201|80]", rows("select date, datesort, weight from mytable").toString());
        assertEquals("[0]", rows("select count(*) from wotable").toString());
    }
}
