/*
 * Issue reported when the MSPI RAM data area would run past its end. The constructor fetches an id
 * for a fixed key from the message service, and setRange fills the description from that key's
 * message body with three texts inserted. The default severity is Information; the start address
 * calculator raises it to Error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class MspiRAMAreaRangeIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "MSPISettingResetRequest";

    public MspiRAMAreaRangeIssue() {
        this.setId(generateId());
        this.setType(SeverityType.Information);
    }

    private String generateId() {
        ServiceReader<IMessageService, String> r =
            new ServiceReader<IMessageService, String>(
                IMessageService.class) {
                @Override
                protected String operation(IMessageService service) {
                    return service.getErrorId(ISSUE_KEY);
                }
            };

        return r.run();
    }

    /**
     * The three texts go into the message body as one array in the order given; the calculator
     * passes the start address, the frame length, and then either the frame count or the stage
     * size.
     */
    public void setRange(final String text1, final String text2, final String text3) {
        final String texts[] = new String[] { text1, text2, text3 };
        ServiceReader<IMessageService, String> r =
            new ServiceReader<IMessageService, String>(
                IMessageService.class) {
                @Override
                protected String operation(IMessageService service) {
                    return service.getErrorBody(ISSUE_KEY, texts);
                }
            };

        this.setDescription(r.run());
    }
}
