/*
 * Configures the G23 IICA master: it installs the G23 settings panel, fetches the project's pin
 * information while pins are set up, and, when code is set up, rewrites the SCLA and SDAA tags to
 * port function names and registers header, body and user C templates. The pin information entry
 * is shared state: initializePin stores it and modifyPortTagValue reads it, so initializePin must
 * run before initializeCode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.IICmasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23.ui.G23IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICAmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class G23IICAmaster extends AbstractIICAmaster
{

    /**
     * Stays null until initializePin runs.
     */
    private IPinInformationServiceEntry pinInformationServiceEntry = null;

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new G23IICACompositeSource( this );
    }

    @Override
    protected void initializePin( AllocatablePinSource pinSource, PinBinding binding )
    {
        super.initializePin( pinSource, binding );
        final ISMCProject project = this.getAllocator().getProject();
        // The anonymous ServiceWriter's operation callback stores the pin information entry for
        // this allocatable's project in the field.
        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>( IPinInformationService.class )
        {

            @Override
            protected void operation( IPinInformationService service )
            {
                pinInformationServiceEntry = service.getServiceEntry( project );
            }
        };
        parsePin.run();

    }

    @Override
    protected void initializeCode( AllocatableCodeSource codeSource )
    {
        super.initializeCode( codeSource );
        // The pin name is the tag key plus the level-0 channel, e.g. channel "0" looks up "SCLA0";
        // the tag stays unchanged if that pin is unknown.
        this.modifyPortTagValue( "SCLA", "SCLA" + this.getChannel( ChannelLevel.Level0 ) );
        this.modifyPortTagValue( "SDAA", "SDAA" + this.getChannel( ChannelLevel.Level0 ) );
        // Each code unit gets its template from the plugin bundle's RL78G23 folder before it is
        // added to the code source.
        ICode code = new ConfigurationCHeadCode( this );
        code.setTempleate( IICmasterUtility.getBundle().getEntry("resource/template/RL78G23/iica.h") );
        codeSource.addCode( code );
        code = new ConfigurationCBodyCode( this );
        code.setTempleate( IICmasterUtility.getBundle().getEntry("resource/template/RL78G23/iica.c") );
        codeSource.addCode( code );
        code = new ConfigurationCUserCode( this );
        code.setTempleate( IICmasterUtility.getBundle().getEntry("resource/template/RL78G23/iica_user.c") );
        codeSource.addCode( code );
    }

    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.g23";
    }

    private void modifyPortTagValue( String tagKey, String pinname )
    {
        IAllocatableTagSource tags = this
                .getAdapter( IAllocatableTagSource.class );
        // Resolves the pin to a port function: a non-port function with an allocation uses that
        // allocation's port function, otherwise the function itself is used.
        IPinFunction pinFunc = pinInformationServiceEntry.getFun( pinname );
        IPinFunction portFunc = null;
        if ( pinFunc != null )
        {
            if ( !pinFunc.isPort() && pinFunc.getAllocate() != null )
            {
                portFunc = pinFunc.getAllocate().getPortFunction();
            }
            else
            {
                portFunc = pinFunc;
            }
        }
        // Nothing is written when the pin is unknown; the tag found under tagKey must be a
        // TagBinding for the cast to succeed.
        if ( portFunc != null )
        {
            TagBinding tag = (TagBinding) tags.getTag( tagKey );
            tag.setValue( portFunc.getName() );
        }
    }

}
