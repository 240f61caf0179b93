package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24.trj;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * An issue occur when
 * <UL>
 * <LI>fIL clock frequency is invalid.</LI>
 * <LI>fSX clock frequency is invalid.</LI>
 * </UL>
 * 
 */
public class InvalidClockSourceIssue extends AbstractIssue {

    /** The issue key. */
    private static final String ISSUE_KEY = "textE_InvalidClockSource";

    /**
     * The constructor of this class
     */
    public InvalidClockSourceIssue() {
        // The ID is looked up through the message service by ISSUE_KEY, and the issue always has
        // error severity.
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Generate issue ID.
     * 
     * @return new unique ID
     */
    private String generateId() {

        final ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    @Override
                    protected String operation(final IMessageService service) {
                        return service.getErrorId(ISSUE_KEY);
                    }
                };

        return getId.run();
    }

    /**
     * Set the description this issue.
     * 
     * @param input the input name
     * @param source the input source
     */
    public void setInput(final String input, final String source) {

        // The order matters: the first parameter is the input name and the second is its source,
        // as in ("fIL", "fSXP").
        final String[] parameters = new String[2];
        parameters[0] = input;
        parameters[1] = source;

        final ServiceReader<IMessageService, String> getBody =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    @Override
                    protected String operation(final IMessageService service) {
                        return service.getErrorBody(ISSUE_KEY, parameters);
                    }
                };

        setDescription(getBody.run());
    }

}
