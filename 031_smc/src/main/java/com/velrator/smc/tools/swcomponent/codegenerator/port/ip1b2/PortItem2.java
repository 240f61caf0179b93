/*
 * Configures one pin item of this variant: its options, panel source and tag bindings.
 * setHighdrivecontrol sets the drive-select choices from the pin's high-drive flag and type.
 * initializeTag renames each binding to the item's Level2 channel. It adds the binding only when
 * no removal rule applies; pins without high drive lose their drive-select and high-speed tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.PortItem2CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * PORTn-k (k=0,1 {
 *          ...
 * 
 * 
 * PORTn-3
 * PORTn-2
 * PORTn-1
 * PORTn-0
 * })
 */
public class PortItem2 extends PortItem {
	// TAG define
	protected static final String HIGHDRIVESELECTON_TAG = "HighdriveSelectON_Tag";
	protected static final String HIGHDRIVESELECTOFF_TAG = "HighdriveSelectOFF_Tag";
	private static final String HIGHSPEEDOFF_TAG = "HighspeedOFF_Tag";
	/**
	 * Its text does not contain "HighspeedOFF_Tag", so it needs its own check in removeDSCR2Tag.
	 */
	private static final String HIGHSPEEDOFF1_TAG = "Highspeed1OFF_Tag";
	private static final String HIGHSPEEDON_TAG = "HighspeedON_Tag";

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortItem2CompositeSource(this);
	}
	
	@Override
	protected void initializeOption(Option option) {
		// Hides the "Highdrive" option, matched ignoring case; other options keep their state.
		if(option.getId().equalsIgnoreCase("Highdrive")){
			option.setMasked(true);
		}		
	}	

	@Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
    	
		String channel = getChannel(ChannelLevel.Level2);
		setChanTagValue(binding,channel);
		// For example, with channel "3" an id "PDR_NN_Tag" becomes "PDR3_Tag". Every "_NN" in the
		// id is replaced.
		binding.setId(binding.getId().replace("_NN", channel));
        
		// The checks short-circuit: the first failing rule skips the later ones, and the binding
		// is not added.
		if (checkDSCR(binding)
				&& !removeODRTag(binding)
				&& !removePCRTag(binding) 
				&& !removePODRTag(binding)) {
			tagSource.addBinding(binding);
		}
	}
	
	private boolean checkDSCR(TagBinding binding) {
		// False when either the drive-select rule or the high-speed rule removes the tag.
		if(removeDSCRTag(binding) || removeDSCR2Tag(binding)){
			return false;
		}
		return true;
	}
	
	@Override
	protected boolean checkHighDrive(TagBinding binding) {

		// A substring match, so any id containing either ON tag counts as high drive.
		if(binding.getId().contains(HIGHDRIVESELECTON_TAG) || binding.getId().contains(HIGHSPEEDON_TAG)){
			return true;
		}		
		return false;
	}

	@Override
	protected boolean removeDSCRTag(TagBinding binding) {
		boolean removeTag = false;
		// Here "false" is matched ignoring case. Tags are matched by substring on the renamed id.
		if("false".equalsIgnoreCase(pininfor.getHighDrive()) && 
				(binding.getId().contains(HIGHDRIVESELECTON_TAG) || binding.getId().contains(HIGHDRIVESELECTOFF_TAG))){	
			removeTag = true;
		}
		return removeTag;
	}
	
	/**
	 * remove for HighSpeed TAG
	 */
	protected boolean removeDSCR2Tag(TagBinding binding) {
		boolean removeTag = false;
		// Drops all three high-speed tags from pins whose high-drive flag is "false", ignoring
		// case.
		if("false".equalsIgnoreCase(pininfor.getHighDrive()) && 
				(binding.getId().contains(HIGHSPEEDOFF_TAG) || binding.getId().contains(HIGHSPEEDOFF1_TAG) || binding.getId().contains(HIGHSPEEDON_TAG))){	
			removeTag = true;
		}
		return removeTag;
	}
	
	@Override
	protected void setHighdrivecontrol(){
		// Here the flag must be exactly "false" for the whole option to be masked.
		if("false".equals(pininfor.getHighDrive())){			
			options.getOption("HighdriveSelect").setMasked(true);
		} else if("type2".equals(pininfor.getHighDrivetype())){
			// A type2 pin cannot use normal drive. Out becomes both the current and the default
			// selection, so a reset also returns to out.
			options.getOption("HighdriveSelect").getItem("HighdriveNormal").setEnabled(false);
			options.getOption("HighdriveSelect").getItem("HighdriveHispeed").setMasked(false);
			options.getOption("HighdriveSelect").getItem("HighdriveHispeed").setEnabled(true);
			options.getOption("HighdriveSelect").setSelection("HighdriveOut");
			options.getOption("HighdriveSelect").setDefaultSelection("HighdriveOut");
		} else if ("type1".equals(pininfor.getHighDrivetype())){
			options.getOption("HighdriveSelect").getItem("HighdriveHispeed").setMasked(false);
			options.getOption("HighdriveSelect").getItem("HighdriveHispeed").setEnabled(true);
			options.getOption("HighdriveSelect").setSelection("HighdriveNormal");
		} else {
			// Pins with any other type, or none, fall back to normal drive, and the item masks
			// stay as they were.
			options.getOption("HighdriveSelect").setSelection("HighdriveNormal");	
		}
	}

}
