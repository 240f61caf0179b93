/*
 * Decides whether any enabled virtual channel has selected the physical channel given for its
 * unit, skipping channels whose conversion type is "selfdiagnosis". parseParameter fills phyChan
 * and phyChan2 from one parameter string. calculateEffective reads them together with each virtual
 * channel's conversionTypeSelect and physicalChanSelect options and the inherited enable-condition
 * lookup. registerConditionTriggers registers both options, so a change to either is a trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractVirChanEnableBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Iterator;

/**
 * C1 M1 specific hardware threshold feature - T1 T2 setting enable implement
 *
 */
public class C1MVirChanTHnEnableBdingCondition extends C1MVirChanPhyChanSelectBdingCondition {
	/**
	 * Physical channel compared against the selection of virtual channels in units "0" and "2".
	 */
	protected String phyChan;
	/**
	 * Physical channel compared against the selection of virtual channels in unit "1".
	 */
	protected String phyChan2;
	/**
	 * Splits on ";", so "A;B" gives phyChan "A" and phyChan2 "B". A parameter without ";" throws
	 * ArrayIndexOutOfBoundsException when reading parStrings[1], and any text after a second ";"
	 * is ignored.
	 */
	@Override
	protected void parseParameter(String parameter) {
		String[] parStrings = parameter.split(";");
		this.phyChan = parStrings[0];
		this.phyChan2 = parStrings[1];
	}

	/**
	 * After the superclass triggers, registers both options that calculateEffective reads, for
	 * every virtual channel, whether or not phyChan is set.
	 */
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();

		Allocatable comp_alloc = this.getAllocatalbe();
		Iterator<Allocatable> virChanIterator = comp_alloc.getChildren().iterator();
		while(virChanIterator.hasNext()) {
			Allocatable allocatable = virChanIterator.next();
			if (!allocatable.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			IAllocatableOptionSource option_source = allocatable.getAdapter(IAllocatableOptionSource.class);
			IOption opt_phychan_select = option_source.getOption("physicalChanSelect");
			IOption opt_conversion_type = option_source.getOption("conversionTypeSelect");

			if (opt_phychan_select != null) {
				this.registerConditionTrigger(opt_phychan_select);
			}
			if (opt_conversion_type != null) {
				this.registerConditionTrigger(opt_conversion_type);
			}
		}
	}

	/**
	 * Returns false only when both physical channels are empty. Otherwise a channel counts when
	 * its enable child is effective, its conversion type id is not "selfdiagnosis" and it has a
	 * physicalChanSelect option. Its selection id is then compared with phyChan for unit "0" or
	 * "2" and with phyChan2 for unit "1". For example, a unit "1" channel selecting phyChan2 gives
	 * true; a channel in any other unit never matches.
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
			AbstractVirChanEnableBdingCondition vir_chan_en_cond = this.getVirChanEnableCondition(channel);
			IAllocatableOptionSource option_source = allocatable.getAdapter(IAllocatableOptionSource.class);
			// Despite its name, this variable holds the conversion type option, which is used for
			// the self-diagnosis exclusion.
			IOption opt_phychan_select = option_source.getOption("conversionTypeSelect");
			IOption opt_vir_chan_phychan = option_source.getOption("physicalChanSelect");

			if (vir_chan_en_cond != null
					&& vir_chan_en_cond.getEffective() == true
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
