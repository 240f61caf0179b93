/*
 * Computes a wait count for a UARTA tag from the option settings of the tag's allocatable. It
 * takes one period of the selected UARTA clock, multiplies it by fCLK and turns the result into a
 * count of at least 1. getValue stores the option source in a field before the helpers run, so the
 * helpers depend on getValue being called first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G23UARTAWaitTimeCalculator extends AbstractTagValueCalculator {
	
    /**
     * Option source.
     */
    protected IAllocatableOptionSource optionSource;
    
    @Override
    public String getValue() {

        optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

		double waitTime = getUARTACycleTime();
        // The count is ceil((fCLK × period − 8) / 12). For example, fCLK at 32 MHz with a 32 kHz
        // UARTA clock gives a period of 1/32000, so fCLK × period = 1000, then (1000 − 8) / 12 =
        // 82.67, which rounds up to 83.
        int waitCount = (int) (Math.ceil((getFLCKValue() * waitTime - 8) / 12));
         // A clock that is fast relative to fCLK can make the formula zero or negative, so the
         // count is clamped to 1.
         waitCount = (waitCount < 1) ? 1 : waitCount;
         return String.format("%d", waitCount);
    }
    
    
    /**
     * gets flck value.
     * @return value
     */
    protected double getFLCKValue() {
    	IInputSocket fCLKClock = optionSource.getInputSocket("fCLK");
    	IInputSocket fCLKMaxClock = optionSource.getInputSocket("fCLK_MAX");

    	double fclk = (Double) fCLKClock.getValue();
    	// An fCLK value of 0 falls back to the fCLK_MAX socket, but only when that socket exists.
    	if ((fclk == 0) && (fCLKMaxClock != null)) {
    		fclk = (Double) fCLKMaxClock.getValue();
    	}
        
    	return fclk;
    }
    
    /**
     * gets UARTA cycletime value.
     * @return value
     */
    protected double getUARTACycleTime() {
        // The Operation input is either fsxl, elcl or a divisor applied to the selected high-speed
        // source.
        String selection = optionSource.getOption("Operation").getSelection().getInput();
        String source = optionSource.getOption("clockSource").getSelection().getId();
        double clock;
        if ("fsxl".equals(selection)) {
            clock = getOperationClockValue("fsxl");
        } else if ("elcl".equals(selection)) {
            clock = getElcClockValue();
        } else {
            // Any clock source id other than fmxp or fihp falls back to fimp.
            if ("fmxp".equals(source)) {
                clock = getOperationClockValue("fmxp");
            } else if ("fihp".equals(source)) {
                clock = getOperationClockValue("fihp");
            } else {
                clock = getOperationClockValue("fimp");
            }
            // The selection is parsed as an integer divisor. For example, "4" with a 32 MHz fihp
            // gives 8 MHz. Text that is not an integer throws NumberFormatException.
            clock /= Integer.parseInt(selection);
        }
        // The result is the reciprocal of the chosen clock, which is one clock period.
        return 1 / clock;
    }
    
    private double getOperationClockValue(String socketID) {
        IInputSocket clockInput = optionSource.getInputSocket(socketID);
        double value = (Double) clockInput.getValue();
        // A socket value of 0 falls back to that socket's default value.
        if (value == 0) {
            value = (Double) clockInput.getDefaultValue();
        }
        return value;
    }
    
    private double getElcClockValue() {
        double doubleInput;
        IItem itemElcClock = optionSource.getOption("elcClockValue").getItem("input");
        try {
			doubleInput = parseDoubleInput(itemElcClock.getInput());
		} catch (Exception e) {
            doubleInput = 32000;
		}
        
        // Values outside the range 32.768 to 32000 are replaced by 32000 and then multiplied by
        // 1000. For example, input 32.768 gives 32768.
        if (doubleInput < 32.768 || doubleInput > 32000) {
            doubleInput = 32000;
        }
        doubleInput = doubleInput * 1000;
        return doubleInput;
    }
    
    private double parseDoubleInput(String strInput) throws NumberFormatException {
        double doubleInput;
        if(strInput == null){
        	throw new NumberFormatException();
        }
        String input = strInput.trim();
        // Hex input such as 0x20 parses as 32, and decimal-looking input goes to
        // Double.parseDouble. Anything else throws NumberFormatException, which getElcClockValue
        // catches.
        if (input.matches("^0[xX][0-9a-fA-F]+$")) {
            doubleInput = Integer.parseInt(input.substring(2), 16);
        } else if (input.matches("^\\d+(.\\d+)?$")) {
            doubleInput = Double.parseDouble(input);
        } else {
            throw new NumberFormatException();
        }
        return doubleInput;
    }
}
