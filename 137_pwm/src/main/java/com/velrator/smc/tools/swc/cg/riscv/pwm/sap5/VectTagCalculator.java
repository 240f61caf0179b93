/*
 * Computes interrupt vector numbers for the TAU ENDI master and slave tags. For each of the two
 * interrupt bindings, getValue takes the bound function id and scans the project's interrupt
 * information, obtained from the OSGi interrupt information service, for that function's allocated
 * number. The results are cached in interuptMaster and interuptSlave, then copied into the two
 * vector fields. The tag id then chooses either the plain number or the number plus 19. Null is
 * returned for an unknown tag id or an empty number.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

public class VectTagCalculator extends AbstractTagValueCalculator  {
		
	/**
	 * These hold the vector numbers as decimal strings, or "" when none is allocated, and getValue
	 * overwrites both before it reads them.
	 */
	private String TAU_ENDI_MASTER_VECT = "0";
	private String TAU_ENDI_SLAVE_VECT = "0";
	
	/**
	 * Set by updateIntVectNo; each is "" when its binding is missing or no allocated number
	 * matches its function id.
	 */
	private String interuptMaster;
	private String interuptSlave;
		
	public VectTagCalculator() {
		super();
	}

	public String getValue() {
		// This must come before the getIntVect calls, because they only copy the fields this call
		// fills.
		updateIntVectNo();
				
		TAU_ENDI_MASTER_VECT = getIntVect("TAU_ENDI_VECT_MASTER");
		TAU_ENDI_SLAVE_VECT = getIntVect("TAU_ENDI_VECT_SLAVE");
		
		String id = getTag().getId();
		if (id.equals("TAU_ENDI_VECT_MASTER") &&  !"".equals(TAU_ENDI_MASTER_VECT)) {
			return String.valueOf(TAU_ENDI_MASTER_VECT);
		} 		
		else if (id.equals("TAU_ENDI_VECT_19_MASTER") &&  !"".equals(TAU_ENDI_MASTER_VECT)) {
			// A master vector of "12" gives "31" here. The empty check in the condition keeps
			// Integer.parseInt from being called on "".
			return String.valueOf((Integer.parseInt(TAU_ENDI_MASTER_VECT)+19) );
		} 		
		else if (id.equals("TAU_ENDI_VECT_SLAVE") &&  !"".equals(TAU_ENDI_SLAVE_VECT)) {
			return String.valueOf(TAU_ENDI_SLAVE_VECT);
		} else if (id.equals("TAU_ENDI_VECT_19_SLAVE") && !"".equals(TAU_ENDI_SLAVE_VECT)) {
			return String.valueOf((Integer.parseInt(TAU_ENDI_SLAVE_VECT)+19) );
		}

		// Reached for any other tag id, or when the vector the id selects is empty.
		return null;
	}	
	
	protected void updateIntVectNo() {
		interuptMaster = updateIntVectNo("TAUm_ENDIn_MASTER");
		interuptSlave = updateIntVectNo("TAUm_ENDIn_SLAVE");
	}
	
	private String updateIntVectNo(String intId) {
		/* Get the interrupt binding. */
		IAllocatableInterruptSource intSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableInterruptSource.class);
		// A missing binding gives "" instead of an exception, and getValue then turns that into
		// null.
		if(intSource.getBinding(intId) == null)
			return "";
		/* Get the interrupt function ID from the binding. */
		String intFunId = intSource.getBinding(intId).getFunctionId();
		/* Get the allocated interrupt number corresponding to the interrupt function ID. */
		String vectNo = getVectNumberOfDynamicInterrupt(intFunId);
		return vectNo;
	}
	
	/**
	 * Returns the first allocated number found for the function id across the project's interrupt
	 * sources, in iteration order, or "" when nothing matches.
	 */
	private String getVectNumberOfDynamicInterrupt(String intFunId) {
		/* Get the interrupt information service. */
		ServiceReference<IInterruptInformationService> reference = PWMUtility.getBundle().getBundleContext().getServiceReference(IInterruptInformationService.class);
		IInterruptInformationService interruptInfoService = PWMUtility.getBundle().getBundleContext().getService(reference);
		/* Get the current SMC project. */
		ISMCProject smcProject = this.getTag().getPeers().getAllocatalbe().getAllocator().getContext().getProject();
		/* Get the entry of current project. */
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
		/* Get the list of all interrupt source information. */
		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
		// The service reference is released once the interrupt collection has been taken from the
		// project entry.
		PWMUtility.getBundle().getBundleContext().ungetService(reference);
		/* Iterator to browse the list of interrupt source. */
		Iterator<IInterruptInformation> iterator = interruptInfos.iterator();
		// Each entry is cast to IRISCVInterruptInformation, so an entry of another type throws
		// ClassCastException.
		while(iterator.hasNext()){
			/* Get the interrupt source information. */
			IInterruptInformation intItem = iterator.next();
			/* Get the RISC-V interrupt source information. */
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
			/* Get the corresponding allocated interrupt number. */
			String vecNo = getRISCVIntNo(intFunId,intRiscvInfo);
			/* If the interrupt is found, then return it. */
			if (!vecNo.isEmpty())
				return vecNo;
		}
		return "";
	}
	
	private String getRISCVIntNo(String intFunId,IRISCVInterruptInformation intRiscvInfo){
		Iterator<IInterruptFunction> iterator = intRiscvInfo.getAllocatedFunctions().iterator();
		while(iterator.hasNext()){
			IInterruptFunction funcItem = iterator.next();
			if (funcItem.getId().equals(intFunId)){
				// A matching function that has no allocation is skipped, and the search continues
				// through the remaining functions.
				if (funcItem.getAllocate() != null)
					return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}
		return "";
	}
	
	/**
	 * Maps the two master and slave vector tag ids to the cached fields; any other id gives "".
	 */
	private String getIntVect(String intID) {
		String intVect = "";
		
		switch (intID) {
		case "TAU_ENDI_VECT_MASTER":	
			intVect = this.interuptMaster;

			break;
		case "TAU_ENDI_VECT_SLAVE":
			intVect = this.interuptSlave;
				

			break;
			
		default:
			break;
		}
		
		return intVect;
	}	
}
