/*
 * Configures one direction ("transmit" or "receive") of a G16 UART, created as a child by G16UART.
 * It seeds tags with the trigger mode and with channel-specific values, attaches baud-rate
 * conditions and calculators to the "baudrateSetting" items, and renames unit placeholders in the
 * options and interrupt ids. Interrupt bindings are filtered so that each direction keeps only the
 * interrupts that belong to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.FunctionLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class G16Function extends AbstractFunction {

	public G16Function(String mode) {
		super(mode);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new FunctionLayoutSource(this);
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		
		// The comparison ignores case, so any spelling of "receive" selects the RXD trigger; every
		// other mode gets the software trigger.
		if("receive".equalsIgnoreCase(this.getMode())){
			tagSource.getTag(G16Constants.TAG_TRIGGERMODE).setValue("_0100_SAU_TRIGGER_RXD");
		}else{
			tagSource.getTag(G16Constants.TAG_TRIGGERMODE).setValue("_0000_SAU_TRIGGER_SOFTWARE");
		}
		// Each of the four tags has its "#k" and "xxx" placeholders filled from the inherited
		// channel field.
		List<String> listTagID = Arrays.asList(G16Constants.TAG_OUT1, G16Constants.TAG_OUTENABLE, G16Constants.TAG_DATANORMAL, G16Constants.TAG_DATAREVERSE);
		for(String tagId : listTagID){
			this.initTagValueByChan(tagSource.getTag(tagId));
		}
	}
	
	private void initTagValueByChan(TagBinding binding){
		// A tag id that is not in the source returns null and is skipped.
		if(binding != null){
			// The bit mask is 2 raised to the channel number, as four hex digits: channel "1"
			// gives "0002" and channel "3" gives "0008".
			String hexValueChanNo = String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(channel)));
			String tagValue = binding.getValue().replace("#k",channel).replace("xxx", hexValueChanNo);
			binding.setValue(tagValue);
		}
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		Option option = optionSource.getAnyOption("baudrateSetting");
		// Static items get a range check keyed by their item id, and dynamic items get a value
		// calculator; items of any other type are left as they are.
		for(Item item:option.getAnyItems()){
			if(item instanceof StaticItem){
				item.setCondition(new G16UARTBaudItemCondition(item.getId()));
			}else if(item instanceof DynamicItem){
				item.setValueCalculator(new G16UARTBaudrateCalc());
			}
		}
		option = optionSource.getAnyOption("Operation");
		for(Item item:option.getAnyItems()){
			// "#m" in an Operation item name is replaced by the inherited unit field.
			item.setName(item.getName().replace("#m", this.unit));
		}
		// The "9bits" data length is masked for every Level0 channel except "0".
		if(!"0".equals(this.getChannel(ChannelLevel.Level0))){
			optionSource.getAnyOption("dataLength").getAnyItem("9bits").setMasked(true);
		}
	}
	
	@Override
	protected void initializeInt(
			AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// "transmit" mode keeps only interruptTransmit, and every other mode keeps all interrupts
		// except that one; rejected bindings are never added.
		if("transmit".equals(this.getMode())){
			if(!G16Constants.INT_TRANSMIT.equals(binding.getId())){
				return;
			}
		}else{
			if(G16Constants.INT_TRANSMIT.equals(binding.getId())){
				return;
			}
		}
		// The unit placeholder is resolved before the binding is registered.
		binding.setFunctionId(binding.getFunctionId().replace("#m", this.unit));
		interruptSource.addBinding(binding);
		
	}

	protected String getBindingId() {
		return G16Constants.FUNCTION_BINDING;
	}

	public String getType() {
		return G16Constants.FUNCTION;
	}

}
