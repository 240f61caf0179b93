package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1a;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractAllocatableIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * IssueChecker of configuration panel.
 *  
 *
 */
public class IssueChecker extends AbstractAllocatableIssueChecker {
    /**
     * Allocataing resource.
     */
    @SuppressWarnings("unused")
    private Allocatable allocatable;

    /**
     * Constructor.
     * 
     * @param allocatable Allocating resource.
     */
    public IssueChecker(Allocatable allocatable) {
        super(allocatable);
        this.allocatable = allocatable;
    }

    /**
     * <ul> <li> Check the issue of the option item. </li> </ul>
     * 
     * Collects the issues reported by the issue checkers of the options.
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractAllocatableIssueChecker#checkOptions()
     */
    protected void checkOptions() {
        // The adapter lookup can yield null when the resource has no option source. In that case
        // no option issues are collected.
        IAllocatableOptionSource optionSource =
                this.allocatable
                        .getAdapter(IAllocatableOptionSource.class);

        if (optionSource == null) {
            // Abort check if the option source is null.
            return;
        }

        for (IOption option : optionSource.getOptions()) {
            // Get issue checker.
            IOptionIssueChecker issueChecker =
                    option
                            .getAdapter(IOptionIssueChecker.class);

            // Options without a checker adapter contribute nothing.
            if (issueChecker == null) {
                // skip processing if it has no issue check function.
                continue;
            }

            // getIssue may be null when the option has nothing to report. The test below covers
            // that.
            IIssue issue = issueChecker.getIssue();

            // Do not display the issue if the issue level is information
            // or the sample & hold option is unchecked.
            boolean isUnuseSH =
                    ("sampleHoldANI1".equals(option.getId()) || "sampleHoldANI2"
                            .equals(option.getId()))
                            && option.isActive("unchecked");
            // Issues of Information severity are never added. The sampleHoldANI1 and
            // sampleHoldANI2 issues are dropped while "unchecked" is active.
            if (issue != null && issue.getType() != SeverityType.Information && !isUnuseSH) {
                this.addIssue(issue);
            }
        }
    }
}
