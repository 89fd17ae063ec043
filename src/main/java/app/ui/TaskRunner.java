package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bbl.module_ads.admob.AppOpenManager;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.w_2;

import integrity.IntegrityChecker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import metadata.MetadataIndex;
import metadata.MetadataRules;

import models.ModelStore;

import org.json.JSONException;
import org.json.JSONObject;

import purchases.BillingHelper;
import purchases.PurchaseObserver;
import purchases.PurchaseTracker;

import runtime.NullChecks;

import safety.CrashGuard;

import sdk.SdkConfig;

import session.CallingAppInfo;
import session.SessionRecord;
import session.SessionTracker;

/**
 * Runs one of several deferred background tasks, selected by the id given at construction.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run(). Ids 0 to 8 have their own case; any other value runs the
     * default branch.
     */
    public final int taskId;

    public TaskRunner(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        int id = this.taskId;
        CallingAppInfo callingAppInfo = null;
        SessionRecord session = null;
        ArrayList<String> subscriptions = null;
        Set keys = null;
        boolean isValidCache = false;
        // In each guarded block, the block is skipped while CrashGuard reports the class as
        // crashing, and a Throwable is passed to CrashGuard.handle instead of propagating.
        switch (id) {
            case 0:
                {
                    int state = MainActivity.screenState;
                    AppOpenManager.getInstance().enableAppResume(MainActivity.class);
                    return;
                }
            case 1:
                {
                    com.facebook.appevents.b_2.a.getClass();
                    com.facebook.appevents.b_2.a();
                    return;
                }
            case 2:
                {
                    // A set, so each application id is queried once even when several keys share
                    // it.
                    HashSet<String> applicationIds = new HashSet<>();
                    String tag = com.facebook.appevents.g.a;
                    if (!CrashGuard.isCrashing(com.facebook.appevents.g.class)) {
                        try {
                            keys = com.facebook.appevents.g.c.m();
                        } catch (Throwable e) {
                            CrashGuard.handle(com.facebook.appevents.g.class, e);
                        }
                    }
                    for (com.facebook.appevents.a_2 pair : (Set<com.facebook.appevents.a_2>) keys) {
                        applicationIds.add(pair.c);
                    }
                    for (String applicationId : applicationIds) {
                        FetchedAppSettingsManager.queryAppSettings(applicationId, true);
                    }
                    return;
                }
            case 3:
                {
                    MetadataIndex indexer = MetadataIndex.INSTANCE;
                    if (!CrashGuard.isCrashing(MetadataIndex.class)) {
                        try {
                            Context context = SdkConfig.getContext();
                            com.facebook.internal.a_2 cached = com.facebook.internal.a_2.f;
                            com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.a_3.a(context);
                            // Rules load only when identifiers is null or its e flag is false.
                            // MetadataIndex.enabled is set on that path even if the rules failed
                            // to load.
                            if (!(identifiers != null && identifiers.e)) {
                                MetadataIndex instance = MetadataIndex.INSTANCE;
                                instance.getClass();
                                if (!CrashGuard.isCrashing(instance)) {
                                    try {
                                        FetchedAppSettingsManager settingsManager = FetchedAppSettingsManager.INSTANCE;
                                        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(
                                                SdkConfig.getAppId(), false);
                                        if (settings != null) {
                                            String rules = settings.k;
                                            if (rules != null) {
                                                try {
                                                    // Clearing comes before parsing, so malformed JSON
                                                    // leaves the rules empty rather than keeping the
                                                    // previous set.
                                                    MetadataRules.getRules().clear();
                                                    MetadataRules.Loader.load(new JSONObject(rules));
                                                } catch (JSONException e) {
                                                    // malformed rules are ignored
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        CrashGuard.handle(instance, e);
                                    }
                                }
                                MetadataIndex.enabled = true;
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(MetadataIndex.class, e);
                        }
                    }
                    return;
                }
            case 4:
                {
                    Context context = SdkConfig.getContext();
                    BillingHelper helper = BillingHelper.INSTANCE;
                    // In-app purchases are logged first, with the last argument false;
                    // subscriptions follow, with it true.
                    ArrayList<String> purchases = BillingHelper.getInAppPurchases(context, PurchaseTracker.billingClient);
                    PurchaseTracker.logPurchases(PurchaseTracker.INSTANCE, context, purchases, false);
                    Object billingClient = PurchaseTracker.billingClient;
                    if (!CrashGuard.isCrashing(BillingHelper.class)) {
                        try {
                            BillingHelper instance = BillingHelper.INSTANCE;
                            subscriptions = instance.filterPurchases(instance.queryPurchases(context, billingClient, "subs"));
                        } catch (Throwable e) {
                            CrashGuard.handle(BillingHelper.class, e);
                        }
                    }
                    // If the subscription query was skipped or threw, subscriptions is still null
                    // when it is passed here.
                    PurchaseTracker.logPurchases(PurchaseTracker.INSTANCE, context, subscriptions, true);
                    return;
                }
            case 5:
                {
                    PurchaseObserver observer = PurchaseObserver.INSTANCE;
                    if (!CrashGuard.isCrashing(PurchaseObserver.class)) {
                        try {
                            PurchaseObserver.INSTANCE.start();
                        } catch (Throwable e) {
                            CrashGuard.handle(PurchaseObserver.class, e);
                        }
                    }
                    return;
                }
            case 6:
                // Restores the last stored session, if there is none yet.
                if (SessionTracker.currentSession == null) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SdkConfig.getContext());
                    long sessionStartTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime",
                            0L);
                    long sessionEndTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
                    String sessionId = preferences.getString("com.facebook.appevents.SessionInfo.sessionId",
                            null);
                    // A session is rebuilt only when start time, end time and id are all stored.
                    // Otherwise currentSession is set to null.
                    if (sessionStartTime != 0L && sessionEndTime != 0L && sessionId != null) {
                        session = new SessionRecord(sessionStartTime, sessionEndTime);
                        session.interruptionCount = preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount",
                                0);
                        SharedPreferences sourcePreferences = PreferenceManager.getDefaultSharedPreferences(SdkConfig.getContext());
                        // Calling-app info is attached only when its package key exists; otherwise
                        // the session's callingAppInfo is null.
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            String callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                    null);
                            boolean openedByAppLink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                    false);
                            callingAppInfo = new CallingAppInfo(callingPackage, openedByAppLink);
                        }
                        session.callingAppInfo = callingAppInfo;
                        session.restoredAt = System.currentTimeMillis();
                        // UUID.fromString throws IllegalArgumentException on a malformed stored
                        // id, and this case does not catch it.
                        UUID uuid = UUID.fromString(sessionId);
                        NullChecks.checkExpressionNotNull(uuid, "fromString(sessionIDStr)");
                        session.sessionId = uuid;
                    }
                    SessionTracker.currentSession = session;
                }
                return;
            case 7:
                {
                    ModelStore store = ModelStore.INSTANCE;
                    if (!CrashGuard.isCrashing(ModelStore.class)) {
                        try {
                            SharedPreferences sharedPreferences = SdkConfig.getContext()
                                    .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                            String cachedModels = sharedPreferences.getString("models", null);
                            JSONObject storedModels;
                            // An absent or empty cached string gives an empty object, which skips
                            // the cache and forces a fetch.
                            if (cachedModels != null && cachedModels.length() != 0) {
                                storedModels = new JSONObject(cachedModels);
                            } else {
                                storedModels = new JSONObject();
                            }
                            long requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                            FeatureManager featureManager = FeatureManager.INSTANCE;
                            boolean modelRequestEnabled = FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest);
                            ModelStore instance = ModelStore.INSTANCE;
                            if (modelRequestEnabled && storedModels.length() != 0) {
                                instance.getClass();
                                // A timestamp of 0 means models were never fetched, so the cache
                                // counts as invalid.
                                if (!CrashGuard.isCrashing(instance) && requestTimestamp != 0L) {
                                    try {
                                        // cached models stay valid for three days
                                        if (System.currentTimeMillis() - requestTimestamp < 259200000L) {
                                            isValidCache = true;
                                        }
                                    } catch (Throwable e) {
                                        CrashGuard.handle(instance, e);
                                    }
                                }
                                if (isValidCache) {
                                    instance.addModels(storedModels);
                                    instance.enableFeatures();
                                    return;
                                }
                            }
                            // Reached when model requests are disabled, nothing is cached, or the
                            // cache is stale. A null result leaves the stored preferences
                            // untouched.
                            storedModels = instance.fetchModels();
                            if (storedModels == null) {
                                return;
                            }
                            // Models and timestamp are written together, so the three-day window
                            // starts at this fetch.
                            sharedPreferences.edit().putString("models", storedModels.toString())
                                    .putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                            instance.addModels(storedModels);
                            instance.enableFeatures();
                            return;
                        } catch (Exception e) {
                            // failures while loading models are ignored
                        } catch (Throwable e) {
                            // Only non-Exception throwables reach here; ordinary exceptions are
                            // swallowed by the catch above.
                            CrashGuard.handle(ModelStore.class, e);
                        }
                    }
                    return;
                }
            case 8:
                {
                    ModelStore store = ModelStore.INSTANCE;
                    if (!CrashGuard.isCrashing(ModelStore.class)) {
                        try {
                            // Guarded twice, first by ModelStore's crash state and then by
                            // IntegrityChecker's.
                            IntegrityChecker checker = IntegrityChecker.INSTANCE;
                            if (!CrashGuard.isCrashing(IntegrityChecker.class)) {
                                try {
                                    // enabled is set before the gatekeeper lookup, so it stays
                                    // true even if the lookup throws.
                                    IntegrityChecker.enabled = true;
                                    FetchedAppGateKeepersManager gateKeepers = FetchedAppGateKeepersManager.INSTANCE;
                                    IntegrityChecker.sampleEnabled = FetchedAppGateKeepersManager.getGateKeeperForKey(
                                            "FBSDKFeatureIntegritySample", SdkConfig.getAppId(), false);
                                } catch (Throwable e) {
                                    CrashGuard.handle(IntegrityChecker.class, e);
                                }
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(ModelStore.class, e);
                        }
                    }
                    return;
                }
            default:
                {
                    AtomicBoolean loading = w_2.d;
                    if (!CrashGuard.isCrashing(w_2.class)) {
                        try {
                            try {
                                Iterator iterator = w_2.c.iterator();
                                while (iterator.hasNext()) {
                                    ((w_2.e_2) iterator.next()).a(true);
                                }
                            } finally {
                                // The finally resets w_2.d to false even if a call to a(true)
                                // throws partway through the iteration.
                                loading.set(false);
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(w_2.class, e);
                        }
                    }
                    return;
                }
        }
    }

}
