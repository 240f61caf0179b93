/*
 * Produces the vector number text for the OVI interrupt of a timer tag. getValue takes the
 * function id bound to OVI and calls getVectNumberOfDynamicInterrupt. That method fetches the
 * project's interrupt information through the interrupt information service and hands each dynamic
 * entry to getDynamicNumber. getDynamicNumber returns the number of the first allocated function
 * whose id equals the bound id. Without a match the vectNumber field keeps its current text,
 * initially "###".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1b;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;

import java.util.Collection;
import java.util.Iterator;

public class TMRTagOVIVectNoCalculator extends AbstractTagValueCalculator {

	/**
	 * Survives between calls, so after any match it no longer falls back to ### on a later miss.
	 */
	private String vectNumber="###";

	@Override
	public String getValue() {
		IAllocatableInterruptSource interrupts = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableInterruptSource.class);
		IInterruptBinding interruptOVI = interrupts.getBinding("OVI");
		String intName= interruptOVI.getFunctionId();

		return getVectNumberOfDynamicInterrupt(intName);
	}
	protected String getVectNumberOfDynamicInterrupt(String intName)
	{
		IInterruptInformationService interruptInfoService = TMRPlugin.getService(IInterruptInformationService.class);
		ISMCProject smcProject = getTag().getPeers().getAllocatalbe().getProject();
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();

       for (Iterator<IInterruptInformation> intIterator = interruptInfos.iterator(); intIterator.hasNext();)
        {
		    IInterruptInformation intItem = intIterator.next();
			// All entries are cast to RX600 interrupt information; an entry of another type throws
			// ClassCastException.
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation)intItem;
			if (intRX600Item.getType() == InterruptType.Dynamic)
			{
				// Dynamic entries are all visited, and the last one that contains a match decides
				// the number.
				vectNumber= getDynamicNumber(intName, intRX600Item);
			}
        }
        return vectNumber;
	}
	private String getDynamicNumber(String intName, IRX600InterruptInformation intRX600Item) {
		Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();
		IInterruptInformation intInfo;
		Iterator<IRX600InterruptFunction> funcIterator = dynamicFuncs.iterator();
		while (funcIterator.hasNext()) {
		    IRX600InterruptFunction funcItem = funcIterator.next();
			// Skips a matching id whose allocation is null, so an unallocated function leaves the
			// number as it was.
			if (funcItem.getId().equals(intName) && (funcItem.getAllocate() != null))
			{
				intInfo = funcItem.getAllocate();
				vectNumber = String.valueOf(intInfo.getNumber());
				break;
			}
		}
		return vectNumber;
	}
}
