/*
 * Models one IRQ pin as an allocatable whose id and name are "IRQ" followed by its Level1 channel;
 * channel "3" gives "IRQ3". The IRQ priority option is filled with the sixteen levels, and "#n" in
 * every option name is replaced by the channel. One priority tag per level is added, applying only
 * when this IRQ is enabled and that level is selected. A static helper reads the platform pin
 * count through the platform service, and AbstractICU uses it as well.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.IRQCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

public abstract class AbstractIRQ extends EditorGeneratedAllcatable {
	public String getId() {
		return "IRQ" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
	}

	public String getName() {
		return "IRQ" + getChannel(ChannelLevel.Level1); //$NON-NLS-1$
	}

	public String getType() {
		return "IRQ"; //$NON-NLS-1$
	}

	protected AbstractCompositeSource initializeComposite() {
		return new IRQCompositeSource(this);
	}

	protected String getSettingId() {
		return IP1Constants.ip1Irq;
	}

	@Override
	protected String parseChannel(String string) {
		// Every literal occurrence of the Level1 placeholder becomes this pin's channel number.
		return string.replace(ChannelLevel.Level1.subSequence(), this
				.getChannel(ChannelLevel.Level1));
	}

	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);

		// Priority items reuse the same id and name arrays as the ICU software interrupts, so the
		// two stay aligned by index.
		if (option.getId().equals(IP1Constants.optionIrqPri)) {
			for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
				StaticItem value = new StaticItem();
				value.setEnabled(true);
				value.setId(IP1Constants.valuesPri[i]);
				value.setName(IP1Constants.itemsPri[i]);
				option.addValue(value);
			}
		}

		// Applied to every option, not only the priority one. On channel 5, each "#n" in an option
		// name becomes "5".
		option.setName(option.getName().replace("#n", this.getChannel(ChannelLevel.Level1))); //$NON-NLS-1$
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		addPriorityTags(tagSource);
		return tagSource;
	}

	/**
	 * Sixteen bindings keyed IRQ_PRIORITY. For i = 15 the id is "tagIrqPriority15" and the value
	 * is "_0F_ICU_PRIORITY_LEVEL15", effective when EnableIrq is Enable and IrqPriority is
	 * "Level15".
	 */
	protected void addPriorityTags(AllocatableTagSource tagSource) {
		for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId("tagIrqPriority" + Integer.toString(i)); //$NON-NLS-1$
			tag.setKey(IP1Constants.tagIrqPri);
			String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) //$NON-NLS-1$					
					+ "_ICU_PRIORITY_LEVEL" + Integer.toString(i); //$NON-NLS-1$
			tag.setValue(value);
			AndCondition cond = new AndCondition(IP1Constants.optionIrq,
					IP1Constants.valueEnable, IP1Constants.optionIrqPri,
					IP1Constants.valuesPri[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}
	
	/**
	 * Wraps the lookup in a ServiceReader over IPlatformService; the pin count comes from the
	 * project's service entry and its platform, and run returns the operation's result.
	 */
	public static Integer getPinCounts(final ISMCProject project){
		final ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class){

			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		
		return getPinCounts.run();
	}
}
