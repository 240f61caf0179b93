/*
 * Error-severity issue for the A/D clock. Its id comes from the message service under a fixed key,
 * and its description comes either from the service's template for that key or from text the
 * caller supplies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ADCLKClockRangeIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_RangeClockSource";
	protected String errorMessage;

	/**
	 * Instantiates a new clock range issue.
	 */
	public ADCLKClockRangeIssue() {
		// The id is resolved once at construction through the message service, and the issue is
		// always marked as an error.
		setId(generateId());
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
	 * Fills the keyed error template with a single parameter and uses the result as the
	 * description.
	 */
	public void setParameter(final String para) {
		final String[] parameters = new String[1];
		parameters[0] = para;
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getBody.run());
	}

	/**
	 * Uses the given text as the description unchanged. The service is obtained but not consulted.
	 */
	public void setMessage(final String description) {
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return description;
			}
		};

		setDescription(getBody.run());
	}
}
