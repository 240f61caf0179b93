/*
 * Describes one TAUB channel as an external event counter for the RH850F1KMS1S4 templates, built
 * on AbstractExternaleventcount. The unit and channel strings from getChannel at Level0 and Level1
 * drive almost everything. They form the id, pick the partner channel written into a pin function
 * id, and derive the taubtagint value. The pin and tag hooks edit the binding they are given and
 * only then hand it to the base implementation. The project's pin information decides whether
 * certain bindings get a TrueCondition. The settings UI comes from
 * S1S4ExternaleventcountCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kms1s4;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ExternalEventCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kms1s4.ui.S1S4ExternaleventcountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.AbstractExternaleventcount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUBExternaleventcount extends AbstractExternaleventcount {

    @Override
    protected String getBindingId() {
        return S1S4ExternaleventcountConstants.BINDINGID;
    }

    @Override
    public String getId() {
    	// Unit and channel are joined with no separator, so unit 0 channel 8 gives "TAUB08" and
    	// channel 10 gives "TAUB010". These are the forms compared against in initializePin and
    	// initializeTag.
    	String id = "TAUB" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
        return id;
    }

    @Override
    public String getName() {
    	// Builds the same string as getId, so name and id always match.
    	String id = "TAUB" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
        return id;
    }

    @Override
    public String getType() {
        return "TAUB";
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code;
        // Registers head, body and user code in that order, each bound to this channel and to its
        // own TAUB template under resource/template/RH850F1KMS1S4.
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KMS1S4/taub_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
    	
    	// The pin information is looked up on every call because the checks below depend on
    	// whether the functions TAUB0I9 and TAUB0I11 are present.
    	ISMCProject smcProject = this.getAllocator().getContext().getProject();
        IPinInformationService iPinInformationService = ExternalEventCountPlugin.getService(IPinInformationService.class);
        IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
        
        // For TAUB08 without TAUB0I9, and for TAUB010 without TAUB0I11 below, the binding
        // pinTAUB0I0 (compared ignoring case) gets a TrueCondition. Every other channel and
        // binding is left untouched.
        if ("TAUB08".equals(this.getId()) && (!pinInfoServiceEntry.containsFun("TAUB0I9"))) {
        	if ("pinTAUB0I0".equalsIgnoreCase(binding.getId())) {
        		binding.setCondition(new TrueCondition());
        	}
        }
        if ("TAUB010".equals(this.getId()) && (!pinInfoServiceEntry.containsFun("TAUB0I11"))) {
        	if ("pinTAUB0I0".equalsIgnoreCase(binding.getId())) {
        		binding.setCondition(new TrueCondition());
        	}
        }
        
        String Channel_No0=this.getChannel(ChannelLevel.Level0);
        String Channel_No1=this.getChannel(ChannelLevel.Level1);
        // Level1 must be a decimal integer, or parseInt throws NumberFormatException. The values
        // one above and one below it are kept for the partner-channel rewrite.
        int Channel_NOint = Integer.parseInt(Channel_No1);
        int Channel_NOintm = Channel_NOint +1;
        int Channel_NOintn = Channel_NOint -1;
        
        if("pinTAUB0I1".equalsIgnoreCase(binding.getId())) { 
			// Even channels pair with the next channel and odd ones with the previous. For unit 0,
			// channel 4 replaces "#y" with "0" and "#x" with "5", while channel 5 sets "#x" to
			// "4". Only pinTAUB0I1 is rewritten.
			if( Integer.parseInt(Channel_No1) % 2 ==0) {
	            binding.setFunctionId(binding.getFunctionId().replace("#y", Channel_No0).replace("#x", Integer.toString(Channel_NOintm)));
			}
			else {
	            binding.setFunctionId(binding.getFunctionId().replace("#y", Channel_No0).replace("#x", Integer.toString(Channel_NOintn)));

			}
		}
        
        // Runs after the edits, so the base class receives the condition and function id already
        // set here.
        super.initializePin(pinSource, binding);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
    	
    	ISMCProject smcProject = this.getAllocator().getContext().getProject();
        IPinInformationService iPinInformationService = ExternalEventCountPlugin.getService(IPinInformationService.class);
        IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
        
        // Same presence check as in initializePin, here giving the Replaceinputunused tag a
        // TrueCondition for TAUB08 and TAUB010.
        if ("TAUB08".equals(this.getId()) && (!pinInfoServiceEntry.containsFun("TAUB0I9"))) {
        	if ("Replaceinputunused".equalsIgnoreCase(binding.getId())) {
        		binding.setCondition(new TrueCondition());
        	}
        }
        if ("TAUB010".equals(this.getId()) && (!pinInfoServiceEntry.containsFun("TAUB0I11"))) {
        	if ("Replaceinputunused".equalsIgnoreCase(binding.getId())) {
        		binding.setCondition(new TrueCondition());
        	}
        }
        
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        if (binding.getId().equals("CDRValue")){
            // The IntervalValue selection is cast to IDynamicItem and written as uppercase hex
            // padded to at least four digits. For example, 1000 becomes "03E8"; larger values
            // simply use more digits.
            IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
            long value = item.getValue();
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);

        }
        if (binding.getId().equals("Channelnused")){
            // Channelnused gets only the channel number, without the unit.
            binding.setValue(this.getChannel(ChannelLevel.Level1));
        }
        if (binding.getId().equals("taubtagint")){
        	// Unit 0 adds the channel to 142 (channel 5 gives 147), and unit 1 adds it to 256
        	// (channel 5 gives 261). Any other unit keeps 142.
        	int tagintchannel=142;
        	if ("0".equals(this.getChannel(ChannelLevel.Level0))){
        		tagintchannel = tagintchannel +Integer.parseInt( this.getChannel(ChannelLevel.Level1));

        	}
        	else if ("1".equals(this.getChannel(ChannelLevel.Level0))){
        		tagintchannel = 256 +Integer.parseInt(this.getChannel(ChannelLevel.Level1));
        		
        	}
            binding.setValue(Integer.toString(tagintchannel));
        }
        // Called last so the base class sees the values set above.
        super.initializeTag(tagSource,binding);
    }

    @Override
	protected AbstractCompositeSource initializeComposite() {
    	return new S1S4ExternaleventcountCompositeSource(this);
	}

    

}
