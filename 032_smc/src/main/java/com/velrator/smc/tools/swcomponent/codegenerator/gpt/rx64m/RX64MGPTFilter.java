/*
 * Defines the RX64M GPT filter. It offers one enabled option, "Mode", with five enabled work-mode
 * items: SawPwmMode, SawOneShotMode, TrianglePwm1, TrianglePwm2 and TrianglePwm3. SawPwmMode is
 * preselected. Refreshing returns the allocators of the context given to the constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MGPTFilter extends AbstractFilter {

	public RX64MGPTFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		
		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.WORKMODE);
		optionMode.setEnabled(true);
		options.add(optionMode);
		
		// Items are added in display order. Each id must match the string later passed to
		// setSelection or checked elsewhere, whatever the local variable is called.
		FilterItem transItem = new FilterItem();
		transItem.setId("SawPwmMode");
		transItem.setName(Messages.SawPWMMode);
		transItem.setEnabled(true);
		optionMode.addValue(transItem);
		
		
		FilterItem recvItem = new FilterItem();
		recvItem.setId("SawOneShotMode");
		recvItem.setName(Messages.SawOneShotMode);
		recvItem.setEnabled(true);
		optionMode.addValue(recvItem);
		
		
		FilterItem bothItem = new FilterItem();
		bothItem.setId("TrianglePwm1");
		bothItem.setName(Messages.TrianglePWM1Mode);
		bothItem.setEnabled(true);
		optionMode.addValue(bothItem);

		
		FilterItem transItemMulti = new FilterItem();
		transItemMulti.setId("TrianglePwm2");
		transItemMulti.setName(Messages.TrianglePWM2Mode);
		transItemMulti.setEnabled(true);
		optionMode.addValue(transItemMulti);
		
		
		FilterItem recvItemMulti = new FilterItem();
		recvItemMulti.setId("TrianglePwm3");
		recvItemMulti.setName(Messages.TrianglePWM3Mode);
		recvItemMulti.setEnabled(true);
		optionMode.addValue(recvItemMulti);
		
		// The default selection must be one of the ids added above; here it is the first item,
		// SawPwmMode.
		optionMode.setSelection("SawPwmMode");
		
		return options;
	}
	
	@Override
	protected Collection<Allocator> refreshAllocators() {
		return getContext().getAllocators();
	}
}
