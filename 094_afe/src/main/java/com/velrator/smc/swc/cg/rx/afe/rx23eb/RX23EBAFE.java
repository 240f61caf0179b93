/*
 * Configures the analog front end generator for a second device family by reshaping the shared
 * option, tag and code setup. Option setup masks unsupported options and items, fixes the
 * reference voltage selection, masks inputs missing from the project's pin info, and then sets
 * conditions that tie the excitation current items to the AIN2 bias setting. Tag setup replaces
 * selector values with this family's register constants and attaches wait-time calculators. All
 * three templates are read from the templateFolder field, so a subclass can redirect every
 * generated file by changing it.
 */
package com.velrator.smc.swc.cg.rx.afe.rx23eb;

import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.swc.cg.rx.afe.AFEPlugin;
import com.velrator.smc.swc.cg.rx.afe.ip1.AbstractAFE;
import com.velrator.smc.swc.cg.rx.afe.ip1.WAITTagValCalculator;
import com.velrator.smc.swc.cg.rx.afe.rx23eb.ui.RX23EBAFECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RX23EBAFE extends AbstractAFE {

	protected String templateFolder = "resource/template/RX23E-B/";


	/**
	 * Names of whole options masked at startup; itmIEXC0List and itmIEXC1List hold the items
	 * passed for the two excitation current selectors.
	 */
	protected String optMaskList[] = {"EnAIN0","EnAIN1","EnAIN3","EnAIN4","EnAIN5","EnAIN6","EnAIN7","EnAIN8","EnAIN9","EnAIN11","OptIEXC2","OptIEXC3","EnIEXC2DET","EnIEXC3DET"};
	protected String itmIEXC0List[] = {"AIN2","AIN8"};
	protected String itmIEXC1List[] = {"AIN3","AIN9"};

	@Override
	protected ICompositeSource initializeComposite() {
		// Supplies this family's own settings panel instead of the inherited one.
		return new RX23EBAFECompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		//mask options
		AFEConstants.maskOptions(optionSource, optMaskList);
		AFEConstants.maskItems(optionSource, "OptMode", "4Chan");

		//mask items in opt IEXC
		AFEConstants.maskIEXCitemAIN(optionSource, "OptIEXC0", itmIEXC0List);
		AFEConstants.maskIEXCitemAIN(optionSource, "OptIEXC1", itmIEXC1List);

		//mask items in Option VolLev1
		AFEConstants.maskItems(optionSource, "OptVolLev1", "2_91V","2_82V","3_70V");

		// Both the current selection and the default are set to 3_80V, so the option starts there
		// and resets to that value.
		optionSource.getAnyOption("OptVolLev1").setSelection("3_80V");
		optionSource.getAnyOption("OptVolLev1").setDefaultSelection("3_80V");

		// Each pin function is looked up in the project's pin info; a null entry means the package
		// lacks that pin, so its enable option is masked instead of given a condition.
		if (AFEConstants.getPinInfoEntry(getProject()).getFun("AIN2") == null) {
			AFEConstants.maskOptions(optionSource, "EnAIN2");
		} else {
			optionSource.getAnyOption("EnAIN2").getAnyItem("Use")
					.setCondition(new RX23EBVBIASAINCondition("AIN2"));
		}
		if (AFEConstants.getPinInfoEntry(getProject()).getFun("AIN10") == null) {
			AFEConstants.maskOptions(optionSource, "EnAIN10");
		} else {
			optionSource.getAnyOption("EnAIN10").getAnyItem("Use")
					.setCondition(new TrueCondition());
		}
		if (AFEConstants.getPinInfoEntry(getProject()).getFun("LSW") == null) {
			AFEConstants.maskOptions(optionSource, "EnLSW");
		}

		//update condition
		updateOptCondition(optionSource);

	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Paths are built by appending file names to templateFolder, which ends with a slash, for
		// example resource/template/RX23E-B/afe.h.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(AFEPlugin.getEntry(templateFolder + "afe.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(AFEPlugin.getEntry(templateFolder + "afe.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(AFEPlugin.getEntry(templateFolder + "afe_user.c"));
		codeSource.addCode(code);
	}
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		//Update tag value
		tagSource.getTag("IEXC0pin2").setValue("_0002_AFE_IEXC0SEL_AIN2");
		tagSource.getTag("IEXC0pin8").setValue("_0008_AFE_IEXC0SEL_AIN8");
		tagSource.getTag("IEXC0pinDis").setValue("_000F_AFE_IEXC0SEL_DISABLE");
		tagSource.getTag("IEXC1pin3").setValue("_0030_AFE_IEXC1SEL_AIN3");
		tagSource.getTag("IEXC1pin9").setValue("_0090_AFE_IEXC1SEL_AIN9");
		tagSource.getTag("IEXC1pinDis").setValue("_00F0_AFE_IEXC1SEL_DISABLE");
		tagSource.getTag("LVDET2").setValue("_0000_AFE_DET0LVL_2_00V");
		tagSource.getTag("LVDET1_86").setValue("_0001_AFE_DET0LVL_1_86V");

		//Update tag calculator
		setWaitTagCalculator(tagSource,"VBIAS_WAIT_TIME",20);
		setWaitTagCalculator(tagSource,"VBIASEN_WAIT_COUNT",20);
		setWaitTagCalculator(tagSource,"IEXC_WAIT_TIME",400);
		setWaitTagCalculator(tagSource,"IEXCEN_WAIT_COUNT",400);

	}

	protected void setWaitTagCalculator(AllocatableTagSource tagSource,
			String tagId, int defautWait) {
		// Each call creates a new calculator, so each tag keeps its own default wait.
		final WAITTagValCalculator calculor = new WAITTagValCalculator();
		calculor.setDefaultWait(defautWait);
		tagSource.getTag(tagId).setValueCalculator(calculor);
	}

	protected void updateOptCondition(AllocatableOptionSource optionSource) {
		Item itemAIN2Bias = optionSource.getAnyOption("EnAIN2").getAnyItem("Use");
		Item itemAIN8IEX= optionSource.getAnyOption("OptIEXC0").getAnyItem("AIN8");
		Item itemAIN2IEX= optionSource.getAnyOption("OptIEXC0").getAnyItem("AIN2");

		itemAIN2Bias.setCondition(new TrueCondition());

		// One NotCondition wraps the AND of EnAIN2 and EnVBIAS both set to Use, and that same
		// instance is shared by the AIN8 and AIN2 items.
		AndCondition andCondAIN2Bias = new AndCondition("EnAIN2", "Use", "EnVBIAS", "Use");
		NotCondition notAndCondIEC0 = new NotCondition();
		// IEXC0 items AIN8 and AIN2 are only available while AIN2 bias voltage (EnAIN2 && EnVBIAS) is not in use
		notAndCondIEC0.addChild(andCondAIN2Bias);
		itemAIN8IEX.setCondition(notAndCondIEC0);
		itemAIN2IEX.setCondition(notAndCondIEC0);
	}

}
