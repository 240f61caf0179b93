/*
 * Binds the ican_divider option to divisors for the rcandivider service, leaving checks and output
 * frequency to the parent class.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider.service;

import com.velrator.smc.tools.clocks.service.AbstractDividerService;

import java.util.HashMap;

public class ICANDividerService extends AbstractDividerService{

	public ICANDividerService()
	{
		this.id = "rcandivider";
	}
	
	@Override
	public void initialize() {
		
		this.optionItemDividerMode = optionService.getOptionItem("ican_divider");
		
		this.dviderMap = new HashMap<String, Integer>();
		this.dviderMap.put("ican_divider_1", 1);
		this.dviderMap.put("ican_divider_2", 2);
		// The disable choice maps to 1, dividing exactly like ican_divider_1.
		this.dviderMap.put("ican_divider_disable", 1);
	}
}
