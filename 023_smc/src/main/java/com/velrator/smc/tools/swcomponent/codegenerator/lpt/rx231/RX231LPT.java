/*
 * Sets up code generation for the RX231 LPT, and through inheritance for RX113LPT. The timer cycle
 * and compare values, taken from dynamic option items, fill the LPTPRD and LPCMR0 tags as hex, and
 * three RX231 templates are registered. initializeOptions defaults to the IWDT clock and masks the
 * sub-clock when isSubClockSupported returns false; subclasses may override that method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.LPTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.AbstractLPT1B;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.ui.LPT1BCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX231LPT extends AbstractLPT1B {

    @Override
    protected void initializeCode(AllocatableCodeSource allocatableCodeSource) {
    	IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
    	IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
    	TagBinding tag;

		// The selection is cast to DynamicItem, so the option's selected item must be one. Its
		// numeric value is used directly, with no text parsing as in RX130LPT.
		DynamicItem optTimerCycleValue =
				(DynamicItem) options.getOption("timercyclevalue").getSelection();
		tag = (TagBinding) tags.getTag("LPTPRD");
    	if (tag != null) {
			// The locale is fixed instead of taken from the JVM default. A value of 1000 gives
			// "03E8", and values above 0xFFFF print more than four digits.
			String value = String.format(Locale.ENGLISH, "%04X", optTimerCycleValue.getValue());
			tag.setValue(value);
    	}

		DynamicItem optCompareValue =
				(DynamicItem) options.getOption("comparevalue0").getSelection();
		tag = (TagBinding) tags.getTag("LPCMR0");
    	if (tag != null) {
			// Formatted the same way as the timer cycle value, e.g. 31 gives "001F".
			String value = String.format(Locale.ENGLISH, "%04X", optCompareValue.getValue());
			tag.setValue(value);
    	}

    	// Header, body and user code templates are registered in that order, all from the RX231
    	// folder, including for RX113LPT.
    	ICode code = new ConfigurationCHeadCode(this);
    	code.setTempleate(LPTPlugin.getEntry("resource/template/RX231/lpt.h"));
    	allocatableCodeSource.addCode(code);

    	code = new ConfigurationCBodyCode(this);
    	code.setTempleate(LPTPlugin.getEntry("resource/template/RX231/lpt.c"));
    	allocatableCodeSource.addCode(code);

    	code = new ConfigurationCUserCode(this);

    	code.setTempleate(LPTPlugin.getEntry("resource/template/RX231/lpt_user.c"));
    	allocatableCodeSource.addCode(code);
    }

	@Override
	protected String getBindingId() {
		// The same id string as RX130LPT, inherited unchanged by RX113LPT.
		return "com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1.rx130";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
    	// Unlike RX130LPT, this uses the LPT1B settings UI.
    	return new LPT1BCompositeSource(this);
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The base options are built first so the clock changes below override their defaults.
		AllocatableOptionSource comp =  super.initializeOptions();

		// サブクロック非対応のとき、Input clocksourceをIWDTにし、Sub-clockをMaskする。
		if (!isSubClockSupported()) {
			Option clkOption = comp.getOption("clocksource");
			clkOption.setDefaultSelection("iwdtclock");
			clkOption.setSelection("iwdtclock");
			Item itm = clkOption.getItem("subclock");
			itm.setMasked(true);
		}

		return comp;
	}

	/**
	 * サブクロック発振回路が含まれていたらTRUEを、なければFALSEを返す。<br>
	 * @return true=サブクロック発振回路あり / false=サブクロック発振回路なし
	 */
	protected boolean isSubClockSupported() {
		// Only the pin count decides: 48 means no sub-clock, and any other count, e.g. 64, means
		// one is present. Calling intValue() requires getPinCounts to return a non-null value.
		return (AbstractLPT1B.getPinCounts(getProject()).intValue()!=48);
	}

}
