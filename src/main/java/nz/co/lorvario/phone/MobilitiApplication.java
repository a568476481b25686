/*
 * Registers itself for its own activity lifecycle callbacks, so it can record the current
 * FragmentActivity, count started activities and know whether one is resumed. Tasks given to
 * runWhenActive, or to its wrappers, wait in a list while no activity is resumed and are posted to
 * the main looper on the next resume. The session methods build on each other: clearSession stops
 * the background service, idle timer and heartbeat; closeSession also logs out on the server when
 * logged in; resetSession, logout, onLoginFailed and exitApp start from closeSession. While logged
 * in, the session service is started when the last activity stops and stopped when one starts
 * again.
 */
package nz.co.lorvario.phone;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.google.inject.Guice;

import com.pridalia.touchbanking.AccessTokenApi;
import com.pridalia.touchbanking.BrandingSettings;
import com.pridalia.touchbanking.HeartbeatScheduler;
import com.pridalia.touchbanking.IdleTimeoutService;
import com.pridalia.touchbanking.IdleTimer;
import com.pridalia.touchbanking.ModuleFactory;
import com.pridalia.touchbanking.SessionService;
import com.pridalia.touchbanking.SessionState;
import com.pridalia.touchbanking.TimedForegroundService;
import com.pridalia.touchbanking.TimeoutDialogs;
import com.pridalia.touchbanking.UserSession;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * The application: builds the Guice kernel, tracks the current activity, defers UI work until an
 * activity is resumed, and owns the session (timers, logout, restart).
 */
