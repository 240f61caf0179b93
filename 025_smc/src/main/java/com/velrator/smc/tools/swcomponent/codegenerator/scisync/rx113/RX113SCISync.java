/*
 * Adapts the RX130 SCI configuration to the RX113 by changing four things. Hardware flow control
 * is reported as supported on every channel, so FlowControl stays unmasked. DutyCorrection is
 * masked and the MddrValue tag is neither bound nor written. Code is generated from the RX113
 * header, body and user templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx113.ui.RX113SCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.RX130SCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX113SCISync extends RX130SCISync
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX113SCISyncCompositeSource( this );
    }

    /**
     * Returns true for every channel, replacing the RX130 check that drops flow control for
     * channel 6 on 64- and 48-pin packages.
     */
    @Override
    protected boolean isSupportHWFlowControl()
    {
        return true;
    }

    @Override
    protected void initializeOption( Option option )
    {
        super.initializeOption( option );
        // Runs after the base masking, so DutyCorrection is hidden in every work mode on top of
        // the options the base hides.
        if ( option.getId().equalsIgnoreCase( "DutyCorrection" ) )
        {
            option.setMasked( true );
        }
    }

    @Override
    protected void initializeTag( AllocatableTagSource tagSource,
            TagBinding binding )
    {
        String id = binding.getId();
        // Returning early keeps the MddrValue binding out of the tag source, while every other
        // binding goes through the base handling.
        if ( "MddrValue".equalsIgnoreCase( id ) )
        {
            return;
        }
        super.initializeTag( tagSource, binding );
    }

    /**
     * Empty, so the bitrate refresh stops after writing CKSValue and BrrValue and never looks up
     * the MddrValue tag that initializeTag skips.
     */
    @Override
    protected void updateMDDRTag( IAllocatableTagSource tags, BitrateInfo info )
    {

    }

    @Override
    protected void initializeCode( AllocatableCodeSource codeSource )
    {
        // Tags are refreshed before the head, body and user code objects are added, in that order,
        // each with its RX113 template.
        refreshTagValues();
        ICode code = new ConfigurationCHeadCode( this );
        code.setTempleate( SCISyncPlugin.getEntry( "resource/template/RX113/sci.h" ) );
        codeSource.addCode( code );
        code = new ConfigurationCBodyCode( this );
        code.setTempleate( SCISyncPlugin.getEntry( "resource/template/RX113/sci.c" ) );
        codeSource.addCode( code );
        code = new ConfigurationCUserCode( this );
        code.setTempleate( SCISyncPlugin.getEntry( "resource/template/RX113/sci_user.c" ) );
        codeSource.addCode( code );
    }
}
