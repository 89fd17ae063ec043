/*
 * Runnable whose run method switches on the id given at construction. For id 0 it re-enables
 * app-resume handling for MainActivity through AppOpenManager.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bbl.module_ads.admob.AppOpenManager;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;



import org.json.JSONException;
import org.json.JSONObject;






/**
 * Runs one of several deferred background tasks, selected by the id given at construction.
 */
public final class TaskRunner implements Runnable {

    public final int taskId;

    public TaskRunner(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        int id = this.taskId;
        ArrayList<String> subscriptions = null;
        Set keys = null;
        boolean isValidCache = false;
        // Only case 0 has a body, so any other id, such as 1 or -1, falls out of the switch and
        // run returns without doing anything.
        switch (id) {
            case 0:
                {
                    // This is the counterpart of the disableAppResume(MainActivity.class) call in
                    // RequestRecordPermissionAction's failure path.
                    AppOpenManager.getInstance().enableAppResume(MainActivity.class);
                    return;
                }
        }
    }

}
