/*
 * Configures one F25 IIC master channel on the serial array unit before code generation. Most
 * hooks parse the unit string (ChannelLevel.Level0) and the channel string (ChannelLevel.Level1)
 * as integers. They write these numbers into placeholders: "#m" takes the unit in option names,
 * interrupt ids and syn keys, while "#k" and "xxx" take the channel in tag values. The class also
 * masks prescaler clock items, binds the peripheral id, and adds the F25 header, body and user
 * templates after the base class code. A non-numeric unit or channel string makes the parsing
 * hooks throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.IICmasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25.ui.F25IICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * 
 * add some initialize code. 
 * 
 */
public class F25IICmaster extends AbstractIICmaster {

	@Override
	
	protected AbstractCompositeSource initializeComposite() {
		// The settings UI is the F25 variant of the IIC master composite source, bound to this
		// allocatable.
		return new F25IICCompositeSource(this);
	}
	
	/**
	 * hidden Fclk12/Fclk13/Fclk14/Fclk15 for Prescaler.
	 */
	protected static String[] maskClockSourceitem ={"FCLK12", "FCLK13", "FCLK14", "FCLK15"};
	
	/**
	 * Marks each listed item id of the option as masked. Ids for which getItem gives null are
	 * skipped, so the list may name items that a setting does not define.
	 */
	protected void maskitem(Option option, String[] maskList) {

		for (String itemId : maskList) {
			Item item = option.getItem(itemId);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// With unit "1", every "#m" in the CK0 and CK1 item names becomes "1".
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
		// put the SAU unit number into the operation clock item names
			Option optOperationClock = optionSource.getOption("Operation"); //$NON-NLS-1$
			// The Operation option and its CK0 and CK1 items are used without null checks, so the
			// setting must define all three.
			optOperationClock.getItem("CK0").setName(
					optOperationClock.getItem("CK0").getName().replace("#m",
							String.valueOf(sauUnit)));
			optOperationClock.getItem("CK1").setName(
					optOperationClock.getItem("CK1").getName().replace("#m",
							String.valueOf(sauUnit)));
			
		Option optClockSource = optionSource.getOption("Prescaler"); //$NON-NLS-1$
		// Prescaler may be absent from the setting. Masking runs only when it exists and hides the
		// four FCLK12 to FCLK15 entries of maskClockSourceitem.
		if(optClockSource!=null)
		{
			maskitem(optClockSource,maskClockSourceitem);
		}
	}

	@Override
	protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
		int sauChannel = Integer.parseInt(getChannel(ChannelLevel.Level1));
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
		
		// The peripheral id is "SAU" followed by the unit digits and then the channel digits, e.g.
		// unit 0 and channel 2 give "SAU02". The id is set before the super call, which receives
		// the same binding.
		binding.setPeripheralId("SAU"+sauUnit + String.valueOf(sauChannel)); //$NON-NLS-1$		
		super.initializePeripheral(peripheralSource, binding);
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// fill in the unit (m) and channel (k) values
		
		String unit = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0)));
		// Parsing and then reformatting strips leading zeros, e.g. a channel string "02" becomes
		// the tag value "2".
		String chan = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level1)));
		tagSource.getTag("sauChannel").setValue(chan); //$NON-NLS-1$
		tagSource.getTag("sauUnit").setValue(unit); //$NON-NLS-1$
		
		// "#k" becomes the channel number and "xxx" becomes bit 2^k as uppercase hex padded to
		// four digits, e.g. channel 2 gives "0004". The next three tags repeat the same two
		// replacements.
		TagBinding tag = tagSource.getTag("transferEnable"); //$NON-NLS-1$
		tag.setValue(tag.getValue().replace("#k", chan));		
		tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2, Integer.parseInt(chan)))));

		tag = tagSource.getTag("transferDisable"); //$NON-NLS-1$
		tag.setValue(tag.getValue().replace("#k", chan));
		tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2, Integer.parseInt(chan)))));
		
		tag = tagSource.getTag("outputEnable"); //$NON-NLS-1$
		tag.setValue(tag.getValue().replace("#k", chan));
		tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2, Integer.parseInt(chan)))));
		
		tag = tagSource.getTag("dataOutput1"); //$NON-NLS-1$
		tag.setValue(tag.getValue().replace("#k", chan));
		tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2, Integer.parseInt(chan)))));
		
		tag = tagSource.getTag("clockOutput1"); //$NON-NLS-1$
		tag.setValue(tag.getValue().replace("#k", chan));
		// clockOutput1 shifts the channel bit up by 8, so channel 2 gives 0x400, written as
		// "0400".
		tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2, Integer.parseInt(chan))<<8)));
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base code is registered first. The F25 header, body and user templates are then
		// appended in that order, each loaded from a path in the utility bundle.
		super.initializeCode(codeSource);
		ICode code = null;
		
		code = new F25IICConfigCHeadCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78F25/iic.h")); //$NON-NLS-1$
		codeSource.addCode(code);
		
		code = new F25IICConfigCBodyCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78F25/iic.c")); //$NON-NLS-1$
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78F25/iic_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// The unit number replaces "#m" in the interrupt function id before the base class handles
		// the binding, e.g. unit 1 turns each "#m" into "1".
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
		// set binding id 
		binding.setFunctionId(binding.getFunctionId().replace("#m",String.valueOf(sauUnit)));
		super.initializeInt(interruptSource,binding);
	}
	
	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding) {
		
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
		// The same "#m" substitution is applied to the syn key before super.initializeSyn receives
		// the binding.
		synBinding.setKey(synBinding.getKey().replace("#m",String.valueOf(sauUnit)));
		super.initializeSyn(synSource,synBinding);
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25";
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// Problems for this channel are checked by a new F25IICAllocatableProblemChecker bound to
		// this master.
		return new F25IICAllocatableProblemChecker(this);
	}
}
