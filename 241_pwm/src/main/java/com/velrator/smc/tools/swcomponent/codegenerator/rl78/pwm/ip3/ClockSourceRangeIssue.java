/*
 * An Error-severity issue for an out-of-range clock source. Its id and its description text both
 * come from IMessageService through ServiceReader, keyed by ISSUE_KEY.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue {
    /**
     * The same key is used to look up both the error id and the error body.
     */
    private static final String ISSUE_KEY = "textE_RangeClockSource";

    public ClockSourceRangeIssue() {
        setId(generateId());
        setType(SeverityType.Error);
    }

    private String generateId() {
        ServiceReader<IMessageService,String> getId = new ServiceReader<IMessageService,String>(IMessageService.class) {
            @Override
            protected String operation( IMessageService service ) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    
    /**
     * Builds the description with the given text as the only message parameter. Until this is
     * called, the constructor sets only the id and the severity.
     */
    public void setChannel(final String channel) {
        final String[] parameters = { channel };
        ServiceReader<IMessageService,String> getBody = new ServiceReader<IMessageService,String>(IMessageService.class) {
            @Override
            protected String operation( IMessageService service ) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        setDescription(getBody.run());
    }
}
