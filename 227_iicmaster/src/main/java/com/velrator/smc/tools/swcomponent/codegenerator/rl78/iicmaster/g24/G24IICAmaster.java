/*
 * Configures the G24 IICA master component. It supplies the UI composite and masks the "InputMode"
 * option on platforms with fewer than 30 pins. During pin setup it stores the project's
 * pin-information entry, and during code setup it rewrites the SCLA/SDAA port tags and registers
 * the header, body and user-code templates. Because modifyPortTagValue reads the stored entry,
 * initializePin must run before initializeCode. Otherwise the field is still null and the lookup
 * throws.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24.ui.G24IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.AbstractIICAmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class G24IICAmaster extends AbstractIICAmaster {
    /**
     * Stays null until initializePin's service writer has run. modifyPortTagValue depends on it.
     */
    private IPinInformationServiceEntry pinInformationServiceEntry = null;

    public G24IICAmaster() {
        super();
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // A new composite is created on every call, and it receives this component as its owner.
        return new G24IICACompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        // The platform is looked up through the project taken from the allocator's context.
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IPlatform platform = getPlatform(smcProject);
        // Example: a 20-pin platform masks the "InputMode" option, while a 30-pin or larger
        // platform leaves it visible.
        if (platform.getPinCount() < 30) {
            IOption optionInputMode = optionSource.getOption("InputMode");
            optionInputMode.setMasked(true);
        }
    }

    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // The base pin setup runs first, and only afterwards is the pin-information entry
        // captured.
        super.initializePin(pinSource, binding);

        final ISMCProject project = getAllocator().getProject();
        // operation returns nothing, so the anonymous writer stores the entry in the field instead
        // of returning it.
        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
                IPinInformationService.class) {
            protected void operation(IPinInformationService service) {
                pinInformationServiceEntry = service.getServiceEntry(project);
            };
        };
        parsePin.run();
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        // The tag key stays fixed, while the pin name adds the level-0 channel. For example,
        // channel "0" gives the pin name "SCLA0".
        modifyPortTagValue("SCLA", "SCLA" + this.getChannel(ChannelLevel.Level0));
        modifyPortTagValue("SDAA", "SDAA" + this.getChannel(ChannelLevel.Level0));

        {
            ICode code = new ConfigurationCHeadCode(this);
            // Each template is a bundle entry under resource/template/RL78G24. The header, body
            // and user files are added in that order.
            code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G24/iica.h"));
            codeSource.addCode(code);
        }
        {
            ICode code = new ConfigurationCBodyCode(this);
            code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G24/iica.c"));
            codeSource.addCode(code);
        }
        {
            ICode code = new ConfigurationCUserCode(this);
            code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G24/iica_user.c"));
            codeSource.addCode(code);
        }
    }

    @Override
    protected String getBindingId() {
        // A fixed identifier that distinguishes this component's bindings from those of other
        // components.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.g24";
    }

    /**
     * Writes the port function's name into the tag. If the pin is itself a port or has no
     * allocation, its own function is used; otherwise the port function of its allocation is used.
     * When the pin name is unknown, the tag keeps its old value.
     */
    private void modifyPortTagValue(String tagKey, String pinname) {
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

        IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;

        if (pinFunc != null) {
            if (pinFunc.isPort() || (pinFunc.getAllocate() == null)) {
                portFunc = pinFunc;
            } else {
                portFunc = pinFunc.getAllocate().getPortFunction();
            }
        }

        if (portFunc != null) {
            // The cast assumes the tag source hands back a TagBinding. Any other type throws
            // ClassCastException.
            TagBinding tag = (TagBinding) tags.getTag(tagKey);

            tag.setValue(portFunc.getName());
        }
    }

    /**
     * Fetches the project's platform entry through a ServiceReader, which returns operation's
     * result from run.
     */
    private IPlatform getPlatform(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class) {
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(project);
            }
        };

        // get entry
        IPlatformServiceEntry entry = getPlatforService.run();

        // get platform where stored the platform information
        return entry.getPlatform();
    }
}
