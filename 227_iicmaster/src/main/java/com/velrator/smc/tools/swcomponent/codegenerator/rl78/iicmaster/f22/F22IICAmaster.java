/*
 * Configures an IICA master allocatable for the RL78 F22 target on top of AbstractIICAmaster. Its
 * initialize hooks supply the F22 settings composite and make the "enhanceCallback" option depend
 * on the callback options. They also fetch the project's pin information entry and attach three
 * configuration code objects backed by F22 templates for the header, body and user source files.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.IICmasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22.ui.F22IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICAmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class F22IICAmaster extends AbstractIICAmaster {

    /**
     * Assigned inside initializePin's service operation; null before that operation has run.
     */
    protected IPinInformationServiceEntry pinInformationServiceEntry = null;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F22IICACompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource){
        Option optEnhanceCallback = optionSource.getOption("enhanceCallback");
        // The option may be absent from the option source, so the condition is set only when it
        // exists.
        if (optEnhanceCallback != null){
            // The condition is built from "txCallback"/"enable" and "rxCallback"/"enable", tying
            // callback enhancement to either callback setting being enabled.
            optEnhanceCallback.setCondition(new OrCondition("txCallback", "enable", "rxCallback", "enable"));
        }
    }
    
    @Override
    protected void initializePin(final AllocatablePinSource pinSource, PinBinding binding) {
        super.initializePin(pinSource, binding);
        // Held in a final local so the anonymous ServiceWriter's operation can refer to it.
        final ISMCProject project = getAllocator().getProject();
        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
                IPinInformationService.class) {
            @Override
            protected void operation(IPinInformationService service) {
                pinInformationServiceEntry = service.getServiceEntry(project);

            }
        };
        // Triggers the ServiceWriter, whose operation stores the project's entry in
        // pinInformationServiceEntry.
        parsePin.run();
    }

    /**
     * allocate code object to this allocatable.
     * 
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        // Base codes are added first, so these three follow them in the code source.
        super.initializeCode(codeSource);

        ICode code = new ConfigurationCHeadCode(this);
        // The template is resolved as an entry of this plug-in's bundle; the code local is reused
        // for each of the three code objects.
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78F22/iica.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78F22/iica.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78F22/iica_user.c"));
        codeSource.addCode(code);
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.f22";
    }
}
