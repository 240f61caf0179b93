/*
 * Configures one RH850U2C TAUJ channel for input position detection. Its unit number (channel
 * level 0) and channel number (level 1) form the id, so unit 2 channel 3 gives "TAUJ23". Option
 * setup masks, relabels and adds conditions to options. TAUJ22, TAUJ23, TAUJ32 and TAUJ33 keep the
 * TAUJTTINselection option, and their noise filter settings depend on choosing the port input. The
 * clock requirement kept depends on the unit, three code templates are registered, and the
 * interrupt tags get a number derived from unit and channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.AbstractInputPositionDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c.ui.U2CTAUJInputPDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class U2CTAUJInputPositionDetection extends AbstractInputPositionDetection {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CTAUJInputPDCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection.u2c.tauj";
	}

	@Override
	public String getId() {
		// Same string as getName; the channel checks below match substrings of it, so they depend
		// on this exact format.
		return "TAUJ" + (getChannel(ChannelLevel.Level0))
				+ (getChannel(ChannelLevel.Level1));
	}

	public String getName() {
		return "TAUJ" + (getChannel(ChannelLevel.Level0))
				+ (getChannel(ChannelLevel.Level1));

	}

	@Override
	public String getType() {
		return "TAUJ";
	}

	protected void initializeOption(Option option) {
		String unitNo = (getChannel(ChannelLevel.Level0));

		// Only a TAUJTTINselection option whose taujout item reports that id gets its label
		// placeholder filled: "#n" becomes "1" for unit 2 and "0" for every other unit.
		if (isOptionOrDirectory(option)) {

			String taujinput = option.getItem("taujout").getName();

			if (("2").equals(unitNo)) {
				option.getItem("taujout")
						.setName(taujinput.replace("#n", "1"));
			} else {
				option.getItem("taujout")
						.setName(taujinput.replace("#n", "0"));
			}
		}

		// masked Replace input
		initializeOptionTAUJ(option);
	}

	private void initializeOptionTAUJ(Option option) {
		// Replaceinput and Taudselection are hidden for every TAUJ channel.
		if ("Replaceinput".equals(option.getId())) {
			option.setMasked(true);
		}
		if ("Taudselection".equals(option.getId())) {
			option.setMasked(true);
		}

		if ("TAUJTTINselection".equals(option.getId())) {
			// All three TTIN input items use the same calculator type, each with its own instance.
			option.getItem("taujout").setValueCalculator(
					new TaujSignalInputCalculater());
			option.getItem("taujrtc").setValueCalculator(
					new TaujSignalInputCalculater());
			option.getItem("taujport").setValueCalculator(
					new TaujSignalInputCalculater());
		}
		
		// Outside TAUJ22, TAUJ23, TAUJ32 and TAUJ33 the whole TTIN selection option is hidden;
		// TAUJ22 and TAUJ23 keep it but hide its taujrtc item.
		if(isOptionOrDirectoryTAUJ()){
			if (isOptionOrDirectory(option)) {
				option.setMasked(true);
			}
		}
		
		if (getId().contains("TAUJ22") || getId().contains("TAUJ23")) {
			if (isOptionOrDirectory(option)) {
				option.getItem("taujrtc").setMasked(true);
			}
		}
		
		String optionName = option.getName();
		// Runs for every option, so any "TAUD" text in an inherited option label reads "TAUJ".
		option.setName(optionName.replace("TAUD", "TAUJ"));
		
		String tauname = getId();
		
		// For the four selectable channels the noise filter mode is active only while the port
		// input is chosen; for the rest any condition is cleared.
		if (option.getId().equals("NoiseFilterMode")) {
			if ((tauname.contains("TAUJ22") || tauname.contains("TAUJ23"))
					|| (tauname.contains("TAUJ32") || tauname.contains("TAUJ33"))) {
				SelectionCondition selectMode = new SelectionCondition(
						"TAUJTTINselection", "taujport");
				option.setCondition(selectMode);

			} else {
				option.setCondition(null);

			}
		}
		// Sample count and frequency always need DigitalFilterEnable; the four selectable channels
		// also need the port input selected, joined by an AndCondition.
		if (option.getId().equals("SampleNum")
				|| option.getId().equals("SampleFrequency")) {
			if ((tauname.contains("TAUJ22") || tauname.contains("TAUJ23"))
					|| (tauname.contains("TAUJ32") || tauname.contains("TAUJ33"))) {
				AndCondition and = new AndCondition();
				SelectionCondition selectTAUJTTIN = new SelectionCondition(
						"TAUJTTINselection", "taujport");
				SelectionCondition selectMODE = new SelectionCondition(
						"NoiseFilterMode", "DigitalFilterEnable");
				and.addChild(selectTAUJTTIN);
				and.addChild(selectMODE);

				option.setCondition(and);
			} else {
				SelectionCondition selectMODE = new SelectionCondition(
						"NoiseFilterMode", "DigitalFilterEnable");
				option.setCondition(selectMODE);
			}
		}
	}
	
	/**
	 * True for every channel except TAUJ22, TAUJ23, TAUJ32 and TAUJ33.
	 */
	private boolean isOptionOrDirectoryTAUJ(){
		String tauname = getId();
		if(!(tauname.contains("TAUJ32") || tauname.contains("TAUJ33")
				|| tauname.contains("TAUJ22") || tauname.contains("TAUJ23"))){
			return true;
		}
		return false;
	}
	
	/**
	 * True only for the TAUJTTINselection option whose taujout item carries the id taujout.
	 */
	private static boolean isOptionOrDirectory(Option option) {

		if ("TAUJTTINselection".equals(option.getId())) {
			if ("taujout".equals(option.getItem("taujout").getId())) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Registers header, body and user source in that order, each from its own RH850U2C template.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPositionDetectionPlugin
				.getEntry("resource/template/RH850U2C/tauj.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPositionDetectionPlugin
				.getEntry("resource/template/RH850U2C/tauj.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPositionDetectionPlugin
				.getEntry("resource/template/RH850U2C/tauj_user.c"));
		codeSource.addCode(code);

	}

	/**
	 * Called once per binding; units 2 and 3 keep only CKtaujinput, units 0 and 1 keep only
	 * CountingCKSCLKIPERI1, and any other binding or unit adds no requirement.
	 */
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		if ((("2".equals(getChannel(ChannelLevel.Level0))) || ("3"
				.equals(getChannel(ChannelLevel.Level0))))) {
			if ("CKtaujinput".equals(binding.getId())) {
				dependenceSource.addRequirement(binding);
			}
		}

		if ((("0".equals(getChannel(ChannelLevel.Level0))) || ("1"
				.equals(getChannel(ChannelLevel.Level0))))) {
			if ("CountingCKSCLKIPERI1".equals(binding.getId())) {
				dependenceSource.addRequirement(binding);
			}

		}

	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited setup runs first so the masking below overrides it: NoiseFilterMode is
		// shown and Noisefilter hidden.
		super.initializeOptionSource(optionSource);
		optionSource.getAnyOption("NoiseFilterMode").setMasked(false);
		optionSource.getAnyOption("Noisefilter").setMasked(true);
		
		if (getId().contains("TAUJ22") || getId().contains("TAUJ23") || 
				getId().contains("TAUJ32") || getId().contains("TAUJ33")) {
			Option option = optionSource.getOption("TAUJTTINselection");

			String unitNo = (getChannel(ChannelLevel.Level0));
			String ChannelNo = (getChannel(ChannelLevel.Level1));

			// Fills the selection title with unit ("#m") and channel ("#n"); the taujout label
			// then gets "0" for unit 3 and "1" for unit 2, the same substitution initializeOption
			// makes.
			option.setName(U2CMessages.textu2ctaujselection.replace("#m",
					unitNo).replace("#n", ChannelNo));

			if (("3").equals(unitNo)) {
				option.getItem("taujout").setName(
						U2CMessages.textu2clbltaujtaujout.replace("#n", "0"));
			}

			if (("2").equals(unitNo)) {
				option.getItem("taujout").setName(
						U2CMessages.textu2clbltaujtaujout.replace("#n", "1"));
			}
		}
		
	}
	
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagBinding = tagSource.getTag("taujtagint");
		// Both channel levels must be numeric, or parseInt throws NumberFormatException.
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
		// Example: unit 1, channel 2 gives 133 + 4 + 2 = 139, and the same number goes into
		// taujtagint and taujtagintnum.
		int tagintchannel = 133 + channelm*4 + channeln;
		tagBinding.setValue(Integer.toString(tagintchannel));

		TagBinding intTagBinding = tagSource.getTag("taujtagintnum");
		intTagBinding.setValue(Integer.toString(tagintchannel));
	}
	
}
