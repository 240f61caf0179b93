/*
 * Adjusts the inherited delay-count settings panel after its base setup. It removes the
 * input-source group. It keeps the mode-setting group, bound to the "ModeSetting" option, only for
 * level-1 channels "1" and "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui.DelayCountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class G15DelayCountComposite extends DelayCountComposite {
	public G15DelayCountComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		// 调用父类函数完成基本操作
		super.initializeOption();

		// 销毁"输入源设置"部分UI
		grpInSrcSet.dispose();

		// 通道1、3取得"模式设置"选项，其他通道删除"模式设置"部分UI
		if( "1".equals( getAllocatable().getAllocator().getChannelLevel1() )
			|| "3".equals( getAllocatable().getAllocator().getChannelLevel1() ) ) {
			optModeSetting
				= getAllocatable().getAdapter(IAllocatableOptionSource.class).getOption( "ModeSetting" );
		} else {
			// For any other channel the group is disposed, and optModeSetting is not assigned
			// here.
			grpOpmdSetting.dispose();
		}
	}
}
