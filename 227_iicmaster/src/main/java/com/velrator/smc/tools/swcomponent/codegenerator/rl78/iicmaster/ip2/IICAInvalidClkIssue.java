/*
 * Builds an error-severity issue for an invalid clock source. Both its id and its text come from
 * the message service under one message key. The constructor fixes the id and severity, but the
 * description stays unset until setClockRange is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class IICAInvalidClkIssue extends AbstractIssue{
    
    private static final String ISSUE_KEY = "textE_ValidClockSource";
    
	public IICAInvalidClkIssue(){
		setId(generateId());
		setType(SeverityType.Error);
	}
	
	private String generateId(){
		// key generation
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };

		return getId.run();
	}
	
	public void setClockRange(String adclk , String freq) {

		// Message parameters go in reverse of the argument order. Example: setClockRange(">=3.5",
		// "fCLK") passes {"fCLK", ">=3.5"} to getErrorBody.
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
