/*
 * Configures one SAP5 LVD channel model in three steps. The option step records the level-0
 * channel in a field, masks voltage items and options that do not apply to that channel, and sets
 * channel-specific defaults. The tag step substitutes the channel into four register tag
 * templates, and the code step attaches header, body and user templates for channels other than 0.
 * initializeCodes wraps these in a SAP5LVDCodeSource, which also emits the OFS1 globals for
 * channel 0. initializeTag and initializeCode read the channel field, so they depend on
 * initializeOptionSource having run first.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.sap5;

import com.velrator.smc.tools.swc.cg.riscv.lvd.LVDUtility;
import com.velrator.smc.tools.swc.cg.riscv.lvd.ip1.AbstractLVDn;
import com.velrator.smc.tools.swc.cg.riscv.lvd.sap5.ui.SAP5LVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;

/**
 * SAPPORO5 LVD模型
 */
public class SAP5LVD extends AbstractLVDn {

	private String channel; // LVD通道

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5LVDCompositeSource(this);
	}

	protected String getBindingId() {
		return SAP5Constants.SAP5_LVD_BINDING_ID;
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		Collection<Item> volDetectItems = optionSource.getOption("LVD_VoltLvl").getAnyItems();

        channel = getChannel(ChannelLevel.Level0);
        //软件配置页面中，可供选择的检测电压值部分隐藏
        for (Item item : volDetectItems) {
            // Masks every voltage item whose id lacks vdet plus the channel; for channel 1, an
            // item vdet1_7 stays selectable while vdet0_2 and vdet2_0 are hidden.
            if (!item.getId().contains("vdet" + channel)) {
                item.setMasked(true);
            }
        }

		// 若当前模型是LVD0(0通道)，中断回复模式，重置时选择的电压监视选项，都不能设置：屏蔽
		if ("0".equals(channel)) {
			optionSource.getOption("IntType").setMasked(true);
			optionSource.getOption("IntCond").setMasked(true);
			optionSource.getOption("Priority").setMasked(true);
			optionSource.getOption("VoltMode").setMasked(true);
			optionSource.getOption("VolNeg").setMasked(true);
		} else {
			// 若当前模型是LVD1/LVD2(1/2通道)，LVD0选项，都不能设置：屏蔽
			optionSource.getOption("LVD0Start").setMasked(true);

			// 若当前模型是LVD1(1通道)，电压监视电平的默认值为7
			if ("1".equals(channel)) {
				// Both the default and the current selection are set, so the option starts at this
				// level as well as resetting to it.
				optionSource.getOption("LVD_VoltLvl").setDefaultSelection("vdet1_7");
                optionSource.getOption("LVD_VoltLvl").setSelection("vdet1_7");
			}
			// 若当前模型是LVD2(2通道)，电压监视电平的默认值为0
			else if ("2".equals(channel)) {
				optionSource.getOption("LVD_VoltLvl").setDefaultSelection("vdet2_0");
                optionSource.getOption("LVD_VoltLvl").setSelection("vdet2_0");
			}
		}

	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		String key = binding.getKey();

		if ("LVDnRI".equals(key) || 
				"LVDnRN".equals(key) || 
				"LVDnIRQSEL".equals(key) || 
				"LVDnIDTSEL".equals(key)) {
			// Example: with channel 2, every #n in the tag value is replaced by 2; a null channel
			// here would make replace throw NullPointerException.
			binding.setValue(binding.getValue().replace("#n", channel));
		}
		super.initializeTag(tagSource, binding);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Channel 0 gets no templates; its output comes from the OFS1 globals built in
		// SAP5LVDCodeSource.
		if (!"0".equals(channel)) {
			ICode code = new LVDConfigurationCHeadCode(this);
			code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/SAPPORO5/lvd.h"));
			codeSource.addCode(code);
			
			code=new LVDConfigCBodyCode(this);
	        code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/SAPPORO5/lvd.c"));
			codeSource.addCode(code);
			
			code = new ConfigurationCUserCode(this);		
			code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/SAPPORO5/lvd_user.c"));
			codeSource.addCode(code);
		}
	}

	@Override
	protected AllocatableCodeSource initializeCodes() {
		AllocatableCodeSource codeSource = new SAP5LVDCodeSource(this);
		initializeCode(codeSource);
		return codeSource;
	}
}
