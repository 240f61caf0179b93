/*
 * Resolves the interrupt vector number bound to the TAUm_ENDIn_SLAVE interrupt of the allocated
 * component and emits it as one of two tag values. getValue first refreshes the cached field
 * through updateIntVectNo. That lookup finds the function id bound to the interrupt, then asks the
 * project's interrupt information service which vector number is allocated to that function.
 * TAU_ENDI_VECT_SLAVE gets the number as is and TAU_ENDI_VECT_19_SLAVE gets it plus 19. Any other
 * tag, or a number that was not resolved, gives an empty string.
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
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

/**
 * The calculator to calculate TAU_ENDI_VECT_SLAVE
 *
 */
public class SlaveVectTagCalculator extends AbstractTagValueCalculator
{

    /**
     * Holds a decimal vector number, or an empty string when nothing is bound or allocated; it is
     * rewritten on every getValue call, so it holds only the latest lookup.
     */
    private String interuptSlave;
    public String getValue()
    {
        updateIntVectNo();
        String tauEndIntSlaveVect = interuptSlave;
        String tagID = this.getTag().getId();
        if(tagID.equals("TAU_ENDI_VECT_SLAVE") && ("").equals(tauEndIntSlaveVect) == false)
        {
            return String.valueOf(tauEndIntSlaveVect);
        }
        else if(tagID.equals("TAU_ENDI_VECT_19_SLAVE") && ("").equals(tauEndIntSlaveVect) == false)
        {
            // The cached string always comes from String.valueOf of an int, so parseInt accepts
            // it; for example, a vector number of 5 gives 24.
            return String.valueOf(Integer.parseInt(tauEndIntSlaveVect) + 19);
        }
        else
        {
            return "";
        }
    }



    /**
     * Fixes the interrupt name whose vector is read; getValue calls it first so the field is
     * current.
     */
    protected void updateIntVectNo()
    {
        interuptSlave = updateIntVectNo("TAUm_ENDIn_SLAVE");
    }

    private String updateIntVectNo(String interrupt)
    {
        IAllocatableInterruptSource interruptSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableInterruptSource.class);

        // An unbound interrupt yields an empty string, which getValue turns into an empty tag
        // value.
        if(interruptSource.getBinding(interrupt) == null)
        {
            return "";
        }
        String functionID = interruptSource.getBinding(interrupt).getFunctionId();
        return getVectNumberOfDynamicInterrupt(functionID);

    }




    private String getVectNumberOfDynamicInterrupt(String interruptFunctionID)
    {
        // The service is fetched, asked for the project's interrupt list, and released with
        // ungetService before the list is walked; the collection is still used after that release.
        ServiceReference<IInterruptInformationService> infoServiceReference = PulseUtility.getBundle().getBundleContext().getServiceReference(IInterruptInformationService.class);
        IInterruptInformationService interruptInfoService = PulseUtility.getBundle().getBundleContext().getService(infoServiceReference);
        ISMCProject project = this.getTag().getPeers().getAllocatalbe().getAllocator().getContext().getProject();
        IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(project);
        Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
        PulseUtility.getBundle().getBundleContext().ungetService(infoServiceReference);

        Iterator<IInterruptInformation> it = interruptInfos.iterator();
        while(it.hasNext())
        {
            IInterruptInformation interruptInfoItem = it.next();
            // Each entry is cast to the RISC-V interrupt information type so its allocated
            // functions can be read.
            IRISCVInterruptInformation riscvTokyoInterruptInfoItem = (IRISCVInterruptInformation)interruptInfoItem;
            String tmpInterruptNumber = getRISCVIntNo(interruptFunctionID, riscvTokyoInterruptInfoItem);
            if(tmpInterruptNumber.isEmpty())
            {
                continue;
            }
            else
            {
                // The first entry that has a match wins, and later entries are not searched.
                return tmpInterruptNumber;
            }
        }
        return "";
    }



    private String getRISCVIntNo(String interruptFunctionID, IRISCVInterruptInformation riscvTokyoInterruptInfoItem)
    {
        Iterator<IInterruptFunction> functionInfoIterator =riscvTokyoInterruptInfoItem.getAllocatedFunctions().iterator();
        while(functionInfoIterator.hasNext())
        {
            IInterruptFunction interruptFunctionItem = functionInfoIterator.next();
            // A function whose id matches but has no allocation is skipped, so the search moves on
            // to the next function and then to the next interrupt entry.
            if(interruptFunctionItem.getId().equals(interruptFunctionID) && interruptFunctionItem.getAllocate() != null)
            {
                    int vectTableNumber =  interruptFunctionItem.getAllocate().getNumber();
                    return String.valueOf(vectTableNumber);
            }
        }
        return "";
    }



}
