/*
 * Produces the baudrate tag text from the dynamic item "BaudrateValue" of the allocatable's
 * "Bitrate" option. The value is shifted left by 9 bits and printed as upper-case hex padded to at
 * least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15CSIBaudrateTagValue extends AbstractTagValueCalculator {

    public String getValue() {

        IAllocatableOptionSource source =
                this.getTag().getPeers().getAllocatalbe().getAdapter(
                    IAllocatableOptionSource.class);

        IOption optBaudrateValue = source.getOption("Bitrate"); //$NON-NLS-1$
        // A value of 3 becomes 3 << 9 = 1536, printed as "0600", and 127 gives "FE00". Larger
        // values print more than four digits because %04X only sets a minimum width.
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue"); //$NON-NLS-1$

        //Configuration Baudrate Need be hex format,hex format is 4 digits
        //And Left shift 9 bits 
        return String.format(Locale.ENGLISH, "%04X", (itemBaudrateValue.getValue() << 9));
    }

}
