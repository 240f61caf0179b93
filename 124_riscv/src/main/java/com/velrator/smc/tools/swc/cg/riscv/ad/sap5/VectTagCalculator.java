/*
 * Resolves the vector number allocated to the interrupt bound to the ADC_ENDI source of the tag's
 * peer allocatable, and returns it as tag text. getValue first refreshes the cached field through
 * updateIntVectNo. That method reads the bound function id and hands it to
 * getVectNumberOfDynamicInterrupt, which fetches the project's interrupt list from the OSGi
 * interrupt information service. getRISCVIntNo then searches each entry's allocated functions.
 * When no allocated number is found, an empty string passes back up through every step.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.analog.AnalogUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

public class VectTagCalculator extends AbstractTagValueCalculator {
    /**
     * Cached vector number as decimal text, or empty when none is allocated; getValue rewrites it
     * on each call before reading it.
     */
    private String AD_ENDI_VECT;

    public String getValue() {
        updateIntVectNo();

        AD_ENDI_VECT = getAD_ENDI_VECT();

        String id = this.getTag().getId();
        if (id.equals("AD_ENDI_VECT")) {
            return String.valueOf(AD_ENDI_VECT);
        } else if (id.equals("AD_ENDI_VECT_19")) {

            // The empty check must come first because Integer.parseInt throws
            // NumberFormatException on an empty string, so an unallocated vector stays empty for
            // both tags.
            if ("".equals(AD_ENDI_VECT)) {
                return AD_ENDI_VECT;
            } else {
                // Offset form of the same vector, e.g. vector "5" gives "24".
                return String.valueOf(Integer.parseInt(AD_ENDI_VECT) + 19);
            }

        }
        // Any other tag id produces empty text.
        return "";
    }

    protected void updateIntVectNo() {
        AD_ENDI_VECT = updateIntVectNo("ADC_ENDI");
    }

    protected String updateIntVectNo(String intId) {
        IAllocatableInterruptSource intSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableInterruptSource.class);
        // when destination interrupt is changed, destination intSource is changed == interrupt function is
        // changed.
        String intFunId = intSource.getBinding(intId).getFunctionId();

        // look up the vector number of the ADC_ENDI interrupt
        return getVectNumberOfDynamicInterrupt(intFunId);
    }

    protected String getVectNumberOfDynamicInterrupt(String intFunId) {
        ServiceReference<IInterruptInformationService> reference = AnalogUtility.getBundle().getBundleContext()
                .getServiceReference(IInterruptInformationService.class);
        IInterruptInformationService interruptInfoService = AnalogUtility.getBundle()
                .getBundleContext().getService(reference);
        ISMCProject smcProject = this.getTag().getPeers().getAllocatalbe().getAllocator().getContext().getProject();
        IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
        // The service is released right after the entry is fetched, yet the entry and its
        // interrupt collection are still read below.
        AnalogUtility.getBundle().getBundleContext().ungetService(reference);
        Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();

        String vecNo;
        for (IInterruptInformation intItem : interruptInfos) {
            // Every entry must be an IRISCVInterruptInformation, otherwise the cast throws
            // ClassCastException; the first entry yielding a non-empty number wins.
            IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
            vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
            if (!vecNo.isEmpty()) {
                return vecNo;
            }
        }
        return "";
    }

    protected String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo) {
        for (IInterruptFunction funcItem : intRiscvInfo.getAllocatedFunctions()) {
            if (funcItem.getId().equals(intFunId)) {
                // A function with a matching id but no allocation is skipped and the search
                // continues, so only an allocated match returns its number.
                if (funcItem.getAllocate() != null) {
                    return String.valueOf(funcItem.getAllocate().getNumber());
                }
            }
        }
        return "";
    }

    public String getAD_ENDI_VECT() {
        String intVect; // make sure not be null
        intVect = "";
        if ("".equals("ADC_ENDI")) {
            return intVect;
        }
        // Returns the field as last set by updateIntVectNo.
        return AD_ENDI_VECT;
    }
}
