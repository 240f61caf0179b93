/*
 * Configures the LCD component for the RL78/L23. It builds one Check/Uncheck option per segment
 * pin, masks those the project's pin information lacks, binds the pins that are present, and
 * registers the header, body and user C templates. initializeOptionSource fills comIndexs first,
 * because addSegmentsPinOptions reads it, and masks only after the options exist. The created
 * options are also kept in optSegPins, which initializePins walks to add a binding for each pin
 * the project has.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.l23;

import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.LCDUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1.AbstractIP1LCD;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.l23.ui.L23LCDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrConditionInOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class L23LCD extends AbstractIP1LCD {
	/**
	 * Maps segment indexes 0 to 3 to names. The keys pick which segment options get the SlicesBias
	 * condition, and the values pick which bindings use OptionRefCondition.
	 */
	protected Map<Integer, String> comIndexs = new LinkedHashMap<>();
	String[] tempCond = { "6OneThird", "6OneFourth", "8OneThird", "8OneFourth" };
	/**
	 * Filled from tempCond while building segment options and passed to each OrConditionInOption.
	 */
	Collection<String> itemIDs = new ArrayList<>();
	// 段引脚选项列表
	protected List<Option> optSegPins = new ArrayList<>();

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.l23"; //$NON-NLS-1$
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L23LCDCompositeSource(this);
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		IPinInformationServiceEntry pinInfo = IP1Constants.getPinInfoEntry(getProject());
		initializeComMap();
		addSegmentsPinOptions(optionSource);
		maskSegOptNotExist(optionSource, pinInfo);
	}

	/**
	 * 在当前工程下（pinInfo）,SEG不存在的对应的段引脚选项要mask
	 * 
	 * @param optionSource
	 * @param pinInfo
	 */
	protected void maskSegOptNotExist(AllocatableOptionSource optionSource, IPinInformationServiceEntry pinInfo) {
		for (int i = 0; i < IP1Constants.SEGSNUM; i++) {
			String pinFun;
			// Ids have no zero padding below ten: i = 5 gives SEG5 and i = 12 gives SEG12, the
			// same ids that addSegmentsPinOptions creates.
			if (i < 10) {
				pinFun = "SEG" + String.format("%01d", i);
			} else {
				pinFun = "SEG" + String.format("%02d", i);
			}
			// Indexes with no option are skipped; an option is masked only when the project's pins
			// lack that function.
			if (optionSource.getAnyOption(pinFun) != null && !pinInfo.containsFun(pinFun)) {
				optionSource.getAnyOption(pinFun).setMasked(true);
			}
		}
	}

	protected void addSegmentsPinOptions(AllocatableOptionSource options) {
		for (int i = 0; i < IP1Constants.SEGSNUM; i++) {
			Option opt = new Option();
			String optId;
			if (i < 10) {
				optId = String.format("SEG%01d", i);
			} else {
				optId = String.format("SEG%02d", i);
			}
			String optName;
			// For comIndexs keys 0 to 3, the option gets a condition that negates SlicesBias
			// having any of the tempCond items selected.
			if (comIndexs.containsKey(i)) {
				if (i < 10) {
					optName = String.format("SEG%01d", i);
				} else {
					optName = String.format("SEG%02d", i);
				}
				NotCondition notCdt = new NotCondition();
				itemIDs.addAll(Arrays.asList(tempCond));
				OrConditionInOption orCdt = new OrConditionInOption("SlicesBias", itemIDs);
				notCdt.addChild(orCdt);
				opt.setCondition(notCdt);
			} else {
				if (i < 10) {
					optName = String.format("SEG%01d", i);
				} else {
					optName = String.format("SEG%02d", i);
				}
			}

			opt.setId(optId);
			opt.setName(optName);

			// Each option offers Check and Uncheck and starts checked and enabled.
			StaticItem item = new StaticItem();
			item.setId("Check");
			item.setName(Messages.lcdSegCheck);
			opt.addValue(item);

			item = new StaticItem();
			item.setId("Uncheck");
			item.setName(Messages.lcdSegUncheck);
			opt.addValue(item);

			opt.setDefaultSelection("Check");
			opt.setSelection("Check");
			opt.setEnabled(true);
			options.addOption(opt);
			// Kept so initializePins can bind the same option objects.
			optSegPins.add(opt);
		}
	}

	protected void initializeComMap() {
		this.comIndexs.put(0, "SEG00");
		this.comIndexs.put(1, "SEG01");
		this.comIndexs.put(2, "SEG02");
		this.comIndexs.put(3, "SEG03");
	}

	@Override
	protected AllocatablePinSource initializePins() {
		AllocatablePinSource pinSource = super.initializePins();
		IPinInformationServiceEntry pinInfo = IP1Constants.getPinInfoEntry(getProject());
		// Relies on optSegPins being filled already; if it is empty, only the base bindings are
		// returned. The name is checked against the pin functions because it equals the id, for
		// example SEG12.
		for (Option opt : optSegPins) {
			if (pinInfo.containsFun(opt.getName())) {// 查看段引脚情况，确保无误后添加到binding
				addSegPinBinding(opt, pinSource);
			}
		}
		return pinSource;
	}

	protected void addSegPinBinding(Option opt, AllocatablePinSource pinSource) {
		PinBinding pinBindingItem = new PinBinding();
		pinBindingItem.setId(opt.getId());
		pinBindingItem.setFunctionId(opt.getId());
		pinBindingItem.setShare(false);// noconflict
		// Ids found among the comIndexs values bind through the option reference; every other
		// segment binds only while its option is set to Check.
		if (this.comIndexs.containsValue(opt.getId())) {
			OptionRefCondition refCdt = new OptionRefCondition(opt.getId());
			pinBindingItem.setCondition(refCdt);
		} else {
			SelectionCondition simpleCdt = new SelectionCondition(opt.getId(), "Check");
			pinBindingItem.setCondition(simpleCdt);
		}
		pinSource.addBinding(pinBindingItem);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Three templates from the LCD bundle, added in the order head, body, user.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LCDUtility.getBundle().getEntry("resource/template/RL78L23/lcd.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LCDUtility.getBundle().getEntry("resource/template/RL78L23/lcd.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(LCDUtility.getBundle().getEntry("resource/template/RL78L23/lcd_user.c"));
		codeSource.addCode(code);
	}

}
