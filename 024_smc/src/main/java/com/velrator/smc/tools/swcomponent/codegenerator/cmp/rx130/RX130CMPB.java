/*
 * Configures the RX130 comparator B component for code generation by building options, tags and
 * code templates on top of the shared CMPB base class. Both the options and the settings UI look
 * up the device pin count through the platform service, and they hide the output settings for
 * channel 0 on 48-pin parts. Tag setup puts the channel number into the filter-clock values and
 * chooses channel-specific interrupt macro names. Code setup recomputes the priority and wait-time
 * tags from the current options and the ICLK input, then registers the header, body and user-code
 * templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx130;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.CMPPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1.AbstractCMPB;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx130.ui.RX130CMPBCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class RX130CMPB extends AbstractCMPB {

	public String getBindingId() {
		return RX130Constants.CMPBBINDINGID;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130CMPBCompositeSource(this);
	}

	/**
	 * Lets the base class build the option set first, then masks options using the project that
	 * the allocator's context belongs to.
	 */
	@Override
    protected AllocatableOptionSource initializeOptions() {
	    AllocatableOptionSource options = super.initializeOptions();
		ISMCProject smcProject = getAllocator().getContext().getProject();
		maskdiff(options, smcProject);
		return options;
	}
	
	// On 48-pin devices channel 0 has no output, so its output options are masked.
	protected void maskdiff(AllocatableOptionSource options,
			ISMCProject smcProject) {
		// Both conditions must hold, so channel 1, or channel 0 on a package with a different pin
		// count, keeps OutputEnable and Polarity visible.
		if (getPinCounts(smcProject).intValue() == 48
				&& "0".equalsIgnoreCase(getChannel(ChannelLevel.Level0))) {
			Option option = options.getOption("OutputEnable");
			option.setMasked(true);
			option = options.getOption("Polarity");
			option.setMasked(true);
		}
	}
    
    /**
     * Refreshes the priority and wait-time tags from the current settings, then adds the header,
     * body and user-code templates to the code source in that order.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        
        refreshPriorityTag(tags);
        refreshWaitTimeTag(tags);
        
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CMPPlugin.getEntry("resource/template/RX130/cmpb.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CMPPlugin.getEntry("resource/template/RX130/cmpb.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(CMPPlugin.getEntry("resource/template/RX130/cmpb_user.c"));
        codeSource.addCode(code);
    }
    
    protected void refreshPriorityTag(IAllocatableTagSource tags) {
        TagBinding tagPriority = (TagBinding) tags.getTag("Priority");
        setPriorityTagValue(tagPriority, "Priority");
    }
    
    protected void refreshWaitTimeTag(IAllocatableTagSource tags) {
        // Reads ICLK from the option source's input socket, divides it by 1000 and computes
        // ceil((f/10 + 1)/5), so 32000 becomes 32, then 4.2, then 0.84, which rounds up to 1 and
        // is written as "0001"; 48000 gives 2 and "0002".
        IAllocatableOptionSource options =  getAdapter(IAllocatableOptionSource.class);
        IInputSocket iclkSocket = options.getInputSocket("ICLK");
        Double iclkFrequency = (Double) iclkSocket.getValue();
        iclkFrequency = iclkFrequency/1000;
        Double cmpWaitTime = Math.ceil((iclkFrequency/10+1)/5);
        TagBinding tagWaitTime = (TagBinding) tags.getTag("WaitTime");
        // Formats the count as four uppercase hex digits, so a value of 26 becomes "001A".
        tagWaitTime.setValue(String.format("%04X", cmpWaitTime.intValue()));

    }
    
    /**
     * Once the base tags exist, the channel number is put into the four filter-clock tags and the
     * interrupt tags are set for channel 0 or 1.
     */
    @Override
    protected AllocatableTagSource initializeTags() {
        AllocatableTagSource tagSource = super.initializeTags();
        updateFilterCLKTagValue(tagSource, "FilterClock");
        updateFilterCLKTagValue(tagSource, "FilterClock8");
        updateFilterCLKTagValue(tagSource, "FilterClock32");
        updateFilterCLKTagValue(tagSource, "FilterClock64");
        updateInterruptTagValueChan01(tagSource);
        return tagSource;
    }
    
    protected void updateInterruptTagValueChan01(AllocatableTagSource tagSource) {
        TagBinding cmpbInt = tagSource.getTag("CMPBInt");
        TagBinding edgeFalling = tagSource.getTag("EdgeFalling");
        TagBinding edgeRising = tagSource.getTag("EdgeRising");
        TagBinding edgeBoth = tagSource.getTag("EdgeBoth");
        
        // Channels 0 and 1 use different macro names, and any other channel value leaves all four
        // tags as the base class set them.
        if("0".equals(getChannel(ChannelLevel.Level0))) {
            cmpbInt.setValue("_01_CMPB0_INTERRPUT_ENABLE");
            edgeRising.setValue("_04_CMPB0_RISING_INTERRUPT");
            edgeFalling.setValue("_00_CMPB0_FALLING_INTERRUPT");
            edgeBoth.setValue("_02_CMPB0_BOTH_EDGES_INTERRUPT");
        } else if("1".equals(getChannel(ChannelLevel.Level0))) {
            cmpbInt.setValue("_10_CMPB1_INTERRPUT_ENABLE");
            edgeRising.setValue("_40_CMPB1_RISING_INTERRUPT");
            edgeFalling.setValue("_00_CMPB1_FALLING_INTERRUPT");
            edgeBoth.setValue("_20_CMPB1_BOTH_EDGES_INTERRUPT");
        }

    }
    
    /**
     * Replaces every "#n" placeholder in the tag's value with the level-0 channel number, so with
     * channel 1 a value containing "CMPB#n" becomes "CMPB1"; the tag and its value must be
     * present.
     */
    protected void updateFilterCLKTagValue(AllocatableTagSource tagSource, String tagID) {
        TagBinding filterCLK = tagSource.getTag(tagID);
        String tagValue = filterCLK.getValue();
        tagValue = tagValue.replace("#n", getChannel(ChannelLevel.Level0));
        filterCLK.setValue(tagValue);
    }
    
    private void setPriorityTagValue(TagBinding binding, String optionID) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
      
        // The selected item's ID must be longer than five characters, and its tail from index 5
        // must parse as an integer; a tail of "12" gives "_0C_CMPB_PRIORITY_LEVEL12", with the
        // level as two hex digits and the raw tail appended.
        String strID = options.getOption(optionID).getSelection().getId();
        int level = Integer.parseInt(strID.substring(5));
        String levelVal = "_" + String.format("%02X", level) + "_CMPB_PRIORITY_LEVEL" + strID.substring(5);
        binding.setValue(levelVal);
    }
    
    
    /**
     * Looks up the platform service entry for the project and returns its pin count, which
     * maskdiff compares against 48.
     */
    protected Integer getPinCounts(final ISMCProject project) {
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
                IPlatformService.class) {
            @Override
            protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service
                        .getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };

        return getPinCounts.run();
    }
	
}
