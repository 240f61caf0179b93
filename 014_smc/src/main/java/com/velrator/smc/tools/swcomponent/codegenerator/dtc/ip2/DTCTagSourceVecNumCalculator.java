/*
 * Resolves one of two tags from the selected activation source, depending on the tag id.
 * "dtcSourceVecNum" yields the interrupt vector number found through the project's interrupt
 * information service, or the literal "empty" if none is allocated. "dtcSourceVectName" yields the
 * selected item id unchanged. Any other tag id yields null. The lookup walks the Dynamic and
 * Normal functions of each RX600 interrupt and stops at the first allocated function whose id
 * matches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class DTCTagSourceVecNumCalculator extends AbstractTagValueCalculator {

	public  DTCTagSourceVecNumCalculator() {
    }
    
	@Override
	public String getValue(){
		String tagId = getTag().getId();
		
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optActIntNum = optionSource.getOption("activationSource");
		IItem selectItem = optActIntNum.getSelection();
		// An id of the form "A(B)" splits into ["A", "B"]. Only the vector-number branch reads
		// temp[1], so a name lookup still works for an id without parentheses.
		String[] temp = selectItem.getId().split("\\(|\\)");
		String result = null;
		if (tagId.equals("dtcSourceVecNum")){
			result = getVectNumberOfInterrupt(temp[0] + "_" + temp[1]);
		}
		else if (tagId.equals("dtcSourceVectName")){
			// The full id, parentheses included, is returned.
			result = selectItem.getId();
		}
		return result;
	}
	
	private String getVectNumberOfInterrupt(String intName) {
		ISMCProject smcProject = getTag().getPeers().getAllocatalbe().getProject();
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> interruptService = 
				new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class) {
			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(smcProject);
			}
		};
		Collection<IInterruptInformation> interruptInfos = interruptService.run().getInterrupts();
		String vectNumber = null;
		// The first interrupt whose function list yields a number wins. Interrupts whose type is
		// neither Dynamic nor Normal are skipped, and a non-RX600 entry makes the cast throw.
		for (IInterruptInformation intItem : interruptInfos) {
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
			if (intRX600Item.getType() == InterruptType.Dynamic) {
				vectNumber = getVectNumber(intName, intRX600Item.getDynamicFunctions());
			} else if (intRX600Item.getType() == InterruptType.Normal) {
				vectNumber = getVectNumber(intName, intRX600Item.getNormalFunctions());
			}
			if (vectNumber != null) {
				break;
			}
		}

		if (vectNumber == null) { 
			// Unlike the address calculator, no default value is used here. The caller receives
			// the literal text "empty".
			return "empty";
		}
		return vectNumber;

	}

	/**
	 * A function with a matching id but no allocated interrupt does not end the search. null is
	 * returned when nothing matches.
	 */
	private String getVectNumber(String intName, Collection<IRX600InterruptFunction> funcs) {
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
    
}
