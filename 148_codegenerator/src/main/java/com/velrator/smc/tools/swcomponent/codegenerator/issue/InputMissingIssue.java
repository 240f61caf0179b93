/*
 * Builds an error-severity issue for the InputMissing key in two steps: the constructor fetches
 * the id from the message service and sets the severity, and a later setSource call fetches the
 * message body with the source name as its one argument and stores it as the description. Each
 * lookup is wrapped in its own ServiceReader whose operation makes a single service call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**.
 * @ClassName: InputMissingIssue
 * @Description the class manage the creating of InputMissing error
 * 
 */
public final class InputMissingIssue extends AbstractIssue {

    /** the key of id */
    private static final String ISSUE_KEY = "InputMissing";

    /**
     * the constructor
     */
    public InputMissingIssue() {
        setId(generateId());
        // No description is set here; the issue gets its text only when setSource is called.
        setType(SeverityType.Error);
    }

    /**
     * @return the Id
     */
    private String generateId() {
        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    @Override
                    protected String operation(IMessageService messageService) {
                        String id = null;
                        id = messageService.getErrorId(ISSUE_KEY);
                        return id;
                    }
                };

        return getId.run();
    }

    /**
     * set description the source is at
     * @param source the string contain the source name
     */
    public void setSource(final String source) {

        // The array always has exactly one element, holding source even when source is null; each
        // call to setSource replaces any description set before.
        final String[] parameters = new String[] { source };

        ServiceReader<IMessageService, String> getBody =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    @Override
                    protected String operation(IMessageService service) {
                        String body = null;
                        body = service.getErrorBody(ISSUE_KEY, parameters);
                        return body;
                    }
                };

        setDescription(getBody.run());
    }

}
