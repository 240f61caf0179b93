/*
 * An Error-severity issue for an invalid selection: its ID comes from the message service under a
 * fixed key, and its description is the text the caller passes to setMessage.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
* This class is used to F25InvalidSelectionIssue <br>
*/
public class F25InvalidSelectionIssue extends AbstractIssue {
 
	/**
     * Issue key for localization purpose.
     */
    private static final String ISSUE_KEY = "SelectionInvalid";
 
     /**
     * Error message.
     */
    protected String errorMessage;
 
    
    /**
     * Both the ID and the Error severity are fixed at construction, and the description is left to
     * setMessage.
     */
    public F25InvalidSelectionIssue() {
        super();
        this.setId(generateId());
        this.setType(SeverityType.Error);
    }
 
    /**
     * @return a generated ID according to issue key.
     */
    private String generateId() {
        // The ID is whatever the IMessageService's getErrorId returns for "SelectionInvalid", read
        // through a ServiceReader.
        ServiceReader<IMessageService, String> sr = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return sr.run();
    }
 
    /**
     * @param description
     *            the message to set
     */
    public void setMessage(String description) {
        // The operation ignores the service and returns the text as passed, so the description is
        // the caller's message verbatim.
        final String desc = description;
        ServiceReader<IMessageService, String> sr = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return desc;
            }
        };
        this.setDescription(sr.run());
    }
 
}
