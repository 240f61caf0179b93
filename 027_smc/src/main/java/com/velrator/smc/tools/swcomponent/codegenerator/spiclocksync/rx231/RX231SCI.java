/*
 * Configures the RX231 SCI clock-synchronous channel on top of RX130SCI, with RX231 templates, its
 * own setting id and its own settings UI. It masks two priority options, names PriTx by direction,
 * and decides which register tags are generated. In master modes, updateBitrateValues copies the
 * BRR, MDDR and CKS values from the Bitrate item's calculator into the tags that initializeTag has
 * chosen.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.SciBRValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.RX130SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui.RX231SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX231SCI extends RX130SCI {
    
    public RX231SCI() {
        // This is assigned after the parent constructor has run, so the RX231 folder replaces any
        // folder that constructor set.
        templateFolder = "resource/template/RX231/";
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.sci.ip2b";
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231SCICompositeSource(this);
    }
    
    @Override
    protected void deviceInitializeOption(Option option) {
    	String id = option.getId();
    	// PriRx and PriExSci are hidden through maskOption; other options keep their setup.
    	if(id.equals("PriRx") || id.equals("PriExSci")){
    		maskOption(option);
    	}
        // The full-duplex text is set first and is replaced by the transmit text when isTx is set;
        // in both cases #n becomes the channel number.
        if(option.getId().equals("PriTx")){
        	option.setName((Messages.textSciPriFull.replaceAll("#n", chanNo)));
    		if(isTx){
    			option.setName((Messages.textSciPriTx.replaceAll("#n", chanNo)));
    		}
        }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {

    	String id = binding.getId();
    	// BRR is always generated, while MDDR appears only when the Modulate option selects
    	// Enable.
    	if(id.equals("regBRR")) {
    		binding.setCondition(new TrueCondition());
    	}
    	if(id.equals("regMDDR")) {
    		binding.setCondition(new SelectionCondition("Modulate", "Enable"));
       	}
        // Of the regCKS variants, only the Div1 binding is kept: it is renamed to regCKS, the id
        // that updateBitrateValues looks up, and is always enabled, while every other variant is
        // switched off. The rename happens before the parent call, so the parent sees the binding
        // as regCKS.
        if(id.startsWith("regCKS")){
        	if(id.endsWith("Div1")){
        		binding.setId("regCKS");
        		binding.setCondition(new TrueCondition());
        	}else{
        		binding.setCondition(new FalseCondition());
        	}

        }

        super.initializeTag(tagSource, binding);
    }
    @Override
    protected void updateBitrateValues() {
        // In slave mode the BRR, MDDR and CKS tags keep their current values.
        if(isSlave){
            return;
        }
        
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);

        DynamicItem brrItem = (DynamicItem)options.getOption("Bitrate").getSelection();
        SciBRValueCalculator calculator = (SciBRValueCalculator)brrItem.getAdapter(IItemValueCalculator.class);

        TagBinding brrTag = (TagBinding)(Object)tagSource.getTag("regBRR");
        
        // Register values are written as two uppercase hex digits; for example, BRR 25 becomes 19
        // and MDDR 128 becomes 80.
        String strValue = String.format(Locale.ENGLISH, "%02X", calculator.getRegBRR());
        brrTag.setValue(strValue);
        
  		TagBinding mddrTag = (TagBinding)(Object)tagSource.getTag("regMDDR");
        strValue = String.format(Locale.ENGLISH, "%02X", calculator.getRegMDDR());
        mddrTag.setValue(strValue);
        TagBinding cksTag = (TagBinding)(Object)tagSource.getTag("regCKS");
        int cks = calculator.getRegCKS();
        // CKS values 0 to 3 map to PCLK divided by 1, 4, 16 and 64, so cks 2 yields
        // _02_SCI_CLOCK_PCLK_16; any other value leaves the tag unchanged.
        if(cks == 0){
        	cksTag.setValue("_00_SCI_CLOCK_PCLK");
        }else if(cks ==1){
        	cksTag.setValue("_01_SCI_CLOCK_PCLK_4");
        }else if(cks ==2){
        	cksTag.setValue("_02_SCI_CLOCK_PCLK_16");
        }else if(cks ==3){
        	cksTag.setValue("_03_SCI_CLOCK_PCLK_64");
        }
    }

}
