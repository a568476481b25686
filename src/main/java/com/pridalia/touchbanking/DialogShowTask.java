/*
 * Runnable that DialogManager queues on the UI thread. When run, it passes its stored tag,
 * fragment and fragment manager to registerAndShow. A DialogTaskException from that call is
 * caught, and the task ends quietly.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public final class DialogShowTask implements Runnable{
    private final FragmentManager manager;
    private final DialogFragment fragment;
    private final DialogManager owner;
    private final String tag;
    
    public DialogShowTask(final DialogManager manager, final String s, final DialogFragment fragment, final FragmentManager fragmentManager) {
        super();
        this.owner = manager;
        this.tag = s;
        this.fragment = fragment;
        this.manager = fragmentManager;
    }
    
    @Override
    public void run() {
        try {
            this.owner.registerAndShow(this.tag, this.fragment, this.manager);
        }
        catch (DialogTaskException ex) {}
    }
}
