/*
 * Resolves service limits for one host CFI id and turns them into limit-breach messages. Each
 * public call first picks the matching AggregateLimit from session data, then loads its service
 * limits into a map keyed by limit type. getLimit returns the overall value. getMessage checks a
 * count and then an amount against max and limit thresholds, and returns the first filled-in
 * message template or null.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.common.dto.AggregateLimit;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.common.dto.ServiceLimit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides logic to determine a resolved limit based on a given context.
 */
public class LimitResolver {

	/**
	 * Limit values keyed by limit type; built lazily by loadLimits and kept until clearLimits
	 * empties it.
	 */
	private Map<String, Float> limitsByType;
	private String hostCfiId;
	/**
	 * Last aggregate chosen for hostCfiId; selectAggregateLimit overwrites it only on a match, so
	 * a miss keeps any earlier selection.
	 */
	private AggregateLimit aggregateLimit;

	public LimitResolver(String hostCfiId) {
		this.aggregateLimit = null;
		this.limitsByType = null;
		this.hostCfiId = hostCfiId;
	}

	public float getLimit() {
		selectAggregateLimit(this.hostCfiId);
		if (!BankingUtils.isNull(this.aggregateLimit)) {
			loadLimits(this.aggregateLimit.getServiceLimitList().getServiceLimit());
			// The map must hold the overall key: a missing entry returns null, and unboxing it to
			// float throws NullPointerException.
			return this.limitsByType.get(LimitKey.OVERALL_LIMIT.getKey());
		}
		return 0;
	}

	public String getMessage(int quantity, double currency) {
		selectAggregateLimit(this.hostCfiId);
		return buildMessage(quantity, currency);
	}

	private void selectAggregateLimit(String hostCfiId) {
		DebugLog2.logError(R$1.toString("", 833), R$1.toString("", 3) + hostCfiId);

		SessionState2 sessionState = SessionState2.getInstance();
		// The session list is used first; the SSO invoice-limits response is consulted only when
		// that list is empty.
		List<AggregateLimit> allLimits = (ArrayList<AggregateLimit>) sessionState.getAttribute(XorStrings.getChars(357, ""));

		if (BankingUtils.isEmptyList(allLimits)) {
			PopSsoData ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(XorStrings.getChars(32, ""));
			
			if (!BankingUtils.isNull(ssoData.getGetInvoiceLimitsWSRs())
					&& !BankingUtils.isNull(ssoData.getGetInvoiceLimitsWSRs().getAggregateLimitList())
					&& !BankingUtils.isEmptyList(ssoData.getGetInvoiceLimitsWSRs().getAggregateLimitList().getAggregateLimit())) {
				allLimits = ssoData.getGetInvoiceLimitsWSRs().getAggregateLimitList().getAggregateLimit();
			}
		}

		if (!BankingUtils.isEmptyList(allLimits)) {
			for (AggregateLimit limit : allLimits) {
				// Both ids are compared after trimming; when several entries match, the last one
				// in the list wins.
				if (limit.getHostCFIID().trim().equals(hostCfiId.trim())) {
					this.aggregateLimit = limit;
				}
			}
		}
	}

	/**
	 * Wipes out the existing set of limits
	 */
	public void clearLimits() {
		if (!BankingUtils.isEmptyMap(this.limitsByType)) {
			this.limitsByType.clear();
		}
	}

	private String buildMessage(int quantity, double currency) {
		if (!BankingUtils.isNull(this.aggregateLimit)) {
			loadLimits(this.aggregateLimit.getServiceLimitList().getServiceLimit());

			String message = null;

			// Count is checked first, so a count violation hides any amount violation.
			message = this.messageForInt(quantity);

			if (message == null) {
				message = this.messageForDouble(currency);
			}

			return message;
		}

		return null;
	}

	private void loadLimits(ServiceLimit[] limits) {
		// Fills only when the map is empty, so limits from a later aggregate are ignored until
		// clearLimits runs.
		if (BankingUtils.isEmptyMap(this.limitsByType)) {
			this.limitsByType = new HashMap<String, Float>();

			for (ServiceLimit limit : limits) {
				this.limitsByType.put(limit.getLimitType(), limit.getLimitValue());
			}
		}
	}

	private String messageForDouble(double amount) {
		String message = null;

		// Step 1. check against max
		float limit = this.limitsByType.get(LimitKey.AMOUNT_LIMIT.getKey());
		float minValue = this.limitsByType.get(LimitKey.AMOUNT_LIMIT_OFFSET.getKey());
		float maxValue = this.limitsByType.get(LimitKey.AMOUNT_MAX.getKey());
		float maxResults = this.limitsByType.get(LimitKey.AMOUNT_MAX_OFFSET.getKey());
		// Example: max 1000 with offset 50 gives 950, so an amount of 960 yields the max message
		// filled with "1000.0", the float's String.valueOf form.
		float licensedValue = maxValue - maxResults;

		if (amount > licensedValue) {
			message = LimitKey.AMOUNT_MAX.getMessageTemplate().replace(R$1.toString("", 52), String.valueOf(maxValue));
		}

		// Step 2. check against the limit
		if (message == null && (amount > (limit - minValue))) {
			message = LimitKey.AMOUNT_LIMIT.getMessageTemplate().replace(XorStrings.getChars(1927, ""), String.valueOf(limit));
		}

		return message;
	}

	private String messageForInt(int quantity) {
		String message = null;

		// Step 1. check against max
		float limit = this.limitsByType.get(LimitKey.COUNT_LIMIT.getKey());
		float minValue = this.limitsByType.get(LimitKey.COUNT_LIMIT_OFFSET.getKey());
		float maxValue = this.limitsByType.get(LimitKey.COUNT_MAX.getKey());
		float maxResults = this.limitsByType.get(LimitKey.COUNT_MAX_OFFSET.getKey());
		float licensedValue = maxValue - maxResults;

		// Same two-step order as messageForDouble, with the quantity compared as a float; the max
		// message wins over the limit message.
		if (quantity > licensedValue) {
			message = LimitKey.COUNT_MAX.getMessageTemplate().replace(XorStrings.getChars(79, ""), String.valueOf(maxValue));
		}

		// Step 2. check against the limit
		if (message == null && (quantity > (limit - minValue))) {
			message = LimitKey.COUNT_LIMIT.getMessageTemplate().replace(XorStrings.getChars(8, ""), String.valueOf(limit));
		}

		return message;
	}
}
