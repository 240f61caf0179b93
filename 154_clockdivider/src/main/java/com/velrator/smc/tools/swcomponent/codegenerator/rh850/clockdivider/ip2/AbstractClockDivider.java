/*
 * Base for the clock divider allocatables in this package: it supplies a settings composite from
 * the ip1 UI package and a pin-setting problem checker, and it hands each input requirement
 * binding straight to the dependence source. When the option source is set up, it marks three
 * options as masked. It then marks six items of the TAUD input selection option as masked,
 * skipping any name the source does not hold.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.ui.ClockDividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractClockDivider extends EditorGeneratedAllcatable {
    /**
     * Option keys to mask; the strings equal IP2Constants OPTION_INPUTSIGNAL, OPTION_INPUTSOURCE
     * and OPTION_INTERRUPT_NUMBER.
     */
    private String[] maskedOptions = {"inputSignal","inputSource","interruptNumber"};
    /**
     * Item names looked up under the taudinputsel option; they equal the ITEM_PORTTAUD to
     * ITEM_PORTRSENT0RX strings in IP2Constants.
     */
    private String[] MaskedItems = {"PortTAUD", "TAUD0ch1", "TAUD0ch0", "TAUD1ch0", "TSG30ch1", "PortRSENT0RX"};
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new ClockDividerCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        maskOptions(optionSource);
    }

    @Override   
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,
            RequirementBinding binding) {
        dependenceSource.addRequirement(binding);
    }

    private void maskOptions(AllocatableOptionSource optionSource)
    {
        Option optTarget = null;

        for (String maskedOption : maskedOptions) {
            optTarget = optionSource.getAnyOption(maskedOption);

            // A null result is skipped, so a missing option does not stop the masking of the rest.
            if(null != optTarget)
            {
                optTarget.setMasked(true);
            }
        }
        
        optTarget = optionSource.getAnyOption(IP2Constants.OPTION_TAUDINPUTSEL);
        // Without the TAUD input selection option there are no items to mask, so the method stops
        // after the option loop.
        if(null == optTarget)
        {
            return;
        }
        
        Item optItem = null;
        for (String MaskedItem : MaskedItems) {
            optItem = optTarget.getAnyItem(MaskedItem);
            if(null != optItem)
            {
                optItem.setMasked(true);
            }
        }
        
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new PinSettingProblemChecker(this);
    }

    
}
