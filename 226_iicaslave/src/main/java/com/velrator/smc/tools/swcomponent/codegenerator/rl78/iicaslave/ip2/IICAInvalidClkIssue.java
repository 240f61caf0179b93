/*
 * Error-severity issue for a clock outside its allowed range, with its id and description taken
 * from the message service under one key. Callers create it and then call setClockRange to fill in
 * the description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class IICAInvalidClkIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_ValidClockSource"; 

	public IICAInvalidClkIssue() {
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
	

	/**
	 * The arguments go into the message in swapped order. The second argument, the clock name such
	 * as "fCLK", becomes the first message parameter, and the first argument, the range such as
	 * ">=1", becomes the second.
	 */
	public void setClockRange(String adclk, String freq) { 
		final String[] parameters = new String[2];
		parameters[0] = freq;
	    parameters[1] = adclk;
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getId.run());
		}
		
}
