/*
 * Error-severity issue for a combination of selections that is not allowed. Its id is fetched from
 * the message service under the key SelectionInvalid at construction, and the text to show is
 * supplied afterwards through setMessage, as StaticItemIssueChecker does.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class InvalidSelectionIssue extends AbstractIssue {

    /**
     * ID of this issue {@value}
     */
    private static final String ISSUE_KEY = "SelectionInvalid";

    protected String errorMessage;
    
    /**
     * The constructor of InvalidSelectionIssue.
     */
    public InvalidSelectionIssue() {
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Generate the issue id
     * 
     * @return issue id
     */
    private String generateId() {
        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(
                        IMessageService.class) {

                    @Override
                    protected String operation(IMessageService service) {
                        return service.getErrorId(ISSUE_KEY);
                    }
                };

        return getId.run();
    }
    
    /**
     * The reader's operation ignores the service and returns the given description unchanged;
     * whatever run yields becomes the issue description.
     */
    public void setMessage(final String description){
        ServiceReader<IMessageService, String> getBody =
                new ServiceReader<IMessageService, String>(
                        IMessageService.class) {

                    @Override
                    protected String operation(IMessageService service) {
                        return description;
                    }
                };

            setDescription(getBody.run());
    }

}
