/*
 * Generates the s12ad.c body code for RX71M and adds GroupBL1 global entries when the compare
 * interrupt applies. getGlobal copies the parent's globals into a new list. When s12cmpienable
 * reports true, it appends a type entry and an ISR-name entry, both in namespace "GroupBL1".
 * s12cmpienable reads three options and is true only for one combination of their values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx71m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

/*
 * 设置GroupBL1中compare interrupt的全局配置项
 */
public class RX71MSSMConfigCBodyCode extends ConfigurationCBodyCode {

	public RX71MSSMConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	// compare interrupt有效时，添加GroupBL1中断处理函数。
	@Override
	public Collection<Global> getGlobal() {

		// A fresh list keeps the parent's collection unchanged while entries are appended.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll( super.getGlobal() );

		if (this.s12cmpienable()) {
			// GroupBL1 compare interrupt处理函数
			String namespace = "GroupBL1";
			String key = "Type";
			String value = "GroupBL1";
			globles.add(new Global(namespace, key, value));

			// Built from the level-0 channel. With channel "0" and configuration "Config_S12AD0",
			// the key is "GroupBL1_S12AD0_S12CMPI0_ISR" and the value is
			// "r_Config_S12AD0_compare_interrupt".
			key = "GroupBL1_S12AD" + getAllocatable().getChannel(ChannelLevel.Level0) + "_S12CMPI" + getAllocatable().getChannel(ChannelLevel.Level0) + "_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() + "_compare_interrupt";
			globles.add(new Global(namespace, key, value));
		}

		return globles;
	}

	/*
	 * 使用compare interrupt，且不使用Double trigger mode和SDF mode时return true.
	 */
	private boolean s12cmpienable() {
		boolean enable = false;
		IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optS12CMPAIinterrupt = options.getOption("S12CMPAIchk");
		IOption optDoubleTriggermode = options.getOption("DoubleTriggermode");
		IOption optSDFmode = options.getOption("SDFmode");

		// The inactive values are spelled "Unuse" and "Unused" respectively, and each must match
		// its option's value exactly for the check to pass.
		if (optS12CMPAIinterrupt.isActive("Use")
				&& optDoubleTriggermode.isActive("Unuse")
				&& optSDFmode.isActive("Unused")) {
			enable = true;
		}
		return enable;
	}
}
