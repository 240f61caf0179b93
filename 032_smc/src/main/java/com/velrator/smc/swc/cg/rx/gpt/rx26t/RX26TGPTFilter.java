/*
 * Offers a work-mode choice and narrows the context's allocators to those usable in the chosen
 * mode. createOptions builds one Mode option holding ten PWM modes and defaulting to SawPwmMode.
 * refreshAllocators then reads the selected mode id and filters the context's allocators by type
 * and level-0 channel, keeping their original order.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX26TGPTFilter extends AbstractFilter {

	public RX26TGPTFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();

		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.WORKMODE);
		optionMode.setEnabled(true);
		options.add(optionMode);

		FilterItem saw1 = new FilterItem();
		saw1.setId("SawPwmMode");
		saw1.setName(Messages.sawPwm1);
		saw1.setEnabled(true);
		optionMode.addValue(saw1);

		FilterItem sawoneshot = new FilterItem();
		sawoneshot.setId("SawOneShotMode");
		sawoneshot.setName(Messages.SawOneShotMode);
		sawoneshot.setEnabled(true);
		optionMode.addValue(sawoneshot);

		FilterItem saw2 = new FilterItem();
		saw2.setId("SawPwm2");
		saw2.setName(Messages.sawPwm2);
		saw2.setEnabled(true);
		optionMode.addValue(saw2);

		FilterItem triangle1 = new FilterItem();
		triangle1.setId("TrianglePwm1");
		triangle1.setName(Messages.TrianglePWM1Mode);
		triangle1.setEnabled(true);
		optionMode.addValue(triangle1);

		FilterItem triangle2 = new FilterItem();
		triangle2.setId("TrianglePwm2");
		triangle2.setName(Messages.TrianglePWM2Mode);
		triangle2.setEnabled(true);
		optionMode.addValue(triangle2);

		FilterItem triangle3 = new FilterItem();
		triangle3.setId("TrianglePwm3");
		triangle3.setName(Messages.TrianglePWM3Mode);
		triangle3.setEnabled(true);
		optionMode.addValue(triangle3);

		FilterItem comp1 = new FilterItem();
		comp1.setId("CompPwm1");
		comp1.setName(Messages.compPwm1);
		comp1.setEnabled(true);
		optionMode.addValue(comp1);

		FilterItem comp2 = new FilterItem();
		comp2.setId("CompPwm2");
		comp2.setName(Messages.compPwm2);
		comp2.setEnabled(true);
		optionMode.addValue(comp2);

		FilterItem comp3 = new FilterItem();
		comp3.setId("CompPwm3");
		comp3.setName(Messages.compPwm3);
		comp3.setEnabled(true);
		optionMode.addValue(comp3);

		FilterItem comp4 = new FilterItem();
		comp4.setId("CompPwm4");
		comp4.setName(Messages.compPwm4);
		comp4.setEnabled(true);
		optionMode.addValue(comp4);


		// The default is not a CompPwm mode, so the default allocator list contains no GPT32
		// allocators.
		optionMode.setSelection("SawPwmMode");

		return options;
	}

	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		// The selection id is one of the ten FilterItem ids set in createOptions.
		String mode = this.getOption("Mode")
				.getSelection().getId();

		// All four complementary modes, CompPwm1 to CompPwm4, return only allocators of type
		// GPT32.
		if(mode.startsWith("CompPwm")) {
			for(Allocator allocator : getContext().getAllocators()) {
				if(allocator.getType().equals("GPT32")) {
					allocators.add(allocator);
				}
			}
			return allocators;
		}


		// For every other mode, GPT32 allocators are excluded and all other allocators are kept,
		// except channels 3 and 7 in SawPwm2.
		for(Allocator allocator : getContext().getAllocators()) {
			if(allocator.getType().equals("GPT32")) {
				//GPT32 allocators are only used in complementary PWM modes
			}else {
				// Among the listed ids, startsWith matches only SawPwm2 here; e.g. an allocator
				// with level-0 channel "3" is dropped in SawPwm2 but kept in SawPwmMode.
				if(mode.startsWith("SawPwm2")) {//SawPWM Mode 2 CH3/7 can't be allocated
					if(allocator.getChannelLevel0().equals("3") || allocator.getChannelLevel0().equals("7")) {
						//Do nothing;
					}else {
						allocators.add(allocator);
					}
				}else {
					allocators.add(allocator);
				}
			}


		}
		return allocators;
	}
}
