/*
 * Error-severity issue whose id comes from the message service and whose description is the text a
 * caller supplies.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidSelectionIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "SelectionInvalid"; //$NON-NLS-N$
    protected String errorMessage;

    /**
     * The id is fetched from IMessageService under the key SelectionInvalid.
     */
    public InvalidSelectionIssue() {
        setId(generateId());
        setType(SeverityType.Error);
    }

    private String generateId() {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {

            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };

        return getId.run();
    }

    /**
     * The reader's operation ignores the service and returns the given text unchanged, and the
     * result of its run becomes the description.
     */
    public void setMessage(final String description) {
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {

            @Override
            protected String operation(IMessageService service) {
                return description;
            }
        };

        setDescription(getBody.run());
    }
}
