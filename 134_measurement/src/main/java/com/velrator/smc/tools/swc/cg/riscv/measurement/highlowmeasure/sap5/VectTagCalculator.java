/*
 * Resolves the interrupt vector number that is assigned to the component's "TAUm_ENDIn" interrupt
 * binding. It returns that number, or the number plus 19, depending on the tag id. Each getValue
 * call repeats the lookup: it finds the bound function id, queries the project's interrupt
 * information service, and scans the RISC-V interrupt entries for a function with that id that has
 * an allocation.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.measurement.MeasurementUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Collection;

import org.osgi.framework.ServiceReference;

public class VectTagCalculator extends AbstractTagValueCalculator
{
    private String TAU_ENDI_VECT;// TAUm_ENDIn

    @Override
    public String getValue ()
    {
        String value = "";
        // The lookup result is stored in the field before getTAU_ENDI_VECT reads it back, so the
        // field always reflects the current allocation.
        updateIntVectNo();
        TAU_ENDI_VECT = getTAU_ENDI_VECT();
        String intId = this.getTag().getId();
        // For tag "TAU_ENDI_VECT" the vector number is returned as is. It is "" when no allocation
        // is found.
        if (intId.equals("TAU_ENDI_VECT"))
        {
            return String.valueOf(TAU_ENDI_VECT);
        }
        if (intId.equals("TAU_ENDI_VECT_19"))
        {
            if ("".equals(TAU_ENDI_VECT))
            {
                return TAU_ENDI_VECT;
            }
            // For example, vector "5" gives "24". An empty result is returned unchanged so that it
            // is never parsed.
            return String.valueOf(Integer.parseInt(TAU_ENDI_VECT) + 19);
        }
        return value;
    }

    /**
     * Updates the interrupt vector number from the dynamically allocated interrupt function
     */
    protected void updateIntVectNo ()
    {
        TAU_ENDI_VECT = updateIntVectNo("TAUm_ENDIn");
    }

    protected String updateIntVectNo (String intId)
    {
        IAllocatableInterruptSource allocatableInt = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableInterruptSource.class);
        // The binding for the given interrupt id must exist on the allocatable. Its function id is
        // the key that is matched in the service data.
        String intFunId = allocatableInt.getBinding(intId).getFunctionId();
        String vecNo = getVectNumberOfDynamicInterrupt(intFunId);
        return vecNo;
    }

    /**
     * Looks up the vector number of the given interrupt function through the interrupt information service
     */
    protected String getVectNumberOfDynamicInterrupt (String intFunId)
    {
        ServiceReference<IInterruptInformationService> serviceReference = MeasurementUtility.getBundle().getBundleContext()
                .getServiceReference(IInterruptInformationService.class);

        IInterruptInformationService interruptInfoService = MeasurementUtility.getBundle()
                .getBundleContext().getService(serviceReference);

        ISMCProject project = this.getTag().getPeers().getAllocatalbe().getAllocator().getContext().getProject();
        IInterruptInformationServiceEntry serviceEntry = interruptInfoService.getServiceEntry(project);
        Collection<IInterruptInformation> intInfoCollection = serviceEntry.getInterrupts();
        // The service reference is released once the interrupt collection has been fetched, and
        // the loop then works only on that collection.
        MeasurementUtility.getBundle().getBundleContext().ungetService(serviceReference);

        for (IInterruptInformation intInfoItem : intInfoCollection)
        {
            // Each entry is cast to the RISC-V type, so a different implementation would throw
            // ClassCastException. The first entry that yields a non-empty number wins.
            IRISCVInterruptInformation intRiscv = (IRISCVInterruptInformation)intInfoItem;
            String vecNoTemp = getRISCVIntNo(intFunId, intRiscv);
            if (!vecNoTemp.isEmpty())
            {
                return vecNoTemp;
            }
        }
        return "";
    }

    protected String getRISCVIntNo (String intFunId, IRISCVInterruptInformation intRiscvInfo)
    {
        Collection<IInterruptFunction> allocatedFunctions = intRiscvInfo.getAllocatedFunctions();
        for (IInterruptFunction funcItem : allocatedFunctions)
        {
            if (funcItem.getId().equals(intFunId))
            {
                // A matching function with no allocation yields nothing, and the scan carries on.
                // If nothing matches, the result is "".
                if (funcItem.getAllocate() != null)
                {
                    return String.valueOf(funcItem.getAllocate().getNumber());
                }
            }
        }
        return "";
    }

    public String getTAU_ENDI_VECT ()
    {
        String intvect = "";
        if ("".equals("TAUm_ENDIn"))
        {
            return intvect;
        }
        return TAU_ENDI_VECT;
    }
}
