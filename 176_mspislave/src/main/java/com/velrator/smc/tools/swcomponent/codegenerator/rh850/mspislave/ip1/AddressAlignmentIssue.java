/*
 * An Error-severity issue for address alignment whose id and text come from the message service
 * under the key textE_AddressAlignment. The constructor fetches the id through a ServiceReader.
 * setBitNumber fetches the formatted body with one parameter and stores it as the description, so
 * the description is set only after that call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Address alignment issue
 * 
 * 
 */
public class AddressAlignmentIssue extends AbstractIssue
{

    /**
     * The key used for both the error id lookup and the error body lookup.
     */
    private static final String ISSUE_KEY = "textE_AddressAlignment";

    /**
     * Constructor
     */
    public AddressAlignmentIssue()
    {
        super();

        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Generate issue ID
     * 
     * @return Issue ID
     */
    private String generateId()
    {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
                IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorId(ISSUE_KEY);
            }
        };

        return getId.run();
    }

    public void setBitNumber()
    {
        // The message body receives the single parameter "2".
        String param = "2";
        final String parameters[] = { param };
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
                IMessageService.class)
        {

            @Override
            protected String operation(IMessageService service)
            {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };

        setDescription(getId.run());
    }
}
