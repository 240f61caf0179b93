/*
 * Defines the master channel allocatable of a one-shot pulse output unit. It supplies the master
 * editor composite and a PinSettingProblemChecker, and picks a settings id from whether the
 * parent's id names TAUB. When peripherals are hooked, it reads the parent's "masterchannelsel"
 * selection. It hooks the peripheral source's bindings only if that even channel is among the
 * source's TAUB0, TAUB1 or TAUD0 peripherals. As options are initialized, some "Replaceinput"
 * options are masked, and the "Replaceinput" name gets its unit and channel placeholders filled
 * from this allocatable's channel levels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.OneShotPulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.MasterCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * The abstract RH850 master definition.
 */
public abstract class AbstractMaster extends EditorGeneratedAllcatable
{
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new MasterCompositeSource(this);
	}

	/**
	 * Hooks the peripheral source's bindings at most once, because the else-if chain stops at the
	 * first channel that matches both the selection and a peripheral. Only the even selections
	 * channel0 to channel14 are tested. Any other selection, or a missing "masterchannelsel"
	 * option, hooks nothing.
	 */
	protected void getHookedPeripherals(
			AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource,
			IAllocatableOptionSource optionSource)
	{
		// The selection is read from the options of the parent of the option source's allocatable.
		IAllocatableOptionSource parentOptionsource = optionSource
				.getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);
	
		// Example: selection "channel4" with a source holding "TAUB04" takes the third branch and
		// adds the bindings. The same selection with only "TAUB06" present adds none.
		if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection()
						.getId().equals("channel0")
				&& getcontainsPeripheral(peripheralSource, "0"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("masterchannelsel") 
				&& parentOptionsource.getOption("masterchannelsel").getSelection()
						.getId().equals("channel2")
				&& getcontainsPeripheral(peripheralSource, "2"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection()
						.getId().equals("channel4")
				&& getcontainsPeripheral(peripheralSource, "4"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection()
						.getId().equals("channel6")
				&& getcontainsPeripheral(peripheralSource, "6"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection()
						.getId().equals("channel8")
				&& getcontainsPeripheral(peripheralSource, "8"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection()
						.getId().equals("channel10")
				&& getcontainsPeripheral(peripheralSource, "10"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection()
						.getId().equals("channel12")
				&& getcontainsPeripheral(peripheralSource, "12"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("masterchannelsel")
				&& parentOptionsource.getOption("masterchannelsel").getSelection()
						.getId().equals("channel14")
				&& getcontainsPeripheral(peripheralSource, "14"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
	
	}
	
	/**
	 * True when the source has any of the names formed by appending the channel to "TAUB0",
	 * "TAUB1" or "TAUD0". The channel is appended as written, so "10" checks "TAUB010", "TAUB110"
	 * and "TAUD010".
	 */
	private boolean getcontainsPeripheral(IAllocatablePeripheralSource peripheralSource, String channelnum)
	{
		String TAUB0name = "TAUB0".concat(channelnum);
		String TAUB1name = "TAUB1".concat(channelnum);
		String TAUD0name = "TAUD0".concat(channelnum);
		if (!peripheralSource.containsPeripheral(TAUB0name) && !peripheralSource.containsPeripheral(TAUB1name) && !peripheralSource.containsPeripheral(TAUD0name))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * A parent id containing "TAUB" selects the master settings id. Every other parent selects the
	 * taud master id.
	 */
	protected String getSettingId()
	{
		if (getParent().getId().contains("TAUB"))
		{
			return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.master.ip1";
		}
		else
		{
			return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.master.ip1";
		}
	}

	/**
	 * Runs once per option. It first masks "Replaceinput" options on the MASTER8 or MASTER10 child
	 * of a TAUB parent when the project's pins lack "TAUB0I9" or "TAUB0I11" respectively. It then
	 * rewrites the name of the option whose id is exactly "Replaceinput".
	 */
	protected void initializeOption(Option option)
	{
			
		// The pin information entry for the current project is fetched on every call, whichever
		// option is passed.
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = OneShotPulseOutputPlugin
				.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService
				.getServiceEntry(smcProject);
		if (getParent().getId().contains("TAUB")
				&& getId().contains("MASTER8")
				&& !pinInfoServiceEntry.containsFun("TAUB0I9")
				&& option.getId().contains("Replaceinput"))
		{
			option.setMasked(true);
		}
		if (getParent().getId().contains("TAUB")
				&& getId().contains("MASTER10")
				&& !pinInfoServiceEntry.containsFun("TAUB0I11")
				&& option.getId().contains("Replaceinput"))
		{
			option.setMasked(true);
		}

		String channelNo = getChannel(ChannelLevel.Level1);
		String unitNo = getChannel(ChannelLevel.Level0);

		// Level1 must be a decimal number, because it is parsed for every option before the id
		// check. A non-numeric channel throws NumberFormatException.
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		if ("Replaceinput".equals(option.getId()))
		{
			String cbinputtext = option.getName();

			// "#q" becomes the other channel of the even/odd pair, so channel 8 gives 9 and
			// channel 5 gives 4. "#n" becomes the unit and "#p" this channel, so with unit "0" and
			// channel "8", "#n/#p/#q" becomes "0/8/9".
			if (channelNOint % 2 == 0)
			{
				option.setName(cbinputtext.replace("#n", unitNo).replace("#q",
						Integer.toString(channelNOintm)).replace("#p",channelNo));
			}
			else
			{
				option.setName(cbinputtext.replace("#n", unitNo).replace("#q",
						Integer.toString(channelNOintn)).replace("#p",channelNo));
			}
		}

	}

	/**
	 * Both channel placeholders are replaced with this allocatable's own unit and channel. A null
	 * value (a calculated tag's) is passed on as the method it overrides does.
	 */
	protected String parseChannel(String string)
	{
		if (string == null)
		{
			return string;
		}
		// No channel number is parsed here, so channel 0 is filled in just like any other.
		return string
				.replace(ChannelLevel.Level0.subSequence(),
						getChannel(ChannelLevel.Level0))
				.replace(ChannelLevel.Level1.subSequence(),
						getChannel(ChannelLevel.Level1));
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		return new PinSettingProblemChecker(this);
	}
}
