/*
 * Computes vector-number tags for the key interrupt. The allocatable's binding for KEY_INTKR
 * supplies a function id, and the project's interrupt information, fetched from an OSGi service,
 * is searched for an allocated function with that id. Its number becomes the vector, cached in the
 * KEY_INTKR_VECT field, which is overwritten on every call. The tag id then selects the output:
 * the number itself, the number plus 19, or an empty string for any other tag.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.sap5;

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

import org.osgi.framework.ServiceReference;

/**
 * This class is used to calculate value for Vect No related to Key Return.
 * 
 */
public class VectTagCalculator extends AbstractTagValueCalculator
{

    /**
     * Holds the vector number as text, or "" when no allocated function matched.
     */
    private String KEY_INTKR_VECT;

    @Override
    public String getValue()
    {
        // Must run before the field is read below, since that read returns whatever this call
        // stored.
        updateIntVectNo();

        KEY_INTKR_VECT = getKEY_INTKR_VECT();
        String id = getTag().getId();

        if (id.equals(SAP5KRConstants.KEY_INTKR_VECT))
            return String.valueOf(KEY_INTKR_VECT);
        else if (id.equals(SAP5KRConstants.KEY_INTKR_VECT_19))
        {
            // An empty vector is returned as is because parsing "" would throw; otherwise vector
            // 5, for example, gives "24".
            if("".equals(KEY_INTKR_VECT))
                return KEY_INTKR_VECT;
            else
                return String.valueOf(Integer.parseInt(KEY_INTKR_VECT)+19);
        }
        else
            return ""; //$NON-NLS-1$

    }

    protected void updateIntVectNo()
    {
        KEY_INTKR_VECT = updateIntVectNo(SAP5KRConstants.KEY_INTKR);
    }
    
    /**
     * The interrupt id picks the binding whose function id is searched, so a missing binding for
     * it fails here.
     */
    protected String updateIntVectNo(String intId)
    {
        IAllocatableInterruptSource intSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableInterruptSource.class);

        String intFunId = intSource.getBinding(intId).getFunctionId();

        return getVectNumberOfDynamicInterrupt(intFunId);
    }

    protected String getVectNumberOfDynamicInterrupt(String intFunId)
    {
        // The service is fetched, its entry for this project taken, and the reference released
        // before the interrupt list is read.
        ServiceReference<IInterruptInformationService> reference = INTPUtility.getBundle()
                .getBundleContext().getServiceReference(IInterruptInformationService.class);
        IInterruptInformationService interruptInfoService = INTPUtility.getBundle().getBundleContext()
                .getService(reference);

        ISMCProject smcProject = getTag().getPeers().getAllocatalbe().getAllocator()
                .getContext().getProject();

        IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
        INTPUtility.getBundle().getBundleContext().ungetService(reference);
        Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
        for (IInterruptInformation intItem : interruptInfos)
        {
            // Each entry is cast to the RISC-V interface, and the first non-empty number wins, so
            // collection order decides among several matches.
            IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
            String vecNo = getRISCVIntNo(intFunId, intRiscvInfo);

            if(!vecNo.isEmpty())
                return vecNo;
            
        }

        return ""; //$NON-NLS-1$
    }

    /**
     * A matching function with no allocation is skipped, so a later match that does have one can
     * still supply the number.
     */
    protected String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo)
    {
        for (IInterruptFunction funcItem : intRiscvInfo.getAllocatedFunctions())
        {
            if (funcItem.getId().equals(intFunId))
            {
                if(funcItem.getAllocate() != null)
                {
                    return String.valueOf(funcItem.getAllocate().getNumber());
                }
            }
        }

        return ""; //$NON-NLS-1$

    }

    /**
     * Because the KEY_INTKR constant is non-empty, this returns the field set by updateIntVectNo.
     */
    public String getKEY_INTKR_VECT()
    {
        String intVect = ""; //$NON-NLS-1$
        if("".equals(SAP5KRConstants.KEY_INTKR))
        {
            return intVect;
        }
        else
        {
            return KEY_INTKR_VECT;
        }
    }
}
