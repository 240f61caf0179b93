/*
 * Configures a TAUJ-based input signal width measurement unit for the RH850 F1KM S1/S4 family. It
 * supplies the TAUJ UI composite source and registers the tauj header, body and user templates. It
 * decides when the TTIN input pin is always active and when it depends on a port selection. It
 * also computes the taujtagint tag value from the unit and channel numbers. Each override adjusts
 * the binding and then delegates to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMeasurementPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kms1s4.ui.S1S4TAUJInputSignalWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.AbstractInputSignalWidthMeasurement;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class S1S4TAUJInputSignalWidthMeasurement extends
		AbstractInputSignalWidthMeasurement {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4TAUJInputSignalWidthCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
				+ ".inputsignalwidthmeasurement.tauj.ip1.f1kms1s4";
	}

	@Override
	public String getId() {
		// Unit and channel are concatenated, so Level0 "2" and Level1 "3" give "TAUJ23";
		// initializePin later matches on this exact form.
		return "TAUJ" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUJ";
	}

	/**
	 * Adds no behaviour; it only delegates to the base implementation.
	 */
	@Override
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		super.initializeInputBinding(dependenceSource, binding);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String tauname = getId();
		
		// For pinTAUJ0I0, ids containing TAUJ02, TAUJ03, TAUJ22 or TAUJ23 make the pin depend on
		// TAUJTTINselection being "taujport". Every other id gets a TrueCondition, so the pin is
		// always in use.
		if ("pinTAUJ0I0".equalsIgnoreCase(binding.getId())) {
			if (!tauname.contains("TAUJ02") && !tauname.contains("TAUJ03")&&!tauname.contains("TAUJ22") &&!tauname.contains("TAUJ23")) {
				binding.setCondition(new TrueCondition());
			} else {
				binding.setCondition(new SelectionCondition(
						"TAUJTTINselection", "taujport"));
			}
		}
		super.initializePin(pinSource, binding);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850F1KMS1S4/tauj.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850F1KMS1S4/tauj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850F1KMS1S4/tauj_user.c"));
		codeSource.addCode(code);
	}
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		if ("taujtagint".equals(binding.getId())) {
			// 142 stays only when Level0 is not exactly "0" to "3". The string comparison means a
			// value such as "00" also falls back to 142.
			int tagintchannel = 142;
			if ("0".equals(getChannel(ChannelLevel.Level0))) {
				// Offset per unit plus the channel: unit 0 adds 80, 1 adds 168, 2 adds 277, 3 adds
				// 281. For example, Level0 "1" with Level1 "2" gives 170.
				tagintchannel = 80 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			} else if ("1".equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = 168 + Integer.parseInt(getChannel(ChannelLevel.Level1));
		
			} else if(  "2".equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = 277 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			} else if (  "3".equals(getChannel(ChannelLevel.Level0))) 
		
				tagintchannel = 281 + Integer.parseInt(getChannel(ChannelLevel.Level1));

		
			binding.setValue(Integer.toString(tagintchannel));
		}
		super.initializeTag(tagSource, binding);
	}

}
