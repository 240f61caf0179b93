/*
 * An error-severity issue used when a selection is invalid. Its id comes from the message service
 * under the key "SelectionInvalid", and its description is set by the caller. Both values are read
 * through ServiceReader wrappers.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Default issue when selection is invalid.
 *
 */
public final class SAP5IWDTInvalidSelectionIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "SelectionInvalid";

    protected String errorMessage;
    /**
     * Create an issue for an invalid selection.
     */
    public SAP5IWDTInvalidSelectionIssue() {
        this.setId(generateId());
        this.setType(SeverityType.Error);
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
     * The reader's operation returns the description as it is given, so the issue text is always
     * the caller's string.
     */
    public void setMessage(final String description) {
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return description;
            }
        };
        this.setDescription(getBody.run());
    }

}
