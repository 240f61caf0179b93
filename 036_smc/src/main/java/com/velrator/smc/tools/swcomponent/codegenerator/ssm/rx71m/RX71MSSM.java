/*
 * Configures the RX71M single-scan-mode A/D component. It swaps in RX71M trigger tables, shortens
 * interrupt option names on channel 0, supplies the settings page and registers code templates.
 * initialize runs the parent setup, then points triggerItems, triggerVals and triggerTag at three
 * parallel arrays. Entries at the same index in those arrays describe one trigger source as shown
 * label, stored value and tag name. initializeCode finds the scan-end interrupt's vector number
 * and writes it and a derived INTB value into tags. It then adds header, body and user-code
 * templates from the RX71M resource folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx71m;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.SinglescanmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b.AbstractSSMIP1B;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX71MSSM extends AbstractSSMIP1B {
	// list item for SSM settings
	protected String[] interruptList = {
			/*
			 * scan end interrupt and compare interrupt
			 */
			"S12ADIchk", "S12CMPAIchk" };

	/**
	 * Must keep the same length and order as triggerValsRX71M and triggerTagRX71M, 33 entries
	 * each. For example, index 10 pairs itemTRG4ANorTRG4BN with "TRG4ANorTRG4BN" and
	 * "_0B00_AD_TRSA_TRG4BN_TRG4AN".
	 */
	protected String[] triggerItemsRX71M = { Messages.itemTRGA0N,
			Messages.itemTRGA1N, Messages.itemTRGA2N, Messages.itemTRGA3N,
			Messages.itemTRGA4N, Messages.itemTRGA6N, Messages.itemTRGA7N,
			Messages.itemTRG0N, Messages.itemTRG4AN, Messages.itemTRG4BN,
			Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN,
			Messages.itemTRG7AN, Messages.itemTRG7BN, Messages.itemTRG7ANorTRG7BN,
			Messages.itemTRG7ABN, Messages.itemGTADTRA0N,
			Messages.itemGTADTRB0N, Messages.itemGTADTRA1N,
			Messages.itemGTADTRB1N, Messages.itemGTADTRA2N,
			Messages.itemGTADTRB2N, Messages.itemGTADTRA3N,
			Messages.itemGTADTRB3N, Messages.itemGTADTRA0NorGTADTRB0N,
			Messages.itemGTADTRA1NorGTADTRB1N, Messages.itemGTADTRA2NorGTADTRB2N,
			Messages.itemGTADTRA3NorGTADTRB3N, Messages.itemTMTRG0AN_0,
			Messages.itemTMTRG0AN_1, Messages.itemTPTRGAN,
			Messages.itemTPTRG0AN, Messages.itemELC };

	/**
	 * Values are matched to labels and tags by index only, so inserting an entry means inserting
	 * at the same position in all three arrays.
	 */
	protected String[] triggerValsRX71M = { "TRGA0N", "TRGA1N", "TRGA2N",
			"TRGA3N", "TRGA4N", "TRGA6N", "TRGA7N", "TRG0N", "TRG4AN",
			"TRG4BN", "TRG4ANorTRG4BN", "TRG4ABN", "TRG7AN", "TRG7BN",
			"TRG7ANorTRG7BN", "TRG7ABN", "GTADTRA0N", "GTADTRB0N", "GTADTRA1N",
			"GTADTRB1N", "GTADTRA2N", "GTADTRB2N", "GTADTRA3N", "GTADTRB3N",
			"GTADTRA0NorGTADTRB0N", "GTADTRA1NorGTADTRB1N",
			"GTADTRA2NorGTADTRB2N", "GTADTRA3NorGTADTRB3N", "TMTRG0AN_0",
			"TMTRG0AN_1", "TPTRGAN", "TPTRG0AN", "ELC" };

	/**
	 * Tag names do not always repeat the value text; "ELC" pairs with
	 * "_3000_AD_TRSA_ELCTRG0N_ELCTRG1N".
	 */
	protected String[] triggerTagRX71M = { "_0100_AD_TRSA_TRGA0N",
			"_0200_AD_TRSA_TRGA1N", "_0300_AD_TRSA_TRGA2N",
			"_0400_AD_TRSA_TRGA3N", "_0500_AD_TRSA_TRGA4N",
			"_0600_AD_TRSA_TRGA6N", "_0700_AD_TRSA_TRGA7N",
			"_0800_AD_TRSA_TRG0N", "_0900_AD_TRSA_TRG4AN",
			"_0A00_AD_TRSA_TRG4BN", "_0B00_AD_TRSA_TRG4BN_TRG4AN",
			"_0C00_AD_TRSA_TRG4ABN", "_0D00_AD_TRSA_TRG7AN",
			"_0E00_AD_TRSA_TRG7BN", "_0F00_AD_TRSA_TRG7AN_TRG7BN",
			"_1000_AD_TRSA_TRG7ABN", "_1100_AD_TRSA_GTADTRA0N",
			"_1200_AD_TRSA_GTADTRB0N", "_1300_AD_TRSA_GTADTRA1N",
			"_1400_AD_TRSA_GTADTRB1N", "_1500_AD_TRSA_GTADTRA2N",
			"_1600_AD_TRSA_GTADTRB2N", "_1700_AD_TRSA_GTADTRA3N",
			"_1800_AD_TRSA_GTADTRB3N", "_1900_AD_TRSA_GTADTRA0N_GTADTRB0N",
			"_1A00_AD_TRSA_GTADTRA1N_GTADTRB1N",
			"_1B00_AD_TRSA_GTADTRA2N_GTADTRB2N",
			"_1C00_AD_TRSA_GTADTRA3N_GTADTRB3N", "_1D00_AD_TRSA_TMTRG0AN_0",
			"_1E00_AD_TRSA_TMTRG0AN_1", "_1F00_AD_TRSA_TPTRGAN",
			"_2000_AD_TRSA_TPTRG0AN", "_3000_AD_TRSA_ELCTRG0N_ELCTRG1N", };

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The trigger fields are assigned after the parent setup, so they replace anything the
		// parent put there.
		super.initialize(parent, allocator);
		triggerItems = triggerItemsRX71M;
		triggerVals = triggerValsRX71M;
		triggerTag = triggerTagRX71M;
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx71m";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource source) {
		// Renaming is the only option setup done here.
		updateIntName(source);
	}

	/*
	 * 通道0时，去掉中断选项名称中的"0"。
	 */
	private void updateIntName(AllocatableOptionSource optionSource) {
		// Only channel "0" is renamed; other channels keep their option names.
		if ("0".equals(chanNo)) {
			for (String strInt : interruptList) {
				Option intOpt = optionSource.getOption(strInt);
				// replace removes every "0" in the name, not just one, so a name such as "S12ADI0"
				// becomes "S12ADI".
				intOpt.setName(intOpt.getName().replace("0", ""));
			}
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MSSMCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// 设置scan end interrupt的中断号
		IAllocatableInterruptSource interrupts = this
				.getAdapter(IAllocatableInterruptSource.class);

		// The function id of the bound S12ADI interrupt is the key used to look up its vector
		// number.
		IInterruptBinding interrupt = interrupts.getBinding("S12ADI");
		String intName = interrupt.getFunctionId();
		// 获取中断向量号
		String vectS12ADI = this.getVectNumberOfDynamicInterrupt(intName);

		// 设置vect.h文件
		IAllocatableTagSource tags = this
				.getAdapter(IAllocatableTagSource.class);
		// 设置scan end interrupt的vect中断号，(据此改写vect.h文件)
		TagBinding tag = (TagBinding) tags.getTag("VECT_ADINo");
		// The vector number is written to the VECT_ADINo tag, from which the vect.h output is
		// filled.
		tag.setValue(vectS12ADI);

		// 设置INTB中断向量
		TagBinding tagIntB = (TagBinding) tags.getTag("tagSLIBR_ADI");
		// The INTB tag value is derived from the same scan-end vector number.
		tagIntB.setValue(this.checkVectNumberOfDynamicInterruptB(vectS12ADI));

		// Templates are added in this order: header, then body, then user code.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX71M/s12ad.h"));
		codeSource.addCode(code);

		// The RX71M body code is used so that the GroupBL1 compare-interrupt globals are added.
		code = new RX71MSSMConfigCBodyCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX71M/s12ad.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX71M/s12ad_user.c"));

		codeSource.addCode(code);
	}
}
