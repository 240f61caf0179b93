/*
 * An error-severity issue built entirely in its constructor. Its id and its description text are
 * both fetched from the message service through ServiceReader, using the single key below.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.sms.utility.ServiceReader;

/**
 * Component Uninstalled Issue.
 *
 */
public final class ComponentUninstalledIssue extends AbstractIssue {

	/**
	 * This is the only input to both lookups, so changing it changes the id and the description
	 * together.
	 */
	private static final String ISSUE_KEY = "SMS_ComponentUninstalled";

	/**
	 * Constructs the ComponentUninstalledIssue.
	 */
	public ComponentUninstalledIssue() {

		this.setId(this.generateId());
		this.setType(SeverityType.Error);
		this.setDescription(this.generateDescription());

	}

	/**
	 * Generates ID of this issue.
	 *
	 * @return ID of this issue
	 */
	private String generateId() {

		// Each lookup builds a fresh one-shot reader and returns the result of run() directly.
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

		// Must be final to be captured by the anonymous class below. It holds null, not an empty
		// array.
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
