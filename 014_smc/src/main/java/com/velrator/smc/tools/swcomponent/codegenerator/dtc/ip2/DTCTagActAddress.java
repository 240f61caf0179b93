/*
 * Computes the address of the transfer data entry for the selected activation source as the base
 * address option value plus four times that source's interrupt vector number, returned as "0x"
 * followed by at least eight upper-case hex digits. getValue reads the options of the owning
 * allocatable and turns the selected activation source id into a lookup name.
 * getVectNumberOfInterrupt then asks the interrupt information service of the project for the
 * vector number, and getTagValue does the arithmetic and formatting. The optActIntNum field is set
 * in getValue and read by the fallback in getVectNumberOfInterrupt, so getValue must run first.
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Locale;

/**
 * Transfer Data Register address : Base Address + (Vector Number * 4)
 *
 */
public class DTCTagActAddress extends AbstractTagValueCalculator {

    /**
     * Each vector adds four bytes to the base address.
     */
    private static final int NUMBER_OF_MULTI = 4;
    
    /**
     * Kept as a field so the default selection can be read when no vector number is found.
     */
    private IOption optActIntNum;

    public DTCTagActAddress() {
    }
    
    @Override
    public String getValue(){
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaseAddressValue = optionSource.getOption("dtcBaseAddress");
        IDynamicItem itemBaseAddressValue = (IDynamicItem) optBaseAddressValue.getItem("dtcBaseAddress");
        optActIntNum = optionSource.getOption("activationSource");
        IItem selectItem = optActIntNum.getSelection();
        // Splits on either parenthesis, so an id of the form "A(B)" gives ["A", "B"] and the
        // lookup name "A_B". An id without a parenthesised part leaves temp with a single element,
        // and temp[1] then throws ArrayIndexOutOfBoundsException.
        String[] temp = selectItem.getId().split("\\(|\\)");
        // Throws NumberFormatException if the found number or the fallback default is not a
        // decimal integer.
        long vecNum = Long.parseLong(getVectNumberOfInterrupt(temp[0] + "_" + temp[1]));
        return getTagValue(itemBaseAddressValue, vecNum);
    }
    
    private String getTagValue(IDynamicItem itemBaseAddressValue, long vecNum) {
        StringBuilder tagValue = new StringBuilder();
        tagValue.append("0x");
        // Example: base 0x00001000 and vector 28 give 4096 + 4 * 28 = 4208, which is 0x1070 and is
        // formatted as "0x00001070". %08X only pads, so a value wider than eight hex digits keeps
        // all its digits.
        Long output = itemBaseAddressValue.getValue() + NUMBER_OF_MULTI * vecNum;
        tagValue.append(String.format(Locale.ENGLISH, "%08X", output).toUpperCase(Locale.ENGLISH));
        return tagValue.toString();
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
        // The service entry is fetched again on every call and is not cached.
        Collection<IInterruptInformation> interruptInfos = interruptService.run().getInterrupts();
        String vectNumber = null;
        for (IInterruptInformation intItem : interruptInfos) {
            // The cast throws ClassCastException if the service returns an entry that is not an
            // RX600 interrupt.
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
            // Only Dynamic and Normal interrupts are searched, and other types are skipped. The
            // first interrupt that yields a number ends the loop.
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
            // Used when no allocated function matches. The default value of the option's default
            // selection stands in for the vector number.
            return String.valueOf(optActIntNum.getDefaultSelection().getDefaultValue());
        }
        return vectNumber;

    }

    /**
     * Returns the number of the first function whose id equals intName exactly and that has an
     * allocated interrupt. A matching function with no allocation is passed over and the search
     * goes on, and null means that nothing matched.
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
