/*
 * Flags a clock division item as invalid when a value derived from the IWDT clock input is too
 * large compared with the PCLKB input. attachTo() reads the division option and both input sockets
 * from the item's peers and runs a first check. It then registers listeners so that any change to
 * the division or to either socket runs the check again. Each check either clears the issue or
 * replaces it with a fresh one carrying the message from the constructor.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class SAP5IWDTStaticItemIssueChecker extends AbstractItemIssueChecker {
    private IInputSocket inputSocketIWDT;
    private IInputSocket inputSocketPCLKB;
    private IOption clockDivOption;
    private String message;

    public SAP5IWDTStaticItemIssueChecker(String message) {
        this.message = message;
    }
    
    protected IIssue createIssue() {
        SAP5IWDTInvalidSelectionIssue issue = new SAP5IWDTInvalidSelectionIssue();
        issue.setMessage(this.message);
        return issue;
    }

    @Override
    public void attachTo(IItem item) {
        clockDivOption = item.getOption().getPeers().getOption("ClockDivision");
        inputSocketIWDT = item.getOption().getPeers().getInputSocket("IWDTCLK");
        inputSocketPCLKB = item.getOption().getPeers().getInputSocket("PCLKB");

        // Without the division option or the PCLKB socket, nothing is checked and no listener is
        // registered.
        if (clockDivOption != null && inputSocketPCLKB != null) {
            // initialize issue
            this.checkIssue();

            // add listener to monitor changes
            clockDivOption.addSelectionListener(new IOptionSelectionListener() {
                @Override
                public void selectionChanged(OptionSelectionEvent event) {
                    SAP5IWDTStaticItemIssueChecker.this.checkIssue();
                }
            });
            
            inputSocketIWDT.addValueListener(new IInputSocketValueListener() {
                
                @Override
                public void valueChanged(InputSockectValueEvent event) {
                    SAP5IWDTStaticItemIssueChecker.this.checkIssue();
                }
            });
            
            inputSocketPCLKB.addValueListener(new IInputSocketValueListener() {
                
                @Override
                public void valueChanged(InputSockectValueEvent event) {
                    SAP5IWDTStaticItemIssueChecker.this.checkIssue();
                }
            });
        }
    }
    
    /**
     * Divides the IWDT socket value by the selected division id, multiplies by 4 and compares the
     * result with the PCLKB socket value. For example, 120000 / 128 = 937.5, and times 4 that is
     * 3750. A PCLKB value of 3750 or more clears the issue.
     */
    private void checkIssue() {
        double regIWDTRRCalVal;
        double regIWDTRRBacVal;
        // Both socket values are cast to Double, so each socket must hold a Double here; the
        // division id must also parse as a number.
        double clockDivValue = (Double) inputSocketIWDT.getValue();
        regIWDTRRBacVal = clockDivValue / Double.valueOf(clockDivOption.getSelection().getId());
        regIWDTRRCalVal = regIWDTRRBacVal * 4;
        
        double iwdtclk = (Double) inputSocketPCLKB.getValue();
        if (regIWDTRRCalVal <= iwdtclk){
            this.setIssue(null);
        } else {
            IIssue issue = this.createIssue();
            this.setIssue(issue);
        }
    }

}
