/*
 * Computes the LVD1 stabilization wait count as a template tag value from the fCLK socket of the
 * owning allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class LVD1StabilizationWaitTimeCalculator extends AbstractTagValueCalculator
{
    public LVD1StabilizationWaitTimeCalculator()
    {

    }

    /**
     * get tag value
     * 
     * @return String 
     */
    public String getValue()
    {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IInputSocket clockSocket = optionSource.getInputSocket("fCLK");
        IInputSocket clockfCLKMax = optionSource.getInputSocket("fCLK_MAX");
        Double fclk=(Double)clockSocket.getValue();
        // A zero fCLK falls back to fCLK_MAX when that socket exists.
        if(fclk.doubleValue() == 0 && clockfCLKMax!=null){
            fclk = (Double)clockfCLKMax.getValue();
        }
        // Example: fclk 32000000 gives (16000 − 8) / 12 = 1332.67, rounded up to 1333. Fclk 0
        // gives a negative quotient whose ceiling casts to 0, which the next line raises to 1.
        int waitCount = (int)Math.ceil((fclk*500.0/1000000.0-8.0)/12.0);
        waitCount = waitCount < 1 ? 1:waitCount;
        return String.format("%d",waitCount);
    }
}
