/*
 * Configures an MTU channel in compare/PWM mode for one device family. It supplies its own setting
 * and binding ids, maps channel-6 pins and interrupts from their channel-4 forms to channel 7, and
 * leaves out pin bindings and options for functions the project's pin table lacks.
 * initializeOptionSource calls checkPinLost before maskNonexistOption, so the no*pin flags are set
 * before masking reads them. initializeCode fills vector-number tags, then register tags through
 * updateTagValues, and only then has generateCode add header, body and user code objects built
 * from templates under directoryTemplate.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.AbstractCmp;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.ui.RX66TCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX66TCmppwm extends AbstractCmp {

	// flag for pin lost
	protected boolean noMTCLKApin = false;
	/**
	 * Each of these flags starts false and is set to true only by checkPinLost when the project's
	 * pin table has no entry for the named function.
	 */
	protected boolean noMTCLKBpin = false;
	protected boolean noMTIOCnApin = false;
	protected boolean noMTIOCnBpin = false;
	protected boolean noMTIOCnDpin = false;
	protected boolean noMTIOC7Apin = false;
	protected boolean noMTIOC7Bpin = false;
	protected boolean noMTIOC7Cpin = false;
	protected boolean noMTIOC7Dpin = false;
    /**
     * When true on channel 6, initializePin drops the IOC4 or IOD4 binding instead of renaming it
     * to the channel-7 function.
     */
    protected boolean noIOC;
    protected boolean noIOD;
    protected IPlatform platform;

    /**
     * Prefix joined to mtu.h, mtu.c and mtu_user.c in generateCode to find the templates through
     * CmppwmmodePlugin.getEntry; changing it redirects all three.
     */
    protected String directoryTemplate = "resource/template/RX66T/";

    public String getId() {
        // Joins the type prefix with the level-0 channel; for example, channel "3" gives "MTU3".
        return "MTU" + this.getChannel(ChannelLevel.Level0);
    }

    public String getType() {
        return "MTU";
    }

    public String getName() {
        return super.ip;
    }

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TCmppwmCompositeSource(this);
	}

	/**
	 * Setting id for this device family; it differs from the binding id returned below.
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1b.rx66t";
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1bind.rx66t";
	}

	/**
	 * Index i pairs intTags[i] with vecNoTags[i], so vecNoTags must be at least as long as
	 * intTags. Each allocated vector-number tag receives the vector number of the interrupt
	 * function its paired binding resolved to.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableInterruptSource intSource = this.getAdapter(IAllocatableInterruptSource.class);
		IAllocatableTagSource tagSource = this.getAdapter(IAllocatableTagSource.class);
		for (int i = 0; i < intTags.length; i++) {
			TagBinding tag = (TagBinding) tagSource.getTag(vecNoTags[i]);
			// if the tag isn't allocated to this component. Do nothing.
			if (tag != null) {
				// Assumes every allocated vector-number tag has an interrupt binding under the
				// matching intTags entry; the binding lookup is not checked for null.
				String intFunId = intSource.getBinding(intTags[i]).getFunctionId();
				String vecNo = this.getVectNumberOfDynamicInterrupt(intFunId);
				tag.setValue(vecNo);
			}
		}
		// update register value tags
		this.updateTagValues();
		// generate code
		this.generateCode(codeSource);
	}

    /**
     * Adds the code objects in header, body, user order, each bound to its own template file under
     * directoryTemplate.
     */
    protected void generateCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CmppwmmodePlugin.getEntry(directoryTemplate + "mtu.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CmppwmmodePlugin.getEntry(directoryTemplate + "mtu.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(CmppwmmodePlugin.getEntry(directoryTemplate + "mtu_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Copies three option values into differently named register tags as hex text: TGRBValue goes
     * to TGREValue, TGRA4Value to TGRE4Value and TGRB4Value to TGRF4Value. Each option and tag
     * must exist and each selection must be an IDynamicItem, because the lookups are not
     * null-checked and the casts are unconditional.
     */
    protected void updateTagValues() {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        // TGRBValue
        IDynamicItem valB = (IDynamicItem) options.getOption("TGRBValue").getSelection();
        TagBinding tagE = (TagBinding) tags.getTag("TGREValue");
        // %04X pads to at least four uppercase hex digits, with Locale.ENGLISH fixing the digit
        // forms; a value of 1000 gives "03E8", and values above 0xFFFF produce more than four
        // digits.
        String regValueE = String.format(Locale.ENGLISH, "%04X", Long.valueOf(valB.getValue()));
        tagE.setValue(regValueE);

        IDynamicItem valA4 = (IDynamicItem) options.getOption("TGRA4Value").getSelection();
        TagBinding tagE4 = (TagBinding) tags.getTag("TGRE4Value");
        String regValueE4 = String.format(Locale.ENGLISH, "%04X", Long.valueOf(valA4.getValue()));
        tagE4.setValue(regValueE4);

        IDynamicItem valB4 = (IDynamicItem) options.getOption("TGRB4Value").getSelection();
        TagBinding tagF4 = (TagBinding) tags.getTag("TGRF4Value");
        String regValueF4 = String.format(Locale.ENGLISH, "%04X", Long.valueOf(valB4.getValue()));
        tagF4.setValue(regValueF4);
    }

    @Override
    protected void maskSynClrSetting(Option option) {
    	// The inherited masking runs first, so maskMTIOC6A can only add a mask on top of it.
    	super.maskSynClrSetting(option);
    	maskMTIOC6A(option);
    }

    /**
     * Mask the Pin3Atog option when channel equals 6 in 64pin or 80pin.
     */
    protected void maskMTIOC6A(Option option) {
    		// This only masks and never unmasks: with pinCnt 80, chanNo "6" and option Pin3Atog
    		// the result is true, while with pinCnt 100 or channel "3" the option keeps whatever
    		// mask state it already had.
    		boolean con = ((pinCnt == 64 || pinCnt == 80) && "6".equals(chanNo) && option.getId().equals("Pin3Atog"));
        if (con) {
            option.setMasked(true);
        }
    }

    @Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
        // Replaces the "#m" placeholder in the MTUcomp peripheral id with the next channel number;
        // channel "3" puts "4" there. The channel must parse as an integer, or parseInt throws.
        if(binding.getId().equals("MTUcomp")){
        	String compChan =String.valueOf(Integer.parseInt(this.getChannel(ChannelLevel.Level0)) + 1);
        	binding.setPeripheralId(binding.getPeripheralId().replaceAll("#m", compChan));
        }

        // Runs after the rewrite, so the inherited initialization receives the substituted
        // peripheral id.
        super.initializePeripheral(peripheralSource, binding);

    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
    	// A binding marked cut is never passed to the inherited initializePin, so the pin is left
    	// out of the component.
    	boolean cut = false;
    	// for channel 6, IOA4,IOB4,IOC4 and IOD4 are the pins for MTIOC7A/B/C/D
    	if ("6".equals(chanNo)) {
    		if ("IOA4".equals(binding.getId())) {
                binding.setName("MTIOC7A");
                binding.setFunctionId("MTIOC7A");
            }
            if ("IOB4".equals(binding.getId())) {
                binding.setName("MTIOC7B");
                binding.setFunctionId("MTIOC7B");
            }
    		if ("IOC4".equals(binding.getId())) {
    		    // On channel 6, IOC4 and IOD4 are dropped when noIOC or noIOD is set; otherwise
    		    // they are renamed to the channel-7 function like IOA4 and IOB4.
    		    if (noIOC) {
    		        cut = true;
    		    } else {
	    		    binding.setName("MTIOC7C");
	                binding.setFunctionId("MTIOC7C");
    		    }
            }
            if ("IOD4".equals(binding.getId())) {
                if(noIOD){
                    cut = true;
                }else{
                    binding.setName("MTIOC7D");
                    binding.setFunctionId("MTIOC7D");
                }

            }
        }
        // Only 48-pin packages check the pin-table flags from checkPinLost here; at any other pin
        // count a missing function does not remove the binding.
        if(pinCnt == 48) {
            if("PinMTCLKA".equals(binding.getId()) && noMTCLKApin) {
                cut = true;
            }
            if("PinMTCLKB".equals(binding.getId()) && noMTCLKBpin) {
                cut = true;
            }
            if("IOA".equals(binding.getId()) && noMTIOCnApin) {
                cut = true;
            }
            if("IOB".equals(binding.getId()) && noMTIOCnBpin) {
                cut = true;
            }
            if("IOD".equals(binding.getId()) && noMTIOCnDpin) {
                cut = true;
            }
            if("IOA4".equals(binding.getId()) && noMTIOC7Apin) {
                cut = true;
            }
            if("IOB4".equals(binding.getId()) && noMTIOC7Bpin) {
                cut = true;
            }
            if("IOC4".equals(binding.getId()) && noMTIOC7Cpin) {
                cut = true;
            }
            if("IOD4".equals(binding.getId()) && noMTIOC7Dpin) {
                cut = true;
            }
        }
        if (!cut) {
            super.initializePin(pinSource, binding);
        }
    }

    @Override
    protected void initPriOpts() {
        // Adds the five priority option ids for this device to the inherited optsPri collection.
        optsPri.add("PrioA");
        optsPri.add("PrioB");
        optsPri.add("PrioA4");
        optsPri.add("PrioB4");
        optsPri.add("PrioV4");
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        String id = binding.getId();
        // On channel 6 the three channel-4 interrupts are retargeted to channel 7; replaceAll
        // changes every "4" in the name and function id, not just the last one.
        if ("6".equals(chanNo) && (id.equals("Tgia4") || id.equals("Tgib4") || id.equals("Tciv4"))) {
            binding.setName(binding.getName().replaceAll("4", "7"));
            binding.setFunctionId(binding.getFunctionId().replaceAll("4", "7"));
            InterruptHandler isr;
            if (id.equals("Tgia4")) {
            // Each of the three ids gets a fixed channel-7 handler name; the final else covers
            // Tciv4, the only remaining id the condition admits.
            isr = new InterruptHandler(
                "c7_tgia7_interrupt");
            } else if (id.equals("Tgib4")) {
                isr = new InterruptHandler(
                "c7_tgib7_interrupt");
            } else {
                isr = new InterruptHandler(
                "c7_tciv7_interrupt");
            }
            // The handler is set before super runs, so the inherited setup receives the renamed
            // binding and its channel-7 handler.
            binding.setInterruptHanlder(isr);
        }
        super.initializeInt(interruptSource, binding);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // setIntSrcNo is applied to the binding before the inherited tag initialization, which
        // runs for every tag.
        setIntSrcNo(binding);
        super.initializeTag(tagSource, binding);

    }

    @Override
    protected void initIntSrcNo() {
        tgiaSrcNo.put("0", "01");
        tgiaSrcNo.put("1", "08");
        tgiaSrcNo.put("2", "0C");
        tgiaSrcNo.put("3", "10");
        tgiaSrcNo.put("4", "15");
        tgiaSrcNo.put("6", "1E");
        tgiaSrcNo.put("7", "23");

        tgibSrcNo.put("0", "02");
        tgibSrcNo.put("1", "09");
        tgibSrcNo.put("2", "0D");
        tgibSrcNo.put("3", "11");
        tgibSrcNo.put("4", "16");
        tgibSrcNo.put("6", "1F");
        tgibSrcNo.put("7", "24");

        tgia4SrcNo.put("0", "01");
        tgia4SrcNo.put("1", "08");
        tgia4SrcNo.put("2", "0C");
        tgia4SrcNo.put("3", "15");
        tgia4SrcNo.put("4", "15");
        tgia4SrcNo.put("6", "23");
        tgia4SrcNo.put("7", "23");
        tgib4SrcNo.put("0", "02");
        tgib4SrcNo.put("1", "09");
        tgib4SrcNo.put("2", "0D");
        tgib4SrcNo.put("3", "16");
        tgib4SrcNo.put("4", "16");
        tgib4SrcNo.put("6", "24");
        tgib4SrcNo.put("7", "24");
        tciv4SrcNo.put("0", "05");
        tciv4SrcNo.put("1", "0A");
        tciv4SrcNo.put("2", "0E");
        tciv4SrcNo.put("3", "19");
        tciv4SrcNo.put("4", "19");
        tciv4SrcNo.put("6", "27");
        tciv4SrcNo.put("7", "27");

    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Runs the inherited setup first, then checkPinLost, so the flags exist before
        // maskNonexistOption reads them. For pin counts other than 48 the flags are still
        // computed, but no option is masked here.
        super.initializeOptionSource(optionSource);
        checkPinLost();
        if (pinCnt == 48) {
            maskNonexistOption(optionSource);
        }
    }

    /**
     * Sets a flag for each listed function the project's pin table has no entry for. Flags only
     * move from false to true, so a repeated call never clears them.
     */
    protected void checkPinLost() {
        if (Constants.getPinInfoEntry(this.getProject()).getFun("MTCLKA") == null) {
            noMTCLKApin = true;
        }

        if (Constants.getPinInfoEntry(this.getProject()).getFun("MTCLKB") == null) {
            noMTCLKBpin = true;
        }

        // Per-channel names are built from chanNo; channel "3" checks MTIOC3A, MTIOC3B and
        // MTIOC3D, and there is no C check here.
        if (Constants.getPinInfoEntry(this.getProject()).getFun("MTIOC" + chanNo + "A") == null) {
            noMTIOCnApin = true;
        }

        if (Constants.getPinInfoEntry(this.getProject()).getFun("MTIOC" + chanNo + "B") == null) {
            noMTIOCnBpin = true;
        }

        if (Constants.getPinInfoEntry(this.getProject()).getFun("MTIOC" + chanNo + "D") == null) {
            noMTIOCnDpin = true;
        }

        // Channel-7 functions are checked only on channel 6, the channel on which initializePin
        // renames the IOx4 pins to MTIOC7A through MTIOC7D.
        if ("6".equals(chanNo)) {

            if (Constants.getPinInfoEntry(this.getProject()).getFun("MTIOC7A") == null) {
                noMTIOC7Apin = true;
            }

            if (Constants.getPinInfoEntry(this.getProject()).getFun("MTIOC7B") == null) {
                noMTIOC7Bpin = true;
            }

            if (Constants.getPinInfoEntry(this.getProject()).getFun("MTIOC7C") == null) {
                noMTIOC7Cpin = true;
            }

            if (Constants.getPinInfoEntry(this.getProject()).getFun("MTIOC7D") == null) {
                noMTIOC7Dpin = true;
            }
        }
    }

    /**
     * Maps each set flag to the options, or the CntClk items, that depend on that pin. A missing
     * MTCLKA masks the ExtA clock source and ExtNoiseA, and so on.
     */
    protected void maskNonexistOption(AllocatableOptionSource optionSource) {
        if (noMTCLKApin) {
            Constants.maskItems(optionSource,"CntClk", "ExtA");
            Constants.maskOptions(optionSource,"ExtNoiseA");
        }
        if (noMTCLKBpin) {
            Constants.maskItems(optionSource,"CntClk", "ExtB");
            Constants.maskOptions(optionSource,"ExtNoiseB");
        }
        // ExtNoiseClk is masked only when both external clock pins are missing; losing just one
        // still leaves a usable clock input.
        if (noMTCLKApin && noMTCLKBpin) {
            Constants.maskOptions(optionSource,"ExtNoiseClk");
        }
        if (noMTIOCnApin) {
            Constants.maskOptions(optionSource,"Pin3Atog");
        }
        if (noMTIOCnBpin) {
            Constants.maskOptions(optionSource,"EnU3B", "U3B");
        }
        if (noMTIOCnDpin) {
            Constants.maskOptions(optionSource,"EnU3D", "U3D");
        }
        if (noMTIOC7Apin) {
            Constants.maskOptions(optionSource,"En4AP", "4AP");
        }
        if (noMTIOC7Bpin) {
            Constants.maskOptions(optionSource,"EnW4B", "W4B");
        }
        if (noMTIOC7Cpin) {
            Constants.maskOptions(optionSource,"En4CN", "4CN");
        }
        if (noMTIOC7Dpin) {
            Constants.maskOptions(optionSource,"EnW4D", "W4D");
        }
    }

}
