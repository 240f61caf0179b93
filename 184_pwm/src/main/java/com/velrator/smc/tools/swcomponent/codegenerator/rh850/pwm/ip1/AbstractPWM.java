/*
 * Base for PWM timer allocatables whose behaviour depends on the timer type in their id: TAUB,
 * TAUD or TAUJ. On initialize it creates children for channels 0 to 15 through two abstract hooks.
 * Its option, option-source and binding hooks mask or drop channels and settings according to the
 * timer type and the device's pin functions. It also adds sixteen masked pwm command options,
 * creates one tag-customize adapter on demand, and picks the setting id by timer type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

/**
 * PWM allocatable
 * 
 */
public abstract class AbstractPWM extends EditorGeneratedAllcatable
{


	/**
	 * Created on the first getAdapter request for IConfiguraitonTagCustomize and reused for later
	 * requests.
	 */
	private PWMConfiguraitonTagCustomize tagCustomize;

	/**
	 * Channel numbers 0 to 15 as strings, in order. In initialize, each one's parity decides
	 * whether a master, a slave or both are added.
	 */
	protected static final String[] CHILD_CHANNELNUM = { "0", "1", "2", "3", "4", "5", "6",
	    "7", "8", "9", "10", "11", "12", "13", "14", "15" };

	public AbstractPWM()
	{

	}


	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		// Only IConfiguraitonTagCustomize is answered here; every other adapter type is handled by
		// the superclass.
		if(adapterType == IConfiguraitonTagCustomize.class)
		{
			if(tagCustomize == null)
			{
				tagCustomize = new PWMConfiguraitonTagCustomize(this);
			}

			return (T) tagCustomize;
		}
		else
		{
			return super.getAdapter(adapterType);
		}
	}


	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);

		for(String child : CHILD_CHANNELNUM)
		{
			// Channel 0 gets only a master, other even channels get a master and then a slave, and
			// odd channels get only a slave. The sixteen entries therefore yield 8 masters and 15
			// slaves.
			if ("0".equals(child)) {
		    	// channel 0 as master
		        addDefaultChild(this, child);
			} else if (Integer.parseInt(child) % 2 == 0 && Integer.parseInt(child) > 0) {
				// channel 2, 4, 6,... as master and slave
				addDefaultChild(this, child);
				addDefaultslaveChild(this, child);
			} else {
				// channel 1, 3, 5, 7,... as slave
	            addDefaultslaveChild(this, child);
			}
		}
	}


	/**
	 * Adds the default master child for the given channel.
	 */
	protected abstract void addDefaultChild(Allocatable parent, String channeNum);


	/**
	 * Adds the default slave child for the given channel.
	 */
	protected abstract void addDefaultslaveChild(Allocatable parent, String channeNum);


	protected void initializeOption(Option option)
	{
	    // Any option whose id contains masterchannelsel on a TAUJ allocatable has its channel4 to
	    // channel14 items masked. This matches the TAUJ slave channels 4 to 15 masked in
	    // initializeOptionslave.
	    if (this.getId().contains("TAUJ") && option.getId().contains("masterchannelsel")) {
	        // channel numbers 4, 6, 8, 10, 12 and 14 mask
	    	option.getItem("channel4").setMasked(true);
	    	option.getItem("channel6").setMasked(true);
	    	option.getItem("channel8").setMasked(true);
	    	option.getItem("channel10").setMasked(true);
	    	option.getItem("channel12").setMasked(true);
	    	option.getItem("channel14").setMasked(true);
		}
	    if (this.getId().contains("TAUB") && option.getId().contains("Bauevalue")) {
			// TAUB BAUE option should be masked
			option.setMasked(true);
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new PWMCompositeSource(this);
	}


	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// The project's pin information decides which TAUB slave channels are offered:
		// slavechannel9 is masked when the device lacks the TAUB0I9 function, and slavechannel11
		// when it lacks TAUB0I11.
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = PWMPlugin
		    .getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService
		    .getServiceEntry(smcProject);

		if(getId().contains("TAUB"))
		{
			if( !pinInfoServiceEntry.containsFun("TAUB0I9"))
			{
				optionSource.getOption("slavechannel9").setMasked(true);
			}
			if( !pinInfoServiceEntry.containsFun("TAUB0I11"))
			{
				optionSource.getOption("slavechannel11").setMasked(true);
			}
		}
		// TAUJ ids have slavechannel4 to slavechannel15 masked here.
		if(getId().contains("TAUJ"))
		{
			initializeOptionslave(optionSource);
		}

		// The checker is built last, after all masking, from this allocatable and the option
		// source; the new instance is not stored.
		new SLAVEItemIssueChecker(this, optionSource);
	}


	/**
	 * initializing slave
	 */
	private void initializeOptionslave(AllocatableOptionSource optionSource)
	{
		optionSource.getOption("slavechannel4").setMasked(true);
		optionSource.getOption("slavechannel5").setMasked(true);
		optionSource.getOption("slavechannel6").setMasked(true);
		optionSource.getOption("slavechannel7").setMasked(true);
		optionSource.getOption("slavechannel8").setMasked(true);
		optionSource.getOption("slavechannel9").setMasked(true);
		optionSource.getOption("slavechannel10").setMasked(true);
		optionSource.getOption("slavechannel11").setMasked(true);
		optionSource.getOption("slavechannel12").setMasked(true);
		optionSource.getOption("slavechannel13").setMasked(true);
		optionSource.getOption("slavechannel14").setMasked(true);
		optionSource.getOption("slavechannel15").setMasked(true);

	}

	@Override
	protected AllocatableOptionSource initializeOptions()
	{
		// Command options are appended after the superclass has built its options.
		AllocatableOptionSource optSrc = super.initializeOptions();

		addCMDOptions(optSrc);

		return optSrc;
	}

	/**
	 * add all command into the OptionSource
	 * 
	 * @param optSrc
	 */
	protected void addCMDOptions(AllocatableOptionSource optSrc)
	{
		Option opt;
		StaticItem itm;

		String cmdItemName = "-";

		String cmdItemId = "pwm";

		// Creates options pwm0 to pwm15, each holding a single item with id pwm and name -, set as
		// both default and current selection. The i >= 0 condition holds for every i in the loop,
		// so all sixteen are masked.
		for(int i = 0; i < 16; i++)
		{
			opt = new Option();
			opt.setId("pwm" + i);
			opt.setDefaultSelection(cmdItemId);
			opt.setSelection(cmdItemId);
			opt.setEnabled(true);

			itm = new StaticItem();
			itm.setId(cmdItemId);
			itm.setName(cmdItemName);
			itm.setEnabled(true);
			opt.addValue(itm);

			if(i >= 0)
			{
				opt.setMasked(true);
			}
			optSrc.addOption(opt);
		}
	}


	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,
	    RequirementBinding binding)
	{
		// Non-TAUJ allocatables take every binding. A TAUJ allocatable keeps CKtaujinput only on
		// level-0 channel 0 or 2, and IPERI1CountingClock only on channel 1 or 3. For example,
		// channel 1 with a CKtaujinput binding adds nothing.
		if(getId().contains("TAUJ"))
		{
			if(getId().contains("TAUJ") && (("0").equals(getChannel(ChannelLevel.Level0))
			    || ("2").equals(getChannel(ChannelLevel.Level0)))
			    && "CKtaujinput".equals(binding.getId()))
			{
				dependenceSource.addRequirement(binding);
			}
			if(getId().contains("TAUJ") && (("1").equals(getChannel(ChannelLevel.Level0))
			    || ("3").equals(getChannel(ChannelLevel.Level0)))
			    && "IPERI1CountingClock".equals(binding.getId()))
			{
				dependenceSource.addRequirement(binding);
			}
		}
		else
		{
			dependenceSource.addRequirement(binding);
		}
	}

	protected String getSettingId()
	{
		String ip =
		    "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1";

		// TAUB and ids with no timer name share the default ip1 id, while TAUD and TAUJ get their
		// own. TAUB is tested first, so an id containing both TAUB and TAUD resolves to the
		// default.
		if(getId().contains("TAUB"))
		{
			ip =
			    "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1";
		}
		else if(getId().contains("TAUD"))
		{
			ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.taud.ip1";
		}
		else if(getId().contains("TAUJ"))
		{
			ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.tauj.ip1";
		}

		return ip;
	}



}
