/*
 * Complex condition on the "vddRange" input socket. It is effective only for the voltage ranges
 * "2.4~5.5", "2.7~5.5" and "4.0~5.5". Triggers on that socket and on the "adChannelSelect" option
 * cause re-evaluation. When the condition is not effective, getTrueOperation returns an operation
 * that names the socket key, has no selection name and does nothing when run. When it is
 * effective, getTrueOperation returns null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * The Class ConvTimeModeItemComplexCondition.
 */
public class ConvTimeModeItemComplexCondition extends AbstractComplexCondition{
    
       /** The vdd range socket. */
       private IInputSocket vddRangeSocket;
       /**
        * This option is only registered as a trigger. calculateEffective never reads its value.
        */
       private IOption optADChannel;

       /* (Non Java-doc)
        * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#registerConditionTriggers()
        */
       @Override
       protected void registerConditionTriggers() {
           // The socket fields are set here, so this method must run before calculateEffective or
           // TrueOperation uses them.
           IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
           
           this.vddRangeSocket = optionSource.getInputSocket("vddRange");
           this.registerConditionTrigger(this.vddRangeSocket);
           
           this.optADChannel = optionSource.getOption("adChannelSelect");
           this.registerConditionTrigger(this.optADChannel);
       }
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#calculateEffective()
     */
    @Override
    protected boolean calculateEffective() {
        
        // The socket value must be a non-null String, or the cast or the equals calls below throw.
        String characConvTimeRange = (String)this.vddRangeSocket.getValue();
        
        // Each listed range is compared as exact text, so a different spelling of the same range
        // gives false.
        if(characConvTimeRange.equals("2.4~5.5") || characConvTimeRange.equals("2.7~5.5") || characConvTimeRange.equals("4.0~5.5"))
        {
            return true;
        }
        else if(characConvTimeRange.equals("1.8~5.5") || characConvTimeRange.equals("1.6~5.5"))
        {
            return false;
        }
        else
        {
            return false;
        }
    }

    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#getTrueOperation()
     */
    @Override
    public ITrueOperation getTrueOperation() {
        // The result is inverted here: an effective condition needs no corrective operation, so it
        // returns null.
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
            // This reads the outer class's socket field, which was set in
            // registerConditionTriggers.
            return vddRangeSocket.getKey();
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
