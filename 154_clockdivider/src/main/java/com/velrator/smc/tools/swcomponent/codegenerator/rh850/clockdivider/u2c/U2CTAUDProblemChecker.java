package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c;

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

/**
 * The Class U2CTAUDProblemChecker.
 */
public class U2CTAUDProblemChecker extends AbstractAllocatableProblemChecker {

    /**
     * Instantiates a new u2c tau d problem checker.
     * 
     * @param allocatable
     *            the allocatable.
     */
    public U2CTAUDProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker
     * #notConflictCheck(com.velrator.smc.service.pin.IPinBinding,
     * com.velrator.smc.service.pin.IPinBinding)
     */
    @Override
    protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
        // Returns true when the two bindings may share the pin, so true means "no conflict". Only
        // equal function ids that contain "I" can share a pin. Any other pair returns false.
        boolean tauinputpin = false;
        if (targetBinding.getFunctionId().equals(binding.getFunctionId())) {
            if (targetBinding.getFunctionId().contains("I")) {
                Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
                Allocatable allocatable = binding.getAdapter(Allocatable.class);
                String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
                String channel1 = allocatable.getChannel(ChannelLevel.Level1);
                // The level-1 channels must be decimal strings, or parseInt throws
                // NumberFormatException.
                int targetchannel1num = Integer.parseInt(targetchannel1);
                int channel1num = Integer.parseInt(channel1);
                // channels of the same even/odd pair, or the same channel, may share the input pin
                if ((targetchannel1num % 2 == 0) && (targetchannel1num + 1 == channel1num)) {
                    tauinputpin = true;
                } else if ((!(targetchannel1num % 2 == 0)) && (targetchannel1num - 1 == channel1num)) {
                    tauinputpin = true;
                } else if ((channel1num % 2 == 0) && (channel1num + 1 == targetchannel1num)) {
                    tauinputpin = true;
                } else if ((!(channel1num % 2 == 0)) && (channel1num - 1 == targetchannel1num)) {
                    tauinputpin = true;
                } else if (channel1num == targetchannel1num) {
                    tauinputpin = true;
                } else {
                    tauinputpin = false;
                }
            }
        }
        return tauinputpin;
    }

    /**
     * Overrided to check U2CTAUD specific conflict
     */
    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        // if it is not effective then return
        if (!synBinding.getEffective()) {
            return;
        }
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        // The bindings for this key include synBinding itself, which matchU2CTAUDSynConflict skips
        // by identity.
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            if (matchU2CTAUDSynConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }
        // if there is no conflict then return
        if (cnflictOptions.isEmpty()) {
            return;
        }
        // there are conflicts then create the problem object and set it to be
        // problems
        addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    private boolean matchU2CTAUDSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
        // a binding does not conflict with itself
        if (synBinding == conflictBinding) {
            return false;
        }
        // if the conflict binding is not effective, then they have no conflict
        if (!conflictBinding.getEffective()) {
            return false;
        }
        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();

        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();

        // The input source key uses its own rule and never reaches the dynamic-input comparison
        // below.
        if (synBinding.getKey().equals("synInputSourceKey")) {
            return matchInputSourceConflict(selectionId, conflictSelectionId);
        } else if (!selectionId.equals(conflictSelectionId)) {
            // if the selection ids differ, they conflict
            return true;
        }
        // if the selection is not instance of dynamic item, they they are
        // not conflict
        if (!(selection instanceof IDynamicItem)) {
            return false;
        }
        // The ids are equal at this point, so two dynamic items conflict only when their entered
        // inputs differ.
        String optionInput = ((IDynamicItem) selection).getInput();
        String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
        return !(optionInput.equals(conflitOptionInput));
    }

    private boolean matchInputSourceConflict(String selectionId, String conflictSelectionId) {
        Allocatable allocatable = getAllocatable();
        String channel = allocatable.getChannel(ChannelLevel.Level1);
        // When another binding selects TSG30ch1, there is no conflict if this allocatable is on
        // channel "12" to "15". The channel is compared as an exact string, so a form like "012"
        // does not match.
        if ("TSG30ch1".equals(conflictSelectionId)
                && ("12".equals(channel) || "13".equals(channel) || "14".equals(channel) || "15".equals(channel))) {
            return false;
        } else if (!selectionId.equals(conflictSelectionId)) {
            // if the selection ids differ, they conflict
            return true;
        }
        return false;
    }
}
