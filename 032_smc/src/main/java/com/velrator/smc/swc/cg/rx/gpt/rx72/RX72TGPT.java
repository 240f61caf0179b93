package com.velrator.smc.swc.cg.rx.gpt.rx72;

import com.velrator.smc.swc.cg.rx.gpt.rx72t.ui.RX72TGPTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx66t.RX66TGPT;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * @see RX66TGPT
 *
 */
public class RX72TGPT extends RX66TGPT {

    @Override
    protected AbstractCompositeSource initializeComposite() {

        return new RX72TGPTCompositeSource(this);
    }

    /**
     * @param optionSource
     *      PCLKC is replaced by HRCK
     */
    @Override
    protected void maskHRPWMClkOption(AllocatableOptionSource optionSource) {
        // Instead of masking, this renames PCLKC to HRCK in the items of the four GTIOC delay
        // options.
        Option optARisDelay = optionSource.getOption("GTIOCARisDelay");
        Option optAFalDelay = optionSource.getOption("GTIOCAFalDelay");
        Option optBRisDelay = optionSource.getOption("GTIOCBRisDelay");
        Option optBFalDelay = optionSource.getOption("GTIOCBFalDelay");

        updateItemName(optARisDelay);
        updateItemName(optAFalDelay);
        updateItemName(optBRisDelay);
        updateItemName(optBFalDelay);
    }

    /**
     * @param option
     *                set item name replace old to new,
     *                PCLKC is replaced by HRCK
     */
    protected void updateItemName(Option option) {
        // Options missing from the source come back null and are skipped.
        if (null != option) {
            for (IItem item : option.getItems()) {
                // Every occurrence of PCLKC in the item name is replaced.
                item.setName(item.getName().replace("PCLKC", "HRCK")); 
            }
        }
    }

    @Override
    protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding) {
        // The binding is added without any condition.
        synSource.addSynBinding(synBinding);
    }

    /**
     * @param binding
     * @return boolean
     *   RX72T don't needs to cut Tags,this function is overridden false
     */
    @Override
    protected boolean cutHRPWMClkTags(TagBinding binding) {
    	// Returning false keeps every tag, so no tag is dropped for the HRPWM clock.
    	return false;
    }

    /**
     * @param tgSource
     *   This function is reset for watie function of PCLK12Cycl
     */
    @Override
    protected void initializeTagSource(AllocatableTagSource tgSource) {
        // The calculator is attached before the parent initializes the tag source.
        setPCLK12CyclTimeCalulator(tgSource);
        super.initializeTagSource(tgSource);
    }

    /**
     * @param tgSource
     *   sets the calculator of the CYCLE12_PCLK tag
     */
    protected void setPCLK12CyclTimeCalulator(AllocatableTagSource tgSource) {
        // The tag is not null-checked, so CYCLE12_PCLK must exist in the tag source.
        TagBinding tagCycl12Wait = tgSource.getTag("CYCLE12_PCLK");
        RX72TPCLK12CYCLECalculator cal = new RX72TPCLK12CYCLECalculator();
        tagCycl12Wait.setValueCalculator(cal);
    }
}
