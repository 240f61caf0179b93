/*
 * Error-severity issue reporting an invalid clock source for a channel. Its id and its description
 * come from the message service under the key textE_RangeClockSource, fetched through
 * ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceValidIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "textE_RangeClockSource";

    public ClockSourceValidIssue() {

        this.setId(generateId());
        this.setType(SeverityType.Error);

    }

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

    public void setChannel(String channel) {
        // The channel text is the only parameter passed to the message body, and the description
        // is set only when setChannel is called.
        final String[] parameters = { channel };
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };

        this.setDescription(getBody.run());

    }
}
