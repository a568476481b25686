/*
 * Loads an activity list with a GET request as an Android AsyncTask and keeps it in the session.
 * onPreExecute shows a progress dialog, marks the session active and passes the task to
 * BankingUtils.cancelTaskIfOffline. doInBackground sends the first parameter list, minus one
 * filtered name. onPostExecute dismisses the dialog and clears the active flag. For a successful
 * JSON reply, it parses the reply into ActivityListWSRs, stores it as a session attribute and
 * notifies the listener.
 */
package com.pridalia.popmoney.wsutils;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.ActivityListWSRs;
import com.pridalia.touchbanking.ActivityUpdateListener;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ActivityAsyncHelper extends AsyncTask<ArrayList<NameValuePair>, Void, Result> {
    private ProgressDialog progressDialog;
    private Context	context;
    private ActivityUpdateListener activityListener;

    public ActivityAsyncHelper(Context context, ActivityUpdateListener listener){
        super();
        this.context = context;
        this.activityListener = listener;

    }

    /**
     * The URL joins a session attribute with a fixed path string. No exception is caught here. The
     * result is logged and returned as is, failed or not.
     */
    @Override
    public Result doInBackground( ArrayList<NameValuePair>... params ){
        PopWebServiceClient wsClient = new PopWebServiceClient( SessionState2.getInstance().getAttribute(XorStrings.getChars(4, "")) + XorStrings.getChars(3, "") );

        ArrayList<NameValuePair> paramList = new ArrayList<NameValuePair>();

        if( params != null && params.length > 0 ){
            paramList = params[0];
        }

        if( paramList != null && !paramList.isEmpty() ){
            for( NameValuePair param : paramList ){
                // One parameter name is never passed on to the web service
                if( !R$1.toString("", 6).equalsIgnoreCase( param.getName() ) ){
                    wsClient.addParam( param.getName(), param.getValue() );
                }

            }

        }

        // The request method is fixed to GET for this task.
        Result wsResult = wsClient.callService( context, PopWebServiceClient.RequestMethod.GET );
        DebugLog2.logError(R$1.toString("", 6),"" + wsResult );
        return wsResult;
    }

    @Override
    public void onPostExecute( Result result ){
        super.onPostExecute( result );
        if(progressDialog!=null && ProgressDialog.isDialogShowing()){
            ProgressDialog.dismissDialog();
        }
        SessionState2.getInstance().setActive( false );

        // A failed or non-JSON reply leaves the stored list unchanged and the listener uncalled.
        // The listener runs only after a non-null parsed object has been saved, so it can read
        // that object from the session.
        if(result!=null && result.isSuccess()) {
            if(BankingUtils.isValidJson(result.getSuccessMessage())) {
                ActivityListWSRs activityListWSRs = (ActivityListWSRs) ProcessWebServiceData.process(result.getSuccessMessage(), new ActivityListWSRs());
                if (!BankingUtils.isNull(activityListWSRs)) {
                    SessionState2.getInstance().setAttribute(XorStrings.getChars(1845, ""), activityListWSRs);
                    activityListener.onUpdateActivity();
                }
            }
        }

    }

    @Override
    public void onPreExecute(){
        try{
            if(progressDialog == null) {

                progressDialog = ProgressDialog.show( context, "", XorStrings.getChars(38, ""), true );
                SessionState2.getInstance().setActive( true );
            }
            // This runs on every execution, even when the dialog already existed.
            BankingUtils.cancelTaskIfOffline( context, this, progressDialog );
        }
        catch( Exception e ){
            DebugLog2.logInfo( R$1.toString("", 66), R$1.toString("", 10)+ e.getMessage() );
        }
    }
}
