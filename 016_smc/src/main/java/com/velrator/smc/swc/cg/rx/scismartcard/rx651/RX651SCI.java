/*
 * Adjusts the inherited SCI smart card component by channel and pin count. On 64-pin packages,
 * channels 2 and 3 get the GSMMode item and some SCK pin-function items masked and several tags
 * cut, and the SCK2 and SCK3 pin bindings are skipped. The channel also picks an interrupt group:
 * BL1 for 8 and 9, AL0 for 10 and 11, BL0 otherwise. The same rule feeds the priority label and
 * the generated body's group entries. Code generation refreshes the bitrate tags, then adds
 * header, body and user code from the RX651 templates.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx651;

import com.velrator.smc.swc.cg.rx.scismartcard.rx72m.RX72MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX651SCI extends RX72MSCI {

	/**
	 * Items masked in PinFunction for channels 2 and 3 on 64-pin packages.
	 */
	protected String[] sckFunc64pinMask = new String[] { "FixHigh", "FixLow",
			"ClockOutput" };

	/**
	 * Tag ids that cutTags drops in the same case; matching is exact and case-sensitive.
	 */
	protected String[] cutTags64pin = new String[] { "clockOutput",
			"outputFixedLow", "outputFixedHigh", "GSMMode" };

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Masking must follow the parent's setup, because mask64pin looks up options the parent
		// has created.
		super.initializeOptionSource(optionSource);
		mask64pin(optionSource);

	}

	protected void mask64pin(AllocatableOptionSource optionSource) {

		// 2,3 channel mask by 64pin
		if ((64 == pinCount) && (("2".equals(chanNo)) || "3".equals(chanNo))) {
			// Any other channel or pin count leaves both options untouched.
			Option gsmOpt = optionSource.getOption("GSM");
			maskOptItem(gsmOpt, "GSMMode");
			Option sckFuncOpt = optionSource.getAnyOption("PinFunction");
			maskOptItems(sckFuncOpt, sckFunc64pinMask);
		}

	}

	/* dependence config */
	@Override
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// PCLKA dependence
		if (("10".equals(chanNo) || "11".equals(chanNo))
				&& "PCLKB".equals(binding.getId()))
			binding.setDependenceKey("pclka");
		// Every binding is registered; only channels 10 and 11 first redirect a PCLKB requirement
		// to the pclka key.
		dependenceSource.addRequirement(binding);

	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// The test uses the pin function id, not chanNo, so on 64 pins SCK2 and SCK3 never reach
		// the parent and get no pin binding.
		String pin = binding.getFunctionId();

		// mask pin by 64pin
		if ((64 == pinCount) && (("SCK2".equals(pin)) || "SCK3".equals(pin)))
			return;
		else
			super.initializePin(pinSource, binding);
	}

	/* tag config */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Runs before the cut check, so a cut tag is still updated but never passed on for
		// registration.
		updateTagValue(binding);

		// tag cut
		if (cutTags(binding))
			return;

		super.initializeTag(tagSource, binding);

	}

	/**
	 * For example, channel 3 on a 64-pin package cuts GSMMode, while channel 4 on the same package
	 * keeps it.
	 */
	protected boolean cutTags(TagBinding binding) {

		boolean cut = false;

		if ((64 == pinCount) && (("2".equals(chanNo)) || "3".equals(chanNo))) {
			for (String cutTag : cutTags64pin) {
				if (binding.getId().equals(cutTag)) {
					cut = true;
					break;
				}
			}
		} else {
			cut = false;
		}

		return cut;
	}

	@Override
	protected String getGroupName() {
		// Same channel rule as changeGroupName and the body code's getGroupIntType, so change all
		// three together.
		String grpPri = null;
		if ("8".equals(chanNo) || "9".equals(chanNo)) {
			grpPri = "BL1";
		} else if ("10".equals(chanNo) || "11".equals(chanNo)) {
			grpPri = "AL0";
		} else {
			grpPri = "BL0";
		}
		return grpPri;
	}

	@Override
	protected void changeGroupName(String chanNo, Option option) {
		// The channel fills #n and the group fills xxx; for example, channel 9 puts 9 and BL1 into
		// the label.
		String newLable = Messages.textlblPriEx.replace("#n", chanNo);
		if ("8".equals(chanNo) || "9".equals(chanNo)) {
			newLable = newLable.replaceAll("xxx", "BL1");
		} else if ("10".equals(chanNo) || "11".equals(chanNo)) {
			newLable = newLable.replaceAll("xxx", "AL0");
		} else {
			newLable = newLable.replaceAll("xxx", "BL0");
		}

		option.setName(newLable);
	}

	@Override
	protected void initEriGrpNo() {
		// Maps channel strings 0 to 12 to numbers kept as strings; channels 10 and 11 reuse the
		// values of channels 4 and 6.
		eriGrpNo.put("0", "1");
		eriGrpNo.put("1", "3");
		eriGrpNo.put("2", "5");
		eriGrpNo.put("3", "7");
		eriGrpNo.put("4", "9");
		eriGrpNo.put("5", "11");
		eriGrpNo.put("6", "13");
		eriGrpNo.put("7", "15");
		eriGrpNo.put("8", "25");
		eriGrpNo.put("9", "27");
		eriGrpNo.put("10", "9");
		eriGrpNo.put("11", "13");
		eriGrpNo.put("12", "17");
	}

	@Override
	protected ICode createCBodyCode() {
		return new RX651SCIConfigCBodyCode(this);
	}

	/* code */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		/* write project configuration code */
		tags = this.getAdapter(IAllocatableTagSource.class);
		updateBitrateTags();
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX651/scismartcard.h"));
		codeSource.addCode(code);

		// The body code comes from createCBodyCode, which a subclass may override; the codes are
		// added in header, body, user order.
		code = createCBodyCode();
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX651/scismartcard.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX651/scismartcard_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void updateress2BCPTag(BitrateValueCalculator calculator) {
		// Replaces the inherited step with updateBCP2ByteTag on the same calculator.
		updateBCP2ByteTag(calculator);
	}

}
