/*
 * An error-severity issue whose id and description come from the message service under one fixed
 * key. The constructor fetches the id. The description is set either directly through setMessage
 * or from the service's error body through generateDescription, and whichever runs last wins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidSelectionIssue extends AbstractIssue {
    /**
     * One key serves both lookups: getErrorId for the id and getErrorBody for the text.
     */
    private static final String ISSUE_KEY = "textE_RangeClockSource";

    public InvalidSelectionIssue() {
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Stores the text as given, without going through the service.
     */
    public void setMessage(String message) {
        this.setDescription(message);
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
     * Wraps message as the only element of the parameters array, passes it to getErrorBody, and
     * stores the result as the description.
     */
    public void generateDescription(final String message) {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                final String[] parameters = {message};
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        setDescription(getId.run());
    }


}
