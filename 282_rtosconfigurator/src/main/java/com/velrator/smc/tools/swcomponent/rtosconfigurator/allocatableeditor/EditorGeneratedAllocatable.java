package com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.IAllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.AllocatableSerializer;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.Option;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.TagBinding;

import java.util.Collection;

/**
 * <code>EditorGeneratedAllocatable</code> is an allocatable which is created in Editor.
 *
 */
public abstract class EditorGeneratedAllocatable extends AbstractAllocatable {
	/**
	 * <p>
	 * Returns the identifier of allocatable to parse setting options from
	 * extension point.
	 * </p>
	 *
	 * @return The identifier of option source.
	 */
	protected abstract String getSettingId();

	/**
	 * <p>
	 * Returns the identifier of allocatable to parse tag bindings from
	 * extension point.
	 * </p>
	 *
	 * @return The identifier of binding source.
	 */
	protected abstract String getBindingId();

	/**
	 * <p>
	 * Returns <code>true</code> if the allocatable has options. Otherwise
	 * returns <code>false</code>.
	 * </p>
	 *
	 * @return The value <code>true</code> if the allocatable has options.
	 * 		Otherwise the value <code>false</code>.
	 */
	protected boolean hasSetting() {
		// Subclasses return false to skip the setting extension lookup, and an empty option source
		// is then returned.
		return true;
	}

	/**
	 * <p>
	 * Returns <code>true</code> if the allocatable has tag binding. Otherwise
	 * returns <code>false</code>.
	 * </p>
	 *
	 * @return The value <code>true</code> if the allocatable has tag binding.
	 * 		Otherwise the value <code>false</code>.
	 */
	protected boolean hasBinding() {
		// Subclasses return false to skip the binding lookup, and an empty tag source is then
		// returned.
		return true;
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The source is created before any check, so callers always receive a non-null source,
		// possibly holding no options.
		AllocatableOptionSource optionSource = new AllocatableOptionSource(this);
		if (!hasSetting()) {
			return optionSource;
		}
		String settingId = getSettingId();
		Collection<Option> options = SettingExtensionPoint.parseOptions(settingId);
		for (Option option : options) {
			// The hook runs before addOption, so an override sees and can adjust each option
			// before it joins the source.
			initializeOption(option);
			optionSource.addOption(option);
		}
		return optionSource;
	}

	/**
	 * Initializes the option<code>option</code>.
	 * </p>
	 *
	 * @param option
	 * 		The option need to be initialized.
	 */
	protected void initializeOption(Option option) {
		// The default hook leaves the option as parsed from the extension.
		return;
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = new AllocatableTagSource(this);
		if (!hasBinding()) {
			return tagSource;
		}
		String bindingId = getBindingId();
		// getBindingId must not return null. An empty id skips the registry lookup and yields an
		// empty tag source.
		if (!bindingId.isEmpty()) {
		    Collection<TagBinding> tags = BindingExtensionPoint.parseTagBindings(bindingId);
	        for (TagBinding tagBinding : tags) {
	            tagBinding.setValue(tagBinding.getValue());
				// Bindings reach the source only through initializeTag, so an override that does
				// not call super drops them.
				initializeTag(tagSource, tagBinding);
			}
			return tagSource;
		} else {
			return tagSource;
		}
	}

	/**
	 * Initializes the tag<code>tagSource</code>.
	 * </p>
	 *
	 * @param tagSource
	 * 		The tag source need to be initialized.
	 * @param binding
	 * 		The binding need to be initialized.
	 */
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		tagSource.addBinding(binding);
	}

	@Override
	protected IAllocatableCodeSource initializeCodes() {
		IAllocatableCodeSource codeSource = new AllocatableCodeSource(this);
		// The default initializeCode adds nothing, so the code source stays empty unless a
		// subclass fills it.
		initializeCode(codeSource);
		return codeSource;
	}

	/**
	 * Initializes the codes.
	 *
	 * @param codeSource
	 * 		The code source need to be initialized.
	 */
	public void initializeCode(IAllocatableCodeSource codeSource) {
		return;
	}

	@Override
	protected AllocatableSerializer initializeAllocatableSerializer() {
		return new AllocatableSerializer(this);
	}
}
