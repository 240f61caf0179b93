/*
 * Validates and converts the CompareData0/1 A or B value for the option whose item this calculator
 * serves. Triggers are registered on the paired reference option, the Countmode and Valuecount
 * options, and every AD channel and its "_Add" option, so a change to any of them recalculates the
 * item. calculateInput parses decimal or 0x-prefixed hex text, then setRange derives the allowed
 * range. An in-range value is stored with a range notice, and an out-of-range one only raises an
 * issue. The register value is the stored input truncated to a whole number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class RefDataValueCalculator4 extends AbstractItemValueCalculator {

	/**
	 * Keyed by channel id, and the "_Add" map by channel id plus "_Add". TreeMap keeps both
	 * iterated in sorted key order.
	 */
	private SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();
	private SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();
	private List<GROUPADinfor> adInfor;
	private List<String> adChan = new ArrayList<String>();

	protected IOption ref0;
	protected IOption ref1;
	protected IOption optCountMode;
	protected IOption optValueCount;
	protected String optRef;
	protected IInputSocket inputADClock;

	protected Integer minRef;
	protected Integer maxRef;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();
		optRef = getItem().getOption().getId();
		optCountMode = source.getOption("Countmode");
		optValueCount = source.getOption("Valuecount");
		// The item's own id picks the pair. Ids CompareData0A/1A use the A pair, and any other id
		// uses the B pair.
		if (optRef.equals("CompareData0A") || optRef.equals("CompareData1A")) {
			ref0 = source.getOption("CompareData0A");
			ref1 = source.getOption("CompareData1A");
		} else {
			ref0 = source.getOption("CompareData0B");
			ref1 = source.getOption("CompareData1B");
		}

		// adInfor is only assigned when the allocatable is an AbstractGSM, and the loop below
		// needs it. Other allocatables are therefore not supported here.
		if (source.getAllocatable() instanceof AbstractGSM) {
			AbstractGSM ssm = (AbstractGSM) source.getAllocatable();
			adInfor = ssm.getS12ADChanInfor();
		}

		for (int i = 0; i < adInfor.size(); i++) {
			String chanId = adInfor.get(i).getChanID();
			// Entries with channel id "-" are skipped and get no options or triggers.
			if (!"-".equals(chanId)) {
				adChan.add(chanId);
			}
		}

		for (String ad : adChan) {
			optionADchan.put(ad, source.getOption(ad));
			optionADchanAdd.put(ad + "_Add",
					source.getOption(ad + "_Add"));
		}

		registerCalculateTrigger(ref0.getSelection());
		registerCalculateTrigger(ref1.getSelection());
		registerCalculateTrigger(optCountMode);
		registerCalculateTrigger(optValueCount);

		for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
			registerCalculateTrigger(optionADchan.get(opt.getKey()));
		}

		for (Map.Entry<String, IOption> opt : optionADchanAdd.entrySet()) {
			registerCalculateTrigger(optionADchanAdd.get(opt.getKey()));
		}
	}

	@Override
	protected void calculateInput() {

		IItem item = getItem();

		String stringInput = item.getInput().trim();
		int intInput;

		try {
			if (stringInput.startsWith("0x") || stringInput.startsWith("0X")) {
				// Integer.decode accepts the 0x/0X prefix. Other text is read as decimal, so
				// "0x1F" gives 31 and "31" gives 31.
				intInput = Integer.decode(stringInput);
			} else {
				intInput = Integer.parseInt(stringInput);
			}
		} catch (NumberFormatException e) {
			// On a parse failure the item's stored input is left unchanged and the range is not
			// computed.
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}

		setRange();

		if (intInput >= minRef && intInput <= maxRef) {

			this.setInput(intInput);
			RangeInformation issue = new RangeInformation();
			// setRange takes the maximum first and the minimum second.
			issue.setRange(maxRef.toString(), minRef.toString());
			setIssue(issue);

		} else {
			// An out-of-range value is reported but not stored, so the previous input stays.
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(maxRef.toString(), minRef.toString());
			setIssue(issue);
		}

	}

	protected void setRange() {
		minRef = 0;
		// Only the second reference (CompareData1A/1B) has a lower bound taken from the first. For
		// example, CompareData0A = "0x200" makes CompareData1A valid from 512 to maxRef.
		if (optRef.equals("CompareData1A") || optRef.equals("CompareData1B")) {
			String ref0Input = ref0.getSelection().getInput().trim();
			int intInputRef0;
			try {
				if (ref0Input.startsWith("0x") || ref0Input.startsWith("0X")) {
					intInputRef0 = Integer.decode(ref0Input);
				} else {
					intInputRef0 = Integer.parseInt(ref0Input);
				}
			} catch (NumberFormatException e) {
				// An unparsable or non-positive first reference leaves the minimum at 0.
				intInputRef0 = 0;
			}
			if(intInputRef0>0){
			minRef = intInputRef0;
			}
			
		}

		setMaxRef();
	}

	protected void setMaxRef() {
		// maxRef is 65535 for addition mode with 16times, 16383 for addition mode with any other
		// count, and 4095 otherwise. It is also 4095 when no used channel has addition turned on.
		if (checkAddChanUse() && optCountMode.isActive("Addition")) {
			if (optValueCount.isActive("16times")) {
				maxRef = 65535;
			} else {
				maxRef = 16383;
			}
		} else {
			maxRef = 4095;
		}
	}

	protected boolean checkAddChanUse() {
		boolean addChanUsed = false;
		// Stops at the first channel, in sorted id order, that sits in GroupA, GroupB or GroupC
		// and has its "_Add" option at "Use".
		for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
			boolean chanUsed = opt.getValue().isActive("GroupA")
					|| opt.getValue().isActive("GroupB")
					|| opt.getValue().isActive("GroupC");
			if (chanUsed
					&& optionADchanAdd.get(opt.getKey() + "_Add").isActive("Use")) {
				addChanUsed = true;
				break;
			}
		}

		return addChanUsed;
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		// The cast drops any fractional part, so 255.0 becomes 255.
		long registerValue = (long) doubleInput;
		setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {
	}
}
