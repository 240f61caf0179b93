/*
 * Finds the vector number allocated to the "RTC_CUP" interrupt function in the project's interrupt
 * information and turns it into the name of the ICU register that selects its interrupt source.
 * getValue asks getVectNumberOfInterrupt, which walks the project's interrupts from the service
 * obtained through RTCPlugin and hands each Dynamic or Normal interrupt's function list to
 * getVectNumber. Vectors 128 to 143 map to an SLIBXR register, 144 to 207 to an SLIBR register,
 * and anything else falls back to "REG_SLI".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Collection;

public class RTCRegSLICalculator extends AbstractTagValueCalculator {

	/**
	 * Returns the number of the first function whose id matches and that has an allocation; a
	 * match without one is skipped, and null means none was found.
	 */
	private String getVectNumber(String intName,
			Collection<IRX600InterruptFunction> funcs) {
		for (IRX600InterruptFunction funcItem : funcs) {
			if (funcItem.getId().equals(intName)) {
				IInterruptInformation intInfo = funcItem.getAllocate();
				if (intInfo != null) {
					return String.valueOf(intInfo.getNumber());
				}
			}
		}
		return null;
	}

	// Scan all interrupts we can find and return the vector number for
	// interrupt with id intName
	private String getVectNumberOfInterrupt(String intName) {
		// Stays empty only if the loop never assigns it, that is, the project has no interrupts or
		// none is Dynamic or Normal; getValue treats that like null.
		String vectNumber = "";
		IInterruptInformationService interruptService = RTCPlugin
				.getService(IInterruptInformationService.class);
		ISMCProject smcProject = this.getTag().getPeers().getAllocatalbe()
				.getAllocator().getContext().getProject();
		IInterruptInformationServiceEntry intServiceEntry = interruptService
				.getServiceEntry(smcProject);
		Collection<IInterruptInformation> interruptInfos = intServiceEntry
				.getInterrupts();

		for (IInterruptInformation intItem : interruptInfos) {
			// Every entry is cast to RX600 interrupt information; any other type throws
			// ClassCastException.
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
			if (intRX600Item.getType() == InterruptType.Dynamic) {
				vectNumber = getVectNumber(intName,
						intRX600Item.getDynamicFunctions());
			} else if (intRX600Item.getType() == InterruptType.Normal) {
				vectNumber = getVectNumber(intName,
						intRX600Item.getNormalFunctions());
			}
			// A null result means no match in this interrupt, so the scan moves on; the first hit
			// ends it.
			if (vectNumber != null) {
				break;
			}
		}
		return vectNumber;
	}

	@Override
	public String getValue() {
		String vectNum = getVectNumberOfInterrupt("RTC_CUP");
		if (vectNum != null && !vectNum.isEmpty()) {
			int num = Integer.parseInt(vectNum);
			// For example, 130 gives "ICU.SLIBXR130" and 150 gives "ICU.SLIBR150".
			if (num >= 128 && num <= 143) {
				return "ICU.SLIBXR" + vectNum;
			} else if (num >= 144 && num <= 207) {
				return "ICU.SLIBR" + vectNum;
			}
		}
		return "REG_SLI";
	}

}
