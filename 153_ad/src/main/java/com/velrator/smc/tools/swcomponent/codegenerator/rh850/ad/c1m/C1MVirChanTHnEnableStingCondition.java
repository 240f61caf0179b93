/*
 * Decides whether any enabled virtual channel has selected the physical channel assigned to its
 * unit: phyChan for units "0" and "2", phyChan2 for unit "1". Channels whose conversion type is
 * "selfdiagnosis" are excluded. It reuses the inherited two-digit lookup of enable children. It
 * adds conversionTypeSelect to the options registered as triggers, since calculateEffective reads
 * it as well as physicalChanSelect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractVirChanEnableStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Iterator;

/**
 * C1 M1 specific hardware threshold feature - T1 T2 setting enable implement
 *
 */
public class C1MVirChanTHnEnableStingCondition extends C1MVirChanPhyChanSelectStingCondition {
	/**
	 * Set only by the two-argument constructor. With the one-argument constructor it stays null,
	 * so a unit "1" channel can never match, because equals(null) is false.
	 */
	protected String phyChan2;

	public C1MVirChanTHnEnableStingCondition(String phyChan)
	{
		super(phyChan);
	}

	public C1MVirChanTHnEnableStingCondition(String phyChan, String phyChan2)
	{
		super(phyChan);
		this.phyChan2 = phyChan2;
	}

	/**
	 * When phyChan is empty, nothing beyond the superclass triggers is registered, whatever
	 * phyChan2 holds. Otherwise both the conversion type and physical channel options of every
	 * virtual channel are registered.
	 */
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		if (this.phyChan == null || this.phyChan.isEmpty()) {
			return;
		}

		Allocatable comp_alloc = this.getAllocatalbe();
		Iterator<Allocatable> virChanIterator = comp_alloc.getChildren().iterator();
		while(virChanIterator.hasNext()) {
			Allocatable allocatable = virChanIterator.next();
			if (!allocatable.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			IAllocatableOptionSource option_source = allocatable.getAdapter(IAllocatableOptionSource.class);
			IOption opt_phychan_select = option_source.getOption("conversionTypeSelect");
			if (opt_phychan_select != null) {
				this.registerConditionTrigger(opt_phychan_select);
			}

			IOption opt_vir_chan_phychan = option_source.getOption("physicalChanSelect");
			if (opt_vir_chan_phychan != null) {
				this.registerConditionTrigger(opt_vir_chan_phychan);
			}
		}
	}

	/**
	 * Returns false only when both phyChan and phyChan2 are empty. It then returns true on the
	 * first virtual channel that has an effective enable child, a conversion type id other than
	 * "selfdiagnosis", and a physical channel selection equal to phyChan (unit "0" or "2") or
	 * phyChan2 (unit "1"). For example, a unit "2" channel selecting phyChan gives true, but a
	 * unit "2" channel selecting phyChan2 does not.
	 */
	@Override
	protected boolean calculateEffective() {
		if ((this.phyChan == null || this.phyChan.isEmpty()) &&
			(this.phyChan2 == null || this.phyChan2.isEmpty())) {
			return false;
		}

		Allocatable comp_alloc = this.getAllocatalbe();
		Iterator<Allocatable> virChanIterator = comp_alloc.getChildren().iterator();

		while(virChanIterator.hasNext()) {
			Allocatable allocatable = virChanIterator.next();
			if (!allocatable.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}
			String unit = allocatable.getChannel(ChannelLevel.Level0);
			String channel = allocatable.getChannel(ChannelLevel.Level1);
			// The lookup formats child numbers with two digits, so a Level1 channel must look like
			// "07" to find its enable child.
			AbstractVirChanEnableStingCondition vir_chan_enable_cond = this.getVirChanEnableCondition(channel);
			IAllocatableOptionSource option_source = allocatable.getAdapter(IAllocatableOptionSource.class);
			IOption opt_phychan_select = option_source.getOption("conversionTypeSelect");
			IOption opt_vir_chan_phychan = option_source.getOption("physicalChanSelect");

			if (vir_chan_enable_cond != null
					&& vir_chan_enable_cond.getEffective() == true
					&& opt_phychan_select != null
					&& !opt_phychan_select.getSelection().getId().equals("selfdiagnosis")  // selfdiagnosis is excluded
					&& opt_vir_chan_phychan != null) {
				if ( ((unit.equals("0") || (unit.equals("2"))) && opt_vir_chan_phychan.getSelection().getId().equals(this.phyChan))
				  || (unit.equals("1") && opt_vir_chan_phychan.getSelection().getId().equals(this.phyChan2)) ) {
					return true;
				}
			}
		}
		return false;
	}

}
