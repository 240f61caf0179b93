/*
 * Specializes the ADC ASF component for U2B. It gives the component a U2BASFEnableStingCondition
 * built from its Level3 channel and supplies its binding id and a U2BADCSGVirtualChannelSource
 * composite. It sets a function id on the interrupt binding with id "ASIn" and wires dependencies
 * between options. In those dependencies, AccumulationMatchValue and ASFIntEnable require
 * EnableAccumulation to be checked and U2BAccuChanEnableStingCondition to hold. ASFIntPriority
 * additionally requires ASFIntEnable to be checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCASF;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui.U2BADCSGVirtualChannelSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public class U2BADCASF extends AbstractADCASF {

	@Override
	public void initialize(Allocatable allocatable, Allocator allocator) {
		super.initialize(allocatable, allocator);
		final String channel = getChannel(ChannelLevel.Level3);
		setCondition(new U2BASFEnableStingCondition(channel));
	}

	protected String getBindingId() {
		return U2BADCConstants.U2B_ADC_ASF_BINDING_ID;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BADCSGVirtualChannelSource(this);
	}

	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// The Level4 channel must parse as a decimal integer; otherwise parseInt throws
		// NumberFormatException, which is not caught here.
		int unit = Integer.parseInt(getChannel(ChannelLevel.Level4));
		String functionId = "";
		// Only the binding with id "ASIn" gets a new function id, made of FUNC_ID followed by 39
		// plus the unit; for example, unit 2 gives "AIR_INTAIRINTREQ41".
		if (binding.getId().equals("ASIn")) {
			functionId = U2BADCConstants.FUNC_ID + String.valueOf(39 + unit);
		}
		// Bindings other than "ASIn" keep their existing function id but are still added to the
		// interrupt source.
		if(!functionId.isEmpty())
		    binding.setFunctionId(functionId);
		interruptSource.addBinding(binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// The match value item's value is computed by U2BMatchValueStingCalculator instead of
		// being entered directly.
		optionSource.getAnyOption("AccumulationMatchValue").getAnyItem("matchValue")
				.setValueCalculator(new U2BMatchValueStingCalculator());
		// EnableAccumulation depends only on the channel condition; the options set below also
		// require EnableAccumulation itself to be checked.
		optionSource.getAnyOption("EnableAccumulation").setCondition(new U2BAccuChanEnableStingCondition());

		// One AndCondition instance is set on both AccumulationMatchValue and ASFIntEnable, so
		// both options depend on the same two requirements.
		AndCondition andCondition = new AndCondition();
		andCondition.addChild(new SelectionCondition("EnableAccumulation", "checked"));
		andCondition.addChild(new U2BAccuChanEnableStingCondition());
		optionSource.getAnyOption("AccumulationMatchValue")
		.setCondition(andCondition);
		optionSource.getAnyOption("ASFIntEnable")
		.setCondition(andCondition);
		
		// A second AndCondition repeats both requirements with new child instances and adds
		// ASFIntEnable being checked. ASFIntPriority therefore depends on the interrupt option as
		// well as on accumulation.
		AndCondition andCondition2 = new AndCondition();
		andCondition2.addChild(new SelectionCondition("EnableAccumulation", "checked"));
		andCondition2.addChild(new U2BAccuChanEnableStingCondition());
		andCondition2.addChild(new SelectionCondition("ASFIntEnable", "checked"));
		optionSource.getAnyOption("ASFIntPriority")
		.setCondition(andCondition2);
	}

}
