/*
 * Holds the binding id, display strings, repeat-area item count and id pattern used for RX64M DMAC
 * settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.dmac.Messages;

public final class RX64MDMACConstants {


    public static final String bindingId = "com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1.rx64m";

    public static final String softwareActItem = Messages.DMAC_SoftwareTrigger;

    public static final String extAreaItem = Messages.DMAC_ExtRepeatArea;

    /**
     * Loop bound in addExtAreaItems, which creates items 1 to 27.
     */
    public static final int extAreaItemNum = 28;

    public static final String addressMode1[] = {
            Messages.DMAC_Fixed, Messages.DMAC_Offset, Messages.DMAC_IncMode,
            Messages.DMAC_DecMode };

    public static final String addressMode2[] = { Messages.DMAC_Fixed,
            Messages.DMAC_IncMode, Messages.DMAC_DecMode };

    /**
     * "xxx" is replaced with the item index, e.g. "5bits".
     */
    public static final String extAreaItemID = "xxxbits";

}
