package com.pridalia.common.dto;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The transfer-fee reply's text form is its fee; a reply that carries no fee reads as one with an empty fee. */
public class TransferFeeReplyTest {

    @Test public void aReplyWithoutAFeeReadsAsAnEmptyFee() {
        Gson gson = new Gson();
        assertEquals(gson.fromJson("{\"transferFee\":{}}", GetTransferFeeWSRs.class).toString(),
                gson.fromJson("{\"rqUID\":\"1\"}", GetTransferFeeWSRs.class).toString());
    }
}
