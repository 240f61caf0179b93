/*
 * Describes one TAUB channel used for input pulse interval measurement. Its id and name are "TAUB"
 * followed by the unit and channel digits, and its code comes from three TAUB templates. Pin and
 * tag handling both query the project's pin information service to learn whether the device offers
 * certain input functions, and both derive values from the channel number, which must parse as a
 * decimal integer. Each override edits the binding first and then calls the superclass, so the
 * inherited handling sees the edited binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4.ui.S1S4inputpulseintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.AbstractInputpulseinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class S1S4TAUBinputpulseinterval extends AbstractInputpulseinterval {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4inputpulseintervalCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return S1S4InputpulseintervalConstants.BINDINGID;
	}

	@Override
	public String getId() {
		// The digits are joined without a separator: unit 0 channel 8 gives "TAUB08" and unit 0
		// channel 10 gives "TAUB010", the forms matched in initializePin and initializeTag.
		return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUB";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
		// The header, body and user templates are added in that order, each bound to this
		// allocatable.
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850F1KMS1S4/taub_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// The service entry is looked up again for every binding passed in.
		ISMCProject smcProject = getAllocator().getContext().getProject();
		final IPinInformationService iPinInformationService = InputpulseintervalPlugin
				.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
		// For TAUB08 on a device without TAUB0I9, and likewise for TAUB010 without TAUB0I11, the
		// pinTAUB0I0 binding receives a TrueCondition.
		if (("TAUB08").equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I9") && "pinTAUB0I0".equalsIgnoreCase(binding.getId())) {
			binding.setCondition(new TrueCondition());
		}
		if (("TAUB010").equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I11") && "pinTAUB0I0".equalsIgnoreCase(binding.getId())) {
			binding.setCondition(new TrueCondition());
		}

		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		// The channel is parsed for every binding, not only pinTAUB0I1, so a non-numeric channel
		// throws NumberFormatException for any pin.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		// "#x" becomes the neighbouring channel, so channel 4 gives 5 and channel 5 gives 4; "#y"
		// is replaced first, with the unit digits.
		if (binding.getId().equalsIgnoreCase("pinTAUB0I1")) {
			// even number channels to odd number channels
			if (((Integer.parseInt(channelNo1)) % 2) == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x",
						Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x",
						Integer.toString(channelNOintn)));
			}
		}

		// This call must stay last so that the inherited pin setup uses the rewritten function id
		// and condition.
		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		final IPinInformationService iPinInformationService = InputpulseintervalPlugin
				.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);

		/* if "TAUB0I9" or "TAUB0I11" is not available on the device */
		if (("TAUB08").equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I9") && "Replaceinputunused".equalsIgnoreCase(binding.getId())) {
			// This is the same device check as in initializePin, applied here to the
			// Replaceinputunused tag binding.
			binding.setCondition(new TrueCondition());
		}
		if (("TAUB010").equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I11") && "Replaceinputunused".equalsIgnoreCase(binding.getId())) {
			binding.setCondition(new TrueCondition());
		}

		/* Set the value of the interrupt source number */
		if (("taubtagint").equals(binding.getId())) {
			// Unit 0 adds the channel to 142, so channel 5 gives 147; unit 1 uses 256 plus the
			// channel, so channel 3 gives 259; any other unit keeps 142.
			int tagintchannel = 142;

			if (("0").equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = tagintchannel + Integer.parseInt(getChannel(ChannelLevel.Level1));
			} else if (("1").equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = 256 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			}

			// The number is stored as decimal text.
			binding.setValue(Integer.toString(tagintchannel));

		}

		// This is an exact, case-sensitive match, unlike the pin id checks; the tag gets the bare
		// channel digits.
		if (binding.getId().equals("Channelnused")) {
			binding.setValue(getChannel(ChannelLevel.Level1));
		}

		// The superclass runs after all edits, for every binding, including bindings left
		// unchanged.
		super.initializeTag(tagSource, binding);
	}

}
