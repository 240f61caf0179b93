/*
 * Configures the CSIH variant of the F1KH CSI master. After the base initialization it adds eight
 * chip children, TCSS0 to TCSS7, each carrying this master's level-0 channel plus its own index as
 * level-1 channel. Code setup appends header, body and user files from the csih templates. Option
 * setup masks the TCSS options that the current level-0 channel does not offer, then masks the
 * middle drive strength item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.CSIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh.ui.F1KHCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.AbstractCsiMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHCSIH extends AbstractCsiMaster {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Chip children are added only after the base initialization has run.
		super.initialize(parent, allocator);
		addMasterChipChildren();
	}
	
	/**
	 * Always creates eight chips, indices 0 to 7, whatever the channel; chips the channel lacks
	 * are handled by masking their options in initializeOptionSource, not by leaving them out.
	 */
	protected void addMasterChipChildren() {
		for (int i = 0; i < 8; i++) {
          String chipno = Integer.toString(i);
		  F1KHCsiMasterChip chip = new F1KHCsiMasterChip();
		  // Level 0 ties the chip to this master's channel. Level 1 is the chip index that
		  // F1KHCsiMasterChip turns into its id, so index 3 gives TCSS3.
		  chip.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
		  chip.setChannel(ChannelLevel.Level1, chipno);
		  addChild(chip);
		}
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);

		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csih.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csih.c"));
		codeSource.addCode(code);	
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csih_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh";
	}
	
	@Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    super.initializeOptionSource(optionSource);
	  
	  // Channel 0, or any unlisted value, falls to default and masks nothing, leaving TCSS0 to
	  // TCSS7. Channels 1 and 2 leave TCSS0 to TCSS5, channel 3 leaves TCSS0 to TCSS3, and channel
	  // 4 leaves TCSS0 and TCSS1. These counts match the max index and bit mask given by the two
	  // tag calculators.
	  switch (getChannel(ChannelLevel.Level0)) {
	    case "1":
	      optionSource.getOption("TCSS6").setMasked(true);
	      optionSource.getOption("TCSS7").setMasked(true);
	      break;
	    case "2":
	      optionSource.getOption("TCSS6").setMasked(true);
	      optionSource.getOption("TCSS7").setMasked(true);
	      break;
	    case "3":
	      optionSource.getOption("TCSS4").setMasked(true);
	      optionSource.getOption("TCSS5").setMasked(true);
	      optionSource.getOption("TCSS6").setMasked(true);
	      optionSource.getOption("TCSS7").setMasked(true);
	      break;
	    case "4":
	      optionSource.getOption("TCSS2").setMasked(true);
	      optionSource.getOption("TCSS3").setMasked(true);
	      optionSource.getOption("TCSS4").setMasked(true);      
	      optionSource.getOption("TCSS5").setMasked(true);
	      optionSource.getOption("TCSS6").setMasked(true);
	      optionSource.getOption("TCSS7").setMasked(true);
	      break;
	    default:
	      break;
	  }

    //disable mid item
    Option optCSIxnSCDriveStrength = optionSource.getAnyOption("CSIxnSCDriveStrength");
    // Unlike F1KHCSIG, the option names keep their CSIH text here; only the middle item is masked,
    // and an absent option is skipped.
    if(optCSIxnSCDriveStrength!= null){
          optCSIxnSCDriveStrength.getAnyItem("driveStrengthMid").setMasked(true);
    }
    
    Option optCSIxnSODriveStrength = optionSource.getAnyOption("CSIxnSODriveStrength");
    if(optCSIxnSODriveStrength!= null){
        optCSIxnSODriveStrength.getAnyItem("driveStrengthMid").setMasked(true);
    }
  }
}
