/*
 * Resolves the vector numbers of the UART's transmit, receive and error interrupts and returns the
 * one that the tag's id asks for. Each getValue call first looks up the three interrupt bindings
 * of the allocatable. It then finds each bound function in the project's interrupt information,
 * fetched from the OSGi service, and takes the number allocated to it. Tags ending in "Vect" get
 * that number as it is, and tags ending in "Clic" get it plus 19. An unbound or unallocated
 * interrupt, or an unrecognised tag id, yields an empty string.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.uart.UARTUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

/**
 * 
 * Class to calculate the Vector tag for Sapporo5.
 * 
 *
 */
public class VectTagCalculator extends AbstractTagValueCalculator {
	
	/**
	 * These are overwritten on every getValue call, so their initial "0" is never returned.
	 */
	private String TRANSMIT_INT_VECT = "0";
	private String RECEIVE_INT_VECT  = "0";
	private String ERROR_INT_VECT    = "0";
	
	/**
	 * These are filled by updateIntVectNo and read by getIntVect, so they must be set first within
	 * the same call.
	 */
	private String transmitIntVect;
	private String receiveIntVect;
	private String errorIntVect;
	
	@Override
	public String getValue() {
		
		// This must run before the getIntVect calls below, or they would read values left from an
		// earlier call or null.
		updateIntVectNo();
		TRANSMIT_INT_VECT = getIntVect("interruptTransmitTagVect");
		RECEIVE_INT_VECT = getIntVect("interruptReceiveTagVect");
		ERROR_INT_VECT = getIntVect("interruptErrorTagVect");
		
		String id = getTag().getId();
		if (id.equals("interruptTransmitTagVect") && !"".equals(TRANSMIT_INT_VECT)) {
			return String.valueOf(TRANSMIT_INT_VECT);
		}
		if (id.equals("interruptReceiveTagVect") && !"".equals(RECEIVE_INT_VECT)) {
			return String.valueOf(RECEIVE_INT_VECT);
		}
		if (id.equals("interruptErrorTagVect") && !"".equals(ERROR_INT_VECT)) {
			return String.valueOf(ERROR_INT_VECT);
		}
		// CLIC interrupt number is the vector number shifted by 19
		if (id.equals("interruptTransmitTagClic") && !"".equals(TRANSMIT_INT_VECT)) {

			// An allocated vector 5 gives a CLIC number of 24; an empty vector skips this branch,
			// so parseInt only sees set values.
			return String.valueOf(Integer.parseInt(TRANSMIT_INT_VECT) + 19);
		}
		if (id.equals("interruptReceiveTagClic") && !"".equals(RECEIVE_INT_VECT)) {
			return String.valueOf(Integer.parseInt(RECEIVE_INT_VECT) + 19);
		}
		if (id.equals("interruptErrorTagClic") && !"".equals(ERROR_INT_VECT)) {
			return String.valueOf(Integer.parseInt(ERROR_INT_VECT) + 19);
		}		
		// This is reached for an unknown tag id, or when the requested interrupt has no vector.
		return "";
	}

	private void updateIntVectNo() {
		transmitIntVect = updateIntVectNo("interruptTransmit");
		receiveIntVect = updateIntVectNo("interruptReceive");
		errorIntVect = updateIntVectNo("interruptError");
	}

	private String updateIntVectNo(String intId) {
		IAllocatableInterruptSource intSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableInterruptSource.class);
		// An interrupt with no binding returns an empty string and makes no service lookup.
		if (intSource.getBinding(intId) == null) {
			return "";
		}
		String intFunId = intSource.getBinding(intId).getFunctionId();
		String vectNo = getVectNumberOfDynamicInterrupt(intFunId);
		return vectNo;
	}
	
	private String getVectNumberOfDynamicInterrupt(String intFunId) {
		
		// The service is held only long enough to read the interrupt collection and is released
		// right after.
		ServiceReference<IInterruptInformationService> reference = UARTUtility.getBundle().getBundleContext()
				.getServiceReference(IInterruptInformationService.class);
		// Get the IInterruptInformationService service	
		IInterruptInformationService interruptInfoService = 
				UARTUtility.getBundle().getBundleContext().getService(reference);
		ISMCProject smcProject = getTag().getPeers().getAllocatalbe().getAllocator().getContext().getProject();
	
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
		UARTUtility.getBundle().getBundleContext().ungetService(reference);
		Iterator iterator = interruptInfos.iterator();
		while (iterator.hasNext()) {
			// Every entry is cast to the RISC-V type, so an entry of any other type would throw
			// ClassCastException.
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) iterator.next();
			String vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
			// The first entry with a matching allocated function wins, and later entries are not
			// searched.
			if (!vecNo.isEmpty()) {
				return vecNo;
			}
		}
		return "";
	}

	private String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo) {
		Iterator iterator = intRiscvInfo.getAllocatedFunctions().iterator();
		while (iterator.hasNext()) {
			IInterruptFunction funcItem = (IInterruptFunction) iterator.next();
			if (funcItem.getId().equals(intFunId)) {
				// A matching function with no allocation is skipped, and the search goes on
				// through the remaining functions.
				if (funcItem.getAllocate() != null)
					return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}
		return "";
	}
	
	private String getIntVect(String intID) {
		String intVect = "";
		// Only the three "Vect" ids map to a stored vector; any other id, including the "Clic"
		// ids, returns an empty string.
		switch (intID) {
		case "interruptTransmitTagVect":
			intVect = transmitIntVect;
			break;
		case "interruptReceiveTagVect":
			intVect = receiveIntVect;
			break;
		case "interruptErrorTagVect":
			intVect = errorIntVect;
			break;
		}
		return intVect;
	}	
}
