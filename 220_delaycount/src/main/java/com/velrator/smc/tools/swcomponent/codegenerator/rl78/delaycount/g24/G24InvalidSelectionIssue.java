package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * 
 * Error issue raised when an invalid combination of selections is made.
 * 
 */
public final class G24InvalidSelectionIssue extends AbstractIssue {

    /** issue key constrant string. */
    private static final String ISSUE_KEY = "SelectionInvalid";//$NON-NLS-1$

    /**
     * Define the field of errorMessage.
     */
    protected String errorMessage;

    /**
     * constructor method.
     */
    public G24InvalidSelectionIssue() {   
        // The ID comes from the message service under the "SelectionInvalid" key, and the severity
        // is always Error.
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * generate the issue ID.
     * 
     * @return String instance , the id of the issue
     */
    private String generateId() {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * set the message.
     * 
     * @param description
     *            the String instance , the description of the matched issue
     *            body
     */
    public void setMessage(final String description) {
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            protected String operation(IMessageService service) {
                // The service is not used here, so the operation hands back the given text as it
                // is.
                return description;
            }
        };
        setDescription(getBody.run());
    }
}
