/*
 * Computes the frequency shown for the IPERI1 counting clock. The input socket's clock is divided
 * by the selected prescaler's numeric input, then by the baud value when CK3 is active and a
 * nonzero baud value parses, then by 1000, and it is formatted with up to six decimals.
 * registerCalculateTriggers must run before the other methods, since it fetches every option,
 * socket and item they read and registers each as a recalculation trigger. calculateInput only
 * moves the input socket's issue onto the selected prescaler item's issue checker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class IPERI1ClockactualvalueCalculator extends AbstractItemValueCalculator {

    private IInputSocket inputClock;
    
    private IOption clockDivision;
    /**
     * Divisor for the baud path; checkBuadValueEnable overwrites it on each call and resets it to
     * 1 when the baud input is zero or fails to parse.
     */
    private double buadvalue = 1;
    private IDynamicItem itembaudvalue;
    private IOption clockCK;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        
        IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        this.clockDivision = source.getOption(IP2Constants.OPTION_PRESCALER);
        this.registerCalculateTrigger(clockDivision);
        
        this.inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_IPERI1CLOCK);
        this.registerCalculateTrigger(inputClock);
        
        this.clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
        this.registerCalculateTrigger(clockCK);
        
        IOption clockbaud = source.getOption(IP2Constants.OPTION_BAUEVALUE);
        // The baud option is optional; without it itembaudvalue stays null and the baud path is
        // never taken.
        if(null != clockbaud)
        {
            itembaudvalue = (IDynamicItem)clockbaud.getItem(IP2Constants.ITEM_BAUEVALUE);
            this.registerCalculateTrigger(itembaudvalue);
        }
    }

    private String doubleToString(Double value){
        NumberFormat nf = NumberFormat.getInstance();
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setMaximumFractionDigits(6);  
        // No grouping separator and the default locale's decimal sign, so 1234.5 gives 1234.5
        // rather than 1,234.5 in an English locale.
        nf.setGroupingUsed(false); 
        return nf.format(value);
    }
    
    @Override
    protected void calculateInput() {
        IItemIssueChecker itemChecker = this.clockDivision
        .getSelection().getAdapter(IItemIssueChecker.class);

        itemChecker.setIssue(checkIssue(this.inputClock));
    }

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateActualInput() {

        double clock = (Double) this.inputClock.getValue();
        double devide = Double.parseDouble(this.clockDivision
                .getSelection().getInput());
        double actualInput;
        // checkBuadValueEnable is evaluated last, so buadvalue is refreshed only when the baud
        // item exists and CK3 is active.
        if(null != itembaudvalue && clockCK.isActive(IP2Constants.ITEM_CK3) && checkBuadValueEnable())
        {
            // For a clock of 80000000, prescaler 4 and baud 10, this gives 80000000 / 4 / 10 /
            // 1000 = 2000; the path below would give 20000.
            actualInput = clock / devide / buadvalue / 1000;
        }
        else
        {
            actualInput = clock / devide / 1000;
        }
        this.setActualInput(doubleToString(actualInput));
    }
    
    private boolean checkBuadValueEnable()
    {
        double buad = 0X00;
        String stringInput = itembaudvalue.getInput().trim();
        try {
            buad = parseIntInput(stringInput);
            if(buad!= 0)
            {
                buadvalue = buad;
                return true;
            }
            else
            {
                buadvalue = 1;
                return false;
            }
           
        } catch (Exception e) {
            buadvalue = 1;
            return false;
        }
    }
}
