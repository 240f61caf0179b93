/*
 * Computes a wait count as a decimal string from the fCLK input, or from fCLK_MAX when fCLK is 0
 * and that socket exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class LVDStableWaitTimeCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter( IAllocatableOptionSource.class);
        IInputSocket clockSocket = optionSource.getInputSocket( "fCLK" );
        IInputSocket clockfCLKMax = optionSource.getInputSocket( "fCLK_MAX" );
        Double fclk = (Double)clockSocket.getValue(); //input_assign  item value maybe 0
        if( fclk == 0 && clockfCLKMax != null)
        {
            fclk = (Double)clockfCLKMax.getValue();
        }
        // Wait count derived from fCLK, at least 1
        int waitCount = (int)Math.ceil( ( fclk * 500 / 1000_000D - 8) / 12 );
        // For example, with fclk 32,000,000: 32e6*500/1e6 is 16000, minus 8 is 15992, divided by
        // 12 is 1332.67, and the ceiling is 1333. With fclk 0 the ceiling is 0, which is raised to
        // 1.
        waitCount = waitCount < 1 ? 1 : waitCount;

        return String.format( "%d", waitCount);
    }
}
