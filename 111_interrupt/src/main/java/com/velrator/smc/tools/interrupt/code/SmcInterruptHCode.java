/*
 * Produces r_smc_interrupt.h in the general folder from a shared template. It adds one numbered
 * sub-tag record for every original interrupt, with a peripheral name, a function name, alignment
 * spaces and the priority in decimal and hex. The top tags match those of the C file and add the
 * fast vector in decimal.
 */
package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.InterruptModelAdapter;
import com.velrator.smc.tools.interrupt.model.InterruptType;

import java.util.Map;

import org.eclipse.core.runtime.IPath;

/**
 * This class use to auto generate code for r_smc_interrupt.h
 */
public class SmcInterruptHCode extends AbstractInterruptCode {
	private InterruptModel interruptModel;

	public SmcInterruptHCode(InterruptModel interruptModel, IGenerationSetting setting) {
		super(setting);
		this.interruptModel = interruptModel;
	}

	@Override
	public String getFileName() {
		return "r_smc_interrupt";
	}

	@Override
	public String getFileExtend() {
		return "h";
	}

	@Override
	public IPath getGeneratePath() {		
		return setting.getGeneratePath().append("general");
	}
	
	@Override
	public IPath getPreGeneratePath() {
		return setting.getPreGeneratePath().append("general");
	}

	@Override
	public void addSubTags(Map<String, TagDictionary> subTags) {
		int index = 0;
		// Unlike the C file, every interrupt gets a record and the index advances on each one, so
		// the numbering follows the map's iteration order.
		for(Map.Entry<String, Interrupt> entry: interruptModel.getOriginalInterruptMapList().entrySet()) {
			Interrupt interrupt = entry.getValue();
			IInterruptFunction interruptFunc = interrupt.getInterruptFunc();
			if(interruptFunc != null) {
				addSubTag(String.valueOf(index), "periphalName", InterruptModelAdapter.getPeripheralName(interruptFunc));
				addSubTag(String.valueOf(index), "funcName", interruptFunc.getName());
				// Pads the peripheral and function names out to 29 columns, with at least one
				// space.
				addSubTag(String.valueOf(index), "space", getEmptySpace(29, interruptFunc));
				Integer priority = interrupt.getPriority();
				String priorityHex = String.format("%02X", Integer.valueOf(Integer.toHexString(priority), 16));
				addSubTag(String.valueOf(index), "priorityhex", priorityHex);
				addSubTag(String.valueOf(index), "priority", Integer.toString(priority));
			} else {
				// An interrupt without a function is listed under the fixed peripheral name "ICU"
				// with its own function name.
				addSubTag(String.valueOf(index), "periphalName", "ICU");
				addSubTag(String.valueOf(index), "funcName", interrupt.getInterruptFunName());
				// A fixed 18-space pad, since no names are measured here.
				addSubTag(String.valueOf(index), "space", getEmptySpace(2 * 9));
				Integer priority = interrupt.getPriority();
				String priorityHex = String.format("%02X", Integer.valueOf(Integer.toHexString(priority), 16));
				addSubTag(String.valueOf(index), "priorityhex", priorityHex);
				addSubTag(String.valueOf(index), "priority", Integer.toString(priority));
			}
			index++;
		}
	}
	
	@Override
	public void addTopTags(TagDictionary toptag) {
		super.addTopTags(toptag);
		for(Map.Entry<String,Interrupt> entry: interruptModel.getOriginalInterruptMapList().entrySet()) {
			Interrupt interrupt = entry.getValue();
			if(interrupt.getInterruptType() == InterruptType.GROUP && interrupt.isInUsed()) {
				toptag.addTag("HAS_GROUP_INTERRUPT", "true");
				break;
			}
		}
		String fastInterrupt = interruptModel.getFastInterrupt();
		// The decimal form is added as well as the four-digit hex form below, for example "10" and
		// "000A".
		toptag.addTag("BSP_FAST_INTERRUPT_NUM", fastInterrupt);
		String strHex = String.format("%04X", Integer.valueOf(Integer.toHexString(Integer.valueOf(fastInterrupt)), 16));
		toptag.addTag("BSP_FAST_INTERRUPT_NUM_HEX", strHex);
		if(!"0".equals(fastInterrupt)) {
			toptag.addTag("HAS_FAST_INTERRUPT", "true");
		}
	}

	@Override
	public String getTemplatePath() {
		return "resource/" + getFileName() + "." + getFileExtend();
	}

}
