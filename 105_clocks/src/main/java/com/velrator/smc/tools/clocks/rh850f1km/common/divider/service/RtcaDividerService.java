/*
 * Maps the rtca_divider selections to divisors, with the disable choice mapped to 1, and
 * suppresses the value error entirely while that choice is selected.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider.service;

import com.velrator.smc.tools.clocks.service.AbstractDividerService;

import java.util.HashMap;

public class RtcaDividerService extends AbstractDividerService {

	public RtcaDividerService()
	{
		this.id = "rtcadivider";
	}
	@Override
	public void initialize() {

		this.optionItemDividerMode = optionService.getOptionItem("rtca_divider");

		this.dviderMap = new HashMap<String, Integer>();
		this.dviderMap.put("rtca_divider_1", 1);
		this.dviderMap.put("rtca_divider_2", 2);
		this.dviderMap.put("rtca_divider_4", 4);
		this.dviderMap.put("rtca_divider_8", 8);
		this.dviderMap.put("rtca_divider_disable", 1);
	}

	@Override
	public boolean checkValueError() {

		// Checked before the parent so a disabled divider never reports an error, whatever its
		// input.
		if ("rtca_divider_disable".equals(this.optionItemDividerMode.getSelection())) {
			return false;
		}

		return super.checkValueError();
	}
}
