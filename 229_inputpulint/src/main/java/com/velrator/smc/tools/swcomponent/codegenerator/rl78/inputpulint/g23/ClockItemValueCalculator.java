/*
 * Computes the issue state for a clock-source input item, using issues found on several input
 * sockets. registerCalculateTriggers looks the sockets up from the option's peers, stores them and
 * registers them as recalculation triggers. calculateInput reads those fields, so until they are
 * registered inputSocket is null and the issue is simply cleared. This calculator sets no actual
 * input or register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class ClockItemValueCalculator extends AbstractItemValueCalculator
{

    /**
     * This is the socket named by the constructor key. An issue can be raised only when both it
     * and the fSUB_fCLK socket exist.
     */
    private IInputSocket inputSocket;
    private IInputSocket fclkSourceSocket;
    private IInputSocket fimpSourceSocket;
    private IInputSocket filSourceSocket;
    private IInputSocket fsubSourceSocket;
    /**
     * The key also decides which clock socket's issue is passed on in calculateInput.
     */
    private String inputSocketKey;

    public ClockItemValueCalculator(String inputSocketKey)
    {
        super();
        this.inputSocketKey = inputSocketKey;
    }

    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        inputSocket = source.getInputSocket(inputSocketKey);
        fimpSourceSocket = source.getInputSocket("fIMP");
        filSourceSocket = source.getInputSocket("fIL");
        fsubSourceSocket = source.getInputSocket("fSXL");
        // The keyed socket and the fSUB_fCLK socket are optional, so each is registered only when
        // found. The three clock sockets are registered without a check.
        if(inputSocket != null)
        {
            this.registerCalculateTrigger(inputSocket);
        }

        this.fclkSourceSocket = source.getInputSocket("fSUB_fCLK");
        if(fclkSourceSocket != null)
        {
            this.registerCalculateTrigger(fclkSourceSocket);
        }

        this.registerCalculateTrigger(fimpSourceSocket);
        this.registerCalculateTrigger(filSourceSocket);
        this.registerCalculateTrigger(fsubSourceSocket);
        // The item's own option is also registered, so a change to the selection triggers a
        // recalculation as well.
        this.registerCalculateTrigger(this.getItem().getOption());
    }

    @Override
    protected void calculateActualInput()
    {
    }

    @Override
    protected void calculateInput()
    {
        if(this.inputSocket != null && this.fclkSourceSocket != null)
        {
            // An issue on fSUB_fCLK comes first, unless the keyed socket is named fIMP. For
            // example, key "fIL" with an fSUB_fCLK issue yields the fSUB/fIL invalid-selection
            // error, whatever fIL's own state is.
            if(this.checkIssue(this.fclkSourceSocket) != null && !"fIMP".equals(inputSocket.getName()))
            {
                G23InvalidSelectionIssue InvalidfILfSUBfIMPIssue = new G23InvalidSelectionIssue();
                InvalidfILfSUBfIMPIssue.setMessage(MessagesIP1.textfSUBfILError);
                this.setIssue(InvalidfILfSUBfIMPIssue);
            }else if(this.checkIssue(fsubSourceSocket)!=null && "fSUB".equals(inputSocketKey))
            {
                // Otherwise the issue of the clock socket that matches the key is copied over as
                // it is.
                this.setIssue(this.checkIssue(fsubSourceSocket));
            }else if(this.checkIssue(filSourceSocket)!=null && "fIL".equals(inputSocketKey))
            {
                this.setIssue(this.checkIssue(filSourceSocket));
            }else if(this.checkIssue(fimpSourceSocket)!=null && "fIMP".equals(inputSocketKey))
            {
                this.setIssue(this.checkIssue(fimpSourceSocket));
            }else
            {
                // No matching issue means the item carries none.
                this.setIssue(null);
            }

            // The return skips the clear below, which applies only when a required socket is
            // missing.
            return;
        }

        this.setIssue(null);
    }

    @Override
    protected void calculateRegisterValue()
    {
    }

}
