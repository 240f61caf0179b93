/*
 * Defines an error-severity issue that reports an unsuitable clock source. Its ID and its
 * parameterised description are both fetched through the message service under one fixed key, so
 * callers construct it and then call setInput to fill the body text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Issue class
 *
 *
 */
public final class InvalidClockSource extends AbstractIssue {

    private static final String ISSUE_KEY = "textE_InvalidClockSource";

    /**
     * Constructor
     */
    public InvalidClockSource() {
        // The ID is resolved at construction from ISSUE_KEY, so every instance carries the same
        // ID.
        this.setId(this.generateId());
        this.setType(SeverityType.Error);
    }


    /**
     * generate Id
     *
     * @return
     */
    private String generateId() {

        ServiceReader<IMessageService, String> getId =
            new ServiceReader<IMessageService, String>(IMessageService.class) {
                @Override
                protected String operation(final IMessageService service) {
                    return service.getErrorId(ISSUE_KEY);
                }
            };
        return getId.run();
    }

    /**
     * create Issue body according to input
     * 
     * @param input1
     * @param input2
     */
    public void setInput(final String input1, final String input2) {
        // The two inputs fill the message body's parameters in this order;
        // ClockfTRXValueCalculator passes the recommendation text first and the TRX clock name
        // second.
        final String[] parameters = new String[] { input1, input2 };

        ServiceReader<IMessageService, String> getBody =
            new ServiceReader<IMessageService, String>(IMessageService.class) {
                @Override
                protected String operation(final IMessageService service) {
                    return service.getErrorBody(ISSUE_KEY, parameters);
                }
            };
        this.setDescription(getBody.run());
    }
}
