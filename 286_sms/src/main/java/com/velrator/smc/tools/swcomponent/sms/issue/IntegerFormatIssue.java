/*
 * An error-severity issue for an option input that is not an integer. Its id and description are
 * fetched from the message service under a single key while the constructor runs, leaving nothing
 * for the caller to set.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Issue for option input string integer format check.
 *
 */
public final class IntegerFormatIssue extends AbstractIssue {

	/**
	 * The one key driving both lookups, which keeps the id and the text paired.
	 */
	private static final String ISSUE_KEY = "SMS_InputnotInt";

	 /**
	 * Constructs the IntegerFormatIssue.
	 */
	public IntegerFormatIssue() {

		this.setId(this.generateId());
		this.setType(SeverityType.Error);
		this.setDescription(this.generateDescription());

	}

	/**
	 *
	 * Generate the Issue ID.
	 *
	 * @return <code>String</code>
	 */
	private String generateId() {

		// The reader wraps a single getErrorId call, and run() hands back its result.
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
	 * Generate the Issue description.
	 *
	 * @return <code>String</code>
	 */
	private String generateDescription() {

		// Captured by the anonymous class, so it must be final. It is null rather than an array.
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
