/*
 * Defines a master child of a TAUJ multi-PWM unit. It provides its composite and binding id,
 * identifies itself as "MASTER" plus its level-1 channel, and writes the selected interval into
 * the "masterValue" tag as hexadecimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui.S1S4multiMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.AbstractMultiMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUJMaster  extends AbstractMultiMaster  {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4multiMasterComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.master.ip1.tauj.f1kms1s4";
	}

	@Override
	public String getId() {
		// Id and name are identical; for example, channel "0" gives "MASTER0".
		return "MASTER"+getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "MASTER" +getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "MASTER";
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		// The interval is padded to four hex digits here, so 1000 becomes "03E8". The TAUJ unit's
		// updateCMITagValues formats the same option to eight digits for a child's masterValue
		// tag.
		if (binding.getId().equals("masterValue")) {
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			 long value = item.getValue();

	            String regValue = String.format(Locale.ENGLISH, "%04X", value);
	            binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
		
	}
	
	

}
