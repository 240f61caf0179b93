/*
 * MTU channel model for RX24T, built on the RX66T model, with its own template folder, binding id
 * and panel source. For each option, after the inherited setup, it masks the # external-clock
 * items when the platform RAM size is not 32. It also masks the B and U interrupt priorities and
 * makes the A and V priorities depend on either of two enables. Across the option source, it masks
 * ExtAB and both external noise options when MTCLKA or MTCLKB is missing.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx24t;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.swc.cg.rx.pcm.rx24t.ui.RX24TMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx66t.RX66TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class RX24TMTU extends RX66TMTU
{
    /**
     * Platform RAM size, read again on every initializeOption call and compared with 32.
     */
    protected int ramSize;

    public RX24TMTU( )
    {
        templateFolder = "resource/template/RX24T/";
    }

    @Override
    protected AbstractCompositeSource initializeComposite( )
    {
        return new RX24TMTUCompositeSource( this );
    }

    @Override
    protected String getBindingId( )
    {
        return "com.velrator.smc.swc.cg.rx.pcm.mtu3.rx24t";
    }

    @Override
    protected void initializeOption( Option option )
    {
        super.initializeOption( option );

        ramSize = Constants.getPlatform( getProject( ) ).getRamSize( );

        // With a RAM size other than 32, channel 2 gets all six # items masked and every other
        // channel gets only the three A/B ones. A RAM size of 32 masks none.
        if ( ramSize != 32 )
        {
            if ( option.getId( ).equals( "Externalclock" ) )
            {
                option.getItem( "ExtA#B#" ).setMasked( true );
                option.getItem( "ExtA#B" ).setMasked( true );
                option.getItem( "ExtAB#" ).setMasked( true );
                if ( "2".equals( getChannel( ChannelLevel.Level0 ) ) )
                {
                    option.getItem( "ExtC#D#" ).setMasked( true );
                    option.getItem( "ExtC#D" ).setMasked( true );
                    option.getItem( "ExtCD#" ).setMasked( true );
                }
            }
        }

        if ( option.getId( ).equals( "IntBPriority" ) || option.getId( ).equals( "IntUPriority" ) )
        {
            option.setMasked( true );
        }

        if ( option.getId( ).equals( "IntAPriority" ) )
        {
            // IntAPriority applies when EnableTGIA or EnableTGIB is set to Enable, so one priority
            // covers both interrupts while IntBPriority stays masked. IntVPriority below pairs
            // TCIV with TCIU in the same way.
            option.setCondition( new OrCondition( "EnableTGIA", "Enable", "EnableTGIB", "Enable" ) );
        }

        if ( option.getId( ).equals( "IntVPriority" ) )
        {
            option.setCondition( new OrCondition( "EnableTCIV", "Enable", "EnableTCIU", "Enable" ) );
        }
    }

    @Override
    protected void initializeOptionSource( AllocatableOptionSource optionSource )
    {
        maskPinDifference( optionSource );
    }

    protected void maskPinDifference( AllocatableOptionSource optionSource )
    {

        // Both clock inputs must be present in the project's pin table. If either is missing, the
        // two-input ExtAB item and both noise filter options are masked.
        IPinFunction pinMTCLKA = Constants.getPinInfoEntry( getProject( ) ).getFun( "MTCLKA" );
        IPinFunction pinMTCLKB = Constants.getPinInfoEntry( getProject( ) ).getFun( "MTCLKB" );
        if ( pinMTCLKA == null || pinMTCLKB == null )
        {
            optionSource.getAnyOption( "Externalclock" ).getAnyItem( "ExtAB" ).setMasked( true );
            optionSource.getAnyOption( "ExtNoiseA" ).setMasked( true );
            optionSource.getAnyOption( "ExtNoiseB" ).setMasked( true );
        }
    }

}
