/*
 * Configures an IIC master on the G22 by mapping its Level0 and Level1 channels onto a SAU unit
 * (Level0 / 2) and a SAU channel. Those numbers name the peripheral, fill the register mask tags,
 * and replace "#m" in interrupt function ids and syn keys. It also plugs in the G22 composite and
 * baud-rate calculator and registers the header, body and user code templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.IICmasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22.ui.G22IICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class G22IICmaster extends AbstractIICmaster
{

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new G22IICCompositeSource(this);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		// After the base option setup, gives the input item of the transferRate option the G22
		// baud-rate value calculator.
		optionSource.getOption("transferRate").getItem("input").setValueCalculator(new G22IICBaudrateValueCalculator());
	}
	
	@Override
	protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
		
		int sauChannel = Integer.parseInt(getChannel(ChannelLevel.Level1));
		// Level0 "1" and "3" put the SAU channel 2 above Level1: Level0 "3" with Level1 "1" gives
		// channel 3 and unit 1, so the id is "SAU13".
		if ("1".equals(getChannel(ChannelLevel.Level0)) || "3".equals(getChannel(ChannelLevel.Level0)))
		{
			sauChannel += 2;
		}
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0))/2;
		binding.setPeripheralId("SAU"+sauUnit+String.valueOf(sauChannel));
		// The peripheral id is set before the base call, so it is already in the binding when the
		// base method runs.
		super.initializePeripheral(peripheralSource, binding);
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource)
	{
		
		// Level0 "0" or "1" gives unit 0, and "2" or "3" gives unit 1.
		String unit = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0))/2);
		super.initializeTagSource(tagSource);
		
		String chan = "";
		// Here every Level0 other than "0" and "2" adds 2 to the Level1 channel, while
		// initializePeripheral adds 2 only for "1" and "3".
		if ("0".equals(getChannel(ChannelLevel.Level0)) || "2".equals(getChannel(ChannelLevel.Level0)))
		{
			chan = getChannel(ChannelLevel.Level1);
		}
		else
		{
			chan = String.valueOf(2+Integer.parseInt(getChannel(ChannelLevel.Level1)));
		}
		
		// These tags are written after super.initializeTagSource, so these values are the ones
		// left in the tags.
		tagSource.getTag("sauChannel").setValue(chan);
		tagSource.getTag("sauUnit").setValue(unit);

		TagBinding tag = tagSource.getTag("transferEnable");
		// "#k" becomes the SAU channel and "xxx" its one-bit mask in four hex digits: channel 3
		// gives 2^3 = 8, so "0008".
		tag.setValue(tag.getValue().replace("#k", chan));
		tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2, Integer.parseInt(chan)))));
		tag = tagSource.getTag("transferDisable");
		tag.setValue(tag.getValue().replace("#k", chan));
		tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2, Integer.parseInt(chan)))));

		tag = tagSource.getTag("outputEnable");
		tag.setValue(tag.getValue().replace("#k", chan));
		tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2, Integer.parseInt(chan)))));
		tag = tagSource.getTag("dataOutput1");
		tag.setValue(tag.getValue().replace("#k", chan));
		tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2, Integer.parseInt(chan)))));
		tag = tagSource.getTag("clockOutput1");
		tag.setValue(tag.getValue().replace("#k", chan));
		// The clock output bit sits 8 bits higher than the data bit: channel 3 gives 8 << 8, so
		// "0800".
		tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2, Integer.parseInt(chan))<<8)));
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		super.initializeCode(codeSource);
		// Adds the header, body and user code after the base code, in that order, each with its
		// RL78G22 template from the bundle.
		ICode code = new G22IICConfigCHeadCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G22/iic.h"));
		codeSource.addCode(code);

		code = new G22IICConfigCBodyCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G22/iic.c"));
		codeSource.addCode(code);

		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G22/iic_user.c"));
		codeSource.addCode(code);

		
	}
	
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
	{
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0))/2;
		// "#m" in the interrupt function id becomes the SAU unit, for example "1" for Level0 "2",
		// before the base call reads the binding.
		String id = binding.getFunctionId().replace("#m", String.valueOf(sauUnit));
		binding.setFunctionId(id);
		
		super.initializeInt(interruptSource, binding);
	}
	
	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding)
	{
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0))/2;
		// Replaces "#m" in the syn key the same way, before the base call receives the binding.
		String key = synBinding.getKey().replace("#m", String.valueOf(sauUnit));
		synBinding.setKey(key);
		super.initializeSyn(synSource, synBinding);
	}
	
	
	protected String getBindingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22";
	}
}
