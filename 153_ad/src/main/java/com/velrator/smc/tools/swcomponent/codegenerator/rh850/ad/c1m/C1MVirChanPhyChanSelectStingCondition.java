/*
 * Decides whether a given physical channel is used by any enabled virtual channel of the
 * component. The one-argument constructor passes that physical channel to the superclass as
 * phyChan. addVirChanEnableConditions creates one enable-condition child per virtual channel
 * number, and getVirChanEnableCondition finds a virtual channel's child by its two-digit Level1
 * channel string. calculateEffective and getValidPhyChanSelectOption walk the component's
 * ADCJ_VIRTUAL_CHANNEL children and combine each one's enable child with its physicalChanSelect
 * option. registerConditionTriggers registers that option on every virtual channel as a trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractVirChanEnableStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractVirChanPhyChanSelectStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Iterator;
import java.util.Locale;

/**
 * C1 M1 specific equipment  - AbstractVirChanPhyChanSelectStingCondition implement
 *
 */
public class C1MVirChanPhyChanSelectStingCondition extends AbstractVirChanPhyChanSelectStingCondition {

	public C1MVirChanPhyChanSelectStingCondition() {

	}

	public C1MVirChanPhyChanSelectStingCondition(String phyChan) {
		super(phyChan);
	}

	/**
	 * Adds children for channel numbers 0 through 39 in ascending order. getVirChanEnableCondition
	 * later matches them by number, so a virtual channel numbered above 39 has no enable child and
	 * is never counted as enabled here.
	 */
	@Override
	protected void addVirChanEnableConditions() {
		int i;

		for (i = 0; i < 40; i++) {
			C1MVirChanEnableStingCondition vir_chan_enable_cond = new C1MVirChanEnableStingCondition(i);
			this.addChild(vir_chan_enable_cond);
		}
	}

	/**
	 * Runs the superclass registration first. Then, only for a non-empty phyChan, it registers
	 * every virtual channel's physicalChanSelect option, so a change in any channel's selection is
	 * a trigger for this condition. Children of other types and channels without the option are
	 * skipped.
	 */
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		if (this.phyChan == null || this.phyChan.isEmpty()) {
			return;
		}

		Iterator<Allocatable> virChanIterator = this.getAllocatalbe().getChildren().iterator();
		while(virChanIterator.hasNext()) {
			Allocatable allocatable = virChanIterator.next();
			if (!allocatable.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			IAllocatableOptionSource option_source = allocatable.getAdapter(IAllocatableOptionSource.class);
			IOption opt_phychan_select = option_source.getOption("physicalChanSelect");
			if (opt_phychan_select != null) {

				this.registerConditionTrigger(opt_phychan_select);
			}
		}
	}

	/**
	 * Returns true as soon as one virtual channel has an effective enable child and a
	 * physicalChanSelect option that is active for phyChan. For example, channel "03" enabled with
	 * its option active for phyChan gives true without looking at later channels. A null or empty
	 * phyChan gives false at once.
	 */
	@Override
	protected boolean calculateEffective() {
		if (this.phyChan == null || this.phyChan.isEmpty()) {
			return false;
		}

		Iterator<Allocatable> virChanIterator = this.getAllocatalbe().getChildren().iterator();
		while(virChanIterator.hasNext()) {
			Allocatable allocatable = virChanIterator.next();
			if (!allocatable.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}
			String channel = allocatable.getChannel(ChannelLevel.Level1);
			AbstractVirChanEnableStingCondition vir_chan_enable_cond = this.getVirChanEnableCondition(channel);
			IAllocatableOptionSource option_source = allocatable.getAdapter(IAllocatableOptionSource.class);
			IOption opt_phychan_select = option_source.getOption("physicalChanSelect");
			if (vir_chan_enable_cond != null
					&& vir_chan_enable_cond.getEffective() == true
					&& opt_phychan_select != null
					&& opt_phychan_select.isActive(this.phyChan)) {

				return true;
			}
		}

		return false;
	}

	/**
	 * Formats each child's channel number with two digits before comparing, so child 5 becomes
	 * "05" and matches only the string "05", not "5". A null or empty channel returns null, as
	 * does a channel with no child. The cast relies on every child being an enable condition.
	 */
	@Override
	protected AbstractVirChanEnableStingCondition getVirChanEnableCondition(String channel) {
		if (channel == null || channel.isEmpty()) {
			return null;
		}

		Iterator<ICondition> conditionIterator = this.getChildren().iterator();
		while(conditionIterator.hasNext()) {
			ICondition condition = conditionIterator.next();

			AbstractVirChanEnableStingCondition virChanEnableStingCondition = (AbstractVirChanEnableStingCondition)condition;

			if ((virChanEnableStingCondition != null) &&
					(String.format(Locale.getDefault(), "%02d", virChanEnableStingCondition.getChannel()).equals(channel))) {
				return virChanEnableStingCondition;
			}
		}

		return null;
	}

	/**
	 * Returns the physicalChanSelect option of the first virtual channel, in child order, whose
	 * enable child is effective, without comparing it to phyChan. It returns null when no channel
	 * is enabled or when that channel has no such option.
	 */
	@Override
	protected IOption getValidPhyChanSelectOption()
	{
		Iterator<Allocatable> virChanIterator = this.getAllocatalbe().getChildren().iterator();
		while(virChanIterator.hasNext()) {
			Allocatable allocatable = virChanIterator.next();
			if (!allocatable.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}
			String channel = allocatable.getChannel(ChannelLevel.Level1);
			AbstractVirChanEnableStingCondition vir_chan_enable_cond = this.getVirChanEnableCondition(channel);
			if (vir_chan_enable_cond != null
					&& vir_chan_enable_cond.getEffective() == true
					)
			{
				IAllocatableOptionSource option_source = allocatable.getAdapter(IAllocatableOptionSource.class);
				return option_source.getOption("physicalChanSelect");
			}

		}
		return null;
	}

}
