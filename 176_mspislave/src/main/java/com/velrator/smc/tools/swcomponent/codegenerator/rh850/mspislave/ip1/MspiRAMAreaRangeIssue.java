package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * An information-level issue whose id and description both come from the message service under
 * ISSUE_KEY, so the body always belongs to the same message entry as the id.
 */
public class MspiRAMAreaRangeIssue extends AbstractIssue {
    private static final String ISSUE_KEY = "MSPISettingResetRequest"; //$NON-NLS-1$

    /**
     * Constructor.
     */
    public MspiRAMAreaRangeIssue() {
        super();
        // The id is fetched once, when the issue is built.
        setId(generateId());
        setType(SeverityType.Information);
    }

    /**
     * Generates a new id for this issue.
     * 
     * @return Id of the issue.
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
     * Sets the description of this issue from the given parameters.
     * 
     * @param startAddress first message parameter.
     * @param endAddress second message parameter.
     * @param usedSize third message parameter.
     */
    public void setRange(final String startAddress, final String endAddress, final String usedSize) {
        final String[] parameters = new String[] { startAddress, endAddress, usedSize };
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        setDescription(getId.run());
    }
}
