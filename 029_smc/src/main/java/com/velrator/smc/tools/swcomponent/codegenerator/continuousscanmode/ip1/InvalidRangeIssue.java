/*
 * Builds an error-severity issue whose id and description text both come from the message service
 * under one fixed key, with the description filled from a frequency and a clock value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * InvalidRangeIssue class.
 *
 */
public class InvalidRangeIssue extends AbstractIssue {

    /**
     * Key used for both the id lookup and the message body lookup.
     */
    private static final String ISSUE_KEY = "textE_ValidClockSource";

    /**
     * Initializes me.
     */
    public InvalidRangeIssue() {
        // The id is resolved once, when the issue is constructed.
        this.setId(generateId());
        this.setType(SeverityType.Error);
    }

    /**
     * Returns the issue ID.
     *
     * @return the issue ID
     */
    private String generateId() {
        // The lookup is wrapped in a ServiceReader over IMessageService, and the result of its run
        // becomes the id.
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * set the frequence and the clock.
     */
    public void setClockRange(String adclk, String freq) {
        // The frequency comes first in the message parameters, ahead of the clock, which is the
        // reverse of the argument order.
        final String[] parameters = {freq, adclk};
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        setDescription(getId.run());
    }
}
