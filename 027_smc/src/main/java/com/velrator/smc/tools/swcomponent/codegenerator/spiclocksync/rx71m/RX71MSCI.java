/*
 * SCI settings for RX71M on top of RX651, using RX71M templates, the ip2b setting id and an RX71M
 * composite source. Tag setup makes regBRR unconditional and ties regMDDR to the Modulate option
 * being Enable. Of the regCKS variants, only the Div1 one is kept, renamed to regCKS. For
 * non-slave modes, updateBitrateValues copies BRR, MDDR and CKS from the selected bitrate item's
 * calculator into those three tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m;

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
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui.RX71MSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * SCI options and tags.
 */
 public class RX71MSCI extends RX651SCI {
	
	 public RX71MSCI() {
		 super();
		 this.templateFolder = "resource/template/RX71M/";
	 }
	 
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.sci.ip2b";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MSCICompositeSource(this);
	}
	
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		
		if (this.isTx && option.getId().equals("PriExSci")) {
			// Only transmit instances rename PriExSci, using "BL0" for "xxx" and the channel for
			// "#n". RX66TSCI later rewrites that "BL0" on some channels.
			option.setName(Messages.textlblPriTE.replace("xxx", "BL0").replaceAll("#n", this.chanNo));
		}	
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		String id = binding.getId();
		if (id.equals("regBRR")) {
			binding.setCondition(new TrueCondition());
		}
		
		if (id.equals("regMDDR")) {
			binding.setCondition(new SelectionCondition("Modulate", "Enable"));
		}
		
		// Every tag whose id starts with regCKS reaches here, and the rename happens before
		// super.initializeTag so the parent sees the new id. The one ending in Div1, for example
		// "regCKSDiv1", becomes "regCKS" with a TrueCondition, and every other variant gets a
		// FalseCondition. updateBitrateValues can then find the tag by the plain id.
		if (id.startsWith("regCKS")) {
			if (id.endsWith("Div1")) {
				binding.setId("regCKS");
				binding.setCondition(new TrueCondition());
			} else {
				binding.setCondition(new FalseCondition());	
			}
		}
		
		super.initializeTag(tagSource, binding);
	}

	@Override
	protected void updateBitrateValues() {
		// In slave mode the BRR, MDDR and CKS tags are all left unchanged.
		if (this.isSlave) {
			return;
		}
		
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
		IAllocatableTagSource tagSource = this.getAdapter(IAllocatableTagSource.class);
		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getSelection();
		SciBRValueCalculator calculator = (SciBRValueCalculator) brrItem.getAdapter(IItemValueCalculator.class);
		
		TagBinding brrTag = (TagBinding) (Object) tagSource.getTag("regBRR");
		// BRR and MDDR are written as at least two uppercase hex digits. For example, 25 becomes
		// "19".
		String strValue = String.format(Locale.ENGLISH, "%02X", calculator.getRegBRR());
		brrTag.setValue(strValue);
		
		TagBinding mddrTag = (TagBinding) (Object) tagSource.getTag("regMDDR");
		strValue = String.format(Locale.ENGLISH, "%02X", calculator.getRegMDDR());
		mddrTag.setValue(strValue);
		
		TagBinding cksTag = (TagBinding) (Object) tagSource.getTag("regCKS");
		int cks = calculator.getRegCKS();
		// CKS values 0 to 3 map to the PCLK, PCLK/4, PCLK/16 and PCLK/64 clock constants. Any
		// other value leaves the regCKS tag unchanged.
		if (cks == 0) {
			cksTag.setValue("_00_SCI_CLOCK_PCLK");
		} else if (cks == 1) {
			cksTag.setValue("_01_SCI_CLOCK_PCLK_4");
		} else if (cks == 2) {
			cksTag.setValue("_02_SCI_CLOCK_PCLK_16");
		} else if (cks == 3) {
			cksTag.setValue("_03_SCI_CLOCK_PCLK_64");
		}
	}
}
