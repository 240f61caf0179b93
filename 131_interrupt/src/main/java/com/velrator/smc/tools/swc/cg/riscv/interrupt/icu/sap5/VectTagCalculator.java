/*
 * Computes the value of the IRQ vector tags. Each getValue call resolves the function bound to the
 * IRQ interrupt on the tag's allocatable, then searches the project's interrupt information from
 * the device service for that function's allocated vector number. The number is returned as it is
 * or offset by 19, depending on the tag id. The lookup is redone on every call, and the fields
 * only carry the result between these steps.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.interrupt.INTPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

/**
 * Calculate IRQn vect Tag Value
 *
 */
public class VectTagCalculator extends AbstractTagValueCalculator{
	
	/**
	 * Holds the vector found by the latest getValue; its initial value is replaced before it is
	 * read.
	 */
	private String IRQ_INT_VECT="0";
	
	private String irqIntVect;

	
	/**
	 * {@inheritDoc}
	 */
	public String getValue() {
		
		updateIntVectNo();
		
		IRQ_INT_VECT = getIntVect();

		String id =  this.getTag().getId();

		// Example: a vector of 5 yields 5 for IRQ_VECT and 24 for IRQ_VECT_19. With no vector both
		// yield an empty string, and any other tag id yields null.
		if(id.equals(SAP5Constants.IRQ_VECT)){

			return String.valueOf(IRQ_INT_VECT);
		}
		else if(id.equals(SAP5Constants.IRQ_VECT_19)){
			if("".equals(IRQ_INT_VECT)){
				return IRQ_INT_VECT;
			}
			else{
				return String.valueOf( Integer.parseInt( IRQ_INT_VECT ) + 19) ;
			}
		}

		return null;
	}
	
	/**
	 * Update interrupt vect No.
	 * 
	 */
	private void updateIntVectNo() {
		this.irqIntVect=updateIntVectNo(SAP5Constants.IRQ_INT_ID);
	}
	
	/**
	 * Gets the vector number of the interrupt function bound to the given
	 * interrupt id, or an empty string when no binding exists.
	 */
	private String updateIntVectNo(String intId) {
		// The interrupt source adapter of the tag's allocatable maps interrupt ids to bound
		// functions.
		IAllocatableInterruptSource intSource = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableInterruptSource.class);
		if (intSource.getBinding(intId) == null) {
			return "";
		}
		String intFunId = intSource.getBinding(intId).getFunctionId();

		return getVectNumberOfDynamicInterrupt(intFunId);
	}
	
	/**
	 * Gets interrupt vector number from Device info for interrupt of which
	 * binding is assigned dynamically
	 * 
	 */
	private String getVectNumberOfDynamicInterrupt(String intFunId) {
		ServiceReference<IInterruptInformationService> reference = INTPUtility
				.getBundle().getBundleContext()
				.getServiceReference(IInterruptInformationService.class);
		// The service is released as soon as its entry for the project is obtained, and the entry
		// is used after that.
		IInterruptInformationService interruptInfoService = INTPUtility
				.getBundle().getBundleContext().getService(reference);

		ISMCProject smcProject = this.getTag().getPeers().getAllocatalbe()
				.getAllocator().getContext().getProject();
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService
				.getServiceEntry(smcProject);
		INTPUtility.getBundle().getBundleContext().ungetService(reference);
		Collection<IInterruptInformation> interruptInfos = intServiceEntry
				.getInterrupts();
		// The first entry that reports a number for the function wins, and if none does the result
		// is empty. Every entry must implement IRISCVInterruptInformation, or the cast throws
		// ClassCastException.
		for (Iterator iterator = interruptInfos.iterator(); iterator.hasNext();) {
			IInterruptInformation intItem = (IInterruptInformation) iterator
					.next();
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
			String vecNo =  getRISCVIntNo(intFunId, intRiscvInfo);
			if(vecNo.isEmpty()){
				continue;
			}
			else{
				return vecNo;
			}
		}
		return "";
	}
	
	
	/**
	 * Get RISC-V specific Interrupt Number
	 * 
	 * 
	 */
	private String getRISCVIntNo(String intFunId,
			IRISCVInterruptInformation intRiscvInfo) {
		for (IInterruptFunction funcItem : intRiscvInfo
				.getAllocatedFunctions()) {
			// A matching function without an allocation is passed over, so the search goes on with
			// later functions and entries.
			if (funcItem.getId().equals(intFunId)) {
				if (funcItem.getAllocate() != null) {
					return String.valueOf(funcItem.getAllocate().getNumber());
				}
			}
		}
		return "";
	}
	
	
	private String getIntVect() {
		return this.irqIntVect;
	}
}
