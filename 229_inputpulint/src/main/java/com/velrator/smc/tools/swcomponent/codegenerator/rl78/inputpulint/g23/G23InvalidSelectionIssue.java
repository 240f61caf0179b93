/*
 * An error-severity issue whose ID is read from the message service under the key
 * "SelectionInvalid". Its description is supplied by the caller through setMessage, as
 * ClockItemValueCalculator does when it reports an invalid clock selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Error issue's class.
 */
public final class G23InvalidSelectionIssue extends AbstractIssue
{
    /**
     * Key used to look up the error id.
     */
    private static final String ISSUE_KEY = "SelectionInvalid";

    /**
     * Invalid setting error message.
     */
    protected String errorMessage;

    /**
     * Constructor.
     */
    public G23InvalidSelectionIssue()
    {
        // The ID is fetched once, at construction, so every instance asks the message service
        // again.
        setId(this.generateId());
        setType(SeverityType.Error);
    }

    /**
     * To initialize errorID of the issue.
     */
    private String generateId()
    {
        final ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {
            @Override
            protected String operation(final IMessageService service)
            {
                return service.getErrorId(G23InvalidSelectionIssue.ISSUE_KEY);
            }
        };

        return getId.run();
    }

    public void setMessage(final String description)
    {
        // The reader's operation ignores the service and returns the given text, so the
        // description is exactly what the caller passed.
        final ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service)
            {
                return description;
            }
         };

        setDescription(getBody.run());

    }

}
