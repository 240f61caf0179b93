/*
 * Defines the slave child of a TAUB unit. Its id and name come from the Level1 channel, and it
 * attaches a ParentAllocatableCondition keyed on that channel after the inherited initialization.
 * While its tags are set up, it writes the "dutyvalue" option as a hex register value into the
 * "slaveValue" tag, then passes every binding to the inherited handling.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.ui.S1S4SlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUBSlave extends AbstractSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4SlaveComositeSource(this);
	}

	protected String getBindingId() {
		return S1S4OneShotPulseOutputConstants.BINDINGSLAVEID;
	}

	@Override
	public String getId() {
		// Channel "5" gives "SLAVE5".
		return "SLAVE" + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return Messages.messagesSlave + getChannel(ChannelLevel.Level1);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		// Integer.parseInt throws NumberFormatException if the Level1 channel is not a decimal
		// integer.
		setCondition(new ParentAllocatableCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));		
	}
	
	@Override
	public String getType() {
		return "SLAVE";
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		if(binding.getId().equals("slaveValue")){
			// The option is read without a null check, and the cast throws ClassCastException if
			// the selection is not an IDynamicItem.
			IDynamicItem item = (IDynamicItem) options.getOption("dutyvalue").getSelection();
			long value = item.getValue();
			// Upper-case hex with at least four digits is produced, so a duty of 255 gives "00FF"
			// and 70000 gives "11170".
			String regValue =  String.format(Locale.ENGLISH, "%04X", value) ;
			binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
	}
}
