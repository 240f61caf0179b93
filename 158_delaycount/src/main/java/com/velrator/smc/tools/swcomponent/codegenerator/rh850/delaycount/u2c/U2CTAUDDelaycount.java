/*
 * Configures a TAUD delay-count allocatable from its Level0 unit and Level1 channel. It names
 * itself from these two values, attaches header, body and user-code templates, and filters and
 * rewrites pin bindings. initializeOptionSource lets the superclass build the options first. It
 * then unmasks, masks and re-enables fixed ids, installs an interval calculator, and finally edits
 * the "inputSignal" and "taudinputsel" options per unit and channel. The two Option fields are
 * assigned only in that last step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.DelayCountCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.AbstractDelaycount;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.IPERI1IntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2b.U2BTAUDProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c.ui.U2CDelaycountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * 
 * Description
 * Modify OptionSource for U2C derivative
 *
 */
public class U2CTAUDDelaycount extends AbstractDelaycount {
	
	/**
	 * Option ids whose masking is cleared by unMaskedOption.
	 */
	private String[] unMaskedOption = { "inputSignal"};
	/**
	 * Option ids forced to masked by maskOption.
	 */
	private String[] maskOption = { "Replaceinput"};
	/**
	 * Items of "taudinputsel" unmasked by modifyItems; modifyopTaudInputSel masks several of them
	 * again depending on the unit.
	 */
	private String[] modifyItems = { "PortTAUD", "TAUD0ch1", "TAUD0ch0", "TAUD1ch0","TSG30ch1" ,"PortRSENT0RX"};
	
