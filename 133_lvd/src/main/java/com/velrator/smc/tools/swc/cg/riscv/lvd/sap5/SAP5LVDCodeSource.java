/*
 * Gathers the globals from every attached code. For channel 0 only, it adds an OFS1 type entry
 * plus an OFS1 register value. That value is built from a fixed base, the selected detection
 * voltage in bits 3 to 5 and the reset-disable choice in bit 2.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;

public class SAP5LVDCodeSource extends AllocatableCodeSource {
	public SAP5LVDCodeSource(Allocatable allocatable) {
		super(allocatable);
	}

	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<>();

        for (ICode code : codes) {
            globles.addAll(code.getGlobal());
        }
        
        setOFS1Resg(globles);
		return globles;
	}
	
	
    /**
     * 描述：对于SAPPORO5 RISCV LVD0，需要根据配置对OFS1寄存器进行配置
     */
    protected void setOFS1Resg(Collection<Global> globles) {
        IAllocatableOptionSource options =
            allocatable.getAdapter(IAllocatableOptionSource.class);

        // Compares the level-0 channel, so channels 1 and 2 get only the collected code globals.
        if ("0".equals(allocatable.getChannel(ChannelLevel.Level0))) {
            /** OFS1寄存器全局变量参数化 */
            String namespace = "OFS1";
            String key = "Type";
            String value = "OFS1";
            globles.add(new Global(namespace, key, value));

            /** LVD_LVD0_OFS1寄存器参数化 */
            int regValue = 0; // 寄存器的值
            // 195 is 11000011 in binary, leaving bits 2 to 5 clear, so the additions below never
            // carry into each other.
            regValue += 195;
            // 寄存器中bit3~5的值 由下拉菜单 检出电压选项决定
            IOption optVolLevel = options.getOption("LVD_VoltLvl");
            regValue += setRegValue(optVolLevel);

            // 寄存器中bit2的值 由下拉菜单 LVD0重置开始选项决定
            IOption optLVD0Start = options.getOption("LVD0Start");
            if (optLVD0Start.isActive("ResetDisable")) {
                regValue += 4; // 选中了“LVD0启动时的重置功能：禁止”时，寄存器中bit2置位
            }

            // Example: vdet0_2 with ResetDisable gives 195 + 16 + 4 = 215, formatted as D7 and
            // emitted as FFFFFFD7; the sum stays between 195 and 231, so it always has two hex
            // digits.
            String ofsValue = String.format(Locale.ENGLISH, "%02X", regValue);

            key = "LVD_LVD0_OFS1";
            value = "FFFFFF" + ofsValue;
            globles.add(new Global(namespace, key, value));
        }
    }

    /**
     * 依据当前选择的检出电压，设置寄存器中bit3~5的值
     * 
     * @param optVolLevel 下拉菜单 检出电压选项
     * @return LVD0的OFS1的bit3~5的值
     */
	protected int setRegValue(IOption optVolLevel) {
		int regValueTemp = 0;
		// Each level k from 0 to 3 contributes k shifted left by 3; any other selection falls
		// through to 32, the value 4 in bits 3 to 5.
		if (optVolLevel.isActive("vdet0_0")) {
			regValueTemp = 0;// bit3~5全部置零
		} else if (optVolLevel.isActive("vdet0_1")) {
			regValueTemp = 8;
		} else if (optVolLevel.isActive("vdet0_2")) {
			regValueTemp = 16;
		} else if (optVolLevel.isActive("vdet0_3")) {
			regValueTemp = 24;
		} else {
			regValueTemp = 32;
		}
		return regValueTemp;

	}
}
