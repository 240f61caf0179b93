package com.velrator.smc.tools.swc.cg.riscv.dma.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.dma.DMAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Collection;

import org.osgi.framework.ServiceReference;

/**
 * This class implements the calculator of vector number tag. It is used to calculate and display the vector number of
 * interrupt when user select an interrupt.
 */
public class VectTagCalculator extends AbstractTagValueCalculator
{
    /**
     * Name of DTC_INT_VECT variable
     */
    private String DTC_INT_VECT = ""; //$NON-NLS-1$

    /**
     * Int vector number
     */
    private String dtcIntVect;

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     */
    public String getValue()
    {
        // Recomputed on every call from the current interrupt binding, so a changed selection
        // shows up at once.
        updateIntVectNo(); // update int vector no.
        DTC_INT_VECT = getIntVect(); // Int vector no.
        String id = getTag().getId();
        if (id.equals(Constants.DTC_VECT))
        {
            // dtcIntVect is "" or a number here, never null.
            return String.valueOf(DTC_INT_VECT);
        }
        else if (id.equals(Constants.DTC_VECT_19))
        {
            // An empty vector stays empty instead of reaching parseInt, which would throw.
            if ("".equals(DTC_INT_VECT))
            {
                return DTC_INT_VECT;
            }
            else
            {
                // The value plus 19, e.g. vector 12 gives "31".
                return String.valueOf(Integer.parseInt(DTC_INT_VECT) + 19);
            }
        }
        // Tag ids other than DTC_VECT and DTC_VECT_19 get null.
        return null;
    }

    /**
    * Update the interrupt vector number of DTC
    */
    private void updateIntVectNo()
    {
        dtcIntVect = updateIntVectNo(Constants.INTERRUPT); // update int vector
        // no. of DTC

    }

    /**
     * Update int vector number
     * @param intId Id of interrupt binding
     * @return int vector number
     */
    private String updateIntVectNo(String intId)
    {
        IAllocatableInterruptSource intSource =
            getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableInterruptSource.class);
        // A missing "interrupt" binding gives an empty vector.
        if (intSource.getBinding(intId) == null)
        {
            return "";
        }
        String intFunId = intSource.getBinding(intId).getFunctionId(); // int function id
        return getVectNumberOfDynamicInterrupt(intFunId);
    }

    /**
     * Get vector number of interrupt
     * @param intFunId Id of interrupt function
     * @return vector number
     */
    private String getVectNumberOfDynamicInterrupt(String intFunId)
    {
        // The service is fetched through the bundle context on each call.
        ServiceReference<IInterruptInformationService> reference =
            DMAUtility.getBundle().getBundleContext().getServiceReference(IInterruptInformationService.class);
        IInterruptInformationService interruptInfoService =
            DMAUtility.getBundle().getBundleContext().getService(reference);
        ISMCProject smcProject = getTag().getPeers().getAllocatalbe().getAllocator().getContext().getProject();
        IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
        DMAUtility.getBundle().getBundleContext().ungetService(reference);
        Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
        for (IInterruptInformation intItem : interruptInfos)
        {
            IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation)intItem;
            String vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
            // The first interrupt entry with a match wins; "" means no allocated function has this
            // id.
            if (!vecNo.isEmpty())
            {
                return vecNo;
            }
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * Get vector number of RISCV Interrupt
     * @param intFunId Id of interrupt func.
     * @param intRiscvInfo IRISCVInterruptInformation
     * @return Vector number
     */
    private String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo)
    {
        for (IInterruptFunction funcItem : intRiscvInfo.getAllocatedFunctions())
        {
            // A function counts only if its id matches and it has an allocation.
            if (funcItem.getId().equals(intFunId) && funcItem.getAllocate() != null)
            {
                return String.valueOf(funcItem.getAllocate().getNumber()); //get int number
            }
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * Return int vector number
     * @return int vector number
     */
    private String getIntVect()
    {
        return dtcIntVect;
    }
}
