/*
 * Builds an error-severity issue whose id the message service supplies for one fixed key. The
 * description can be set in two ways: as plain text through setMessage, or through
 * generateDescription as the service's message body for that key with one inserted parameter. Both
 * replace the description, so whichever runs last decides the text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidSelectionIssue extends AbstractIssue {
    private static final String ISSUE_KEY = "textE_RangeClockSource";

    public InvalidSelectionIssue() {
        setId(generateId());
        setType(SeverityType.Error);
    }
    
    public void setMessage(String message) {
    	setDescription(message);
    }

    private String generateId() {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService messageService) {
                return messageService.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }
    
    /**
     * The insert becomes the only parameter of the message body looked up under the same key as
     * the id.
     */
    public void generateDescription(String insert) {
    	final String[] parameters = { insert };
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService messageService) {
                return messageService.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        setDescription(getId.run());
    }
}
