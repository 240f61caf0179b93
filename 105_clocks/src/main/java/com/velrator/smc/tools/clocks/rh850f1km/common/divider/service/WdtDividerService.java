/*
 * Binds the wdta_divider_count option to divisors 1 and 128 for the wdtadivider service, leaving
 * error checks and output frequency to the parent class.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider.service;

import com.velrator.smc.tools.clocks.service.AbstractDividerService;

import java.util.HashMap;

public class WdtDividerService extends AbstractDividerService {

	public WdtDividerService() {
		this.id = "wdtadivider";
	}

	public void initialize() {
		this.optionItemDividerMode = optionService.getOptionItem("wdta_divider_count");

		this.dviderMap = new HashMap<String, Integer>();
		this.dviderMap.put("wdta_divider_1", 1);
		this.dviderMap.put("wdta_divider_128", 128);

	}

}
