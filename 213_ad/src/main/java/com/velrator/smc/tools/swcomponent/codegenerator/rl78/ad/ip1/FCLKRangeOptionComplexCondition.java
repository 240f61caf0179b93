/*
 * Complex condition that is effective when the fCLK clock, divided by one million, lies in the
 * half-open range (low, high] given by a "low,high" parameter. The fCLK socket is registered as a
 * trigger, so clock changes re-evaluate the condition. When the condition is not effective,
 * getTrueOperation returns an operation that names the clock socket key, has no selection name and
 * does nothing when run. When it is effective, getTrueOperation returns null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * 
 * Class FCLKRangeOptionComplexCondition.
 */
public class FCLKRangeOptionComplexCondition extends AbstractComplexCondition {
	   /** The paramerter. */
    private String paramerter;
    
    /** The clock socket. */
    private IInputSocket clockSocket;

    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#parseParameter(java.lang.String)
     */
    @Override
    protected void parseParameter(String parameter) {
        // The raw text is stored unparsed. It is split and parsed on every evaluation.
        this.paramerter = parameter;
    }
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#registerConditionTriggers()
     */
    @Override
    protected void registerConditionTriggers() {
    	IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
		
    	// This field must be set before TrueOperation.getOptionName is called, since that method
    	// reads it.
    	this.clockSocket = optionSource.getInputSocket("fCLK");
        this.registerConditionTrigger(this.clockSocket);
    }
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#calculateEffective()
     */
    @Override
    protected boolean calculateEffective() {

    	IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        // This local shadows the clockSocket field. The value is fetched fresh from the option
        // source on each evaluation.
        IInputSocket clockSocket = optionSource.getInputSocket("fCLK");

        // The socket value must be a non-null Double. For example, 48,000,000 scales to 48.
        double clockValue = (Double)clockSocket.getValue() / 1000000;
        
        // Fewer than two comma-separated parts throw ArrayIndexOutOfBoundsException, and
        // non-integer parts throw NumberFormatException.
        String para1 = paramerter.split(",")[0];
        String para2 = paramerter.split(",")[1];
        
        int intPara1 = Integer.parseInt(para1);
        int intPara2 = Integer.parseInt(para2);
        
        // Only the lower bound is exclusive. For example, "32,64" accepts 48 and 64 but rejects
        // 32.
        if (clockValue > intPara1 && clockValue <= intPara2)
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
        // The result is inverted: null means nothing needs correcting, and only a non-effective
        // condition yields an operation.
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
            // This reads the outer class's clockSocket field, not the local looked up in
            // calculateEffective.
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
