/*
 * Decides when to ask the user to rate the app and shows that prompt. isRunning weighs the rating
 * setting, stored flags, the installed version name and a stored due time, all kept in private
 * shared preferences. stop registers EventSubscriber and then shows a three-button dialog. Each
 * button carries a marker object that the event bus routes to the subscriber. Every handler saves
 * state and unregisters the subscriber.
 */
package com.pridalia.touchbanking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.Calendar;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class AppRatingPrompt
    implements Activatable
{

    private static final String TAG;
    private Context context;
    private final EventBusManager eventBus;
    private SharedPreferences prefs;
    private final EventSubscriber subscriber;
    private final UserSession settings;

    /**
     * Gives the epoch millis for now moved by the given number of calendar months, and 0 gives
     * now. Calendar clamps the day, so adding 6 months on August 31 lands on the last day of
     * February.
     */
    private long millisAfterMonths(int months)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new java.util.Date());
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    private void recordPromptTime()
    {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(R$1.toString("", 37), millisAfterMonths(1));
        editor.apply();
    }

    /**
     * Stores a due time six months ahead, the flag (true only from the rate-now button) and the
     * current version name. apply updates memory at once but writes to disk in the background.
     */
    private void saveState(boolean flag)
    {
        try
        {
            SharedPreferences.Editor editor;
            editor = prefs.edit();
            editor.putLong(StringDecoder.getChars(4, ""), millisAfterMonths(6));
            editor.putBoolean(StringDecoder.getChars(3, ""), flag);
            editor.putString(StringDecoder.getChars(92, ""), getVersionName());
            editor.apply();
        }
        catch (PromptStateException promptstateexception) {}
    }

    // True once the stored due time has passed.
    private boolean isDue()
    {
        // When nothing is stored the default of 0 is always in the past, so a fresh install counts
        // as due.
        return prefs.getLong(R$1.toString("", 57), 0L) < millisAfterMonths(0);
    }

    /**
     * If no version was stored, the empty default differs from any non-empty version name, so this
     * reports a change.
     */
    private boolean isVersionChanged()
    {
        boolean changed = false;
        try
        {
            if (!getVersionName().equals(prefs.getString(StringDecoder.getChars(143, ""), "")))
            {
                changed = true;
            }
        }
        catch (PromptStateException promptstateexception) {}
        return changed;
    }

    private String getVersionName()
    {
        PackageInfo packageInfo;
        try
        {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException namenotfoundexception)
        {
            String s = TAG;
            StringDecoder.getChars(162, "");
            return "";
        }
        return packageInfo.versionName;
    }

    private void unregister()
    {
        eventBus.unregister(subscriber);
        ServiceLocator.getInstance(DialogController.class).dismissAll();
    }

    public long getLastPromptTime()
    {
        return prefs.getLong(R$1.toString("", 2773), 0L);
    }

    /**
     * Disabled rating always gives false. Otherwise the prompt is due if one stored flag is set
     * and the version changed, or if another stored flag is unset. Both cases also need isDue.
     */
    @Override
    public boolean isRunning()
    {
        if (!settings.isAppRatingEnabled())
        {
            return false;
        }
        if (prefs.getBoolean(R$1.toString("", 3), false) && isVersionChanged() && isDue())
        {
            return true;
        }
        return !prefs.getBoolean(R$1.toString("", 4), false) && isDue();
    }

    /**
     * The subscriber is registered before the dialog appears, so it is already listening when any
     * button posts its event.
     */
    @Override
    public void stop()
    {
        eventBus.register(subscriber);
        // The three extras are the rate-now, no-thanks and remind-later markers, one per button.
        ClickToCallDialogFragment clicktocalldialogfragment = (new ClickToCallDialogFragment.Builder(context.getString(com.pridalia.coremodule.R.string.shared_appreviewMessage), context.getString(com.pridalia.coremodule.R.string.shared_btnOk))).setTag(context.getString(com.pridalia.coremodule.R.string.shared_appreviewTitle)).setTitle(context.getString(com.pridalia.coremodule.R.string.shared_btnNoThanks)).setExtra(new RateNowEvent()).setSecondaryExtra(new NoThanksEvent()).setTertiaryExtra(new RemindLaterEvent()).build();
        ServiceLocator.getInstance(DialogController.class).showDialog(clicktocalldialogfragment);
        recordPromptTime();
    }


    static 
    {
        TAG = AppRatingPrompt.class.getSimpleName();
    }

    @Inject
    public AppRatingPrompt(Context context1, EventBusManager eventbusmanager, UserSession usersession)
    {
        subscriber = new EventSubscriber();
        context = context1;
        eventBus = eventbusmanager;
        settings = usersession;
        prefs = context1.getSharedPreferences(StringDecoder.getChars(-82, ""), 0);
    }

    /**
     * These marker types carry no data, because the bus picks the handler by parameter type alone.
     */
    private static final class RemindLaterEvent implements Serializable {}

    private static final class RateNowEvent implements Serializable {}

    private static final class NoThanksEvent implements Serializable {}

    /**
     * Each handler ends with unregister, which also dismisses the dialogs.
     */
    private class EventSubscriber
    {
        @Subscribe
        public void onRemindLater(RemindLaterEvent event)
        {
            saveState(false);
            unregister();
            eventBus.postEvent(new PromptClosedEvent());
        }

        @Subscribe
        public void onNoThanks(NoThanksEvent event)
        {
            try
            {
                saveState(false);
                unregister();
                eventBus.postEvent(new PromptClosedEvent());
            }
            catch (PromptStateException promptstateexception) {}
        }

        @Subscribe
        public void onRateNow(RateNowEvent event)
        {
            saveState(true);
            try
            {
                Intent intent = RateIntents.rateIntent(context);
                context.startActivity(intent);
            }
            catch (ActivityNotFoundException activitynotfoundexception)
            {
                // Fall back when no activity handles the first intent.
                Intent intent = RateIntents.fallbackRateIntent(context);
                context.startActivity(intent);
            }
            unregister();
        }
    }

    /**
     * Posted after the remind-later and no-thanks answers.
     */
    public class PromptClosedEvent {}
}
