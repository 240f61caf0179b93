/*
 * An error-severity issue raised when a divided timer RD clock is chosen but the fCLK/timerRDClock
 * socket reports a problem. The ID and the description both come from the message service under
 * one fixed key. The constructor fixes the ID and the severity, and setInput builds the text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidClockSource extends AbstractIssue {

    /**
     * message key of this issue
     */
    private static final String ISSUE_KEY = "textE_InvalidClockSource";

    public InvalidClockSource() {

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
     * The two arguments fill the message body in this order, fclk first and then trdClock;
     * ClockfTRDValueCalculator passes the literal "fCLK" and the timer RD clock label.
     */
    public void setInput(String fclk, String trdClock) {
        final String[] parameters = { fclk, trdClock };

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
