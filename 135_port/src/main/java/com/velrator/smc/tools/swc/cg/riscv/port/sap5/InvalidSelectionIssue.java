/*
 * Builds an error-severity issue whose id, and optionally its description, come from the message
 * service under one fixed key. The constructor fetches the id. Callers then set the description
 * either verbatim with setMessage or as a formatted body with generateDescription, and a later
 * call overwrites the earlier one.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidSelectionIssue extends AbstractIssue
{
    private static final String ISSUE_KEY = "textE_RangeClockSource";

    public InvalidSelectionIssue()
    {
        setId(generateId());
        setType(SeverityType.Error);
    }

    public void setMessage(String message)
    {
        setDescription(message);
    }

    /**
     * Wraps the lookup in a ServiceReader, and the result of its run becomes the issue id.
     */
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
     * The message becomes the only parameter of the service's error body for the same key.
     */
    public void generateDescription(String message) {
        
        String[] parameters = {message};
        
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
            {
                @Override
                protected String operation(IMessageService service)
                {
                    return service.getErrorBody(ISSUE_KEY, parameters);
                }
            };
        
        setDescription(getId.run());    
    }
}
