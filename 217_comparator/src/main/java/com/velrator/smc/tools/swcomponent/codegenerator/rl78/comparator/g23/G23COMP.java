/*
 * Adapts the shared comparator component to the G23. It binds under the G23 id, builds the G23
 * settings page and points template lookup at the G23 template folder. It also rewrites tag values
 * and reference voltage options according to the channel at Level0. initializeTags takes the tag
 * source built by the base class and passes it through several update methods, each writing
 * channel 0 or channel 1 macro names into named tags. getPinCounts asks the platform service for
 * the project's pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g23;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g23.ui.G23COMPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.InputSourceCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The Class G23COMP.
 */
public class G23COMP extends AbstractCOMP
{

	/** The rl78 g23 temp dir. */
	protected String rl78G23TempDir = "resource/template/RL78G23";

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP#getBindingId()
	 */
	public String getBindingId()
	{
		// The id equals this package's name, as held in G23Constants.
		return G23Constants.RL78G23_BINDING;
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// The page source gets this component as its allocatable.
		return new G23COMPCompositeSource(this);
	}

	/**
	 * Each update method looks up tags in the source that super.initializeTags() returns, so they
	 * must run after it. They write distinct tags, so their order among themselves does not affect
	 * the result.
	 */
	@Override
	protected AllocatableTagSource initializeTags()
	{
		AllocatableTagSource tagSource = super.initializeTags();
		updateFCLKTagValueChan01(tagSource);
		updateEdgeDetectTagValueChan01(tagSource);
		updateEdgeSelectTagValueChan01(tagSource);
		updateVCOUTPolarityTagValueChan01(tagSource);
		updateVCOUTOutputSelectionTagValueChan01(tagSource);
		updateInterruptRequestTagValueChan01(tagSource);
		// update voltage range tags
		updateVoltageRangeTagValueChan01(tagSource);
		return tagSource;
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.AbstractCOMP#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable,
	 * com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		// Assigned after super.initialize so the G23 folder is what remains, whatever the base
		// call leaves in tempDir.
		tempDir = rl78G23TempDir;
	}
	
	/**
	 * Base options are built first, then the RefVoltage option is adjusted on top of them.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		/* Initial Item status in source*/
		Option optRefVolt = optionSource.getOption("RefVoltage");
		Item itmRefVol =  optRefVolt.getItem("InternalRef");
		// The InternalRef item gets an InputSourceCondition whatever the channel; masking below is
		// decided separately.
		itmRefVol.setCondition(new InputSourceCondition());
		
