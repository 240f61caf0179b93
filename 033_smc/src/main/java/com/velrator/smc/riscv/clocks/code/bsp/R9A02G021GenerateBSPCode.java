package com.velrator.smc.riscv.clocks.code.bsp;

import com.velrator.smc.content.Global;
import com.velrator.smc.riscv.clocks.page.ClockModel;
import com.velrator.smc.tools.clocks.riscv.services.SettingServiceEntry;

import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class R9A02G021GenerateBSPCode  extends GenerateBSPCode {


	/**
	 * Constructor of the R9A02G021GenerateBSPCode
	 *
	 * @param filePath
	 *            Path of UI source file
	 * @param globals
	 *            Global variable of UI
	 * @param generatePath
	 *            Path for generating c/h files
	 * @param clockAllocator
	 *            the clock allocator
	 */
	public R9A02G021GenerateBSPCode(String filePath, Map<String, Global> globals, IPath generatePath,
			ClockModel clockAllocator) {
		super(filePath, globals, generatePath, clockAllocator);
	}

	

	
	/**
	 * update some specific value for generate BSP config file for option byte
	 * based on UI setting value
	 * 
	 * @param macros
	 */
	@Override
	public void updateOptionByte(Map<String, String> macros) {
		
		// Builds OFS1 from separate hex digits, so a frequency with no match still gets a value,
		// and also sets OFS0.
		SettingServiceEntry entry = clockAllocator.getSettingService();
		com.velrator.smc.riscv.clocks.model.Option hsFrequency = entry.getOption("cmbhocofrequency");//$NON-NLS-1$
		com.velrator.smc.riscv.clocks.model.Option typeMode =  entry.getOption("cmbTypeSetting");//$NON-NLS-1$
		com.velrator.smc.riscv.clocks.model.Option hsAfterResetCheck =  entry.getOption("chkhocoafterreset");//$NON-NLS-1$
		 
		String preString = "0x"; //$NON-NLS-1$
		
		
		
		// These defaults apply when no global or selection overrides a digit; hocoEnValue stays F
		// unless the after-reset box is checked.
		String lvd0Value = "FF"; //$NON-NLS-1$
		String clockTypeValue = "F"; //$NON-NLS-1$
		String hocoValue = "F"; //$NON-NLS-1$
		String hocoEnValue = "F"; //$NON-NLS-1$
		
		
		Global value = globals.get("OFS1.LVD_LVD0_OFS1"); //$NON-NLS-1$
		String iwdt = "FFFF"; //$NON-NLS-1$
		String wdt = "FFFF"; //$NON-NLS-1$
		Global valueIwdt = globals.get("OFS0.IWDT_NMIUNDF_OFS0"); //$NON-NLS-1$
		Global valueWdt = globals.get("OFS0.WDT_NMIUNDF_OFS0"); //$NON-NLS-1$
		if(value != null) {
			// Keeps the text from index 6 on as the low digits; a value shorter than six
			// characters throws.
			lvd0Value =  value.getValue().substring(6);
		}
		
		if(typeMode.getSelection().getId().contains("typea")) { //$NON-NLS-1$
			clockTypeValue = "F"; //$NON-NLS-1$
		}
		else {
			clockTypeValue = "7"; //$NON-NLS-1$
		}
		if(hsFrequency.getSelection().getId().contains("base24")) { //$NON-NLS-1$
			hocoValue = "8"; //$NON-NLS-1$
		}
		else if(hsFrequency.getSelection().getId().contains("base32")) { //$NON-NLS-1$
			hocoValue = "A"; //$NON-NLS-1$
		}
		else {
			// Any frequency ID without base24 or base32 selects C.
			hocoValue = "C"; //$NON-NLS-1$
		}
		if("check".equals(hsAfterResetCheck.getSelection().getId())) { //$NON-NLS-1$
			hocoEnValue = "E"; //$NON-NLS-1$
		}
		// Example: type A, base24, after-reset checked and no LVD global give 0xFFFF8EFF.
		macros.put("BSP_CFG_OFS1_REG_VALUE", preString+ clockTypeValue + "FFF" + hocoValue + hocoEnValue  + lvd0Value); //$NON-NLS-2$
		
		// BSP_CFG_OFS0_REG_VALUE
		
		if(valueIwdt != null) {
			iwdt = valueIwdt.getValue();
		}
		
		if(valueWdt != null) {
			// The values are joined as they are; with neither global present the result is
			// 0xFFFFFFFF.
			wdt = valueWdt.getValue();
		}
		//Format "0xyyyyxxxx": upper 16 bits from the WDT value, lower 16 bits from the IWDT value
		
		macros.put("BSP_CFG_OFS0_REG_VALUE", preString + wdt + iwdt); //$NON-NLS-1$
		
		
	}

}
