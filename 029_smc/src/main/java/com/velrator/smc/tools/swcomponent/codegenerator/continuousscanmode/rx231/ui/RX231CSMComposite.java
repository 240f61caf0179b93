/*
 * Replaces only the inherited A/D clock check of the continuous scan mode panel: an error message
 * is sent when the inherited adpclk value is below 1, for example 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2.ui.CSMIP2Composite;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class RX231CSMComposite extends CSMIP2Composite {
    public RX231CSMComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void checkS12ADclocks() {
        // The two strings, the clock name and the required bound, are passed as the arguments of
        // the textE_ValidClockSource error message.
        List<String> clkMsg = new ArrayList<>();
        clkMsg.add("PCLKD");
        clkMsg.add(">=1");
        if (adpclk < 1) {
            this.messageService.sendMessage(this.messageService
                    .getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[0])));
        }
    }
}
