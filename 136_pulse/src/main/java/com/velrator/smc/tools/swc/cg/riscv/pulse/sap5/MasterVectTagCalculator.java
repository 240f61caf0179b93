/*
 * Computes the master's interrupt vector number for a tag from the interrupt bound to
 * TAUm_ENDIn_MASTER. getValue first refreshes the interuptMaster field. It then takes the bound
 * function id and looks up the project's interrupts through the OSGi interrupt information
 * service. It returns the number allocated to that function, either as is or plus 19, depending on
 * the tag id. A missing binding or allocation yields an empty string.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.pulse.PulseUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Collection;

import org.osgi.framework.ServiceReference;

public class MasterVectTagCalculator  extends AbstractTagValueCalculator
{

	/**
	 * Holds the last looked-up vector number or an empty string; every getValue rewrites it before
	 * reading it.
	 */
	private String interuptMaster;

	public String getValue() 
	{
		updateIntVectNo();
		String masterVect =  interuptMaster;
		
		String tagName = this.getTag().getId(); 
		
		// The empty check keeps parseInt from failing when no vector was found; a vector of 5
		// gives "5" for the plain tag and "24" for the 19 tag.
		if(tagName.equals(SAP5TAUPulseConstants.TAU_ENDI_MASTER_VECT)&&!"".equals(masterVect))
		{
			//master :  return the data of interruptMaster
			return String.valueOf(masterVect);
		}
		else if (tagName.equals(SAP5TAUPulseConstants.TAU_ENDI_MASTER_VECT_19)&&!"".equals(masterVect))
		{
			//master :  return the data of interruptMaster+19
			return String.valueOf(Integer.parseInt (masterVect)+19);

		}
		// Any other tag id, or no vector, gives an empty string.
		return "";
	}
	
	protected void updateIntVectNo()
	{
		interuptMaster=updateIntVectNo(SAP5TAUPulseConstants.TAU_ENDI_MASTER);
	}

	private String updateIntVectNo(String intId) {
		IAllocatableInterruptSource int01 = getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableInterruptSource.class); 
		// No binding for the interrupt id means there is nothing to look up.
		if(int01.getBinding(intId)==null)
		{
			return "";
		}
		String intFunId = int01.getBinding(intId).getFunctionId(); 
		return getVectNumberOfDynamicInterrupt(intFunId); 
	}
	
	private String getVectNumberOfDynamicInterrupt(String intFunId)
	{
		ServiceReference<IInterruptInformationService> interruptSR = PulseUtility.getBundle().getBundleContext().getServiceReference(IInterruptInformationService.class); 
		IInterruptInformationService interruptService = PulseUtility.getBundle().getBundleContext().getService(interruptSR); 
		
		ISMCProject smcProject =  getTag().getPeers().getAllocatalbe().getAllocator().getContext().getProject(); 
		IInterruptInformationServiceEntry intServiceEntry = interruptService.getServiceEntry(smcProject); 


		Collection<IInterruptInformation> collect = intServiceEntry.getInterrupts(); 
		PulseUtility.getBundle().getBundleContext().ungetService(interruptSR);

		// Each interrupt is cast to the RISC-V interface, and the first one that holds an
		// allocated function with the given id wins.
		for (IInterruptInformation intItem : collect) {
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
			String vecNo = getRISCVIntNo(intFunId, intRiscvInfo); 
			if(!vecNo.isEmpty())
			{
				return vecNo;			
			}
		}
		return "";	
	}

	private String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo) {
		for (IInterruptFunction funcItem : intRiscvInfo.getAllocatedFunctions()) { 
			if (funcItem.getId().equals(intFunId)) { 
				if (funcItem.getAllocate() != null) { 
					return String.valueOf(funcItem.getAllocate().getNumber());
				}

			}
		}
		return "";
	}

}
