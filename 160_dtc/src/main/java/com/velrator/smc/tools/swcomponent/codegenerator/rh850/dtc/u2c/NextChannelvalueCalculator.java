/*
 * Validates the next chain channel entered for a DTC channel, keeps the parent's chain record in
 * step with it, and derives the register value and the displayed hex text from the accepted
 * number. registerCalculateTriggers caches the chainFunction option and the parent's IChainInfo
 * adapter, and calculateInput and updateChainInfo both rely on those two fields. calculateInput
 * stores a number only after the range and chain checks pass, and updates the chain just before
 * storing it. calculateRegisterValue and calculateActualInput then work from the stored input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputInvalidIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.IChainInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class NextChannelvalueCalculator extends AbstractItemValueCalculator {

    /**
     * Chain record of the parent allocatable, read and changed by calculateInput and
     * updateChainInfo.
     */
    private IChainInfo chainInfo;
    /**
     * Length argument handed to DTCUtility.toHexStr when the actual input is formatted.
     */
    private static final int EFFECTIVE_LENGTH = 0;
    private IOption chainFunctionOpt;

    @SuppressWarnings("rawtypes")
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource conOptionSource = this.getItem().getOption().getPeers();
        chainFunctionOpt = conOptionSource.getOption("chainFunction");
        // Registering chainFunction makes a change of that peer option recalculate this item, so
        // turning chaining on or off rechecks the channel.
        this.registerCalculateTrigger(chainFunctionOpt);

        chainInfo = this.getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IChainInfo.class);
    }

    @Override
    protected void calculateInput() {
        String strInput = this.getItem().getInput();
        int input = 0;
        try {
             input = this.parseIntInput(strInput);
        } catch (Exception e) {
            this.setIssue(new IntegerFormatIssue());
            return;
        }

        int minValue = 0;
        int maxValue = 127;
        String minValueStr = "0";
        String maxValueStr = "127";

        // Zero is always accepted, and any other value must lie from 0 to 127. For example, -3 or
        // 128 raises an out-of-range issue and returns before setInput, so the stored input is not
        // updated.
        if (input != 0
                && (input < minValue || input > maxValue)) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(maxValueStr, minValueStr);
            this.setIssue(issue);
            return;
        }

        // The chain checks run only while chaining is not disabled. The input is zero-padded to
        // three digits, so 5 becomes "005", before it is compared with channel strings from the
        // chain record.
        if (!chainFunctionOpt.getSelection().getId().equals("disabled")){
            int iChannel = input;
            String inputChannel = String.format(Locale.ENGLISH,"%03d", iChannel);

            String currentChannel = this.getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);
            String chainedChannel = chainInfo.getChainItemChannel(chainInfo.getChainItem(currentChannel).getChainNextId());
            // Entering the channel already chained after this one sets only range information and
            // skips both the chain update and setInput.
            if(inputChannel.equals(chainedChannel)){
                RangeInformation issue = new RangeInformation();
                issue.setRange(maxValueStr, minValueStr);
                this.setIssue(issue);
                return;
            }

            // A channel that the chain record already contains is rejected as invalid input.
            if (chainInfo.containsInChain(inputChannel)) {
                IIssue issue = new InputInvalidIssue();
                this.setIssue(issue);
                return;
            }
        }
        // The chain is updated before the input is stored, and updateChainInfo parses the item's
        // raw input again itself.
        updateChainInfo();
        this.setInput(input);
        RangeInformation rangeIssue = new RangeInformation();
        rangeIssue.setRange(maxValueStr,minValueStr);
        this.setIssue(rangeIssue);
    }

    @Override
    protected void calculateRegisterValue() {
        this.setRegisterValue((long) this.getInput());
    }

    @Override
    protected void calculateActualInput() {
        IIssue issue = getIssue();
        if (issue == null
                || issue.getType() != SeverityType.Error) {
            // Any issue below Error severity, including the range information set on success,
            // still shows the stored input in hex. An error shows the item's default input
            // instead.
            this.setActualInput(DTCUtility.toHexStr((long) this.getInput(), EFFECTIVE_LENGTH));
        } else {
            this.setActualInput(getItem().getDefaultInput());
        }
    }

    /**
     * Chain情報を更新します
     */
    private void updateChainInfo(){
        if ( chainInfo == null ) {
            return;
        }

        int iChannel = this.parseIntInput(this.getItem().getInput());
        String inputChannel = String.format(Locale.ENGLISH,"%03d", iChannel);
        String currentChannel = this.getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);
        // When this channel has no chain entry, an entry is added and removed again, and the input
        // channel is not recorded.
        if (chainInfo.getChainItem(currentChannel) == null ){
            chainInfo.addChainItem(currentChannel);
            chainInfo.removeChainItem(currentChannel);
            return;
        }
        String chainedChannel = chainInfo.getChainItemChannel(chainInfo.getChainItem(currentChannel).getChainNextId());
        // With chaining disabled, the previously chained channel, if there is one, is dropped and
        // nothing is added.
        if (chainFunctionOpt.getSelection().getId().equals("disabled")){
            if (chainedChannel != null){
                chainInfo.removeChainItem(chainedChannel);
            }
            return ;
        }
        // Otherwise the input channel takes the place of the previous next channel. For input 7
        // after "003", "003" is removed and "007" is added.
        if (chainedChannel == null){
            chainInfo.addChainItem(inputChannel);
        }
        else{
            chainInfo.removeChainItem(chainedChannel);
            chainInfo.addChainItem(inputChannel);
        }
    }
}
