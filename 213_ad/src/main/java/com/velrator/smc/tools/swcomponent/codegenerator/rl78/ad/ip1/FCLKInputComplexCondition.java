/*
 * Binding complex condition that is effective when the fCLK clock, divided by one million, lies in
 * the half-open range (low, high]. The bounds come from a "low,high" parameter. Registering the
 * fCLK socket as a trigger makes clock changes re-evaluate the condition. parseParameter must run
 * before calculateEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * 
 * FCLK Input Complex Condition
 *
 */
public class FCLKInputComplexCondition extends AbstractComplexCondition
 {
    /** The paramerter. */
    private String paramerter;
    
    /** The clock socket. */
    private IInputSocket clockSocket;


    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#parseParameter(java.lang.String)
     */
    @Override
    protected void parseParameter(String parameter) {
        this.paramerter = parameter;
    }
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#registerConditionTriggers()
     */
    @Override
    protected void registerConditionTriggers() {
    	IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
		
    	this.clockSocket = optionSource.getInputSocket("fCLK");
        this.registerConditionTrigger(this.clockSocket);
    }
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#calculateEffective()
     */
    @Override
    protected boolean calculateEffective() {

    	IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        // The socket is looked up again here. This local shadows the field set in
        // registerConditionTriggers.
        IInputSocket clockSocket = optionSource.getInputSocket("fCLK");

        // The socket value must be a non-null Double. Dividing by one million turns 24,000,000
        // into 24.
        double clockValue = (Double)clockSocket.getValue() / 1000000;
        
        // The parameter needs two comma-separated integers. Otherwise indexing or parseInt throws.
        String para1 = paramerter.split(",")[0];
        String para2 = paramerter.split(",")[1];
        
        int intPara1 = Integer.parseInt(para1);
        int intPara2 = Integer.parseInt(para2);
        
        // The lower bound is exclusive and the upper bound inclusive. For example, with "16,32",
        // 24 and 32 give true and 16 gives false.
        if (clockValue > intPara1 && clockValue <= intPara2)
        {
        	return true;
        }
   
        return false;
    }
}
