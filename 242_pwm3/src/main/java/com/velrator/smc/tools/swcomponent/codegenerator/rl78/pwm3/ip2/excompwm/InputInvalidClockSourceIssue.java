/*
 * Defines an error-severity issue for a clock-source problem. Its id and description are resolved
 * through the message service under one fixed key. The description is filled in only when
 * setClockName supplies two clock names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Issue for clock source.
 */
public class InputInvalidClockSourceIssue extends AbstractIssue {

    /** Issue key. */
    private static final String ISSUE_KEY = "textE_InvalidClockSource";

    /**
     * Constructor.
     */
    public InputInvalidClockSourceIssue() {
        // The id is looked up once, when the issue is created, so later calls change only the
        // description.
        this.setId(generateId());
        this.setType(SeverityType.Error);
    }

    /**
     * Generate issue ID.
     *
     * @return Issue ID
     */
    private String generateId() {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(final IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * Set parameters. Generate description from parameter strings
     */
    public void setClockName(final String clockName1, final String clockName2) {

        // The order of the names matters: clockName1 fills the first placeholder of the message
        // body and clockName2 the second.
        final String[] parameters = { clockName1, clockName2 };

        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(final IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        // Each call replaces the previous description with text built from the new pair of names.
        this.setDescription(getBody.run());
    }
}
