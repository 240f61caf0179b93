/*
 * Filters the RX660 clock-sync allocators by the selected mode. An allocator is dropped if its
 * type cannot receive as a slave, or if the device lacks the SS pin function that slave modes
 * need. Subclasses override notSupportSlave to change the pin names that are checked.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx660;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx671.RX671RSPIFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;

import java.util.Collection;
import java.util.LinkedList;

/**
 * RX660RSPIFilter
 * 
 */
public class RX660RSPIFilter extends RX671RSPIFilter {
	public RX660RSPIFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
	
	@Override
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();

		// The mode is read from the current "Mode" filter selection, and the same mode is applied
		// to every allocator.
		String mode = getOption("Mode").getSelection().getId();

		for (Allocator allocator : getContext().getAllocators()) {
			if (notSupportSlaveReceive(allocator, mode)) {
				continue;
			}

			if (notSupportSlave(allocator, mode)) {
				continue;
			}

			allocators.add(allocator);
		}

		return allocators;
	}
	
	
	protected boolean notSupportSlaveReceive(Allocator allocator,
			String mode) {
		if (mode.equals("SlaveRx")) {
			// contains("sci") also matches ".rsci" ids, so in "SlaveRx" mode both SCI and RSCI
			// allocators are excluded.
			if (allocator.getId().contains("sci")) {
				return true;
			}
		}
		return false;
	}
	
	
	protected boolean notSupportSlave(Allocator allocator, String mode) {
		String channel = allocator.getChannelLevel0();
		boolean unsupport = false;
		if (mode.contains("Slave")) {
			// Example: in a slave mode, an SCI allocator on channel 3 needs "SS3#", and an RSCI
			// allocator needs "SS03#". If that pin function is absent, the allocator is filtered
			// out.
			if (allocator.getId().contains(".sci")) {
				unsupport = Constants.getPinInfoEntry(allocator.getProject())
						.getFun("SS" + channel + "#") == null;
			} else if (allocator.getId().contains(".rsci")) {
				unsupport = Constants.getPinInfoEntry(allocator.getProject())
						.getFun("SS0" + channel + "#") == null;
			}
		}
		return unsupport;
	}
}
