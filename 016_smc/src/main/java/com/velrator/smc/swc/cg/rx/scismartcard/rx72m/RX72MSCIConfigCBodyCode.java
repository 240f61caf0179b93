/*
 * Produces the RX72M C body code by reusing the RX651 generator, changing only the interrupt group
 * name so that channels 7 to 11 get AL0.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx72m;

import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public class RX72MSCIConfigCBodyCode extends RX651SCIConfigCBodyCode
{

    public RX72MSCIConfigCBodyCode( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }

    @Override
    protected String getGroupIntType()
    {
        String grpPri = "BL0";

        switch( chanNo )
        {
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
                grpPri = "AL0";
                break;
        }

        // For example, channel "9" gives "GroupAL0", while "0" or "12" gives "GroupBL0", which is
        // the same channel set that RX72MSCI routes to AL0.
        return"GroupXXX".replace( "XXX", grpPri );
    }
}
