/*
 * Supplies a code template tag value: the register name of the source event currently active in
 * this selector's SrcEvt option, looked up in the parent ELC's source list. If no source is
 * active, it returns an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;

public class ELSELRNumberTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable;
        allocatable = this.getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        List<ElcSrcInfo> srcInfo = ((AbstractELC) allocatable.getParent()).getSrcInfo();
        String regName = "" ; //$NON-NLS-1$
        IOption optSourceEvent = optionSource.getOption("SrcEvt"); //$NON-NLS-1$
        for ( ElcSrcInfo info : srcInfo ){
            // The loop does not stop at a match, so if more than one item were active, the last
            // one in list order would win.
            if (optSourceEvent.isActive(info.getItemId())){
                regName = info.getRegName();
            }
        }
        return regName;
    }

}
