/*
 * Derives the output clock frequency from the fMAIN socket and the selected OutputClock item. It
 * also flags any selection whose frequency is above the limit set by the vddRange socket.
 * registerCalculateTriggers fills the socket and option fields that every other method reads, so
 * it must run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

import java.math.RoundingMode;

public class OutputClockCalculator extends AbstractItemValueCalculator {

    protected IInputSocket inputfMAIN;
    protected IInputSocket inputVDD;
    
    protected IOption optOutputClock;
    protected Item item;
    protected String rangeEVDDString = "";
    protected int maxValue = 0;
  

    /**
     * The sockets and the option come from the peers of this item's option. A change in fMAIN, in
     * the voltage range or in the selected item triggers a recalculation.
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource options = getItem().getOption().getPeers();

        inputfMAIN = options.getInputSocket(IP3Constants.OPTION_CLOCK_MAIN);
        inputVDD = options.getInputSocket(IP3Constants.EVDD);
        registerCalculateTrigger(inputfMAIN);
        registerCalculateTrigger(inputVDD);
        optOutputClock = options.getOption(IP3Constants.OPTION_OUTPUT_CLK);
        registerCalculateTrigger(optOutputClock);

    }

    @Override
    protected void calculateInput() {
        setIssue(issueChecking(inputfMAIN, inputVDD));
    }
    
    /**
     * Returns the fMAIN socket's issue if there is one, otherwise the voltage socket's issue,
     * otherwise an out-of-range issue. Ids not starting with FMAIN give null.
     */
    private IIssue issueChecking(IInputSocket socket, IInputSocket rangeEVDD) {
        item = (Item)optOutputClock.getSelection();
        String itemOutputClock = item.getId();
        String typeClock = itemOutputClock.substring(0, itemOutputClock.length()-1);

        Double value = outputClockCalculating();
        
        checkIssue(socket);
        checkIssue(rangeEVDD);
        
        if (typeClock.equals("FMAIN")) {
            if (checkIssue(socket) != null) {
                return checkIssue(socket);
            } else if (checkIssue(rangeEVDD) != null) {
                return checkIssue(rangeEVDD);
            } else {
                maxValue = calculateMaxValue(rangeEVDD);
                
                // The limit is scaled by 1,000,000 before the comparison. With limit 5, fMAIN
                // 20,000,000 and FMAIN1 (10,000,000), the issue reports 5000.
                if (value > (maxValue * 1000000)) {
                    OutRangeSelectionIssue issue2 = new OutRangeSelectionIssue();
                    issue2.setSelection(rangeEVDDString, optOutputClock.getName(), String.valueOf(maxValue*1000));
                    return issue2;
                }
            }
        }
        return null;
    }

    /**
     * Tests "2.4" before "2.7". Text containing neither gets limit 10. The chosen range text is
     * stored for the issue message.
     */
    protected int calculateMaxValue(IInputSocket inputEVDD) {

        String valueEVDD = (String)inputEVDD.getValue();
        if (valueEVDD.contains("2.4")) {
            maxValue = 4;   
            rangeEVDDString = "2.4 V \u2264 EVDD0 < 5.5 V";
        } else if (valueEVDD.contains("2.7")) {
            maxValue = 5;
            rangeEVDDString = "2.7 V \u2264 EVDD0 < 5.5 V";
        } else {
            maxValue = 10;
            rangeEVDDString = "4.0 V \u2264 EVDD0 \u2264 5.5 V";
        }
        return maxValue;
    }


    @Override
    protected void calculateRegisterValue() {
        // do nothing
    }

    /**
     * Divides by 1000 and rounds half up to three places, so 9765.625 becomes "9.766".
     */
    @Override
    protected void calculateActualInput() {
        Double value = outputClockCalculating();
        setActualInput(doubleToString(value / 1000.0, RoundingMode.HALF_UP, 3));
    }
    
    private Double outputClockCalculating() {
        item = (Item)optOutputClock.getSelection();

        Double fMAINFreq = (Double)inputfMAIN.getValue();
        Double value = 0.0;
        Integer exponent_Num = 0;
        String itemOutputClock = "";
        String exponent_Str = "";
        String typeClock = "";

        itemOutputClock = item.getId();
        exponent_Str = itemOutputClock.substring(itemOutputClock.length()-1);
        typeClock = itemOutputClock.substring(0, itemOutputClock.length()-1);
      
        // Digits 5, 6 and 7 select divisors 2^11, 2^12 and 2^13. Any other digit goes through
        // parseIntInput and is used as the exponent. With fMAIN 20,000,000, FMAIN5 gives 9765.625,
        // and other types give 0.0.
        if (typeClock.equals("FMAIN")) {
            if (exponent_Str.equals("5")) {
                exponent_Num = 11;
                value = fMAINFreq/Math.pow(2, exponent_Num);
            } else if (exponent_Str.equals("6")) {
                exponent_Num = 12;
                value = fMAINFreq/Math.pow(2, exponent_Num);
            } else if (exponent_Str.equals("7")) {
                exponent_Num = 13;
                value = fMAINFreq/Math.pow(2, exponent_Num);
            } else {
                exponent_Num = parseIntInput(exponent_Str);
                value = fMAINFreq/Math.pow(2, exponent_Num);
            }
        }
        return value;
    }
}
