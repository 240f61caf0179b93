/*
 * Condition for a PortChan whose only registered trigger is the PortnEnable option of the check
 * box child named channel + "_Check". It does not call super, so the superclass's own triggers are
 * not registered.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class PortChanAllocatableCondition extends PortItemAllocatableCondition {

	public PortChanAllocatableCondition(String channel) {
		super(channel);
	}

	/*
	 * 将端口打开或关闭的选项注册到values中，端口打开或关闭会触发端口资源自身是否冲突
	 */
	@Override
	protected void registerConditionTriggers() {

		// With channel "PORT3" the lookup id is "PORT3_Check".
		Allocatable allocator = getAllocatalbe().getChild(channel + "_Check");

		IAllocatableOptionSource optionSource = allocator
				.getAdapter(IAllocatableOptionSource.class);

		optCheckStatus = optionSource.getOption("PortnEnable");
		registerConditionTrigger(optCheckStatus);
	}
}
