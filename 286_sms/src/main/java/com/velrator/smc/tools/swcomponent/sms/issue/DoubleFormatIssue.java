/*
 * An error-severity issue for an option input that failed the double check. The constructor sets
 * its id and description from the message service under one key, so callers can attach it as it
 * is.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.sms.utility.ServiceReader;

/**
 * Issue for option input double check.
 *
 */
public final class DoubleFormatIssue extends AbstractIssue {

	/**
	 * This key is shared by the id lookup and the description lookup.
	 */
	private static final String ISSUE_KEY = "textE_InputnotDouble";

	 /**
	 * Contructs the DoubleFormatIssue.
	 */
	public DoubleFormatIssue() {

		this.setId(this.generateId());
		this.setType(SeverityType.Error);
		this.setDescription(this.generateDescription());

	}

	/**
	 *
	 * Generates the Issue ID.
	 *
	 * @return <code>String</code>
	 */
	private String generateId() {

		// A one-shot reader whose run() returns the error id for ISSUE_KEY.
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
	 *
	 * Generates the issue description.
	 *
	 * @return <code>String</code>
	 */
	private String generateDescription() {

		// Final so the anonymous reader can capture it. It is null, so no values accompany the
		// key.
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
