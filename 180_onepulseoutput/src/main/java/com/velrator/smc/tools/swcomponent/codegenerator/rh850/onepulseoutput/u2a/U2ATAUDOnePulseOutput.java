/*
 * Describes one TAUD channel of the RH850U2A one-pulse output, keyed by unit (Level0) and channel
 * (Level1). Its AbstractOnePulseOutput overrides supply the composite UI, three code templates,
 * pin bindings, tags and options. Pin and option setup both consult the project platform through
 * getPlatform and U2ATAUOptionPinTools. For unit 2, the "empty" result of taud2OptionIdList
 * decides between a fixed input pin and the pair-based input pins. Binding function ids and option
 * names carry placeholders #x, #y, #m, #n, #p and #q, which are filled with partner channel or
 * unit numbers derived from even/odd pairing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.OnePulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.AbstractOnePulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a.ui.U2AOnePulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

public class U2ATAUDOnePulseOutput extends AbstractOnePulseOutput {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2AOnePulseOutputCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return U2AOnePulseOutputConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// Plain concatenation with no separator, e.g. unit 1 channel 12 gives "TAUD112"; getName
		// builds the same string.
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
	}

	@Override
	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "TAUD"; //$NON-NLS-1$
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Header, body and user templates are registered in that order from the RH850U2A resource
		// folder.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850U2A/taud.h")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850U2A/taud.c")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850U2A/taud_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		final String channelNo0 = getChannel(ChannelLevel.Level0);
		final String channelNo1 = getChannel(ChannelLevel.Level1);
		// The Level1 channel must be a decimal integer; it is parsed before any binding id is
		// checked, so a non-numeric channel throws for every binding.
		final int channelNOint = Integer.parseInt(channelNo1);
		// Partner channels for even/odd pairing: channel 6 pairs with 7 (m), channel 7 pairs with
		// 6 (n).
		final int channelNOintm = channelNOint + 1;
		final int channelNOintn = channelNOint - 1;

		String taud2Input = "";
		// Only unit 2 queries the platform, and the platform group is not checked here; other
		// units keep "", which never equals "empty".
		if ("2".equals(channelNo0)) {
			IPlatform platform = getPlatform();
			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), channelNo0, channelNo1);
		}
		/**Import the Taud external port input pins*/
		if (("pinTAUD0I1".equalsIgnoreCase(binding.getId()) || "pinTAUD0I0".equalsIgnoreCase(binding.getId())) && "2".equals(channelNo0)?taud2Input.equals("empty"):false) {
			if (Integer.parseInt(channelNo1) % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
						.replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
						.replace("#x",Integer.toString(channelNOintn)));
			}
			super.initializePin(pinSource, binding);
			
		}
		// Same precedence: pinTAUD2Ix is registered only for unit 2 when a fixed input id was
		// found, with #x replaced by that id.
		if (("pinTAUD2Ix").equalsIgnoreCase(binding.getId()) && "2".equals(channelNo0) ? !taud2Input.equals("empty") : false) {
			binding.setFunctionId(binding.getFunctionId().replace("#x", taud2Input));
			super.initializePin(pinSource, binding);
			
		}
		
		// For units other than 2, #x is replaced by the partner channel and #y by the other unit
		// of the 0/1 pair. For example, unit 0 channel 4 gives #x=5 and #y=1. Any unit outside 0
		// and 1 leaves #y unreplaced.
		if (binding.getId().contains("pinsleTAUD") && !"2".equals(channelNo0)) {
			if (channelNOint % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
			}
			if ("0".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", "1"));
			}
			if ("1".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", "0"));
			}
			super.initializePin(pinSource, binding);
		}
		// The output pin is registered for every unit and channel; a binding matching none of
		// these tests never reaches super.initializePin.
		if (binding.getId().contains("pinTAUD0O0")) {
			super.initializePin(pinSource, binding);
		}
	}
	
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		final TagBinding channelbinding = tagSource.getTag("Channelnused");
		channelbinding.setValue(getChannel(ChannelLevel.Level1));
		//Set the tag "taudtagint"
		final TagBinding tagintbinding = tagSource.getTag("taudtagint");
		int tagintchannel;
		// Unit 0, even channel below 8: 10 + ch/2 (ch 6 → 13). Unit 0, even channel 8 or more: 23
		// + (ch−8)/2 (ch 10 → 24). Unit 0, odd channel: 376 + ch/2 with integer division (ch 5 →
		// 378). Unit 1: 384 + ch (ch 3 → 387). Any other unit: 400 + ch (unit 2, ch 3 → 403).
		if("0".equals(getChannel(ChannelLevel.Level0))) {
			if(Integer.parseInt(getChannel(ChannelLevel.Level1))%2 == 0) {
				if(Integer.parseInt(getChannel(ChannelLevel.Level1)) >= 8 ) {
					tagintchannel = 23 + (Integer.parseInt(getChannel(ChannelLevel.Level1)) - 8)/2;
				}else {
					tagintchannel = 10 + Integer.parseInt(getChannel(ChannelLevel.Level1))/2;
				}
			}else {
				tagintchannel = 376 + Integer.parseInt(getChannel(ChannelLevel.Level1))/2;
			}
		}else if("1".equals(getChannel(ChannelLevel.Level0))) {
			tagintchannel = 384 + Integer.parseInt(getChannel(ChannelLevel.Level1));
		}else {
			tagintchannel = 400 + Integer.parseInt(getChannel(ChannelLevel.Level1));
		}	
		tagintbinding.setValue(Integer.toString(tagintchannel));
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base options are built first, so the options and items looked up below already
		// exist; their lookups are used without null checks.
		super.initializeOptionSource(optionSource);

		/**
		 * Example:
		 * 	TAUD0I1 is outside the Dual output port of the same unit 
		 *	TAUD1Ix external port output from another unit
		 */
		Option oprepla = optionSource.getAnyOption("Replaceinput");
		Option optaudinpus = optionSource.getAnyOption("taudinputsel");
		final String channelNo = getChannel(ChannelLevel.Level1);
		final String unitNo = getChannel(ChannelLevel.Level0);
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		// Item names are read once here, and the renames below apply replace() to these stored
		// texts.
		String opitem1name = optaudinpus.getItem("TAUD0I1sel").getName();
		String opitem2name = optaudinpus.getItem("TAUD1I0sel").getName();
		String opitem3name = optaudinpus.getItem("TAUD1I1sel").getName();		
		/** Set chaining mode masked*/
		Option opckedne = optionSource.getAnyOption("enabledne");
		// The chaining-mode option is masked for every unit and channel.
		opckedne.setMasked(true);
		/** Set Replace input masked*/
		if(!"0".equals(unitNo)&&!"1".equals(unitNo)) {
			oprepla.setMasked(false);
			optaudinpus.setMasked(true);
		}else {
			oprepla.setMasked(true);
			optaudinpus.setMasked(false);
		}
		
		/**Set the Replace input name for unit 2*/
		String cbinputtext = oprepla.getName();

		// For unit 2, #n becomes the unit, #p the own channel and #q the partner channel, e.g.
		// channel 3 gives #p=3 and #q=2.
		if ("2".equals(unitNo)) {
			if (channelNOint % 2 == 0) {
				oprepla.setName(cbinputtext.replace("#n", unitNo).replace("#q", Integer.toString(channelNOintm))
						.replace("#p", channelNo));
			} else {
				oprepla.setName(cbinputtext.replace("#n", unitNo).replace("#q", Integer.toString(channelNOintn))
						.replace("#p", channelNo));
			}
		}

		// Units 0 and 1: TAUD0I1sel shows the partner channel in the same unit, TAUD1I0sel shows
		// the own channel of the other unit, and TAUD1I1sel shows the partner channel of the other
		// unit. For example, unit 0 channel 2 gives 3; 2 with unit 1; and 3 with unit 1. The
		// TAUD0I0sel item name is left untouched.
		if ("0".equals(unitNo)) {
			if (channelNOint % 2 == 0) {
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "1"));
				optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", "1"));
			} else {
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "1"));
				optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", "1"));
			}
		} else if ("1".equals(unitNo)) {
			if (channelNOint % 2 == 0) {
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "0"));
				optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", "0"));
			} else {
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "0"));
				optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", "0"));
			}
		}
		
