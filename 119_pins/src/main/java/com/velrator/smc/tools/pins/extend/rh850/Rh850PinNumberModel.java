/*
 * Builds the choice list for an RH850 pin's function cell. Index 0 is always the not-assigned
 * entry, followed by the pin's own functions, so list positions match the indices used by the
 * editing support.
 */
package com.velrator.smc.tools.pins.extend.rh850;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;

import java.util.ArrayList;
import java.util.List;

public class Rh850PinNumberModel extends PinNumberModel {

	public Rh850PinNumberModel(IPinAllocator allocator, String number) {
		super(allocator, number);
	}

	@Override
	public List<String> getPinFunctionList() {
		List<String> funList = new ArrayList<String>();
		funList.add(Messages.Pins_NotAssigned);

		if (pinInfo != null) {
			funList.addAll(pinInfo.getPinFuns());
		}

		// The current function is trimmed the same way Rh850FunctionEditingSupport trims it, so
		// both compare the same name when they look up its index.
		String mutexFun = getPinFunction();

		/* Operation Group対応で末尾が(1)/(2)/(3)の場合トリムする*/
		if (mutexFun.matches(".*\\([1,2,3]\\)")) {
			mutexFun = mutexFun.replaceAll(".\\([1,2,3]\\)", ""); //$NON-NLS-1$	//$NON-NLS-2$	//$NON-NLS-3$
		}

		//複数端子ベースに割り付け済み の場合、リストに含まれなくなるので追加する
		if (!funList.contains(mutexFun)) {
			funList.add(mutexFun);
		}
		return funList;
	}
}