	/**
	 * Assigned in modifyopTaudInputSel; null until initializeOptionSource has run.
	 */
	protected Option opInputSignal;
	protected Option opTaudInputSel;

	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The composite source is built around this allocatable.
		return new U2CDelaycountCompositeSource(this);
	}
	@Override
	protected String getBindingId() {
		return U2CDelaycountConstants.TAUDBINDINGID;
	}
	
	@Override
	public String getId() {
		// The two levels are joined with no separator, so unit 1 channel 5 gives "TAUD15".
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		// Returns the same text as getId.
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	/**
	 * Registers three code entries in order (header, body, user code), each with a RH850U2C
	 * template resolved through DelayCountCountPlugin.getEntry.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// add head
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);
		// add body
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);

		// add user code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Only bindings whose id contains "pinsleTAUD" reach addBinding; all others are dropped. The
	 * "#x" and "#y" placeholders in the function id are replaced with the paired channel and the
	 * paired unit.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
	    int unitNO = Integer.parseInt(getChannel(ChannelLevel.Level0));
        String channelno = getChannel(ChannelLevel.Level1);
        int intchannelNO = Integer.parseInt(channelno);
        // Next and previous channel; each binding uses exactly one of them, chosen by channel
        // parity.
        int intchannelm = intchannelNO + 1;
        int intchanneln = intchannelNO - 1;
        
        if (binding.getId().contains("pinsleTAUD")) {
            // Unit 2 drops the two TAUD1 input bindings, matching the masking of their option
            // items in modifyopTaudInputSel.
            if (unitNO == 2) {
                if (binding
                        .getId()
                        .equals("pinsleTAUD1I0")
                        || binding
                        .getId()
                        .equals("pinsleTAUD1I1")) {
                    return;
                }
            }
            // Even channel 4 puts 5 in place of "#x", and odd channel 5 puts 4.
            if ((intchannelNO % 2) == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#x",
                		Integer.toString(intchannelm)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#x",
                        Integer.toString(intchanneln)));
            }
            // The unit is paired the same way: unit 0 gives "#y" = 1, unit 1 gives 0, and unit 2
            // gives 3.
            if (unitNO % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#y",
                        Integer.toString(unitNO+1)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#y",
                        Integer.toString(unitNO-1)));
            }
            pinSource.addBinding(binding);
        }
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Must run first, because every later step looks up options the superclass created.
		super.initializeOptionSource(optionSource);
	
		unMaskedOption(optionSource);
		maskOption(optionSource);
		modifyItems(optionSource);
		// Assumes that an "IntervalValue" option with an "IntervalValue" item exists, since the
		// results are dereferenced without null checks.
		Option opintvalue = optionSource.getOption("IntervalValue");
		opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L);
		opintvalue.getAnyItem("IntervalValue").setValueCalculator(new IPERI1IntervalvalueCalculator());
		// Runs after modifyItems so that its per-unit masking overrides the unmasking done there.
		modifyopTaudInputSel(optionSource);
	}

	private void modifyopTaudInputSel(AllocatableOptionSource optionSource) {
		    // Both options are dereferenced without null checks, so both must exist in the option
		    // source.
		    opInputSignal = optionSource
					.getAnyOption("inputSignal");
		    opTaudInputSel = optionSource
					.getAnyOption("taudinputsel");
			// The ATU and FCMP input sources are hidden for every unit.
			opInputSignal.getAnyItem("selByATU").setMasked(true);
			opInputSignal.getAnyItem("selByFCMP").setMasked(true);
		    opTaudInputSel.setName(Messages.textlblInputSource);
		    // The four TAUDxIysel items share one SelectionCondition tied to the "inputSignal"
		    // value "selbyTAUDTIN".
		    SelectionCondition selCon = new SelectionCondition("inputSignal", "selbyTAUDTIN");
		    opTaudInputSel.getAnyItem("TAUD0I0sel").setCondition(selCon);
		    opTaudInputSel.getAnyItem("TAUD0I1sel").setCondition(selCon);
		    opTaudInputSel.getAnyItem("TAUD1I0sel").setCondition(selCon);
		    opTaudInputSel.getAnyItem("TAUD1I1sel").setCondition(selCon);
		    String channelNo = getChannel(ChannelLevel.Level1);
		    int unitNO = Integer.parseInt(getChannel(ChannelLevel.Level0));
		    int intchannelNO = Integer.parseInt(channelNo);
		    int intchannelm = intchannelNO + 1;
		    int intchanneln = intchannelNO - 1;
	        // "#m" becomes the paired channel in TAUD0I1sel and TAUD1I1sel and the own channel in
	        // TAUD1I0sel, while "#n" becomes the other unit. For example, unit 0 channel 6 gives
	        // 7, 6 with "#n" 1, and 7.
	        if (unitNO == 0) {
	            if ((intchannelNO % 2) == 0) {
	            	opTaudInputSel.getAnyItem("TAUD0I1sel")
						.setName(
								opTaudInputSel
										.getAnyItem("TAUD0I1sel")
										.getName()
										.replace("#m",
        		Integer.toString(intchannelm)));
					opTaudInputSel
							.getAnyItem("TAUD1I0sel")
							.setName(
									opTaudInputSel
											.getAnyItem(
													"TAUD1I0sel")
											.getName()
											.replace("#m", channelNo)
        		.replace("#n", "1"));
					opTaudInputSel
							.getAnyItem("TAUD1I1sel")
							.setName(
									opTaudInputSel
											.getAnyItem(
													"TAUD1I1sel")
											.getName()
											.replace("#m",
        		Integer.toString(intchannelm))
        	.replace("#n", "1"));
	            } else {
	            	// For odd channels the pair is the previous channel, so channel 7 puts 6 into
	            	// the TAUD0I1sel and TAUD1I1sel names.
	            	opTaudInputSel.getAnyItem("TAUD0I1sel")
						.setName(
								opTaudInputSel
										.getAnyItem("TAUD0I1sel")
										.getName()
										.replace("#m",
        	Integer.toString(intchanneln)));
	            	opTaudInputSel
							.getAnyItem("TAUD1I0sel")
							.setName(
									opTaudInputSel
											.getAnyItem(
													"TAUD1I0sel")
											.getName()
											.replace("#m", channelNo)
	            .replace("#n", "1"));
	            	opTaudInputSel
							.getAnyItem("TAUD1I1sel")
							.setName(
									opTaudInputSel
											.getAnyItem(
													"TAUD1I1sel")
											.getName()
											.replace("#m",
	            Integer.toString(intchanneln))
	        .replace("#n", "1"));
	            }
	        } else if (unitNO == 1) {
	            // Unit 1 mirrors unit 0, except that "#n" is replaced with "0".
	            if ((intchannelNO % 2) == 0) {
	            	opTaudInputSel
							.getAnyItem("TAUD0I1sel")
							.setName(
									opTaudInputSel
											.getAnyItem(
													"TAUD0I1sel")
											.getName()
											.replace("#m",
	            	Integer.toString(intchannelm)));
	            	opTaudInputSel
							.getAnyItem("TAUD1I0sel")
							.setName(
									opTaudInputSel
											.getAnyItem(
													"TAUD1I0sel")
											.getName()
											.replace("#m", channelNo)
	           .replace("#n", "0"));
	            	opTaudInputSel
							.getAnyItem("TAUD1I1sel")
							.setName(
									opTaudInputSel
											.getAnyItem(
													"TAUD1I1sel")
											.getName()
											.replace("#m",
	           Integer.toString(intchannelm))
	       .replace("#n", "0"));
	            } else {
	            	opTaudInputSel.getItem("TAUD0I1sel").setName(
							opTaudInputSel.getItem("TAUD0I1sel")
									.getName()
							.replace("#m", Integer.toString(intchanneln)));
	            	opTaudInputSel.getItem("TAUD1I0sel").setName(
							opTaudInputSel.getItem("TAUD1I0sel")
									.getName().replace("#m", channelNo)
	           .replace("#n", "0"));
	            	opTaudInputSel.getItem("TAUD1I1sel").setName(
							opTaudInputSel.getItem("TAUD1I1sel")
									.getName()
							.replace("#m", Integer.toString(intchanneln))
	       .replace("#n", "0"));
	            }
	        } else if (unitNO == 2) {
	            // Unit 2 only renames TAUD0I1sel, because both of its TAUD1 items are masked
	            // below.
	            if ((intchannelNO % 2) == 0) {
	            	opTaudInputSel
							.getAnyItem("TAUD0I1sel")
							.setName(
									opTaudInputSel
											.getAnyItem(
													"TAUD0I1sel")
											.getName()
											.replace("#m",
	          Integer.toString(intchannelm)));
	            } else {
	            	opTaudInputSel
							.getAnyItem("TAUD0I1sel")
							.setName(
									opTaudInputSel
											.getAnyItem(
													"TAUD0I1sel")
											.getName()
											.replace("#m",
	          Integer.toString(intchanneln)));
	            }
	        }
	        // For unit 2 the TAUD1 items are hidden.
	        if (unitNO == 2) {
	        	opTaudInputSel.getItem("TAUD1I0sel").setMasked(true);
	        	opTaudInputSel.getItem("TAUD1I1sel").setMasked(true);
	        }
		    // Only unit 2 keeps the port and channel sources; every other unit masks selByPort and
		    // the five port or channel items.
		    if (unitNO == 2) {
    		// TSG30ch1 is not offered for channels 12 to 15
				if ("12".equals(channelNo)
						|| "13".equals(channelNo)
						|| "14".equals(channelNo)
						|| "15".equals(channelNo)) {
					opTaudInputSel.getAnyItem("TSG30ch1")
							.setMasked(true);
        	}
    } else {
	    	opInputSignal.getAnyItem("selByPort").setMasked(true);
	    	opTaudInputSel.getAnyItem("PortTAUD").setMasked(true);
	    	opTaudInputSel.getAnyItem("TAUD0ch1").setMasked(true);
	    	opTaudInputSel.getAnyItem("TAUD0ch0").setMasked(true);
	    	opTaudInputSel.getAnyItem("TAUD1ch0").setMasked(true);
	    	opTaudInputSel.getAnyItem("TSG30ch1").setMasked(true);
    }
	// RSENT is offered only on unit 0, where unitNO * 8 is 0 and "#m" reduces to channel / 2, so
	// channel 5 gives 2. Even channels use the itemPortRSENT0RX text and odd channels use
	// itemINTRSENT0RI.
	if (unitNO > 0) {
    	opInputSignal.getAnyItem("selByRSENT").setMasked(true);
    	opTaudInputSel.getAnyItem("PortRSENT0RX").setMasked(true);
    } else {
    		if ((Integer.parseInt(channelNo) % 2) == 0) {
    			opTaudInputSel.getItem("PortRSENT0RX").setName(
						Messages.itemPortRSENT0RX
    				.replace("#m",
    				Integer.toString((unitNO * 8) + (Integer.parseInt(channelNo) / 2))));
    		} else {
    			opTaudInputSel.getItem("PortRSENT0RX").setName(
						Messages.itemINTRSENT0RI
    			.replace("#m",
    			Integer.toString((unitNO * 8) + (Integer.parseInt(channelNo) / 2))));
    		}
	    }
	}
	    
	/**
	 * Returns quietly when "taudinputsel" is missing, and skips items it does not contain.
	 */
	private void modifyItems(AllocatableOptionSource optionSource) {
		Option sourOption = optionSource
				.getAnyOption("taudinputsel");
		if (sourOption == null) {
			return;
		}
		for (String modifyItemId : modifyItems) {
			Item addedSourItem = sourOption.getAnyItem(modifyItemId);
			if (addedSourItem != null) {
				addedSourItem.setMasked(false);
			}
		}

	}

	/**
	 * Option ids that the source does not contain are skipped.
	 */
	private void unMaskedOption(AllocatableOptionSource optionSource) {
		for (String modifyOption : unMaskedOption) {
			Option option = optionSource.getAnyOption(modifyOption);
			if (option != null) {
				option.setMasked(false);
			}
		}
	}

	/**
	 * modify masked for specific option by option id
	 * 
	 * @param optionSource
	 */
	private void maskOption(AllocatableOptionSource optionSource) {
		// Option ids that the source does not contain are skipped.
		for (String modifyOption : maskOption) {
			Option option = optionSource.getAnyOption(modifyOption);
			if (option != null) {
				option.setMasked(true);
			}
		}

	}

	/**
	 * The U2B TAUD problem checker is reused for this derivative.
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {

		return new U2BTAUDProblemChecker(this);
	}
}