		// Exactly one item is masked. Channel 0 hides DA_Ouput, and any other channel value, not
		// only 1, hides InternalRef.
		if ("0".equalsIgnoreCase(getChannel(ChannelLevel.Level0))){
			optRefVolt.getItem("DA_Ouput").setMasked(true);
		}
		else{
			optRefVolt.getItem("InternalRef").setMasked(true);
		}
			
	}

	/**
	 * Update filter sampling clock value for channel 01.
	 *
	 * @param tagSource
	 *            the tag source
	 */
	protected void updateFCLKTagValueChan01(AllocatableTagSource tagSource)
	{
		// The three filter clock tags are always fetched, but a value is written only for channel
		// 0 or 1.
		TagBinding fclk = tagSource.getTag("FilterClock");
		TagBinding fclk8 = tagSource.getTag("FilterClock8");
		TagBinding fclk32 = tagSource.getTag("FilterClock32");
		// For example, channel 1 gives FilterClock8 the value _20_COMP1_FILTER_FCLK_8. Any other
		// channel leaves all three tags with whatever value they already held.
		if ("0".equals(getChannel(ChannelLevel.Level0)))
		{
			fclk.setValue("_01_COMP0_FILTER_FCLK");
			fclk8.setValue("_02_COMP0_FILTER_FCLK_8");
			fclk32.setValue("_03_COMP0_FILTER_FCLK_32");
		}
		else if ("1".equals(getChannel(ChannelLevel.Level0)))
		{
			fclk.setValue("_10_COMP1_FILTER_FCLK");
			fclk8.setValue("_20_COMP1_FILTER_FCLK_8");
			fclk32.setValue("_30_COMP1_FILTER_FCLK_32");
		}
	}

	/**
	 * Update edge detect value for channel 01.
	 *
	 * @param tagSource
	 *            the tag source
	 */
	protected void updateEdgeDetectTagValueChan01(AllocatableTagSource tagSource)
	{
		// The one-edge and both-edges tags select between single-edge and dual-edge interrupt
		// macros for the channel.
		TagBinding oneEdge = tagSource.getTag("OneEdge");
		TagBinding bothEdge = tagSource.getTag("BothEdge");
		if ("0".equals(getChannel(ChannelLevel.Level0)))
		{
			oneEdge.setValue("_00_COMP0_ONE_EDGE_INTERRUPT");
			bothEdge.setValue("_08_COMP0_BOTH_EDGES_INTERRUPT");
		}
		else if ("1".equals(getChannel(ChannelLevel.Level0)))
		{
			oneEdge.setValue("_00_COMP1_ONE_EDGE_INTERRUPT");
			bothEdge.setValue("_80_COMP1_BOTH_EDGES_INTERRUPT");
		}
	}

	/**
	 * Update rising falling detect value for channel 01.
	 *
	 * @param tagSource
	 *            the tag source
	 */
	protected void updateEdgeSelectTagValueChan01(AllocatableTagSource tagSource)
	{
		// The rising and falling tags pair up: channel 0 gets the COMP0 macros, channel 1 the
		// COMP1 macros.
		TagBinding rising = tagSource.getTag("EdgeRising");
		TagBinding falling = tagSource.getTag("EdgeFalling");
		if ("0".equals(getChannel(ChannelLevel.Level0)))
		{
			rising.setValue("_00_COMP0_RISING_INTERRUPT");
			falling.setValue("_04_COMP0_FALLING_INTERRUPT");
		}
		else if ("1".equals(getChannel(ChannelLevel.Level0)))
		{
			rising.setValue("_00_COMP1_RISING_INTERRUPT");
			falling.setValue("_40_COMP1_FALLING_INTERRUPT");
		}
	}

	/**
	 * Update VCOUT Polarity Tag’s value for channel 01.
	 *
	 * @param tagSource
	 *            the tag source
	 */
	protected void updateVCOUTPolarityTagValueChan01(AllocatableTagSource tagSource)
	{
		// The normal and inverted output polarity tags follow the same channel 0 or 1 choice.
		TagBinding normal = tagSource.getTag("OutputNormal");
		TagBinding inverted = tagSource.getTag("OutputInverted");
		if ("0".equals(getChannel(ChannelLevel.Level0)))
		{
			normal.setValue("_00_COMP0_OUTPUT_NORMAL");
			inverted.setValue("_04_COMP0_OUTPUT_INVERTED");
		}
		else if ("1".equals(getChannel(ChannelLevel.Level0)))
		{
			normal.setValue("_00_COMP1_OUTPUT_NORMAL");
			inverted.setValue("_40_COMP1_OUTPUT_INVERTED");
		}
	}

	/**
	 * Update VCOUT Output Selection Tag’s value for channel 01.
	 *
	 * @param tagSource
	 *            the tag source
	 */
	protected void updateVCOUTOutputSelectionTagValueChan01(AllocatableTagSource tagSource)
	{
		// Only one tag is needed here, the output enable macro for the channel.
		TagBinding outputEnable = tagSource.getTag("OutputEnable");
		if ("0".equals(getChannel(ChannelLevel.Level0)))
		{
			outputEnable.setValue("_02_COMP0_OUTPUT_ENABLE");
		}
		else if ("1".equals(getChannel(ChannelLevel.Level0)))
		{
			outputEnable.setValue("_20_COMP1_OUTPUT_ENABLE");
		}
	}

	/**
	 * Update interrupt request select value for channel 01.
	 *
	 * @param tagSource
	 *            the tag source
	 */
	protected void updateInterruptRequestTagValueChan01(AllocatableTagSource tagSource)
	{
		// The interrupt enable macro for the chosen channel goes into the CMPBInt tag; the strings
		// are used exactly as written.
		TagBinding interrupt = tagSource.getTag("CMPBInt");
		if ("0".equals(getChannel(ChannelLevel.Level0)))
		{
			interrupt.setValue("_01_COMP0_INTERRPUT_ENABLE");
		}
		else if ("1".equals(getChannel(ChannelLevel.Level0)))
		{
			interrupt.setValue("_10_COMP1_INTERRPUT_ENABLE");
		}
	}

	/**
	 * Update voltage range tag of channel 01.
	 *
	 * @param tagSource
	 *            the tag source
	 */
	protected void updateVoltageRangeTagValueChan01(AllocatableTagSource tagSource)
	{
		// A single voltage range tag is set per channel, used by the voltage range update run last
		// in initializeTags.
		TagBinding volt_14TOVDD = tagSource.getTag("14TOVDD");
		if ("0".equals(getChannel(ChannelLevel.Level0)))
		{
			volt_14TOVDD.setValue("_02_COMP0_14_TO_VDD");
		}
		else if ("1".equals(getChannel(ChannelLevel.Level0)))
		{
			volt_14TOVDD.setValue("_20_COMP1_14_TO_VDD");
		}
	}
	
	/**
	 * Gets the pin count of the project's platform.
	 *
	 * @param project the project
	 * @return the Pin count of platform
	 */
	protected Integer getPinCounts(final ISMCProject project)
	{
		// The anonymous reader's operation receives the IPlatformService. It looks up the
		// project's service entry and reads the pin count from its platform.
		ServiceReader<IPlatformService, Integer> 
		getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		// The result of run() is returned as is. project is final so the anonymous class can
		// capture it.
		return getPinCounts.run();
	}
}
