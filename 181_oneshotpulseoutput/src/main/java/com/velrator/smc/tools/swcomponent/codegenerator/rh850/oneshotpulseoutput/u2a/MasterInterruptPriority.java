/*
 * Keeps an interrupt priority in step with the priority options of the master and slave children
 * that share one Level1 channel. attachTo finds those children, seeds the priority from their
 * options and listens for changes. detachFrom removes the listeners again. The listener converts a
 * changed selection into a level for changePriority, and setPriority writes a level back into both
 * options through the convertor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a;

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

public class MasterInterruptPriority extends AbstractInterruptPriority {

	private String priorityIdmaster;
	private String priorityIdslave;
	private IOption optionmaster;
	private IOption optionslave;
	/**
	 * The Level1 channel that both master and slave children must match.
	 */
	private String chaneeleNO;
	private IPriorityConvertor convertor;

	public MasterInterruptPriority(String priorityId, String priorityIdslave,
			String chaneeleNO) {
		this.priorityIdmaster = priorityId;
		this.priorityIdslave = priorityIdslave;
		this.chaneeleNO = chaneeleNO;
		// By default, levels are read from and written to "LevelN" item ids.
		this.convertor = new DefaultPriorityConvertor();
	}

	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);

		Allocatable allocatable = binding
				.getAdapter(Allocatable.class);
		// Children are told apart by a case-insensitive "master" or "slave" in their id. A child
		// without an option source, or a matching child without the option, ends attachTo at once,
		// so later children are not processed.
		for (Allocatable child : allocatable.getChildren()) {

			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			if (optionSourcechild == null) {
				return;
			}
			if (child.getId().toLowerCase().contains("master")
					&& child.getChannel(ChannelLevel.Level1).equals(
							chaneeleNO)) {
				this.optionmaster = optionSourcechild
						.getOption(this.priorityIdmaster);

				if (this.optionmaster == null) {
					return;
				}

				// Called for the master and, when the slave child is enabled, for the slave, in
				// the order the children appear.
				initPriority(convertor.getLevel(this.optionmaster));

				// The listener field is assigned during construction, so it is non-null by the
				// time attachTo registers it.
				this.optionmaster.addSelectionListener(selectionListener);
			}
			if (child.getId().toLowerCase().contains("slave")
					&& child.getChannel(ChannelLevel.Level1).equals(
							chaneeleNO)) {
				this.optionslave = optionSourcechild
						.getOption(this.priorityIdslave);

				if (this.optionslave == null) {
					return;
				}

				if (child.getEnable()) {
					initPriority(convertor.getLevel(this.optionslave));
				}
				this.optionslave.addSelectionListener(selectionListener);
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
			// Repeats the matching done in attachTo, so the same options found there lose their
			// listener.
			if (child.getId().toLowerCase().contains("master")
					&& child.getChannel(ChannelLevel.Level1).equals(
							chaneeleNO)) {
				this.optionmaster = optionSourcechild
						.getOption(this.priorityIdmaster);

				if (this.optionmaster != null) {

					this.optionmaster.removeSelectionListener(selectionListener);
				}
			}
			if (child.getId().toLowerCase().contains("slave")
					&& child.getChannel(ChannelLevel.Level1).equals(
							chaneeleNO)) {
				this.optionslave = optionSourcechild.getOption(this.priorityIdslave);

				if (this.optionslave != null) {

					this.optionslave.removeSelectionListener(selectionListener);
				}
			}
		}
	}

	/**
	 * Changes only the master option id. It takes effect at the next attachTo.
	 */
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

	private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			try {
				// The owner's id decides the branch, but the level is read from the stored
				// optionmaster or optionslave field. Any failure along the adapter chain is logged
				// rather than thrown.
				if ((event.getOption().getPeers()
						.getAllocatable().getAdapter(Allocatable.class)).getId()
						.toLowerCase().contains("master")) {
					changePriority(convertor.getLevel(optionmaster));
				}
				if ((event.getOption().getPeers()
						.getAllocatable().getAdapter(Allocatable.class)).getId()
						.toLowerCase().contains("slave")) {
					changePriority(convertor.getLevel(optionslave));
				}
			} catch (Exception e) {
				CGPlugin.logException(e);
			}

		}
	};

	/**
	 * The priority is pushed to whichever options attachTo found, and each one gets the same
	 * level.
	 */
	@Override
	public void setPriority(int level) {
		super.setPriority(level);
		if (this.optionmaster != null) {
			convertor.setLevel(this.optionmaster, level);
		}
		if (this.optionslave != null) {
			convertor.setLevel(this.optionslave, level);
		}
	}

	private class DefaultPriorityConvertor implements IPriorityConvertor {

		@Override
		public int getLevel(IOption option) {
			int level = 0;
			try {
				IItem item = option.getSelection();
				// Example: item id "Level5" gives substring(5) "5", so the level is 5. A parse
				// failure is logged and leaves the level at 0.
				level = Integer.parseInt(item.getId().substring(5));
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
			return level;
		}

		@Override
		public void setLevel(IOption option, int level) {
			option.setSelection("Level" + level);
		}

	}

}
