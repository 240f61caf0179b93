/*
 * Describes one TAUJ channel, identified by unit (Level0) and channel (Level1), for input period
 * count detection. It supplies code templates, adds a clock requirement chosen by unit, sets the
 * pin condition, computes an interrupt tag number, and masks or conditions settings options. The
 * ID from getId, such as "TAUJ23", is reused by initializePin and initializeOptionSource to single
 * out TAUJ22, 23, 32 and 33, the only channels whose TTIN selection stays unmasked by
 * initializeOptionTAUJ.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.InputPeriodCountDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.AbstractInputPeriodCountDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c.ui.U2CTAUJInputPerCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class U2CTAUJInputPeriodCountDetection extends
AbstractInputPeriodCountDetection {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CTAUJInputPerCCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c.tauj";
	}

	@Override
	public String getId() {
			// Unit and channel strings are joined, so unit 2 channel 3 gives "TAUJ23". Other
			// methods test this text with contains.
			return "TAUJ" + getChannel(ChannelLevel.Level0)  + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
			return "TAUJ" + getChannel(ChannelLevel.Level0)  + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUJ";
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		// Registers the header, body and user templates in that order, reusing one variable for
		// each code object.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850U2C/tauj.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
			code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850U2C/tauj.c"));
		
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850U2C/tauj_user.c"));
		codeSource.addCode(code);
	}

	protected void initializeInputBinding( AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// Units 2 and 3 take the CKtaujinput requirement and units 0 and 1 take
		// CountingCKSCLKIPERI1. Any other binding, or a unit outside 0 to 3, adds nothing.
		if((("2".equals(getChannel(ChannelLevel.Level0)) || "3".equals(getChannel(ChannelLevel.Level0)))) && "CKtaujinput".equals(binding.getId())){
			dependenceSource.addRequirement(binding);
		}
		if((("0".equals(getChannel(ChannelLevel.Level0)) || "1".equals(getChannel(ChannelLevel.Level0)))) && "CountingCKSCLKIPERI1".equals(binding.getId())){
			dependenceSource.addRequirement(binding);
		}
	}

	@Override
	protected void initializePin( AllocatablePinSource pinSource,
			PinBinding binding) {
		
		super.initializePin(pinSource, binding);
		String tauname = getId();
		// After the base setup, pinTAUJ0I0 (matched ignoring case) always applies, except on
		// TAUJ22, 23, 32 and 33, which keep the condition from the base setup.
		if ("pinTAUJ0I0".equalsIgnoreCase(binding.getId())&&!tauname.contains("TAUJ32")&&!tauname.contains("TAUJ33")&&!tauname.contains("TAUJ22")&&!tauname.contains("TAUJ23")) 
			{binding.setCondition(new TrueCondition());}
		if ("pinTAUJ0I0".equals(binding.getId())) {
			return;
		}
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagBinding = tagSource.getTag("taujtagint");
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
		// Tag value is 133 plus four per unit plus the channel, so unit 2 channel 3 gives 133 + 8
		// + 3 = 144. parseInt throws if either level is not numeric.
		int tagintchannel = 133 + channelm *4 + channeln;
		tagBinding.setValue(Integer.toString(tagintchannel));
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		Option option = optionSource.getOption("TAUJTTINselection");
	    Option optionInt;
		Option numos;
		Option sampling;
		
		// Noise filter, replace-input and TAUD selection options are hidden, while the noise
		// filter mode option is shown.
		optionSource.getAnyOption("Noisefilter").setMasked(true);
		optionSource.getAnyOption("noisefiltermode").setMasked(false);
		optionSource.getAnyOption("Replaceinput").setMasked(true);
		optionSource.getAnyOption("Taudselection").setMasked(true);
		
		// Runs before the branch below, so on the four TTIN channels the later setName calls
		// override the taujout item name set here.
		initializeOptionTAUJ(option);
		if(getId().contains("TAUJ22") || getId().contains("TAUJ23")|| getId().contains("TAUJ32")|| getId().contains("TAUJ33")){
		     numos=optionSource.getOption("SampleNum");
		     sampling=optionSource.getOption("SampleFrequency");
		    
		     // On these channels, sample count and frequency are tied to an AndCondition over the
		     // TTIN selection, taujport, noise filter mode and digital filter enable values. Other
		     // channels condition them on noise filter mode alone.
		     AndCondition numCondition = new AndCondition("TAUJTTINselection", "taujport","noisefiltermode","digitalfilterenable");
		    numos.setCondition(numCondition);
			sampling.setCondition(numCondition);

			String unitNo = getChannel(ChannelLevel.Level0);
			String ChannelNo = getChannel(ChannelLevel.Level1);

			// The label's #m and #n placeholders take the unit and channel numbers.
			option.setName(U2CMessages.textu2ctaujselection.replace("#m", unitNo).replace("#n", ChannelNo));

			if("3".equals(unitNo)){
				// Unit 3 labels taujout with 0 and unit 2 with 1, the same mapping that
				// initializeOptionTAUJ uses.
				option.getItem("taujout").setName(U2CMessages.textu2clbltaujtaujout.replace("#n", "0"));
			}
			if("2".equals(unitNo)){
				option.getItem("taujout").setName(U2CMessages.textu2clbltaujtaujout.replace("#n", "1"));
			}
		}else{
			 numos=optionSource.getOption("SampleNum");
			 sampling=optionSource.getOption("SampleFrequency");
				
		     SelectionCondition numCondition = new SelectionCondition("noisefiltermode", "digitalfilterenable");
		     numos.setCondition(numCondition);
			 sampling.setCondition(numCondition);
		}

		optionInt = optionSource.getOption("IntEnable");
		String optionName = optionInt.getName();
		
		// Every occurrence of TAUD in the inherited interrupt option name becomes TAUJ.
		optionInt.setName(optionName.replace("TAUD", "TAUJ"));
	}
	
	private void initializeOptionTAUJ(Option option) {
		// Unit differentiation judgment
				String unitNo = getChannel(ChannelLevel.Level0);
				String ChannelNo = getChannel(ChannelLevel.Level1);

				String taujinput = option.getItem("taujout").getName();
				
				if("3".equals(unitNo)){
					option.getItem("taujout").setName(taujinput.replace("#n", Integer.toString(0)));
				}
				if("2".equals(unitNo)){
					option.getItem("taujout").setName(taujinput.replace("#n", Integer.toString(1)));
				}
			
			// TTIN selection stays visible only for units 2 and 3 on channels 2 and 3. On unit 2
			// its taujrtc item is hidden, so TAUJ23 offers no taujrtc choice while TAUJ33 keeps
			// it.
			if(("3".equals(unitNo)|| "2".equals(unitNo))){
					if (!("3".equals(ChannelNo) || "2".equals(ChannelNo))) {
						option.setMasked(true);
					}else{
					if("2".equals(unitNo)){
							option.getItem("taujrtc").setMasked(true);
					}

				}
			}else{
				option.setMasked(true);
			}
			
		}
	}
