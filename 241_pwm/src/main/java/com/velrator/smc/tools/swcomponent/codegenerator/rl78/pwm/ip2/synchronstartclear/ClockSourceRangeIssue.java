/*
 * Error-severity issue raised by the clock source range check. The constructor fixes the severity
 * and takes the id from the message service under a single key. setChannel must be called to fill
 * in the description, which the service builds from the same key and the given text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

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
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
			
		};
		return getId.run();
	}

	/**
	 * The argument goes straight to getErrorBody as the inserted text; ClockValueCalculator passes
	 * a whole sentence here.
	 */
	public void setChannel( final String channel)
	{
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class)   {

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, channel);
			}
		};
		setDescription(getBody.run());
	}
}
