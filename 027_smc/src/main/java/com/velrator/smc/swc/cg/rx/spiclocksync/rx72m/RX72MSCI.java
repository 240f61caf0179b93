/*
 * Tailors the RX71M SCI settings to RX72M channel by channel. useGroupAL0PCLKA checks chanNo, and
 * its answer drives four things: the PriExSci option name, the clock requirement key, getGroupName
 * and the group chosen by the generated C body code. The class also fills the per-channel TEI and
 * ERI group number tables.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.RX71MSCI;

/**
 * This class is SCI for RX72M.
 * <p>
 * Channels 7 to 11 use group AL0 and PCLKA instead of group BL0 and PCLKB.
 * 
 */
public class RX72MSCI extends RX71MSCI {
	
	/**
	 * The parent builds the options first, so PriExSci already exists when its name is adjusted
	 * here.
	 */
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource om = super.initializeOptions();
		
		IOption optPriExSCI = om.getOption("PriExSci");
		updatePriOptName(optPriExSCI);
		return om;
	}
	
	/**
	 * For example, on channel 9 a name containing BL0 has every BL0 replaced by AL0; on channel 3
	 * the name is left unchanged.
	 */
	protected void updatePriOptName(IOption optPriExSCI) {
		if(useGroupAL0PCLKA())
			optPriExSCI.setName(optPriExSCI.getName().replace("BL0", "AL0"));
	}
	
	protected void initializeInputBinding(AllocatableDependenceSource dploDependence, 
			RequirementBinding dploRequire) {

		// Only a PCLKB requirement on channels 7 to 11 is redirected to the pclka key; every
		// requirement, changed or not, is still added.
		if (dploRequire.getId().equals("PCLKB") && useGroupAL0PCLKA()) {
			dploRequire.setDependenceKey("pclka");
		}
		dploDependence.addRequirement(dploRequire);
	}
	
	/**
	 * Matches chanNo as a string, so a null chanNo throws NullPointerException in the switch.
	 */
	protected boolean useGroupAL0PCLKA() {
		switch(chanNo) {
			case "7":
			case "8":
			case "9":
			case "10":
			case "11":
				return true;
			default:
				return false;
		}
	}
	
	protected String getGroupName() {
		String grpPri = null;
		if(useGroupAL0PCLKA())
			grpPri = "AL0";
		else
			grpPri = "BL0";
		return grpPri;
	}

	/*
	 *  TEI group interrupt numbers per channel
	 */
	protected void initTeiGrpNo() {
		// For each channel the ERI entry below is this TEI number plus one; for example, channel 7
		// has 22 and 23. From channel 8 on, the numbers restart at 0 and step by 4.
		teiGrpNo.put("0", "0");
		teiGrpNo.put("1", "2");
		teiGrpNo.put("2", "4");
		teiGrpNo.put("3", "6");
		teiGrpNo.put("4", "8");

		teiGrpNo.put("5", "10");
		teiGrpNo.put("6", "12");
		teiGrpNo.put("7", "22");
		
		teiGrpNo.put("8", "0");
		teiGrpNo.put("9", "4");
		teiGrpNo.put("10", "8");
		teiGrpNo.put("11", "12");
		teiGrpNo.put("12", "16");
	}
	
	/*
	 *  ERI group interrupt numbers per channel
	 */
	protected void initEriGrpNo() {
		eriGrpNo.put("0", "1");
		eriGrpNo.put("1", "3");
		eriGrpNo.put("2", "5");
		eriGrpNo.put("3", "7");
		eriGrpNo.put("4", "9");
		
		eriGrpNo.put("5", "11");
		eriGrpNo.put("6", "13");
		eriGrpNo.put("7", "23");
		
		eriGrpNo.put("8", "1");
		eriGrpNo.put("9", "5");
		eriGrpNo.put("10", "9");
		eriGrpNo.put("11", "13");
		eriGrpNo.put("12", "17");
	}

	/**
	 * Passes this SCI to RX72MSCIConfigCBodyCode, which applies the same channel 7 to 11 group
	 * rule.
	 */
	protected ICode createCBodyCode() {
		return new RX72MSCIConfigCBodyCode(this);
	}
	
}
