/*
 * Error-severity issue whose id and description come from the message service under one fixed key.
 * The constructor fetches the id and sets the severity to Error. setParam formats that key's
 * message body with a single caller-supplied argument and stores it as the description. The
 * description is set only through setParam.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The depend input range issue.
 */
public final class DependInputRangeIssue extends AbstractIssue {

    /**
     * Issue key.
     */
    private static final String ISSUE_KEY = "textE_RangeClockSource";

    /**
     * The Constructor.
     */
    public DependInputRangeIssue() {
        this.setId(this.generateId());

        this.setType(SeverityType.Error);
    }

    /**
     * Generate issue ID.
     * 
     * @return issue ID
     */
    private String generateId() {

        // The anonymous ServiceReader runs operation against the obtained IMessageService, and run
        // returns the error id for the fixed key.
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {

            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * Set parameter.
     *
     * @param param the parameter formated description key
     */
    public void setParam(final String param) {
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {

            @Override
            protected String operation(IMessageService service) {
                // The single parameter is wrapped as a one-element argument array for the message
                // body.
                return service.getErrorBody(ISSUE_KEY, new String[]{param});
            }
        };
        this.setDescription(getBody.run());
    }
}
