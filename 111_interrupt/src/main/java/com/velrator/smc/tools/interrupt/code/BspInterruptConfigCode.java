/*
 * Produces the r_bsp_interrupt_config header, whose template is chosen by the project's device
 * group. Besides the shared top tags, it maps each dynamic interrupt function that has a vector
 * allocated to the number of the original interrupt at that vector. It adds no sub-tags and writes
 * into the r_config folder.
 */
package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.tools.interrupt.model.DeviceType;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.util.Utils;

import java.util.Map;

import org.eclipse.core.runtime.IPath;

/**
 * This class use to auto generate code for r_bsp_interrupt_config
 */
public class BspInterruptConfigCode extends AbstractInterruptCode {
	private InterruptModel interruptModel;
	
	public BspInterruptConfigCode(InterruptModel interruptModel, IGenerationSetting setting) {
		super(setting);		
		this.interruptModel = interruptModel;
	}

	@Override
	public String getFileName() {
		return "r_bsp_interrupt_config";
	}

	@Override
	public String getFileExtend() {
		return "h";
	}

	@Override
	public String getTemplatePath() {
		// Example: a device group whose type value is "rx" would give
		// "resource/rx/r_bsp_interrupt_config.h". InterruptFileSource includes this file only when
		// that path resolves in the bundle.
		return "resource/" + DeviceType.findMatchType(Utils.getPlatform(setting.getProject()).getGroup()).getValue() + "/"
				+ getFileName() + "." + getFileExtend();
	}

	@Override
	public void addSubTags(Map<String, TagDictionary> subTags) {
		// do nothing
	}

	@Override
	public void addTopTags(TagDictionary toptag) {
		super.addTopTags(toptag);
		for(Map.Entry<String, IInterruptFunction> entry: interruptModel.getDynamicInterruptMapList().entrySet()) {
			IInterruptFunction interruptFunc = entry.getValue();
			// Functions without an allocated vector get no tag, so the template sees the key only
			// for allocated functions.
			String vectNum = interruptFunc.getAllocate() != null ? interruptFunc.getAllocate().getId() : null;
			if(vectNum != null) {
				Interrupt host = interruptModel.getOriginalInterruptByVectNum(vectNum);
				// The tag key is the function id and the value is the number of the original
				// interrupt that owns the allocated vector.
				toptag.addTag(interruptFunc.getId(), host.getNumber());
			}
		}
	}

	@Override
	public IPath getGeneratePath() {		
		return setting.getGeneratePath().append("r_config");
	}

	@Override
	public IPath getPreGeneratePath() {
		return setting.getPreGeneratePath().append("r_config");
	}

}
