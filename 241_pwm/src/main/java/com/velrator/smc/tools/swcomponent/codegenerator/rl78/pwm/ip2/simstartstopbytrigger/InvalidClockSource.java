/*
 * Defines an error issue whose id and text both come from the message service under one key: the
 * constructor fixes the id and Error severity, and setInput fills in the description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidClockSource extends AbstractIssue {
    /**
     * Both lookups use this key, so the id and the body come from the same message entry.
     */
    private static final String ISSUE_KEY = "textE_DisableClockSource";
    
    public InvalidClockSource() {
        setId(generateId());
        // Severity is set only here; nothing else in the class changes it.
        setType(SeverityType.Error);
    }

    /**
     * Reads the error id from the message service.
     */
    private String generateId() {
        ServiceReader<IMessageService, String> getId = 
            new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    /**
     * Sets the error description built from the given input and source.
     */
    public void setInput(String input, String source) {
        // Final so the anonymous reader can capture it; the order sets the message's parameter
        // positions, with input first.
        final String[] parameters = {input, source};

        ServiceReader<IMessageService, String> getBody = 
            new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        // Each call replaces the description.
        setDescription(getBody.run()); 
    }
}
