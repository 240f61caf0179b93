/*
 * Keeps an interrupt priority in sync with the priority options of the master and slave children
 * that share one channel number. attachTo finds those children, seeds the priority from their
 * current selections and registers one listener on each option. When either option changes, the
 * listener re-reads the changed side and calls changePriority. setPriority writes a level back
 * into both options, so the two stay equal. detachFrom removes the listener from the same options.
 * Levels move between option selections and integers through the convertor, by default as
 * "LevelN".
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
 * TAUD Master interrupt priority using master and slave priority options
 * 
 */
public class MasterInterruptPriority extends AbstractInterruptPriority {

    /**
     * Option id looked up on the master child; it can be replaced through setPriorityId.
     */
    private String                priorityIdmaster;
    private String                priorityIdslave;
    /**
     * Cached by attachTo and read by the listener and by setPriority. Each stays null until a
     * matching child with that option is found.
     */
    private IOption               optionmaster;
    private IOption               optionslave;
    /**
     * Channel number text that a child's Level1 channel must equal for the child to be bound.
     */
    private String                chaneeleNO;
    private IPriorityConvertor    convertor;

    /**
     * constructor
     * 
     * @param priorityId
     *            the option id of master priority
     * @param priorityIdslave
     *            the option id of slave priority
     * @param chaneeleNO
     *            the channel number
     */
    public MasterInterruptPriority(String priorityId,String priorityIdslave, String chaneeleNO) {
        priorityIdmaster = priorityId;
        this.priorityIdslave = priorityIdslave;
        this.chaneeleNO = chaneeleNO;
        // Default mapping between "LevelN" selections and integers; setConvertor can replace it
        // before attachTo.
        convertor = new DefaultPriorityConvertor();

    }

    @Override
    public void attachTo(IInterruptBinding binding) {
        // The base attach runs before any priority is initialised.
        super.attachTo(binding);
        Allocatable allocatable = binding
                .getAdapter(Allocatable.class);
        for (Allocatable child : allocatable.getChildren()) {
            IAllocatableOptionSource optionSourcechild = child.getAdapter(IAllocatableOptionSource.class);
            // A child without an option source ends the whole scan, so children after it are not
            // visited.
            if (optionSourcechild == null) {
                return;
            }
            // The id test ignores case. A child is bound only when its id contains "master" and
            // its channel matches chaneeleNO.
            if(child.getId().toLowerCase().contains("master")&&child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO)){
	            this.optionmaster = optionSourcechild.getOption(priorityIdmaster);
	            if (this.optionmaster == null) {
	                // A missing master priority option also ends the scan, so a slave child later
	                // in the list is not bound.
	                return;
	            }
	            initPriority(this.convertor.getLevel(optionmaster));
	            optionmaster.addSelectionListener(this.selectionListener);
            }else if(child.getId().toLowerCase().contains("slave")&&child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO)){
            	optionslave = optionSourcechild.getOption(priorityIdslave);
                if (optionslave == null) {
                    return;
                }
                // The slave option seeds the priority only when its child is enabled. The listener
                // is still registered, so later selection changes are followed either way.
                if(child.getEnable()){
                    initPriority(this.convertor.getLevel(optionslave));
                }
                optionslave.addSelectionListener(this.selectionListener);
            }
        }
    }

    @Override
    public void detachFrom(IInterruptBinding binding) {
        // Mirrors attachTo: it finds the same children and looks their options up again before
        // removing the shared listener.
        super.detachFrom(binding);
        Allocatable allocatable = binding
                .getAdapter(Allocatable.class);
        for (Allocatable child : allocatable.getChildren()) {
            IAllocatableOptionSource optionSourcechild = child.getAdapter(IAllocatableOptionSource.class);
            if (optionSourcechild == null) {
                return;
            }
            if(child.getId().toLowerCase().contains("master")&&child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO)){
	            this.optionmaster = optionSourcechild
	                    .getOption(priorityIdmaster);
	            if (this.optionmaster != null) {
	                this.optionmaster.removeSelectionListener(selectionListener);
	            }
            }
            else if(child.getId().toLowerCase().contains("slave")&&child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO)){
            	optionslave = optionSourcechild
                        .getOption(priorityIdslave);
                if (optionslave != null) {
                    optionslave.removeSelectionListener(selectionListener);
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
        // Changes only the master option id; the slave id comes from the constructor. The new id
        // is used from the next attachTo or detachFrom.
        this.priorityIdmaster = priorityId;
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
     * Shared by both options. It finds the allocatable that owns the changed option and re-reads
     * the master or slave option according to that allocatable's id. Any exception is logged, not
     * rethrown into the option's notification.
     */
    private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            try {
            	if((event.getOption().getPeers().getAllocatable()
                        .getAdapter(Allocatable.class)).getId().toLowerCase().contains("master"))
					changePriority(MasterInterruptPriority.this.convertor.getLevel(optionmaster));
            	if((event.getOption().getPeers().getAllocatable()
                        .getAdapter(Allocatable.class)).getId().toLowerCase().contains("slave"))
					changePriority(MasterInterruptPriority.this.convertor.getLevel(optionslave));
            } catch (Exception e) {
                CGPlugin.logException(e);
            }
        }
    };

    @Override
    public void setPriority(int level) {
        // One level is written to every option that has been found. For example, level 3 sets both
        // selections to "Level3".
        super.setPriority(level);
        if(this.optionmaster!=null)
            this.convertor.setLevel(this.optionmaster, level);
        if(this.optionslave!=null)
            this.convertor.setLevel(optionslave, level);
    }

    private class DefaultPriorityConvertor implements IPriorityConvertor {

        public int getLevel(IOption option) {
            int level = 0;
            try {
                IItem item = option.getSelection();
                // Drops the first five characters of the selection id, so "Level12" gives 12. A
                // null selection or non-numeric text is logged and yields 0.
                level = Integer.parseInt(item.getId().substring(5));
            } catch (Exception e) {
                CGPlugin.logException(e);
            }

            return level;
        }

        public void setLevel(IOption option, int level) {
            // Inverse of getLevel: level 7 becomes selection id "Level7".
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
