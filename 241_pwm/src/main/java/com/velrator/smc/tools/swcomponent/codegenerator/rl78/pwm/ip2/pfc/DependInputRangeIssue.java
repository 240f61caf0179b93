/*
 * Error-severity issue for an input outside the range its dependency allows, built the same way
 * and with the same message key as ClockSourceRangeIssue, so both carry the same id and text
 * template. The constructor fetches the id, and setParam fills the text with one parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class DependInputRangeIssue extends AbstractIssue
{
	private static final String ISSUE_KEY = "textE_RangeClockSource";

	public DependInputRangeIssue()
	{
		setId(generateId());
		setType(SeverityType.Error);
	}

	private String generateId()
	{
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
		{
			@Override
			protected String operation(IMessageService service)
			{
				return service.getErrorId(ISSUE_KEY); 
			}
		};
		
		return getId.run();
	}

	/**
	 * The one argument is the sole entry of the parameter array passed for the message body.
	 */
	public void setParam(final String parameter0)
	{
		final String parameters[] =
		{ 
			parameter0 
		};
		
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class)
		{
			@Override
			protected String operation(IMessageService service)
			{
				return service.getErrorBody(ISSUE_KEY, parameters); 
			}
		};
		
		setDescription(getBody.run());
	}
}
