/*
 * MTU channel model for RX23W, built on the RX231 model. It supplies the RX23W panel source and
 * masks pin options only on the 56-pin package for channel 1. After the inherited tags are set, it
 * gives pinB_InputTGRC0 its own value.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx23w;

import com.velrator.smc.swc.cg.rx.pcm.rx23w.ui.RX23WMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.RX231MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RX23WMTU extends RX231MTU
{
    /***************************************************************************
     * MTU1.TIOCB
     **************************************************************************/
    protected static String[] maskMTIOC1BItem = new String[] { "Output_00", "Output_01", "Output_0t", "Output_10",
            "Output_11", "Output_1t", "Input_rising", "Input_falling", "Input_both" };

    @Override
    protected AbstractCompositeSource initializeComposite( )
    {
        return new RX23WMTUCompositeSource( this );
    }

    protected void initializeOptionSource( AllocatableOptionSource optionSource )
    {
        // With pinCount 56 and chanNo "1", the listed TIOCBpin items and the whole NoiseBEnable
        // option are masked. Any other package or channel changes nothing, and an option that is
        // absent is skipped.
        if ( 56 == pinCount.intValue( ) && "1".equals( chanNo ) )
        {
            Option opIOB = optionSource.getOption( "TIOCBpin" );
            if ( null != opIOB )
            {
                maskitem( opIOB, maskMTIOC1BItem );
            }

            Option opNoiseB = optionSource.getOption( "NoiseBEnable" );
            if ( null != opNoiseB )
            {
                opNoiseB.setMasked( true );
            }
        }

    }

    @Override
    protected void initializeTagSource( AllocatableTagSource tagSource )
    {
        // Runs before the override below, so the inherited value of pinB_InputTGRC0 cannot replace
        // the RX23W one.
        super.initializeTagSource( tagSource );

        tagSource.getTag( "pinB_InputTGRC0" ).setValue( "_C0_MTU_IOB_TGRC0" );
    }

}
