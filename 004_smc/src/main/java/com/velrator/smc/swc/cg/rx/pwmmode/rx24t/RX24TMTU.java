/*
 * Builds MTU PWM settings for this device on top of RX66TMTU. It sets its own template folder, UI
 * source, binding id and deserializer. initializeOption first lets the parent handle each option,
 * then masks most priority options, attaches enable conditions to PrioA, PrioC and PrioV, and
 * masks IOD items on one channel. On MTU7, the Tgic and Tgid interrupts share priority PrioC,
 * matching the PrioC option that stays visible only there.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx24t;

import com.velrator.smc.swc.cg.rx.pwmmode.rx24t.ui.RX24TPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMMTUDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.RX231PriACondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.RX231PriVCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx66t.RX66TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class RX24TMTU extends RX66TMTU {

	public RX24TMTU() {
		super();
		// super() runs first, so this folder is the one left once construction ends.
		this.templateFolder = "resource/template/RX24T/";
	}

	protected AbstractCompositeSource initializeComposite(){
		return new RX24TPWMCompositeSource(this);
	}

	protected String getBindingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.mtu.rx24t";
	}

	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding){
		// Only MTU7's Tgic and Tgid bindings get priority PrioC. Every binding, changed or not, is
		// then added to the source.
		if("MTU7".equals(this.resource) && ("Tgic".equals(binding.getId()) ||"Tgid".equals(binding.getId())))
			binding.setInterruptPriority(new InterruptPriority("PrioC"));
		interruptSource.addBinding(binding);
	}

	protected void initializeOption(Option option){

		// The parent runs first and the masking below is applied on top. For example, PrioC stays
		// visible on MTU7 but is masked on MTU3, and PrioB is masked on every resource.
		super.initializeOption(option);
		// only PrioA, PrioV and, on MTU7, PrioC stay configurable
		if(option.getId().contains("Prio")
				&& !option.getId().equals("PrioA") && !option.getId().equals("PrioV")
				&& (!option.getId().equals("PrioC") || !"MTU7".equals(this.resource))
				)
			option.setMasked(true);

		// On MTU7, PrioA is enabled by Tgia or Tgib being Enable; on other resources it uses
		// RX231PriACondition.
		if (option.getId().equals("PrioA")){
			if("MTU7".equals(this.resource))
				option.setCondition(new OrCondition("Tgia", "Enable", "Tgib", "Enable"));
			else
				option.setCondition(new RX231PriACondition());
		}

		// PrioC gets a condition only on MTU7; elsewhere it has already been masked above.
		if (option.getId().equals("PrioC")) {
			if("MTU7".equals(this.resource))
				option.setCondition(new OrCondition("Tgic", "Enable", "Tgid", "Enable"));
		}
		// PrioV uses the same condition on every resource.
		if (option.getId().equals("PrioV")) {
			option.setCondition(new RX231PriVCondition());

		}

		//deal with pin 64 mask option
		maskIODpin(option);
	}

	@Override
	protected void maskIOBpin(Option option) {
		super.maskIOBpin(option);
		// On channel 9 of a 64-pin package, IOB keeps only its OutDis item. The instanceof check
		// skips items that are not Item.
		if(option.getId().equals("IOB") && "64".equals(this.pinCount) && "9".equals(this.chanNo))
		{
			for(IItem item : option.getItems())
			{
				if(!item.getId().equals("OutDis") && item instanceof Item)
					maskOptionItem((Item) item,true);
			}
		}
		// On 64 pins, the external clock ExtB is masked for every channel; getItem must find
		// "ExtB" in CntClk.
		if("64".equals(this.pinCount) && option.getId().equals("CntClk")){
			option.getItem("ExtB").setMasked(true);
		}
	}

	/**
	 * This runs from initializeOption for each option and only acts on IOD of channel 0 in a
	 * 64-pin package, leaving OutDis as its one usable item.
	 */
	protected void maskIODpin(Option option) {
		if(option.getId().equals("IOD") && "64".equals(this.pinCount) && "0".equals(this.chanNo))
		{
			for(IItem item : option.getItems())
			{
				if(!item.getId().equals("OutDis") && item instanceof Item)
					maskOptionItem((Item) item,true);
			}
		}
	}

	/**
	 * The empty body means a call here does nothing.
	 */
	protected void setTagVal(){
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer(){
		return new PWMMTUDeserializer(this);
	}

}
