/*
 * Configures one TAUB channel of the S1S4 device for input signal width measurement by overriding
 * the hooks of AbstractInputSignalWidthMeasurement. The Replaceinput option name and the TAUB0I1
 * pin function id get the channel paired with this one: an even channel pairs with the next, an
 * odd one with the previous. For TAUB08 and TAUB010 the project's pin information is queried. When
 * the device lacks the partner input function, the pinTAUB0I0 pin and the Replaceinputunused tag
 * get a TrueCondition. The class also fills the taubtagint and Channelnused tags and registers the
 * taub templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kms1s4;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMeasurementPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kms1s4.ui.S1S4InputSignalWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.AbstractInputSignalWidthMeasurement;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
*
* S1S4 TAUB Input Signal Width Measurement class
*/
public class S1S4TAUBInputSignalWidthMeasurement extends AbstractInputSignalWidthMeasurement {

    /**
     * Creates the composite source for S1S4TAUBInputSignalWidthMeasurement
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new S1S4InputSignalWidthCompositeSource(this);
    }

    protected String getBindingId() {
        return S1S4InputSignalWidthMeasurementConstants.BINDINGID;
    }

    @Override
    public String getId() {
        // Unit then channel with no separator, so unit 0 channel 10 gives TAUB010, the form that
        // the special cases in initializePin and initializeTag compare against.
        return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUB";
    }
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        String channelm = getChannel(ChannelLevel.Level1);
        // The superclass initializes first, then the placeholders in the option name are filled;
        // without a Replaceinput option nothing more is done.
        Option option = optionSource.getOption("Replaceinput");
        if (option == null) {
            return;
        }
        // Channel 4 turns #p into 4 and #q into 5, while channel 7 turns #q into 6. Every
        // occurrence is replaced, and parseInt throws on a non-numeric channel.
        if (Integer.parseInt(channelm) % 2 == 0){
            option.setName(option.getName().replace("#p",channelm));
            option.setName(option.getName().replace("#q",String.valueOf(Integer.parseInt(channelm) + 1)));
        }
        else{
            option.setName(option.getName().replace("#p",channelm));
            option.setName(option.getName().replace("#q",String.valueOf(Integer.parseInt(channelm) - 1)));  
        }
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Same head, body and user order as the TAUJ class, with templates from the RH850F1KMS1S4
        // folder.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputSignalWidthMeasurementPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputSignalWidthMeasurementPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputSignalWidthMeasurementPlugin.getEntry("resource/template/RH850F1KMS1S4/taub_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // The service and its entry are used without null checks, so the allocator's context must
        // supply a project and the pin information service must be available.
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IPinInformationService iPinInformationService = InputSignalWidthMeasurementPlugin.getService(IPinInformationService.class);
        IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
        // For channel 8 of unit 0, if the device has no TAUB0I9 function, the pinTAUB0I0 binding
        // is made unconditional.
        if ("TAUB08".equals(getId())) {
            if (!pinInfoServiceEntry.containsFun("TAUB0I9")) {
                if ("pinTAUB0I0".equalsIgnoreCase(binding.getId())) {
                    binding.setCondition(new TrueCondition());
                }
            }
        }
        // Same rule for channel 10, checked against TAUB0I11.
        if ("TAUB010".equals(getId())) {
            if (!pinInfoServiceEntry.containsFun("TAUB0I11")) {
                if ("pinTAUB0I0".equalsIgnoreCase(binding.getId())) {
                    binding.setCondition(new TrueCondition());
                }
            }
        } 
        String channelNo0 = getChannel(ChannelLevel.Level0);
        String channelNo1 = getChannel(ChannelLevel.Level1);
        // Both neighbouring channels are computed up front; the parity test below picks one of
        // them.
        int channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;

        if (binding.getId().equalsIgnoreCase("pinTAUB0I1")){
            // #y becomes the unit and #x the paired channel, so unit 0 channel 3 gives #y = 0 and
            // #x = 2.
            if (Integer.parseInt(channelNo1) % 2 == 0){
                binding.setFunctionId(binding.getFunctionId().
                              replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
            }
            else{
                binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).
                                                                      replace("#x", Integer.toString(channelNOintn)));
            }
        }

        // The superclass receives the binding after its condition and function id have been set.
        super.initializePin(pinSource, binding);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IPinInformationService iPinInformationService = InputSignalWidthMeasurementPlugin.getService(IPinInformationService.class);
        IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);

        // Mirrors the pin rule: the Replaceinputunused tag gets a TrueCondition under the same
        // checks for a missing function.
        if ("TAUB08".equals(getId())) {
            if (!pinInfoServiceEntry.containsFun("TAUB0I9")) {
                if ("Replaceinputunused".equalsIgnoreCase(binding.getId())) {
                    binding.setCondition(new TrueCondition());
                }
            }
        }
        if ("TAUB010".equals(getId())) {
            if (!pinInfoServiceEntry.containsFun("TAUB0I11")) {
                if ("Replaceinputunused".equalsIgnoreCase(binding.getId())) {
                    binding.setCondition(new TrueCondition());
                }
            }
        }
        if ("taubtagint".equals(binding.getId())){
            // The value is a base of 142 for unit 0 or 256 for unit 1, plus the channel, so unit 1
            // channel 3 gives 259. Any other unit keeps 142 with no channel added.
            int tagintchannel = 142;
            if ("0".equals(getChannel(ChannelLevel.Level0))) {
                tagintchannel = 142 + Integer.parseInt(getChannel(ChannelLevel.Level1));    //142
            } else if ("1".equals(getChannel(ChannelLevel.Level0))) {
                tagintchannel = 256 + Integer.parseInt(getChannel(ChannelLevel.Level1));    //256
            } 
            binding.setValue(Integer.toString(tagintchannel));
        }
        // Channelnused carries the bare channel number as given, for example 10 for TAUB010.
        if (binding.getId().equals("Channelnused")){
            binding.setValue(getChannel(ChannelLevel.Level1));
        }
        super.initializeTag(tagSource, binding);
    }
}
