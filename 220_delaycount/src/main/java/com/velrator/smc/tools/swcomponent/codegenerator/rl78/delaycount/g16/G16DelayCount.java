/*
 * Describes one TAU channel used as a delay counter for the g16 target. It names itself from the
 * unit and channel levels and supplies the g16 panel source and binding id. It masks the options
 * the channel cannot use and registers header, body and user C templates for generation. unitNo
 * and channelNo are only filled once initializeOptionSource has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.DelayCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g16.ui.G16DelayCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.AbstractDelayCount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class G16DelayCount extends AbstractDelayCount {
	/**
	 * 单元号
	 */
	protected String unitNo;

	/**
	 * 通道号
	 */
	protected String channelNo;

	/**
	 * Returned by getBindingId; it differs from the ip1 id only by its trailing ".g16" segment.
	 */
	private String G16BindingID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.g16";

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G16DelayCountCompositeSource(this);
	}

	@Override
	public String getId() {
		// Id and name are the same string: "TAU" plus unit, then channel; unit "0" with channel
		// "3" gives "TAU03".
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAU";
	}

	@Override
	protected String getBindingId() {
		return G16BindingID;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// 获取单元号和通道号
		unitNo = getChannel(ChannelLevel.Level0);
		channelNo = getChannel(ChannelLevel.Level1);

		// The input source is masked for every channel, before the channel test below.
		IOption op = optionSource.getOption("InputSrc");
		op.setMasked(true);	// 锁定选项“输入源”

		// 通道1、3以外的通道，锁定CK2、CK3和“模式设置”
		if( !"1".equals( channelNo ) && !"3".equals( channelNo ) ) {
			// Only channels "1" and "3" keep CK2, CK3 and the mode setting, the same set
			// Support8BitCondition accepts. Channel "2", for example, loses all three.
			optionSource
				.getOption("OperationClock")
				.getItem("CK2")
				.setMasked(true);	// 锁定选项“CK2”
			optionSource
				.getOption("OperationClock")
				.getItem("CK3")
				.setMasked(true);	// 锁定选项“CK3”

			op = optionSource.getOption("ModeSetting");
			op.setMasked(true);	// 锁定选项“模式设置”
		}
	}

	/**
	 * Three code objects are added in the order header, body, user file, and each receives its
	 * template from the bundle before it is added.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// 给codeSource添加tau.h、tau.c和tau_user.c的代码模板定义，并使其参与代码生成
		ICode code = new G16TAUConfigurationCHeadCode(this);
		code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G16/tau.h"));
		codeSource.addCode(code);

		code = new G16TAUConfigurationCBodyCode(this);
		code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G16/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G16/tau_user.c"));
		codeSource.addCode(code);
	}
}
