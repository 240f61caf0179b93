/*
 * Error-severity issue for an invalid selection. The constructor fetches its ID for the
 * SelectionInvalid key from the message service, and setMessage stores a description supplied by
 * the caller.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * This class is for IP1: For TAU function.
 * 
 */
public final class InvalidSelectionIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "SelectionInvalid";
	protected String errorMessage;

	/**
	 * This is the default constructor.
	 */
	public InvalidSelectionIssue() {
		super();
		// The ID and the Error severity are set once, at construction.
		setId(generateId());
		setType(SeverityType.Error);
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
	
	public void setMessage(final String description) {
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			
			@Override
			protected String operation(IMessageService service) {
				// The service is not consulted; operation returns the caller's description exactly
				// as given.
				return description;			
			}
		};
		setDescription(getBody.run());
	}
	
}
