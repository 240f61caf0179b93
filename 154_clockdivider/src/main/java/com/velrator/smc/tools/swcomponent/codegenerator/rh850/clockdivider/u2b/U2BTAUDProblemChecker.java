/*
 * Decides which pin bindings and synchronized option bindings clash for the TAUD channels of one
 * allocatable. notConflictCheck compares two pin bindings by function id and Level1 channel
 * number. A channel and its even/odd pair partner count as matching there. checkSynProblem walks
 * the bindings stored under the key of an effective binding and filters them through
 * matchU2BTAUDSynConflict. It records at most one OptionSynConflictProblem per call, listing every
 * clashing option. Input-source bindings use their own rule, matchInputSourceConflict, which also
 * looks at this checker's own Level1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2b;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class U2BTAUDProblemChecker extends AbstractAllocatableProblemChecker {

    public U2BTAUDProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
        boolean tauinputpin = false;
        // Only pairs with the same function id containing "I" are examined; any other pair returns
        // false. The Level1 channels are parsed as integers, so a non-numeric channel throws
        // NumberFormatException.
        if (targetBinding.getFunctionId().equals(binding.getFunctionId()) && targetBinding.getFunctionId().contains("I")) {
            Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
            Allocatable allocatable = binding.getAdapter(Allocatable.class);
            String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
            String channel1 = allocatable.getChannel(ChannelLevel.Level1);
            int targetchannel1num = Integer.parseInt(targetchannel1);
            int channel1num = Integer.parseInt(channel1);
            // The result is true when the channels are equal or form a pair (2k, 2k+1), checked
            // from both sides. Example: target 4 with channel 5, or target 5 with channel 4, gives
            // true. Target 5 with channel 6 fails every branch and gives false.
            if (targetchannel1num % 2 == 0 && targetchannel1num + 1 == channel1num) {
                tauinputpin = true;
            } else if (targetchannel1num % 2 != 0 && targetchannel1num - 1 == channel1num) {
                tauinputpin = true;
            } else if (channel1num % 2 == 0 && channel1num + 1 == targetchannel1num) {
                tauinputpin = true;
            } else if (channel1num % 2 != 0 && channel1num - 1 == targetchannel1num) {
                tauinputpin = true;
            } else if (channel1num == targetchannel1num) {
                tauinputpin = true;
            } else {
                tauinputpin = false;
            }
        }

        return tauinputpin;
    }

    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        if (!synBinding.getEffective()) {
            return;
        }

        // Gathers every clashing binding under the same key, so a single problem reports all of
        // them. Nothing is added when the list stays empty.
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            if (this.matchU2BTAUDSynConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }

        if (cnflictOptions.isEmpty()) {
            return;
        } else {
            this.addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
        }
    }

    private boolean matchU2BTAUDSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {

        // A binding never clashes with itself, and ineffective peers are skipped.
        if (synBinding == conflictBinding || !conflictBinding.getEffective()) {
            return false;
        }

        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();

        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();

        // Input-source keys use the channel rule below. For other keys, different selection ids
        // clash and equal non-dynamic selections do not. Equal dynamic selections clash only when
        // their inputs differ.
        if (synBinding.getKey().equals("synInputSourceKey")) {
            return matchInputSourceConflict(selectionId, conflictSelectionId);
        } else if (!selectionId.equals(conflictSelectionId)) {
            return true;
        } else if (!(selection instanceof IDynamicItem)) {
            return false;
        } else {
            String optionInput = ((IDynamicItem) selection).getInput();
            String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
            return !optionInput.equals(conflitOptionInput);
        }
    }

    private boolean matchInputSourceConflict(String selectionId, String conflictSelectionId) {
        Allocatable allocatable = this.getAllocatable();
        String channel = allocatable.getChannel(ChannelLevel.Level1);
        // Channels "12" to "15", compared as strings, may share "TSG30ch1" with any selection.
        // Example: channel "13" with "PortTAUD" against "TSG30ch1" gives false, while channel "11"
        // with the same ids gives true. Equal ids never clash.
        if (("12".equals(channel) || "13".equals(channel) || "14".equals(channel) || "15".equals(channel))
                && "TSG30ch1".equals(conflictSelectionId)) {
            return false;
        } else if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }
        return false;
    }
}
