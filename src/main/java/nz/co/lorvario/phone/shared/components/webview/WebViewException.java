/*
 * Unchecked exception that MobilitiWebViewActivity catches and ignores around toolbar and
 * visibility code.
 */
package nz.co.lorvario.phone.shared.components.webview;

public class WebViewException extends RuntimeException  {
}
