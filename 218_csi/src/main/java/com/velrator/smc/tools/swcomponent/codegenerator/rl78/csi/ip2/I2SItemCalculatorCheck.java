/*
 * Validates the fCLK and evddRange input sockets for this item. Each socket that exists is
 * registered as a trigger. When both are present, calculateInput checks the voltage range and
 * clock frequency and sets an I2SInvalidSelectionIssue carrying MessagesIP2.I2StextError if the
 * pair is invalid; otherwise it clears the issue. If either socket is missing, no issue is raised.
 * The register-value and actual-input steps are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class I2SItemCalculatorCheck extends AbstractItemValueCalculator  {
	/** The input clock. */
	private IInputSocket fCLK;
	private IInputSocket VDD;

    /**
     * Each call creates a fresh issue whose description is the I2StextError message.
     */
    protected IIssue createIssue() {
        I2SInvalidSelectionIssue issue
            = new I2SInvalidSelectionIssue();

        issue.setMessage(MessagesIP2.I2StextError);

        return issue;
    }

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		fCLK = source.getInputSocket("fCLK");
		VDD = source.getInputSocket("evddRange");
		// A socket that the option source does not provide is left unregistered instead of passing
		// null as a trigger.
		if (fCLK!=null){
			registerCalculateTrigger(fCLK);
		}
		if (VDD!=null){
			registerCalculateTrigger(VDD);
		}
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		// Both sockets are needed for the check; if either is missing, any earlier issue is
		// cleared.
		if (fCLK!=null&&VDD!=null){
		checkIssue();
		}
		else {
            setIssue(null);
        }
	}
	
	/**
     * Check issue.
     */
    private void checkIssue() {
    	// The casts assume fCLK holds a Double and evddRange a String; another type throws
    	// ClassCastException, and a null clock value throws NullPointerException on unboxing.
    	double fclkValue = (Double) fCLK.getValue();
    	String vddVaue = (String) VDD.getValue(); 
        if (isInvalidCondition(vddVaue,fclkValue)) {
            setIssue(createIssue());
        } else {
            setIssue(null);
        }
    }

    /**
     * Checks if is invalid condition.
     * 
     * @return true, if is invalid condition
     */
    private boolean isInvalidCondition(String vddValue ,double fclkValue) {
        // The range "1.8~5.5" is always rejected, and the clock must lie within 8,000,000 to
        // 40,000,000 inclusive. For example, 32,000,000 passes with any other range, while
        // 48,000,000 or 4,000,000 fail.
        if (("1.8~5.5".equals(vddValue) || 40000000<fclkValue||fclkValue<8000000)) {
			return true;
		}
		else {
			return false;
		}
    }
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
	}

}
