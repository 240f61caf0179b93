/*
 * Sets or clears an issue on the digital filter clock item, depending on whether its clock input
 * socket is usable. registerCalculateTriggers stores the clock socket and the ClkSel and FilterClk
 * options, and it must run before calculateInput reads them. A change in any of the three triggers
 * a recalculation. No register or actual value is produced.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This calculator is to give warning if selected clock source is disabled.
 */
public class DigFilClockCalculator extends AbstractItemValueCalculator {
    protected IOption optcmbClkSel;
    protected IOption optcmbFilterClk;
    private IInputSocket inputClock;
    
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();

       // The socket and the options are looked up through the peers of the item's own option.
       IAllocatableOptionSource pageAssist = getItem().getOption().getPeers();

        // Register Adp inputs
        inputClock = pageAssist.getInputSocket(IP1Constants.ITM_REMCLCLK_REMCSCLK);
        registerCalculateTrigger(inputClock);
        
        optcmbClkSel = pageAssist.getOption(IP1Constants.OPT_CMBCLK);
        registerCalculateTrigger(optcmbClkSel);
        
        optcmbFilterClk = pageAssist.getOption(IP1Constants.OPT_CMBFITCLK);
        registerCalculateTrigger(optcmbFilterClk);
    }

    @Override
    protected void calculateInput() 
    {
        // Unless ClkSel is TAU0_ENDI6, the issue comes straight from checkIssue on the clock
        // socket.
        if (!(optcmbClkSel.getSelection().getId().equals(IP1Constants.ITM_TAU0ENDI6)))
        {
            setIssue(checkIssue(inputClock));
        }
        else
        {
            // With TAU0_ENDI6 selected, the socket matters only when FilterClk is set to the
            // REMCLCLK_REMCSCLK item. In every other case the issue is cleared.
            if (optcmbFilterClk.getSelection().getId().equals(IP1Constants.ITM_REMCLCLK_REMCSCLK))
            {
                setIssue(checkIssue(inputClock));
            }
            else
            {
                setIssue(null);
            }
        }
    }

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateActualInput() {
    }

}
