package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * If there is no channel was chosen, the Issue will be notified.
 * 
 */
public final class SetAtLeastOneIssue extends AbstractIssue {

    /** the key of id */
    private static final String ISSUE_KEY = "SetOneChanneLAtLeast";

    /**
     * the constructor.
     */
    public SetAtLeastOneIssue() {
        // The description stays unset until setChannel supplies the channel for the message.
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Get the ID
     * @return the ID.
     */
    private String generateId() {

        // The id depends only on ISSUE_KEY, so every instance shares it.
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
     * Set the description(Locate here)
     * @param channel the channel value
     */
    public void setChannel(final String channel) {

        // The channel is the single message parameter. A null channel is still wrapped in a
        // one-element array, so the service always receives one parameter.
        final String[] parameters = new String[] { channel };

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
