package com.velrator.smc.swc.cg.rx.cmppwmmode.rx23ea;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx23ea.ui.RX23EACmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.AbstractCmp;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

/**
 * Compare-PWM source for RX23EA. It hides options this device lacks and resolves channel
 * placeholders in option names and peripheral ids.
 */
public class RX23EACmppwm extends AbstractCmp
{
	/**
	 * Count-clock items removed from the "CntClk" option.
	 */
	protected String[] maskContClkItem = 
	{ "Div2", "Div8", "Div32" };

	/*
	 * External clock filter settings.
	 */
	protected String[] maskExtClkOpt =
	{ "ExtNoiseA", "ExtNoiseB", "ExtNoiseClk"};

	/*
	 * Interrupt skipping disabled 
	 */
	protected String[] maskIntOpt =
	{ "IntSkpM", "IntSkp", "PrioB", "PrioB4" };

	/*
	 * ADSM
	 */
	protected String[] maskADSMOpt =
	{ "ADSM0", "ADSM1", "AdSrc0", "AdSrc1" };

	protected String tempDir = "resource/template/RX23EA";

	/**
	 * Get the ID of this source
	 *
	 * @return The ID
	 */
	public String getId()
	{
		// Example: channel "3" gives the id "MTU3".
		return "MTU" + getChannel(ChannelLevel.Level0);
	}

	/**
	 * Get the name of this source
	 *
	 * @return The name
	 */
	public String getName()
	{
		return this.ip;
	}

	/**
	 * Get the type of this source
	 *
	 * @return The type
	 */
	public String getType()
	{
		return "MTU";
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX23EACmppwmCompositeSource(this);
	}

	/**
	 * Get the setting ID string
	 *
	 * @return The setting ID
	 */
	protected String getSettingId()
	{
		// Uses the rx66t ip1b setting definition, while the binding id below is specific to
		// rx23ea.
		return "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1b.rx66t";
	}

	/**
	 * Get the binding ID string
	 *
	 * @return The binding ID
	 */
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1bind.rx23ea";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optSource)
	{
		// The parent must create the options before they can be masked or renamed here.
		super.initializeOptionSource(optSource);
		maskOptions(optSource,maskExtClkOpt);
		maskOptions(optSource,maskIntOpt);
		maskOptions(optSource,optSynClr);
		maskOptions(optSource,maskADSMOpt);
		Option opt = optSource.getOption("DbBf");
		if(opt != null)
		{
			opt.setMasked(true);
		}

		opt = optSource.getOption("SyCler");
		// SyCler stays visible only in Cmppwm1 mode. The panel likewise disposes chkSyCler outside
		// that mode.
		if(opt != null && !this.isCmppwm1)
		{
			opt.setMasked(true);
		}

		opt = optSource.getOption("CntClk");
		if (opt != null)
		{
			maskItems(opt,maskContClkItem);
		}
		setPrioCond(optSource);
		// Renaming is done last and changes display names only. Option ids used for masking are
		// unaffected.
		updateChannelOptName(optSource);
	}
	
	/**
	 * Replace "#n" or "#m" in the option names with the channel numbers.
	 * 
	 * @param optSource
	 * 
	 */
	private void updateChannelOptName(AllocatableOptionSource optSource)
	{
		IOption[] iops = optSource.getOptions().toArray(new IOption[0]);
		for (IOption io : iops)
		{
			// This is an else-if, so a name holding both "#n" and "#m" gets only "#n" replaced.
			if (io.getName().contains("#n"))
			{
				io.setName(io.getName().replace("#n", this.chanNo));
			}
			else if (io.getName().contains("#m"))
			{
				// "#m" is the next channel. For example, chanNo "3" gives "4". A non-numeric
				// chanNo throws NumberFormatException.
				io.setName(io.getName().replace("#m", String.valueOf(Integer.valueOf(this.chanNo)+1)));
			}
		}
	}
	
	/**
	 * Set the conditions of priority A options.
	 * 
	 */
	protected void setPrioCond(AllocatableOptionSource optSource)
	{
		Option optA = optSource.getOption("PrioA");
		if (optA != null)
		{
			// One priority serves both interrupts, so it is active when either Tgia or Tgib is
			// enabled.
			optA.setCondition(new OrCondition("Tgia", "Enable", "Tgib", "Enable"));
		}
		
		Option optA4 = optSource.getOption("PrioA4");
		if (optA4 != null)
		{
			optA4.setCondition(new OrCondition("Tgia4", "Enable", "Tgib4", "Enable"));
		}
	}

	/**
	 * Initialize option mask conditions
	 *
	 * @return None
	 */
	@Override
	protected void initializeOption(Option opt)
	{
		// Left empty. Masking for this device is done in initializeOptionSource instead.
		return;
	}

	/**
	 * Initialize code setting
	 *
	 * @param  codeSrc	[IN]		This object holds codes.
	 *
	 * @return None
	 */
	protected void initializeCode(AllocatableCodeSource codeSrc)
	{
		// Header.
		ICode code = new ConfigurationCHeadCode(this);
		// Template paths come from tempDir, so a subclass that changes tempDir gets different
		// templates. Code is added as header, then body, then user file.
		code.setTempleate(CmppwmmodePlugin.getEntry(this.tempDir+"/mtu.h"));
		codeSrc.addCode(code);

		// Body.
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry(this.tempDir + "/mtu.c"));
		codeSrc.addCode(code);

		// User.
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry(this.tempDir + "/mtu_user.c"));
		codeSrc.addCode(code);
	}

	/**
	 * Initialize peripheral bindings
	 *
	 * @param   periPhs	[IO]	Peripheral source
	 * @param   binding	[IO]	peripheral bindings
	 *
	 * @return None
	 */
	@Override
	protected void initializePeripheral(AllocatablePeripheralSource periPhs,
			PeripheralBinding binding)
	{
		// Init MTUcomp for RX23EA
		if ( binding.getId().equals("MTUcomp") )
		{
			// The paired channel is this channel plus one, so channel "3" turns "#m" into "4". A
			// non-numeric channel throws NumberFormatException.
			String mtuComp = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0))+1);
			binding.setPeripheralId(binding.getPeripheralId().replaceAll("#m", mtuComp));
		}
		// The id is rewritten before the parent sees the binding, so the parent works with the
		// resolved peripheral id.
		super.initializePeripheral(periPhs, binding);
	}

	@Override
	protected void initPriOpts()
	{
		// Only A-side and V4 priorities are listed. PrioB and PrioB4 are masked through
		// maskIntOpt.
		optsPri.add("PrioA");
		optsPri.add("PrioA4");
		optsPri.add("PrioV4");
	}
}
