/*
 * Builds the include-registration globals for the LVD C header. It starts from the parent's
 * globals. When the voltage mode is cross-detection and the interrupt type is non-maskable, it
 * also registers this header under an NMI include key.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class LVDConfigurationCHeadCode extends ConfigurationCHeadCode {

	protected String chan;

	public LVDConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<>();
		globles.addAll(super.getGlobal());

		// 交叉检测模式且为不可屏蔽中断时，登记NMI头文件的包含
		chan = getAllocatable().getChannel(ChannelLevel.Level0);
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optVtlMode = options.getOption("VoltMode");
		IOption optNmi = options.getOption("IntType");

		if (optVtlMode.isActive("Cross") && optNmi.isActive("NonMsk")) {
			// With a file name F and extension E, the added entry has namespace Include.F, key
			// HeaderNMI and value F.E.
			String namespace = "Include." + getFileName();
			String key = "HeaderNMI";
			String value = getFileName() + "." + getFileExtend();

			globles.add(new Global(namespace, key, value));
		}

		return globles;
	}
}
