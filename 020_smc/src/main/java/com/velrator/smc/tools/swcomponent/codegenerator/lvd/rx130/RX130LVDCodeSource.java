package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130;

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
 * LVD Code Source for RX130
 *
 */
public class RX130LVDCodeSource extends AllocatableCodeSource {
	
	/**
	 * Create a new RX130LVDCodeSource based on the specified Allocatable object.
	 * 
	 * @param allocatable
	 * 
	 * @see Allocatable
	 */
	public RX130LVDCodeSource(Allocatable allocatable) {
		super(allocatable);
	}

	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
			for (ICode code : codes) {
				globles.addAll(code.getGlobal());
			}
			// Runs after the globals of all codes are collected and adds the OFS1 entries last.
			// For channel 0 no codes exist, so these are the only globals.
			setOFS1Resg(globles);
		return globles;
	}
	
	/**
	 * Set OFS1 register
	 * @param globles
	 */
	protected void setOFS1Resg(Collection<Global> globles){
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		String ofsValue = null;

		// OFS1 entries are produced only for channel 0; other channels return the globals
		// unchanged.
		if("0".equals(allocatable.getChannel(ChannelLevel.Level0))){
			String namespace = "OFS1";
			String key = "Type";
			String value = "OFS1"; 
			globles.add(new Global(namespace, key, value));
			
			int regValue = calculateRegOptValue(options);
			ofsValue = String.format(Locale.ENGLISH, "%01X",regValue);
			key = "LVD_LVD0_OFS1";
			// Only the lowest hex digit varies; the other seven are fixed at F. For example,
			// lvd_251 with ResetDisable gives 8+2+4 = 14, so "%01X" yields "E" and the value is
			// "FFFFFFFE".
			value = "FFFFFFF"+ofsValue; 
			globles.add(new Global(namespace, key, value));	
		}
	}

	/**
	 * Calculates the LVD0 setting nibble of the OFS1 register from the
	 * voltage level and LVD0 start options.
	 * @return
	 */
	protected int calculateRegOptValue(IAllocatableOptionSource options) {
		/** Base value, kept for voltage level lvd_384 */
		int regValue = 0x08;
		
		// The level offsets are exclusive: +1 for lvd_282, +2 for lvd_251, +3 for lvd_190, and
		// none for lvd_384 or anything else.
		IOption optVolLevel = options.getOption("LVD_VoltLvl");
		if(optVolLevel.isActive("lvd_282")){
			++regValue;
		}else if(optVolLevel.isActive("lvd_251")){
			regValue += 2;
		}else if(optVolLevel.isActive("lvd_190")){
			regValue += 3;
		}

		
		IOption optLVD0Start = options.getOption("LVD0Start");
		if(optLVD0Start.isActive("ResetDisable")){
			// Adds to the level offset, so the result ranges from 0x8 to 0xF and always formats as
			// a single hex digit.
			regValue += 4;
		}
		return regValue;
	}
	
}
