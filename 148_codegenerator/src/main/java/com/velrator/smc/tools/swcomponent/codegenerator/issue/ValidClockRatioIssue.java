/*
 * Builds an error-severity issue for the key textE_ValidClockRatio, reading its id and then its
 * description from the message service inside the constructor. Each read is a separate
 * ServiceReader whose operation override calls the service once with ISSUE_KEY; whatever run()
 * returns goes directly into setId or setDescription.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * If the clock ratio is not valid, Issue will be notified.
 */

public final class ValidClockRatioIssue extends AbstractIssue {

    /** the key of id */
    private static final String ISSUE_KEY = "textE_ValidClockRatio";

    /**
     * the constructor.
     */
    public ValidClockRatioIssue() {
        setId(generateId());
        setType(SeverityType.Error);
        // Because the body takes no caller values, it is fetched here, and the class offers no
        // setter for changing it afterwards.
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

        // getErrorBody receives null rather than an array, so the body is requested without any
        // argument values.
        final String[] parameters = null;

        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    @Override
                    protected String operation(IMessageService service) {
                        // The body lookup uses the same ISSUE_KEY as the id lookup in generateId.
                        return service.getErrorBody(ISSUE_KEY, parameters);
                    }
                };

        return getId.run();
    }
}
