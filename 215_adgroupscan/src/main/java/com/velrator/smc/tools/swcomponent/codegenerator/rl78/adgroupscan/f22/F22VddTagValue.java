/*
 * Computes a voltage tag value from the vddRange input socket. Only the exact text "1.8~5.5"
 * yields "1.8", and anything else, null included, yields "0.0", because the conditional promotes
 * the int 0 to double.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F22VddTagValue extends AbstractTagValueCalculator {

    /**
     * @return String
     */
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IInputSocket inputVdd = source.getInputSocket(F22GroupScanADConstants.INPUT_SOCKET_VDD);
        String inputVDDValue = (String) inputVdd.getValue();

        return String.valueOf("1.8~5.5".equals(inputVDDValue) ? 1.8 : 0); //$NON-NLS-1$
    }
}
