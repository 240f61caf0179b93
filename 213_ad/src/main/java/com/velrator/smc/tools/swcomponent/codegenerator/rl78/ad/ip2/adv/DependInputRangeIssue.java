package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * This class is used to show the issue message of the range clock source.
 * 
 * 
 */
public final class DependInputRangeIssue extends AbstractIssue {

    /**
     * The same key selects both the error id and the message body.
     */
    private static final String ISSUE_KEY = "textE_RangeClockSource"; //$NON-NLS-1$
    
    /**
     * constructor of <code>DependInputRangeIssue</code>.<br/>
     * 
     */
    public DependInputRangeIssue() {
        // The id is looked up once, when the issue is created. The severity is always Error.
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * generate id for this issue.<br/>
     * 
     * @return id of this issue.
     */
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
     * generate the value of setDescription .
     * 
     * @param param
     *            display option value.
     */
    public void setParam(final String param) {
        // The body template receives exactly one argument, the displayed option value. Calling
        // this again replaces the description.
        final String[] parameters = { param };
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {

            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        setDescription(getBody.run());
    }
}
