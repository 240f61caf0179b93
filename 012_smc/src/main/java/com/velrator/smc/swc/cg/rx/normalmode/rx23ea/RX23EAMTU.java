/*
 * Configures the MTU peripheral for RX23EA on top of RX66TMTU. It decides which options and list
 * items the settings panel masks, using the channel string chanNo and the resource name such as
 * "MTU4". The maps clkItemChans and clkTagChans record, per clock item or tag id, the channels it
 * applies to. Code setup first sets register values for the TGR and cycle settings, then adds
 * header, body and user C code, each read from a template under tempDir.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx23ea;

import com.velrator.smc.swc.cg.rx.normalmode.rx23ea.ui.RX23EANMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t.RX66TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Arrays;

/**
 * MTU for RX23EA
 * 
 */
public class RX23EAMTU extends RX66TMTU {

	/**
	 * Prefix for the three template paths in generateCode; it is not final, so a subclass can
	 * assign another directory.
	 */
	protected String tempDir = "resource/template/RX23EA"; //$NON-NLS-1$

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.mtu.rx23ea"; //$NON-NLS-1$
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23EANMCompositeSource(this);
	}

	@Override
	protected boolean maskExtClkSetting(String id) {
		return id.startsWith("ExtNoise"); //$NON-NLS-1$
	}

	@Override
	protected boolean maskADSetting(String id) {
		// AD delay settings: they return true on every resource except MTU4, e.g. "CycAValue" on
		// "MTU3" gives true, on "MTU4" false.
		String[] optADdelay = { "TRG4ABN",  //$NON-NLS-1$
				"TRG4AN",  //$NON-NLS-1$
				"TRG4BN",  //$NON-NLS-1$
				"CycAValue",  //$NON-NLS-1$
				"CycAbValue",  //$NON-NLS-1$
				"CycBValue",  //$NON-NLS-1$
				"CycBbValue",  //$NON-NLS-1$
				"ADtf" }; //$NON-NLS-1$

		if (Arrays.asList(optADdelay).contains(id)) {

			return !"MTU4".equals(resource); //$NON-NLS-1$
		} else if (id.equals("TRG0N")) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	@Override
	protected void maskOpt(Option opt) {
		// No super call, so only these rules apply; "PrioA" is masked while "PrioIntA" is left as
		// is.
		if (opt.getId().contains("Prio") && !opt.getId().contains("PrioInt")) { //$NON-NLS-1$ //$NON-NLS-2$
			opt.setMasked(true);
		}

		// All ADSM and AdSrc options are masked whatever the channel or resource.
		if (opt.getId().contains("ADSM") || opt.getId().contains("AdSrc")) { //$NON-NLS-1$ //$NON-NLS-2$
			opt.setMasked(true);
		}
	}

	/**
	 * Empty, so no package-based masking is done for this device.
	 */
	@Override
	protected void maskPackageDiffereces(Option opt) {
	}

	@Override
	protected void maskIOitems(Option opt) {

		// Each item starts invalid and is masked at the end unless one of the checks below marks
		// it valid.
		for(IItem item : opt.getItems()) {
			String itemId = item.getId();

			boolean validItem = false;

			if (Arrays.asList(commonIOitems).contains(itemId)) {
				validItem = true;
			} else if (itemId.equals("InMTU1")) { //$NON-NLS-1$
				// InMTU1 is kept only on channel "0".
				validItem = "0".equals(chanNo); //$NON-NLS-1$
			}

			// These IOA checks run after the common-list check and overwrite its result, e.g.
			// InDis on channel "0" is masked even if commonIOitems lists it.
			if (opt.getId().equals("IOA")) { //$NON-NLS-1$

				if (itemId.equals("InMTU0")) { //$NON-NLS-1$
					validItem = "1".equals(chanNo); //$NON-NLS-1$
				} else if (itemId.equals("InDis")) { //$NON-NLS-1$
					validItem = !"0".equals(chanNo); //$NON-NLS-1$
				}
			}

			if (opt.getId().equals("IOB")) { //$NON-NLS-1$

				// InMINB1RC is kept for IOB only on channel "1"; in other options it keeps the
				// common-list result.
				if (itemId.equals("InMINB1RC")) { //$NON-NLS-1$
					validItem = "1".equals(chanNo); //$NON-NLS-1$
				}
			}

			// Valid items are left untouched; this method masks items but never unmasks them.
			if (!validItem) {
				((Item)item).setMasked(true);
			}
		}
	}

	@Override
	protected void initCntClk(Option opt) {
		// Only the CntClk option is processed; any other option returns unchanged.
		if (!opt.getId().equals("CntClk")) { //$NON-NLS-1$
			return;
		}

		clkItemChans.put("Div1", new String[] { "0", "1", "2", "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		clkItemChans.put("Div4", new String[] { "0", "1", "2", "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		clkItemChans.put("Div16", new String[] { "0", "1", "2", "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		clkItemChans.put("Div64", new String[] { "0", "1", "2", "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		// Unlike the plain dividers, Div256 exists only on channels 1, 3 and 4, and Div1024 only
		// on 2, 3 and 4.
		clkItemChans.put("Div256", new String[] { "1", "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		clkItemChans.put("Div1024", new String[] { "2", "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		clkItemChans.put("ExtA", new String[] { "0", "1", "2", "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		clkItemChans.put("ExtB", new String[] { "0", "1", "2", "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		clkItemChans.put("ExtC", new String[] { "0", "2" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		clkItemChans.put("ExtD", new String[] { "0" }); //$NON-NLS-1$ //$NON-NLS-2$
		clkItemChans.put("CasMtu2", new String[] { "1" }); //$NON-NLS-1$ //$NON-NLS-2$

		for (IItem item : opt.getItems()) {
			String itemId = item.getId();
			// An item with no entry is masked on every channel; a listed item is masked when
			// chanNo is missing from its list, e.g. ExtD on "2" is masked but ExtC on "2" stays.
			if (!clkItemChans.keySet().contains(itemId)) {
				((Item)item).setMasked(true);
			} else {
				String[] chanList = clkItemChans.get(itemId);
				if (!Arrays.asList(chanList).contains(chanNo)) {
					((Item)item).setMasked(true);
				}
			}
		}
	}

	/**
	 * Empty, so no dynamic interrupt source numbers are set here.
	 */
	@Override
	protected void setDynamicIntSrcNo() {
	}

	@Override
	protected void initClkTagChans() {
		// Tag ids pair a clock item with a suffix, and the suffix depends on channel: Div256 uses
		// _06 on channel 1 but _04 on channels 3 and 4.
		clkTagChans.put("CntClk_Div256_06", new String[] { "1" }); //$NON-NLS-1$ //$NON-NLS-2$
		clkTagChans.put("CntClk_Div256_04", new String[] { "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		clkTagChans.put("CntClk_Div1024_07", new String[] { "2" }); //$NON-NLS-1$ //$NON-NLS-2$
		clkTagChans.put("CntClk_Div1024_05", new String[] { "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		clkTagChans.put("CntClk_ExtA_04", new String[] { "0", "1", "2" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		clkTagChans.put("CntClk_ExtA_06", new String[] { "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		clkTagChans.put("CntClk_ExtB_05", new String[] { "0", "1", "2" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		clkTagChans.put("CntClk_ExtB_07", new String[] { "3", "4" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSrc) {
		// setRegValue runs for each of these six TGR and four cycle ids before any code object is
		// added.
		String[] valueIds = new String[] { "TGRAValue", "TGRBValue", "TGRCValue", "TGRDValue", "TGREValue", "TGRFValue", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"CycAValue", "CycAbValue", "CycBValue", "CycBbValue" }; //$NON-NLS-1$ //$NON-NLS-2$

		for (String valueId : valueIds) {
			setRegValue(valueId);
		}
		// Code objects are added only after all register values above have been set.
		generateCode(codeSrc);
	}

	@Override
	protected void generateCode(AllocatableCodeSource codeSrc) {
		// Header, body and user code are added in that order, each template path being tempDir
		// plus a file name, e.g. "resource/template/RX23EA/mtu.c".
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(NMPlugin.getEntry(tempDir + "/mtu.h")); //$NON-NLS-1$
		codeSrc.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(NMPlugin.getEntry(tempDir + "/mtu.c")); //$NON-NLS-1$
		codeSrc.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(NMPlugin.getEntry(tempDir + "/mtu_user.c")); //$NON-NLS-1$
		codeSrc.addCode(code);
	}

	@Override
	protected boolean checkIOCpin(String ioChan, int pinPosition) {
		return false;
	}
}
