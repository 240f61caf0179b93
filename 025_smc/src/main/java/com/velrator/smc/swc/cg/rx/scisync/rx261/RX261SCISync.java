/*
 * Configures one SCI channel for clock-synchronous serial use, on top of the inherited RX671
 * component. It supplies its own composite source and binds the TXI and RXI interrupts to one
 * shared IntERIPriority option. It also masks flow-control, signal, FIFO and per-interrupt
 * priority options, renames the shared priority option by mode and registers the RX261 SCI C
 * templates. modifyOptionSource does all the masking and then the renaming, which reads the
 * inherited mode field.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx261;

import com.velrator.smc.swc.cg.rx.scisync.rx261.ui.RX261SCISyncCompositeSource;
import com.velrator.smc.swc.cg.rx.scisync.rx671.RX671SCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX261SCISync extends RX671SCISync {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX261SCISyncCompositeSource(this);
	}

	/**
	 * Per-interrupt priority options that modifyOptionSource masks, because TXI and RXI both use
	 * IntERIPriority instead.
	 */
	protected String[] priMaskOptList = {"IntTXIPriority", "IntRXIPriority"};

	protected void updatePriOptName(AllocatableOptionSource options) {
		// mode must be set before this runs, or mode.equals throws NullPointerException. A mode
		// other than the three listed leaves the name unchanged, and "#n" in the message is
		// replaced with the channel number.
		Option optPri = options.getOption("IntERIPriority");
		if (mode.equals("RecvMode")) {
			optPri.setName(Messages.SCI_PRIRX.replace("#n", chanNo));
			optPri.setCondition(new TrueCondition());
		} else if (mode.equals("TransMode")) {
			optPri.setName(Messages.SCI_PRITX.replace("#n", chanNo));
		} else if (mode.equals("BothMode")) {
			optPri.setName(Messages.SCI_PRIFULL.replace("#n", chanNo));
		}
	}

	@Override
    protected void refreshPriorityTag(IAllocatableTagSource tags) {
        // Only the TXIPriority tag is filled, from the shared IntERIPriority option.
        TagBinding priorityTag = (TagBinding) tags.getTag("TXIPriority");
        setPriorityTagValue(priorityTag, "TXIPriority", "IntERIPriority");
    }

	@Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // Matched without regard to case, so "txi" also selects the shared priority.
        if (binding.getId().equalsIgnoreCase("TXI") || binding.getId().equalsIgnoreCase("RXI")) {
            binding.setInterruptPriority(new InterruptPriority("IntERIPriority"));
        }
        super.initializeInt(interruptSource, binding);
    }

	@Override
	protected void modifyOptionSource(AllocatableOptionSource options) {
		// CTS and RTS pin loss
		if (IP1Constants.getPinInfoEntry(getProject()).getFun("CTS" + chanNo + "#") == null
				&& IP1Constants.getPinInfoEntry(getProject()).getFun("RTS" + chanNo + "#") == null){
			// SCI pin ids use chanNo without padding, so channel 5 looks up "CTS5#" and "RTS5#".
			// The option is masked only when both are missing; one missing pin masks nothing here.
			options.getOption("FlowControl").setMasked(true);
		}

		// Exact string match: only chanNo "12" masks the signal options, so "012" would not.
		if ("12".equals(chanNo)) {
			options.getAnyOption("TransSignal").setMasked(true);
			options.getAnyOption("RecvSignal").setMasked(true);
		}
		// fifoMaskOptList comes from the base class. updatePriOptName runs last, after all
		// masking.
		maskingOptions(options, fifoMaskOptList);
		maskingOptions(options, priMaskOptList);
		updatePriOptName(options);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tags are refreshed before the header, body and user code units are created from the
		// RX261 SCI templates.
		refreshTagValues();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX261/sci.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX261/sci.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX261/sci_user.c"));
		codeSource.addCode(code);
	}

}
