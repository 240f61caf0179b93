/*
 * Represents an error-level issue whose id and description come from IMessageService under one
 * fixed message key. The constructor fetches the id. setParameter fetches the message body with
 * the given text as its only parameter and stores it as the description. A caller therefore sets
 * the parameter after construction, as the ITL calculateInput does with the please-set-unit
 * message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_RangeClockSource";

	public ClockSourceRangeIssue() {
		setId(generateId());
		setType(SeverityType.Error);
	}

	private String generateId() {
		final ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {

				return service.getErrorId(ISSUE_KEY);
			}

		};
		return getId.run();
	}

	public void setParameter(String para) {

		final String[] parameters = new String[1];

		parameters[0] = para;
		final ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);

			}

		};
		setDescription(getBody.run());

	}

}
