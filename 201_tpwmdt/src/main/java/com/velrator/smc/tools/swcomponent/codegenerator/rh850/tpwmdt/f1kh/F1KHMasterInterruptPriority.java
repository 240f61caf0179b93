/*
 * Keeps an interrupt priority in step with the priority options of the master and slave children
 * on one channel. attachTo finds those children under the binding's allocatable, seeds the
 * priority from their options and listens for changes. detachFrom removes that listener again. A
 * replaceable convertor turns item ids such as Level3 into numbers and back, and setPriority
 * writes a new level into both options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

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

public class F1KHMasterInterruptPriority extends AbstractInterruptPriority {

	/**
	 * Option ids looked up on the master and slave child. setPriorityId replaces only the master
	 * id.
	 */
	private String priorityIdmaster;
	private String priorityIdslave;
	/**
	 * Options found by the last attachTo or detachFrom. The listener and setPriority read them,
	 * and they stay null until a matching child is found.
	 */
	private IOption optionmaster;
	private IOption optionslave;
	/**
	 * Level-1 channel, as text, that a child must match to count as this channel's master or
	 * slave.
	 */
	private String chaneeleNO;
	private IPriorityConvertor convertor;

	public F1KHMasterInterruptPriority(String priorityId, String priorityIdslave, String chaneeleNO) {
		this.priorityIdmaster = priorityId;
		this.priorityIdslave = priorityIdslave;
        this.chaneeleNO=chaneeleNO;
		this.convertor = new DefaultPriorityConvertor();

	}

	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		Allocatable allocatable = binding
				.getAdapter(Allocatable.class);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			// A child without an option source ends the whole scan, so children after it are not
			// attached.
			if (optionSourcechild == null)
				return;

			if (child.getId().toLowerCase().contains("master")
					&& (child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO))) {
				optionmaster = optionSourcechild.getOption(priorityIdmaster);
				if (optionmaster == null)
					return;
				// Seeds the priority from the master option. An enabled slave child visited later
				// overrides it with its own level.
				initPriority(this.convertor.getLevel(optionmaster));
				optionmaster.addSelectionListener(selectionListener);

			} else if (child.getId().toLowerCase().contains("slave")&&(child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO))) {

				optionslave = optionSourcechild.getOption(priorityIdslave);
				if (optionslave == null)
					return;
				if (child.getEnable())
				{
					initPriority(this.convertor.getLevel(optionslave));
				}
				optionslave.addSelectionListener(selectionListener);
			}

		}

	}

	public void detachFrom(IInterruptBinding binding) {
		super.detachFrom(binding);
		Allocatable allocatable = binding
				.getAdapter(Allocatable.class);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			if (optionSourcechild == null)
				return;
			// Looks the options up again by id, then removes the listener instance that attachTo
			// added.
			if (child.getId().toLowerCase().contains("master")&& (child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO))) {
				optionmaster = optionSourcechild.getOption(priorityIdmaster);
				if (optionmaster == null)
					;
				else {
					optionmaster.removeSelectionListener(selectionListener);
				}
			}

			else if (child.getId().toLowerCase().contains("slave")&& (child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO))) {
				optionslave = optionSourcechild.getOption(priorityIdslave);
				if (optionslave == null)
					;
				else {
					optionslave.removeSelectionListener(selectionListener);
				}
			}
		}
	}

	public void setPriorityId(String priorityId) {
		this.priorityIdmaster = priorityId;
	}

	public void setConvertor(IPriorityConvertor convertor) {
		this.convertor = convertor;
	}

	public interface IPriorityConvertor {

		int getLevel(IOption option);

		void setLevel(IOption option, int level);
	}

	private class DefaultPriorityConvertor implements IPriorityConvertor {

		public int getLevel(IOption option) {
			int level = 0;
			try {
				IItem item = option.getSelection();
				// Drops the first five characters of the item id, so Level3 gives 3. Any failure,
				// such as a non-numeric rest, is logged and the level stays 0.
				level = Integer.parseInt(item.getId().substring(5));
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
			return level;
		}

		public void setLevel(IOption option, int level) {
			option.setSelection("Level" + level);

		}

	}

	/**
	 * One listener serves both options. The owner's id tells which option changed, and the new
	 * level is read from the stored field rather than from the event.
	 */
	private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			try {
				if (((event
						.getOption().getPeers().getAllocatable().getAdapter(Allocatable.class))).getId().toLowerCase().contains("master")) {
					changePriority(convertor.getLevel(optionmaster));
				}
				if (((event
						.getOption().getPeers().getAllocatable().getAdapter(Allocatable.class))).getId().toLowerCase().contains("slave")) {
					changePriority(convertor.getLevel(optionslave));
				}
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	};

	public void setPriority(int level) {
		super.setPriority(level);
		// Writes the level into each option found so far, so master and slave end up with the same
		// Level item.
		if (optionmaster != null) {
			convertor.setLevel(optionmaster, level);
		}
		if (optionslave != null) {
			convertor.setLevel(optionslave, level);
		}
	}

}
