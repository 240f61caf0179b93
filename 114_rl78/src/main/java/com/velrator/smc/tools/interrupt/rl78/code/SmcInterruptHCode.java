/*
 * Generates r_smc_interrupt.h in the general folder. Unlike the C file, it fills one numbered sub
 * dictionary per interrupt function with its peripheral name, function name, padding and priority.
 * The numbering reads the model during generate, after the base class has set up the sub-tag map
 * that addSubTag writes into.
 */
package com.velrator.smc.tools.interrupt.rl78.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.rl78.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptModel;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptModelAdapter;

import java.util.Collection;
import java.util.Map;

public class SmcInterruptHCode extends AbstractInterruptCode {
	private InterruptModel interruptModel;

	public SmcInterruptHCode(InterruptModel interruptModel, ISMCProject smcProject) {
		super(smcProject);
		this.interruptModel = interruptModel;
	}

	@Override
	public String getFileName() {
		return "r_smc_interrupt";
	}

	@Override
	public String getRelativePath() {
		return "general";
	}

	@Override
	public void addSubTags(Map<String, TagDictionary> subTags) {

		// Numbers functions "0", "1", ... across all items in the model's order; that order sets
		// the dictionary names. A group item stands once in this list, not once per function.
		int index = 0;
		for (IInterruptItem interrupt : this.interruptModel.getOriginalInterruptList()) {
			if (interrupt instanceof InterruptItem) {
				// A plain item with no function still uses up an index, so that number gets no
				// dictionary.
				IInterruptFunction interruptFunc = ((InterruptItem) interrupt).getInterruptFunc();
				if (interruptFunc != null) {
					// Hyphens become underscores, e.g. A-B becomes A_B; the padding is measured on
					// the unchanged name, which has the same length.
					addSubTag(String.valueOf(index), "periphalName",
							InterruptModelAdapter.getPeripheralName(interruptFunc).replace('-', '_'));
					addSubTag(String.valueOf(index), "funcName", interruptFunc.getName());
					// Pads so that the two names plus the spaces span 30 columns, with at least
					// one space when the names are longer.
					addSubTag(String.valueOf(index), "space", getEmptySpace(30, interruptFunc));
					Integer priority = interrupt.getPriority();
					addSubTag(String.valueOf(index), "priority", Integer.toString(priority));
				}
				index++;
			}

			if (interrupt instanceof GroupInterruptItem) {
				// Every function of a group shares the group's priority and takes its own
				// consecutive index.
				Integer priority = interrupt.getPriority();
				Collection<IInterruptFunction> functionItems = ((GroupInterruptItem) interrupt).getInterruptFuncs();
				for (IInterruptFunction item : functionItems) {
					addSubTag(String.valueOf(index), "periphalName",
							InterruptModelAdapter.getPeripheralName(item).replace('-', '_'));
					addSubTag(String.valueOf(index), "funcName", item.getName());
					addSubTag(String.valueOf(index), "space", getEmptySpace(30, item));
					addSubTag(String.valueOf(index), "priority", Integer.toString(priority));
					index++;
				}
			}
		}
	}

	@Override
	public void addTopTags(TagDictionary toptag) {
		super.addTopTags(toptag);
	}

	@Override
	public String getTemplatePath() {
		return "resource/" + getFileName() + "." + getFileExtend();
	}


	@Override
	public String getFileExtend() {
		return "h";
	}
}
