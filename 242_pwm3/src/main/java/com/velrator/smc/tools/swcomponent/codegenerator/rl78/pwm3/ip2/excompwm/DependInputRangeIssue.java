/*
 * Defines an error-severity issue whose id and description text both come from the message service
 * under one fixed key. A single caller-supplied parameter is substituted into the description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Issue class for warnings and errors.
 */
public final class DependInputRangeIssue extends AbstractIssue {

	/**
	 * The same key is used for both the id lookup and the body lookup, so the two always refer to
	 * the same message.
	 */
	private static final String ISSUE_KEY = "textE_RangeClockSource";

	/**
	 * Constructor.
	 */
	public DependInputRangeIssue() {
		// The id is resolved once, at construction, through a service lookup.
		this.setId(generateId());
		this.setType(SeverityType.Error);
	}

	/**
	 * Generate ID.
	 *
	 * @return ID
	 */
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(final IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * Set param. Generate description from param strings
	 */
	public void setParam(final String param) {
		// setParam is the only place this class sets the description, and each call rebuilds the
		// text from the new parameter.
		final String[] parameters = { param };

		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(final IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		this.setDescription(getBody.run());
	}
}
