/*
 * Error-severity issue whose id and text come from the message service under one fixed key. The
 * constructor sets only the id and the error type. The description stays unset until setChannel is
 * called, which fetches the error body with the channel string as its single parameter. Both
 * lookups go through anonymous ServiceReader subclasses whose operation method makes the service
 * call, and the value returned by run() is what gets stored.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue {

    /**
     * The Issue key.
     */
    private static final String ISSUE_KEY = "textE_RangeClockSource"; //$NON-NLS-1$

    /**
     * Constructor.
     */
    public ClockSourceRangeIssue() {
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Generates the issue ID from the message service.
     *
     * @return issue ID
     */
    private String generateId() {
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
     * Sets the channel.
     *
     * @param channel
     *            the channel.
     */
    public void setChannel(final String channel) {
        // Never reassigned, so it is effectively final, which is what lets the anonymous reader
        // below capture it.
        String[] parameters = new String[1];        
        
        parameters[0]=channel;
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                 return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        setDescription(getBody.run());
    }
    
}
