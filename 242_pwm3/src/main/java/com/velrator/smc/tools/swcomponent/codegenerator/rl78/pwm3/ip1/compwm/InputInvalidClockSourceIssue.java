/*
 * Error issue reporting that a clock source is invalid for the item that uses it. The constructor
 * fetches the error ID for its message key from the message service and marks the issue as an
 * error. setClockName then builds the description from the same key with the clock name and the
 * piece name as parameters, so it is called after construction, as ClockactualvalueCalculator does
 * with fCLK.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * error if the clock source is invalid
 * 
 */
public class InputInvalidClockSourceIssue extends AbstractIssue {
	/** Message Key for this Issue */
    private static final String ISSUE_KEY = "textE_InvalidClockSource";

    /**
     * Constructor
     */
    public InputInvalidClockSourceIssue() {
        this.setId(generateId());
        this.setType(SeverityType.Error);
    }
    
    /**
     * @return Issue ID
     */
    private String generateId() {
        // The ServiceReader subclass supplies the operation that is run against the message
        // service when run() is called.
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };

        return getId.run();
    }

    /**
     * Set clock name
     * 
     * @param clockName
     * @param peiceName
     */
    public void setClockName(final String clockName, final String peiceName) {
    	// The two parameters reach the message body in this order: clock name first, then piece
    	// name.
    	final String[] parameters = new String[] {
    			clockName,peiceName
        };
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
            protected String operation(IMessageService service) {
            		return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };

        this.setDescription(getBody.run());
    }
}
