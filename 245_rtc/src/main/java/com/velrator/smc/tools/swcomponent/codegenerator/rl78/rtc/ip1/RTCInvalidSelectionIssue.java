/*
 * Represents an error-severity issue whose id is looked up from the message service under the
 * "SelectionInvalid" key when the issue is constructed. The caller sets its description afterwards
 * through setMessage.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class RTCInvalidSelectionIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "SelectionInvalid"; //$NON-NLS-1$
	protected String errorMessage;

	public RTCInvalidSelectionIssue() {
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
	 * The operation ignores the service it receives and returns the given text. The description
	 * therefore comes from the caller rather than from a lookup by key.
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
