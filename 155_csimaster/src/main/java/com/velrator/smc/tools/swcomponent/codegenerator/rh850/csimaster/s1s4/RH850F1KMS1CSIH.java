/*
 * Configures the CSIH channel component shared by groups containing "S1" and all other groups
 * handled here. It uses the S1/S4 composite source, adds eight TCSS chip children during
 * initialize, and registers csih header, body and user templates. Option setup reads the level-0
 * channel, the platform group and the PinCount property, masks the TCSS options ruled out for that
 * pin count and channel, and then masks the Mid item of both drive-strength options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.AbstractCsiMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4.ui.RH850F1KMS1S4CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * RH850/F1K-S1 Group CSI Component.
 */
public class RH850F1KMS1CSIH extends AbstractCsiMaster {
    /**
     * Constructor.
     */
    public RH850F1KMS1CSIH () {
        super ();
    }

    @Override
    protected AbstractCompositeSource initializeComposite () {
        return new RH850F1KMS1S4CompositeSource (this);
    }

    /**
     * Children are added only after super.initialize has run with the parent and allocator,
     * because each child copies this component's level-0 channel at the moment it is created.
     */
    @Override
    public void initialize (final Allocatable parent, final Allocator allocator) {
        super.initialize (parent, allocator);
        addMasterChipChildren ();
    }

    /**
     * Add CSI chips.
     */
    protected void addMasterChipChildren () {
    	// Creates eight chips with level-1 channels "0" to "7", so their ids run from TCSS0 to
    	// TCSS7. These are the same strings as the TCSS option names masked in
    	// initializeOptionSource.
    	for( int i=0; i<8; i++ ){
	        String chipno = Integer.toString(i);
	        RH850F1KS1CsiMasterChip chip = new RH850F1KS1CsiMasterChip ();
        	chip.setChannel (ChannelLevel.Level0, getChannel (ChannelLevel.Level0));
        	chip.setChannel(ChannelLevel.Level1, chipno);
	        addChild (chip);
    	}
    }

    /**
     * Adds the header, body and user-code templates from the RH850F1KMS1S4 folder, in that order,
     * after whatever code the base class registers.
     */
    @Override
    protected void initializeCode (final AllocatableCodeSource codeSource) {
        super.initializeCode (codeSource);
        // Setup original code. this is Template processing code.
        ICode code;
        code = new ConfigurationCHeadCode (this);
        code.setTempleate (CSIPlugin.getEntry ("resource/template/RH850F1KMS1S4/csih.h"));
        codeSource.addCode (code);
        code = new ConfigurationCBodyCode (this);
        code.setTempleate (CSIPlugin.getEntry ("resource/template/RH850F1KMS1S4/csih.c"));
        codeSource.addCode (code);
        code = new ConfigurationCUserCode (this);
        code.setTempleate (CSIPlugin.getEntry ("resource/template/RH850F1KMS1S4/csih_user.c"));
        codeSource.addCode (code);
    }

