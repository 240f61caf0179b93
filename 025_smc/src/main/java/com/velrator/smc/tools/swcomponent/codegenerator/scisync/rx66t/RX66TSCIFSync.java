/*
 * Configures the RX66T synchronous SCIF channel on top of the RX651 version. It supplies its own
 * panel source, setting id and RX66T header, body and user-code templates. It masks the options
 * that don't apply to the chosen transmit or receive mode and trims the interrupt priority name to
 * match. It writes the BRR, MDDR and CKS tags from the register values the bit rate calculator
 * last chose.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.RX651SCIFSync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui.RX66TSCIFSyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TSCIFSync extends RX651SCIFSync {
	
	/**
	 * This list is masked in receive mode; the list below is masked in transmit mode.
	 */
	protected String[] recvMaskOptList = {"TransDataHandle","IntTXIPriority", "TransEnd", "TransFIFONum"};
	protected String[] transMaskOptList = {"RecvDataHandle","IntRXIPriority", "RecvEnd", "RecvError", "RecvFIFONum", "ERIEnable"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TSCIFSyncCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1b";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tag values are refreshed before any code object is registered.
		super.refreshTagValues();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX66T/sci.h"));
		codeSource.addCode(code);
		
		code = new SCIConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX66T/sci.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX66T/sci_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		
		AllocatableOptionSource options = super.initializeOptions();
		
		// Write right priority
		Option optAL0 = options.getOption("IntERIPriority");
		// Channel 11 swaps BL0 for AL0 in the priority name before the mode-specific trimming
		// below.
		if("11".equals(chanNo))
			optAL0.setName(optAL0.getName().replace("BL0", "AL0"));
		
		// For channel 5, transmit mode removes ", ERI5" from the name and receive mode removes
		// "TEI5, ".
		if(mode.equalsIgnoreCase("TransMode")) {
			maskingOptions(options, transMaskOptList);
			optAL0.setName(optAL0.getName().replace(", ERI" + chanNo, ""));
		}
		else if(mode.equalsIgnoreCase("RecvMode")) {
			maskingOptions(options, recvMaskOptList);
			optAL0.setName(optAL0.getName().replace("TEI" + chanNo + ", ", ""));
		}
		
		return options;
	}
	
	// make masked options
	
	protected void maskingOptions(AllocatableOptionSource options, String[] maskingArray) {
		
		// Names absent from the option source are skipped instead of failing.
		for(String option : maskingArray) {
			
			if(options.getOption(option) != null)
				options.getOption(option).setMasked(true);
		}
	}
	
	@Override
	protected void initializeOption(Option option) {
		
	}
	
	// extend the calculation of Bitrate
	
	@Override
	protected void refreshBitrateTag(IAllocatableTagSource tags) {
		
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		
		// Calculate and set BRR, MDDR and CKS
		DynamicItem brrItem = (DynamicItem)options.getOption("Bitrate").getItem("FreeValue");
		// The calculator is the one attached to the Bitrate option's FreeValue item, so the tags
		// reflect its last search.
		BitrateValueCalculator calculator = (BitrateValueCalculator)brrItem.getAdapter(IItemValueCalculator.class);
		
		TagBinding brrTag = (TagBinding)(Object)tags.getTag("BrrValue");
		// Two uppercase hex digits: BRR 3 becomes "03" and MDDR 128 becomes "80".
		String strValue = String.format("%02X", calculator.getBRRValue());
		brrTag.setValue(strValue);
		
		TagBinding mddrTag = (TagBinding)(Object)tags.getTag("MddrValue");
		strValue = String.format("%02X", calculator.getMDDRValue());
		mddrTag.setValue(strValue);
		
		TagBinding cksTag = (TagBinding)(Object)tags.getTag("CKSValue");
		int cks = calculator.getCKSValue();
		
		// CKS values 0 to 3 map to the PCLK, PCLK/4, PCLK/16 and PCLK/64 macros; any other value
		// leaves the tag as it was.
		if(cks == 0) {
			cksTag.setValue("_00_SCI_CLOCK_PCLK");
		}
		else if(cks == 1) {
			cksTag.setValue("_01_SCI_CLOCK_PCLK_4");
		}
		else if(cks == 2) {
			cksTag.setValue("_02_SCI_CLOCK_PCLK_16");
		}
		else if(cks == 3) {
			cksTag.setValue("_03_SCI_CLOCK_PCLK_64");
		}
	}
}
