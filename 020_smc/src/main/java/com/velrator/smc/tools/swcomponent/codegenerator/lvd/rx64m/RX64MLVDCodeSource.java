/*
 * Collects the globals from every code held by the source. For channel 0 only, it then appends two
 * OFS1 globals: a Type entry and an LVD_LVD0_OFS1 value built from the voltage-level and LVD0Start
 * options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m;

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

/**
 * Main Class for RX64M code adding OFS register for channel 0
 * 
 */
public  class RX64MLVDCodeSource extends AllocatableCodeSource {
	
	public RX64MLVDCodeSource(Allocatable allocatable){
		super(allocatable);
	}
	
	public Collection<Global> getGlobal(){
		Collection<Global> globles = new LinkedList<Global>();
		for (ICode code : codes) { 
			globles.addAll(code.getGlobal());
		}
		// The OFS1 entries go after all the codes' globals.
		setOFS1Resg(globles);
		return globles;
	}
	
	protected void setOFS1Resg(Collection<Global> globles){
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		if ("0".equals(allocatable.getChannel(ChannelLevel.Level0)))
		{
			String namespace = "OFS1";
			String key = "Type";
			String value = "OFS1";
			globles.add(new Global(namespace,key,value));
			// The value starts at 8 and adds 1, 2 or 3 for lvd_294, lvd_287 or lvd_280, or 0 if
			// none is active. It adds 4 more when ResetDisable is active, so the result stays
			// between 8 and 15 and fits one hex digit. For example, lvd_280 with ResetDisable
			// gives 8+3+4=15, which is written as FFFFFFFF.
			int regValue = 8;
			IOption option = options.getOption("LVD_VoltLvl");
			regValue += setRegValue(option);
			option = options.getOption("LVD0Start");
			if (option.isActive("ResetDisable"))
			{
				regValue += 4;
			}
			String ofsValue = String.format(Locale.ENGLISH, "%01X", regValue);
			key = "LVD_LVD0_OFS1";
			value = "FFFFFFF" + ofsValue;
			globles.add(new Global(namespace,key,value));
		}
	}
	
	protected int setRegValue(IOption option){
		int regValue1 = 0;
		if (option.isActive("lvd_294"))
		{
			regValue1 = 1;
		}else if(option.isActive("lvd_287")){
			regValue1 = 2;
		}else if(option.isActive("lvd_280")){
			regValue1 = 3;
		}
		return regValue1;
	}
}
