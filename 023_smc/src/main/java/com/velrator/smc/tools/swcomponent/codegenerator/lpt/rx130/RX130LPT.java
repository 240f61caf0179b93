/*
 * Builds the code generation setup for the RX130 LPT component. initializeCode reads the current
 * option selections through this allocatable's adapters and turns two of them into hex values for
 * the LPTPRD and LPCMR0 template tags. It then registers the header, body and user source
 * templates. initializeOptions starts from the base LPT options and, on 48-pin devices, makes the
 * IWDT clock the clock source and masks the sub-clock item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.LPTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1.AbstractLPT;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.AbstractLPT1B;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx130.ui.RX130LPTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX130LPT extends AbstractLPT {

    @Override
    protected void initializeCode(AllocatableCodeSource allocatableCodeSource) {
    	IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
    	IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
    	TagBinding tag;

    	/* タイマ周期定数 */
		IOption optLPTPRD = options.getOption("registervalue");
    	// Tags absent from the tag source are skipped rather than set.
    	tag = (TagBinding) tags.getTag("LPTPRD");
    	if (tag != null) {
			// The input is read as decimal and printed as at least four uppercase hex digits,
			// zero-padded, so "1000" gives "03E8".
			String value = String.format("%04X", Integer.valueOf(optLPTPRD.getSelection().getInput()));
			tag.setValue(value);
    	}

    	/* コンペア値定数 */
		IOption optLPCMR0 = options.getOption("comparevalue0");
    	tag = (TagBinding) tags.getTag("LPCMR0");
    	if (tag != null) {
    		// Holds the parsed compare value. The fallback default is read with Integer.parseInt,
    		// so it is taken as plain decimal with no 0x handling.
    		long output;
    		try {
    			// A 0x or 0X prefix selects hex, anything else decimal. Both "0x1F" and "31" give
    			// 31, which is formatted below as "001F".
    			if (optLPCMR0.getSelection().getInput().startsWith("0x") ||
    					optLPCMR0.getSelection().getInput().startsWith("0X")) {
    				output = Long.parseLong(optLPCMR0.getSelection().getInput().substring(2),16);
    			} else {
    				output = Long.parseLong(optLPCMR0.getSelection().getInput());
    			}
    		} catch (NumberFormatException e) {
    			//数値外の入力値が入っているときにはデフォルト値を代入
    			output = Integer.parseInt(optLPCMR0.getSelection().getDefaultInput());
    		}
			// The %04X width is only a minimum, so values above 0xFFFF print more digits, e.g.
			// 70000 gives "11170".
			String value = String.format("%04X", Long.valueOf(output));
			tag.setValue(value);

    	}

    	// Three templates are registered in this order: header, body, then user code, each bound
    	// to this allocatable.
    	ICode code = new ConfigurationCHeadCode(this);
    	code.setTempleate(LPTPlugin.getEntry("resource/template/RX130/lpt.h"));
    	allocatableCodeSource.addCode(code);

    	code = new ConfigurationCBodyCode(this);
    	code.setTempleate(LPTPlugin.getEntry("resource/template/RX130/lpt.c"));
    	allocatableCodeSource.addCode(code);

    	code = new ConfigurationCUserCode(this);

    	code.setTempleate(LPTPlugin.getEntry("resource/template/RX130/lpt_user.c"));
    	allocatableCodeSource.addCode(code);
    }

	@Override
	protected String getBindingId() {
		// Returns a fixed id; RX231LPT, and through it RX113LPT, return the same string.
		return "com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1.rx130";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
    	// Supplies RX130LPTCompositeSource, so this device uses the LPTComposite-based UI rather
    	// than LPT1BComposite.
    	return new RX130LPTCompositeSource(this);
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The base options are built first so the 48-pin changes below override their clock
		// defaults.
		AllocatableOptionSource comp =  super.initializeOptions();

		// 48ピンのとき、Input clocksourceをIWDTにし、Sub-clockをMaskする。
		if (AbstractLPT1B.getPinCounts(getProject()).intValue()==48) {
			Option clkOption = comp.getOption("clocksource");
			// Both the default and the current selection are set, so a reset to default keeps the
			// IWDT clock. The sub-clock item is masked, not removed.
			clkOption.setDefaultSelection("iwdtclock");
			clkOption.setSelection("iwdtclock");
			Item itm = clkOption.getItem("subclock");
			itm.setMasked(true);
		}

		return comp;
	}

}
