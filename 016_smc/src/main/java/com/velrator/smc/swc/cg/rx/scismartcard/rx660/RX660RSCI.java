/*
 * Component for an RSCI smart card channel built on the shared IP1B base; its id, name and type
 * are RSCI plus the channel number. Option setup masks Modulate, masks the receive-only or
 * transmit-only options for the selected mode, then relabels options. Every PCLKB requirement is
 * redirected to the pclka key. At code generation the tag source is fetched, the regBRR, regCKS
 * and regSS tags are filled from the bitrate calculator, and header, body and user code are added
 * from the RX660 templates.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx660;

import com.velrator.smc.swc.cg.rx.scismartcard.rx660.ui.RX660RSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.AbstractSCIIP1B;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX660RSCI extends AbstractSCIIP1B {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX660RSCICompositeSource(this);
	}

	/**
	 * For example, channel 0 gives RSCI0; getName and getType return the same string.
	 */
	public String getId() {
		return "RSCI" + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "RSCI" + this.getChannel(ChannelLevel.Level0);
	}

	public String getType() {
		return "RSCI" + this.getChannel(ChannelLevel.Level0);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.rx660";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Modulate is masked in every mode; getMode() is called before isTrans and isRecep are
		// tested, so it must stay ahead of them.
		optionSource.getOption("Modulate").setMasked(true);
		getMode();
		// Transmit-only hides the receive data, priority, error, callback and RSCIe receive
		// multi-interrupt options; receive-only hides the transmit ones.
		if (isTrans) {
			optionSource.getOption("DataRx").setMasked(true);
			optionSource.getOption("PriRx").setMasked(true);
			optionSource.getOption("PriExSci").setMasked(true);
			optionSource.getOption("EriSci").setMasked(true);
			optionSource.getOption("CbRx").setMasked(true);
			optionSource.getOption("CbErSci").setMasked(true);
			// rscie
			optionSource.getOption("MultiIntRXIEnable").setMasked(true);
			optionSource.getOption("MultiIntERIEnable").setMasked(true);
		}
		if (isRecep) {
			optionSource.getOption("DataTx").setMasked(true);
			optionSource.getOption("PriTx").setMasked(true);

			optionSource.getOption("CbTx").setMasked(true);
			// rscie
			optionSource.getOption("MultiIntTXIEnable").setMasked(true);
		}
		// PriExSci may be absent, hence the null check; when present, it applies only while EriSci
		// is Enable.
		if (optionSource.getOption("PriExSci") != null) {
			optionSource.getOption("PriExSci").setCondition(
					new SelectionCondition("EriSci", "Enable"));
		}
		// RSCIe change label message
		changeLabelMessage(optionSource);
	}

	protected void changeLabelMessage(AllocatableOptionSource optionSource) {
		// chanNo is prefixed with 0, so channel 1 gives 01 in the SCK label; the other labels
		// replace #n with an empty string.
		String newLable = Messages.textlblSCKFunction.replace("#n", "0" + chanNo);
		optionSource.getOption("PinFunction").setName(newLable);

		String newLableMulString = null;
		// Transmit labels are set when the mode sends, and receive and error labels when it
		// receives; TransandRecep sets both groups.
		if (isTransandRecep || isTrans) {
			newLable = Messages.textlblPriTx.replace("#n", "");
			newLableMulString = Messages.txtMulIntTXI.replace("#n", "");
			optionSource.getOption("PriTx").setName(newLable);
			optionSource.getOption("MultiIntTXIEnable").setName(newLableMulString);
		}
		if (isTransandRecep || isRecep) {
			newLable = Messages.textlblPriRx.replace("#n", "");
			optionSource.getOption("PriRx").setName(newLable);

			newLableMulString = Messages.txtMulIntRXI.replace("#n", "");
			optionSource.getOption("MultiIntRXIEnable").setName(newLableMulString);

			newLable = Messages.textchkEri.replace("#n", "");
			optionSource.getOption("EriSci").setName(newLable);

			newLableMulString = Messages.txtMulIntERI.replace("#n", "");
			optionSource.getOption("MultiIntERIEnable").setName(newLableMulString);
		}
		newLable = Messages.textlblPriEx.replace("#n", "");
		// The extra priority label always uses group AL0, whatever the channel.
		newLable = newLable.replaceAll("xxx", "AL0");
		if (optionSource.getOption("PriExSci") != null) {
			optionSource.getOption("PriExSci").setName(newLable);
		}

	}

	/* dependence config */
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {

		// PCLKB dependence
		if ("PCLKB".equals(binding.getId()))
			binding.setDependenceKey("pclka");
		// No channel test here: every PCLKB binding uses pclka, and every binding is registered.
		dependenceSource.addRequirement(binding);

	}

	/**
	 * Assigned in initializeCode and read by updateBitrateTags; null before that.
	 */
	protected IAllocatableTagSource tags;

	/* code */
	protected void updateBitrateTags() {

		// Reads the calculator behind the Bitrate item and writes three register tags; tags must
		// already be assigned by initializeCode.
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem(
				"Bitrate");
		BitrateValueCalculator calculator = (BitrateValueCalculator) brrItem
				.getAdapter(IItemValueCalculator.class);
		TagBinding brrTag = (TagBinding) tags.getTag("regBRR");
		// The BRR value is printed as at least six upper-case hex digits, then 00 is appended; for
		// example, 26 gives 00001A00.
		String strValue = String.format("%06X", calculator.getBrrValue());
		brrTag.setValue(strValue + "00");
		TagBinding cksTag = (TagBinding) tags.getTag("regCKS");
		int cks = calculator.getCKSValue();
		// Only CKS values 0 to 3 are mapped; any other value leaves regCKS as it was.
		if (cks == 0) {
			cksTag.setValue("_00000000_RSCI_CLOCK_PCLK");
		} else if (cks == 1) {
			cksTag.setValue("_00100000_RSCI_CLOCK_PCLK_4");
		} else if (cks == 2) {
			cksTag.setValue("_00200000_RSCI_CLOCK_PCLK_16");
		} else if (cks == 3) {
			cksTag.setValue("_00300000_RSCI_CLOCK_PCLK_64");
		}
		TagBinding ressBCPTag = (TagBinding) tags.getTag("regSS");
		int resS = calculator.getRessValue();

		// Each listed clock-cycle count maps to one fixed tag value; for example, 372 selects the
		// RSCI_372 entry. Counts not listed fall to default and leave regSS unchanged.
		switch (resS) {
		case 32:
			ressBCPTag.setValue("_00000004_RSCI_32_CLOCK_CYCLES");
			break;
		case 64:
			ressBCPTag.setValue("_00000005_RSCI_64_CLOCK_CYCLES");
			break;
		case 93:
			ressBCPTag.setValue("_00000000_RSCI_93_CLOCK_CYCLES");
			break;
		case 128:
			ressBCPTag.setValue("_00000001_RSCI_128_CLOCK_CYCLES");
			break;
		case 186:
			ressBCPTag.setValue("_00000002_RSCI_186_CLOCK_CYCLES");
			break;
		case 256:
			ressBCPTag.setValue("_00000007_RSCI_256_CLOCK_CYCLES");
			break;
		case 372:
			ressBCPTag.setValue("_00000006_RSCI_372_CLOCK_CYCLES");
			break;
		case 512:
			ressBCPTag.setValue("_00000003_RSCI_512_CLOCK_CYCLES");
			break;
		default:
			break;
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		/* write project configuration code */
		tags = this.getAdapter(IAllocatableTagSource.class);
		// Relies on tags being assigned just above; the codes are then added in header, body, user
		// order.
		updateBitrateTags();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX660/rscismartcard.h"));
		codeSource.addCode(code);

		code = new RX660RSCIConfigCBodyCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX660/rscismartcard.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX660/rscismartcard_user.c"));
		codeSource.addCode(code);
	}
}
