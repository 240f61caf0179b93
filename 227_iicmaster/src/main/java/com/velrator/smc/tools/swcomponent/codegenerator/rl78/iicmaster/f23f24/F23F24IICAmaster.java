/*
 * Configures an RL78/F23-F24 IICA master component for the code generator. initializePin runs the
 * base pin setup and then fetches the project's pin information entry into a field. initializeCode
 * relies on that entry to set the SCLA and SDAA tags to the port functions of the unit's pins,
 * then adds header, body and user templates from the RL78F23F24 folder. initializePin must
 * therefore run before initializeCode. Option setup only links the enhanceCallback option to the
 * transmit and receive callback options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24.ui.F23F24IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICAmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

/**
 * F23/F24 IICA component manager class
 */
public class F23F24IICAmaster extends AbstractIICAmaster {
    /**
     * Null until initializePin runs; modifyPortTagValue dereferences it without a check.
     */
    protected IPinInformationServiceEntry pinInformationServiceEntry = null;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F23F24IICACompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        Option optEnhanceCallback = optionSource.getOption("enhanceCallback");
        if (optEnhanceCallback != null) {
            // Attaches an OR condition over txCallback and rxCallback, each compared with
            // "enable"; this applies only when the option exists.
            optEnhanceCallback.setCondition(new OrCondition("txCallback",
                    "enable", "rxCallback", "enable"));
        }
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource,
            PinBinding binding) {
        super.initializePin(pinSource, binding);

        // Held in a local variable so the anonymous ServiceWriter can read it.
        ISMCProject project = this.getAllocator().getProject();
        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
                IPinInformationService.class) {
            @Override
            protected void operation(IPinInformationService service) {
                // Stores the entry in the instance field for later use by modifyPortTagValue.
                pinInformationServiceEntry = service
                        .getServiceEntry(project);
            }
        };
        // The lookup in operation is triggered by run; before this call the field still holds
        // null.
        parsePin.run();
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        super.initializeCode(codeSource);
        // Pin names append the Level0 channel text, so channel "0" looks up "SCLA0" and "SDAA0".
        modifyPortTagValue("SCLA", "SCLA" + getChannel(ChannelLevel.Level0));
        modifyPortTagValue("SDAA", "SDAA" + getChannel(ChannelLevel.Level0));

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry(
                "resource/template/RL78F23F24/iica.h"));
        codeSource.addCode(code);

        // iica.c
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry(
                "resource/template/RL78F23F24/iica.c"));
        codeSource.addCode(code);

        // iica_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry(
                "resource/template/RL78F23F24/iica_user.c"));
        codeSource.addCode(code);

    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.f23f24";
    }

    /**
     * Sets a tag to the name of the port function behind a pin. A pin function that is itself a
     * port or has no allocation is used directly; otherwise the port function of its allocation is
     * used. When the pin name is unknown, or the allocation yields no port function, the tag keeps
     * its template value.
     */
    protected void modifyPortTagValue(String tagKey, String pinname) {
        IAllocatableTagSource tags = this
                .getAdapter(IAllocatableTagSource.class);
        IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;
        if (pinFunc != null) {
            if (pinFunc.isPort() || pinFunc.getAllocate() == null) {
                portFunc = pinFunc;
            } else {
                portFunc = pinFunc.getAllocate().getPortFunction();
            }
        }

        if (portFunc != null) {
            TagBinding tag = (TagBinding) tags.getTag(tagKey);
            tag.setValue(portFunc.getName());
        }
    }

}
