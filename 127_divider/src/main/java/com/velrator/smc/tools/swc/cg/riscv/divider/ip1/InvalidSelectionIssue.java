/*
 * Error-severity issue for a rejected selection: the constructor takes its ID from the
 * IMessageService for the key "SelectionInvalid", and setMessage stores the text the caller
 * supplies as the description.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidSelectionIssue extends AbstractIssue
{
    private static final String ISSUE_KEY = "SelectionInvalid";
    protected String errorMessage;

    public InvalidSelectionIssue()
    {
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * @return Generate Id
     */
    private String generateId()
    {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {
            @Override
            protected String operation(IMessageService target)
            {
                return target.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * @brief set Issue's message
     *
     * @param description: Issue's message
     *
     */
    public void setMessage(String description)
    {
        final String descrip = description;
        // The reader's operation ignores the service and hands back the captured text, so the
        // description is exactly the string given.
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class)
        {
            @Override
            protected String operation(IMessageService target)
            {
                return descrip;
            }
        };
        setDescription(getBody.run());
    }

}
