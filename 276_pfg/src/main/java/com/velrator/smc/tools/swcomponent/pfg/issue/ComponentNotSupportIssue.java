/*
 * Error-severity issue whose id and description are both looked up from the message service under
 * one fixed key. The lookups run once, in the constructor. Each lookup goes through a
 * ServiceReader, and the value of run becomes the field value. The constructor sets severity
 * between the two lookups, and the description uses the same key as the id.
 */
package com.velrator.smc.tools.swcomponent.pfg.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.utility.ServiceReader;

public final class ComponentNotSupportIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "ComponentNotSupport";

	public ComponentNotSupportIssue() {
		this.setId(generateId());
		this.setType(SeverityType.Error);
		this.setDescription(generateDescription());
	}
	
	private String generateId() {
		ServiceReader<IMessageService, String> getId = 
			new ServiceReader<IMessageService, String>(IMessageService.class) {
				@Override
				protected String operation(IMessageService service) {
					return service.getErrorId(ISSUE_KEY);
				}	
		};
		return getId.run();
	}
	
	private String generateDescription() {
		// The message body is requested with a null parameter array, so this code supplies no
		// values for substitution.
		final String[] parameters = null;
		ServiceReader<IMessageService, String> getId = 
			new ServiceReader<IMessageService, String>(IMessageService.class) {
				@Override
				protected String operation(IMessageService service) {
					return service.getErrorBody(ISSUE_KEY, parameters);
				}	
		};
		return getId.run();
	}


}
