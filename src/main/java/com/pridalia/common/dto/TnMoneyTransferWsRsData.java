package com.pridalia.common.dto;

/** Stand-in: the Transfer Now create-transfer reply, shaped as the send-money reply. */
public class TnMoneyTransferWsRsData extends SendMoneyWsRsData {
}
