package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Error issue for an address alignment violation.
 */

public class AddressAlignmentIssue extends AbstractIssue {
	/**
	 * Error ID (Message key).<br>
	 */
	private static final String ISSUE_KEY = "textE_AddressAlignment";

	/**
	 * Constructor.<br>
	 */
	public AddressAlignmentIssue() {
		// Only the id and Error severity are set here. The description stays unset until
		// setBitNumber is called.
		setId(generateId());
		setType(SeverityType.Error);
	}

	/**
	 * This function is to get the error ID from the message service.
	 */
	
	private String generateId() {
		// The id is read through the message service using the key textE_AddressAlignment. That
		// key is shared with the description lookup in setBitNumber.
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * This function is to get the error body from the message service, with the bit number as parameter.
	 */
	public void setBitNumber() {
		// The single message parameter is always "2", so the description text is the same on every
		// call.
		final String[] parameters = { "2" };//$NON-NLS-1$
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getId.run());
	}
}
