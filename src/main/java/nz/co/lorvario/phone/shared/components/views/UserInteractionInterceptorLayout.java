package nz.co.lorvario.phone.shared.components.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pridalia.touchbanking.IdleTimer;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIRelativeLayout;

/**
 * This Relative Layout allows for an override to the dispatchTouchEvent method so that it can
 * pass the user interaction to the IdleTimer Service.
 */
public class UserInteractionInterceptorLayout extends FIRelativeLayout{
    public UserInteractionInterceptorLayout(Context context) {
        super(context);
    }

    public UserInteractionInterceptorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInteractionInterceptorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() != MotionEvent.ACTION_MOVE){
            ServiceLocator.getInstance(IdleTimer.class).restart();
        }
        return super.dispatchTouchEvent(ev);
    }
}
