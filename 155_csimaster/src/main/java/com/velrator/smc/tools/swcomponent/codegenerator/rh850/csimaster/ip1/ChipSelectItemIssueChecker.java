/*
 * Validates the chip-select enable items of a CSI master. It watches each TCSS0 to TCSS7 option
 * present on the owning allocatable and raises a set-at-least-one issue whenever none of them has
 * TcssEnable active. The watch list is built in attachTo, which also registers a selection
 * listener on each option and runs a first check, so the issue state is current from the moment of
 * attachment.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.SetAtLeastOneIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashSet;
import java.util.Set;

/**
 * The Class ChipSelectItemIssueChecker.
 */
public class ChipSelectItemIssueChecker extends AbstractItemIssueChecker {

    /** The effect options. */
    private Set<IOption> effectOptions = new HashSet<IOption>();

    /**
     * Instantiates a new chip select item issue checker.
     * 
     * @param option the option
     */
    public ChipSelectItemIssueChecker(IOption option) {

        super();
    }

    @Override
    public void attachTo(IItem item) {
        super.attachTo(item);

        IOption option = item.getOption();

        // Options are looked up on the allocatable that owns the attached item's option, so one
        // checker covers every chip-select enable, not only the option its item belongs to.
        IAllocatableOptionSource options = option.getPeers().getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        // Only options that exist are added. Because effectOptions is a set, each option appears
        // once even when the same checker is attached to more than one item.
        if (options.contaionsOption("TCSS0")) {
            this.effectOptions.add(options.getOption("TCSS0"));
        }
        if (options.contaionsOption("TCSS1")) {
            this.effectOptions.add(options.getOption("TCSS1"));
        }
        if (options.contaionsOption("TCSS2")) {
            this.effectOptions.add(options.getOption("TCSS2"));
        }
        if (options.contaionsOption("TCSS3")) {
            this.effectOptions.add(options.getOption("TCSS3"));
        }
        if (options.contaionsOption("TCSS4")) {
            this.effectOptions.add(options.getOption("TCSS4"));
        }
        if (options.contaionsOption("TCSS5")) {
            this.effectOptions.add(options.getOption("TCSS5"));
        }
        if (options.contaionsOption("TCSS6")) {
            this.effectOptions.add(options.getOption("TCSS6"));
        }
        if (options.contaionsOption("TCSS7")) {
            this.effectOptions.add(options.getOption("TCSS7"));
        }

        for (IOption opt : this.effectOptions) {
            // Any selection change on a watched option re-runs the check.
            opt.addSelectionListener(event -> this.checkIssue());
        }

        this.checkIssue();
    }

    /**
     * Check issue.
     */
    private void checkIssue() {
        for (IOption chk : this.effectOptions) {
            // A single enabled chip select is enough to clear the issue.
            if (chk.isActive("TcssEnable")) {
                this.setIssue(null);
                return;
            }
        }

        // Reached when no watched option is enabled, including when no TCSS option exists at all.
        SetAtLeastOneIssue issue = new SetAtLeastOneIssue();
        issue.setChannel(Messages.AbstractCsiMasterLayout_5);
        this.setIssue(issue);

    }
}
