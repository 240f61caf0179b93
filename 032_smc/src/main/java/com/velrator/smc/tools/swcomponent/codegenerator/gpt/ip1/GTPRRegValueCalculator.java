/*
 * Computes the timer period register value from the TmrPrd option and shows it as the item's
 * input. registerCalculateTriggers reads the filter's Mode selection once and looks up the clock
 * socket and options. calculateInput passes them all to CalculateTmPrdReg.calulateReg and keeps
 * the result in a field. calculateRegisterValue copies that field, so it depends on calculateInput
 * having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GTPRRegValueCalculator 
    extends AbstractItemValueCalculator 
{
    /** {@inheritDoc} */
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource peers = getItem().getOption().getPeers();
        AbstractFilter filter = (AbstractFilter) peers.getAllocatable().getAllocator().getContext().getFilter();
        // Only the first filter option with id Mode is used; if there is none, gptMode stays null
        // and is passed on as such.
        for (FilterOption opt : filter.getOptions()) {
            if (opt.getId().equals("Mode")) {
                gptMode = opt.getSelection().getId();
                break;
            }
        }
        inputAClock = peers.getInputSocket("CountClockA");
        optCLKSRC = peers.getOption("ClkSrc");
        optUNIT = peers.getOption("GptUnit");
        optTmrPeriod = peers.getOption("TmrPrd");
        
        registerCalculateTrigger(inputAClock);
        registerCalculateTrigger(optCLKSRC);
        registerCalculateTrigger(optUNIT);
        // The trigger is registered on the TmrPrd selection object rather than on the option
        // itself.
        registerCalculateTrigger(optTmrPeriod.getSelection());
    }
    
    /** {@inheritDoc} */
    protected void calculateInput() {
        input = CalculateTmPrdReg.calulateReg(gptMode, inputAClock, optCLKSRC, optTmrPeriod, optUNIT);
        getItem().setInput(Integer.toString(input));
    }

    /** {@inheritDoc} */
    protected void calculateRegisterValue() {
        // The field is 0 until calculateInput sets it.
        setRegisterValue(input);
    }

    /** {@inheritDoc} */
    protected void calculateActualInput() {
        
    }

    private String gptMode;
    
    private IInputSocket inputAClock;
    
    private IOption optCLKSRC;
    
    private IOption optUNIT;
    
    private IOption optTmrPeriod;
    
    private int input;
}
