/*
 * Error issue for the textE_RangeClockSource key whose id and description come from the message
 * service through ServiceReader. The id is fetched at construction, while the description is set
 * only when setParam supplies its single parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class DependInputRangeIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_RangeClockSource";

	public DependInputRangeIssue() {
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
	 * The parameter goes into a one-element final array that the anonymous reader captures and
	 * passes to getErrorBody. Each call overwrites the earlier description.
	 */
	public void setParam(final String param) {
		final String[] parameters = new String[1];
		parameters[0] = param;
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getBody.run());
	}

}
