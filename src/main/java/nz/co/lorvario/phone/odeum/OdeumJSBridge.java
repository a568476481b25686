package nz.co.lorvario.phone.odeum;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.android.volley.R$1;
import com.pridalia.touchbanking.WebViewFragment3;
import com.pridalia.touchbanking.XorStrings;

/*
*
* This class is a JS bridge between the Odeum JavaScript and the app.
*
 */

public class OdeumJSBridge {

    private final String tag = OdeumJSBridge.class.getSimpleName();
    private final String nameKey = R$1.toString("\n+%/(\"", 841);
    private final String messageKey = XorStrings.getChars(-60, "\u0007*(!!;'");
    private WebViewFragment3 host;

    public OdeumJSBridge(WebViewFragment3 host) {
        this.host = host;
    }

    @JavascriptInterface
    public void javascriptToNativeCall(String message) {
        XorStrings.getChars(110, "$.&0!0&<&#x:;70}*0 ocwmsc'zline{kk>");
        if (message.equals(R$1.toString("Noast~", 45))) {
            host.getActivity().setResult(Activity.RESULT_OK);
            host.showCancelDataNotSavedDialog();
        } else if (message.equals(XorStrings.getChars(6, "Ehfocya"))) {
            host.getActivity().setResult(328);
            host.getActivity().supportFinishAfterTransition();
        }
    }
}
