/*
 * Builds an error issue whose id and text come from the message service under the key
 * textE_DisableClockSource. The constructor sets the id and the Error severity. setInput must be
 * called afterwards to fill in the description, passing input and source as the two message
 * parameters, in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidClockSource extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_DisableClockSource";

	public InvalidClockSource() {
		this.setId(generateId());
		setType(SeverityType.Error);
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(final IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	public void setInput(final String input, final String source) {
		final String[] parameters = { input, source };
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(final IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};

		this.setDescription(getBody.run());
	}
}
