/*
 * An error-severity issue whose id and description are both read from the message service under
 * one fixed key. The constructor fills id, severity and description, so a new instance needs no
 * further setup before use.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.utility.ServiceReader;

/**
 * CompponentNotSupport Issue.
 *
 */
public final class ComponentNotSupportIssue extends AbstractIssue {

	/**
	 * Used by both getErrorId and getErrorBody, so the id and the description come from the same
	 * message entry.
	 */
	private static final String ISSUE_KEY = "SMS_ComponentNotSupport";

	/**
	 * Constructs the ComponentNotSupportIssue.
	 */
	public ComponentNotSupportIssue() {

		this.setId(this.generateId());
		this.setType(SeverityType.Error);
		this.setDescription(this.generateDescription());

	}

	/**
	 * Generates ID of this issue.
	 *
	 * @return	ID of this issue
	 */
	private String generateId() {

		// The anonymous ServiceReader holds only the lookup, and run() returns the string that
		// operation produces.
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
	 * @return	Description of this issue
	 */
	private String generateDescription() {

		// Declared final so the anonymous class can capture it. Null is passed instead of an array
		// of values.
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
