/*
 * Base for single-scan-mode S12AD units that hides the options, option items and tags that do not
 * apply to a unit, choosing by channel number and pin count. Unit "0" uses one mask list. Other
 * units use the channel-1 list, plus the 100-pin list on 100-pin devices. initialize picks
 * maskPins, and initializeOption masks options and items and renames one option. initializeTag,
 * initializeInputBinding and initializePin adjust bindings before handing them on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractSSMIP1B extends AbstractSSM {

	/**
	 * AN114 to AN120, masked on 100-pin devices for units other than 0; the same names also appear
	 * in the unit-0 list.
	 */
	protected String[] mask100pinOpts = {"AN114", "AN115", "AN116",
			                               "AN117", "AN118", "AN119",
			                               "AN120"};
	protected String[] maskChan1Opts = {"ANx00DSHchk","ANx01DSHchk",
			                               "ANx02DSHchk","DSH_Sampling"};

	protected String[] maskChan0Opts = {"AN108","AN109","AN110",
			                                   "AN111","AN112","AN113",
			                                   "AN114","AN115","AN116",
			                                   "AN117","AN118","AN119",
			                                   "AN120","Temperature","Internal",
			                                   "ANLarger","Extendmode"};

	protected String[] wordDynamicTag = {"Cmp0A","Cmp1A"};

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator) ;

        // Unit 0 takes priority over pin count. For other units without 100 pins, maskPins keeps
        // whatever it held after super.initialize.
        if("0".equals(chanNo)) {
            maskPins = maskChan0Opts;
        } else if("100".equals(pinCount)) {
            maskPins = mask100pinOpts;
        }
	}
	/**
	 * get Setting ID
	 * @return
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1b";
	}

	/**
	 * init Option
	 * @param option
	 */
	protected void initializeOption(Option option) {
		//mask option
		maskOptions(option);
		//mask option items
		maskOptionItems(option);
		//set option item CMPAI name
		setCMPAIName(option);
	}

	/**
	 * Mask options
	 * @param option
	 */
	protected void maskOptions(Option option) {
        // Unlike initialize, this masks the channel-1 list for every unit other than 0, so 100-pin
        // devices mask both lists.
        if("0".equals(chanNo)) {
            maskdiffOpts(option,maskChan0Opts);
        } else {
            if("100".equals(pinCount)) {
                maskdiffOpts(option,mask100pinOpts);
            }
            maskdiffOpts(option,maskChan1Opts);
        }
	}


	/**
	 * Mask option items
	 * @param option
	 */
	protected void maskOptionItems(Option option) {
		
		// Unit 0 hides the AVCC1 supply items and other units hide the VREFH0 items, so each unit
		// offers only the other reference.
		if (option.getId().equalsIgnoreCase("SDFVolt")) {
			if("0".equals(chanNo)) {
				option.getItem("AVCC1").setMasked(true);
				option.getItem("AVCC11_2").setMasked(true);	
			} else {
				option.getItem("VREFH0").setMasked(true);
				option.getItem("VREFH01_2").setMasked(true);	
			}
		}
    }

	/**
	 * @param option
	 */
	protected void setCMPAIName(Option option) {
		if( option.getId().equals("S12CMPAIchk")) {
			// String.replace removes every "mm" in the name, not just the first.
			option.setName(option.getName().replace("mm", ""));
		}
	}

    /**
     * Mask Input binding
     * @param dependenceSource
     * @param binding
     */
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
        // Only unit 0 rekeys the counting-clock dependence to "pclkc"; every binding, changed or
        // not, is then added.
        if (binding.getId().equals("CountingClockAD") && "0".equals(chanNo)) {
            binding.setDependenceKey("pclkc");
        }
        dependenceSource.addRequirement(binding);
    }

	/**
	 * Mask tag set
	 * @param tagSource
	 * @param binding
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        boolean cut = false;
        // Once cut is true the binding is dropped and never reaches super.initializeTag.
        if("0".equals(chanNo)) {
            if ("CHANNEL_NO".equals(binding.getId())) {
                // The unit-0 channel-number tag is emptied here and still goes through the cut
                // checks below.
                binding.setValue("");
            }
            cut = cutdiffTags(binding,maskChan0Opts);

            if ("SDFVolt_AVCC1Half".equals(binding.getId()) || "SDFVolt_AVCC1".equals(binding.getId())) {
                cut = true;
            }

        } else {
            if("100".equals(pinCount)) {
                cut = cutdiffTags(binding,mask100pinOpts);
            }
            // The channel-1 check runs only if the 100-pin check did not already cut, so a true
            // result is never reset to false.
            if (!cut) {
                cut = cutdiffTags(binding,maskChan1Opts);
            }
            if ("SDFVolt_VREFH0Half".equals(binding.getId()) || "SDFVolt_VREFH0".equals(binding.getId())) {
                cut = true;
            }
        }
        if (!cut) {
            super.initializeTag(tagSource, binding);
        }
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Pins go only through iniVREFpin; super.initializePin is not called here.
		iniVREFpin(pinSource,binding);
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new SSMAllocatableDeserializer1B(this);
	}

}
