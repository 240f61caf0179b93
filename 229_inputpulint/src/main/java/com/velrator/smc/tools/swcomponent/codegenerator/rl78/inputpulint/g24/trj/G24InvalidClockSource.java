/*
 * Builds an error-severity issue whose id and description both come from the message service,
 * looked up under the InvalidClockSource key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.trj;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * <b>G24InvalidClockSource </b> is used to collect send invalid clock source error
 * to ISSUES page.<br>
 * 
 */
public class G24InvalidClockSource extends AbstractIssue
{
	/** Message keynote to report InvalidClockSource error*/
	private static final String ISSUE_KEY = "textE_InvalidClockSource";
	
	public G24InvalidClockSource()
	{
		// The id is read once here, while the description is set only by setInput.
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
	 * Replaces the description with the service's error body for the key, filled with the input
	 * name and its clock source text, as when G24ClockSourceCalculator passes "fIL" or "fSX" with
	 * fSXPClock.
	 */
	public void setInput(final String input, final String source)
	{	   
	    ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class)
	    {
	        @Override
	        protected String operation(IMessageService service)
	        {
	            return service.getErrorBody(ISSUE_KEY, input, source);
	        }

	    };


	    setDescription(getBody.run());
	}

}
