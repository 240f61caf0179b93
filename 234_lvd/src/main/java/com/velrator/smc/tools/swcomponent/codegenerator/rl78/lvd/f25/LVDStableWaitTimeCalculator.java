/*
 * Computes the LVD detection start wait count as a tag value string from the fCLK input socket of
 * the owning allocatable's options, falling back to fCLK_MAX when fCLK is zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * LVD detection start time
 * 
 */
public class LVDStableWaitTimeCalculator extends AbstractTagValueCalculator {
    
    
    public String getValue() {
    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(
            IAllocatableOptionSource.class);

    IInputSocket clockSocket = optionSource.getInputSocket("fCLK");
    IInputSocket clockfCLKMax = optionSource.getInputSocket("fCLK_MAX");
    Double fclk = (Double) clockSocket.getValue();
    
    // If fCLK is 0, use fCLK_MAX instead
    if (fclk == 0.0 && clockfCLKMax != null) {
        fclk = (Double) clockfCLKMax.getValue();
    }
    
    // n = ceil((fCLK * 500us - 8) / 12), at least 1
    int waitCount = (int) Math.ceil((fclk * 500.0 / 1000000 - 8) / 12);
    // Clamps to at least 1: fclk 24000000 gives ceil((12000 - 8) / 12) = 1000, while fclk 0 with
    // no fCLK_MAX gives ceil(-0.67) = 0, raised to 1.
    waitCount = waitCount < 1 ? 1 : waitCount;
    return String.format("%d", waitCount);
    }


}
