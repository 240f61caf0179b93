/*
 * Builds an error-severity issue for a misaligned address, taking both its id and its description
 * text from the message service under one fixed key. The constructor fetches the id, marks the
 * issue as Error, and then fills in the description, so each new instance already carries its
 * text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class AddressAlignmentIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_AddressAlignment"; //$NON-NLS-1$

	public AddressAlignmentIssue() {
		setId(generateId());
		setType(SeverityType.Error);
		setBitNumber();
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	} 
	

	/**
	 * Asks the message service for the error body of the same key with a single parameter, "1",
	 * and stores the result as the description. The method is public and the constructor also
	 * calls it.
	 */
	public void setBitNumber() { 
		final String[] parameters = new String[1];
	    parameters[0] = "1";
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getId.run());
		}
		
}
