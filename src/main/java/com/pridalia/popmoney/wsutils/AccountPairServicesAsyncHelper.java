/*
 * Fetches a list of strings for the send-money fragment as an Android AsyncTask. onPreExecute
 * shows a progress dialog and marks the session active. doInBackground sends the first parameter
 * list to a session-derived base URL plus path. onPostExecute turns a successful JSON reply into a
 * list through fragment.getDeliverySpeed and clears the active flag. The list then goes to the fee
 * listener or the date listener, and a server failure goes to an error dialog. Which listener
 * receives a non-empty list depends on the constructor used.
 */
package com.pridalia.popmoney.wsutils;

import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.popmoney.fragment.SendMoney;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.DeliveryDateListener;
import com.pridalia.touchbanking.DeliveryFeeListener;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class AccountPairServicesAsyncHelper extends AsyncTask<ArrayList<NameValuePair>, Void, Result> {


    private static final String	EMPTY				= "";

    private ProgressDialog		progressDialog		= null;
    private SendMoney			fragment;
    private String				path;
    /**
     * When this is null, doInBackground falls back to POST.
     */
    private PopWebServiceClient.RequestMethod	requestMethod		= null;
    /**
     * When true, onPostExecute also calls feeListener.onUpdateIntent after a non-empty list has
     * been passed on.
     */
    private boolean				sendIntent			= false;
    /**
     * Picks feeListener over dateListener for a non-empty list; it stays false with the first
     * constructor.
     */
    private boolean				useFee;
    private String				title, message;
    private DeliveryDateListener dateListener = null;
    private DeliveryFeeListener feeListener = null;

    /**
     * Date variant: useFee and sendIntent stay false, so a non-empty list goes to
     * listener.onUpdateDate and an empty one to its onEmptyDeliveySpeedUpdate.
     */
    public AccountPairServicesAsyncHelper(SendMoney sendMoneyFragment, String message, String path, DeliveryDateListener listener){
        super();
        this.fragment = sendMoneyFragment;
        this.message = message;
        this.path = path;
        this.dateListener = listener;
    }

    /**
     * Fee variant; useFeeFlag is unboxed into a primitive, so passing null throws
     * NullPointerException.
     */
    public AccountPairServicesAsyncHelper(SendMoney sendMoneyFragment, String message, String path, Boolean useFeeFlag, DeliveryFeeListener feeListener){

        super();
        this.fragment = sendMoneyFragment;
        this.message = message;
        this.path = path;
        this.useFee = useFeeFlag;
        this.feeListener = feeListener;

    }

    /**
     * Same as the fee variant, plus sendIntent, which adds an onUpdateIntent call on feeListener
     * after a non-empty update.
     */
    public AccountPairServicesAsyncHelper(SendMoney sendMoneyFragment, String message, String path, Boolean useFeeFlag, DeliveryFeeListener feeListener, Boolean sendIntent){
        super();
        this.fragment = sendMoneyFragment;
        this.message = message;
        this.path = path;
        this.useFee = useFeeFlag;
        this.feeListener = feeListener;
        this.sendIntent = sendIntent;
    }

    /**
     * Runs off the UI thread. Only params[0] is read. Any exception is logged and yields a null
     * result, which onPostExecute treats as nothing to report.
     */
    @Override
    public Result doInBackground( ArrayList<NameValuePair>... params ){
        Result wsResult = null;
        try{
            String webserviceURL = SessionState2.getInstance().getAttribute(XorStrings.getChars(3, EMPTY)) + path;
            PopWebServiceClient wsClient = new PopWebServiceClient( webserviceURL );

            ArrayList<NameValuePair> paramList = new ArrayList<NameValuePair>();

            if( params != null && params .length > 0 ){
                paramList = params[0];
            }

            if( paramList != null && !paramList.isEmpty() ){
                for( NameValuePair param : paramList ){

                    // One parameter name is never passed on to the web service
                    if( !R$1.toString(EMPTY, -99).equalsIgnoreCase( param.getName() ) ){
                        wsClient.addParam( param.getName(), param.getValue() );

                    }
                }
            }
            // With no explicit method set, the request is sent as POST.
            if( BankingUtils.isNull( requestMethod ) ){
                wsResult = wsClient.callService( fragment.getActivity(), PopWebServiceClient.RequestMethod.POST );
            }
            else{
                wsResult = wsClient.callService( fragment.getActivity(), requestMethod );
            }


        }
        catch( Exception e ){
            DebugLog2.logInfo( XorStrings.getChars(40, EMPTY), new StringBuilder().append( R$1.toString(EMPTY, -86) ).append( e.getMessage() ).toString() );
            wsResult = null;

        }
        return wsResult;
    }

    /**
     * Runs on the UI thread with the background result. processedResult stays null unless the call
     * succeeded and its success message is valid JSON. A null result or a non-JSON success
     * therefore only dismisses the dialog and clears the active flag.
     */
    @Override
    public void onPostExecute( Result result ){
        super.onPostExecute( result );
        List<String> processedResult = null;
        if( result != null && result.isSuccess() ){
            if(BankingUtils.isValidJson(result.getSuccessMessage())) {
                processedResult = fragment.getDeliverySpeed(result);
            }

        }
        DebugLog2.logVerbose(R$1.toString(EMPTY, 4), R$1.toString(EMPTY, 195) + processedResult);
        // Hide the dialog
        if( progressDialog != null && ProgressDialog.isDialogShowing() ){
            ProgressDialog.dismissDialog();
        }
        // Pairs with setActive(true) in onPreExecute and runs before any listener is called.
        SessionState2.getInstance().setActive( false );

        if( processedResult != null && !processedResult.isEmpty() ){
            if(this.useFee) {
                this.feeListener.onUpdateFee(processedResult);
            } else {
                this.dateListener.onUpdateDate(processedResult);
            }
            if(sendIntent) {
                feeListener.onUpdateIntent();
            }

        } else if(processedResult != null && processedResult.isEmpty()) {
            // An empty list goes to feeListener when one was given, otherwise to dateListener,
            // whatever useFee says.
            if (feeListener != null) {
                feeListener.onEmptyDeliveySpeedUpdate(processedResult);
            } else if (dateListener != null) {
                dateListener.onEmptyDeliveySpeedUpdate(processedResult);
            }
        } else if( result != null && !result.isSuccess() ){
            // Only an unsuccessful reply reaches this branch; a successful reply that is not valid
            // JSON shows nothing.
            BankingUtils bankingUtils = new BankingUtils();
            bankingUtils.showErrorDialog( fragment.getContext(), R$1.toString(EMPTY, 2793), XorStrings.getChars(-5, EMPTY) );

        }
    }

    /**
     * Runs on the UI thread before doInBackground. The dialog is created at most once per task
     * instance, and a failure while showing it is only logged.
     */
    @Override
    public void onPreExecute(){
        try{
            if( progressDialog == null ){
                progressDialog = ProgressDialog.show( fragment.getActivity(), title, message, true );
                SessionState2.getInstance().setActive( true );
            }
        }
        catch( Exception e ){
            DebugLog2.logInfo( R$1.toString(EMPTY, 165), R$1.toString(EMPTY, 3)+ e.getMessage() );
        }
    }
}
