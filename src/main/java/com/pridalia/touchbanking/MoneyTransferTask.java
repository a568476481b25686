/*
 * Runs a money transfer as an Android AsyncTask and routes the user to the next screen from the
 * service's reply. onPreExecute creates a progress dialog, locks ScreenState and hands the task to
 * ValidationUtils.executeTask. doInBackground passes the parameter lists to performTransfer, which
 * sends the request, parses the JSON reply and, by status and message codes, sets a response
 * class, fills resultArgs or shows a dialog. onPostExecute passes the response to handleResult,
 * which hides the dialog, unlocks the screen, may show the abandoned message and opens the chosen
 * fragment. The fields ssoData, abandoned and resultArgs carry state from the background step to
 * the result step.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.common.dto.MessageData;
import com.pridalia.common.dto.TnMoneyTransferWsRsData;
import com.pridalia.common.dto.TnSsoData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Raw AsyncTask: parameters arrive as Object[] and the background result is a plain Object that
 * onPostExecute casts back to ServiceResponse. One instance holds all per-transfer state (sso
 * data, abandoned flag, result bundle, dialog), so each transfer needs its own task, in line with
 * AsyncTask letting an instance execute only once.
 */
public class MoneyTransferTask extends AsyncTask {

    /**
     * Single sign-on data read from the host fragment's arguments near the start of
     * performTransfer. It is shared by reference: a later branch copies account services into it
     * and stores it back in the fragment, and the failure branches and handleResult read named
     * properties from it through BankingUtils.getCePropertyValue to fill placeholders in message
     * strings.
     */
    private TnSsoData ssoData;

    /**
     * Set to true in the background step when a message in one status branch carries a particular
     * code; handleResult reads it on the main thread and, when true, shows the abandoned error
     * dialog. Nothing in this class sets it back to false.
     */
    private boolean abandoned;

    /**
     * Arguments for the next fragment. performTransfer first sets it to a new, empty Bundle after
     * the service call, and most branches then replace it with the host fragment's own arguments
     * bundle before adding flags, the transaction id or a message, so those writes go into that
     * bundle. handleResult passes it to setArguments of the chosen fragment.
     */
    private Bundle resultArgs;

    /**
     * Created lazily in onPreExecute and kept for the task's lifetime. hideProgress and
     * handleResult close it through static ProgressDialog calls, and only once this field has been
     * set.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Request mode for the transfer call. In this class it is only assigned at its declaration, so
     * performTransfer falls back to RequestMode.DEFAULT whenever ValidationUtils.isEmpty treats
     * the value as empty.
     */
    private ServiceCall.RequestMode mode = null;

    /**
     * Host dialog fragment. It supplies the activity, context, resources and strings, the argument
     * values and bundle, the container id and replaceFragment, and its handleResponse is called on
     * two of the success paths.
     */
    private ConfirmDialogFragment fragment;

    /**
     * Text handed to ProgressDialog.create in onPreExecute.
     */
    private String title;

    /**
     * Path appended to the base address read from encrypted preferences to form the transfer URL;
     * the same concatenation is written to the debug log before the call.
     */
    private String endpoint;

    /**
     * Stores the host fragment, the progress text and the endpoint; no work starts until the task
     * is executed. A null fragment makes onPreExecute throw when it reads the activity, and that
     * exception lands in onPreExecute's catch block.
     */
    public MoneyTransferTask(ConfirmDialogFragment f, String message, String transferType) {
        fragment = f;
        title = message;
        endpoint = transferType;
    }

