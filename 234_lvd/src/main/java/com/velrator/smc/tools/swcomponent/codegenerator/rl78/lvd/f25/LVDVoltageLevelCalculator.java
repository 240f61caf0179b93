/*
 * Validates the two lowest F25 LVD interrupt voltage levels, to which F25LVD attaches it.
 * registerCalculateTriggers stores the LVD1Input socket and the owning option and registers both
 * as triggers, so calculateInput reruns when either changes; it must run first, since
 * calculateInput reads those fields. The value calculation hooks are empty, so this calculator
 * only sets or clears an issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f25;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * LVD voltage level calculator
 */
public class LVDVoltageLevelCalculator extends AbstractItemValueCalculator{

    /* Stored input socket */
    private IInputSocket lvdInputSocket;

    private IOption optVoltage;
    
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        lvdInputSocket = optionSource.getInputSocket("LVD1Input");
        // Register the input socket as trigger
        if (lvdInputSocket != null) {
            registerCalculateTrigger(lvdInputSocket);
        }
        optVoltage = getItem().getOption();
        registerCalculateTrigger(optVoltage);
    }
    
    protected void calculateInput() {
        // Sets an issue when lvd_1840 or lvd_1940 is selected and the inherited checkIssue returns
        // null for the socket; any other case clears it by passing null.
        setIssue(issueChecking(lvdInputSocket));
    }
    
    private IIssue issueChecking(IInputSocket lvd1socket){
        String voltageItemId = optVoltage.getSelection().getId();
        if (voltageItemId.equals("lvd_1840")||voltageItemId.equals("lvd_1940")){
            if (checkIssue(lvd1socket)== null) {
                InvalidSelectionIssue issue = new InvalidSelectionIssue();
                issue.setSelection(Messages.LVDnComposite_ErrorMessage, "");
                return issue;
            }
        }
        return null;
    }

    protected void calculateActualInput() {
        // NOP
        
    }

    protected void calculateRegisterValue() {
        // NOP
        
    }
}
