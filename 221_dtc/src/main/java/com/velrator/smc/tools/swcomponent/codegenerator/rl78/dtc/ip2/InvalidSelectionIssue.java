package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * clock source invalid selection issue
 */
public final class InvalidSelectionIssue extends AbstractIssue {
	/**
	 * issue key
	 */
	private static final String ISSUE_KEY = "textE_RangeClockSource";
	
	/**
	 * constructor for Issue of selection
	 */
	public InvalidSelectionIssue() {		
		// The id comes from the message service using the key "textE_RangeClockSource". Severity
		// is always Error.
		setId(generateId());
		setType(SeverityType.Error);	
	}
	/**
	 * @param message error message
	 */
	public void setMessage(String message) {
		// Sets the text as given, without the message template.
		setDescription(message);
	}

	/**
	 * to generate id
	 * @return issue id
	 */
	private String generateId() {
		ServiceReader<IMessageService,String> getId = new ServiceReader<IMessageService,String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}
	/**
	 * to generate description
	 * @param message error parameter
	 */
	public void generateDescription(final String message) {
		ServiceReader<IMessageService,String> getId = new ServiceReader<IMessageService,String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {				
				// The given message becomes the single parameter of the error body for the same
				// key.
				String[] parameters = new String[1];
				parameters[0] = message;				
				return service.getErrorBody(ISSUE_KEY,parameters);
			}
		};
		// This replaces any description set earlier through setMessage.
		setDescription(getId.run());
	}	
	
}
