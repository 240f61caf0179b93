/*
 * Error-severity issue reporting that the clock is outside a valid range. Its id and its
 * description text both come from the message service under the key textE_ValidCondition, fetched
 * through ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ClockRangeIssue extends AbstractIssue{
	private static final String ISSUE_KEY = "textE_ValidCondition";

    public ClockRangeIssue() {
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

    public void setMessage(final String min, final String max) {

        // Parameters go to the message body in this order: the clock label, then the minimum, then
        // the maximum.
        final String[] parameters = { Messages.clock,min,max};

        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY,parameters);
            }
        };
        this.setDescription(getId.run());
    }
}
