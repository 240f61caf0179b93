/*
 * Error-severity issue. Its id is fetched from the message service under the key
 * "SelectionInvalid" when the issue is constructed, and its description is supplied by the caller
 * through setMessage.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/** The Class I2SInvalidSelectionIssue. */
public class I2SInvalidSelectionIssue extends AbstractIssue {
    private static final String ISSUE_KEY = "SelectionInvalid";

    /**
     * Instantiates a new invalid selection issue.
     */
    public I2SInvalidSelectionIssue() {
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Generate id.
     * 
     * @return the string
     */
    private String generateId() {
        // The anonymous ServiceReader asks the IMessageService for the error id mapped to
        // ISSUE_KEY; run() yields what that operation returns.
        ServiceReader<IMessageService, String> getId =
        		new ServiceReader<IMessageService, String>(IMessageService.class) {
				@Override
				protected String operation(IMessageService service) {
					return service.getErrorId(ISSUE_KEY);
				}
		};
		return getId.run();
    }

    /**
     * Sets the message.
     * 
     * @param description the new message
     */
    public void setMessage(final String description) {
        // The operation ignores the service and returns the caller's description unchanged.
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return description;
            }
        };
        setDescription(getBody.run());
    }
}
