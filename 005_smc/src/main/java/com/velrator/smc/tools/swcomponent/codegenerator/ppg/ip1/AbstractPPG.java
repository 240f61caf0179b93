/*
 * Base class for PPG allocatables. It provides the settings composite and the IP1 setting id, and
 * it changes the option source depending on the Level0 channel. For channel "1", initializeOptions
 * renames the sixteen PO enable options to PO16–PO31 and gives the trigger-signal items of all
 * four groups the labels from messages 4–7. For channel "0", initializeOption masks the trigger
 * source option. The small helpers ignore options that are absent, and getPinInfoEntry fetches the
 * pin information entry for the current project through a ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1;

import static com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel.Level0;
import static com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.IP1Constants.*;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.ui.PPGCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

@SuppressWarnings("javadoc")
public abstract class AbstractPPG extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {

		// Each call builds a new composite source tied to this instance.
		return new PPGCompositeSource(this);
	}

	protected String getSettingId() {

		// The IP1b id in IP1Constants is a separate value, used only if an override returns it.
		return IP1PPG;
	}

	protected String parseChannel(String value) {

		// String.replace swaps every occurrence of the Level0 marker, not only the first, with
		// this allocatable's channel string; a value without the marker comes back unchanged.
		return value.replace(Level0.subSequence(), getChannel(Level0));
	}

	protected void initializeOption(Option opt) {

		String chan = getChannel(Level0);
		// Putting the literal first in equals avoids a NullPointerException when no channel is
		// set; any other channel leaves the option as it is.
		if ("0".equals(chan)) {
			if (opt.getId().equals(OPTION_TRIGGERSOURCE)) {
				// Only the trigger source option is masked; every other option id passes through
				// unchanged.
				opt.setMasked(true);
			}
		}

	}

	@Override
	protected AllocatableOptionSource initializeOptions() {

		// The superclass builds the source first, and the code below only renames entries on that
		// same object.
		AllocatableOptionSource source = super.initializeOptions();

		String channel = getChannel(Level0);
		// Channel 1 keeps channel 0's option ids and changes only their display names, offset by
		// 16; for example, PO0Enable is shown as PO16 and PO15Enable as PO31.
		if ("1".equals(channel)) {
			// setName skips options that are absent, so a missing PO id does nothing here.
			setName(source.getOption(OPERTIONPO0ENABLE), "PO16");
			setName(source.getOption(OPERTIONPO1ENABLE), "PO17");
			setName(source.getOption(OPERTIONPO2ENABLE), "PO18");
			setName(source.getOption(OPERTIONPO3ENABLE), "PO19");
			setName(source.getOption(OPERTIONPO4ENABLE), "PO20");
			setName(source.getOption(OPERTIONPO5ENABLE), "PO21");
			setName(source.getOption(OPERTIONPO6ENABLE), "PO22");
			setName(source.getOption(OPERTIONPO7ENABLE), "PO23");
			setName(source.getOption(OPERTIONPO8ENABLE), "PO24");
			setName(source.getOption(OPERTIONPO9ENABLE), "PO25");
			setName(source.getOption(OPERTIONPO10ENABLE), "PO26");
			setName(source.getOption(OPERTIONPO11ENABLE), "PO27");
			setName(source.getOption(OPERTIONPO12ENABLE), "PO28");
			setName(source.getOption(OPERTIONPO13ENABLE), "PO29");
			setName(source.getOption(OPERTIONPO14ENABLE), "PO30");
			setName(source.getOption(OPERTIONPO15ENABLE), "PO31");

			// These chained calls have no null checks, so each trigger-signal option and each of
			// its items must be present. In every group, items x0 to x3 get messages 4 to 7 in
			// order, so all four groups end up with the same labels.
			source.getOption(OPTION_TRIGGERSIGNAL0)
					.getItem(ITEM_OUTPUTTRIGGER00)
					.setName(Messages.PPG_OutputTriggerSignal4);
			source.getOption(OPTION_TRIGGERSIGNAL0)
					.getItem(ITEM_OUTPUTTRIGGER01)
					.setName(Messages.PPG_OutputTriggerSignal5);
			source.getOption(OPTION_TRIGGERSIGNAL0)
					.getItem(ITEM_OUTPUTTRIGGER02)
					.setName(Messages.PPG_OutputTriggerSignal6);
			source.getOption(OPTION_TRIGGERSIGNAL0)
					.getItem(ITEM_OUTPUTTRIGGER03)
					.setName(Messages.PPG_OutputTriggerSignal7);
			source.getOption(OPTION_TRIGGERSIGNAL1)
					.getItem(ITEM_OUTPUTTRIGGER10)
					.setName(Messages.PPG_OutputTriggerSignal4);
			source.getOption(OPTION_TRIGGERSIGNAL1)
					.getItem(ITEM_OUTPUTTRIGGER11)
					.setName(Messages.PPG_OutputTriggerSignal5);
			source.getOption(OPTION_TRIGGERSIGNAL1)
					.getItem(ITEM_OUTPUTTRIGGER12)
					.setName(Messages.PPG_OutputTriggerSignal6);
			source.getOption(OPTION_TRIGGERSIGNAL1)
					.getItem(ITEM_OUTPUTTRIGGER13)
					.setName(Messages.PPG_OutputTriggerSignal7);
			source.getOption(OPTION_TRIGGERSIGNAL2)
					.getItem(ITEM_OUTPUTTRIGGER20)
					.setName(Messages.PPG_OutputTriggerSignal4);
			source.getOption(OPTION_TRIGGERSIGNAL2)
					.getItem(ITEM_OUTPUTTRIGGER21)
					.setName(Messages.PPG_OutputTriggerSignal5);
			source.getOption(OPTION_TRIGGERSIGNAL2)
					.getItem(ITEM_OUTPUTTRIGGER22)
					.setName(Messages.PPG_OutputTriggerSignal6);
			source.getOption(OPTION_TRIGGERSIGNAL2)
					.getItem(ITEM_OUTPUTTRIGGER23)
					.setName(Messages.PPG_OutputTriggerSignal7);
			source.getOption(OPTION_TRIGGERSIGNAL3)
					.getItem(ITEM_OUTPUTTRIGGER30)
					.setName(Messages.PPG_OutputTriggerSignal4);
			source.getOption(OPTION_TRIGGERSIGNAL3)
					.getItem(ITEM_OUTPUTTRIGGER31)
					.setName(Messages.PPG_OutputTriggerSignal5);
			source.getOption(OPTION_TRIGGERSIGNAL3)
					.getItem(ITEM_OUTPUTTRIGGER32)
					.setName(Messages.PPG_OutputTriggerSignal6);
			source.getOption(OPTION_TRIGGERSIGNAL3)
					.getItem(ITEM_OUTPUTTRIGGER33)
					.setName(Messages.PPG_OutputTriggerSignal7);
		}

		// The returned object is the superclass's source, changed in place.
		return source;
	}

	protected void setName(IOption option, String name) {
		// A null option is silently ignored, with no name set and no error.
		if (option != null) {
			option.setName(name);
		}
	}

	/**
	 * Ids that are not found are skipped, and calling with no ids masks nothing.
	 */
	protected void maskOptions(AllocatableOptionSource source, String... ids) {

		for (String optId : ids) {
			Option option = source.getOption(optId);
			if (option != null) {
				option.setMasked(true);
			}
		}
	}

	/**
	 * @return Return the IPinInformationServiceEntry
	 */
	protected IPinInformationServiceEntry getPinInfoEntry() {
		// Declared final so that the anonymous ServiceReader subclass can capture it.
		final ISMCProject project = getProject();

		final ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(
					IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};

		return getPinInfoService.run();
	}

}
