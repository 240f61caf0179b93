/*
 * Error-severity issue for the textE_RangeClockSource key. Its id comes from the message service
 * at construction, and its description is built when setParameter supplies one parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue 
{
	private static final String ISSUE_KEY = "textE_RangeClockSource";

	public ClockSourceRangeIssue()
	{
		setId(generateId());
		setType(SeverityType.Error);
	}
	
	private String generateId()
	{
		// ServiceReader runs operation against IMessageService and returns its result.
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) 
		{
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		
		return getId.run();
	}
	
	public void setParameter(final String para)
	{
		// The message service takes an array, so the single parameter is wrapped in one.
		final String[] parameters = {para};
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) 
		{
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		
		setDescription(getBody.run());
	}
}