//		Platform
		IPlatform platform = getPlatform();
		// Only for the RH850U2A6 group: every item id returned by taudOptionIdList is masked. If
		// TAUD0I0sel is among them, the selection is first moved to the id chosen by
		// getNewOptionId. A null or empty list skips both steps.
		if(U2AOnePulseOutputConstants.RH850U2A6.equals(platform.getGroup())) {
			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			List<String> taudPinsId = u2AOPT.taudOptionIdList(String.valueOf(platform.getPinCount()), unitNo, channelNo);
			if(taudPinsId != null && !taudPinsId.isEmpty()) {
				if(taudPinsId.contains("TAUD0I0sel")) {
					optaudinpus.setSelection(u2AOPT.getNewOptionId(taudPinsId));
				}
				for(String string:taudPinsId) {
					optaudinpus.getItem(string).setMasked(true);
				}
			}
			String taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), unitNo, channelNo);
			// A fixed unit-2 input also hides Replaceinput, overriding the unmasking above.
			if (!taud2Input.equals("empty")) {
				oprepla.setMasked(true);
			}
		}

		/** Clear the input sampling mode condition*/
		Option sampling = optionSource.getAnyOption("sampling");
		// The conditions on sampling and numos are cleared after the base setup, so any condition
		// attached there no longer applies.
		sampling.setCondition(null);

		/** Clear the Number of Output Sampling condition*/
		Option numos = optionSource.getAnyOption("numos");
		numos.setCondition(null);
		
	}

	/**
	 * Reaches the project through getAllocator() and reads its platform from the platform service;
	 * run() returns the platform produced by operation.
	 */
	private IPlatform getPlatform()
	{
		ISMCProject smcProject= getAllocator().getProject();
		//Get the platform of the project
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class)
		{

			@Override
			protected IPlatform operation(IPlatformService service)
			{
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}
	
}
