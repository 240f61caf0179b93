/*
 * An error-severity issue for resource overflow. The constructor sets its id and then its
 * description, reading both from the message service with the same literal key.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * ResourceOverflow Issue.
 *
 */
public final class ResourceOverflowIssue extends AbstractIssue {

	/**
	 * Constructs the ResourceOverflowIssue.
	 */
	public ResourceOverflowIssue() {

		this.setId(this.generateId());
		this.setType(SeverityType.Error);
		// Fills the description through a separate reader rather than a returned string.
		this.setResourceInfo();

	}

	/**
	 * Generates ID of this issue.
	 *
	 * @return ID of this issue
	 */
	private String generateId() {

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService message) {
				// The literal is repeated in setResourceInfo, so both copies must be changed
				// together.
				return message.getErrorId("SMS_ResourceOverflow");
			}
		};


		return getId.run();
	}

	/**
	 * Sets Overflow Resource information to this issue.
	 */
	private void setResourceInfo() {

		ServiceReader<IMessageService, String> messageReader = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService message) {
				// Null is passed directly because no captured local is needed.
				return message.getErrorBody("SMS_ResourceOverflow", null);
			}
		};

		this.setDescription(messageReader.run());

	}

}
