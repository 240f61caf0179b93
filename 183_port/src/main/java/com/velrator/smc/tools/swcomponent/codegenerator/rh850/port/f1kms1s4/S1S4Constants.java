package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4;

/**
 * String static constants for S1 and S4
 */
public final class S1S4Constants
{
    /* Binding maps PORT Root composite to S1S4Port/ui/S1S4PortCompositeSource */
    public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.port1";
    /* Binding maps PORTN composite to S1S4Port/ui/S1S4PortChanCompositeSource */
    public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portchan1";
    /* Binding maps PORTnCHECK composite to S1S4Port/ui/S1S4PortnCheckboxCompositeSource */
    public static final String PORTCHECK_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portcheck1";
    /* Binding maps PORTnMN composite to S1S4Port/ui/S1S4PortItemCompositeSource */
    public static final String PORTITEM_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portitem1";

    /**
     * Holds constants only; the private constructor stops anyone creating an instance.
     */
    private S1S4Constants()
    {
    };
}
