/*
 * Runs one maintenance pass on a background thread. It resets the session and daily counters,
 * clears expired Meta and creative rows, and refreshes the profile row for the stored profile id.
 * When the export name matches that id, it also copies the database file to external storage on a
 * further thread. Exceptions are caught, reported through DebugTrack and logged, so a failure ends
 * the pass without crashing the app.
 */
package alberen.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

//call to delete all previously expired data from Meta table

public class CleanupThread extends Thread {
	Context mContext;
	
	/**
	 * Keeps the context that resetCounter uses; run itself reads the static
	 * AlberenConstants.appContext instead.
	 */
	public CleanupThread(Context context){
		super();
		mContext = context;
	}

	long sleeptime = 2000;
	String fullClassName = Thread.currentThread().getStackTrace()[2].getClassName();
	/**
	 * The log tag is the text after the last dot of the stack frame's class name; when the name
	 * has no dot, the whole name is kept.
	 */
	String className = fullClassName.substring(fullClassName.lastIndexOf(".")+1);
	
	@Override
	public void run() {super.run();

		try {
          DebugTrack.logThread(className, "Start run T");

			// resetCounter catches its own exceptions, so the deletions below still run if it
			// fails.
			resetCounter();
			
			//------ Remove appropriate record from Meta table who is time out ----//
			Database.getInstance().removeMeta(); 
			Database.getInstance().removeCreative();
			
			SharedPreferences pref = AlberenConstants.appContext.getSharedPreferences("Profile_id", 0);
			String tmpStoredId = pref.getString("pid", "");
			// The profile row is updated only when a non-empty pid is stored under Profile_id.
			if(tmpStoredId.length()>0){
				Database.getInstance().UpdateProfileTable(AlberenConstants.appContext, "profile_id", tmpStoredId,
				"true", "", "0");
			}

			// Export needs an export name longer than four characters that matches the stored pid,
			// ignoring case. It runs on its own thread so the copy does not hold up this one.
			if(AlberenConstants.strExportDatabaseName.length()>4 && AlberenConstants.strExportDatabaseName.equalsIgnoreCase(tmpStoredId)){
                new Thread() {
                    @Override
                    public void run() {
						exportDatabaseToExternalDrive();
                    }
                }.start();
            }
			
			DebugTrack.logThread(className, "Start run T");
			
		} catch (Exception e) {
            DebugTrack.SendExceptionReport(e.toString(), "run()", "", "", "", "", "CleanupThread", 0);
            DebugTrack.log("e", e.toString(), "CleanupThread", 0, "run()");
		}
	}

    @SuppressLint("SimpleDateFormat")
    private void resetCounter() {
        try{
            Database.getInstance().resetMetaSesionCounter(mContext);

            SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(mContext);
            String date_time = preferenceManager.getString("day_time", "");
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String currentDateandTime = sdf.format(new Date());
            try {
                date_day = sdf.parse(date_time);
                AfterDate_day = sdf.parse(currentDateandTime);
            } catch (ParseException ex) {
                DebugTrack.SendExceptionReport(ex.toString(), "resetCounter()", "", "", "", "", "CleanupThread", 0);
                lineNumber = Thread.currentThread().getStackTrace()[2].getLineNumber();
                DebugTrack.log("e", "Exception : " + ex, className, lineNumber, "resetCounter()");
            }

            // Both dates are parsed from dd-MM-yyyy, so they fall at midnight and before() is true
            // only on a later calendar day. When the stored value is missing or unparseable,
            // date_day stays null and the reset runs, storing today so a later pass on the same
            // day skips it.
            if (date_day == null || date_day.before(AfterDate_day)) {
                Database.getInstance().resetDayCounter(mContext);
                SharedPreferences.Editor PrefEdit = preferenceManager.edit();
                PrefEdit.putString("day_time", currentDateandTime);
                PrefEdit.putInt("user_day_capping", 0);
                PrefEdit.commit();
            }
        }catch (Exception e) {
            DebugTrack.SendExceptionReport(e.toString(), "resetCounter()", "", "", "", "", "CleanupThread", 0);
            DebugTrack.log("e", e.toString(), "CleanupThread", 0, "resetCounter()");
        }
    }

	Date date_meta;
	Date date_day;
	Date CurrentDate_mata;
	Date AfterDate_day;
	int lineNumber;
	boolean stopThread;

    @SuppressLint("SdCardPath")
    private void exportDatabaseToExternalDrive() {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            File f = AlberenConstants.appContext.getApplicationContext().getDatabasePath(Database.DATABASE_NAME);
            fis = new FileInputStream(f);
            fos = new FileOutputStream("/mnt/sdcard/alberen_sdk_database.db");
            // Copies one byte per read until read returns -1 at end of file.
            while (true) {
                int i = fis.read();
                if (i != -1) {
                    fos.write(i);
                } else {
                    break;
                }
            }
            fos.flush();
        } catch (Exception e) {
            DebugTrack.SendExceptionReport(e.toString(), "exportDatabaseToExternalDrive()", "", "", "", "", "CleanupThread", 0);
            DebugTrack.log("e", e.toString(), "CleanupThread", 0, "exportDatabaseToExternalDrive()");
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }

                if (fis != null) {
                    fis.close();
                }

            } catch (IOException ioe) {
                DebugTrack.SendExceptionReport(ioe.toString(), "exportDatabaseToExternalDrive()", "", "", "", "", "CleanupThread", 0);
                DebugTrack.log("e", ioe.toString(), "CleanupThread", 0, "exportDatabaseToExternalDrive()");
            }
        }
    }

}
