/*
 * An error-severity issue whose id is looked up from the message service and whose description is
 * supplied by the caller.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class F23F24InvalidSelectionIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "SelectionInvalid"; //$NON-NLS-1$

    protected String errorMessage;

    public F23F24InvalidSelectionIssue() {
        // The id is fetched once, at construction, under the SelectionInvalid key, and the
        // severity is fixed at Error.
        this.setId(this.generateId());
        this.setType(SeverityType.Error);
    }


    private String generateId() {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
                IMessageService.class) {

            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * The operation returns the given text unchanged, so the issue's description is the caller's
     * string, such as the ELC error text set by the static item checker.
     */
    public void setMessage(final String description) {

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
