/*
 * Defines a slave child of a TAUJ multi-PWM unit. It provides its composite and binding id,
 * identifies itself as "SLAVE" plus its level-1 channel, and writes the selected duty value into
 * the "slaveValue" tag as hexadecimal text. Unlike the TAUD slave, it installs no parent condition
 * and uses a literal name prefix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui.S1S4multiSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.AbstractMultiSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUJSlave  extends AbstractMultiSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4multiSlaveComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave.ip1.tauj.f1kms1s4";
	}

	@Override
	public String getId() {
		// Id and name are identical; for example, channel "4" gives "SLAVE4".
		return "SLAVE"+getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "SLAVE" +getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "SLAVE";
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		 
		// Padded to four hex digits, so duty 250 becomes "00FA"; every binding still goes through
		// super.initializeTag.
		if (binding.getId().equals("slaveValue")) {
			IDynamicItem item = (IDynamicItem) options.getOption("dutyvalue").getSelection();
            long value = item.getValue();
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
		
	}
}
