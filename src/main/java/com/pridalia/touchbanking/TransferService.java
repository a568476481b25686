/*
 * Declares the transfers REST endpoints as annotated methods, which TransferServiceModule turns
 * into a service through RestClientAdapter. Each of the ten methods returns void and names a
 * @ResponseEvent handler class; the eight that are not deletes also name GsonBodyConverter2. The
 * path constants are joined by string concatenation, so instancesPath is "transfers/v1/instances".
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.Cacheable;
import com.pridalia.restclient.http.DELETE;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Headers;
import com.pridalia.restclient.http.PATCH;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.ResponseEvent;

import java.util.List;

public interface TransferService {
    String transfersPath = "transfers/v1";
    String instancesPath = transfersPath + "/instances";
    String overridePath = instancesPath + "/override";
    String recurringPath = transfersPath + "/recurring";
    String transactionInstancePath = instancesPath + "/{transactionId}";
    /**
     * This constant has the same value as transactionInstancePath; both give
     * "transfers/v1/instances/{transactionId}".
     */
    String transactionInstancePathAlt = transfersPath + "/instances/{transactionId}";
    String recurringByIdPath = recurringPath + "/{recurringTransferId}";
    String capabilitiesPath = transfersPath + "/capabilities";

    @BodyConverter(GsonBodyConverter2.class)
    @ResponseEvent(TransferListResponse.class)
    @GET(instancesPath)
    void getInstances();

    @BodyConverter(GsonBodyConverter2.class)
    @ResponseEvent(ErrorMessageParser.class)
    @GET(recurringPath + "/{recurrenceId}")
    void getRecurringTransfer(@Path(value = "recurrenceId") String recurrenceId);

    @BodyConverter(GsonBodyConverter2.class)
    @ResponseEvent(TransferConfigErrorParser.class)
    @GET(capabilitiesPath)
    void getCapabilities();

    @BodyConverter(GsonBodyConverter2.class)
    @Headers("X-Authorization: MFA")
    @Cacheable(false)
    @ResponseEvent(PathAwareErrorParser.class)
    @POST("")
    void createInstanceAtUrl(@DynamicUrl String urlPath, @Body AuthChallenge body);

    @BodyConverter(GsonBodyConverter2.class)
    @ResponseEvent(PathAwareErrorParser.class)
    @POST(instancesPath)
    void createInstance(@Body RecurringTransfer transaction);

    /**
     * Posts to "transfers/v1/instances/override" and answers through SimpleErrorParser rather than
     * PathAwareErrorParser.
     */
    @BodyConverter(GsonBodyConverter2.class)
    @ResponseEvent(SimpleErrorParser.class)
    @POST(overridePath)
    void overrideInstance(@Body RecurringTransfer transaction);

    @BodyConverter(GsonBodyConverter2.class)
    @ResponseEvent(PathAwareErrorParser.class)
    @POST(recurringPath)
    void createRecurringTransfer(@Body RecurringTransfer transaction);

    /**
     * timeInstance fills {transactionId}; the body is a list of PatchOperation entries.
     */
    @BodyConverter(GsonBodyConverter2.class)
    @ResponseEvent(UpdateErrorHandler.class)
    @PATCH(transactionInstancePath)
    void updateInstance(@Path(value = "transactionId") String timeInstance, @Body List<PatchOperation> patches);

    @ResponseEvent(InstanceErrorHandler.class)
    @DELETE(transactionInstancePathAlt)
    void deleteInstance(@Path(value = "transactionId") String timeInstance);

    /**
     * Targets "transfers/v1/recurring/{recurringTransferId}"; like deleteInstance, it names no
     * body converter.
     */
    @ResponseEvent(ResponseErrorParser.class)
    @DELETE(recurringByIdPath)
    void deleteRecurringTransfer(@Path(value = "recurringTransferId") String recurringTransferId);
}
