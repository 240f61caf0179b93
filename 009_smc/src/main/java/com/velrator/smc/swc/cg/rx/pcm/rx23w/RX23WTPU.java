/*
 * TPU channel model for RX23W, built on the RX231 model. Option setup goes only through
 * maskTIOCPinOption, which treats channels 1, 2 and 5 as having no TIOCA pin. For those channels
 * it masks the Input item of TGRAFunction, the TIOCApin option, the InputA items of TIOCBpin and
 * the NoiseAEnable option. The inherited maskNonexistPinOption is replaced by an empty method.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx23w;

import com.velrator.smc.swc.cg.rx.pcm.rx23w.ui.RX23WTPUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.RX231TPU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23WTPU extends RX231TPU
{
    /***************************************************************************
     * TPU IO Select
     **************************************************************************/
    protected static String[] maskTIOCAitem = { "InputA_rising", "InputA_falling", "InputA_both" };

    @Override
    protected AbstractCompositeSource initializeComposite( )
    {
        return new RX23WTPUCompositeSource( this );
    }

    protected void initializeOptionSource( AllocatableOptionSource optionSource )
    {
        maskTIOCPinOption( optionSource );
    }

    /**
     * Left empty so that the inherited per-option pin masking is not applied for this device.
     */
    @Override
    protected void maskNonexistPinOption( Option option )
    {
    }

    protected void maskTIOCPinOption( AllocatableOptionSource optionSource )
    {
        boolean noIOA = "1".equals( chanNo ) || "2".equals( chanNo ) || "5".equals( chanNo );
        boolean existIOA = !noIOA;

        Option opTGRA = optionSource.getOption( "TGRAFunction" );
        if ( null != opTGRA )
        {
            Item itemIn = opTGRA.getItem( "Input" );
            if ( null != itemIn )
            {
                // Set in both directions: masked when the channel has no TIOCA pin and unmasked
                // otherwise. For example, channel 0 ends with Input visible and channel 1 ends
                // with it hidden.
                itemIn.setMasked( noIOA );
            }
        }

        if ( existIOA == false )
        {
            Option opIOA = optionSource.getOption( "TIOCApin" );
            if ( null != opIOA )
            {
                opIOA.setMasked( true );
            }

            Option opIOB = optionSource.getOption( "TIOCBpin" );
            if ( null != opIOB )
            {
                maskitem( opIOB, maskTIOCAitem );
            }

            Option opNoiseA = optionSource.getOption( "NoiseAEnable" );
            if ( null != opNoiseA )
            {
                opNoiseA.setMasked( true );
            }

        }
    }

}
