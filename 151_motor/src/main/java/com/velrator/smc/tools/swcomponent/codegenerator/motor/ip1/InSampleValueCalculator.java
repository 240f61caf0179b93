package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Class for Input A/D conversion clock setting
 */
public class InSampleValueCalculator extends AbstractItemValueCalculator {
    /** The input socket of A/D conversion clock */
    protected IInputSocket inputADClock;
    
    /** The input socket of peripheral clock B */
    protected IInputSocket inputClockB;
    /** The option of sensor selection */
    protected IOption sensorSelect;
    /** The decimal format */
    protected DecimalFormat df = new DecimalFormat("0.000",new DecimalFormatSymbols(Locale.ENGLISH)); 
    /** The A/D conversion clock in MHz */
    protected double adclk;
    
    /** The PCLKB of MCU*/
    protected double pclkb;
    /** The minimum value of Input A/D conversion clock*/
    protected double min;
    /** The maximum value of Input A/D conversion clock*/
    protected double max;
    
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        // The sensor selection is read from the grandparent of the peers' allocatable.
        IAllocatableOptionSource sensorSource = source.getAllocatable().getParent().getParent().getAdapter(IAllocatableOptionSource.class);
        sensorSelect = sensorSource.getOption("TabNum");
        inputADClock = source.getInputSocket("CountingClockAD");
        inputClockB = source.getInputSocket("CountingClockB");
        registerCalculateTrigger(inputADClock);
        registerCalculateTrigger(inputClockB);
        registerCalculateTrigger(sensorSelect);
    }

    @Override
    protected void calculateInput() {      
        IItem item = getItem();     
      //Get the item's used input value  
        double doubleInput = Constants.parseDoubleValue(item.getInput());
        //Check input value
        if (Double.compare(doubleInput, -1) == 0) {
            DoubleFormatIssue di = new DoubleFormatIssue();
            setIssue(di);
            return;
        }
      //get the A/D clock
        double frequency = (double) inputADClock.getValue();
        if(Double.compare(frequency, 0) != 0){
            adclk = frequency / 1000000;
        }else{
            // With a zero A/D clock the item is left unchanged and no issue is set. adclk keeps
            // its previous value.
            return;
        }
        
        // Outside "MagnetSensorAnaOut" the input is accepted without a range check. The range
        // shown is whatever min and max were last computed, which is 0.0 before any setRange call.
        if(!sensorSelect.getSelection().getId().equals("MagnetSensorAnaOut")){
            setInput(doubleInput);
            RangeInformation isc = new RangeInformation();
            // setRange takes the maximum first, then the minimum.
            isc.setRange(Double.toString(max), Double.toString(min));
            setIssue(isc);
            return;
        }
        
        setRange();
        // A minimum above the maximum is reported as an invalid range, and the input is not set.
        if(min>max){
            setInvalidRangeIssue();
            return;
        }
        if(doubleInput<min || doubleInput>max){
          //Set the allowed range
            OutRangeIssue ri = new OutRangeIssue();
            ri.setRange(Double.toString(max), Double.toString(min));
            setIssue(ri);
            return;
        }
        //Set the calculated result as input value of the item
        setInput(doubleInput);
        RangeInformation isc = new RangeInformation();
        isc.setRange(Double.toString(max), Double.toString(min));
        setIssue(isc);
    }
    
    /**
     * Set the Invalid Range issue
     */
    protected void setInvalidRangeIssue(){
        OutRangeIssue oi = new OutRangeIssue();
        oi.setRange(Messages.Invalid, Messages.Invalid);
        setIssue(oi);
    }
    
    /**
     * Get the min and max from PCLKB
     */
    protected void setRange(){
        double frequency = (double) inputADClock.getValue();  
        double pclkb = (double) inputClockB.getValue();
        // div is PCLKB over the A/D clock. Exactly 0.5, meaning the A/D clock is twice PCLKB,
        // raises the minimum from 5 to 6 A/D clock cycles.
        double div = pclkb/frequency;
        if(Double.compare(div, 0.5)==0){
            // Values are rounded to three decimals through df. At 60 MHz, min is 6/60 = 0.1 or
            // 5/60 = 0.083, and max is 255/60 = 4.25.
            min = Double.valueOf(df.format(6/adclk));
        }else{
            min = Double.valueOf(df.format(5/adclk));
        }
        max = Double.valueOf(df.format(255/adclk));
    }

    @Override
    protected void calculateRegisterValue() {
        double doubleInput = getInput();
        // The register value is the number of A/D clock cycles. For example, an input of 1.0 at 60
        // MHz gives 60. It relies on adclk from the last calculateInput.
        long registerValue = Math.round(doubleInput*adclk);   
        setRegisterValue(registerValue);
    }

    @Override
    protected void calculateActualInput() {
        double frequency;
        // A zero clock falls back to the socket default. Either value is scaled by 1/1000000 into
        // a local adclk, separate from the field.
        if (Double.compare((double)inputADClock.getValue(), 0) != 0) {
            frequency = (double)inputADClock.getValue();
        } else {
            frequency = (double)inputADClock.getDefaultValue();
        }
        double adclk = frequency / 1000000;
        //Get the result value of register value
        if(Double.compare(adclk, 0) != 0){
            long result = getRegisterValue();
            // This converts cycles back into the input unit, for example 60 / 60 gives "1.000".
            double actualInput = (double) result/adclk;
            setActualInput(String.format(df.format(actualInput)));
        }
        
    }

}
