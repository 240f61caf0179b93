/*
 * Configures one OSTM channel for the C1M device. It registers header, body and user C source
 * templates read from the plug-in bundle, names the channel, supplies the settings composite and
 * masks option groups by channel. Channel "0" hides only the clock options; every other channel
 * also hides the output options, which matches the composite removing the output group for
 * non-zero channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.OSTMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.c1m.ui.C1MOSTMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2.AbstractOSTM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class C1MOSTM extends AbstractOSTM
{

    @Override
    protected void initializeCode( AllocatableCodeSource codeSource )
    {
        // The base codes are registered first; the three C1M templates are appended after them.
        super.initializeCode( codeSource );
        ICode code;
        code = new ConfigurationCHeadCode( this );
        // getEntry goes through the bundle context stored when the plug-in starts, so this works
        // only while the plug-in is active; after stop the context is null.
        code.setTempleate( OSTMPlugin.getEntry( "resource/template/C1M/ostm.h" ) ); //$NON-NLS-1$
        codeSource.addCode( code );

        code = new ConfigurationCBodyCode( this );
        code.setTempleate( OSTMPlugin.getEntry( "resource/template/C1M/ostm.c" ) ); //$NON-NLS-1$
        codeSource.addCode( code );

        code = new ConfigurationCUserCode( this );
        code.setTempleate( OSTMPlugin.getEntry( "resource/template/C1M/ostm_user.c" ) ); //$NON-NLS-1$
        codeSource.addCode( code );
    }

    @Override
    protected String getBindingId()
    {
        return C1MOSTMConstants.C1M_OSTM_BINDING_ID;
    }

    @Override
    public String getId()
    {
        // Id and name are built the same way, e.g. channel "1" gives "OSTM1".
        String channel = getChannel( ChannelLevel.Level0 );
        return "OSTM" + channel; //$NON-NLS-1$
    }

    @Override
    public String getName()
    {
        String channel = getChannel( ChannelLevel.Level0 );
        return "OSTM" + channel; //$NON-NLS-1$
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        return new C1MOSTMCompositeSource( this );
    }

    @Override
    protected void initializeOptionSource( AllocatableOptionSource optionSource )
    {
        // Calls the base first so its option setup comes before the masking below.
        super.initializeOptionSource( optionSource );

        String channel = getChannel( ChannelLevel.Level0 );
        // The channel is compared as text, so only exactly "0" takes the first branch; "1" or "00"
        // masks both the clock and the output options.
        switch ( channel )
        {
        case C1MOSTMConstants.OSTM_CHANNEL0:
            setClockSettingMasked( optionSource );
            break;
        default:
            setClockSettingMasked( optionSource );
            setOutputSettingMasked( optionSource );
            break;
        }
    }

    private void setClockSettingMasked( AllocatableOptionSource optionSource )
    {
        // Options are looked up by name, so these strings must match the names the option source
        // holds.
        optionSource.getAnyOption( "countClockSelect" ).setMasked( true );
        optionSource.getAnyOption( "clockSignalModule" ).setMasked( true );
        optionSource.getAnyOption( "clockSignalChannel" ).setMasked( true );
    }

    private void setOutputSettingMasked( AllocatableOptionSource optionSource )
    {
        optionSource.getAnyOption( "outputMode" ).setMasked( true );
        optionSource.getAnyOption( "outputLevel" ).setMasked( true );
    }
}
