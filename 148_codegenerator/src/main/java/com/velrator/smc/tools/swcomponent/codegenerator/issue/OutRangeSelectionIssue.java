package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * If a selection is out of range, Issue will be notified.
 * 
 */
public final class OutRangeSelectionIssue extends AbstractIssue {

    /** the key of id */
    private static final String ISSUE_KEY = "OutRangeSelection";

    /**
     * the constructor.
     */
    public OutRangeSelectionIssue() {
        // The description stays unset until setSelection provides the three message values.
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

                    //get the Id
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
     * @param selectionName the selection name to be set
     * @param optionName the option name to be set
     * @param maxRange the max range value to be set
     */
    public void setSelection(final String selectionName, final String optionName, final String maxRange) {

        // The order fixes which value fills which message parameter: selection first, option
        // second, maximum third. For example ("CH3", "Mode", "2") gives {"CH3", "Mode", "2"}.
        // Reordering the array changes the text with no compile error.
        final String[] parameters = new String[] { selectionName, optionName, maxRange };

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
