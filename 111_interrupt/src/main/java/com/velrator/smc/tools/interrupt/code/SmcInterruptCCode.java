/*
 * Produces r_smc_interrupt.c in the general folder from a single shared template. It adds one
 * numbered sub-tag record for each group interrupt in use, holding its uppercase name and its
 * priority in decimal and in hex. The top tags flag whether any group interrupt is in use and
 * whether a fast interrupt is set, and give the fast vector as four hex digits.
 */
package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.InterruptType;

import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

/**
 * This class use to auto generate code for r_smc_interrupt.c
 */
public class SmcInterruptCCode extends AbstractInterruptCode {
	private InterruptModel interruptModel;	

	public SmcInterruptCCode(InterruptModel interruptModel, IGenerationSetting setting) {
		super(setting);
		this.interruptModel = interruptModel;
	}

	@Override
	public String getFileName() {
		return "r_smc_interrupt";
	}

	@Override
	public String getFileExtend() {
		return "c";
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
	public String getTemplatePath() {
		return "resource/" + getFileName() + "." + getFileExtend();
	}

	@Override
	public void addSubTags(Map<String, TagDictionary> subTags) {
		// group interrupt
		int index = 0;
		// The index counts only group interrupts that are in use, so records are numbered 0, 1, 2
		// with no gaps, in the map's iteration order.
		for(Map.Entry<String,Interrupt> entry: interruptModel.getOriginalInterruptMapList().entrySet()) {
			Interrupt interrupt = entry.getValue();
			String funcName = interrupt.getFunName();
			if(interrupt.getInterruptType() == InterruptType.GROUP && interrupt.isInUsed()) {
				// Locale.ENGLISH keeps the uppercasing the same on every system locale.
				addSubTag(String.valueOf(index), "name", funcName.toUpperCase(Locale.ENGLISH));

				Integer priority = interrupt.getPriority();
				// Converts the priority to two uppercase hex digits. For example, 10 becomes "a",
				// parses back to 10 and formats as "0A".
				String priorityHex = String.format("%02X", Integer.valueOf(Integer.toHexString(priority), 16));
				addSubTag(String.valueOf(index), "priorityhex", priorityHex);
				addSubTag(String.valueOf(index), "priority", Integer.toString(priority));

				index++;
			}
		}
	}
	
	@Override
	public void addTopTags(TagDictionary toptag) {
		super.addTopTags(toptag);
		for(Map.Entry<String,Interrupt> entry: interruptModel.getOriginalInterruptMapList().entrySet()) {
			Interrupt interrupt = entry.getValue();
			if(interrupt.getInterruptType() == InterruptType.GROUP && interrupt.isInUsed()) {
				// Added at most once; the loop stops at the first group interrupt in use.
				toptag.addTag("HAS_GROUP_INTERRUPT", "true");
				break;
			}
		}
		String fastInterrupt = interruptModel.getFastInterrupt();
		// The fast vector is a decimal string, so "10" gives "000A" and "0" gives "0000".
		String strHex = String.format("%04X", Integer.valueOf(Integer.toHexString(Integer.valueOf(fastInterrupt)), 16));
		toptag.addTag("BSP_FAST_INTERRUPT_NUM_HEX", strHex);
		// With "0" the flag is left out, while the hex tag above is still set.
		if(!"0".equals(fastInterrupt)) {
			toptag.addTag("HAS_FAST_INTERRUPT", "true");
		}
	}
}
