package com.pridalia.common.dto;

import java.io.Serializable;

/** Reply to the e-mail token validation: the validation status and the attempts left. */
public class GetCeTokenValidationWsRs implements Serializable {
	private ValidateEmailWSRs validateEmailWSRs;
	private ValidateCeTokenValidationCodeWSRs getCeTokenValidationCodeStatsWSRs;

	public ValidateEmailWSRs getValidateEmailWSRs() {
		return validateEmailWSRs;
	}

	public ValidateCeTokenValidationCodeWSRs getGetCeTokenValidationCodeStatsWSRs() {
		return getCeTokenValidationCodeStatsWSRs;
	}
}
