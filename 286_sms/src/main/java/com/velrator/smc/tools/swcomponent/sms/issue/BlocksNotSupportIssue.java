package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.sms.utility.ServiceReader;

/**
 * Block Not Support Issue.
 *
 */
public final class BlocksNotSupportIssue extends AbstractIssue {

	/**
	 * Message key for both the issue ID and its description. Both lookups must use the same key so
	 * they come from one message entry.
	 */
	private static final String ISSUE_KEY = "SMS_BlocksNotSupport";

	/**
	 * Constructs the BlocksNotSupportIssue.
	 */
	public BlocksNotSupportIssue() {

		this.setId(this.generateId());
		this.setType(SeverityType.Error);
		// The description is looked up once here, so its text is fixed when the issue is created.
		this.setDescription(this.generateDescription());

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
				return message.getErrorId(ISSUE_KEY);
			}
		};

		return getId.run();
	}

	/**
	 * Generates Description of this issue.
	 *
	 * @return Description of this issue
	 */
	private String generateDescription() {

		// Declared final so the anonymous reader can capture it. Null means the body is requested
		// with no substitution values.
		final String[] parameters = null;

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService message) {
				return message.getErrorBody(ISSUE_KEY, parameters);
			}
		};

		return getId.run();
	}

}
