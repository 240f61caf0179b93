/*
 * Chooses which allocators the GPT filter offers from the selected Mode option. Complementary PWM
 * modes keep only GPT32 allocators; every other mode keeps only allocators of other types, and
 * SawPwm2 modes narrow these further to level-0 channels 0, 1 and 2.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.swc.cg.rx.gpt.rx26t.RX26TGPTFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Collection;
import java.util.LinkedList;

public class RX261GPTFilter extends RX26TGPTFilter {
	public RX261GPTFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	/**
	 * Builds a new list on each call, keeping the order of the context's allocators.
	 */
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();

		// complementary PWM modes use only GPT32 allocators
		String mode = getOption("Mode").getSelection().getId();
		if (mode.startsWith("CompPwm")) {
			for (Allocator allocator : getContext().getAllocators()) {
				if (allocator.getType().equals("GPT32")) {
					allocators.add(allocator);
				}
			}
		} else {
			for (Allocator allocator : getContext().getAllocators()) {
				if ((!allocator.getType().equals("GPT32"))) {
					// if mode starts with SawPwm2, only channels 0, 1, 2 can be selected
					if (mode.startsWith("SawPwm2")) {
						// Channels are compared as exact strings, so an allocator on channel "3"
						// is dropped here.
						if (allocator.getChannelLevel0().equals("0")
								|| allocator.getChannelLevel0().equals("1")
								|| allocator.getChannelLevel0().equals("2")) {
							allocators.add(allocator);
						}
					} else {
						allocators.add(allocator);
					}
				}
			}
		}
		// Empty when no allocator matches the mode's rule.
		return allocators;
	}
}
