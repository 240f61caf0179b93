/*
 * Error-severity issue for an invalid selection, raised by ClockItemValueCalculator when fSL_fCLK
 * reports a problem. The constructor fetches its id from the message service under the fixed key,
 * and setMessage sets its description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F22InvalidSelectionIssue extends AbstractIssue {
    /** Constant issue identifier key */
    private static final String ISSUE_KEY = "SelectionInvalid";

    /** The issue description */
    protected String errorMessage;

    /**
     * Default constructor.
     */
    public F22InvalidSelectionIssue() {
        super();
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Generate issue id
     * 
     * @return the generated issue id
     */
    private String generateId() {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * Set issue message.
     * 
     * @param description
     */
    @SuppressWarnings("PMD.AvoidReassigningParameters")
    public void setMessage(final String description) {
        // The reader's operation ignores the service and returns the given text, so the
        // description is the argument as passed.
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
            protected String operation(IMessageService service) {
                return description;
            }
        };
        setDescription(getBody.run());
    }
}
