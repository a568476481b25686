/*
 * register() subscribes the handler to two event buses, the EventBusManager from ServiceLocator
 * and the injected ServiceApiCallback, and unregister() removes it from both. A ToggleState calls
 * refresh on the ViewContract while that contract reports an error. A successful ScoreResponse is
 * also handled only while hasError is true. It copies the score value and notifications count from
 * its ScoreData into the UserSession, then posts RefreshEvent on the injected bus.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class SessionEventHandler {
    private final ViewContract sessionManager;
    private final ServiceApiCallback eventBus;

    @Inject
    public SessionEventHandler(ViewContract manager, ServiceApiCallback bus)
    {
       eventBus = bus;
        sessionManager = manager;
    }

    public void register() {
        try {
            int https = Integer.parseInt("0");
            if(https!=0){

            }
            else
            ServiceLocator.getInstance(EventBusManager.class).register(this);
            // If registering on the first bus throws ServiceCallException4, this line is skipped
            // and the exception is swallowed.
            eventBus.register(this);
        } catch (ServiceCallException4 e) {
        }
    }

    @Subscribe
    public void onRefreshEvent(ToggleState event) {
        if (sessionManager.hasError()) {

            sessionManager.refresh();
        }
    }

    @Subscribe
    public void onResultEvent(ScoreResponse event) {

        if (event.isSuccessful() && sessionManager.hasError()) {
            UserSession session=null;
            ScoreData data = null;
            int https = Integer.parseInt("0");
            session = https!=0?null: ServiceLocator.getInstance(UserSession.class);
            int https2 = Integer.parseInt("0");
            Object https1 =https2!=0?null:event.getResult();
            int https3 = Integer.parseInt("0");
            int i =https3!=0?1:((ScoreData) https1).getScoreValue();
            int https4 = Integer.parseInt("0");
            data = (https4!=0)?data: event.getResult();
            int https5 = Integer.parseInt("0");
            if(https5 !=0){}
            else
            session.updateScore(i, data.getNotificationsCount());

            // Posted after updateScore so that RefreshEvent listeners read the updated session.
            eventBus.postEvent(new RefreshEvent());
        }
    }

    public void unregister() {
        int https = Integer.parseInt("0");
        Object p = null;
        p = https!=0?null:ServiceLocator.getInstance(EventBusManager.class);
        int https2 = Integer.parseInt("0");
        if(https2 !=0){}
        else
        ((EventBusManager)p).unregister(this);

        eventBus.unregister(this);
    }

    /**
     * Event posted after the score has been updated
     */
    public static class RefreshEvent {
    }
}
