/*
 * Builds an error-severity issue whose id and text come from the message service under the key
 * textE_RangeClockSource. The constructor fetches the id and sets the severity. setChannel must be
 * called afterwards to fill the description, because the body text takes the channel string as its
 * single parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The Class ClockSourceRangeIssue.
 */
public final class ClockSourceRangeIssue extends AbstractIssue  {
	private static final String ISSUE_KEY = "textE_RangeClockSource";
	/**
	 * Instantiates a new clock source range issue.
	 */
	public ClockSourceRangeIssue() {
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
	 * Each call asks the message service again and replaces the description, so the last channel
	 * set is the one shown.
	 */
	public void setChannel(final String channel) {
		final String[] parameters = new String[]{channel};
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {				
				return service.getErrorBody(ISSUE_KEY,parameters);			
			}            
        };
        setDescription(getBody.run());
	}
}
