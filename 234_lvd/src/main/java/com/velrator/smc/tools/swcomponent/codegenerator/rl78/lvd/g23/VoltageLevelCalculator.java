/*
 * Item value calculator that flags LVD1 input conflicts. It caches the LVD1Input socket and the
 * two voltage options while registering triggers, and every recalculation checks them. When an
 * effective input is selected under the conditions below, the check raises an
 * InvalidSelectionIssue carrying the LVDnComposite error message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g23;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Voltage level calculator
 */
public class VoltageLevelCalculator extends AbstractItemValueCalculator {


    private IInputSocket LVD1InputSocket;
    private IOption intVoltageOption;
    private IOption resetVoltageOption;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // Recalculation follows changes to both voltage options and, only when that socket exists,
        // to LVD1Input; these fields must be set before calculateInput runs.
        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
        LVD1InputSocket = optionSource.getInputSocket("LVD1Input");
        if(LVD1InputSocket != null){
            registerCalculateTrigger(LVD1InputSocket);
        }
        intVoltageOption = optionSource.getOption("interruptVoltage"); 
        registerCalculateTrigger(intVoltageOption);
        resetVoltageOption = optionSource.getOption("resetVoltage"); 
        registerCalculateTrigger(resetVoltageOption);
    }

    protected void calculateInput()
    {
        // Stores the check result as the item's issue; null means no issue was found.
        setIssue(issueChecking(LVD1InputSocket));
    }
    private IIssue issueChecking(IInputSocket lvd1socket){
        String interruptVoltageItemId = intVoltageOption.getSelection().getId();
        String resettVoltageItemId = resetVoltageOption.getSelection().getId();
        
        // The check applies when the LVD1 socket exists or when either voltage selection is one of
        // the three lowest LVD1 levels: lvd_1630, lvd_1740 or lvd_1840.
        if(lvd1socket != null ||
        (interruptVoltageItemId.equals("lvd_1630")||interruptVoltageItemId.equals("lvd_1740")||interruptVoltageItemId.equals("lvd_1840"))||
        (resettVoltageItemId.equals("lvd_1630")||resettVoltageItemId.equals("lvd_1740")||resettVoltageItemId.equals("lvd_1840"))){
            Boolean bool = LVD1InputSocket.hasSelection();
            // Without a selected input, no issue is reported.
            if(!bool){
                return null;
            }
            IInput input = LVD1InputSocket.getInput(LVD1InputSocket.getSelection());
            // An issue is raised only when the selected input exists and is effective.
            if(input != null && input.getEffective()){
                InvalidSelectionIssue issue = new InvalidSelectionIssue();
                issue.setSelection(Messages.LVDnComposite_ErrorMessage, "");
                return issue;
            }
        }
        return null;
    }
    protected void calculateActualInput(){
    
    }
    
    
    protected void calculateRegisterValue(){
        
    }
    
    
    
    
}
