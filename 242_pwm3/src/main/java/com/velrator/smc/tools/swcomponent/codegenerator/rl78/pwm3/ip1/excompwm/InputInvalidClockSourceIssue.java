/*
 * Creates an error-severity issue for the key textE_InvalidClockSource, with its id taken from
 * IMessageService at construction. setClockName fills the description from the same service with
 * two parameters, the input clock name first and the active clock name second. Until setClockName
 * is called, this class sets no description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class InputInvalidClockSourceIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "textE_InvalidClockSource";

    /**
     * Constructor.
     */
    public InputInvalidClockSourceIssue() {
        setId( this.generateId() );
        setType( SeverityType.Error );
    }

    /**
     * Generate Issue ID from key.
     * @return A Issue ID
     */
    private String generateId() {
        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>( IMessageService.class ) {
                        @Override
                        protected String operation( IMessageService service ) {
                            return service.getErrorId( ISSUE_KEY );
                        }
                    };
        return getId.run();
    }

    /**
     * Set clock name to get issue information.
     * @param clockName1 The input clock
     * @param clockName2 The active clock name
     */
    public void setClockName( String clockName1, String clockName2 ) {
        // The array keeps the argument order, so swapping the two names swaps their places in the
        // message.
        final String[] parameters = new String[] { clockName1, clockName2 };
        ServiceReader<IMessageService, String> getBody =
                new ServiceReader<IMessageService, String>( IMessageService.class ) {
                        @Override
                        protected String operation( IMessageService service ) {
                            return service.getErrorBody( ISSUE_KEY, parameters );
                        }
                    };
        setDescription( getBody.run() );
    }

}
