/*
 * Shows the splash layout and drives a SplashPresenter through the activity lifecycle, then routes
 * to the screen that the presenter reports through show(destination). The first onResume posts
 * SplashscreenStarter.INSTANCE to the main looper. Later resumes reattach the presenter, and each
 * onPause detaches it. The static current field holds the last resumed instance, so that
 * proceedFromSplash and relaunch can reach it from outside.
 */
package nz.co.lorvario.phone.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.pridalia.touchbanking.ActivityAltDispatchTask;
import com.pridalia.touchbanking.ActivityDispatchTask;
import com.pridalia.touchbanking.BaseBrandedActivity;
import com.pridalia.touchbanking.Contracts;
import com.pridalia.touchbanking.DowntimeActivity;
import com.pridalia.touchbanking.ItemInfo;
import com.pridalia.touchbanking.Navigator;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.SplashPresenter;
import com.pridalia.touchbanking.SplashscreenStarter;

/**
 * The launcher: starts the SplashPresenter (downtime check, tenant session, upgrade check, device token, branding)
 * and routes to the destination that it reports.
 */
public class SplashscreenActivity extends BaseBrandedActivity implements Contracts.LoginView {

    /**
     * Cleared in onDestroy only while it still points at the destroyed instance. That way a newer
     * instance set by a relaunch is not wiped when the old one is destroyed afterwards.
     */
    private static SplashscreenActivity current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashPresenter presenter;
    /**
     * Not saved to the bundle, so a recreated activity posts the start again.
     */
    private boolean started;

    /** Moves on from the splash: the visible splash screen starts its presenter. */
    public static void proceedFromSplash() {
        // Does nothing if no instance has been resumed or the last one was destroyed.
        if (current != null) {
            current.onStartupComplete();
        }
    }

    /** Starts the splash screen again, from the beginning. */
    public static void relaunch() {
        if (current != null) {
            Intent intent = new Intent(current, current.getClass());
            // CLEAR_TOP with NEW_TASK, together with finishing the old instance, replaces the
            // splash with a fresh one whose first onResume starts over.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            current.startActivity(intent);
            current.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        presenter = new SplashPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        current = this;
        if (!started) {
            started = true;
            handler.post(SplashscreenStarter.INSTANCE);
        } else {
            // Only reattaches the presenter that onPause detached; the start is not posted a
            // second time.
            presenter.attach();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
        onBackgrounded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
    }

    /** The start is ready to run: the presenter begins with the bank that was chosen last. */
    public void onStartupComplete() {
        presenter.start(null, false);
    }

    /** The splash went to the background before it routed. */
    public void onBackgrounded() {
    }

    public void dispatchDestination(Navigator.NavigationDestination destination) {
        // Unlike a call to dispatchAlternateDestination alone, this finishes the splash after
        // opening the screen, so the splash does not stay on the back stack.
        dispatchAlternateDestination(destination);
        finish();
    }

    /** Opens the destination's screen over the splash, which stays beneath it. */
    public void dispatchAlternateDestination(Navigator.NavigationDestination destination) {
        switch (destination) {
            case SELECT_LOCATION:
                startActivity(new Intent(this, ChooseFIActivity.class));
                break;
            case DOWNTIME:
                startActivity(new Intent(this, DowntimeActivity.class));
                break;
            case START:
            case LOGIN_FAILED:
                // START and LOGIN_FAILED both open login with RESET. Any other value, such as
                // LOGIN, is passed to the login screen as it stands.
                LoginActivity.startLoginActivity(this, null, "", Navigator.NavigationDestination.RESET);
                break;
            default:
                LoginActivity.startLoginActivity(this, null, "", destination);
                break;
        }
    }

    @Override
    public void show(Navigator.NavigationDestination destination) {
        switch (destination) {
            // DOWNLOAD_FAILED stays on the splash with a retry dialog. DOWNTIME is posted as an
            // ActivityAltDispatchTask and every other value as an ActivityDispatchTask, both on
            // the main handler rather than run inline.
            case DOWNLOAD_FAILED:
                showRetry();
                break;
            case DOWNTIME:
                handler.post(new ActivityAltDispatchTask(this, destination));
                break;
            default:
                handler.post(new ActivityDispatchTask(this, destination));
                break;
        }
    }

    @Override
    public void show(ItemInfo result) {
        hideProgress();
        new AlertDialog.Builder(this)
                .setTitle(result.getLabel())
                .setMessage(result.getDescription())
                .setPositiveButton(R.string.retry_text, (dialog, which) -> presenter.retry())
                .show();
    }

    @Override
    public void showRetry() {
        hideProgress();
        new AlertDialog.Builder(this)
                .setMessage(R.string.retry_text)
                .setPositiveButton(R.string.retry_text, (dialog, which) -> SplashscreenActivity.relaunch())
                .show();
    }

    @Override
    public void showProgress() {
        findViewById(R.id.splash_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        findViewById(R.id.splash_progress).setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void finishLoading() {
        hideProgress();
    }
}
