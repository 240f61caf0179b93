/*
 * Adapts the generic TPU component to the RX64M. It decides which pins, interrupts, tags and
 * options to drop based on the channel in chanNo and on the 2-pin flag is2Pin. It also fills the
 * inherited per-channel tables for interrupt source numbers, clock items, pin-input items and
 * priority options. Before emitting the header, body and user-code templates, initializeCode
 * writes each interrupt's vector number and a register-name tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip2.AbstractTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.ui.RX64MNMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX64MTPU extends AbstractTPU {
	/**
	 * Parallel to vecNoTags and intTags in the superclass: index i in all three refers to the same
	 * interrupt, so their order must match and those arrays need at least five entries.
	 */
	private String[] regINTBTags = { "TgiaSLIBR", "TgibSLIBR", "TgicSLIBR",
			"TgidSLIBR", "TcivSLIBR" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MNMCompositeSource(this);
	}

	protected String getBindingId() {
		return RX64MTPUConstants.RX64MTPU_BINDING;
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// Only the TCLKB, TCLKC and TCLKD pins depend on clock-item masking. TCLKA and any
		// unlisted id are always kept.
		boolean cut = false;

		switch (binding.getId()) {
		case RX64MTPUConstants.PIN_CLKB:
			cut = getClkItemMasked("ExtB");
			break;
		case RX64MTPUConstants.PIN_CLKC:
			cut = getClkItemMasked("ExtC");
			break;
		case RX64MTPUConstants.PIN_CLKD:
			cut = getClkItemMasked("ExtD");
			break;
		case "IOC":
			cut = is2Pin;
			break;
		case "IOD":
			cut = is2Pin;
			break;
		default:
			break;
		}

		// A cut pin never reaches the superclass, so it is not initialized at all.
		if (!cut) {
			super.initializePin(pinSource, binding);
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		boolean cut = false;

		// In 2-pin mode, the C and D compare interrupts are left uninitialized, matching the Tgic
		// and Tgid tags dropped in cutIntTag.
		switch (binding.getId()) {
		case "Tgic":
			cut = is2Pin;
			break;
		case "Tgid":
			cut = is2Pin;
			break;
		default:
			break;
		}

		if (!cut) {
			super.initializeInt(interruptSource, binding);
		}
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableInterruptSource intSource = this
				.getAdapter(IAllocatableInterruptSource.class);
		IAllocatableTagSource tagSource = this
				.getAdapter(IAllocatableTagSource.class);
		// The vector tag for index i is written only when it exists. Its value is looked up from
		// the function bound to intTags[i], and the matching regINTBTags entry then receives the
		// register name chosen from that vector.
		for (int i = 0; i < regINTBTags.length; i++) {
			TagBinding tag = (TagBinding) tagSource.getTag(vecNoTags[i]);
			if (tag != null) {
				String intFunId = intSource.getBinding(intTags[i])
						.getFunctionId();
				String vecNo = getVectNumberOfDynamicInterrupt(intFunId);
				tag.setValue(vecNo);
				TagBinding tagReg = (TagBinding) tagSource.getTag(regINTBTags[i]);
				tagReg.setValue(getRegINTB(vecNo));
			}
		}
		// Code is generated only after all vector and register tags are filled.
		generateCode(codeSource);
	}

	protected void generateCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		//Get h file template which is consistent with package
		code.setTempleate(NMPlugin.getEntry("resource/template/RX64M/tpu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		//Get c file template which is consistent with package
		code.setTempleate(NMPlugin.getEntry("resource/template/RX64M/tpu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		//Get user c file template which is consistent with package
		code.setTempleate(NMPlugin.getEntry("resource/template/RX64M/tpu_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Picks the register name from the vector number given as decimal text. A value from 144 to
	 * 207 inclusive, such as "150", gives "SLIBR". Anything else, such as "208", non-numeric text
	 * or null, gives "SLIBXR", because parseInt throws NumberFormatException and the default is
	 * kept.
	 */
	protected String getRegINTB(String sVectNo) {
		String reg = "SLIBXR";
		try {
			int vectNo = Integer.parseInt(sVectNo);
			if ((144 <= vectNo) && (vectNo <= 207)) {
				reg = "SLIBR";
			}
		} catch (NumberFormatException nfe) {

		}
		return reg;
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// A cut tag skips every setter below and the superclass as well. Surviving tags get their
		// values set before the superclass sees them.
		if (cutUnusedTags(binding)) {
			return;
		}

		setIntSrcNo(binding);

		setCntClkTagValue(binding);

		updateDynamicValueTag(binding);

		super.initializeTag(tagSource, binding);
	}

	protected boolean cutUnusedTags(TagBinding binding) {
		boolean cut = false;
		String id = binding.getId();

		// The checks short-circuit: once one returns true, the later ones are not evaluated.
		cut = cutCntClkTag(id);
		cut = cut || cutClrSrcTag(id);

		cut = cut || cutTgrTag(id);

		cut = cut || cutADTag(id);

		cut = cut || cutIOtag(id);

		cut = cut || cutIntTag(id);

		return cut;
	}

	protected boolean cutADTag(final String id) {
		if (id.startsWith("TRGAN")) {
			// TRGAN tags are dropped only on channel "5".
			return "5".equals(chanNo);
		}

		return false;
	}

	protected boolean cutCntClkTag(final String id) {
		if (id.startsWith("CntClk")) {
			return getClkTagCutted(id);
		}

		return false;
	}

	protected boolean cutClrSrcTag(final String id) {
		if (id.startsWith("ClrSrc")
				&& (id.contains("TGRC") || id.contains("TGRD"))) {
			return is2Pin;
		}

		return false;
	}

	protected boolean cutIntTag(final String id) {
		if (id.startsWith("Tgic") || id.startsWith("Tgid")
				|| id.startsWith("PrioC") || id.startsWith("PrioD")) {
			return is2Pin;
		}

		if (id.startsWith("PrioE") || id.startsWith("PrioF")) {
			// PrioE and PrioF tags are dropped on every channel and in both modes.
			return true;
		}

		return false;
	}

	protected boolean cutIOtag(final String id) {
		if (id.startsWith("IOC") || id.startsWith("IOD")) {
			return is2Pin;
		}

		return false;
	}

	protected boolean cutTgrTag(final String id) {
		if (id.startsWith("Tgrc") || id.startsWith("Tgrd")
				|| id.startsWith("BufA") || id.startsWith("BufB")) {
			return is2Pin;
		}

		if (id.startsWith("Tgrf") || id.startsWith("BufE")) {
			// Tgrf and BufE tags survive only on channel "0".
			return (!"0".equals(chanNo));
		}

		return false;
	}

	protected void setCntClkTagValue(final TagBinding tag) {
		String id = tag.getId();

		// Ids not listed here keep whatever value they already had.
		if (id.equals("CntClk_Div256")) {
			tag.setValue("_06_TPU_PCLK_256");
		} else if (id.equals("CntClk_Div1024")) {
			// Div1024 has a channel-specific value: "2" and "3" get their own values, and any
			// other channel, "4" included, falls to the last branch.
			if ("2".equals(chanNo)) {
				tag.setValue("_07_TPU2_PCLK_1024");
			} else if ("3".equals(chanNo)) {
				tag.setValue("_05_TPU3_PCLK_1024");
			} else {
				tag.setValue("_06_TPU4_PCLK_1024");
			}
		} else if (id.equals("CntClk_ExtA")) {
			tag.setValue("_04_TPU_TCLKA");
		} else if (id.equals("CntClk_ExtB")) {
			tag.setValue("_05_TPU_TCLKB");
		} else if (id.equals("CntClk_ExtC")) {
			// ExtC on channel "0" or "2" gets the _06 value, and every other channel gets the _05
			// value.
			if ("0".equals(chanNo) || "2".equals(chanNo)) {
				tag.setValue("_06_TPU_TCLKC");
			} else {
				tag.setValue("_05_TPU_TCLKC");
			}
		}
	}

	@Override
	protected void initIntSrcNo() {
		// Each table maps a channel string to a source number stored as text.
		tgiaSrcNo.put("0", "0F");
		tgiaSrcNo.put("1", "14");
		tgiaSrcNo.put("2", "18");
		tgiaSrcNo.put("3", "1C");
		tgiaSrcNo.put("4", "21");
		tgiaSrcNo.put("5", "25");

		tgibSrcNo.put("0", "10");
		tgibSrcNo.put("1", "15");
		tgibSrcNo.put("2", "19");
		tgibSrcNo.put("3", "1D");
		tgibSrcNo.put("4", "22");
		tgibSrcNo.put("5", "26");

		// Only channels "0" and "3" have C and D entries, so lookups for other channels find
		// nothing.
		tgicSrcNo.put("0", "11");
		tgicSrcNo.put("3", "1E");

		tgidSrcNo.put("0", "12");
		tgidSrcNo.put("3", "1F");

		tcivSrcNo.put("0", "13");
		tcivSrcNo.put("1", "16");
		tcivSrcNo.put("2", "1A");
		tcivSrcNo.put("3", "20");
		tcivSrcNo.put("4", "23");
		tcivSrcNo.put("5", "27");

	}

	@Override
	protected void initClkItemChans() {
		// Maps each clock item to the channels listed for it as strings. An empty array lists no
		// channel.
		clkItemChans.put("Div2", new String[] {});

		clkItemChans.put("Div8", new String[] {});

		clkItemChans.put("Div32", new String[] {});

		clkItemChans.put("Div256", new String[] { "1", "3",
				"5" });

		clkItemChans.put("Div1024", new String[] { "2", "3",
				"4" });

		clkItemChans.put("Div4096", new String[] { "3" });

		clkItemChans.put("ExtB", new String[] { "0", "1", "2" });

		clkItemChans.put("ExtC", new String[] { "0", "2", "4",
				"5" });

		clkItemChans.put("ExtD", new String[] { "0", "5" });

		clkItemChans.put("Pin1A", new String[] {});

		clkItemChans.put("CasMtu2", new String[] {});

		clkItemChans.put("CasTpu2", new String[] { "1" });

		clkItemChans.put("CasTpu5", new String[] { "4" });
	}

	@Override
	protected void initializeOption(final Option option) {
		// The superclass runs first, and the RX64M masking is applied on top of its result.
		super.initializeOption(option);

		if (option.getId().equals("IOA")
				|| option.getId().equals("IOB")
				|| option.getId().equals("IOC")
				|| option.getId().equals("IOD")) {
			maskPinInItems(option);
		}

		// Runs for every option; maskPri itself filters by id.
		maskPri(option);
	}

	protected void maskPri(final Option option) {
		// PrioInt1 and PrioInt2 are masked unconditionally, whatever the channel or mode.
		if (option.getId().equals("PrioInt1")
				|| option.getId().equals("PrioInt2")) {
			option.setMasked(true);
		}
	}

	@Override
	protected void initPriOpts() {
		optsPri.add("PrioA");
		optsPri.add("PrioB");
		optsPri.add("PrioV");
		// PrioC and PrioD are listed only outside 2-pin mode, in line with cutIntTag dropping
		// those tags when is2Pin is set. The result depends on is2Pin's value at the time of the
		// call.
		if (!is2Pin) {
			optsPri.add("PrioC");
			optsPri.add("PrioD");
		}
	}

	@Override
	protected void initPinInAItemChans() {
		pinInAItemChans.put("InMTU1", new String[] { "0",
				"3" });
		pinInAItemChans.put("InMTU0", new String[] {});
		pinInAItemChans.put("InMTU8", new String[] {});
		pinInAItemChans.put("InDis", new String[] {});
		pinInAItemChans.put("InTINA1RA",
				new String[] { "1" });
		pinInAItemChans.put("InTINA4RA",
				new String[] { "4" });
	}

	@Override
	protected void initPinInBItemChans() {
		pinInBItemChans.put("InMTU1", new String[] { "0",
				"3" });
		pinInBItemChans.put("InMINB1RC", new String[] {});
		pinInBItemChans.put("InMTU8", new String[] {});
		pinInBItemChans.put("InTINB1RC",
				new String[] { "1" });
		pinInBItemChans.put("InTINB4RC",
				new String[] { "4" });
	}

	@Override
	protected void initPinInCItemChans() {
		// Inputs C and D each have only the InMTU1 item, listed for channels "0" and "3".
		pinInCItemChans.put("InMTU1", new String[] { "0",
				"3" });
	}

	@Override
	protected void initPinInDItemChans() {
		pinInDItemChans.put("InMTU1", new String[] { "0",
				"3" });
	}
}
