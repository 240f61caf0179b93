/*
 * Builds an error-severity issue whose id and description both come from IMessageService under one
 * fixed message key. The constructor sets the id and severity. setChannel has to be called
 * afterwards to fill in the description, passing its two channel names in order as the message
 * parameters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class RTCNotSetRtcsclkIssue extends AbstractIssue
{
    private static final String ISSUE_KEY = "textE_DisableClockSource";

    public RTCNotSetRtcsclkIssue()
    {
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Fetches the id once per instance through a one-shot ServiceReader over the message service.
     */
    private String generateId()
    {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorId(ISSUE_KEY);
            }

        };
        return getId.run();
    }

    /**
     * Each call replaces the description. The array order decides which name fills each parameter
     * of the message body.
     */
    public void setChannel(final String channel1, final String channel2)
    {
        final String[] parameters = { channel1, channel2 };
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {   
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        setDescription(getBody.run());
    }

}
