/*
 * Extends the configuration C body code with extra globals. For each effective PDMA0INT or
 * PDMA1INT binding on the configuration, it adds a "hasUnit0" or "hasUnit1" flag in a shared
 * namespace. In the same pass, it enables two tags on every enabled child whose own channel
 * differs from its chain header channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class F1KHDMACConfigCBody extends ConfigurationCBodyCode {

	private static final String GLOBAL_SHARE_INT_NAME_SPACE = "INTSDMACShared";

	public F1KHDMACConfigCBody(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		// The superclass result is copied into a new LinkedList, and the flags are added to that
		// copy.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

		addCallBackFunctionGlobal(globles);

		return globles;
	}

	private void addCallBackFunctionGlobal(Collection<Global> globles) {
		IConfigurationInterruptSource intSource = getAllocatable()
				.getConfiguration().getAdapter(IConfigurationInterruptSource.class);
		if (intSource != null) {
			// A flag is added for each matching effective binding, so two bindings with the same
			// id add the same global twice.
			for (IInterruptBinding binding : intSource.getBindings()) {
				if (binding.getId().equals("PDMA0INT")
						&& binding.getEffective()) {
					String nameSpace = GLOBAL_SHARE_INT_NAME_SPACE;
					String key = "hasUnit0";
					String value = "true";
					globles.add(new Global(nameSpace, key, value));
				}
				if (binding.getId().equals("PDMA1INT")
						&& binding.getEffective()) {
					String nameSpace = GLOBAL_SHARE_INT_NAME_SPACE;
					String key = "hasUnit1";
					String value = "true";
					globles.add(new Global(nameSpace, key, value));
				}
			}
		}

		for(Allocatable child : getAllocatable().getChildren()) {
			if (child.getEnable()) {
				// The cast requires the child's tag-source adapter to be an AllocatableTagSource;
				// any other type throws ClassCastException.
				AllocatableTagSource tagSource = (AllocatableTagSource) child
						.getAdapter(IAllocatableTagSource.class);
				String head = child.getChannel(ChannelLevel.Level1);
				String currentChannel = child.getChannel(ChannelLevel.Level2);
				// Only non-header channels, where Level2 differs from Level1, get their
				// software-trigger and hardware-source-disable tags enabled. Since this runs
				// inside getGlobal, the tags change only when globals are requested.
				if (!head.equals(currentChannel)) {
					tagSource.getTag("triggerSoftware").setEnable(true);
					tagSource.getTag("hardwareSourceSelectionDisable").setEnable(true);
				}
			}
		}
	}
	
}
