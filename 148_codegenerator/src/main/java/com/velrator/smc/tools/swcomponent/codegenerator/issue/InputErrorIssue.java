package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * If the Input item is not set correctly, Issue will be notified.
 */

public final class InputErrorIssue extends AbstractIssue {

    /** the key of id */
    private static final String ISSUE_KEY = "InputError";

    /**
     * the constructor.
     */
    public InputErrorIssue() {
        // The description is not set here. It stays unset until setInput supplies the input and
        // source names for the message body.
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Get the ID
     * @return the ID.
     */
    private String generateId() {

        // The id is looked up by ISSUE_KEY through the message service, so every instance of this
        // issue gets the same id.
        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    //get id 
                    protected String operation(IMessageService messageService) {
                        String id = null;
                        id = messageService.getErrorId(ISSUE_KEY);
                        return id;
                    }
                };

        return getId.run();
    }

    /**
     * Set the text containing Input name and its source
     * @param input the input name
     * @param source the source name
     */
    public void setInput(final String input, final String source) {

        // Order matters: input fills the first message parameter and source the second. The array
        // is final so the anonymous reader can capture it.
        final String[] parameters = new String[] { input, source };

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
