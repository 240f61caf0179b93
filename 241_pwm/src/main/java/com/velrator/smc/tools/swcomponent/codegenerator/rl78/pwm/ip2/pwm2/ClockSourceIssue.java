/*
 * Builds an error-severity issue for an invalid clock source, taking both its id and its text from
 * the message service under one fixed key. The constructor sets the id and severity.
 * setClkDescription must be called afterwards to fill in the description with the clock
 * description and component name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Error issue reported for an invalid clock source.
 */
public class ClockSourceIssue extends AbstractIssue
{

	/**
	 * One key serves both the id lookup and the body lookup, so both resolve to the same message
	 * entry.
	 */
	private static final String	ISSUE_KEY	= "textE_InvalidClockSource";

	public ClockSourceIssue()
	{
		super();
		this.setId(generateId());
		this.setType(SeverityType.Error);
	}

	@SuppressWarnings("unchecked")
	private String generateId()
	{
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class)
		{

			@Override
			protected String operation(IMessageService service)
			{
				return service.getErrorId(ISSUE_KEY);
			}
		};

		return getId.run();

	}

	@SuppressWarnings("unchecked")
	public void setClkDescription(final String clkDes , final String comName)
	{

		// Order matters: the message body receives clkDes as its first parameter and comName as
		// its second. The array is final so the anonymous reader can capture it.
		final String parameters[] = new String[2];
		parameters[0] = clkDes;
		parameters[1] = comName;
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class)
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
