package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.RX231LVD;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23ea.ui.RX23EALVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
 * class to generate code for LVD in RX23E-A.
 * <br>
 */
public class RX23EALVD extends RX231LVD {

	/**
	 * initialize composite
	 * <br>
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Uses the RX23E-A composite, which leaves out the monitor-voltage row that RX231 adds for
		// channel 2.
		return new RX23EALVDCompositeSource(this);
	}

	/**
	 * Initializes the interrupt item.
	 * <br>
	 * @param interruptSource
	 *            the allocatable interrupt source
	 * @param binding
	 *            the interrupt binding
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// Only the binding with id "LVD" is renamed, using the Level0 channel. For example,
		// channel "1" gives "LVD_LVD1".
		if ("LVD".equals(binding.getId())) {
			binding.setFunctionId("LVD_LVD" + getChannel(ChannelLevel.Level0));
		}
		// Every binding is added, whether or not it was renamed. The monitor-voltage and LVD2
		// naming overrides in this class are left empty.
		interruptSource.addBinding(binding);
	}

	/**
	 * Add 'Monitoring Voltage' option
	 * <br>
	 */
	@Override
	protected void addMonitVoltSetOption(AllocatableOptionSource optionSource) {
		
	}

	/**
	 * Set name of int cond
	 * <br>
	 */
	@Override
	protected void setLVD2IntCondName(Option option) {
		
	}
	
	/**
	 * Set Item name of int cond
	 * <br>
	 */
	@Override
	protected void setLVD2IntCondItemName(Option option) {
		
	}
	
	/**
	 * Set name of LVD2 negation
	 * <br>
	 */
	@Override
	protected void setLVD2NegName(Option option) {
		
	}
	
	/**
	 * Add 'Monitoring Voltage' selction condtion
	 * <br>
	 */
	@Override
	protected void addMonitVoltSetTags(AllocatableTagSource tagSource) {

		
	}
}
