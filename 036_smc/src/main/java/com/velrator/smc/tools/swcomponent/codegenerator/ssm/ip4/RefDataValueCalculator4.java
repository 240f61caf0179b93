/*
 * Validates a compare reference value typed as decimal or 0x-prefixed hex, checking it against a
 * range that depends on peer options, and turns the accepted value into a register value.
 * registerCalculateTriggers runs first: it picks the A or B reference pair from the item's option
 * id and collects every named AD channel with its "_Add" option. It then registers all of these as
 * triggers so the value is recalculated when they change. calculateInput rebuilds the range each
 * time through setRange and setMaxRef.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class RefDataValueCalculator4 extends AbstractItemValueCalculator {

    /**
     * Keyed by channel id, so triggers are registered in key order and a repeated id keeps one
     * entry.
     */
    private SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();

    private SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();

    private List<ADinformation> adInfor;

    private List<String> adChan = new ArrayList<>();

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
        // Cmp0A and Cmp1A use the A pair; every other id, including Cmp0B and Cmp1B, uses the B
        // pair.
        if (optRef.equals("Cmp0A") || optRef.equals("Cmp1A")) {
            ref0 = source.getOption("Cmp0A");
            ref1 = source.getOption("Cmp1A");

        } else {
            ref0 = source.getOption("Cmp0B");
            ref1 = source.getOption("Cmp1B");
        }
        if (source.getAllocatable() instanceof AbstractSSM) {
            AbstractSSM ssm = (AbstractSSM) source.getAllocatable();
            adInfor = ssm.getS12ADChanInfor();
        }
        // Channel entries whose id is "-" are skipped, so neither they nor their "_Add" partners
        // are tracked.
        for (int i = 0; i < adInfor.size(); i++) {
            String chanId = adInfor.get(i).getChanID();
            if (!"-".equals(chanId)) {
                adChan.add(chanId);
            }

        }

        for (String ad : adChan) {
            optionADchan.put(ad, source.getOption(ad));
        }

        for (String ad : adChan) {

            optionADchanAdd.put(ad + "_Add", source.getOption(ad + "_Add"));
        }

        // The pair is watched through its selections because setRange reads ref0's selection
        // input.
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
            // Hex text goes through Integer.decode, so "0xFFFF" gives 65535. Hex or decimal text
            // beyond int range throws and is reported as a format issue.
            if (!stringInput.startsWith("0x") && !stringInput.startsWith("0X")) {
                intInput = Integer.parseInt(stringInput);
            } else {
                intInput = Integer.decode(stringInput);
            }
        } catch (NumberFormatException e) {
            setIssue(new IntegerFormatIssue());
            return;
        }
        // The range is rebuilt on every call, so it reflects the current peer values. A negative
        // decimal such as "-5" parses, then fails the lower bound of at least 0.
        setRange();
        if (intInput < minRef || intInput > maxRef) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(maxRef.toString(), minRef.toString());
            setIssue(issue);
            return;
        }
        setInput(intInput);
        // An accepted value still gets an informational issue carrying the range, passed max first
        // and then min, as in the out-of-range case.
        RangeInformation issue = new RangeInformation();
        issue.setRange(maxRef.toString(), minRef.toString());
        setIssue(issue);
    }

    /**
     * Only Cmp1A and Cmp1B get a raised lower bound, taken from their Cmp0 partner's input.
     * Example: Cmp0A "0x100" sets minRef to 256, so Cmp1A must be at least 256. An unparsable or
     * non-positive partner leaves the bound at 0.
     */
    protected void setRange() {

        minRef = 0;
        if (optRef.equals("Cmp1A") || optRef.equals("Cmp1B")) {
            String ref0Input = ref0.getSelection().getInput().trim();
            int intInputRef0;
            try {
                if (!ref0Input.startsWith("0x") && !ref0Input.startsWith("0X")) {

                    intInputRef0 = Integer.parseInt(ref0Input);
                } else {
                    intInputRef0 = Integer.decode(ref0Input);
                }
            } catch (NumberFormatException e) {
                intInputRef0 = 0;
            }

            if (intInputRef0 > 0) {
                minRef = intInputRef0;
            }
        }

        setMaxRef();

    }

    /**
     * The 65535 bound needs three things: an added channel in use, count mode "Addition" and value
     * count "16times". Addition with another count gives 16383, and every other case gives 4095.
     */
    protected void setMaxRef() {

        if (checkAddChanUse()) {
            if (optCountMode.isActive("Addition")) {
                if (optValueCount.isActive("16times")) {
                    maxRef = 65535;
                } else {
                    maxRef = 16383;
                }

            } else {
                maxRef = 4095;
            }

        } else {
            maxRef = 4095;
        }

    }

    /**
     * Stops at the first channel whose own option and whose "_Add" option are both "Use".
     */
    protected boolean checkAddChanUse() {
        boolean addChanUsed = false;

        for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
            if (opt.getValue().isActive("Use")) {
                if (optionADchanAdd.get(opt.getKey() + "_Add")
                        .isActive("Use")) {
                    addChanUsed = true;
                    break;
                }
            }

        }

        return addChanUsed;

    }

    @Override
    protected void calculateActualInput() {
        // do nothing
    }

    @Override
    protected void calculateRegisterValue() {
        // calculateInput passes setInput only an int, so the cast here keeps that whole value.
        double doubleInput = getInput();
        long registerValue;
        // truncate the input to an integer register value
        registerValue = (long) doubleInput;
        setRegisterValue(registerValue);
    }

}
