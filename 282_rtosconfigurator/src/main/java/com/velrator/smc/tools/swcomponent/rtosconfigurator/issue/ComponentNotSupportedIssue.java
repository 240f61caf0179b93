/*
 * An Error-severity issue whose id and description both come from the message service, looked up
 * with ISSUE_KEY through a ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ComponentNotSupportedIssue extends AbstractIssue {

	private final static String ISSUE_KEY = "ComponentNotSupport";

	public ComponentNotSupportedIssue() {
		this.setId(generateId());
		this.setType(SeverityType.Error);
		this.setDescription(generateDescription());
	}

	/**
	 * ServiceReader.run supplies the IMessageService to operation and returns its result.
	 */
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

	private String generateDescription() {
		// A null parameter array is passed, so the body lookup gets no placeholder values.
		String[] parameters = null;

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		return getId.run();
	}
}