public class MobilitiApplication extends Application implements Application.ActivityLifecycleCallbacks,
        SessionService.SessionListener, IdleTimeoutService.TimeoutListener {

    /** Notified when a task run through the application has finished. */
    public interface Callback {
        void onComplete();
    }

    /**
     * Bound to the main looper, so every task posted through it runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Filled by runWhenActive while no activity is resumed, and emptied by onActivityResumed.
     */
    private final List<Runnable> pendingWhenActive = new ArrayList<>();
    private FragmentActivity currentActivity;
    private boolean active;
    private boolean loggedIn;
    /**
     * Activities between onStart and onStop; when it is 0, no activity is started, and this
     * decides whether the session service runs.
     */
    private int startedActivities;
    /**
     * Written by both setFlag and b, and read by j.
     */
    private boolean flag;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // The kernel is set before any ServiceLocator.getInstance call, including the data adapter
        // lookup just below, which depends on it.
        ServiceLocator.setKernel(Guice.createInjector(new ModuleFactory().createModules(this)));
        MobilitiDataAdapter dataAdapter = ServiceLocator.getInstance(MobilitiDataAdapter.class);
        dataAdapter.setCtx(this);
        // settings and device details; no user has logged in yet
        dataAdapter.initializeSharedPreferences("", "");
        BrandingSettings.loadBrandedFlag(this);
    }

    // ---- current activity ----

    public FragmentActivity getCurrentActivity() {
        return currentActivity;
    }

    public FragmentActivity d() {
        return getCurrentActivity();
    }

    public UserSession getCurrentUser() {
        // Returns null while loggedIn is false, whatever the locator could supply.
        return loggedIn ? ServiceLocator.getInstance(UserSession.class) : null;
    }

    public void onActivityPaused() {
        active = false;
    }

    // ---- deferred work ----

    /** Runs the task on the UI thread once an activity is resumed (at once if one is). */
    public void runWhenActive(Runnable task) {
        // Posting rather than running inline means the task runs after the caller returns, even
        // when an activity is resumed.
        if (active) {
            handler.post(task);
        } else {
            pendingWhenActive.add(task);
        }
    }

    public void runWhenForeground(Runnable task) {
        runWhenActive(task);
    }

    public void enqueue(Runnable task) {
        runWhenActive(task);
    }

    public void queueRunnable(Runnable task) {
        runWhenActive(task);
    }

    public void scheduleTask(Runnable task) {
        runWhenActive(task);
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postRunnable(Runnable task) {
        handler.post(task);
    }

    public void postToUiThread(Runnable task) {
        handler.post(task);
    }

    /**
     * Runs on the calling thread: the callback fires right after the optional refresh, with
     * nothing deferred.
     */
    public void runApplicationTask(boolean forceRefresh, Callback callback) {
        if (forceRefresh) {
            refreshSession();
        }
        callback.onComplete();
    }

    public void runDataAdapterTask(MobilitiDataAdapter dataAdapter, Callback callback) {
        dataAdapter.setCtx(this);
        callback.onComplete();
    }

    // ---- flags ----

    public void setFlag(boolean value) {
        flag = value;
    }

    public boolean j() {
        return flag;
    }

    public void b(boolean value) {
        flag = value;
    }

    /** Back navigation on the current activity. */
    public void f() {
        if (currentActivity != null) {
            currentActivity.onBackPressed();
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean value) {
        loggedIn = value;
    }

    // ---- session ----

    /** Starts (or restarts) the idle timer; the session timeout service runs while the app is in the background. */
    public void restartSession() {
        // Set first because onIdleTimeout shows the dialog only while loggedIn is true.
        loggedIn = true;
        IdleTimer idleTimer = ServiceLocator.getInstance(IdleTimer.class);
        idleTimer.startIdleTimer(this);
        // When the idle timer fires, onIdleTimeout shows the timeout dialog only if the user is
        // logged in and an activity is recorded.
        idleTimer.schedule(new Runnable() {
            @Override
            public void run() {
                onIdleTimeout();
            }
        });
    }

    public void refreshSession() {
        restartSession();
    }

    public void stopSession() {
        stopService(new Intent(this, SessionService.class));
        ServiceLocator.getInstance(IdleTimer.class).cancel();
    }

    /** Ends the local session state without calling the server. */
    public void clearSession() {
        stopSession();
        ServiceLocator.getInstance(HeartbeatScheduler.class).stopPinging();
        loggedIn = false;
    }

    /** Logs out on the server when logged in, then clears the local session. */
    public void closeSession() {
        // The server logout runs only while logged in; clearSession runs either way and sets
        // loggedIn to false, so a second call only clears local state.
        if (loggedIn) {
            ServiceLocator.getInstance(AccessTokenApi.class).logout();
        }
        clearSession();
    }

    /** Closes the session and forgets the tenant state, e.g. before choosing another institution. */
    public void resetSession() {
        closeSession();
        ServiceLocator.getInstance(SessionState.class).reset(true);
    }

    public void logout() {
        closeSession();
        restart();
    }

    public void onLoginFailed() {
        closeSession();
    }

    public void onSettingsChanged() {
        restart();
    }

    /** Relaunches the launcher activity in a new task. */
    public void restart() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // drops the current back stack so the launcher starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    public void exitApp() {
        closeSession();
        if (currentActivity != null) {
            currentActivity.finishAffinity();
        }
    }

    @Override
    public void onSessionExpired() {
        // Posted so that logout, which closes the session and starts the launcher, runs on the
        // main looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                logout();
            }
        });
    }

    @Override
    public void onIdleTimeout() {
        if (loggedIn && currentActivity != null) {
            TimeoutDialogs.showTimeoutDialog(currentActivity);
        }
    }

    // ---- activity lifecycle ----

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity) {
            currentActivity = (FragmentActivity) activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the count from before this start, so only the step from 0 to
        // 1 stops the service; going from 1 to 2 does nothing.
        if (startedActivities++ == 0 && loggedIn) {
            stopService(new Intent(this, SessionService.class));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof FragmentActivity) {
            currentActivity = (FragmentActivity) activity;
        }
        active = true;
        // The list is emptied before its tasks are posted, so each one is posted once; active is
        // already true, so later calls post directly.
        List<Runnable> pending = new ArrayList<>(pendingWhenActive);
        pendingWhenActive.clear();
        for (Runnable task : pending) {
            handler.post(task);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        active = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement fires only when the count falls from 1 to 0, as the last started
        // activity stops; ContextCompat picks the foreground-service start where the platform
        // needs it.
        if (--startedActivities == 0 && loggedIn) {
            ContextCompat.startForegroundService(this,
                    new Intent(this, SessionService.class).setAction(TimedForegroundService.ACTION_START));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the recorded one, so destroying another
        // activity keeps the current reference.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }
}
