package com.pridalia.touchbanking;

import com.pridalia.common.dto.ValidateCeTokenValidationCodeWSRs;
import com.pridalia.common.dto.ValidateEmailWSRs;

/**
 * The listener interface for receiving tokenText events.
 */
public interface TokenTextListener {
	
	/**
	 * Update token text.
	 *
	 * @param emailToken the email token
	 * @param mobileToken the mobile token
	 */
	public void updateTokenText(ValidateEmailWSRs emailToken, ValidateCeTokenValidationCodeWSRs mobileToken);
}
