/*
 * Error-severity issue for a missing clock source. Its id and its description text both come from
 * the message service under one key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ClockSourceIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "textE_InvalidClockSource";

    public ClockSourceIssue() {
        // ServiceReader runs operation against the IMessageService and run returns the error id
        // for ISSUE_KEY.
        setId(generateId());
        setType(SeverityType.Error);
    }

    private String generateId() {

        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * The body is filled with the clock description first and the component name second; the
     * checker passes "RTCSCLK" and "RTC" when only a subclock exists.
     */
    public void setClkDescription(final String clkDes, final String comName) {

        final String[] parameters = {clkDes, comName};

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
