package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * StartTriggerInvalid Issue.
 *
 */
public final class StartTriggerInvalidIssue extends AbstractIssue {

	/**
	 * Constructs the StartTriggerInvalidIssue.
	 */
	public StartTriggerInvalidIssue() {

		this.setId(this.generateId());
		this.setType(SeverityType.Error);
		// Default text comes from the message service. setTriggerRequestInfo can replace it later.
		this.setDescription(this.getErrorMessage());

	}

	/**
	 * Generate ID of this issue.
	 *
	 * @return	ID of this issue
	 */
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService message) {
				// Same key that getErrorMessage uses for the body, so the ID and default text stay
				// paired.
				return message.getErrorId("SMS_StartTriggerError");
			}
		};
		return getId.run();
	}

	/**
	 * Sets the trigger request information to this issue.
	 *
	 * @param triggerRequestInfo String
	 */
	public void setTriggerRequestInfo(String triggerRequestInfo) {

		// Overwrites the default message entirely. Null becomes an empty description rather than
		// keeping the default.
		this.setDescription(triggerRequestInfo == null ? "" : triggerRequestInfo);

	}

	/**
	 *
	 * Gets the error message of StartTriggerError for
	 *  Description of this issue.
	 *
	 * @return	"SMS_StartTriggerError" message
	 */
	private String getErrorMessage() {
		ServiceReader<IMessageService, String> messageReader = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService message) {
				return message.getErrorBody("SMS_StartTriggerError", null);
			}
		};

		return messageReader.run();
	}

}
