/*
 * Builds an error-severity issue whose id and description text both come from the message service
 * under one fixed key. The constructor sets the id and severity, while the description is set only
 * when setClockName is called with the two clock names used as message parameters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class InputInvalidClockSourceIssue extends AbstractIssue
{
    /**
     * The same key serves both the id lookup and the body lookup, so both come from one message
     * entry.
     */
    private static final String ISSUE_KEY = "textE_InvalidClockSource";

    public InputInvalidClockSourceIssue()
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

    public void setClockName(final String clockName1, final String clockName2)
    {
        // The names are passed in this order, so the first fills the message's first parameter and
        // the second fills the next.
        final String[] parameters = {clockName1, clockName2};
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