    // Runs the transfer request and prepares the arguments for the screen shown next.
    public ServiceResponse performTransfer(ArrayList<NameValuePair>... lists) {
        // Stays null until the service call returns. An exception before the call leaves the
        // method returning null from the catch at the end; one thrown after the call returns the
        // response with whatever class and arguments had been set so far.
        ServiceResponse response = null;
        try {
            // Encrypted preference store built from the current activity held by AppState and two
            // keys from R$1.toString. The base address and a second value are read from it below,
            // and the mitigation branch writes the transaction id and JSON snapshots back to it
            // (or to a second store that replaces it there).
            EncryptedPrefs prefs = new EncryptedPrefs(AppState.getInstance().getActivity(), R$1.toString("", 104),
                    R$1.toString("", 82), true);
            int i;
            MoneyTransferTask task1;
            MoneyTransferTask task2;
            String s;
            // Integer.parseInt("0") is 0, so any test written with that literal takes its else
            // branch; here that points task1 and task2 at this and sets i to 13, which sends the
            // next test into its first branch.
            if (Integer.parseInt("0") != 0) {
                s = "";
                i = 10;
                task1 = null;
                task2 = null;
                prefs = null;
            } else {
                task2 = this;
                s = "";
                i = 13;
                task1 = task2;
            }
            // The int counters declared through this method only steer between branches: a nonzero
            // counter runs the step that does the work and usually resets the counter, while a
            // zero counter adds to it and nulls the locals that step would have set.
            int i1 = 14;
            int i2;
            int i3;
            ConfirmDialogFragment hostFragment;
            int i4;
            // With i at 13 from the branch above, hostFragment becomes this.fragment and i4 starts
            // at 0. The other branch leaves hostFragment null, and the getArgumentValue call
            // further down would then throw into the outer catch.
            if (i != 0) {
                hostFragment = task1.fragment;
                i2 = 76;
                i3 = -52;
                s = "";
                i4 = 0;
            } else {
                i4 = i + 14;
                i2 = 0;
                i3 = 0;
                hostFragment = null;
            }
            int parseInt = Integer.parseInt(s);
            int i5 = 7;
            String s1;
            if (parseInt != 0) {
                i4 += 7;
                s1 = null;
            } else {
                // The argument key comes from StringDecoder.getChars with i2 + i3, which on this
                // path is 76 + (-52) = 24.
                s1 = StringDecoder.getChars(i2 + i3, "");
                i4 += 13;
                s = "";
            }
            int i6;
            if (i4 != 0) {
                // Reads the sign-on data from the host fragment's arguments under the key built
                // above and stores it in the field through task2. The cast is checked at runtime:
                // a stored value of another type raises ClassCastException, which the outer catch
                // swallows, and the method then returns null.
                task2.ssoData = (TnSsoData) hostFragment.getArgumentValue(s1);
                s = "";
                i6 = 0;
            } else {
                i6 = i4 + 15;
            }
            int i7;
            String s2;
            if (Integer.parseInt(s) != 0) {
                i7 = i6 + 13;
                s2 = null;
            } else {
                // First preference read. After the swap below its value sits in s3 and becomes the
                // base address placed in front of the endpoint.
                s2 = prefs.get(StringDecoder.getChars(325,
                        ""));
                i7 = i6 + 15;
                s = "";
            }
            int i8 = 5;
            String s3;
            int i9;
            if (i7 != 0) {
                // Second preference read. The swap leaves s3 holding the first value and s2
                // holding this one; s2 is compared, ignoring case, in the failure handling near
                // the end to choose between the card messages and the other debit and credit
                // messages.
                String s4 = prefs.get(StringDecoder.getChars(97, ""));
                s = "";
                s3 = s2;
                s2 = s4;
                i9 = 0;
            } else {
                i9 = i7 + 5;
                s3 = null;
            }
            ServiceCall call;
            if (Integer.parseInt(s) != 0) {
                i9 += 5;
                call = null;
                s2 = null;
            } else {
                // Builds the transfer call for base address plus endpoint. If the preference
                // returned null, string concatenation writes the text "null" in front of the
                // endpoint rather than throwing.
                call = new ServiceCall(s3 + this.endpoint, this.fragment.getActivity());
                i9 += 3;
                s = "";
            }
            String s4;
            int i10;
            int i11;
            // Nonzero i9 sets up the log tag parts: s4 starts from "" and i10 from 90 for the step
            // below.
            if (i9 != 0) {
                s4 = "";
                i10 = 90;
                s = "";
                i11 = 0;
            } else {
                i11 = i9 + 15;
                s4 = null;
                call = null;
                i10 = 0;
            }
            int i12;
            if (Integer.parseInt(s) != 0) {
                i12 = i11 + 5;
            } else {
                // On this step i10 becomes 90 + 97 = 187, the number passed to R$1.toString for
                // the log tag.
                i10 += 97;
                s4 = R$1.toString(s4, i10);
                i12 = i11 + 10;
                s = "";
            }
            StringBuilder builder;
            int i13;
            // The builder collects the base address and the endpoint only for logging; the call
            // itself already has its URL.
            if (i12 != 0) {
                builder = new StringBuilder();
                s = "";
                i13 = 0;
            } else {
                i13 = i12 + 5;
                builder = null;
            }
            int parseInt1 = Integer.parseInt(s);
            int i14 = 4;
            int i15;
            if (parseInt1 != 0) {
                i15 = i13 + 4;
            } else {
                builder.append("");
                builder.append(s3);
                i15 = i13 + 14;
            }
            if (i15 != 0) {
                builder.append(this.endpoint);
            }
            // Logs the full request URL under the tag built above, before any parameters are added
            // to the call.
            DebugLog.logObject(s4, (Object) builder.toString());
            // Defaults to an empty list so a call with no arguments, or an empty varargs array,
            // still executes without parameters. Only lists[0] is read; further lists are ignored.
            ArrayList<NameValuePair> list = new ArrayList<>();
            if (lists != null && lists.length > 0) {
                list = lists[0];
            }
            int i16 = 11;
            // The null check comes before isEmpty, so a null first element skips the loop as well.
            if (list != null && !list.isEmpty()) {
                for (Object item : list) {
                    int i17;
                    String s5;
                    NameValuePair pair;
                    // Literal "0" parses to 0, so each item is cast to NameValuePair and i17 is 5
                    // for the name test below.
                    if (Integer.parseInt("0") != 0) {
                        i17 = 15;
                        s5 = null;
                        pair = null;
                    } else {
                        pair = (NameValuePair) item;
                        s5 = "";
                        i17 = 5;
                    }
                    // With i17 at 5 the parameter name is compared, ignoring case, with
                    // R$1.toString for 703; a pair with that name is neither sent nor logged, so
                    // it can travel in the list without reaching the service. Every other pair is
                    // added to the call in list order.
                    if (!R$1.toString(s5, i17 != 0 ? 703 : 1).equalsIgnoreCase(pair.getName())) {
                        call.addParameter(pair.getName(), pair.getValue());
                        int i18;
                        int i19;
                        String s6;
                        int i20;
                        String s7;
                        if (Integer.parseInt("0") != 0) {
                            i18 = 256;
                            s7 = "0";
                            i20 = 5;
                            s6 = null;
                            i19 = 0;
                        } else {
                            // The literal "0" test leads here, fixing i18 and i19 for the log tag.
                            i18 = 199;
                            i19 = 62;
                            s7 = "0";
                            s6 = "";
                            i20 = 11;
                        }
                        StringBuilder builder1;
                        if (i20 != 0) {
                            // Log tag number i18 / i19 = 199 / 62, which integer division
                            // truncates to 3.
                            s6 = R$1.toString(s6, i18 / i19);
                            builder1 = new StringBuilder();
                            i20 = 0;
                            s7 = "0";
                        } else {
                            i20 += 4;
                            builder1 = null;
                        }
                        String s8;
                        if (Integer.parseInt(s7) != 0) {
                            i20 += 12;
                            s8 = null;
                        } else {
                            builder1.append("");
                            s8 = pair.getName();
                            i20 += 15;
                        }
                        if (i20 != 0) {
                            builder1.append(s8);
                            builder1.append(" ");
                        }
                        // Logs each sent parameter as its name, a space and its value under that
                        // tag.
                        DebugLog.logObject(s6, (Object) builder1.append(pair.getValue()).toString());
                    }
                }
            }
            FragmentActivity activity;
            ServiceCall.RequestMode requestMode;
            // Picks the request mode: RequestMode.DEFAULT when the mode field counts as empty,
            // otherwise the field itself. The activity is the same in both branches.
            if (ValidationUtils.isEmpty(mode)) {
                activity = this.fragment.getActivity();
                requestMode = ServiceCall.RequestMode.DEFAULT;
            } else {
                activity = this.fragment.getActivity();
                requestMode = mode;
            }
            // Blocking network call on the AsyncTask's background thread. The response returned
            // here is what every later return hands back, whichever branch follows.
            response = call.execute(activity, requestMode);
            int i17;
            String s5;
            if (Integer.parseInt("0") != 0) {
                i17 = 4;
                s5 = null;
            } else {
                // Service name handed to ServiceCall.setServiceName after the transfer call, on
                // the literal "0" path with i17 at 13.
                s5 = StringDecoder.getChars(18, "");
                i17 = 13;
            }
            Bundle bundle;
            MoneyTransferTask task3;
            if (i17 != 0) {
                ServiceCall.setServiceName(s5);
                bundle = new Bundle();
                task3 = this;
            } else {
                task3 = null;
                bundle = null;
            }
            // resultArgs becomes a fresh empty Bundle, so branches that set no arguments hand an
            // empty bundle to the next fragment, and branches that do set arguments replace it.
            task3.resultArgs = bundle;
            // A failed response with no body shows the service-unavailable dialog and continues.
            // It also fails the success test below, so the method then reaches the dialog at its
            // end as well.
            if (response != null && !response.isSuccessful() && response.getBody() == null) {
                ConfirmDialogFragment dialogFragment = this.fragment;
                MoneyTransferTask task4;
                Context context;
                String s6;
                if (Integer.parseInt("0") != 0) {
                    task4 = null;
                    context = null;
                    s6 = null;
                } else {
                    context = dialogFragment.getContext();
                    s6 = "";
                    task4 = this;
                }
                // Title is s6 from the branch above and the message is the tn_service_unavailable
                // resource string.
                ValidationUtils.showDialog(context, s6,
                        task4.fragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_service_unavailable));
            }
            // Only a successful response with a non-empty body is parsed; every other response,
            // including null, skips to the closing dialog after this block.
            if (response != null && response.isSuccessful() && ValidationUtils.isNotEmpty(response.getBody())) {
                String s6 = response.getBody();
                String s7;
                int i18;
                TnMoneyTransferWsRsData data;
                if (Integer.parseInt("0") != 0) {
                    s7 = "0";
                    i18 = 8;
                    data = null;
                } else {
                    // A fresh TnMoneyTransferWsRsData is handed to JsonHelper.fromJson2 as the
                    // target type.
                    data = new TnMoneyTransferWsRsData();
                    s7 = "0";
                    i18 = 4;
                }
                TnMoneyTransferWsRsData body;
                int i19;
                if (i18 != 0) {
                    // The parsed result, cast back to TnMoneyTransferWsRsData, is the body that
                    // every status branch below reads.
                    body = (TnMoneyTransferWsRsData) JsonHelper.fromJson2(s6, data);
                    s7 = "0";
                    i19 = 0;
                } else {
                    i19 = i18 + 13;
                    body = null;
                }
                int parseInt2 = Integer.parseInt(s7);
                int i20 = 9;
                int i21;
                int i22;
                if (parseInt2 != 0) {
                    i21 = i19 + 11;
                    i22 = 1;
                } else {
                    i22 = -92;
                    i21 = i19 + 9;
                    s7 = "0";
                }
                String chars;
                StringBuilder builder1;
                if (i21 != 0) {
                    chars = StringDecoder.getChars(i22, "");
                    builder1 = new StringBuilder();
                    s7 = "0";
                } else {
                    chars = null;
                    builder1 = null;
                }
                String s8;
                if (Integer.parseInt(s7) != 0) {
                    s8 = null;
                } else {
                    builder1.append("");
                    s8 = response.getBody();
                }
                // Logs the raw reply under a tag from StringDecoder.getChars(i22); on the path
                // that sets i22 that number is -92.
                DebugLog.logObject(chars, (Object) builder1.append(s8).toString());
                int i23 = 6;
                // Because && binds tighter than ||, this reads as (null checks and the first code)
                // || (the second code), so only the first comparison is guarded by the null
                // checks. A status matching the code for 265 or for 5 takes the confirmation path
                // below.
                if (body != null && body.getCreateTransferWithRiskMitigationWSRs() != null
                        && body.getCreateTransferWithRiskMitigationWSRs().getStatus() != null && (Integer.parseInt("0")
                        != 0 ? null : StringDecoder.getChars(265, ""))
                        .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())
                        || (Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(5, ""))
                        .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                    // ActivityFragment is the class handleResult opens next; there it creates a
                    // new ActivityFragment and gives it resultArgs.
                    response.setResponseClass(ActivityFragment.class);
                    ConfirmDialogFragment ownerFragment;
                    MoneyTransferTask task4;
                    if (Integer.parseInt("0") != 0) {
                        ownerFragment = null;
                        task4 = null;
                    } else {
                        ownerFragment = this.fragment;
                        task4 = this;
                    }
                    // From here resultArgs is the host fragment's own arguments bundle, so the
                    // flag and transaction id written below go into that bundle, not the empty one
                    // made after the call.
                    task4.resultArgs = ownerFragment.getArgumentsBundle();
                    String s9 = "";
                    int i24;
                    int i25;
                    Bundle bundle1;
                    if (Integer.parseInt("0") != 0) {
                        i24 = 256;
                        i25 = 256;
                        bundle1 = null;
                    } else {
                        bundle1 = this.resultArgs;
                        i24 = 1314;
                        i25 = 232;
                        s9 = "";
                        i16 = 2;
                    }
                    String chars1;
                    int i26;
                    if (i16 != 0) {
                        // Flag key number i24 / i25 = 1314 / 232, which integer division truncates
                        // to 5.
                        chars1 = StringDecoder.getChars(i24 / i25, "");
                        s9 = "";
                        i26 = 0;
                    } else {
                        i26 = i16 + 13;
                        chars1 = null;
                    }
                    int i27;
                    boolean locked;
                    if (Integer.parseInt(s9) != 0) {
                        i27 = i26 + 6;
                        locked = false;
                    } else {
                        // The host fragment's handleResponse decides the boolean stored under that
                        // key; its return value is stored unchanged.
                        locked = this.fragment.handleResponse(response);
                        i27 = i26 + 15;
                        s9 = "";
                    }
                    int i28;
                    if (i27 != 0) {
                        // Stores that boolean, then points bundle1 at resultArgs again for the
                        // transaction id write.
                        bundle1.putBoolean(chars1, locked);
                        bundle1 = this.resultArgs;
                        s9 = "";
                        i28 = 0;
                    } else {
                        i28 = i27 + 12;
                    }
                    int i29;
                    String s10;
                    int i30;
                    int i31;
                    if (Integer.parseInt(s9) != 0) {
                        i29 = i28 + 15;
                        s10 = null;
                        i30 = 0;
                        i31 = 0;
                    } else {
                        s10 = "";
                        i30 = -66;
                        i31 = -56;
                        i29 = i28 + 10;
                    }
                    CreateTransferWithRiskMitigationWSRs createTransferWithRiskMitigationWSRs;
                    if (i29 != 0) {
                        // Transaction id key number i30 - i31 = -66 - (-56) = -10.
                        s10 = R$1.toString(s10, i30 - i31);
                        createTransferWithRiskMitigationWSRs = body.getCreateTransferWithRiskMitigationWSRs();
                    } else {
                        createTransferWithRiskMitigationWSRs = null;
                    }
                    // A null transaction id throws NullPointerException on toString; the outer
                    // catch then returns the response with ActivityFragment already set but no id
                    // in the bundle.
                    bundle1.putString(s10, createTransferWithRiskMitigationWSRs.getTransactionId().toString());
                    return response;
                }
                Bundle bundle1;
                String s9;
                String s10;
                // A status matching R$1.toString for 76 enters the risk mitigation path: the
                // transfer is saved, then either a second service call decides the screen or
                // ProgressFragment is chosen, depending on the mitigation method.
                if ((Integer.parseInt("0") == 0 ? R$1.toString("", 76)
                        : "")
                        .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                    // When account services came back with the transfer they are copied into
                    // ssoData and stored back into the host fragment's arguments, and prefs is
                    // switched to a second encrypted store built from different keys; the puts and
                    // the get that follow then use that second store.
                    if (body.getGetAccountServicesWSRs() != null) {
                        prefs = new EncryptedPrefs(AppState.getInstance().getActivity(), StringDecoder.getChars(31, ""), R$1.toString("", 78), true);
                        String s11;
                        TnSsoData sso;
                        int i24;
                        if (Integer.parseInt("0") != 0) {
                            s11 = "";
                            sso = null;
                            prefs = null;
                            i24 = 9;
                        } else {
                            sso = this.ssoData;
                            i24 = 2;
                            s11 = "";
                        }
                        int i25;
                        if (i24 != 0) {
                            // Updates the shared ssoData object in place, so later placeholder
                            // lookups and the abandoned message in handleResult read the new
                            // account services.
                            sso.setGetAccountServicesWSRs(body.getGetAccountServicesWSRs());
                            s11 = "";
                            i25 = 0;
                        } else {
                            i25 = i24 + 11;
                        }
                        int i26;
                        ConfirmDialogFragment ownerFragment;
                        int i27;
                        if (Integer.parseInt(s11) != 0) {
                            i26 = i25 + 9;
                            ownerFragment = null;
                            i27 = 0;
                        } else {
                            ownerFragment = this.fragment;
                            i27 = 22;
                            i26 = i25 + 6;
                        }
                        // Argument key number i27 + 73 = 22 + 73 = 95 when i26 is nonzero,
                        // otherwise 1; the value stored is the updated ssoData.
                        ownerFragment.putArgumentValue(StringDecoder.getChars(i26 != 0 ? i27 + 73 : 1, ""), this.ssoData);
                    }
                    // Saves the transaction id, then the whole transfer result as JSON, in
                    // whichever store prefs refers to at this point. A null transaction id throws
                    // on toString and ends in the outer catch.
                    prefs.put(StringDecoder.getChars(1107,
                            ""),
                            body.getCreateTransferWithRiskMitigationWSRs().getTransactionId().toString());
                    String s11;
                    int i24;
                    String s12;
                    if (Integer.parseInt("0") != 0) {
                        s11 = "";
                        i24 = 9;
                        s12 = null;
                    } else {
                        // JsonUtils.toJson2 serializes the full transfer result so later steps can
                        // read it back from the preferences.
                        s12 = JsonUtils.toJson2(body.getCreateTransferWithRiskMitigationWSRs());
                        s11 = "";
                        i24 = 8;
                    }
                    int i25;
                    if (i24 != 0) {
                        prefs.put(R$1.toString("", 5), s12);
                        s11 = "";
                        i25 = 0;
                    } else {
                        i25 = i24 + 4;
                    }
                    int i26;
                    if (Integer.parseInt(s11) != 0) {
                        i25 += 5;
                        i26 = 1;
                    } else {
                        i26 = 3;
                        i25 += 2;
                    }
                    String chars1;
                    CreateTransferWithRiskMitigationWSRs createTransferWithRiskMitigationWSRs;
                    if (i25 != 0) {
                        // Mitigation method key number i26, which is 3 on the path that sets it.
                        chars1 = StringDecoder.getChars(i26, "");
                        createTransferWithRiskMitigationWSRs = body.getCreateTransferWithRiskMitigationWSRs();
                    } else {
                        chars1 = null;
                        createTransferWithRiskMitigationWSRs = null;
                    }
                    // A mitigation method different from the one for that key triggers a second,
                    // blocking service call; the matching method instead leads to ProgressFragment
                    // in the else branch further down. A null risk mitigation object throws into
                    // the outer catch.
                    if (!chars1.equals(createTransferWithRiskMitigationWSRs.getRiskMitigation().getMitigationMethod())) {
                        // Base address for the second call, read under R$1.toString for 4 from
                        // prefs, which may be the second store if account services were present.
                        String s13 = prefs.get(R$1.toString("", 4));
                        // The second call's URL is that base address plus a path from
                        // StringDecoder.getChars(-49); it always uses RequestMode.DEFAULT,
                        // whatever the mode field holds, and blocks like the first call.
                        ServiceResponse kbaResponse = (Integer.parseInt("0") != 0 ? null
                                : new ServiceCall(s13 + StringDecoder.getChars(-49,
                                ""),
                                this.fragment.getActivity())).execute(this.fragment.getActivity(), ServiceCall.RequestMode.DEFAULT);
                        int i27;
                        String s14;
                        if (Integer.parseInt("0") != 0) {
                            i27 = 4;
                            s14 = null;
                        } else {
                            s14 = kbaResponse.getBody();
                            i27 = 9;
                        }
                        // The second reply's body is parsed into a new
                        // CreateTransferWithRiskMitigationWSRs; a null kbaResponse throws into the
                        // outer catch before parsing.
                        CreateTransferWithRiskMitigationWSRs mitigationResponse = (CreateTransferWithRiskMitigationWSRs) JsonHelper.fromJson2(s14,
                                i27 != 0 ? new CreateTransferWithRiskMitigationWSRs() : null);
                        Bundle bundle2;
                        String s15;
                        // Success path for the second reply: not empty and its status code matches
                        // the code for 6. The message list then decides the screen.
                        if (!ValidationUtils.isEmpty(mitigationResponse) && (Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(6, ""))
                                .equals(mitigationResponse.getStatus().getStatusCode())) {
                            String s16;
                            int i28;
                            String s17;
                            if (Integer.parseInt("0") != 0) {
                                s16 = "";
                                i28 = 14;
                                s17 = null;
                            } else {
                                s17 = StringDecoder.getChars(2035, "");
                                s16 = "";
                                i28 = 11;
                            }
                            StringBuilder builder2;
                            int i29;
                            if (i28 != 0) {
                                builder2 = new StringBuilder();
                                s16 = "";
                                i29 = 0;
                            } else {
                                i29 = i28 + 11;
                                builder2 = null;
                            }
                            int i30;
                            com.pridalia.common.dto.Status status;
                            if (Integer.parseInt(s16) != 0) {
                                i30 = i29 + 15;
                                status = null;
                            } else {
                                builder2.append("");
                                status = mitigationResponse.getStatus();
                                i30 = i29 + 13;
                            }
                            // Logs the second reply's status code under a tag from
                            // StringDecoder.getChars(2035).
                            DebugLog.logObject(s17,
                                    i30 != 0 ? (Object) builder2.append(status.getStatusCode()).toString()
                                    : (Object) null);
                            // With no status detail or no messages, only the whole reply is logged
                            // under getChars(167), and the method returns without setting a
                            // response class here.
                            if (mitigationResponse.getStatus().getStatusDetail() == null
                                    || ValidationUtils.isEmpty(mitigationResponse.getStatus().getStatusDetail().getMessageData())) {
                                String s18;
                                int i31;
                                if (Integer.parseInt("0") != 0) {
                                    s18 = null;
                                    i31 = 10;
                                } else {
                                    s18 = StringDecoder.getChars(167, "");
                                    i31 = 15;
                                }
                                DebugLog.logObject(s18,
                                        (Object) (i31 != 0 ? new StringBuilder() : null).append("").append(mitigationResponse)
                                        .toString());
                                return response;
                            }
                            // Walks the messages in order. The first message whose code matches
                            // one of two codes decides the result; running out of messages returns
                            // the response with no class set here.
                            Iterator<MessageData> iterator = mitigationResponse.getStatus().getStatusDetail().getMessageData()
                                    .iterator();
                            MessageData message;
                            String s18;
                            // Each pass first checks the code for 95, then the code for 73; the
                            // do-while ends only on the latter.
                            do {
                                if (!iterator.hasNext()) {
                                    return response;
                                }
                                Object item = iterator.next();
                                int i31;
                                int i32;
                                if (Integer.parseInt("0") != 0) {
                                    i31 = 8;
                                    i32 = 0;
                                    message = null;
                                } else {
                                    message = (MessageData) item;
                                    i32 = 75;
                                    i31 = 6;
                                }
                                int i33;
                                String s19;
                                if (i31 != 0) {
                                    // Code key number i32 + 20 = 75 + 20 = 95 on the path that
                                    // sets i32.
                                    i33 = i32 + 20;
                                    s19 = "";
                                } else {
                                    i33 = 1;
                                    s19 = null;
                                }
                                // OTP route: the second reply is saved as JSON in prefs, the next
                                // screen is VerifyOtpFragment, and the host's bundle gets one flag
                                // false, another true and the transaction id.
                                if (StringDecoder.getChars(i33, s19).equals(message.getMessageCode())) {
                                    // Serializes the whole second reply for the OTP screen to read
                                    // back from the preferences.
                                    String s20 = JsonUtils.toJson2(mitigationResponse);
                                    String s21 = "";
                                    int i34;
                                    if (Integer.parseInt("0") != 0) {
                                        i34 = 14;
                                    } else {
                                        prefs.put(R$1.toString("", 2451), s20);
                                        s21 = "";
                                        i34 = 15;
                                    }
                                    int i35;
                                    if (i34 != 0) {
                                        // VerifyOtpFragment is the reflected instance handleResult
                                        // reuses, giving it resultArgs.
                                        response.setResponseClass(VerifyOtpFragment.class);
                                        s21 = "";
                                        i35 = 0;
                                    } else {
                                        i35 = i34 + 13;
                                    }
                                    int i36;
                                    ConfirmDialogFragment ownerFragment;
                                    MoneyTransferTask task4;
                                    if (Integer.parseInt(s21) != 0) {
                                        i36 = i35 + 4;
                                        ownerFragment = null;
                                        task4 = null;
                                    } else {
                                        ownerFragment = this.fragment;
                                        i36 = i35 + 14;
                                        s21 = "";
                                        task4 = this;
                                    }
                                    int i37;
                                    if (i36 != 0) {
                                        // resultArgs is switched to the host fragment's arguments
                                        // bundle before the flags are written.
                                        task4.resultArgs = ownerFragment.getArgumentsBundle();
                                        s21 = "";
                                        task4 = this;
                                        i37 = 0;
                                    } else {
                                        i37 = i36 + 13;
                                    }
                                    int i38;
                                    String s22;
                                    Bundle bundle3;
                                    if (Integer.parseInt(s21) != 0) {
                                        i37 += 10;
                                        i38 = 256;
                                        s22 = null;
                                        bundle3 = null;
                                    } else {
                                        bundle3 = task4.resultArgs;
                                        s22 = "";
                                        i37 += 3;
                                        s21 = "";
                                        i38 = 1055;
                                    }
                                    int i39;
                                    if (i37 != 0) {
                                        // False flag key number 1055 / 252, which integer division
                                        // truncates to 4.
                                        s22 = R$1.toString(s22, i38 / 252);
                                        s21 = "";
                                        i39 = 0;
                                    } else {
                                        i39 = i37 + 5;
                                    }
                                    MoneyTransferTask task5;
                                    if (Integer.parseInt(s21) != 0) {
                                        i39 += 7;
                                        task5 = null;
                                    } else {
                                        // Stores false under that key; the true flag and the
                                        // transaction id follow in the same bundle.
                                        bundle3.putBoolean(s22, false);
                                        i39 += 3;
                                        s21 = "";
                                        task5 = this;
                                    }
                                    int i40;
                                    Bundle args;
                                    int i41;
                                    if (i39 != 0) {
                                        args = task5.resultArgs;
                                        i40 = 601;
                                        s21 = "";
                                        i41 = 111;
                                        i39 = 0;
                                    } else {
                                        i39 += 7;
                                        i40 = 256;
                                        i41 = 0;
                                        args = null;
                                    }
                                    int i42;
                                    String s23;
                                    if (Integer.parseInt(s21) != 0) {
                                        i42 = i39 + 11;
                                        s23 = null;
                                    } else {
                                        // True flag key number i40 / i41 = 601 / 111, truncated to
                                        // 5.
                                        s23 = StringDecoder.getChars(i40 / i41, "");
                                        i42 = i39 + 10;
                                        s21 = "";
                                    }
                                    MoneyTransferTask task6;
                                    int i43;
                                    if (i42 != 0) {
                                        // Stores true under that key in resultArgs.
                                        args.putBoolean(s23, true);
                                        s21 = "";
                                        task6 = this;
                                        i43 = 0;
                                    } else {
                                        i43 = i42 + 6;
                                        task6 = null;
                                    }
                                    int i44;
                                    int i45;
                                    if (Integer.parseInt(s21) != 0) {
                                        i44 = i43 + 10;
                                        bundle1 = null;
                                        s9 = null;
                                        i45 = 0;
                                    } else {
                                        bundle1 = task6.resultArgs;
                                        s9 = "";
                                        i44 = i43 + 8;
                                        i45 = 6;
                                    }
                                    if (i44 != 0) {
                                        // Transaction id key number i45 + 42 = 6 + 42 = 48.
                                        s9 = R$1.toString(s9, i45 + 42);
                                    }
                                    s10 = body.getCreateTransferWithRiskMitigationWSRs().getTransactionId().toString();
                                    bundle1.putString(s9, s10);
                                    return response;
                                }
                                // The other code, from R$1.toString for 73, is the loop's exit
                                // condition: a message with it leaves the loop and takes the
                                // ActivityFragment route below.
                                s18 = "";
                                if (Integer.parseInt("0") == 0) {
                                    s18 = R$1.toString("", 73);
                                }
                            } while (!s18.equals(message.getMessageCode()));
                            // ActivityFragment with the host's bundle and a false flag; no
                            // transaction id is written on this route.
                            response.setResponseClass(ActivityFragment.class);
                            String s19;
                            ConfirmDialogFragment ownerFragment;
                            MoneyTransferTask task4;
                            int i31;
                            if (Integer.parseInt("0") != 0) {
                                s19 = "";
                                ownerFragment = null;
                                task4 = null;
                                i31 = 8;
                            } else {
                                ownerFragment = this.fragment;
                                s19 = "";
                                i31 = 9;
                                task4 = this;
                            }
                            if (i31 != 0) {
                                task4.resultArgs = ownerFragment.getArgumentsBundle();
                                s19 = "";
                                task4 = this;
                            }
                            String s20;
                            int i32;
                            if (Integer.parseInt(s19) != 0) {
                                bundle2 = null;
                                s20 = null;
                                i32 = 0;
                            } else {
                                bundle2 = task4.resultArgs;
                                s20 = "";
                                i32 = 19;
                            }
                            // Flag key number i32 * 33 = 19 * 33 = 627 on the path that sets i32.
                            s15 = R$1.toString(s20, i32 * 33);
                            bundle2.putBoolean(s15, false);
                            return response;
                        }
                        // When the second reply is empty or its status differs from the code for
                        // 567, the result is ActivityFragment with the host's bundle and one false
                        // flag.
                        if (ValidationUtils.isEmpty(mitigationResponse) || !(Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(567, ""))
                                .equals(mitigationResponse.getStatus().getStatusCode())) {
                            response.setResponseClass(ActivityFragment.class);
                            String s16;
                            ConfirmDialogFragment ownerFragment;
                            MoneyTransferTask task4;
                            int i28;
                            if (Integer.parseInt("0") != 0) {
                                s16 = "";
                                ownerFragment = null;
                                task4 = null;
                                i28 = 8;
                            } else {
                                ownerFragment = this.fragment;
                                i28 = 3;
                                s16 = "";
                                task4 = this;
                            }
                            if (i28 != 0) {
                                task4.resultArgs = ownerFragment.getArgumentsBundle();
                                s16 = "";
                                task4 = this;
                            }
                            int i29;
                            int i30;
                            if (Integer.parseInt(s16) != 0) {
                                bundle2 = null;
                                i29 = 0;
                                i30 = 1;
                            } else {
                                bundle2 = task4.resultArgs;
                                i29 = 19;
                                i30 = 2;
                            }
                            // Flag key number i30 - i29 = 2 - 19 = -17.
                            s15 = StringDecoder.getChars(i30 - i29,
                                    "");
                            bundle2.putBoolean(s15, false);
                            return response;
                        }
                        // Remaining case: the second reply's status matches the code for 567.
                        // ActivityFragment is chosen, a flag is set false, and bundle1 and s9 are
                        // prepared for the shared transaction id write after the branches.
                        response.setResponseClass(ActivityFragment.class);
                        ConfirmDialogFragment ownerFragment;
                        MoneyTransferTask task4;
                        String s16;
                        if (Integer.parseInt("0") != 0) {
                            s16 = "";
                            ownerFragment = null;
                            task4 = null;
                            // i5 keeps the 7 from its declaration unless this branch sets 6; the
                            // test below sees a nonzero value either way.
                            i5 = 6;
                        } else {
                            ownerFragment = this.fragment;
                            s16 = "";
                            task4 = this;
                        }
                        int i28;
                        if (i5 != 0) {
                            task4.resultArgs = ownerFragment.getArgumentsBundle();
                            s16 = "";
                            task4 = this;
                            i28 = 0;
                        } else {
                            i28 = i5 + 9;
                        }
                        int i29;
                        Bundle bundle3;
                        int i30;
                        int i31;
                        if (Integer.parseInt(s16) != 0) {
                            i29 = i28 + 15;
                            bundle3 = null;
                            i30 = 0;
                            i31 = 0;
                        } else {
                            bundle3 = task4.resultArgs;
                            i30 = 41;
                            i31 = 53;
                            i29 = i28 + 6;
                            s16 = "";
                        }
                        String chars2;
                        int i32;
                        if (i29 != 0) {
                            // Flag key number i30 * i31 = 41 * 53 = 2173.
                            chars2 = StringDecoder.getChars(i30 * i31, "");
                            s16 = "";
                            i32 = 0;
                        } else {
                            i32 = i29 + 14;
                            chars2 = null;
                        }
                        int i33;
                        MoneyTransferTask task5;
                        if (Integer.parseInt(s16) != 0) {
                            i33 = i32 + 4;
                            task5 = null;
                        } else {
                            bundle3.putBoolean(chars2, false);
                            i33 = i32 + 10;
                            s16 = "";
                            task5 = this;
                        }
                        int i34;
                        int i35;
                        if (i33 != 0) {
                            bundle1 = task5.resultArgs;
                            i34 = 65;
                            i35 = 74;
                            s16 = "";
                        } else {
                            bundle1 = null;
                            i35 = 0;
                            i34 = 0;
                        }
                        if (Integer.parseInt(s16) != 0) {
                            s9 = null;
                        } else {
                            // Transaction id key number i34 + i35 = 65 + 74 = 139.
                            s9 = StringDecoder.getChars(i34 + i35, "");
                        }
                        s10 = body.getCreateTransferWithRiskMitigationWSRs().getTransactionId().toString();
                    } else {
                        // Same mitigation method as the key: no second call, the next screen is
                        // ProgressFragment, and a false flag plus the transaction id go into the
                        // host's bundle.
                        String s13 = "";
                        String s14 = "";
                        if (Integer.parseInt("0") == 0) {
                            s13 = R$1.toString("", 1281);
                            i20 = 3;
                            s14 = "";
                        }
                        int i27;
                        if (i20 != 0) {
                            DebugLog.logObject(s13, (Object) s13);
                            // ProgressFragment is the reflected instance handleResult reuses; it
                            // gets resultArgs.
                            response.setResponseClass(ProgressFragment.class);
                            s14 = "";
                            i27 = 0;
                        } else {
                            i27 = i20 + 10;
                        }
                        int i28;
                        MoneyTransferTask task4;
                        ConfirmDialogFragment ownerFragment;
                        if (Integer.parseInt(s14) != 0) {
                            i28 = i27 + 6;
                            task4 = null;
                            ownerFragment = null;
                        } else {
                            ownerFragment = this.fragment;
                            i28 = i27 + 10;
                            s14 = "";
                            task4 = this;
                        }
                        int i29;
                        if (i28 != 0) {
                            task4.resultArgs = ownerFragment.getArgumentsBundle();
                            s14 = "";
                            task4 = this;
                            i29 = 0;
                        } else {
                            i29 = i28 + 15;
                        }
                        Bundle bundle2;
                        int i30;
                        int i31;
                        if (Integer.parseInt(s14) != 0) {
                            i29 += 14;
                            bundle2 = null;
                            i30 = 0;
                            i31 = 0;
                        } else {
                            bundle2 = task4.resultArgs;
                            i30 = 119;
                            i31 = -35;
                            i29 += 3;
                            s14 = "";
                        }
                        String chars2;
                        int i32;
                        if (i29 != 0) {
                            // Flag key number i30 + i31 = 119 + (-35) = 84.
                            chars2 = StringDecoder.getChars(i30 + i31,
                                    "");
                            s14 = "";
                            i32 = 0;
                        } else {
                            i32 = i29 + 13;
                            chars2 = null;
                        }
                        int i33;
                        MoneyTransferTask task5;
                        if (Integer.parseInt(s14) != 0) {
                            i33 = i32 + 12;
                            task5 = null;
                        } else {
                            bundle2.putBoolean(chars2, false);
                            i33 = i32 + 10;
                            s14 = "";
                            task5 = this;
                        }
                        int i34;
                        if (i33 != 0) {
                            bundle1 = task5.resultArgs;
                            s9 = "";
                            i34 = -14;
                            s14 = "";
                        } else {
                            bundle1 = null;
                            s9 = null;
                            i34 = 0;
                        }
                        if (Integer.parseInt(s14) == 0) {
                            // Transaction id key number -14 - 17 = -31.
                            i34 -= 17;
                            s9 = R$1.toString(s9, i34);
                        }
                        s10 = body.getCreateTransferWithRiskMitigationWSRs().getTransactionId().toString();
                    }
                } else {
                    // A status matching the code for 69 checks each message in the detail list:
                    // one code marks the transfer abandoned, any other sets ActivityFragment with
                    // a false flag.
                    if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(69, ""))
                            .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                        CreateTransferWithRiskMitigationWSRs createTransferWithRiskMitigationWSRs = body.getCreateTransferWithRiskMitigationWSRs();
                        List<MessageData> list1;
                        if (Integer.parseInt("0") != 0) {
                            list1 = null;
                        } else {
                            // A null status or status detail throws here into the outer catch.
                            list1 = createTransferWithRiskMitigationWSRs.getStatus().getStatusDetail().getMessageData();
                        }
                        // An empty message list skips the loop and returns the response with no
                        // class set here.
                        if (!ValidationUtils.isEmpty(list1)) {
                            String s11;
                            if (Integer.parseInt("0") != 0) {
                                s11 = null;
                            } else {
                                s11 = StringDecoder.getChars(29, "");
                                i14 = 3;
                            }
                            // Logs under getChars(29) a text from getChars(148); i14 is nonzero
                            // either way, 4 from its declaration or 3 from the branch above.
                            DebugLog.logObject(s11, (Object) StringDecoder.getChars(i14 != 0 ? 148 : 1, ""));
                            for (Object item : list1) {
                                String s12 = "";
                                int i24;
                                MessageData message;
                                int i25;
                                if (Integer.parseInt("0") != 0) {
                                    i24 = 13;
                                    message = null;
                                    i25 = 0;
                                } else {
                                    message = (MessageData) item;
                                    i25 = 122;
                                    s12 = "";
                                    i24 = 5;
                                }
                                int i26;
                                int i27;
                                String s13;
                                if (i24 != 0) {
                                    // Log tag number i25 - 116 = 122 - 116 = 6 on the path that
                                    // sets i25.
                                    i26 = i25 - 116;
                                    i27 = 0;
                                    s13 = "";
                                    s12 = "";
                                } else {
                                    i27 = i24 + 4;
                                    i26 = 1;
                                    s13 = null;
                                }
                                String s14;
                                StringBuilder builder2;
                                if (Integer.parseInt(s12) != 0) {
                                    i27 += 12;
                                    s14 = null;
                                    builder2 = null;
                                } else {
                                    s14 = StringDecoder.getChars(i26, s13);
                                    builder2 = new StringBuilder();
                                    i27 += 15;
                                    s12 = "";
                                }
                                String messageCode;
                                if (i27 != 0) {
                                    builder2.append("");
                                    messageCode = message.getMessageCode();
                                    i27 = 0;
                                    s12 = "";
                                } else {
                                    i27 += 13;
                                    messageCode = null;
                                }
                                if (Integer.parseInt(s12) != 0) {
                                    i27 += 13;
                                } else {
                                    DebugLog.logObject(s14, (Object) builder2.append(messageCode).toString());
                                    i27 += 11;
                                }
                                // Compares the message code with StringDecoder.getChars(41) when
                                // i27 is nonzero, else with getChars(1).
                                if (StringDecoder.getChars(i27 != 0 ? 41 : 1, "").equals(message.getMessageCode())) {
                                    int i28;
                                    String s15;
                                    int i29;
                                    int i30;
                                    if (Integer.parseInt("0") != 0) {
                                        i28 = 256;
                                        s15 = "";
                                        i29 = 14;
                                        i30 = 0;
                                    } else {
                                        // Marks the transfer abandoned for handleResult, which
                                        // then shows the abandoned dialog after navigation is
                                        // decided.
                                        abandoned = true;
                                        i28 = 585;
                                        i30 = 93;
                                        s15 = "";
                                        i29 = 11;
                                    }
                                    String chars1;
                                    int i31;
                                    if (i29 != 0) {
                                        // Log tag number i28 / i30 = 585 / 93, truncated to 6.
                                        chars1 = StringDecoder.getChars(i28 / i30, "");
                                        s15 = "";
                                        i31 = 0;
                                    } else {
                                        i31 = i29 + 15;
                                        chars1 = null;
                                    }
                                    StringBuilder builder3;
                                    if (Integer.parseInt(s15) != 0) {
                                        i31 += 13;
                                        builder3 = null;
                                    } else {
                                        builder3 = new StringBuilder();
                                        i31 += 7;
                                    }
                                    MoneyTransferTask task4;
                                    if (i31 != 0) {
                                        builder3.append("");
                                        task4 = this;
                                    } else {
                                        task4 = null;
                                    }
                                    DebugLog.logObject(chars1, (Object) builder3.append(task4.abandoned).toString());
                                    // continue skips the ActivityFragment setup for this message,
                                    // but later messages are still checked.
                                    continue;
                                }
                                // For any other code the response class, the host bundle and the
                                // false flag are set again for each such message; the last write
                                // is the one handleResult sees.
                                response.setResponseClass(ActivityFragment.class);
                                String s15;
                                int i28;
                                ConfirmDialogFragment ownerFragment;
                                MoneyTransferTask task4;
                                if (Integer.parseInt("0") != 0) {
                                    s15 = "";
                                    i28 = 12;
                                    ownerFragment = null;
                                    task4 = null;
                                } else {
                                    ownerFragment = this.fragment;
                                    task4 = this;
                                    s15 = "";
                                    i28 = 10;
                                }
                                if (i28 != 0) {
                                    task4.resultArgs = ownerFragment.getArgumentsBundle();
                                    s15 = "";
                                    task4 = this;
                                }
                                int i29;
                                Bundle bundle2;
                                int i30;
                                if (Integer.parseInt(s15) != 0) {
                                    i29 = 0;
                                    bundle2 = null;
                                    i30 = 0;
                                } else {
                                    bundle2 = task4.resultArgs;
                                    i30 = 35;
                                    i29 = 15;
                                }
                                // Flag key number i29 + i30 = 15 + 35 = 50.
                                bundle2.putBoolean(StringDecoder.getChars(i29 + i30, ""), false);
                            }
                        }
                        // Returns after the loop in every case, so this status never reaches the
                        // transaction id write at the end of the method.
                        return response;
                    }
                    // Matched when the status code equals the literal in this test and the
                    // transaction id is present and above zero; intValue converts the id to an int
                    // before the comparison.
                    if ("".equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())
                            && !ValidationUtils.isEmpty(body.getCreateTransferWithRiskMitigationWSRs().getTransactionId())
                            && body.getCreateTransferWithRiskMitigationWSRs().getTransactionId().intValue() > 0) {
                        String s11 = "";
                        String s12;
                        if (Integer.parseInt("0") != 0) {
                            s12 = null;
                        } else {
                            // Logs the status code under a tag from StringDecoder.getChars(583).
                            s12 = StringDecoder.getChars(583, "");
                            s11 = "";
                            i16 = 6;
                        }
                        StringBuilder builder2;
                        int i24;
                        if (i16 != 0) {
                            builder2 = new StringBuilder();
                            s11 = "";
                            i24 = 0;
                        } else {
                            i24 = i16 + 10;
                            builder2 = null;
                        }
                        int i25;
                        CreateTransferWithRiskMitigationWSRs transferRs;
                        if (Integer.parseInt(s11) != 0) {
                            i25 = i24 + 10;
                            transferRs = null;
                        } else {
                            builder2.append("");
                            transferRs = body.getCreateTransferWithRiskMitigationWSRs();
                            i25 = i24 + 15;
                            s11 = "";
                        }
                        int i26;
                        if (i25 != 0) {
                            builder2.append(transferRs.getStatus().getStatusCode());
                            s11 = "";
                            i26 = 0;
                        } else {
                            i26 = i25 + 14;
                        }
                        int i27;
                        MoneyTransferTask task4;
                        if (Integer.parseInt(s11) != 0) {
                            i27 = i26 + 8;
                            task4 = null;
                        } else {
                            DebugLog.logObject(s12, (Object) builder2.toString());
                            i27 = i26 + 13;
                            s11 = "";
                            task4 = this;
                        }
                        int i28;
                        if (i27 != 0) {
                            // The host's handleResponse is called here only for its effects; its
                            // result is not stored, unlike on the confirmation path.
                            task4.fragment.handleResponse(response);
                            s11 = "";
                            i28 = 0;
                        } else {
                            i28 = i27 + 14;
                        }
                        int i29;
                        if (Integer.parseInt(s11) != 0) {
                            i29 = i28 + 13;
                        } else {
                            response.setResponseClass(ActivityFragment.class);
                            i29 = i28 + 9;
                            s11 = "";
                        }
                        ConfirmDialogFragment dialogFragment;
                        MoneyTransferTask task5;
                        int i30;
                        if (i29 != 0) {
                            dialogFragment = this.fragment;
                            s11 = "";
                            task5 = this;
                            i30 = 0;
                        } else {
                            i30 = i29 + 14;
                            dialogFragment = null;
                            task5 = null;
                        }
                        if (Integer.parseInt(s11) != 0) {
                            i30 += 6;
                        } else {
                            task5.resultArgs = dialogFragment.getArgumentsBundle();
                            i30 += 3;
                            s11 = "";
                            task5 = this;
                        }
                        Bundle args;
                        int i31;
                        if (i30 != 0) {
                            args = task5.resultArgs;
                            s11 = "";
                            i31 = 38;
                            i30 = 0;
                        } else {
                            i30 += 7;
                            i31 = 0;
                            args = null;
                            i8 = 1;
                        }
                        String s13;
                        if (Integer.parseInt(s11) != 0) {
                            i30 += 7;
                            s13 = null;
                        } else {
                            // Flag key number i8 + i31 = 5 + 38 = 43, set true; i8 keeps the 5
                            // from its declaration unless the other branch set it to 1.
                            s13 = StringDecoder.getChars(i8 + i31, "");
                            i30 += 12;
                            s11 = "";
                        }
                        MoneyTransferTask task6;
                        int i32;
                        if (i30 != 0) {
                            args.putBoolean(s13, true);
                            s11 = "";
                            task6 = this;
                            i32 = 0;
                        } else {
                            i32 = i30 + 15;
                            task6 = null;
                        }
                        int i33;
                        if (Integer.parseInt(s11) != 0) {
                            i32 += 14;
                            bundle1 = null;
                            s9 = null;
                            i33 = 0;
                        } else {
                            bundle1 = task6.resultArgs;
                            s9 = "";
                            i33 = 112;
                            i32 += 2;
                            s11 = "";
                        }
                        int i34;
                        if (i32 != 0) {
                            // Transaction id key number i33 + 56 = 112 + 56 = 168 when i32 is
                            // nonzero, otherwise 1.
                            i34 = i33 + 56;
                            s11 = "";
                        } else {
                            i34 = 1;
                        }
                        CreateTransferWithRiskMitigationWSRs resultRs;
                        if (Integer.parseInt(s11) != 0) {
                            resultRs = null;
                        } else {
                            s9 = R$1.toString(s9, i34);
                            resultRs = body.getCreateTransferWithRiskMitigationWSRs();
                        }
                        s10 = resultRs.getTransactionId().toString();
                    } else {
                        // Statuses outside this list of six codes get a status-specific dialog or
                        // message here; a status in the list skips to the shared failure handling
                        // below.
                        if (!(Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(2501, ""))
                                .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())
                                && !(Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(-75, ""))
                                .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())
                                && !(Integer.parseInt("0") == 0 ? R$1.toString("", 1887) : "")
                                .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())
                                && !(Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(6, ""))
                                .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())
                                && !(Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(34, ""))
                                .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())
                                && !(Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(1595, ""))
                                .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                            int i24;
                            int i25;
                            String s11;
                            if (Integer.parseInt("0") != 0) {
                                i24 = 15;
                                i25 = 1;
                                s11 = null;
                            } else {
                                s11 = "";
                                i24 = 8;
                                i25 = 3021;
                            }
                            String chars1;
                            CreateTransferWithRiskMitigationWSRs createTransferWithRiskMitigationWSRs;
                            if (i24 != 0) {
                                // Key from StringDecoder.getChars(3021); a status equal to it also
                                // skips the dialogs and goes to the shared failure handling.
                                chars1 = StringDecoder.getChars(i25, s11);
                                createTransferWithRiskMitigationWSRs = body.getCreateTransferWithRiskMitigationWSRs();
                            } else {
                                chars1 = null;
                                createTransferWithRiskMitigationWSRs = null;
                            }
                            if (!chars1.equals(createTransferWithRiskMitigationWSRs.getStatus().getStatusCode())) {
                                String s12 = "";
                                int i26;
                                int i27;
                                if (Integer.parseInt("0") != 0) {
                                    i26 = 9;
                                    i27 = 1;
                                } else {
                                    i26 = 14;
                                    i27 = 161;
                                }
                                CreateTransferWithRiskMitigationWSRs createTransferWithRiskMitigationWSRs1;
                                if (i26 != 0) {
                                    // First code for the dialog cases, from R$1.toString for 161.
                                    s12 = R$1.toString("", i27);
                                    createTransferWithRiskMitigationWSRs1 = body.getCreateTransferWithRiskMitigationWSRs();
                                } else {
                                    createTransferWithRiskMitigationWSRs1 = null;
                                }
                                FragmentActivity activity1;
                                String s13;
                                String string1;
                                // The expired-card and instant-transfer cases only show a dialog
                                // from resources; they set no response class and return right
                                // after it.
                                if (s12.equals(createTransferWithRiskMitigationWSRs1.getStatus().getStatusCode())) {
                                    ConfirmDialogFragment dialogFragment = this.fragment;
                                    MoneyTransferTask task4;
                                    if (Integer.parseInt("0") != 0) {
                                        task4 = null;
                                        activity1 = null;
                                        s13 = null;
                                    } else {
                                        activity1 = dialogFragment.getActivity();
                                        s13 = "";
                                        task4 = this;
                                    }
                                    // Message for the first code: the tn_card_expired_debit_card
                                    // resource string.
                                    string1 = task4.fragment.getResources()
                                            .getString(com.pridalia.fsvframework.R.string.tn_card_expired_debit_card);
                                } else if ((Integer.parseInt("0") == 0 ? R$1.toString("", 6) : "")
                                        .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus()
                                        .getStatusCode())) {
                                    ConfirmDialogFragment dialogFragment = this.fragment;
                                    MoneyTransferTask task4;
                                    if (Integer.parseInt("0") != 0) {
                                        task4 = null;
                                        activity1 = null;
                                        s13 = null;
                                    } else {
                                        activity1 = dialogFragment.getActivity();
                                        s13 = "";
                                        task4 = this;
                                    }
                                    string1 = task4.fragment.getResources()
                                            .getString(com.pridalia.fsvframework.R.string.tn_not_supporting_instant);
                                } else {
                                    // Any status other than the one for -33 builds a message from
                                    // the status details; the one for -33 falls to the
                                    // service-unavailable dialog.
                                    if (!(Integer.parseInt("0") == 0 ? R$1.toString("", -33)
                                            : "")
                                            .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus()
                                            .getStatusCode())) {
                                        int i28;
                                        String s14;
                                        String s15;
                                        if (Integer.parseInt("0") != 0) {
                                            s15 = "";
                                            i28 = 4;
                                            s14 = null;
                                        } else {
                                            // Logs the status code under a tag from
                                            // StringDecoder.getChars(5).
                                            s14 = StringDecoder.getChars(5, "");
                                            s15 = "";
                                            i28 = 8;
                                        }
                                        StringBuilder builder2;
                                        int i29;
                                        if (i28 != 0) {
                                            builder2 = new StringBuilder();
                                            s15 = "";
                                            i29 = 0;
                                        } else {
                                            i29 = i28 + 9;
                                            builder2 = null;
                                        }
                                        int i30;
                                        CreateTransferWithRiskMitigationWSRs transferRs;
                                        if (Integer.parseInt(s15) != 0) {
                                            i30 = i29 + 10;
                                            transferRs = null;
                                        } else {
                                            builder2.append("");
                                            transferRs = body.getCreateTransferWithRiskMitigationWSRs();
                                            i30 = i29 + 8;
                                            s15 = "";
                                        }
                                        int i31;
                                        if (i30 != 0) {
                                            builder2.append(transferRs.getStatus().getStatusCode());
                                            s15 = "";
                                            i31 = 0;
                                        } else {
                                            i31 = i30 + 12;
                                        }
                                        int i32;
                                        CreateTransferWithRiskMitigationWSRs resultRs;
                                        if (Integer.parseInt(s15) != 0) {
                                            i32 = i31 + 4;
                                            resultRs = null;
                                        } else {
                                            DebugLog.logObject(s14, (Object) builder2.toString());
                                            resultRs = body.getCreateTransferWithRiskMitigationWSRs();
                                            i32 = i31 + 8;
                                        }
                                        List messageData;
                                        if (i32 != 0) {
                                            // A null status detail throws into the outer catch
                                            // here.
                                            messageData = resultRs.getStatus().getStatusDetail().getMessageData();
                                        } else {
                                            messageData = null;
                                        }
                                        String s16 = "";
                                        if (!ValidationUtils.isEmpty(messageData)) {
                                            // Joins every message description, each followed by a
                                            // newline; StringBuilder writes a null description as
                                            // the text "null".
                                            for (Object item : messageData) {
                                                int i33;
                                                StringBuilder builder3;
                                                MessageData message;
                                                if (Integer.parseInt("0") != 0) {
                                                    i33 = 13;
                                                    builder3 = null;
                                                    message = null;
                                                } else {
                                                    message = (MessageData) item;
                                                    builder3 = new StringBuilder();
                                                    i33 = 12;
                                                }
                                                String messgaeDesc;
                                                if (i33 != 0) {
                                                    builder3.append(s16);
                                                    messgaeDesc = message.getMessgaeDesc();
                                                } else {
                                                    messgaeDesc = null;
                                                }
                                                s16 = builder3.append(messgaeDesc).append("\n").toString();
                                            }
                                        }
                                        // This route opens ActivityFragment with the host's
                                        // bundle, a false flag and, if built, a message.
                                        response.setResponseClass(ActivityFragment.class);
                                        String s17;
                                        ConfirmDialogFragment ownerFragment;
                                        int i33;
                                        MoneyTransferTask task4;
                                        if (Integer.parseInt("0") != 0) {
                                            s17 = "";
                                            ownerFragment = null;
                                            i33 = 14;
                                            task4 = null;
                                        } else {
                                            ownerFragment = this.fragment;
                                            i33 = 2;
                                            s17 = "";
                                            task4 = this;
                                        }
                                        int i34;
                                        if (i33 != 0) {
                                            task4.resultArgs = ownerFragment.getArgumentsBundle();
                                            s17 = "";
                                            task4 = this;
                                            i34 = 0;
                                        } else {
                                            i34 = i33 + 10;
                                        }
                                        int i35;
                                        Bundle bundle2;
                                        String s18;
                                        int i36;
                                        if (Integer.parseInt(s17) != 0) {
                                            i35 = i34 + 8;
                                            bundle2 = null;
                                            s18 = null;
                                            i36 = 0;
                                        } else {
                                            bundle2 = task4.resultArgs;
                                            s18 = "";
                                            i36 = 45;
                                            i35 = i34 + 10;
                                        }
                                        // Flag key number 45 * 21 = 945 when i35 is nonzero.
                                        bundle2.putBoolean(i35 != 0 ? R$1.toString(s18, i36 * 21) : s18, false);
                                        // messageData.get(0) needs at least one message; an empty
                                        // list throws IndexOutOfBoundsException and a null list a
                                        // NullPointerException, and the outer catch then returns
                                        // the response with ActivityFragment already set.
                                        if (!ValidationUtils.isEmpty(messageData.get(0))
                                                && !ValidationUtils.isEmpty(((MessageData) messageData.get(0)).getMessageCode())) {
                                            int i37;
                                            String s19;
                                            if (Integer.parseInt("0") != 0) {
                                                i37 = 15;
                                                s19 = null;
                                            } else {
                                                s19 = StringDecoder.getChars(5, "");
                                                i37 = 14;
                                            }
                                            // When the first message has the code from
                                            // getChars(5), the joined descriptions are replaced by
                                            // the insufficient-funds text with a placeholder
                                            // filled from resultArgs.
                                            if (s19.equals(((MessageData) (i37 != 0 ? messageData.get(0) : null))
                                                    .getMessageCode())) {
                                                ConfirmDialogFragment dialogFragment = this.fragment;
                                                String s20 = "";
                                                int i38;
                                                String s21;
                                                if (Integer.parseInt("0") != 0) {
                                                    i38 = 256;
                                                    s21 = null;
                                                } else {
                                                    // Loads the insufficient_available_fund string from
                                                    // the host fragment.
                                                    s21 = dialogFragment.getString(com.pridalia.fsvframework.R.string.insufficient_available_fund);
                                                    i23 = 2;
                                                    s20 = "";
                                                    i38 = 150;
                                                }
                                                int i39;
                                                String s22;
                                                int i40;
                                                if (i23 != 0) {
                                                    // Placeholder key number i38 / 40 = 150 / 40,
                                                    // truncated to 3.
                                                    i39 = i38 / 40;
                                                    s22 = "";
                                                    s20 = "";
                                                    i40 = 0;
                                                } else {
                                                    i40 = i23 + 5;
                                                    s22 = null;
                                                    i39 = 1;
                                                }
                                                int i41;
                                                String s23;
                                                StringBuilder builder3;
                                                if (Integer.parseInt(s20) != 0) {
                                                    i41 = i40 + 15;
                                                    s23 = null;
                                                    builder3 = null;
                                                } else {
                                                    s23 = StringDecoder.getChars(i39, s22);
                                                    builder3 = new StringBuilder();
                                                    i41 = i40 + 8;
                                                    s20 = "";
                                                }
                                                MoneyTransferTask task5;
                                                int i42;
                                                if (i41 != 0) {
                                                    builder3.append("");
                                                    s20 = "";
                                                    task5 = this;
                                                    i42 = 0;
                                                } else {
                                                    i42 = i41 + 9;
                                                    task5 = null;
                                                }
                                                int i43;
                                                Bundle bundle3;
                                                String s24;
                                                if (Integer.parseInt(s20) != 0) {
                                                    i43 = i42 + 8;
                                                    bundle3 = null;
                                                    s24 = null;
                                                    i1 = 0;
                                                } else {
                                                    bundle3 = task5.resultArgs;
                                                    s24 = "";
                                                    i43 = i42 + 9;
                                                }
                                                if (i43 != 0) {
                                                    // Bundle key number i1 + 49 = 14 + 49 = 63; i1 keeps
                                                    // the 14 from near the top of the method unless the
                                                    // other branch zeroed it.
                                                    i1 += 49;
                                                    s24 = R$1.toString(s24, i1);
                                                }
                                                // The placeholder takes the value read from
                                                // resultArgs, appended through a StringBuilder, so a
                                                // missing entry becomes the text "null".
                                                s16 = s21.replace(s23,
                                                        builder3.append(bundle3.getString(s24)).toString());
                                            }
                                        }
                                        // Stores the message under R$1.toString for 4 only when it
                                        // is not empty; both ways return the response with
                                        // ActivityFragment set.
                                        if (!ValidationUtils.isEmpty(s16)) {
                                            this.resultArgs.putString(R$1.toString("", 4), s16);
                                            return response;
                                        }
                                        return response;
                                    }
                                    ConfirmDialogFragment dialogFragment = this.fragment;
                                    MoneyTransferTask task4;
                                    if (Integer.parseInt("0") != 0) {
                                        task4 = null;
                                        activity1 = null;
                                        s13 = null;
                                    } else {
                                        activity1 = dialogFragment.getActivity();
                                        s13 = "";
                                        task4 = this;
                                    }
                                    string1 = task4.fragment.getResources()
                                            .getString(com.pridalia.fsvframework.R.string.tn_service_unavailable);
                                }
                                // Shows the chosen resource string with title s13 in the host's
                                // activity and returns without setting a response class.
                                ValidationUtils.showDialog(activity1, s13, string1);
                                return response;
                            }
                        }
                        // Shared failure handling: s11 becomes the message and keeps its starting
                        // value when no case below matches. The host's bundle becomes resultArgs
                        // first.
                        String s11 = "";
                        String s12;
                        int i24;
                        ConfirmDialogFragment ownerFragment;
                        MoneyTransferTask task4;
                        if (Integer.parseInt("0") != 0) {
                            s12 = "";
                            i24 = 12;
                            ownerFragment = null;
                            task4 = null;
                        } else {
                            ownerFragment = this.fragment;
                            task4 = this;
                            s12 = "";
                            i24 = 10;
                        }
                        String s13;
                        if (i24 != 0) {
                            // resultArgs is the host fragment's arguments bundle from here on, so
                            // the flags and message below are written into it.
                            task4.resultArgs = ownerFragment.getArgumentsBundle();
                            s13 = "";
                            s12 = "";
                        } else {
                            s13 = null;
                        }
                        Resources resources;
                        int tn_card_debit_admin_failure_msg;
                        Bundle args;
                        String s14;
                        ConfirmDialogFragment dialogFragment;
                        int tn_card_credit_admin_failure;
                        String s15;
                        String chars1;
                        String s16;
                        String string1;
                        String s17;
                        String s18;
                        // Compares, ignoring case, the second preference value s2 with
                        // R$1.toString for 44; a match chooses the card messages, otherwise the
                        // debit and credit messages.
                        if (R$1.toString(s13, Integer.parseInt(s12) != 0 ? 1 : 44).equalsIgnoreCase(s2)) {
                            // Inside the card branch, the status for -67 gives the card debit
                            // admin text; other statuses choose non-severe or severe debit, or
                            // admin, non-severe or severe credit texts.
                            if (!(Integer.parseInt("0") == 0 ? R$1.toString("", -67) : "")
                                    .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                                // The status for 567 selects the card non-severe debit text with
                                // two placeholders.
                                if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(567, ""))
                                        .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus()
                                        .getStatusCode())) {
                                    ConfirmDialogFragment targetFragment = this.fragment;
                                    String s19 = "";
                                    int i25;
                                    String s20;
                                    if (Integer.parseInt("0") != 0) {
                                        i25 = 11;
                                        s20 = null;
                                    } else {
                                        s20 = targetFragment.getResources()
                                                .getString(com.pridalia.fsvframework.R.string.tn_card_debit_non_severe_failure_msg);
                                        s19 = "";
                                        i25 = 15;
                                    }
                                    int i26;
                                    String s21;
                                    int i27;
                                    int i28;
                                    if (i25 != 0) {
                                        i26 = 21;
                                        s19 = "";
                                        s21 = "";
                                        i27 = -8;
                                        i28 = 0;
                                    } else {
                                        i28 = i25 + 7;
                                        i27 = 0;
                                        i26 = 0;
                                        s21 = null;
                                    }
                                    int i29;
                                    MoneyTransferTask task5;
                                    if (Integer.parseInt(s19) != 0) {
                                        i29 = i28 + 14;
                                        task5 = null;
                                    } else {
                                        // First placeholder from R$1.toString for i27 - i26 = -8 -
                                        // 21 = -29.
                                        s21 = R$1.toString(s21, i27 - i26);
                                        i29 = i28 + 14;
                                        s19 = "";
                                        task5 = this;
                                    }
                                    String s22;
                                    TnSsoData sso;
                                    int i30;
                                    int i31;
                                    if (i29 != 0) {
                                        sso = task5.ssoData;
                                        s22 = "";
                                        s19 = "";
                                        i30 = 105;
                                        i31 = 0;
                                    } else {
                                        i31 = i29 + 12;
                                        i30 = 0;
                                        s22 = null;
                                        sso = null;
                                    }
                                    if (Integer.parseInt(s19) != 0) {
                                        i31 += 10;
                                        i30 = 1;
                                    } else {
                                        i30 += 69;
                                        i31 += 13;
                                        s19 = "";
                                    }
                                    int i32;
                                    if (i31 != 0) {
                                        // Replaced with the ssoData property named by R$1.toString
                                        // for 105 + 69 = 174.
                                        s20 = s20.replace(s21, BankingUtils.getCePropertyValue(sso, R$1.toString(s22, i30)));
                                        s19 = "";
                                        i32 = 0;
                                    } else {
                                        i32 = i31 + 11;
                                    }
                                    int i33;
                                    int i34;
                                    if (Integer.parseInt(s19) != 0) {
                                        i33 = i32 + 11;
                                        i34 = 1;
                                    } else {
                                        i34 = 1683;
                                        i33 = i32 + 6;
                                        s19 = "";
                                    }
                                    String chars2;
                                    int i35;
                                    MoneyTransferTask task6;
                                    if (i33 != 0) {
                                        chars2 = StringDecoder.getChars(i34, "");
                                        s19 = "";
                                        i35 = 0;
                                        task6 = this;
                                    } else {
                                        i35 = i33 + 9;
                                        task6 = null;
                                        chars2 = null;
                                    }
                                    TnSsoData sso2;
                                    int i36;
                                    int i37;
                                    if (Integer.parseInt(s19) != 0) {
                                        i35 += 8;
                                        sso2 = null;
                                        i36 = 0;
                                        i37 = 0;
                                    } else {
                                        sso2 = task6.ssoData;
                                        i36 = -26;
                                        i35 += 2;
                                        i37 = 10;
                                    }
                                    // Second placeholder from getChars(1683), replaced with the
                                    // ssoData property at getChars(-26 - 10 = -36).
                                    s11 = s20.replace(chars2,
                                            BankingUtils.getCePropertyValue(sso2,
                                            i35 != 0
                                            ? StringDecoder.getChars(i36 - i37, "")
                                            : null));
                                } else if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(153, ""))
                                        .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus()
                                        .getStatusCode())) {
                                    // The status for 153 selects the card severe debit text, which
                                    // also sets a true flag.
                                    ConfirmDialogFragment targetFragment = this.fragment;
                                    String s19 = "";
                                    int i25;
                                    String s20;
                                    if (Integer.parseInt("0") != 0) {
                                        i25 = 10;
                                        s20 = null;
                                    } else {
                                        s20 = targetFragment.getResources()
                                                .getString(com.pridalia.fsvframework.R.string.tn_card_debit_severe_failure_msg);
                                        s19 = "";
                                        i25 = 12;
                                    }
                                    int i26;
                                    int i27;
                                    if (i25 != 0) {
                                        i26 = 231;
                                        s19 = "";
                                        i27 = 0;
                                    } else {
                                        i27 = i25 + 4;
                                        i26 = 1;
                                    }
                                    int i28;
                                    MoneyTransferTask task5;
                                    String s21;
                                    if (Integer.parseInt(s19) != 0) {
                                        i28 = i27 + 6;
                                        task5 = null;
                                        s21 = null;
                                    } else {
                                        s21 = StringDecoder.getChars(i26, "");
                                        i28 = i27 + 13;
                                        s19 = "";
                                        task5 = this;
                                    }
                                    TnSsoData sso;
                                    int i29;
                                    int i30;
                                    int i31;
                                    if (i28 != 0) {
                                        sso = task5.ssoData;
                                        s19 = "";
                                        i29 = 143;
                                        i30 = 40;
                                        i31 = 0;
                                    } else {
                                        i31 = i28 + 4;
                                        i29 = 256;
                                        i30 = 0;
                                        sso = null;
                                    }
                                    String s22;
                                    if (Integer.parseInt(s19) != 0) {
                                        i31 += 15;
                                        s22 = null;
                                    } else {
                                        // Property key number i29 / i30 = 143 / 40, truncated to
                                        // 3; the first placeholder is getChars(231).
                                        s22 = StringDecoder.getChars(i29 / i30, "");
                                        i31 += 6;
                                        s19 = "";
                                    }
                                    int i32;
                                    int i33;
                                    if (i31 != 0) {
                                        // Second placeholder getChars(41 + 92 = 133) then takes
                                        // the property at R$1.toString for -32 - (-52) = 20.
                                        s20 = s20.replace(s21, BankingUtils.getCePropertyValue(sso, s22));
                                        s19 = "";
                                        i32 = 41;
                                        i33 = 0;
                                    } else {
                                        i33 = i31 + 10;
                                        i32 = 0;
                                    }
                                    int i34;
                                    String s23;
                                    if (Integer.parseInt(s19) != 0) {
                                        i34 = i33 + 15;
                                        i32 = 1;
                                        s23 = null;
                                    } else {
                                        i32 += 92;
                                        s23 = "";
                                        i34 = i33 + 15;
                                        s19 = "";
                                    }
                                    String chars2;
                                    TnSsoData sso2;
                                    int i35;
                                    if (i34 != 0) {
                                        chars2 = StringDecoder.getChars(i32, s23);
                                        sso2 = this.ssoData;
                                        s19 = "";
                                        i35 = 0;
                                    } else {
                                        i35 = i34 + 12;
                                        chars2 = null;
                                        sso2 = null;
                                    }
                                    String s24;
                                    int i36;
                                    int i37;
                                    if (Integer.parseInt(s19) != 0) {
                                        i35 += 10;
                                        s24 = null;
                                        i36 = 0;
                                        i37 = 0;
                                    } else {
                                        s24 = "";
                                        i36 = -32;
                                        i37 = -52;
                                        i35 += 15;
                                        s19 = "";
                                    }
                                    String s25;
                                    if (i35 != 0) {
                                        s25 = BankingUtils.getCePropertyValue(sso2, R$1.toString(s24, i36 - i37));
                                        s19 = "";
                                        i35 = 0;
                                    } else {
                                        i35 += 7;
                                        s25 = null;
                                    }
                                    int i38;
                                    MoneyTransferTask task6;
                                    if (Integer.parseInt(s19) != 0) {
                                        i38 = i35 + 13;
                                        task6 = null;
                                        s11 = null;
                                    } else {
                                        s11 = s20.replace(chars2, s25);
                                        i38 = i35 + 6;
                                        task6 = this;
                                    }
                                    String s26;
                                    int i39;
                                    if (i38 != 0) {
                                        args = task6.resultArgs;
                                        s26 = "";
                                        i39 = 37;
                                    } else {
                                        args = null;
                                        s26 = null;
                                        i39 = 0;
                                    }
                                    // Severe card debit sets a true flag keyed by 37 + 18 = 55 in
                                    // resultArgs.
                                    i39 += 18;
                                    s14 = R$1.toString(s26, i39);
                                    args.putBoolean(s14, true);
                                } else {
                                    String s19 = "";
                                    int i25;
                                    int i26;
                                    if (Integer.parseInt("0") != 0) {
                                        i25 = 11;
                                        i26 = 1;
                                    } else {
                                        i25 = 9;
                                        i26 = 1007;
                                    }
                                    CreateTransferWithRiskMitigationWSRs createTransferWithRiskMitigationWSRs;
                                    if (i25 != 0) {
                                        s19 = R$1.toString("", i26);
                                        createTransferWithRiskMitigationWSRs = body.getCreateTransferWithRiskMitigationWSRs();
                                    } else {
                                        createTransferWithRiskMitigationWSRs = null;
                                    }
                                    // The status for 1007 gives the card credit admin text,
                                    // without placeholders.
                                    if (s19.equals(createTransferWithRiskMitigationWSRs.getStatus().getStatusCode())) {
                                        dialogFragment = this.fragment;
                                        tn_card_credit_admin_failure = com.pridalia.fsvframework.R.string.tn_card_credit_admin_failure;
                                        s11 = dialogFragment.getString(tn_card_credit_admin_failure);
                                    } else if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(137, ""))
                                            .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus()
                                            .getStatusCode())) {
                                        ConfirmDialogFragment targetFragment = this.fragment;
                                        String s20 = "";
                                        int i27;
                                        if (Integer.parseInt("0") != 0) {
                                            i27 = 5;
                                            s15 = null;
                                        } else {
                                            s15 = targetFragment.getResources()
                                                    .getString(com.pridalia.fsvframework.R.string.tn_card_credit_non_severe_failure);
                                            s20 = "";
                                            i27 = 12;
                                        }
                                        String s21;
                                        int i28;
                                        int i29;
                                        int i30;
                                        if (i27 != 0) {
                                            s20 = "";
                                            s21 = "";
                                            i28 = 402;
                                            i29 = 105;
                                            i30 = 0;
                                        } else {
                                            i30 = i27 + 7;
                                            i28 = 256;
                                            i29 = 0;
                                            s21 = null;
                                        }
                                        int i31;
                                        MoneyTransferTask task5;
                                        if (Integer.parseInt(s20) != 0) {
                                            i31 = i30 + 6;
                                            task5 = null;
                                        } else {
                                            // Placeholder key 402 / 105, truncated to 3, replaced
                                            // with the property at getChars(-28 - (-24) = -4).
                                            s21 = R$1.toString(s21, i28 / i29);
                                            i31 = i30 + 10;
                                            s20 = "";
                                            task5 = this;
                                        }
                                        int i32;
                                        TnSsoData sso;
                                        int i33;
                                        int i34;
                                        if (i31 != 0) {
                                            sso = task5.ssoData;
                                            i32 = -24;
                                            s20 = "";
                                            i33 = -28;
                                            i34 = 0;
                                        } else {
                                            i34 = i31 + 6;
                                            i33 = 0;
                                            i32 = 0;
                                            sso = null;
                                        }
                                        String s22;
                                        if (Integer.parseInt(s20) != 0) {
                                            i34 += 12;
                                            s22 = null;
                                        } else {
                                            s22 = StringDecoder.getChars(i33 - i32, "");
                                            i34 += 3;
                                            s20 = "";
                                        }
                                        int i35;
                                        int i36;
                                        if (i34 != 0) {
                                            s15 = s15.replace(s21, BankingUtils.getCePropertyValue(sso, s22));
                                            s20 = "";
                                            i35 = 51;
                                            i36 = 0;
                                        } else {
                                            i36 = i34 + 11;
                                            i35 = 0;
                                        }
                                        int i37;
                                        String s23;
                                        if (Integer.parseInt(s20) != 0) {
                                            i37 = i36 + 9;
                                            i35 = 1;
                                            s23 = null;
                                        } else {
                                            i35 -= 18;
                                            s23 = "";
                                            i37 = i36 + 10;
                                            s20 = "";
                                        }
                                        TnSsoData sso2;
                                        if (i37 != 0) {
                                            chars1 = StringDecoder.getChars(i35, s23);
                                            sso2 = this.ssoData;
                                            s20 = "";
                                        } else {
                                            chars1 = null;
                                            sso2 = null;
                                        }
                                        String s24;
                                        int i38;
                                        int i39;
                                        if (Integer.parseInt(s20) != 0) {
                                            s24 = null;
                                            i38 = 0;
                                            i39 = 0;
                                        } else {
                                            s24 = "";
                                            i38 = 53;
                                            i39 = 55;
                                        }
                                        // Second placeholder getChars(51 - 18 = 33) takes the
                                        // property at R$1.toString for 53 * 55 = 2915.
                                        s16 = BankingUtils.getCePropertyValue(sso2, R$1.toString(s24, i38 * i39));
                                        s11 = s15.replace(chars1, s16);
                                    } else if ((Integer.parseInt("0") == 0 ? R$1.toString("", 5) : "")
                                            .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus()
                                            .getStatusCode())) {
                                        Bundle argsBundle = this.resultArgs;
                                        String s20;
                                        int i27;
                                        int i28;
                                        String s21;
                                        int i29;
                                        if (Integer.parseInt("0") != 0) {
                                            s20 = "";
                                            i27 = 1;
                                            i28 = 7;
                                            s21 = null;
                                            i29 = 0;
                                        } else {
                                            i29 = 50;
                                            i28 = 3;
                                            s20 = "";
                                            s21 = "";
                                            i27 = 4;
                                        }
                                        boolean locked;
                                        int i30;
                                        if (i28 != 0) {
                                            // Severe card credit sets a true flag keyed by 50 + 4
                                            // = 54 before building its message.
                                            s21 = R$1.toString(s21, i29 + i27);
                                            s20 = "";
                                            locked = true;
                                            i30 = 0;
                                        } else {
                                            i30 = i28 + 15;
                                            locked = false;
                                        }
                                        int i31;
                                        ConfirmDialogFragment creditFragment;
                                        if (Integer.parseInt(s20) != 0) {
                                            i31 = i30 + 14;
                                            creditFragment = null;
                                        } else {
                                            argsBundle.putBoolean(s21, locked);
                                            creditFragment = this.fragment;
                                            i31 = i30 + 4;
                                            s20 = "";
                                        }
                                        int i32;
                                        if (i31 != 0) {
                                            string1 = creditFragment.getResources()
                                                    .getString(com.pridalia.fsvframework.R.string.tn_card_credit_severe_failure);
                                            s20 = "";
                                            i32 = 0;
                                        } else {
                                            i32 = i31 + 6;
                                            string1 = null;
                                        }
                                        int i33;
                                        int i34;
                                        int i35;
                                        if (Integer.parseInt(s20) != 0) {
                                            i33 = i32 + 9;
                                            i34 = 256;
                                            s17 = null;
                                            i35 = 0;
                                        } else {
                                            i35 = 38;
                                            i33 = i32 + 14;
                                            s20 = "";
                                            s17 = "";
                                            i34 = 196;
                                        }
                                        MoneyTransferTask task5;
                                        int i36;
                                        if (i33 != 0) {
                                            // Placeholder number 196 / 38, truncated to 5, filled
                                            // from the property at getChars(8 + 106 = 114).
                                            s17 = R$1.toString(s17, i34 / i35);
                                            s20 = "";
                                            task5 = this;
                                            i36 = 0;
                                        } else {
                                            i36 = i33 + 13;
                                            task5 = null;
                                        }
                                        int i37;
                                        TnSsoData sso;
                                        int i38;
                                        int i39;
                                        if (Integer.parseInt(s20) != 0) {
                                            i37 = i36 + 6;
                                            sso = null;
                                            i38 = 0;
                                            i39 = 0;
                                        } else {
                                            sso = task5.ssoData;
                                            i38 = 106;
                                            i37 = i36 + 4;
                                            s20 = "";
                                            i39 = 8;
                                        }
                                        String chars2;
                                        int i40;
                                        if (i37 != 0) {
                                            chars2 = StringDecoder.getChars(i39 + i38,
                                                    "");
                                            s20 = "";
                                            i40 = 0;
                                        } else {
                                            i40 = i37 + 15;
                                            chars2 = null;
                                        }
                                        int i41;
                                        if (Integer.parseInt(s20) != 0) {
                                            i41 = i40 + 9;
                                        } else {
                                            // The first placeholder is filled, then s17 is reused
                                            // for the second placeholder, built from R$1.toString
                                            // for 63.
                                            string1 = string1.replace(s17, BankingUtils.getCePropertyValue(sso, chars2));
                                            s17 = "";
                                            i41 = i40 + 13;
                                            s20 = "";
                                        }
                                        int i42;
                                        int i43;
                                        if (i41 != 0) {
                                            i42 = 63;
                                            s20 = "";
                                            i43 = 0;
                                        } else {
                                            i43 = i41 + 12;
                                            i42 = 1;
                                        }
                                        TnSsoData sso2;
                                        if (Integer.parseInt(s20) != 0) {
                                            i43 += 14;
                                            sso2 = null;
                                        } else {
                                            s17 = R$1.toString(s17, i42);
                                            sso2 = this.ssoData;
                                            i43 += 7;
                                        }
                                        String s22;
                                        int i44;
                                        int i45;
                                        if (i43 != 0) {
                                            s22 = "";
                                            i44 = -1;
                                            i45 = 10;
                                        } else {
                                            s22 = null;
                                            i44 = 1;
                                            i45 = 0;
                                        }
                                        // Second property name from R$1.toString for -1 - 10 =
                                        // -11.
                                        s18 = BankingUtils.getCePropertyValue(sso2, R$1.toString(s22, i44 - i45));
                                        s11 = string1.replace(s17, s18);
                                    }
                                }
                            } else {
                                // The status for -67 uses the card debit admin text, without
                                // placeholders.
                                resources = this.fragment.getResources();
                                tn_card_debit_admin_failure_msg = com.pridalia.fsvframework.R.string.tn_card_debit_admin_failure_msg;
                                s11 = resources.getString(tn_card_debit_admin_failure_msg);
                            }
                        } else if (!(Integer.parseInt("0") == 0 ? R$1.toString("", 209) : "")
                                .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                            // Non-card statuses mirror the card ones with debit and credit texts;
                            // the status for 209 goes to the debit admin text instead.
                            if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(-17, ""))
                                    .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                                ConfirmDialogFragment targetFragment = this.fragment;
                                String s19 = "";
                                int i25;
                                String s20;
                                if (Integer.parseInt("0") != 0) {
                                    s20 = null;
                                    i25 = 9;
                                } else {
                                    s20 = targetFragment.getResources()
                                            .getString(com.pridalia.fsvframework.R.string.tn_debit_non_severe_failure_msg);
                                    s19 = "";
                                    i25 = 15;
                                }
                                int i26;
                                int i27;
                                if (i25 != 0) {
                                    s19 = "";
                                    i26 = -33;
                                    i27 = 0;
                                } else {
                                    i27 = i25 + 11;
                                    i26 = 1;
                                }
                                int i28;
                                MoneyTransferTask task5;
                                String s21;
                                if (Integer.parseInt(s19) != 0) {
                                    i28 = i27 + 11;
                                    task5 = null;
                                    s21 = null;
                                } else {
                                    s21 = StringDecoder.getChars(i26, "");
                                    i28 = i27 + 6;
                                    s19 = "";
                                    task5 = this;
                                }
                                int i29;
                                TnSsoData sso;
                                int i30;
                                int i31;
                                if (i28 != 0) {
                                    sso = task5.ssoData;
                                    i29 = 61;
                                    s19 = "";
                                    i30 = 17;
                                    i31 = 0;
                                } else {
                                    i31 = i28 + 10;
                                    i30 = 0;
                                    i29 = 0;
                                    sso = null;
                                }
                                String s22;
                                if (Integer.parseInt(s19) != 0) {
                                    i31 += 7;
                                    s22 = null;
                                } else {
                                    // Placeholder getChars(-33) is filled with the property at
                                    // getChars(17 * 61 = 1037).
                                    s22 = StringDecoder.getChars(i30 * i29, "");
                                    i31 += 6;
                                    s19 = "";
                                }
                                int i32;
                                int i33;
                                if (i31 != 0) {
                                    s20 = s20.replace(s21, BankingUtils.getCePropertyValue(sso, s22));
                                    s19 = "";
                                    i32 = -58;
                                    i33 = 0;
                                } else {
                                    i33 = i31 + 11;
                                    i32 = 0;
                                }
                                String s23;
                                if (Integer.parseInt(s19) != 0) {
                                    i33 += 7;
                                    i32 = 1;
                                    s23 = null;
                                } else {
                                    i32 += 7;
                                    s23 = "";
                                    i33 += 12;
                                    s19 = "";
                                }
                                String chars2;
                                TnSsoData sso2;
                                if (i33 != 0) {
                                    chars2 = StringDecoder.getChars(i32, s23);
                                    sso2 = this.ssoData;
                                    s19 = "";
                                } else {
                                    chars2 = null;
                                    sso2 = null;
                                }
                                // Second placeholder getChars(-58 + 7 = -51) takes the property at
                                // getChars(437).
                                s11 = s20.replace(chars2,
                                        BankingUtils.getCePropertyValue(sso2, StringDecoder.getChars(Integer.parseInt(s19) != 0 ? 1 : 437, "")));
                            } else if ((Integer.parseInt("0") == 0 ? R$1.toString("", 2107) : "")
                                    .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                                ConfirmDialogFragment targetFragment = this.fragment;
                                String s19;
                                int i25;
                                String s20;
                                if (Integer.parseInt("0") != 0) {
                                    s20 = "";
                                    s19 = null;
                                    i25 = 6;
                                } else {
                                    s19 = targetFragment.getResources()
                                            .getString(com.pridalia.fsvframework.R.string.tn_debit_severe_failure_msg);
                                    i25 = 3;
                                    s20 = "";
                                }
                                int i26;
                                int i27;
                                if (i25 != 0) {
                                    i26 = 1081;
                                    s20 = "";
                                    i27 = 0;
                                } else {
                                    i27 = i25 + 15;
                                    i26 = 1;
                                }
                                int i28;
                                MoneyTransferTask task5;
                                String s21;
                                if (Integer.parseInt(s20) != 0) {
                                    i28 = i27 + 12;
                                    task5 = null;
                                    s21 = null;
                                } else {
                                    // Placeholder from getChars(1081) is filled with the property
                                    // at getChars(62 + 39 = 101).
                                    s21 = StringDecoder.getChars(i26, "");
                                    i28 = i27 + 13;
                                    s20 = "";
                                    task5 = this;
                                }
                                int i29;
                                TnSsoData sso;
                                int i30;
                                int i31;
                                if (i28 != 0) {
                                    sso = task5.ssoData;
                                    i29 = 39;
                                    s20 = "";
                                    i30 = 62;
                                    i31 = 0;
                                } else {
                                    i31 = i28 + 15;
                                    i30 = 0;
                                    i29 = 0;
                                    sso = null;
                                }
                                int i32;
                                String s22;
                                if (Integer.parseInt(s20) != 0) {
                                    i32 = i31 + 11;
                                    s22 = null;
                                } else {
                                    s22 = StringDecoder.getChars(i30 + i29,
                                            "");
                                    i32 = i31 + 15;
                                    s20 = "";
                                }
                                int i33;
                                if (i32 != 0) {
                                    s19 = s19.replace(s21, BankingUtils.getCePropertyValue(sso, s22));
                                    s21 = "";
                                    s20 = "";
                                    i33 = 0;
                                } else {
                                    i33 = i32 + 5;
                                }
                                int i34;
                                if (Integer.parseInt(s20) != 0) {
                                    i33 += 11;
                                    i34 = 1;
                                } else {
                                    i34 = 861;
                                    i33 += 2;
                                    s20 = "";
                                }
                                TnSsoData sso2;
                                int i35;
                                if (i33 != 0) {
                                    s21 = R$1.toString(s21, i34);
                                    sso2 = this.ssoData;
                                    s20 = "";
                                    i35 = 0;
                                } else {
                                    i35 = i33 + 9;
                                    sso2 = null;
                                }
                                String s23;
                                int i36;
                                int i37;
                                if (Integer.parseInt(s20) != 0) {
                                    i35 += 10;
                                    s23 = null;
                                    i36 = 0;
                                    i37 = 0;
                                } else {
                                    s23 = "";
                                    i36 = 55;
                                    i37 = 33;
                                    i35 += 12;
                                    s20 = "";
                                }
                                String s24;
                                if (i35 != 0) {
                                    // Second placeholder, from R$1.toString for 861, takes the
                                    // property at R$1.toString for 55 * 33 = 1815.
                                    s24 = BankingUtils.getCePropertyValue(sso2, R$1.toString(s23, i36 * i37));
                                    s20 = "";
                                    i35 = 0;
                                } else {
                                    i35 += 7;
                                    s24 = null;
                                }
                                int i38;
                                MoneyTransferTask task6;
                                if (Integer.parseInt(s20) != 0) {
                                    i38 = i35 + 15;
                                    task6 = null;
                                    s11 = null;
                                } else {
                                    s11 = s19.replace(s21, s24);
                                    i38 = i35 + 8;
                                    task6 = this;
                                }
                                String s25;
                                int i39;
                                if (i38 != 0) {
                                    args = task6.resultArgs;
                                    s25 = "";
                                    i39 = 17;
                                } else {
                                    args = null;
                                    s25 = null;
                                    i39 = 0;
                                }
                                // Severe debit sets a true flag keyed by 17 * 23 = 391.
                                s14 = R$1.toString(s25, i39 * 23);
                                args.putBoolean(s14, true);
                            } else if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(5, ""))
                                    .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                                // The status for 5 gives the admin credit failure text, without
                                // placeholders.
                                dialogFragment = this.fragment;
                                tn_card_credit_admin_failure = com.pridalia.fsvframework.R.string.admin_credit_failure_desc;
                                s11 = dialogFragment.getString(tn_card_credit_admin_failure);
                            } else if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(4, ""))
                                    .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                                ConfirmDialogFragment targetFragment = this.fragment;
                                int i25;
                                String s19;
                                if (Integer.parseInt("0") != 0) {
                                    s19 = "";
                                    s15 = null;
                                    i25 = 4;
                                } else {
                                    s15 = targetFragment.getResources()
                                            .getString(com.pridalia.fsvframework.R.string.non_severe_credit_failure_desc);
                                    i25 = 2;
                                    s19 = "";
                                }
                                int i26;
                                if (i25 != 0) {
                                    s19 = "";
                                    i26 = 0;
                                } else {
                                    i26 = i25 + 4;
                                }
                                int i27;
                                MoneyTransferTask task5;
                                String s20;
                                if (Integer.parseInt(s19) != 0) {
                                    i27 = i26 + 8;
                                    task5 = null;
                                    s20 = null;
                                } else {
                                    s20 = StringDecoder.getChars(1, "");
                                    i27 = i26 + 6;
                                    s19 = "";
                                    task5 = this;
                                }
                                String s21;
                                TnSsoData sso;
                                int i28;
                                int i29;
                                if (i27 != 0) {
                                    sso = task5.ssoData;
                                    s21 = "";
                                    s19 = "";
                                    i28 = 35;
                                    i29 = 0;
                                } else {
                                    i29 = i27 + 5;
                                    i28 = 0;
                                    s21 = null;
                                    sso = null;
                                }
                                int i30;
                                if (Integer.parseInt(s19) != 0) {
                                    i30 = i29 + 6;
                                } else {
                                    // Placeholder getChars(1) is filled from the property at
                                    // R$1.toString for 35 * 41 = 1435.
                                    s21 = R$1.toString(s21, i28 * 41);
                                    i30 = i29 + 6;
                                    s19 = "";
                                }
                                int i31;
                                int i32;
                                if (i30 != 0) {
                                    s15 = s15.replace(s20, BankingUtils.getCePropertyValue(sso, s21));
                                    s19 = "";
                                    i31 = -58;
                                    i32 = 0;
                                } else {
                                    i32 = i30 + 15;
                                    i31 = 0;
                                }
                                int i33;
                                String s22;
                                if (Integer.parseInt(s19) != 0) {
                                    i33 = i32 + 15;
                                    i31 = 1;
                                    s22 = null;
                                } else {
                                    i31 -= 17;
                                    s22 = "";
                                    i33 = i32 + 5;
                                    s19 = "";
                                }
                                TnSsoData sso2;
                                if (i33 != 0) {
                                    chars1 = StringDecoder.getChars(i31, s22);
                                    sso2 = this.ssoData;
                                    s19 = "";
                                } else {
                                    chars1 = null;
                                    sso2 = null;
                                }
                                int i34;
                                String s23;
                                int i35;
                                if (Integer.parseInt(s19) != 0) {
                                    i34 = 256;
                                    s23 = null;
                                    i35 = 0;
                                } else {
                                    i35 = 113;
                                    s23 = "";
                                    i34 = 665;
                                }
                                // Second placeholder getChars(-58 - 17 = -75) takes the property
                                // at R$1.toString for 665 / 113, truncated to 5.
                                s16 = BankingUtils.getCePropertyValue(sso2, R$1.toString(s23, i34 / i35));
                                s11 = s15.replace(chars1, s16);
                            } else if ((Integer.parseInt("0") == 0 ? R$1.toString("", 4) : "")
                                    .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                                Bundle argsBundle = this.resultArgs;
                                String s19;
                                String s20;
                                int i25;
                                int i26;
                                int i27;
                                if (Integer.parseInt("0") != 0) {
                                    s19 = "";
                                    s20 = null;
                                    i25 = 0;
                                    i26 = 13;
                                    i27 = 0;
                                } else {
                                    s20 = "";
                                    i27 = 47;
                                    i25 = 63;
                                    i26 = 2;
                                    s19 = "";
                                }
                                int i28;
                                if (i26 != 0) {
                                    // Severe credit flag keyed by 63 * 47 = 2961, set true in
                                    // resultArgs.
                                    s20 = R$1.toString(s20, i25 * i27);
                                    s19 = "";
                                    i28 = 0;
                                } else {
                                    i28 = i26 + 11;
                                }
                                int i29;
                                MoneyTransferTask task5;
                                int i30;
                                if (Integer.parseInt(s19) != 0) {
                                    i29 = i28 + 9;
                                    task5 = null;
                                    i30 = 1;
                                } else {
                                    i30 = 1;
                                    argsBundle.putBoolean(s20, true);
                                    i29 = i28 + 14;
                                    s19 = "";
                                    task5 = this;
                                }
                                Resources resources1;
                                int severe_credit_failure_desc;
                                int i31;
                                if (i29 != 0) {
                                    resources1 = task5.fragment.getResources();
                                    severe_credit_failure_desc = com.pridalia.fsvframework.R.string.severe_credit_failure_desc;
                                    s19 = "";
                                    i31 = 0;
                                } else {
                                    i31 = i29 + 12;
                                    resources1 = null;
                                    severe_credit_failure_desc = 1;
                                }
                                int i32;
                                int i33;
                                int i34;
                                if (Integer.parseInt(s19) != 0) {
                                    i32 = i31 + 8;
                                    string1 = null;
                                    i33 = 0;
                                    i34 = 0;
                                } else {
                                    string1 = resources1.getString(severe_credit_failure_desc);
                                    i33 = 21;
                                    i34 = -7;
                                    i32 = i31 + 12;
                                    s19 = "";
                                }
                                String chars2;
                                int i35;
                                if (i32 != 0) {
                                    chars2 = StringDecoder.getChars(i33 - i34, "");
                                    s19 = "";
                                    i35 = 0;
                                } else {
                                    i35 = i32 + 6;
                                    chars2 = null;
                                }
                                int i36;
                                String s21;
                                TnSsoData sso2;
                                if (Integer.parseInt(s19) != 0) {
                                    i36 = i35 + 11;
                                    s21 = null;
                                    sso2 = null;
                                } else {
                                    sso2 = this.ssoData;
                                    i36 = i35 + 6;
                                    s21 = "";
                                    s19 = "";
                                }
                                if (i36 != 0) {
                                    s19 = "";
                                    i30 = 1219;
                                    i36 = 0;
                                } else {
                                    i36 += 9;
                                }
                                if (Integer.parseInt(s19) != 0) {
                                    i36 += 11;
                                } else {
                                    // Placeholder getChars(21 - (-7) = 28) is filled from the
                                    // property at R$1.toString for 1219.
                                    string1 = string1.replace(chars2, BankingUtils.getCePropertyValue(sso2, R$1.toString(s21, i30)));
                                    i36 += 7;
                                    s19 = "";
                                }
                                int i37;
                                int i38;
                                if (i36 != 0) {
                                    s19 = "";
                                    i37 = 1785;
                                    i38 = 0;
                                } else {
                                    i38 = i36 + 15;
                                    i37 = 1;
                                }
                                int i39;
                                MoneyTransferTask task6;
                                if (Integer.parseInt(s19) != 0) {
                                    i39 = i38 + 15;
                                    task6 = null;
                                    s17 = null;
                                } else {
                                    s17 = StringDecoder.getChars(i37, "");
                                    i39 = i38 + 12;
                                    task6 = this;
                                }
                                TnSsoData sso;
                                int i40;
                                int i41;
                                if (i39 != 0) {
                                    sso = task6.ssoData;
                                    i40 = 39;
                                    i41 = 41;
                                } else {
                                    sso = null;
                                    i41 = 0;
                                    i40 = 0;
                                }
                                // Second placeholder getChars(1785) takes the property at
                                // getChars(39 * 41 = 1599).
                                s18 = BankingUtils.getCePropertyValue(sso,
                                        StringDecoder.getChars(i40 * i41,
                                        ""));
                                s11 = string1.replace(s17, s18);
                            }
                        } else {
                            // The status for 209 uses the debit admin text, without placeholders.
                            resources = this.fragment.getResources();
                            tn_card_debit_admin_failure_msg = com.pridalia.fsvframework.R.string.tn_debit_admin_failure_msg;
                            s11 = resources.getString(tn_card_debit_admin_failure_msg);
                        }
                        // For the status from getChars(6), the status description in the reply
                        // replaces whatever message was built above.
                        if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(6, ""))
                                .equals(body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusCode())) {
                            s11 = body.getCreateTransferWithRiskMitigationWSRs().getStatus().getStatusDesc();
                        }
                        // Every status reaching here ends on ActivityFragment with a false flag,
                        // the message and the transaction id in resultArgs.
                        response.setResponseClass(ActivityFragment.class);
                        int i25;
                        Bundle bundle2;
                        int i26;
                        String s19;
                        if (Integer.parseInt("0") != 0) {
                            s19 = "";
                            i25 = 11;
                            bundle2 = null;
                            i26 = 0;
                        } else {
                            bundle2 = this.resultArgs;
                            i26 = 41;
                            s19 = "";
                            i25 = 15;
                        }
                        String s20;
                        int i27;
                        int i28;
                        if (i25 != 0) {
                            s19 = "";
                            s20 = "";
                            // Flag key number i26 * 51 = 41 * 51 = 2091.
                            i27 = i26 * 51;
                            i28 = 0;
                        } else {
                            i28 = i25 + 12;
                            i27 = 1;
                            s20 = null;
                        }
                        int i29;
                        int i30;
                        if (Integer.parseInt(s19) != 0) {
                            i29 = i28 + 15;
                            i30 = 0;
                        } else {
                            String chars2 = StringDecoder.getChars(i27, s20);
                            i30 = 0;
                            bundle2.putBoolean(chars2, false);
                            i29 = i28 + 12;
                            s19 = "";
                        }
                        Bundle argsBundle;
                        int i31;
                        int i32;
                        if (i29 != 0) {
                            argsBundle = this.resultArgs;
                            s19 = "";
                            i31 = 0;
                            i32 = 14;
                        } else {
                            i31 = i29 + 12;
                            i32 = 0;
                            argsBundle = null;
                        }
                        int i33;
                        int i34;
                        String s21;
                        if (Integer.parseInt(s19) != 0) {
                            i33 = i31 + 4;
                            i34 = 1;
                            s21 = null;
                        } else {
                            i34 = i32 + 41;
                            s21 = "";
                            i33 = i31 + 5;
                            s19 = "";
                        }
                        if (i33 != 0) {
                            // Message key number i32 + 41 = 14 + 41 = 55; s11 may still hold its
                            // starting value when no case matched.
                            argsBundle.putString(StringDecoder.getChars(i34, s21), s11);
                            s19 = "";
                        } else {
                            i30 = i33 + 11;
                        }
                        int i35;
                        if (Integer.parseInt(s19) != 0) {
                            i35 = i30 + 14;
                            bundle1 = null;
                            s9 = null;
                        } else {
                            bundle1 = this.resultArgs;
                            s9 = "";
                            i35 = i30 + 13;
                            s19 = "";
                        }
                        if (i35 != 0) {
                            s19 = "";
                        } else {
                            i23 = 1;
                        }
                        CreateTransferWithRiskMitigationWSRs transferRs;
                        if (Integer.parseInt(s19) != 0) {
                            transferRs = null;
                        } else {
                            // Transaction id key number i23, which keeps the 6 from its
                            // declaration unless the other branch set it to 1.
                            s9 = R$1.toString(s9, i23);
                            transferRs = body.getCreateTransferWithRiskMitigationWSRs();
                        }
                        s10 = transferRs.getTransactionId().toString();
                    }
                }
                // Shared final write: bundle1 and s9 come from whichever branch above ran, and s10
                // is the transaction id as text on every branch that reaches here.
                bundle1.putString(s9, s10);
                return response;
            }
            // Reached when the response is null, unsuccessful or has an empty body.
            int i18 = 0;
            ConfirmDialogFragment dialogFragment = this.fragment;
            FragmentActivity activity1;
            String s6;
            if (Integer.parseInt("0") != 0) {
                activity1 = null;
                s6 = null;
            } else {
                activity1 = dialogFragment.getActivity();
                s6 = "";
                i18 = 29;
            }
            // The message comes from StringDecoder.getChars(29 * 19 = 551), and the response,
            // possibly null, is returned.
            ValidationUtils.showDialog(activity1, s6, StringDecoder.getChars(i18 * 19, ""));
            return response;
        } catch (Exception e) {
            // Any exception above is printed and swallowed; the method returns the response as far
            // as it got, or null if the call never returned.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Closes the dialog through the static ProgressDialog.hideDialog once the field has been
     * created.
     */
    public void hideProgress() {
        if (!ValidationUtils.isEmpty(this.progressDialog)) {
            ProgressDialog.hideDialog();
        }
    }

    // Opens the screen chosen in performTransfer.
    public void handleResult(ServiceResponse response) {
        // Calls AsyncTask's own onPostExecute, which does nothing by default, then closes the
        // dialog only while it is still showing.
        super.onPostExecute(response);
        if (!ValidationUtils.isEmpty(this.progressDialog)) {
            if (ProgressDialog.isDialogShowing()) {
                ProgressDialog.hideDialog();
            }
        }
        // Unlocks the screen state locked in onPreExecute before any dialog or navigation.
        ScreenState screenState = ScreenState.getInstance();
        int i = 0;
        screenState.setLocked(false);
        // A failed response shows a network error, then the method still goes on to the abandoned
        // message and navigation, since neither depends on success.
        if (response != null && !response.isSuccessful()) {
            ValidationUtils.showNetworkError(this.fragment.getContext());
        }
        // When the background step flagged the transfer as abandoned, the flag is logged and the
        // abandoned message is shown with a placeholder filled from ssoData.
        boolean isAbandoned = this.abandoned;
        int i1 = 6;
        if (isAbandoned) {
            String s;
            int i2;
            String s1;
            if (Integer.parseInt("0") != 0) {
                s1 = "";
                s = null;
                i2 = 14;
            } else {
                s = StringDecoder.getChars(6, "");
                s1 = "";
                i2 = 6;
            }
            StringBuilder builder;
            int i3;
            if (i2 != 0) {
                builder = new StringBuilder();
                s1 = "";
                i3 = 0;
            } else {
                i3 = i2 + 14;
                builder = null;
            }
            MoneyTransferTask task1;
            if (Integer.parseInt(s1) != 0) {
                i3 += 14;
                task1 = null;
            } else {
                builder.append("");
                i3 += 2;
                s1 = "";
                task1 = this;
            }
            String s2;
            if (i3 != 0) {
                s2 = builder.append(task1.abandoned).toString();
                s1 = "";
                i3 = 0;
            } else {
                i3 += 11;
                s2 = null;
            }
            ConfirmDialogFragment ownerFragment;
            if (Integer.parseInt(s1) != 0) {
                i3 += 9;
                ownerFragment = null;
            } else {
                // Logs the flag under a tag from StringDecoder.getChars(6).
                DebugLog.logObject(s, (Object) s2);
                ownerFragment = this.fragment;
                i3 += 4;
                s1 = "";
            }
            int i4;
            String string1;
            if (i3 != 0) {
                // Loads kba_abandoned_error_msg from the host fragment as the dialog text.
                string1 = ownerFragment.getString(com.pridalia.fsvframework.R.string.kba_abandoned_error_msg);
                i4 = 627;
                s1 = "";
                i3 = 0;
            } else {
                i3 += 15;
                i4 = 256;
                string1 = null;
            }
            int i5;
            String s3;
            if (Integer.parseInt(s1) != 0) {
                i3 += 8;
                i5 = 1;
                s3 = null;
            } else {
                // Placeholder key number i4 / 123 = 627 / 123, truncated to 5.
                i5 = i4 / 123;
                s3 = "";
                i3 += 10;
                s1 = "";
            }
            TnSsoData sso;
            String chars;
            int i6;
            if (i3 != 0) {
                chars = StringDecoder.getChars(i5, s3);
                sso = this.ssoData;
                s1 = "";
                i6 = 0;
            } else {
                i6 = i3 + 7;
                sso = null;
                chars = null;
            }
            int i7;
            int i8;
            String s4;
            if (Integer.parseInt(s1) != 0) {
                i6 += 6;
                i7 = 0;
                i8 = 0;
                s4 = null;
            } else {
                s4 = "";
                i7 = 49;
                i8 = 26;
                i6 += 15;
                s1 = "";
            }
            String s5;
            if (i6 != 0) {
                // The property name comes from R$1.toString for 49 - 26 = 23.
                s5 = BankingUtils.getCePropertyValue(sso, R$1.toString(s4, i7 - i8));
                s1 = "";
            } else {
                s5 = null;
            }
            MoneyTransferTask task2;
            String s6;
            if (Integer.parseInt(s1) != 0) {
                task2 = null;
                s6 = null;
            } else {
                s6 = string1.replace(chars, s5);
                task2 = this;
            }
            // Shows the abandoned message with an empty title in the host's activity.
            ValidationUtils.showDialog(task2.fragment.getActivity(), "", s6);
        }
        // Navigation happens only when performTransfer set a response class; a null response skips
        // it.
        if (response != null && !ValidationUtils.isEmpty(response.getResponseClass())) {
            try {
                Class<?> responseClass = response.getResponseClass();
                String s = "";
                String s1;
                Object instance;
                int i2;
                if (Integer.parseInt("0") != 0) {
                    s1 = null;
                    instance = null;
                    i2 = 7;
                } else {
                    // Reflection needs an accessible no-argument constructor; failures raise
                    // InstantiationException or IllegalAccessException, which are printed below.
                    instance = responseClass.newInstance();
                    i2 = 9;
                    s1 = "";
                    s = "";
                }
                int i3;
                if (i2 != 0) {
                    s = "";
                    i3 = 0;
                } else {
                    i3 = i2 + 9;
                    i1 = 1;
                }
                StringBuilder builder;
                if (Integer.parseInt(s) != 0) {
                    i3 += 7;
                    builder = null;
                } else {
                    s1 = R$1.toString(s1, i1);
                    builder = new StringBuilder();
                    i3 += 13;
                    s = "";
                }
                int i4;
                if (i3 != 0) {
                    s = "";
                    i3 = 0;
                    i4 = 37;
                } else {
                    i3 += 11;
                    i4 = 1;
                }
                if (Integer.parseInt(s) != 0) {
                    i3 += 5;
                } else {
                    // Log prefix from StringDecoder.getChars(37).
                    builder.append(StringDecoder.getChars(i4, ""));
                    i3 += 15;
                    s = "";
                }
                String canonicalName;
                if (i3 != 0) {
                    canonicalName = instance.getClass().getCanonicalName();
                    s = "";
                } else {
                    i = i3 + 15;
                    canonicalName = null;
                }
                if (Integer.parseInt(s) != 0) {
                    i += 9;
                } else {
                    // Logs the class name under R$1.toString for i1, which is 6 unless the other
                    // branch set it to 1.
                    DebugLog.logString(s1, builder.append(canonicalName).toString());
                    i += 15;
                }
                BaseFragment nextFragment;
                ConfirmDialogFragment dialogFragment;
                int containerId;
                // Compares the class name, ignoring case, with three fragment classes; any other
                // class leads to no navigation.
                if ((i != 0 ? instance.getClass().getCanonicalName() : null).equalsIgnoreCase(ActivityFragment.class.getName())) {
                    // ActivityFragment gets a new instance rather than the reflected one, with
                    // resultArgs as its arguments.
                    ActivityFragment activityFragment = new ActivityFragment();
                    nextFragment = activityFragment;
                    if (Integer.parseInt("0") != 0) {
                        nextFragment = null;
                    } else {
                        activityFragment.setArguments(resultArgs);
                    }
                    dialogFragment = this.fragment;
                    containerId = this.fragment.getContainerId();
                } else {
                    // ProgressFragment and VerifyOtpFragment reuse the reflected instance, cast to
                    // its class.
                    if (!instance.getClass().getCanonicalName().equalsIgnoreCase(ProgressFragment.class.getName())) {
                        if (instance.getClass().getCanonicalName().equalsIgnoreCase(VerifyOtpFragment.class.getName())) {
                            // VerifyOtpFragment gets resultArgs and replaces the host in its
                            // container with true as the third argument.
                            VerifyOtpFragment otpFragment = (VerifyOtpFragment) instance;
                            otpFragment.setArguments(resultArgs);
                            this.fragment.replaceFragment(otpFragment, this.fragment.getContainerId(), true);
                            return;
                        }
                        // Any other response class is ignored.
                        return;
                    }
                    // ProgressFragment is set up like ActivityFragment and shares the replacement
                    // call below.
                    ProgressFragment progressFragment = (ProgressFragment) instance;
                    nextFragment = progressFragment;
                    if (Integer.parseInt("0") != 0) {
                        nextFragment = null;
                    } else {
                        progressFragment.setArguments(resultArgs);
                    }
                    dialogFragment = this.fragment;
                    containerId = this.fragment.getContainerId();
                }
                // Replaces the host fragment in its container with true as the third argument.
                dialogFragment.replaceFragment(nextFragment, containerId, true);
                return;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Runs on the background thread and passes the raw parameters on, cast to an array of lists.
     */
    @Override
    public Object doInBackground(Object[] os) {
        try {
            // A SessionException becomes a null result; handleResult then shows no error dialog
            // and opens no fragment, but still hides the dialog and unlocks the screen.
            return performTransfer((ArrayList[]) os);
        } catch (SessionException ex) {
            return null;
        }
    }

    /**
     * Runs on the main thread after doInBackground returns.
     */
    @Override
    public void onPostExecute(Object o) {
        try {
            // Casts the result back to ServiceResponse; a SessionException from handleResult is
            // dropped without logging.
            handleResult((ServiceResponse) o);
        } catch (SessionException ex) {}
    }

    /**
     * Runs on the main thread before doInBackground.
     */
    @Override
    public void onPreExecute() {
        int i = 0;
        int i1 = 13;
        StringBuilder builder = null;
        int i2 = 1;
        try {
            // Only the first call creates the dialog and locks the screen; a later call with the
            // dialog already set goes straight to executeTask.
            if (progressDialog == null) {
                String s = "";
                int i3;
                FragmentActivity activity;
                String s1;
                if (Integer.parseInt("0") != 0) {
                    i3 = 8;
                    activity = null;
                    s1 = null;
                } else {
                    activity = fragment.getActivity();
                    s1 = "";
                    i3 = 13;
                    s = "";
                }
                boolean flag;
                String dialogTitle;
                if (i3 != 0) {
                    dialogTitle = this.title;
                    flag = true;
                    s = "";
                } else {
                    dialogTitle = null;
                    flag = false;
                }
                if (Integer.parseInt(s) == 0) {
                    // The dialog is built from the host's activity with this.title and true.
                    progressDialog = ProgressDialog.create(activity, s1, dialogTitle, flag);
                }
                // setIndeterminate and the screen lock follow creation; handleResult releases the
                // lock.
                progressDialog.setIndeterminate(true);
                ScreenState.getInstance().setLocked(true);
            }
            // Hands the context, this task and the dialog to ValidationUtils.executeTask on every
            // call, whether or not a dialog was just created.
            ValidationUtils.executeTask(fragment.getContext(), this, progressDialog);
            return;
        } catch (Exception e) {
            String s = "";
            String s1;
            int i3;
            if (Integer.parseInt("0") != 0) {
                s1 = "";
                i3 = 1;
            } else {
                s1 = "";
                i1 = 14;
                i3 = 81;
            }
            if (i1 != 0) {
                s = R$1.toString("", i3);
                builder = new StringBuilder();
                s1 = "";
            } else {
                i = i1 + 9;
            }
            if (Integer.parseInt(s1) != 0) {
                i += 6;
            } else {
                i2 = 3;
                i += 12;
            }
            if (i != 0) {
                builder.append(StringDecoder.getChars(i2, ""));
            }
            // The log tag comes from R$1.toString for 81 on this path, with a prefix from
            // getChars(3), followed by the exception message.
            DebugLog.logString(s, builder.append(e.getMessage()).toString());
            return;
        }
    }
}