    @Override
    protected void initializeOptionSource (final AllocatableOptionSource optionSource) {
        super.initializeOptionSource (optionSource);
        //mask TCSSno Select according to the device group, PinCount and channel
        String channel = this.getAllocator ().getChannelLevel0 (); 
        ISMCProject smcProject = this.getAllocator ().getContext ().getProject ();
        IPlatformService service = CSIPlugin.getDefault ().getService (IPlatformService.class);
        IPlatformServiceEntry entry = service.getServiceEntry (smcProject);
        IPlatform platform = entry.getPlatform ();
        String devicename = platform.getGroup ();
        String pinpack = platform.getProperty ("PinCount");
        // Groups containing "S1" handle pin counts 48, 64, 80 and 100; any other pin count leaves
        // every TCSS option unmasked. Channel "0" loses options only at 48 and 64 pins.
        if (devicename.contains("S1")) {
		    switch(pinpack){
			    // 48 pins leaves only TCSS0 and TCSS1 selectable, whatever the channel.
			    case "48":
			    	optionSource.getOption ("TCSS2").setMasked (true);
			    	optionSource.getOption ("TCSS3").setMasked (true);
			    	optionSource.getOption ("TCSS4").setMasked (true);
			    	optionSource.getOption ("TCSS5").setMasked (true);
			    	optionSource.getOption ("TCSS6").setMasked (true);
			    	optionSource.getOption ("TCSS7").setMasked (true);
			   	    break;
			    // 64 pins leaves TCSS0 to TCSS3 on every channel.
			    case "64":
			    	optionSource.getOption ("TCSS4").setMasked (true);
			    	optionSource.getOption ("TCSS5").setMasked (true);
			    	optionSource.getOption ("TCSS6").setMasked (true);
			    	optionSource.getOption ("TCSS7").setMasked (true);
			   	    break;
			    // 80 pins: channel "0" keeps all eight, and any other channel keeps TCSS0 to
			    // TCSS3.
			    case "80":
			    	if (!"0".equals(channel)) {
			    		optionSource.getOption ("TCSS4").setMasked (true);
			    		optionSource.getOption ("TCSS5").setMasked (true);
			    		optionSource.getOption ("TCSS6").setMasked (true);
			    		optionSource.getOption ("TCSS7").setMasked (true);	
			    	}
			   	    break;
			    case "100":
			    	// 100 pins: channel "1" keeps TCSS0 to TCSS5, channel "0" keeps all eight, and
			    	// other channels keep TCSS0 to TCSS3.
			    	if ("1".equals(channel)) {
			    		optionSource.getOption ("TCSS6").setMasked (true);
			    		optionSource.getOption ("TCSS7").setMasked (true);
			    	}else if (!"0".equals(this.getChannel (ChannelLevel.Level0))) {
			    		optionSource.getOption ("TCSS4").setMasked (true);
			    		optionSource.getOption ("TCSS5").setMasked (true);
			    		optionSource.getOption ("TCSS6").setMasked (true);
			    		optionSource.getOption ("TCSS7").setMasked (true);	
			    	}
			   	    break;	   	    
		    }  
        }else{
		    // All groups without "S1" take this branch. Pin counts 144, 176, 233 and 272 share one
		    // rule, 100 pins has its own rule, and any other pin count masks nothing.
		    switch(pinpack){	  
			    case "144":
			    case "176":
			    case "233":
			    case "272":
					// Channel "3" keeps TCSS0 to TCSS3, channels "1" and "2" keep TCSS0 to TCSS5,
					// and channel "0" keeps all eight.
					if ("3".equals(channel)) {
						optionSource.getOption ("TCSS4").setMasked (true);
						optionSource.getOption ("TCSS5").setMasked (true);
						optionSource.getOption ("TCSS6").setMasked (true);
						optionSource.getOption ("TCSS7").setMasked (true);
					}else if (!"0".equals(channel)) {
						optionSource.getOption ("TCSS6").setMasked (true);
						optionSource.getOption ("TCSS7").setMasked (true);
					 }	  
			   	    break;
			    case "100":
			    	// On 100 pins, channel "1" loses TCSS3 as well as TCSS6 and TCSS7, leaving
			    	// TCSS0 to TCSS2, TCSS4 and TCSS5. Any other channel except "0" keeps TCSS0 to
			    	// TCSS3.
			    	if ("1".equals(channel)) {
			    		optionSource.getOption ("TCSS3").setMasked (true);
			    		optionSource.getOption ("TCSS6").setMasked (true);
			    		optionSource.getOption ("TCSS7").setMasked (true);
			    	}else if (!"0".equals(channel)) {
			    		optionSource.getOption ("TCSS4").setMasked (true);
			    		optionSource.getOption ("TCSS5").setMasked (true);
			    		optionSource.getOption ("TCSS6").setMasked (true);
			    		optionSource.getOption ("TCSS7").setMasked (true);	
			    	}
			   	    break;
		    }
        }
     
       //Get the SC drive strength option and mask the Mid drive strength to allow only Low and High drive strength values
        Option optCSIxnSCDriveStrength = optionSource.getAnyOption ("CSIxnSCDriveStrength");
        // When getAnyOption returns null, this option is left untouched. Unlike in the CSIG
        // component, the option name is kept as it is.
        if (optCSIxnSCDriveStrength != null) {
        	optCSIxnSCDriveStrength.getAnyItem ("driveStrengthMid").setMasked (true);
        }
        
        //Get the SO drive strength option and mask the Mid drive strength to allow only Low and High drive strength values
        Option optCSIxnSODriveStrength = optionSource.getAnyOption ("CSIxnSODriveStrength");
        // The same null rule applies to the SO option, and here too its name is not changed.
        if (optCSIxnSODriveStrength != null) {
        	optCSIxnSODriveStrength.getAnyItem ("driveStrengthMid").setMasked (true);
        }
    }
}
