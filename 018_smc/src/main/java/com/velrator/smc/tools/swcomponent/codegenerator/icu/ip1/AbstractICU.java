/*
 * Models the ICU block as an editor-generated allocatable whose id, name and type are all "ICU".
 * The base class's initialization hooks fill the two software-interrupt priority options with the
 * sixteen priority levels. For each level and each of the two software interrupts, they also add a
 * tag binding that applies only when that interrupt is enabled and that level is selected.
 * Requests for a tag customizer get one lazily created instance. initialize reads the platform pin
 * count after the base setup has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.ICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public abstract class AbstractICU extends EditorGeneratedAllcatable {
	
	/**
	 * Set by initialize from the project's platform through AbstractIRQ.getPinCounts; no other
	 * code here writes it.
	 */
	protected Integer pinCount;

	public String getId() {
		return "ICU";
	}

	public String getName() {
		return "ICU";
	}

	public String getType() {
		return "ICU";
	}

	/**
	 * Created on the first IConfiguraitonTagCustomize request and reused afterwards, so every
	 * later request returns the same object.
	 */
	private ICUConfiguraitonTagCustomize tagCustomize;

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapterType) {
		// The requested Class object is compared by identity, so only an exact
		// IConfiguraitonTagCustomize request is handled here; any other type, including a subtype,
		// goes to the base class.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (tagCustomize == null) {
				tagCustomize = new ICUConfiguraitonTagCustomize(this);
			}
			return (T) tagCustomize;
		}
		return super.getAdapter(adapterType);
	}

	protected AbstractCompositeSource initializeComposite() {
		return new ICUCompositeSource(this);
	}

	protected String getSettingId() {
		return IP1Constants.ip1Icu;
	}

	/**
	 * String.replace swaps every literal occurrence of the Level0 placeholder, not a regex match,
	 * for this allocatable's Level0 channel.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(), this
				.getChannel(ChannelLevel.Level0));
	}

	protected void initializeOption(Option option) {
		super.initializeOption(option);

		// Only the two software-interrupt priority options get items; any other option keeps just
		// what the base class set up.
		if (option.getId().equals(IP1Constants.optionSwPri)
				|| option.getId().equals(IP1Constants.optionSw2Pri)) {
			// Each item takes its id from valuesPri and its display name from itemsPri at the same
			// index, so valuesPri must be at least as long as itemsPri.
			for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
				StaticItem value = new StaticItem();
				value.setEnabled(true);
				value.setId(IP1Constants.valuesPri[i]);
				value.setName(IP1Constants.itemsPri[i]);
				option.addValue(value);
			}

		}
	}

	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		addPriorityTags(tagSource);
		return tagSource;
	}

	/**
	 * Adds two bindings per priority level, thirty-two in all: one keyed SWINT_PRIORITY and one
	 * keyed SWINT2_PRIORITY.
	 */
	protected void addPriorityTags(AllocatableTagSource tagSource) {
		for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId("tagSwIntPriority" + Integer.toString(i));
			tag.setKey(IP1Constants.tagSwPri);
			// %01X gives uppercase hex with at least one digit. For i = 10 the value is
			// "_0A_ICU_PRIORITY_LEVEL10" and the id is "tagSwIntPriority10".
			String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) //$NON-NLS-1$
					+ "_ICU_PRIORITY_LEVEL" + Integer.toString(i); //$NON-NLS-1$
			tag.setValue(value);

			// The binding applies only when EnableSwInt is Enable and SwIntPriority has this
			// level's value, for example "Level10".
			AndCondition cond = new AndCondition(IP1Constants.optionSwInt,
					IP1Constants.valueEnable, IP1Constants.optionSwPri,
					IP1Constants.valuesPri[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}

		// Same scheme for the second software interrupt, gated on EnableSwInt2 and SwInt2Priority
		// instead.
		for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId("tagSwInt2Priority" + Integer.toString(i));
			tag.setKey(IP1Constants.tagSw2Pri);
			String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) //$NON-NLS-1$				
					+ "_ICU_PRIORITY_LEVEL" + Integer.toString(i); //$NON-NLS-1$
			tag.setValue(value);
			AndCondition cond = new AndCondition(IP1Constants.optionSwInt2,
					IP1Constants.valueEnable, IP1Constants.optionSw2Pri,
					IP1Constants.valuesPri[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}
	
	/**
	 * The pin count is read only after the base initialization has finished.
	 */
	public void initialize(Allocatable parent, Allocator allocator){
		super.initialize(parent, allocator);
		pinCount = AbstractIRQ.getPinCounts(getProject());
	}

}
