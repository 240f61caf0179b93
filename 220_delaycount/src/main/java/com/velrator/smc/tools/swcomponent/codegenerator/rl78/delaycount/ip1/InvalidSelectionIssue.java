package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Represents an error issue for an invalid selection.
 */
public final class InvalidSelectionIssue extends AbstractIssue {

	/**
	 * Key of the issue. Will be used to get the message id from
	 * com.velrator.smc.issue.messages bundle.
	 */
	private static final String ISSUE_KEY = "SelectionInvalid";
    protected String errorMessage;
    
	/**
	 * Constructs and initializes the issue object.
	 */
	public InvalidSelectionIssue() {
		// The ID is resolved from the message service using ISSUE_KEY.
		setId(generateId());
		// This issue is always reported at Error severity.
		setType(SeverityType.Error);
	}

	/**
	 * Generates the id correctly by getting prefix from message service.
	 * 
	 * @return the generated id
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
     * The reader's operation ignores the service and returns the caller's text unchanged.
     */
    public void setMessage(final String description) {
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
            protected String operation(IMessageService service) {
                return description;
            }
        };
        setDescription(getBody.run());
    }
}
