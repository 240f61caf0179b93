/*
 * Ties an interrupt priority to the priority option of the slave child on one channel. attachTo
 * finds the child whose id contains "slave" and whose Level1 channel equals chaneeleNO, seeds the
 * priority from its selection and listens for changes. The listener turns each new selection into
 * changePriority. setPriority pushes a level back into the option. detachFrom finds the option
 * again and removes the listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a;

import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * TAUD slave interrupt priority using slave priority option
 * 
 */
public class SlaveInterruptPriority extends AbstractInterruptPriority {

    private String             priorityId;
    /**
     * Set by attachTo and detachFrom, then read by the listener and by setPriority.
     */
    private IOption            option;
    /**
     * Channel number text that the slave child's Level1 channel must equal.
     */
    private String             chaneeleNO;
    private IPriorityConvertor convertor;

    public SlaveInterruptPriority(String priorityId, String chaneeleNO) {
        this.priorityId = priorityId;
        this.chaneeleNO = chaneeleNO;
        convertor = new DefaultPriorityConvertor();

    }

    @Override
    public void attachTo(IInterruptBinding binding) {
        super.attachTo(binding);
        Allocatable allocatable = binding
                .getAdapter(Allocatable.class);
        for (Allocatable child : allocatable.getChildren()) {
            IAllocatableOptionSource optionSourcechild = child
                    .getAdapter(IAllocatableOptionSource.class);
            if (optionSourcechild == null) {
                // A child without an option source ends the scan, so later children are not
                // checked.
                return;
            }
            // The id test ignores case, and the channel must also match. If several children
            // qualify, the last one bound overwrites option.
            if ((child.getId().toLowerCase().contains("slave"))
                    && child.getChannel(ChannelLevel.Level1).equals(
                            this.chaneeleNO)) {
                this.option = optionSourcechild.getOption(this.priorityId);
                if (this.option == null) {
                    return;
                }
                // The priority starts at the option's current level, for example "Level4" gives 4.
                initPriority(this.convertor.getLevel(this.option));
                this.option.addSelectionListener(this.selectionListener);

            }
        }
    }

    @Override
    public void detachFrom(IInterruptBinding binding) {
        super.detachFrom(binding);
        Allocatable allocatable = binding
                .getAdapter(Allocatable.class);
        for (Allocatable child : allocatable.getChildren()) {
            IAllocatableOptionSource optionSourcechild = child
                    .getAdapter(IAllocatableOptionSource.class);
            if (optionSourcechild == null) {
                return;
            }
            if ((child.getId().toLowerCase().contains("slave"))
                    && child.getChannel(ChannelLevel.Level1).equals(
                            this.chaneeleNO)) {
                // The option is looked up again here rather than reused, so detaching uses the
                // current priorityId.
                this.option = optionSourcechild.getOption(this.priorityId);
                if (this.option != null) {
                    this.option.removeSelectionListener(selectionListener);
                }
            }
        }

    }

    /**
     * set the option id of priority
     * 
     * @param priorityId
     */
    public void setPriorityId(String priorityId) {
        // Takes effect at the next attachTo or detachFrom, not on an option already bound.
        this.priorityId = priorityId;
    }

    /**
     * set priority convertor which convert option selection value to priority
     * value
     * 
     * @param convertor
     */
    public void setConvertor(IPriorityConvertor convertor) {
        this.convertor = convertor;
    }

    /**
     * Always re-reads the bound option, whichever event arrives, and logs failures instead of
     * throwing them.
     */
    private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            try {
                changePriority(SlaveInterruptPriority.this.convertor
                        .getLevel(SlaveInterruptPriority.this.option));
            } catch (Exception e) {
                CGPlugin.logException(e);
            }
        }
    };

    @Override
    public void setPriority(int level) {
        super.setPriority(level);
        // Relies on attachTo having found the option, because the write-back has no null guard
        // here.
        this.convertor.setLevel(this.option, level);
    }

    private class DefaultPriorityConvertor implements IPriorityConvertor {

        public int getLevel(IOption option) {
            int level = 0;
            try {
                IItem item = option.getSelection();
                // Skips the five-character prefix, so "Level15" yields 15. A parse failure or null
                // selection is logged and returns 0.
                level = Integer.parseInt(item.getId().substring(5));
            } catch (Exception e) {
                CGPlugin.logException(e);
            }

            return level;
        }

        public void setLevel(IOption option, int level) {
            // Builds the selection id, so level 2 selects "Level2".
            option.setSelection("Level" + level);
        }

    }

    /**
     * IPriorityConvertor provides interaction between option selection value
     * and priority value
     * 
     */
    public interface IPriorityConvertor {

        /**
         * get the priority level from Option
         * 
         * @param option
         * @return priority level
         */
        int getLevel(IOption option);

        /**
         * change user select value to priority level
         * 
         * @param option
         * @param level
         */
        void setLevel(IOption option, int level);
    }

}
