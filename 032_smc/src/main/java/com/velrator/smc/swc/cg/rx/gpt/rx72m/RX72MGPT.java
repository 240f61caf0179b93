/*
 * Adapts the RX66T GPT component to RX72M. It supplies the RX72M composite UI, renames PCLKC clock
 * items and tag values to PCLKA, and swaps in calculators that take PCLK from CountClockA. It also
 * passes tags to the base only when neither HRPWM cut check applies, picks the start vector by
 * channel, and masks A/D monitor options on 100-pin packages.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx72m;

import com.velrator.smc.swc.cg.rx.gpt.rx72m.ui.RX72MGPTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx66t.RX66TGPT;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MGPT extends RX66TGPT {

    protected AbstractCompositeSource initializeComposite() {
        return new RX72MGPTCompositeSource(this);
    }

    @Override
    protected void maskModeOptions(AllocatableOptionSource optionSource) {
        // super runs first, so the base masking is applied before the RX72M clock renames and
        // calculator swaps.
        super.maskModeOptions(optionSource);
        
        maskHRPWMClkOption(optionSource);
        maskHRPWMoptions(optionSource);
        setClkItem(optionSource);

    }

    private void setClkItem(AllocatableOptionSource optionSource) {
        IOption optClkSrc = optionSource.getOption("ClkSrc");
        IOption optNsClkA = optionSource.getOption("NozFltGtccrAClk");
        IOption optNsClkB = optionSource.getOption("NozFltGtccrBClk");
        // updatePCLK skips null options, so a missing clock option is not an error.
        updatePCLK(optClkSrc);
        updatePCLK(optNsClkA);
        updatePCLK(optNsClkB);
        
        // set item calculators that take PCLK from CountClockA
        IOption optTmrPrd = optionSource.getOption("TmrPrd");
        setItemCalculator(optTmrPrd, new TmPeriodValueCalculatorRX72M());

        IOption optGtccraVal = optionSource.getOption("GtccraVal");
        setItemCalculator(optGtccraVal, new CompareValueCalculatorRX72M());

        IOption optGtccrbVal = optionSource.getOption("GtccrbVal");
        setItemCalculator(optGtccrbVal, new CompareValueCalculatorRX72M());
        
        IOption optGtccrcVal = optionSource.getOption("GtccrcVal");
        setItemCalculator(optGtccrcVal, new CompareValueCalculatorRX72M());

        IOption optGtccrdVal = optionSource.getOption("GtccrdVal");
        setItemCalculator(optGtccrdVal, new CompareValueCalculatorRX72M());
        
        IOption optGtccreVal = optionSource.getOption("GtccreVal");
        setItemCalculator(optGtccreVal, new CompareValueCalculatorRX72M());
        
        IOption optGtccrfVal = optionSource.getOption("GtccrfVal");
        setItemCalculator(optGtccrfVal, new CompareValueCalculatorRX72M());
        
        IOption optGTDVUVal = optionSource.getOption("GTDVUVal");
        // The two dead-time options use the dead-time calculator and every other value option here
        // uses the compare calculator, each option with its own instance.
        setItemCalculator(optGTDVUVal, new DeadTimeValueCalculatorRX72M());
        
        IOption optGTDVDVal = optionSource.getOption("GTDVDVal");
        setItemCalculator(optGTDVDVal, new DeadTimeValueCalculatorRX72M());
        
        IOption optGTADTRAVal = optionSource.getOption("GTADTRAVal");
        setItemCalculator(optGTADTRAVal, new CompareValueCalculatorRX72M());
        
        IOption optGTADTRBVal = optionSource.getOption("GTADTRBVal");
        setItemCalculator(optGTADTRBVal, new CompareValueCalculatorRX72M());
    }

    private void updatePCLK(IOption option) {
        // One calculator instance is shared by all matching ClkSrc items, and it is created even
        // when the option is null.
        GTPClkValueCalculatorRX72M valCal =new GTPClkValueCalculatorRX72M();
        if (null != option) {
            for (IItem item :option.getItems()) {
                // The rename covers every item of all three options, and every PCLKC in a name
                // becomes PCLKA. Only ClkSrc items whose id contains Pclk also get the calculator.
                item.setName(item.getName().replace("PCLKC", "PCLKA"));
                if ((option.getId().equals("ClkSrc")) && (item.getId().contains("Pclk"))) {
                    // The cast is needed because setValueCalculator is called on Item rather than
                    // IItem, so each such ClkSrc item must be an Item.
                    Item itemi = (Item)item;
                    itemi.setValueCalculator(valCal);
                }
            }
        }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
    	// Tags are rewritten and given calculators before the cut check, so these changes apply
    	// even to tags that are then withheld. The base initialisation runs only when neither
    	// cutHRPWMTags nor cutHRPWMClkTags returns true.
    	updateTagPCLKC(binding);
        updateCalculator(binding);
        if (!cutHRPWMTags(binding) && !cutHRPWMClkTags(binding)) {
            super.initializeTag(tagSource, binding);
        }
    }

    /**
     * @param tagSource
     *   sets the SawPWM_Tri3_HRPWM tag to NoChange unconditionally
     */
    protected void setSawPWMTri3Tag(AllocatableTagSource tagSource) {
        TagBinding binding = tagSource.getTag("SawPWM_Tri3_HRPWM");
        TrueCondition con = new TrueCondition();
        binding.setCondition(con);
        binding.setValue("NoChange");
    }

    /**
     * @param binding
     *   replace PCLKC to PCLKA 
     */
    private void updateTagPCLKC(TagBinding binding) {
        // Matching is by substring, so any tag id containing one of the three fragments is
        // rewritten, and every PCLKC in its value becomes PCLKA.
        if ( binding.getId().contains("ClkSrc_Pclk")
                || binding.getId().contains("NozFltGtccrAClk")
                || binding.getId().contains("NozFltGtccrBClk")
               )
        {
            binding.setValue(binding.getValue().replace("PCLKC", "PCLKA"));
        }
    }

    /**
     * @param binding
     *   reset calculator in RX72M GPT
     */
    private void updateCalculator(TagBinding binding) {

        // Only an exact id match is replaced; other tags keep the calculator they already have.
        if ("GTIOC_NF_WAIT_COUNT".equals(binding.getId())) {
            binding.setValueCalculator(new GTIOCNFCNTValueCalculatorRX72M());
        }
    }

    @Override
    protected void setStartVect() {
        // chanNo is compared as a string. Channel 0 starts at vector 47; any other value,
        // including null, starts at 49.
        if("0".equals(chanNo)) {
            startVect = 47;
        } else {
            startVect = 49;
        }
    }
    
    /**
     * @param optionSource
     *   masks the S12AD0/S12AD1 monitor options on 100-pin packages
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource){
        // Only 100-pin packages are masked, and other pin counts leave the option source as it is.
        // This override does not call super.
        if(GPTConstants.getPlatform(this.getProject()).getPinCount() == 100) {
            GPTConstants.maskOptions(optionSource, "S12AD0Mnt", "S12AD0MntSig");
            GPTConstants.maskOptions(optionSource, "S12AD1Mnt", "S12AD1MntSig");
        }
    }
}
