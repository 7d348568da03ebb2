/*
 * Holds app-wide helpers: a stored font choice, fixed permission and phone lists, numeric view
 * codes, and two converters for server data. checkFont reads the boolean that changeFontType
 * writes. filterTrainingSchoolData calls checkFont to choose between the school text as received
 * and its Rabbit.uni2zg conversion.
 */
package rtad.sh.com.rtad.data;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import me.myatminsoe.mdetect.Rabbit;

import rtad.sh.com.rtad.model.DataResponse;

public class CommonData {
    /**
     * Reads key changer from the private preferences file fontchange, and returns true if
     * changeFontType has never run.
     */
    public static boolean checkFont(Context context) {
        SharedPreferences sp = context.getSharedPreferences("fontchange", Context.MODE_PRIVATE);
        return sp.getBoolean("changer", true);
    }

    public static String[] permissions = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public static String[] phones = new String[]{"09000000001","09000000002","09000000003"};

    public static void changeFontType(Context context, boolean type) {
        SharedPreferences.Editor editor = context.getSharedPreferences("fontchange", Context.MODE_PRIVATE).edit();
        editor.putBoolean("changer", type);
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // checkFont right after this already sees the new choice.
        editor.apply();

    }

    public static int NEWVIEW = 1;
    public static int APPOINTMENTVIEW = 2;
    public static int KALAVIEW = 3;
    public static int DRIVENLICENSEVIEW = 4;
    public static int CARLICENSEVIEW = 5;
    public static int CHECKLICENSEVIEW = 6;
    public static int TRAININGVIEW = 7;
    public static int ELICENSEVIEW = 8;
    public static int KALANEWVIEW = 9;
    public static int KALAEDITVIEW = 10;
    public static int KALACOPYVIEW = 11;
    public static int KALARENEWALVIEW = 12;
    public static int KALATEMPIEW = 13;

    /**
     * Returns data.size() + 1 entries: a fixed first entry, then school i at index i + 1. An empty
     * list gives only that first entry.
     */
    public static List<String> filterTrainingSchoolData(List<DataResponse> data, Context context) {

        List<String> schoolData = new ArrayList<>();
        schoolData.clear();

        if (checkFont(context)) {
            schoolData.add("သင်တန်းကျောင်းရွေးချယ်ရန်");
        } else {
            schoolData.add("သင္တန္းေက်ာင္းေရြးခ်ယ္ရန္");
        }

        for (int i = 0; i < data.size(); i++) {

            if (checkFont(context)) {
                schoolData.add(data.get(i).getSchoolName());
            } else {
                schoolData.add(Rabbit.uni2zg(data.get(i).getSchoolName()));
            }

        }

        return schoolData;
    }

    // Converts yyyy-MM-dd to MM/dd/yyyy
    public static String changeDateFormateType(String date){
         // An input with fewer than two dashes leaves arr too short and throws
         // ArrayIndexOutOfBoundsException. Parts Y-M-D come out as M/D/Y.
         String [] arr = date.split("-");
         return arr[1].concat("/"+arr[2]).concat("/"+arr[0]);
    }

}
