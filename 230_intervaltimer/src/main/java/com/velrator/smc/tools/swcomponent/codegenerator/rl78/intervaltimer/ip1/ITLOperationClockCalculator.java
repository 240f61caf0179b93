package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * ITLOperationClockCalculator class.<br>
 * Class for calculating the operation clock in ITL mode based on the operation clock 
 * set in group: Prescaler Setting.  
 */
public class ITLOperationClockCalculator extends AbstractItemValueCalculator {
    /** the Operation Clock option of prescaler group.*/
	private IOption optOperationClock; 
	/** the Operation Clock fIHP.*/
    private IInputSocket fIHP;
    /** the Operation Clock fIMP.*/
    private IInputSocket fIMP;
    /** the Operation Clock fMXP.*/
    private IInputSocket fMXP;
    /** the Operation Clock fSXP.*/
    private IInputSocket fSXP;
	
	/**
	 * Register the calculate trigger.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers(); 
		
		IAllocatableOptionSource parent = getItem().getOption().getPeers();
		fIHP = parent.getInputSocket(IP1Constants.INPUTSOCKET_FIHP);
		registerCalculateTrigger(fIHP);
        fIMP = parent.getInputSocket(IP1Constants.INPUTSOCKET_FIMP);
        registerCalculateTrigger(fIMP);
        fMXP = parent.getInputSocket(IP1Constants.INPUTSOCKET_FMXP);
        registerCalculateTrigger(fMXP);
        fSXP = parent.getInputSocket(IP1Constants.INPUTSOCKET_FSXP);
        registerCalculateTrigger(fSXP);
		
		// This is the item's own option, not a peer. Registering it re-runs the issue check
		// whenever the user picks another clock.
		optOperationClock = getItem().getOption();
		registerCalculateTrigger(optOperationClock);
	}

    /**
     * Calculate the input string.
     */
    @Override
    protected void calculateInput() {
        // Ids are compared case-insensitively against literals that equal IP1Constants.ITEM_FIHP,
        // ITEM_FIMP, ITEM_FMXP and ITEM_FSXP. Only the socket of the selected clock is checked, so
        // a problem on an unselected socket raises no issue.
        String selectClock = optOperationClock.getSelection().getId();
        // if option value was fIHP
        if (selectClock.equalsIgnoreCase("fIHP")) {
            // check fIHP input socket
            setIssue(checkIssue(fIHP));
        // if option value was fIMP
        } else if (selectClock.equalsIgnoreCase("fIMP")) {
            // check fIMP input socket
            setIssue(checkIssue(fIMP));
        // if option value was fMXP
        } else if (selectClock.equalsIgnoreCase("fMXP")) {
            // check fMXP input socket
            setIssue(checkIssue(fMXP));
        // if option value was fSXP
        } else if (selectClock.equalsIgnoreCase("fSXP")) {
            // check fSXP input socket
            setIssue(checkIssue(fSXP));
        // any other option value (e.g. ELCL)
        } else {
            // Set the null to message string
            setIssue(null);
        }
        
    }

    /**
     * Calculate the register value
     */
    @Override
    protected void calculateRegisterValue() {
        // Do nothing
    }

    /**
     * Calculate the actual input
     */
    @Override
    protected void calculateActualInput() {
        // Do nothing
    }
    
}
