/*
 * Issue checker attached to the fIL and fSL input-source items; its register value and actual
 * input overrides do nothing. registerCalculateTriggers looks up the item's own socket, fSL_fCLK,
 * fSL and fIL from the option's peers and subscribes to them and to the option. calculateInput
 * then reads those fields, so the triggers must be registered before it runs. An issue on fSL_fCLK
 * takes priority over the issue of the socket matching the item's key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * The implementation class of clock algorithm calculator
 * fIL/fSL/fCLK item calculator
 */
public class ClockItemValueCalculator extends AbstractItemValueCalculator {
    
    /**
     * Input socket of this item
     */
    private IInputSocket inputSocket;

    private IInputSocket fclkSourceSocket;

    private IInputSocket fslSourceSocket;

    private IInputSocket filSourceSocket;
    
    /**
     * Key given at construction, "fIL" or "fSL" in F22InputPulInt; it names the item's own socket
     * and picks which source socket's issue this item reports.
     */
    private String inputSocketKey;
    
    
    /**
     * The constructor
     * 
     * @param aInputSocketKey
     *          The socket key
     */
    public ClockItemValueCalculator(String aInputSocketKey) {
        this.inputSocketKey = aInputSocketKey;
    }


    /**
     * Register dependency sockets
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        inputSocket = optionSource.getInputSocket(inputSocketKey);
        fslSourceSocket = optionSource.getInputSocket("fSL");
        filSourceSocket = optionSource.getInputSocket("fIL");
        // The item's own socket and fSL_fCLK are optional, and each is subscribed to only when the
        // option source has it.
        if (inputSocket != null) {
            //add trigger
            registerCalculateTrigger(inputSocket);
        }
        fclkSourceSocket = optionSource.getInputSocket("fSL_fCLK");
        if (fclkSourceSocket != null) {
            //add trigger
            registerCalculateTrigger(fclkSourceSocket);
        }
        registerCalculateTrigger(fslSourceSocket);
        registerCalculateTrigger(filSourceSocket);
        registerCalculateTrigger(getItem().getOption());

    }


    /**
     * Check the input sockets for issues
     */
    @Override
    protected void calculateInput() {
        // Without the item's own socket or fSL_fCLK there is nothing to check, so any earlier
        // issue is cleared.
        if (inputSocket == null || fclkSourceSocket == null) {
            setIssue(null);
            return;
        }

        // An issue on fSL_fCLK is replaced by an F22 invalid-selection error with the fSL/fIL
        // text. Otherwise the fSL item forwards the fSL socket's issue and the fIL item forwards
        // the fIL socket's. For example, an fIL item with an issue only on fSL ends with no issue.
        if (checkIssue(fclkSourceSocket) != null) {
            //The frequency of fIL and fSL are different
            //set issue
            F22InvalidSelectionIssue InvalidfILfSLIssue = new F22InvalidSelectionIssue();
            InvalidfILfSLIssue.setMessage(MessagesIP1.textfSLfILError);
            setIssue(InvalidfILfSLIssue);
        } else if (checkIssue(fslSourceSocket) != null && "fSL".equals(inputSocketKey)) {
            setIssue(checkIssue(fslSourceSocket));
        } else if (checkIssue(filSourceSocket) != null && "fIL".equals(inputSocketKey)) {
            //set issue
            setIssue(checkIssue(filSourceSocket));
        } else {
            setIssue(null);
        }
    }


    /**
     * Calculate RegisterValue
     */
    @Override
    protected void calculateRegisterValue() {
        //do nothing
    }

    /**
     * Calculate ActualInput
     */
    @Override
    protected void calculateActualInput() {
        //do nothing
    }
}
