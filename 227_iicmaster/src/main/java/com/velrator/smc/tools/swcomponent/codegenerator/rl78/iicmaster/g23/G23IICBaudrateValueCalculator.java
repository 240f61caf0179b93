/*
 * Extends the IIC baud-rate calculator so its maximum rate depends on the EVDD range and the VDD
 * range mode, and is recalculated when either setting changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.IICBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G23IICBaudrateValueCalculator extends IICBaudrateValueCalculator
{
    /**
     * Both sockets are set in registerCalculateTriggers, which must run before getMaxBaudrate
     * reads them.
     */
    private IInputSocket inputEvdd;
    private IInputSocket inputVddMode;

    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        // Registering both sockets as triggers, after the inherited ones, ties recalculation to
        // these two settings as well.
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        inputEvdd = optionSource.getInputSocket( "evddRange" );
        this.registerCalculateTrigger( inputEvdd );
        inputVddMode = optionSource.getInputSocket( "vddRangeMode" );
        this.registerCalculateTrigger( inputVddMode );
    }

    @Override
    protected double getMaxBaudrate()
    {
        // Both socket values must be non-null Strings: the casts and the string switch fail
        // otherwise.
        String valueEVDD = (String) inputEvdd.getValue();
        String valueVddMode = (String) inputVddMode.getValue();
        double result = 250.0;
        // For "4.0~5.5" or "2.7~5.5", a mode starting with "lp" gives 400.0 and other modes
        // 1000.0; "2.4~5.5" and "1.8~5.5" give 400.0, while "1.6~5.5" and any unlisted range keep
        // 250.0.
        switch ( valueEVDD )
        {
            case "4.0~5.5":
                if ( valueVddMode.startsWith( "lp" ) )
                {
                    result = 400.0;
                }
                else
                {
                    result = 1000.0;
                }
                break;
            case "2.7~5.5":
                if ( valueVddMode.startsWith( "lp" ) )
                {
                    result = 400.0;
                }
                else
                {
                    result = 1000.0;
                }
                break;
            case "2.4~5.5":
                result = 400.0;
                break;
            case "1.8~5.5":
                result = 400.0;
                break;
            case "1.6~5.5":
                result = 250.0;
                break;
            default:
                break;
        }
        // Scaled by 1000 on return, e.g. 400.0 becomes 400000.0.
        return result * 1000;
    }

}
