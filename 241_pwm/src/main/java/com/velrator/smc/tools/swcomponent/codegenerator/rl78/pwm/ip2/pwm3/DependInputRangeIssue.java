/*
 * An error-severity issue for an input whose range depends on another input that is itself out of
 * range. The ID and the description both come from the message service under one fixed key. The
 * constructor fixes the ID and the severity, and setParam supplies the text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class DependInputRangeIssue extends AbstractIssue {

    /**
     * message key of this issue
     */
    private static final String ISSUE_KEY = "textE_RangeClockSource";

    public DependInputRangeIssue() {

        // set ID
        setId(generateId());

        // set severity type
        setType(SeverityType.Error);

    }

    /**
     * Asks the message service for the error ID registered under ISSUE_KEY.
     */
    private String generateId() {
        // get ID from message service
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService messageService) {
                return messageService.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * The single argument fills the parameter of the message body; until this is called, the issue
     * has no description.
     */
    public void setParam(String paramPWM) {
        final String[] parameters = { paramPWM };

        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService messageService) {
                return messageService.getErrorBody(ISSUE_KEY, parameters);
            }
        };

        // set description message
        setDescription(getBody.run());
    }

}
