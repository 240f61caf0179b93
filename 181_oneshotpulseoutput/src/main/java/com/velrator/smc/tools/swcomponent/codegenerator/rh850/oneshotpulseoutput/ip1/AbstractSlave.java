/*
 * Defines the slave channel allocatable of a one-shot pulse output unit, with the slave editor
 * composite and a settings id chosen by whether the parent's id names TAUB. When peripherals are
 * hooked, it reads the parent's "slavechannelsel" selection. It tests the even choices schannel2
 * to schannel14, then the odd ones schannel1 to schannel15. It hooks the peripheral source's
 * bindings when the chosen channel is among its TAUB0, TAUB1 or TAUD0 peripherals. Its channel
 * parsing fills the Level1 placeholder only for channels above 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * The abstract RH850 slave definition.
 */
public abstract class AbstractSlave extends EditorGeneratedAllcatable
{
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new SlaveCompositeSource(this);
	}
	

	/**
	 * The even chain and the odd helper both run on every call. Each branch compares the same
	 * selection id with a different value, so a selection hooks the bindings at most once.
	 * "schannel0" or any unlisted id hooks nothing.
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
		
		// Example: selection "schannel10" with a source holding "TAUD010" takes the fifth branch
		// and adds the bindings.
		if (parentOptionsource.contaionsOption("slavechannelsel") 
				&& parentOptionsource.getOption("slavechannelsel").getSelection()
						.getId().equals("schannel2")
				 && getcontainsPeripheral(peripheralSource, "2"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& parentOptionsource.getOption("slavechannelsel").getSelection()
						.getId().equals("schannel4")
				 && getcontainsPeripheral(peripheralSource, "4"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& parentOptionsource.getOption("slavechannelsel").getSelection()
						.getId().equals("schannel6")
				 && getcontainsPeripheral(peripheralSource, "6"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& parentOptionsource.getOption("slavechannelsel").getSelection()
						.getId().equals("schannel8")
				 && getcontainsPeripheral(peripheralSource, "8"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& parentOptionsource.getOption("slavechannelsel").getSelection()
						.getId().equals("schannel10")
				 && getcontainsPeripheral(peripheralSource, "10"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& parentOptionsource.getOption("slavechannelsel").getSelection()
						.getId().equals("schannel12")
				 && getcontainsPeripheral(peripheralSource, "12"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		else if (parentOptionsource.contaionsOption("slavechannelsel")
				&& parentOptionsource.getOption("slavechannelsel").getSelection()
						.getId().equals("schannel14")
				 && getcontainsPeripheral(peripheralSource, "14"))
		{
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		// Called after the even chain whatever its outcome. No odd id equals an even one, so the
		// two never both hook.
		getHookedPeripheralsslaveodd(hookedPeripherals,peripheralSource, parentOptionsource);
	}	
		
	/**
	 * Odd half of the same test, covering schannel1 to schannel15. It receives the parent option
	 * source already resolved instead of looking it up again.
	 */
	private void getHookedPeripheralsslaveodd(
		AllocatableHookedPeripherals hookedPeripherals,
		IAllocatablePeripheralSource peripheralSource,
		IAllocatableOptionSource parentOptionsource)
		{
			if (parentOptionsource.contaionsOption("slavechannelsel") 
					&& parentOptionsource.getOption("slavechannelsel").getSelection()
							.getId().equals("schannel1")
					 && getcontainsPeripheral(peripheralSource, "1"))
			{
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannelsel")
					&& parentOptionsource.getOption("slavechannelsel").getSelection()
							.getId().equals("schannel3")
					 && getcontainsPeripheral(peripheralSource, "3"))
			{
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannelsel")
					&& parentOptionsource.getOption("slavechannelsel").getSelection()
							.getId().equals("schannel5")
					 && getcontainsPeripheral(peripheralSource, "5"))
			{
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannelsel")
					&& parentOptionsource.getOption("slavechannelsel").getSelection()
							.getId().equals("schannel7")
					 && getcontainsPeripheral(peripheralSource, "7"))
			{
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannelsel")
					&& parentOptionsource.getOption("slavechannelsel").getSelection()
							.getId().equals("schannel9")
					 && getcontainsPeripheral(peripheralSource, "9"))
			{
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannelsel")
					&& parentOptionsource.getOption("slavechannelsel").getSelection()
							.getId().equals("schannel11")
					 && getcontainsPeripheral(peripheralSource, "11"))
			{
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannelsel")
					&& parentOptionsource.getOption("slavechannelsel").getSelection()
							.getId().equals("schannel13")
					 && getcontainsPeripheral(peripheralSource, "13"))
			{
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
			else if (parentOptionsource.contaionsOption("slavechannelsel")
					&& parentOptionsource.getOption("slavechannelsel").getSelection()
							.getId().equals("schannel15")
					 && getcontainsPeripheral(peripheralSource, "15"))
			{
				hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			}
		}
		
	
	/**
	 * Uses the same name test as the master. The channel string is appended to "TAUB0", "TAUB1"
	 * and "TAUD0", so "3" checks "TAUB03", "TAUB13" and "TAUD03". Any one of them being present
	 * gives true.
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
	 * A parent id containing "TAUB" selects the slave settings id. All others select the taud
	 * slave id.
	 */
	protected String getSettingId()
	{
		if (getParent().getId().contains("TAUB"))
		{
			return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.slave.ip1";
		}
		else
		{
			return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.slave.ip1";
		}
	}
	

	protected String parseChannel(String string)
	{
		// A null value (a calculated tag's) is passed on as the method it overrides does.
		if (string == null)
		{
			return string;
		}
		// Level1 is parsed as a decimal integer, so a non-numeric channel throws
		// NumberFormatException. For channel 0 only the Level0 placeholder is replaced, and the
		// Level1 placeholder stays in the returned text. Channel 3 gets both replaced.
		if (
				Integer.parseInt(getChannel(ChannelLevel.Level1))>0				
				)
		{
			return string
				.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0))
				.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
					}
		else
		{
			return string
					.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
		}
	}

}
