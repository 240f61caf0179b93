/*
 * Builds address-range issues whose id and description text come from the message service under
 * one fixed key. Subclasses choose the severity, and callers fill in the description with
 * setRanges after construction.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractAddressIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "textE_AddressRange"; //$NON-NLS-1$

    public AbstractAddressIssue() {
        super();
        this.setId(generateId());
        this.setTypeAndSeverity();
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
     * Passes id and info as the two parameters of the message body for the same key, and the
     * resulting text replaces the description.
     */
    public void setRanges(String id, String info) {
        final String[] parameters = new String[] {
                id, info
        };
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {

            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }

        };
        this.setDescription(getId.run());
    }

    protected abstract void setTypeAndSeverity();
}
