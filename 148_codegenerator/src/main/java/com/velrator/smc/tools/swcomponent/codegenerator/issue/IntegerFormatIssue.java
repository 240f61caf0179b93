/*
 * Builds an error-severity issue for the key textE_InputnotInt, taking both its id and its
 * description from the message service during construction. Each value is fetched by a separate
 * ServiceReader: its operation override makes one service call with ISSUE_KEY, and the result of
 * run() is handed straight to the matching setter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * If the integer value is invalid, the Issue will be notified.
 */

public final class IntegerFormatIssue extends AbstractIssue {

    /** the key of id */
    private static final String ISSUE_KEY = "textE_InputnotInt";

    /**
     * the constructor.
     */
    public IntegerFormatIssue() {
        setId(generateId());
        setType(SeverityType.Error);
        // The description is set last, after id and severity, and needs no input from the caller,
        // so a new instance is already fully populated.
        setDescription(generateDescription());
    }

    /**
     * Get the ID
     * @return the ID.
     */
    private String generateId() {

        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    @Override
                    protected String operation(IMessageService service) {
                        return service.getErrorId(ISSUE_KEY);
                    }
                };

        return getId.run();
    }

    /**
     * Get the description(Locate here)
     * @return the description.
     */
    private String generateDescription() {

        // A null reference is passed where the argument array would go, so no values are given for
        // the body text.
        final String[] parameters = null;

        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    @Override
                    protected String operation(IMessageService service) {
                        return service.getErrorBody(ISSUE_KEY, parameters);
                    }
                };

        return getId.run();
    }

}
