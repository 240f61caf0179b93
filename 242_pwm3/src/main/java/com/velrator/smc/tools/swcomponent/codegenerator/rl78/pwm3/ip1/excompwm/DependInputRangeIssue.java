/*
 * Builds an error-severity issue for the key textE_RangeClockSource, with both its id and its text
 * obtained from IMessageService through ServiceReader. The constructor sets the id and severity,
 * and the description is filled only when setParam is called, with its single argument passed as
 * the message parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class DependInputRangeIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "textE_RangeClockSource";

    /**
     * Constructor.
     */
    public DependInputRangeIssue() {
        // The id is looked up once, at construction.
        setId( this.generateId() );
        setType( SeverityType.Error );
    }

    private String generateId() {
        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>( IMessageService.class ) {
                        @Override
                        protected String operation(final IMessageService service) {
                            return service.getErrorId( ISSUE_KEY );
                        }
                    };
        return getId.run();
    }

    /**
     * Set parameter to get issue information.
     * @param param (is range)
     */
    public void setParam( final String param ) {
        // The value is wrapped in a one-element array because getErrorBody takes a parameter list,
        // and it is final so the anonymous reader can capture it.
        final String[] parameters = new String[] { param };
        ServiceReader<IMessageService, String> getBody =
                new ServiceReader<IMessageService, String>( IMessageService.class ) {
                        @Override
                        protected String operation(final IMessageService service) {
                            return service.getErrorBody( ISSUE_KEY, parameters );
                        }
                    };
        setDescription( getBody.run() );
    }
}
