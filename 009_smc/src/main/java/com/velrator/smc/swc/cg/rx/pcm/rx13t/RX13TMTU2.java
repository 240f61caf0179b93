/*
 * Adapts the RX72M MTU to RX13T templates, an RX13T composite and the PCM deserializer. The B and
 * U interrupt priority options are hidden. The A and V priority options instead get conditions
 * built from two enable items each. The TGIB and TCIU interrupts are then bound to the A and V
 * priorities, so each pair shares one priority setting.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx13t;

import com.velrator.smc.swc.cg.rx.pcm.rx13t.ui.RX13TMTUCompositeSource;
import com.velrator.smc.swc.cg.rx.pcm.rx72m.RX72MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.PCMDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;

public class RX13TMTU2 extends RX72MMTU {

	public RX13TMTU2() {
		templateFolder = "resource/template/RX13T/";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX13TMTUCompositeSource(this);
	}

	protected void maskOpts(Option option, String chanNo) {
		// These options are masked because their interrupts reuse the A and V priorities bound in
		// initializeIntSource.
		if (option.getId().equals("IntBPriority") || option.getId().equals("IntUPriority")) {
			option.setMasked(true);
		}
		if (option.getId().equals("IntAPriority")) {
			// The condition is built from the pairs EnableTGIA/Enable and EnableTGIB/Enable,
			// matching TGIB's use of IntAPriority.
			option.setCondition(new OrCondition("EnableTGIA", "Enable", "EnableTGIB", "Enable"));
		}
		if (option.getId().equals("IntVPriority")) {
			option.setCondition(new OrCondition("EnableTCIV", "Enable", "EnableTCIU", "Enable"));
		}
	}

	protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
		// The TGIB and TCIU bindings must exist in the interrupt source, or getBinding's result is
		// dereferenced here.
		interruptSource.getBinding("TGIB").setInterruptPriority(new InterruptPriority("IntAPriority"));
		interruptSource.getBinding("TCIU").setInterruptPriority(new InterruptPriority("IntVPriority"));
	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding) {
		synSource.addSynBinding(synBinding);
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new PCMDeserializer(this);
	}

}
