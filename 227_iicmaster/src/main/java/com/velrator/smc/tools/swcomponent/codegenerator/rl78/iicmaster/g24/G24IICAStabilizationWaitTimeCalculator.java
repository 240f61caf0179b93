/*
 * Computes the stabilization wait count from the clock frequency. It uses the "CountingClock"
 * socket and falls back to "fCLK_MAX" when the counting clock reads zero. The count is never less
 * than 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/*******************************************************************************
 * Outline: iicA stabilization wait time
 * Name: G24IICAStabilizationWaitTimeCalculator
 ******************************************************************************/
public class G24IICAStabilizationWaitTimeCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
    
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IInputSocket clockSocket = optionSource.getInputSocket("CountingClock");
        IInputSocket clockSocket_Max = optionSource.getInputSocket("fCLK_MAX");
        // The socket value is unboxed to a Double. If it is null, the comparison below throws.
        Double fclk = (Double) (clockSocket).getValue();
        
        // The fallback happens only when the counting clock is exactly zero and the max socket
        // exists. With no max socket, fclk stays 0 and the clamp below yields 1.
        if(fclk == 0 && clockSocket_Max != null){
            fclk = (Double) (clockSocket_Max).getValue();
        }

        // Worked example: fclk = 32,000,000 gives 352 - 8 = 344, then 344 / 12 ≈ 28.67, which ceil
        // rounds up to 29.
        int waitCount = (int) Math.ceil(((fclk * 11) / 1000000 - 8) / 12);

        // Low clocks make the formula zero or negative. For example, fclk = 0 gives ceil(-8/12) =
        // 0, so the count is clamped to 1.
        if (waitCount <= 0) {
            waitCount = 1;
        }
        
        return String.format("%d", waitCount);
    }
}
