package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * If a selection is invalid, Issue will be notified.
 */
public final class InvalidSelectionIssue extends AbstractIssue {

    /** the key of id */
    private static final String ISSUE_KEY = "SelectionInvalid";

    /**
     * the constructor.
     */
    public InvalidSelectionIssue() {
        // Only the id and Error severity are set here. The description stays unset until
        // setSelection is called.
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Get the ID
     * @return the ID.
     */
    private String generateId() {

        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    //get Id
                    protected String operation(IMessageService messageService) {
                        String id = null;
                        id = messageService.getErrorId(ISSUE_KEY);
                        return id;
                    }
                };

        return getId.run();
    }

    /**
     * Set the text containing invalid user selection.
     * @param optionName the option name to be set
     * @param selectionName the selection name (not used in the message)
     */
    public void setSelection(final String optionName, final String selectionName) {

        // Only the option name becomes a message parameter. selectionName is accepted but dropped,
        // so two calls that differ only in selection give the same text.
        final String[] parameters = new String[] { optionName };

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
