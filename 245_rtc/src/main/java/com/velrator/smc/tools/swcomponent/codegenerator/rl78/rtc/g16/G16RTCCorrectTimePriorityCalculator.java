/*
 * Produces the value of the correction-time interrupt priority tag. It finds the component's
 * option source through the tag's peers and returns the ID of the item selected in the
 * INTRTITpriority option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * G16RTCCorrectTimePriorityCalculator
 * 
 * this class is used to calculate the value of the G16 RTC correction time
 * interrupt priority
 */
public class G16RTCCorrectTimePriorityCalculator extends
        AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optAlmPriority = optionSource
                .getOption(G16RTCConstants.OPT_CORTIMPRIORITY);

        // The selected item's ID, not its display name, becomes the tag value.
        return optAlmPriority.getSelection().getId();
    }

}
