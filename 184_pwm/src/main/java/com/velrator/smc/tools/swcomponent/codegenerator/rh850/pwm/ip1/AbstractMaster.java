/*
 * Base for master allocatables whose parent holds a masterchannelsel option. getHookedPeripherals
 * reads the parent's selected master channel and hooks the peripheral source's bindings only when
 * that source contains a TAUB, TAUD or TAUJ peripheral for that even channel. getSettingId derives
 * the setting id from the parent's timer type. parseChannel expands channel placeholders in
 * strings with this allocatable's channel numbers. The composite it supplies is the shared
 * MasterCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.MasterCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * PWM master allocatable
 * 
 */
public abstract class AbstractMaster extends EditorGeneratedAllcatable
{



	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new MasterCompositeSource(this);
	}



	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals,
	    IAllocatablePeripheralSource peripheralSource,
	    IAllocatableOptionSource optionSource)
	{

		// The channel choice is stored in the parent allocatable's options, not this one's, so the
		// parent's option source is fetched through its adapter.
		IAllocatableOptionSource parentOptionsource = optionSource
		    .getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);


		// Each branch needs the option to exist, its selected item id to be one of channel0,
		// channel2 … channel14, and a matching peripheral. For example, with channel6 selected and
		// TAUB06 present, all bindings of the source are hooked. When the option is missing,
		// another id is selected, or no peripheral matches, nothing is added. At most one branch
		// can act, since the selection matches only one id.
		if(parentOptionsource.contaionsOption("masterchannelsel")
		    && parentOptionsource.getOption("masterchannelsel").getSelection().getId()
		        .equals("channel0")
		    && getcontainsPeripheral(peripheralSource, "0"))
		{

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		}
		else if(parentOptionsource.contaionsOption("masterchannelsel")
		    && parentOptionsource.getOption("masterchannelsel").getSelection().getId()
		        .equals("channel2")
		    && getcontainsPeripheral(peripheralSource, "2"))
		{


			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		}
		else if(parentOptionsource.contaionsOption("masterchannelsel")
		    && parentOptionsource.getOption("masterchannelsel").getSelection().getId()
		        .equals("channel4")
		    && getcontainsPeripheral(peripheralSource, "4"))
		{

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("masterchannelsel")
		    && parentOptionsource.getOption("masterchannelsel").getSelection().getId()
		        .equals("channel6")
		    && getcontainsPeripheral(peripheralSource, "6"))
		{

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("masterchannelsel")
		    && parentOptionsource.getOption("masterchannelsel").getSelection().getId()
		        .equals("channel8")
		    && getcontainsPeripheral(peripheralSource, "8"))
		{

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("masterchannelsel")
		    && parentOptionsource.getOption("masterchannelsel").getSelection().getId()
		        .equals("channel10")
		    && getcontainsPeripheral(peripheralSource, "10"))
		{

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if(parentOptionsource.contaionsOption("masterchannelsel")
		    && parentOptionsource.getOption("masterchannelsel").getSelection().getId()
		        .equals("channel12")
		    && getcontainsPeripheral(peripheralSource, "12"))
		{

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());

		}
		else if(parentOptionsource.contaionsOption("masterchannelsel")
		    && parentOptionsource.getOption("masterchannelsel").getSelection().getId()
		        .equals("channel14")
		    && getcontainsPeripheral(peripheralSource, "14"))
		{

			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
	}


	/**
	 * Checks whether a TAUB, TAUD or TAUJ peripheral with the given channel number is contained.
	 */
	private boolean getcontainsPeripheral(
	    IAllocatablePeripheralSource peripheralSource, String channelnum)
	{
		// TAUB
		String TAUB0name = "TAUB0" + channelnum;
		String TAUB1name = "TAUB1" + channelnum;
		// TAUD
		String TAUD0name = "TAUD0" + channelnum;

		// Names are built by appending the channel text to a unit prefix. For channel 10 this
		// checks TAUB010, TAUB110 and TAUD010 before moving on to the TAUJ units.
		if(peripheralSource.containsPeripheral(TAUB0name)
		    || peripheralSource.containsPeripheral(TAUB1name)
		    || peripheralSource.containsPeripheral(TAUD0name)
		    || getcontainsPeripheraltauj(peripheralSource, channelnum))
		{
			return true;
		}

		return false;
	}

	/**
	 * Checks whether a TAUJ peripheral with the given channel number is contained.
	 */
	private boolean getcontainsPeripheraltauj(
	    IAllocatablePeripheralSource peripheralSource, String channelnum)
	{

		String TAUJ0name = "TAUJ0" + channelnum;
		String TAUJ1name = "TAUJ1" + channelnum;
		String TAUJ2name = "TAUJ2" + channelnum;
		String TAUJ3name = "TAUJ3" + channelnum;

		// Covers units TAUJ0 to TAUJ3; for channel 2 the names checked are TAUJ02, TAUJ12, TAUJ22
		// and TAUJ32.
		if(peripheralSource.containsPeripheral(TAUJ0name)
		    || peripheralSource.containsPeripheral(TAUJ1name)
		    || peripheralSource.containsPeripheral(TAUJ2name)
		    || peripheralSource.containsPeripheral(TAUJ3name))
		{
			return true;
		}

		return false;
	}


	protected String getSettingId()
	{
		String ip = "";

		// The parent's id, not this allocatable's, picks the setting id. TAUJ is tested before
		// TAUB, and any parent id matching neither gets the taud variant.
		if(getParent().getId().contains("TAUJ"))
		{

			ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.tauj.master.ip1";
		}
		else if(getParent().getId().contains("TAUB"))
		{
			ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master.ip1";
		}
		else
		{

			ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.taud.master.ip1";
		}

		return ip;

	}

	protected String parseChannel(String string)
	{
		// String.replace substitutes every literal occurrence of the Level0 placeholder with this
		// allocatable's level-0 channel. The Level1 placeholder is then replaced in the already
		// substituted text.
		return string
		    .replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0))
		    .replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1)

		    );
	}


}
