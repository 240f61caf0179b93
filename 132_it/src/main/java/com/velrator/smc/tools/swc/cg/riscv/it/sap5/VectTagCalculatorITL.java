/*
 * Supplies the "TML32_OUTI" vector tag, resolving the number afresh on each call rather than
 * reading it from the allocatable. The tag's peer allocatable provides the binding that maps
 * "TML32_OUTI" to a function id. The project's interrupt information is then scanned for the first
 * allocated function with that id. The number is returned as is, or plus 19 for the "_19" tag, and
 * "" results when no function is allocated.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.it.ITUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

public class VectTagCalculatorITL extends AbstractTagValueCalculator {
	/**
	 * Holds the vector number from the latest getValue call; it is "" when nothing was allocated.
	 */
	private String TML32_OUTI_VECT; // interrupt vect num macro

	@Override
	public String getValue() {
		// Recomputed on every call, so the tag follows the current interrupt allocation instead of
		// a cached value.
		this.updateIntVectNo();
		TML32_OUTI_VECT = getTML32_OUTI_VECT();
		String id = getTag().getId(); // TML32_OUTI_VECT or TML32_OUTI_VECT_19
		if (id.equals("TML32_OUTI_VECT")) {
			return String.valueOf(TML32_OUTI_VECT);
		} else if (id.equals("TML32_OUTI_VECT_19")) {
			if ("".equals(TML32_OUTI_VECT)) {
				return TML32_OUTI_VECT;
			} else {
				// "25" becomes "44"; an empty number is returned unchanged instead of being
				// parsed.
				return String.valueOf(Integer.parseInt(TML32_OUTI_VECT) + 19);
			}
		}
		// Tag ids other than the two handled give "".
		return "";
	}

	/*
	 * set TML32_OUTI interrupt vec number to instance
	 */
	protected void updateIntVectNo() {
		this.TML32_OUTI_VECT = updateIntVectNo("TML32_OUTI");
	}

	protected String updateIntVectNo(String intId) {
		IAllocatableInterruptSource intSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableInterruptSource.class);
		// The binding's function id connects the peer's "TML32_OUTI" interrupt to the device's
		// function list.
		String intFunId = intSource.getBinding(intId).getFunctionId(); // interrupt function id
		String vectNo = getVectNumberOfDynamicInterrupt(intFunId);

		return vectNo;
	}

	/**
	 * Follows the same lookup as SAP5TAUIntervaltimer: service entry for the peer's project, then
	 * the first interrupt yielding a non-empty number.
	 */
	protected String getVectNumberOfDynamicInterrupt(String intFunId) {
		// Dynamically set Interrupt
		ServiceReference<IInterruptInformationService> reference = ITUtility.getBundle().getBundleContext()
				.getServiceReference(IInterruptInformationService.class);
		IInterruptInformationService interruptInfoService = ITUtility.getBundle().getBundleContext()
				.getService(reference);
		ISMCProject smcProject = getTag().getPeers().getAllocatalbe().getAllocator().getContext().getProject();
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
		ITUtility.getBundle().getBundleContext().ungetService(reference);
		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();

		// Every element is cast to IRISCVInterruptInformation, so a non-RISC-V entry raises
		// ClassCastException.
		for (Iterator iterator = interruptInfos.iterator(); iterator.hasNext();) {
			IInterruptInformation intItem = (IInterruptInformation) iterator.next();
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
			String vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
			if (!vecNo.isEmpty()) {
				return vecNo;
			}
		}

		return "";
	}

	protected String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo) {
		for (Iterator iterator = intRiscvInfo.getAllocatedFunctions().iterator(); iterator.hasNext();) {
			IInterruptFunction funcItem = (IInterruptFunction) iterator.next();
			if (!funcItem.getId().equals(intFunId)) {
				continue;
			}
			// A matching function without an allocation is skipped, and the search goes on to
			// later functions.
			if (funcItem.getAllocate() != null) {
				// exist numbers in RISC-V
				return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}
		return "";
	}

	public String getTML32_OUTI_VECT() {
		String intVect = "";
		if ("".equals("TML32_OUTI")) {
			return intVect;
		}
		// Returns the field as set by the most recent updateIntVectNo call.
		return TML32_OUTI_VECT;
	}
}
