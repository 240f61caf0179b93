/*
 * Configures an IICA master allocation for the G22 device. initializePin fetches the project's pin
 * information entry through the pin information service and stores it in a field. initializeCode
 * then uses that entry to write port names into the SCLA and SDAA tags, and registers the header,
 * body and user templates. initializePin must therefore run before initializeCode; otherwise the
 * field is still null and modifyPortTagValue throws NullPointerException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22.ui.G22IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICAmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class G22IICAmaster extends AbstractIICAmaster
{
    /**
     * Written by initializePin and read only by modifyPortTagValue. It stays null until the pin
     * step has stored an entry.
     */
    private IPinInformationServiceEntry pinInformationServiceEntry = null;

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new G22IICACompositeSource(this);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding pinBinding)
    {
        super.initializePin(pinSource, pinBinding);

        // The project is held in a final local so the anonymous ServiceWriter below can capture
        // it.
        final ISMCProject project = this.getAllocator().getProject();
        
        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class)
        {
            @Override
            protected void operation(IPinInformationService service)
            {
                // Stores the service's entry for this project in the outer field, where
                // modifyPortTagValue later reads it.
                pinInformationServiceEntry = service.getServiceEntry(project);
            }
        };

        parsePin.run();
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        super.initializeCode(codeSource);

        // Resolve the port names of the SCLA/SDAA pins for this channel.
        modifyPortTagValue("SCLA", "SCLA" + this.getChannel(ChannelLevel.Level0));
        // Level0 is appended to the signal name, so channel 0 looks up "SCLA0" and "SDAA0".
        modifyPortTagValue("SDAA", "SDAA" + this.getChannel(ChannelLevel.Level0));
        
        // The three templates are added in header, body, user order, after any codes added by the
        // superclass.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G22/iica.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G22/iica.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G22/iica_user.c"));
        codeSource.addCode(code);
    }

    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.g22";
    }

    @Override
    protected String getSettingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.ip1.g22";
    }

    /**
     * Writes the name of the port behind portMark into the tag tagId. If portMark has no pin
     * function, or no port function can be found for it, the tag keeps its current value.
     */
    private void modifyPortTagValue(String tagId, String portMark)
    {
        IAllocatableTagSource allocatableTagSource = this.getAdapter(IAllocatableTagSource.class);
        TagBinding tempTag = null;

        IPinFunction pinFunction = pinInformationServiceEntry.getFun(portMark);
        IPinFunction portFunction = null;
        if (pinFunction != null)
        {
            // A function that is itself a port, or that has no allocation, supplies its own name.
            // Otherwise the name comes from the port function of the pin it is allocated to.
            if (pinFunction.isPort() || pinFunction.getAllocate() == null)
            {
                portFunction = pinFunction;
            }
            else
            {
                portFunction = pinFunction.getAllocate().getPortFunction();
            }
        }

        if (portFunction != null)
        {
            // The cast assumes the tag source returns a TagBinding for tagId.
            tempTag = (TagBinding) allocatableTagSource.getTag(tagId);
            tempTag.setValue(portFunction.getName());
        }
    }
}
