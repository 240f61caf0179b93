/*
 * Adjusts RX660 clock options by device feature. The character at index 8 of the device id decides
 * CANFD support, while project helpers decide whether the subclock and BCLK exist.
 */
package com.velrator.smc.rx.clocks.rx660;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

public class RX660ClockSetting extends ClockSetting {

	protected ISMCProject project;
	
	protected boolean noCANFD;
	
	/**
	 * RX660 Creator
	 * @param settingService
	 * @param project
	 */
	public RX660ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
		this.project = project;
		// For example, an id whose ninth character is C sets noCANFD; so do A, E and G.
		char partFun = deviceId.charAt(8);
		this.noCANFD = 'A' == partFun || 
				'C' == partFun || 
				'E' == partFun || 
				'G' == partFun;
	}

	@Override
	protected void initializeOptions() {
		if (Utils.noSubclock(project)) {
			Option optSubEn = settingService.getOption("subclockenable");
			// The formula 1==0 can never hold, so the subclock enable condition stays false on
			// parts without a subclock.
			optSubEn.getCondition().setFormula("1==0");
		}
		// Devices without BCLK
		if (Utils.noBCLK(project)) {
			maskOptions("bckdivider", "bckselector", "bckselectorenable",
					"bck", "bckpin");
		}
		
		//Change name CANFD -> CACMCLK (CAN mode)
		if (noCANFD) {
			maskOptions("cfdckenable", "cfdckdivider", "canfdclk");
			//rename cacmclk
			Option cacmclk = settingService.getOption("cacmclk");
			// The CANFD/ prefix is dropped from the tooltip because these parts use the clock in
			// CAN mode.
			cacmclk.setTooltip(cacmclk.getTooltip().replace("CANFD/", ""));
			cacmclk.setName("CACMCLK");
		}
	}

	@Override
	protected void initializeBindings() {

		if (Utils.noBCLK(project)) {
			maskBindings("BCK_DIV", "BCLK_OUTPUT");
		}
		
		//Mask binding for CFDCK on devices without CANFD (CAN CLK mode)
		if (noCANFD) {
			maskBindings("CFDCK_DIV");
		}
	}
}
