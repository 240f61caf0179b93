/*
 * Decides whether an A/D conversion-time setting can be used at the current clock. The parameter
 * "divider,sum" gives a clock divider and a count of A/D clock cycles. calculateEffective derives
 * fAD as clock / divider and rejects it when it falls outside the band that the conversion-time
 * mode, the positive reference and the channel allow. Otherwise it compares the conversion time
 * divider * sum / clock against a minimum chosen by mode and "vddRange". Triggers on the clock,
 * the vdd range and the three options cause re-evaluation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * Class ConversionTimeComplexCondition
 */
public class ConversionTimeComplexCondition extends AbstractComplexCondition {
    /**
     * Expected to hold two comma-separated integers, "divider,sum".
     */
    private String paramerter;

    /** The clock socket. */
    private IInputSocket clockSocket;
    
    /** The clock value. */
    private double clockValue;
    
    /** The vdd range socket. */
    private IInputSocket vddRangeSocket;
    
    private IOption optConvTimeMode;
    private IOption optVREFPos;
    private IOption optADChannel;

    
    /** The convert time range. */
    private String convTimeRange;
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#parseParameter(java.lang.String)
     */
    @Override
    protected void parseParameter(String parameter) {
        this.paramerter = parameter;
    }

    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#registerConditionTriggers()
     */
    protected void registerConditionTriggers() {
        IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        
        this.clockSocket = optionSource.getInputSocket("fCLK");
        // This stores the raw, unscaled clock. calculateEffective overwrites it with the scaled
        // value before using it.
        this.clockValue = (Double)this.clockSocket.getValue();
        this.registerConditionTrigger(this.clockSocket);

        this.vddRangeSocket = optionSource.getInputSocket("vddRange");
        this.registerConditionTrigger(this.vddRangeSocket);

        this.optConvTimeMode = optionSource.getOption("conversionTimeMode");
        this.registerConditionTrigger(this.optConvTimeMode);  
        this.optVREFPos = optionSource.getOption("vrefPositive");
        this.registerConditionTrigger(this.optVREFPos);
        this.optADChannel = optionSource.getOption("adChannelSelect");
        this.registerConditionTrigger(this.optADChannel);
    }
    
    /** The minimum conversion time. */
    private double minConversionTime;
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#calculateEffective()
     */
    @Override
    protected boolean calculateEffective() {
        // The reset means that a mode matching neither branch below checks the conversion time
        // against 0.
        this.minConversionTime = 0;
        // The clock is scaled down by one million, so 32,000,000 becomes 32.
        this.clockValue = (Double)this.clockSocket.getValue() / 1000000;
        this.convTimeRange = (String)this.vddRangeSocket.getValue();
        // The parameter needs at least two integer parts. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-integer parts throw NumberFormatException.
        int divider = Integer.parseInt(paramerter.split(",")[0]);
        int fADSum = Integer.parseInt(paramerter.split(",")[1]);
        // For example, clock 32 with divider 8 gives an fAD of 4.
        double fAD = this.clockValue / divider;
        if (this.optConvTimeMode.getSelection().getId().equals("normal1")|| this.optConvTimeMode.getSelection().getId().equals("normal2"))
        {
            // In the normal modes fAD must lie from 1 to 32 inclusive, and the minimum time is 2.
            if (fAD > 32 || fAD < 1)
            {
                return false;
            }
            this.minConversionTime = 2;
        }
        else if (this.optConvTimeMode.getSelection().getId().equals("lowVoltage1")|| this.optConvTimeMode.getSelection().getId().equals("lowVoltage2"))
        {
            // In the low-voltage modes fAD must lie from 1 to 24. The minimum time then depends on
            // the vdd range, and an unlisted range leaves it at 0.
            if(fAD > 24 || fAD < 1)
                return false;
            if ("2.7~5.5".equals(this.convTimeRange) || "4.0~5.5".equals(this.convTimeRange))
            {
               this.minConversionTime = 3.33;
            }
            else if ("2.4~5.5".equals(this.convTimeRange))
            {
                this.minConversionTime = 5;
            }
            else if ("1.8~5.5".equals( this.convTimeRange))
            {
                this.minConversionTime = 10;
            }
            else if ("1.6~5.5".equals( this.convTimeRange))
            {
                this.minConversionTime = 20;
            }
        }
        // An internal positive reference narrows fAD to 1 through 2, whatever the mode.
        if (this.optVREFPos.getSelection().getId().equals("internalReferenceVoltage"))
        {
            if (fAD > 2 || fAD < 1)
                return false;         
        }
        // An internal-reference or temperature-sensor channel combined with "lowVoltage2" also
        // caps fAD at 16.
        if ((this.optADChannel.getSelection().getId().equals("internalReferenceVoltage")  || this.optADChannel.getSelection().getId().equals("temperatureSensor"))
                && (this.optConvTimeMode.getSelection().getId().equals("lowVoltage2")))
        {
            if (fAD > 16)
                return false;
        }
        // For example, divider 8 and sum 19 at clock 32 give 152 / 32 = 4.75. That meets the
        // normal minimum of 2 but fails the "1.6~5.5" low-voltage minimum of 20.
        double conversionTime = (divider * fADSum ) / this.clockValue;
        // A conversion time exactly equal to the minimum counts as effective.
        if (conversionTime >= this.minConversionTime)
        {
            return true;
        }
        return false;
    }
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#getTrueOperation()
     */
    @Override
    public ITrueOperation getTrueOperation() {
        // The result is inverted: a corrective operation is returned only when the condition is
        // not effective.
        if (this.getEffective()) {
            return null;
        }
        else
        {
            return new TrueOperation();
        }
    }
    
    /**
     * True operation class.
     */
    private class TrueOperation implements ITrueOperation {

        /* (Non Java-doc)
         * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation#getOptionName()
         */
        @Override
        public String getOptionName() {
            // This points at the fCLK socket key, so the clock is the setting reported as needing
            // change.
            return clockSocket.getKey();
        }

        /* (Non Java-doc)
         * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation#getSelectionName()
         */
        @Override
        public String getSelectionName() {
            return null;
        }

        /* (Non Java-doc)
         * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation#run()
         */
        @Override
        public void run() {
        }
    }
}
