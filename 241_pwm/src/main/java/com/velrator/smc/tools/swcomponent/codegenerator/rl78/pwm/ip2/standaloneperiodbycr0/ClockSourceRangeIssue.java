/*
 * An error-severity issue whose id and description are both looked up from the message service
 * under one fixed key. The constructor fixes the id and severity, and setChannel then fills the
 * description by inserting one parameter into that key's message body.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Error issue for an out-of-range value.
 *
 */
public final class ClockSourceRangeIssue extends
	AbstractIssue {

	/**
	 * The same key is used for both the id lookup and the body lookup.
	 */
	private static final String ISSUE_KEY = "textE_RangeClockSource";

	public ClockSourceRangeIssue() {
		setId(this.generateId());
		setType(SeverityType.Error);
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};

		return getId.run();
	}

	/**
	 * Sets the description using the given message parameter.
	 *
	 * @param channelNumber
	 *            parameter inserted into the error message
	 */
	public void setChannel(final String channelNumber) {

		// Each call replaces the description, so calling setChannel again with another parameter
		// overwrites the earlier text.
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY,
						new String[] { channelNumber });
			}
		};

		this.setDescription(getBody.run());
	}

}
