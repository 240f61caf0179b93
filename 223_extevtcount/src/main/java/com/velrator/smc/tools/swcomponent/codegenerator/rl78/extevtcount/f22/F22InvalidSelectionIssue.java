/*
 * Error-severity issue whose id is the message service's error id for key "SelectionInvalid",
 * fetched once in the constructor; setMessage then fills in the description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F22InvalidSelectionIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "SelectionInvalid";

	public F22InvalidSelectionIssue() {
		this.setId(generateId());
		this.setType(SeverityType.Error);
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

	protected String errorMessage;

	public void setMessage(final String description) {

		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				// The reader hands back the given description unchanged instead of looking it up,
				// so the issue text is exactly what the caller passes.
				return description;
			}
		};
		this.setDescription(getBody.run());
	}
}
