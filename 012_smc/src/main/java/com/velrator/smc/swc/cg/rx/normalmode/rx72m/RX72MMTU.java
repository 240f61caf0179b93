/*
 * Adapts the RX66T MTU generator to the RX72M and its channels 0–4 and 6–8. Option setup hides
 * four inherited options and decides whether the part is the 100-pin RX72M. That flag is then read
 * by initializePin and initializeTag, so option setup must run before them or they take the
 * inherited path. Lookup tables supply per-channel clock tags, interrupt source numbers and
 * allowed clock items. generateCode emits header, body and user C files from RX72M templates.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx72m;

import com.velrator.smc.swc.cg.rx.normalmode.rx72m.ui.RX72MNMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t.RX66TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;

public class RX72MMTU extends RX66TMTU {
	
	/**
	 * Set in initializeOptionSource. While it is false, pins and tags go through the inherited
	 * handling unchanged.
	 */
	private boolean isRX72M100pin;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX72MNMCompositeSource(this);
	}
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// Only MTU_PCLK is redirected to the pclka key, before the base class handles the binding.
		// Every other binding passes through as is.
		if(binding.getId().equals("MTU_PCLK"))
			binding.setDependenceKey("pclka");
		super.initializeInputBinding(dependenceSource, binding);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// checkLostPin sets the flags by which initializePin cuts the bindings of absent pins
		super.initializeOptionSource(optionSource);
		// Hiding is done after the inherited option setup has run.
		Constants.hideOption(optionSource, "ADSM0", "ADSM1", "AdSrc0", "AdSrc1");
		
		// True only when the platform group is RX72M and pinCount is exactly 100. An RX72M with
		// any other pin count keeps every setting.
		isRX72M100pin = ("RX72M".equals(Constants.getPlatform(getProject()).getGroup()) && (pinCount == 100));
		
		if (isRX72M100pin) {
			// mask N/A settings with 100-pin
			maskNAPinSettings(optionSource, "A");
			maskNAPinSettings(optionSource, "B");
			maskNAPinSettings(optionSource, "C");
			maskNAPinSettings(optionSource, "D");
		}
    }
	
	@Override 
	protected void initializePin(
			AllocatablePinSource pinSource, PinBinding pinBinding) {
		// On the 100-pin part the base initializePin is skipped. A binding is added only when the
		// pin info has a function for its id, and is dropped otherwise.
		if (isRX72M100pin) {
			// only add pins whose function exists with 100-pin
	        if (Constants.getPinInfoEntry(getProject()).getFun(pinBinding.getFunctionId()) != null) {
	        	pinSource.addBinding(pinBinding);
	        }
    	} else {
    		super.initializePin(pinSource, pinBinding);
    	}
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding tag) {
		if (isRX72M100pin) {
			// A cut tag never reaches super.initializeTag, so the base class never processes it.
			if (cutInvalidTag(tag.getId())) return;
		}
		super.initializeTag(tagSource, tag);
	}

	// true when the tag belongs to IOC/IOD of channel 8 or IOC of channel 6
	// and ends with one of the listed suffixes
	private boolean cutInvalidTag(String id) {
		boolean cut1 = false, cut2 = false;
		
		// Channel 6 cuts only IOC tags, so an IOD tag on channel 6 leaves cut1 false.
		if (("8".equals(chanNo) && (id.startsWith("IOC") || id.startsWith("IOD"))) ||
				("6".equals(chanNo) && id.startsWith("IOC"))) {
			cut1 = true;
		}
		// Only the end of the id is compared, and the loop stops at the first matching suffix.
		for (String itemId : new String[]{"00", "01", "0t", "10", "11", "1t", "IR", "IF", "IB"}) {
			if (id.endsWith(itemId)) {
				cut2 = true;
				break;
			}
		}
		// Both tests must hold. For example, an IOD tag ending in "1t" is cut on channel 8, but
		// the same id on channel 7 is kept.
		if (cut1 && cut2) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void generateCode(AllocatableCodeSource codeSource) {
		// One ICode variable is reused; each code object gets its template and is added before the
		// next one replaces it.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX72M/mtu.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX72M/mtu.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX72M/mtu_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initClkTagChans() {
		// Each key is a clock tag id, and its array lists the channel numbers, as strings, that
		// use that tag.
		clkTagChans.put("CntClk_Div256_06", new String[] { "1" });
		clkTagChans.put("CntClk_Div256_04", new String[] { "3", "4", "6", "7", "8" });
		clkTagChans.put("CntClk2_Div256", new String[] { "0", "2" });
		
		clkTagChans.put("CntClk2_Div1024_05", new String[] { "0", "8" });
		clkTagChans.put("CntClk2_Div1024_04", new String[] { "1" });
		clkTagChans.put("CntClk_Div1024_07", new String[] { "2" });
		clkTagChans.put("CntClk_Div1024_05", new String[] { "3", "4", "6", "7" });
		clkTagChans.put("CntClk_ExtA_04", new String[] { "0", "1", "2" });
		clkTagChans.put("CntClk_ExtA_06", new String[] { "3", "4", "6", "7", "8" });
		clkTagChans.put("CntClk_ExtB_05", new String[] { "0", "1", "2" });
		clkTagChans.put("CntClk_ExtB_07", new String[] { "3", "4", "6", "7", "8" });
	}
	
	@Override
	protected void setDynamicIntSrcNo() {
		// Channel 0 alone gets TGIE and TGIF entries. Channels 1 and 2 get only the A, B and
		// overflow entries.
		tgiaSrcNo.put("0", "01");
		tgibSrcNo.put("0", "02");
		tgicSrcNo.put("0", "03");
		tgidSrcNo.put("0", "04");
		tcivSrcNo.put("0", "05");
		tgieSrcNo.put("0", "06");
		tgifSrcNo.put("0", "07");
		tgiaSrcNo.put("1", "08");
		tgibSrcNo.put("1", "09");
		tcivSrcNo.put("1", "0A");
		tgiaSrcNo.put("2", "0C");
		tgibSrcNo.put("2", "0D");
		tcivSrcNo.put("2", "0E");
		tgiaSrcNo.put("3", "10");
		tgibSrcNo.put("3", "11");
		tgicSrcNo.put("3", "12");
		tgidSrcNo.put("3", "13");
		tcivSrcNo.put("3", "14");
		tgiaSrcNo.put("4", "15");
		tgibSrcNo.put("4", "16");
		tgicSrcNo.put("4", "17");
		tgidSrcNo.put("4", "18");								
		tcivSrcNo.put("4", "19");
		tgiaSrcNo.put("6", "1E");
		tgibSrcNo.put("6", "1F");
		tgicSrcNo.put("6", "20");
		tgidSrcNo.put("6", "21");
		tcivSrcNo.put("6", "22");
		tgiaSrcNo.put("7", "23");
		tgibSrcNo.put("7", "24");
		tgicSrcNo.put("7", "25");
		tgidSrcNo.put("7", "26");
		tcivSrcNo.put("7", "27");
		tgiaSrcNo.put("8", "29");
		tgibSrcNo.put("8", "2A");
		tgicSrcNo.put("8", "2B");
		tgidSrcNo.put("8", "2C");
		tcivSrcNo.put("8", "2D");
		
		// Each tag takes its map's entry for the current channel. A channel without an entry, such
		// as TgieSrcNo on channel 3, gets whatever get returns for an absent key.
		TagBinding tag = tagSource.getTag("TgiaSrcNo");
		tag.setValue(tgiaSrcNo.get(this.chanNo));
		tag = tagSource.getTag("TgibSrcNo");
		tag.setValue(tgibSrcNo.get(this.chanNo));		
		tag = tagSource.getTag("TgicSrcNo");
		tag.setValue(tgicSrcNo.get(this.chanNo));
		tag = tagSource.getTag("TgidSrcNo");
		tag.setValue(tgidSrcNo.get(this.chanNo));
		tag = tagSource.getTag("TgieSrcNo");
		tag.setValue(tgieSrcNo.get(this.chanNo));
		tag = tagSource.getTag("TgifSrcNo");
		tag.setValue(tgifSrcNo.get(this.chanNo));
		tag = tagSource.getTag("TcivSrcNo");
		tag.setValue(tcivSrcNo.get(this.chanNo));
	}
	
	@Override
	protected void initCntClk(Option option) {
		// Any option other than CntClk returns here, leaving clkItemChans untouched.
		if (!option.getId().equals("CntClk")) return;
		
		// The divider items and ExtA/ExtB cover every listed channel. ExtC, ExtD, Pin1A and
		// CasMtu2 are limited to one or two channels.
		clkItemChans.put("Div1", new String[] {"0", "1", "2", "3", "4", "6", "7", "8"});
		clkItemChans.put("Div2", new String[] {"0", "1", "2", "3", "4", "6", "7", "8"});
		clkItemChans.put("Div4", new String[] {"0", "1", "2", "3", "4", "6", "7", "8"});
		clkItemChans.put("Div8", new String[] {"0", "1", "2", "3", "4", "6", "7", "8"});
		clkItemChans.put("Div16", new String[] {"0", "1", "2", "3", "4", "6", "7", "8"});
		clkItemChans.put("Div32", new String[] {"0", "1", "2", "3", "4", "6", "7", "8"});
		clkItemChans.put("Div64", new String[] {"0", "1", "2", "3", "4", "6", "7", "8"});
		clkItemChans.put("Div256", new String[] {"0", "1", "2", "3", "4", "6", "7", "8"});
		clkItemChans.put("Div1024", new String[] {"0", "1", "2", "3", "4", "6", "7", "8"});
		clkItemChans.put("ExtA", new String[] {"0", "1", "2", "3", "4", "6", "7", "8"});
		clkItemChans.put("ExtB", new String[] {"0", "1", "2", "3", "4", "6", "7", "8"});
		clkItemChans.put("ExtC", new String[] {"0", "2"});
		clkItemChans.put("ExtD", new String[] {"0"});
		clkItemChans.put("Pin1A", new String[] {"0"});
		clkItemChans.put("CasMtu2", new String[] {"1"});
		
		// MASKED condition
		for (IItem item : option.getItems()) {
			String itemId = item.getId();
			// An item with no table entry is masked on every channel. A listed item is masked when
			// the current channel is absent from its list; for example, CasMtu2 on channel 0 is
			// masked because its list holds only "1".
			if (!clkItemChans.keySet().contains(itemId)) {
				((Item) item).setMasked(true);
				continue;
			}
			String[] chanList = clkItemChans.get(itemId);
			if (!Arrays.asList(chanList).contains(this.chanNo)) {
				((Item) item).setMasked(true);		
			}
		}
	}
	
	@Override
	protected void maskIOitems(Option option) {
		for (IItem item : option.getItems()) {
			String itemId = item.getId();
			// Each item starts invalid and is masked unless a rule below validates it. Later rules
			// overwrite earlier results for the same id.
			boolean validItem = false;
			if (Arrays.asList(commonIOitems).contains(itemId)) {
				validItem = true;
			} else if (itemId.equals("InMTU1")) {
				// InMTU1 is valid on channel 0 for any option, and on channel 8 only for IOB.
				validItem = ("0".equals(this.chanNo)) ? true : 
					("8".equals(this.chanNo) && option.getId().equals("IOB")) ? true : false;
			}
			
			// For IOA, these ids depend on the channel alone and replace any earlier result. For
			// example, InDis is valid only on channels 0, 3 and 4.
			if (option.getId().equals("IOA")) {
				if (itemId.equals("InMTU0")) {
					validItem = ("1".equals(this.chanNo));
				}
				else if (itemId.equals("InDis")) {
					validItem = ("0".equals(this.chanNo)) ? true : ("3".equals(this.chanNo)) ? true : ("4".equals(this.chanNo)) ? true : false;	
				} else if (itemId.equals("InMTU8")) {
					validItem = ("0".equals(this.chanNo));
				}
			}
			
			// For IOB, InMINB1RC and InMTU8 are valid only on channel 1, even if they also appear
			// among the common items.
			if (option.getId().equals("IOB") && (itemId.equals("InMINB1RC") || itemId.equals("InMTU8"))) {
				validItem = ("1".equals(this.chanNo));
			}
			
			// Valid items are left as they are and are never unmasked here, so masks set elsewhere
			// remain.
			if (!validItem) ((Item) item).setMasked(true);
		}
	}
}
