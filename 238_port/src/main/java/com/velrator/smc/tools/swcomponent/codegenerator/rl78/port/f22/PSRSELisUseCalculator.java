/*
 * Computes a tag value that joins, with " | ", the SLOW macro names of those pins among P140, P14,
 * P120, P30, P12 and P10 that are set as outputs with SlowModeSet Enable. This is the counterpart
 * of PSRSELisUnuseCalculator's Disable list. Only ports whose PORTn_Check child has PortnEnable
 * set to Enable are read. Each pin helper returns " | " plus its name or "". With no match the
 * value stays "Notuse".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PSRSELisUseCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        // The port allocatable from the tag's peers supplies the PORTn_Check and PORTn_Chan
        // children used below.
        Allocatable portchildren = this.getTag().getPeers().getAllocatalbe();
        Allocatable portn = null;
        IAllocatableOptionSource portnEnable = null;
        // The "Notuse" prefix marks the no-match case; matches are appended after it.
        String pSRValue = "Notuse";

        portn = portchildren.getChild("PORT14_Check");
        if (portn != null) {
            portnEnable = portn.getAdapter(IAllocatableOptionSource.class);
            // A disabled port contributes nothing, whatever its pins are set to.
            if (portnEnable.getOption("PortnEnable").isActive("Enable") == true) {
                pSRValue += getP140Value(portchildren);
            }
        }
        portn = portchildren.getChild("PORT1_Check");
        if (portn != null) {
            portnEnable = portn.getAdapter(IAllocatableOptionSource.class);
            if (portnEnable.getOption("PortnEnable").isActive("Enable") == true) {
                pSRValue += getP14Value(portchildren);
            }
        }
        portn = portchildren.getChild("PORT12_Check");
        if (portn != null) {
            portnEnable = portn.getAdapter(IAllocatableOptionSource.class);
            if (portnEnable.getOption("PortnEnable").isActive("Enable") == true) {
                pSRValue += getP120Value(portchildren);
            }
        }
        portn = portchildren.getChild("PORT3_Check");
        if (portn != null) {
            portnEnable = portn.getAdapter(IAllocatableOptionSource.class);
            if (portnEnable.getOption("PortnEnable").isActive("Enable") == true) {
                pSRValue += getP30Value(portchildren);
            }
        }
        // PORT1 is read again so that P12 and P10 follow P30 in the output, after P14 was added
        // earlier.
        portn = portchildren.getChild("PORT1_Check");
        if (portn != null) {
            portnEnable = portn.getAdapter(IAllocatableOptionSource.class);
            if (portnEnable.getOption("PortnEnable").isActive("Enable") == true) {
                pSRValue += getP12Value(portchildren);
                pSRValue += getP10Value(portchildren);
            }
        }

        if (!"Notuse".equals(pSRValue)) {
            // Removing 9 characters drops "Notuse" (6) and the leading " | " (3); for example,
            // "Notuse | _20_PSR140_SLOW | _01_PSR10_SLOW" becomes "_20_PSR140_SLOW |
            // _01_PSR10_SLOW".
            pSRValue = pSRValue.substring(9);
        }
        return pSRValue;
    }

    /**
     * Looks up PORT14_Chan and then P140; an absent P140 pin yields "".
     */
    private String getP140Value(Allocatable portchdchild) {
        Allocatable portchanchild = portchdchild.getChild("PORT14_Chan");
        IAllocatableOptionSource p140option = null;
        Allocatable p140 = portchanchild.getChild("P140");
        if(p140 == null) return "" ;
        
        p140option = p140.getAdapter(IAllocatableOptionSource.class);
        
        // For P140 alone, a pin without a SlowModeSet option yields "" instead of being read.
        if(p140option.getOption("SlowModeSet") == null) return "" ;
        
        // A name is appended only when UseStatus is Out and SlowModeSet is Enable.
        if (p140option.getOption("UseStatus").isActive("Out") == true) {
            if (p140option.getOption("SlowModeSet").isActive("Enable") == true) {
                return " | _20_PSR140_SLOW";
            }
        }
        return "";
    }

    /**
     * P14, P12 and P10 are all taken from PORT1_Chan.
     */
    private String getP14Value(Allocatable portchdchild) {
        Allocatable portchanchild = portchdchild.getChild("PORT1_Chan");

        Allocatable p14 = portchanchild.getChild("P14");
        if(p14 == null) return "" ;
        
        IAllocatableOptionSource p14option = p14.getAdapter(IAllocatableOptionSource.class);
        
        if (p14option.getOption("UseStatus").isActive("Out") == true) {
            if (p14option.getOption("SlowModeSet").isActive("Enable") == true) {
                return " | _10_PSR14_SLOW";
            }
        }
        return "";
    }

    /**
     * Same Out and Enable test for P120 under PORT12_Chan.
     */
    private String getP120Value(Allocatable portchdchild) {
        Allocatable portchanchild = portchdchild.getChild("PORT12_Chan");

        Allocatable p120 = portchanchild.getChild("P120");
        if(p120 == null) return "" ;
        
        IAllocatableOptionSource p120option = p120.getAdapter(IAllocatableOptionSource.class);

        if (p120option.getOption("UseStatus").isActive("Out") == true) {
            if (p120option.getOption("SlowModeSet").isActive("Enable") == true) {
                return " | _08_PSR120_SLOW";
            }
        }
        return "";
    }

    /**
     * Same test for P30 under PORT3_Chan.
     */
    private String getP30Value(Allocatable portchdchild) {
        Allocatable portchanchild = portchdchild.getChild("PORT3_Chan");
        Allocatable p30 = portchanchild.getChild("P30");
        if(p30 == null) return "" ;
        
        IAllocatableOptionSource p30option = p30
                .getAdapter(IAllocatableOptionSource.class);
        if (p30option.getOption("UseStatus").isActive("Out") == true) {
            if (p30option.getOption("SlowModeSet").isActive("Enable") == true) {
                return " | _04_PSR30_SLOW";
            }
        }
        return "";
    }

    /**
     * P12 is added just before P10 during the second PORT1 pass.
     */
    private String getP12Value(Allocatable portchdchild) {
        Allocatable portchanchild = portchdchild.getChild("PORT1_Chan");
        Allocatable p12 = portchanchild.getChild("P12");
        if(p12 == null) return "" ;
        
        IAllocatableOptionSource p12option = p12.getAdapter(IAllocatableOptionSource.class);
        if (p12option.getOption("UseStatus").isActive("Out") == true) {
            if (p12option.getOption("SlowModeSet").isActive("Enable") == true) {
                return " | _02_PSR12_SLOW";
            }
        }
        return "";
    }

    /**
     * P10 is the final entry in the list.
     */
    private String getP10Value(Allocatable portchdchild) {
        Allocatable portchanchild = portchdchild.getChild("PORT1_Chan");
        Allocatable p10 = portchanchild.getChild("P10");
        if(p10 == null) return "" ;
        
        IAllocatableOptionSource p10option = p10.getAdapter(IAllocatableOptionSource.class);
        
        if (p10option.getOption("UseStatus").isActive("Out") == true) {
            if (p10option.getOption("SlowModeSet").isActive("Enable") == true) {
                return " | _01_PSR10_SLOW";
            }
        }
        return "";
    }

}
