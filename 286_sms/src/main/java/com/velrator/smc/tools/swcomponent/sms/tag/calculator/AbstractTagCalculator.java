package com.velrator.smc.tools.swcomponent.sms.tag.calculator;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.sms.iosocket.InputSocketEvent;
import com.velrator.smc.tools.swcomponent.sms.setting.support.IBaseSupportCondition;
import com.velrator.smc.tools.swcomponent.sms.tag.ITag;
import com.velrator.smc.tools.swcomponent.sms.tag.Tag;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract implement of tag calculator.<br>
 * 
 */
public abstract class AbstractTagCalculator implements ITagCalculator {
	private String id;
	private boolean enable = true;
	private boolean supported = true;
	private IBaseElement element;
	private IElementGroupSource elementGroupSource;
	private IConfiguration configuration;
	private ICondition condition;
	private IBaseSupportCondition supportCondition;
	/**
	 * Keyed by tag key, so a tag added with an existing key replaces the earlier one; the map is
	 * rebuilt on every calculate.
	 */
	private Map<String, ITag> tagsMap = new HashMap<>();

	/**
	 * Listener for calculating triggering.<br>
	 */
	private IInputSocketValueListener inputSocketValueListener = new IInputSocketValueListener() {
		// One shared listener instance, so unregisterCalculateTrigger removes exactly what
		// registerCalculateTrigger added; any value change on a registered socket recomputes all
		// tags.
		@Override
		public void valueChanged(InputSocketEvent event) {
			calculate();
		}
	};

	/**
	 * Set calculator id.<br>
	 * 
	 * @param id
	 *            Id of the tag calculator.<br>
	 */
	void setId(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * Set parameter for calculator.<br>
	 * 
	 * @param parameter
	 *            parameter
	 */
	void setParameter(String parameter) {
	}

	/**
	 * Set keys of input socket.<br>
	 * 
	 * @param inputSocketKeyInfo
	 *            InputSocket key infor like "SocketKey1,SocketKey2,SocketKey3".<br>
	 */
	void setInputSocketKeys(String inputSocketKeyInfo) {
	}

	@Override
	public void attachTo(IConfiguration configuration) {
		this.configuration = configuration;
		// The element passed to the condition is set only by addToElementGrpSource, so that call
		// is expected to come before this one.
		if (this.condition != null) {
			this.condition.attachTo(this.element, null);
			// A masked condition leaves enable at its current value (true unless changed) and
			// installs no listener.
			if (!this.condition.getMasked()) {
				setEnable(this.condition.getEffective());
				this.condition.addEffectiveListener(new IConditionEffectiveListener() {
					@Override
					public void effectiveChanged(ConditionEffectiveEvent event) {
						setEnable(condition.getEffective());
					}
				});
			}
		}

		// Triggers and the first calculate come after the enable state is settled, so the initial
		// tags already reflect the condition.
		registerCalculateTriggers();
		calculate();
	}

	@Override
	public void dettachFrom(IConfiguration configuration) {
		unregisterCalculateTriggers();
	}

	/**
	 * Register all relative calculate triggers.<br>
	 */
	protected void registerCalculateTriggers() {
	}

	/**
	 * Register the specified triggers.<br>
	 * 
	 * @param inputSocket
	 *            Input socket.<br>
	 */
	protected final void registerCalculateTrigger(IInputSocket inputSocket) {
		if (inputSocket == null) {
			return;
		}
		inputSocket.addValueListener(inputSocketValueListener);
	}

	/**
	 * Unregister the specified triggers.<br>
	 * 
	 * @param inputSocket
	 *            Input socket.<br>
	 */
	protected final void unregisterCalculateTrigger(IInputSocket inputSocket) {
		if (inputSocket == null) {
			return;
		}
		inputSocket.removeValueListener(inputSocketValueListener);
	}

	/**
	 * Unregister all relative calculate triggers.<br>
	 */
	protected void unregisterCalculateTriggers() {
	}

	/**
	 * Remove all current tags and calculate all tags.<br>
	 */
	protected final void calculate() {
		// Clearing first means a disabled calculator, or one whose calculateTags returns early,
		// exposes no tags rather than stale ones.
		tagsMap.clear();

		if (enable) {
			calculateTags();
		}
	}

	/**
	 * Calculate tags.<br>
	 */
	protected abstract void calculateTags();

	/**
	 * Add a tag to tags map.<br>
	 * 
	 * @param tagKey
	 *            Key of the new tag.<br>
	 * @param tagValue
	 *            Value of the new tag.<br>
	 */
	protected final void addTag(String tagKey, String tagValue) {
		// A null key or value is dropped silently.
		if (tagKey == null || tagValue == null) {
			return;
		}

		tagsMap.put(tagKey, new Tag(tagKey, tagValue));
	}

	/**
	 * Set condition(Enable condition).<br>
	 * 
	 * @param condition
	 *            Condition(Enable condition).<br>
	 */
	void setCondition(ICondition condition) {
		this.condition = condition;
	}

	/**
	 * Set enable.<br>
	 * 
	 * @param enable
	 *            Enable or not.<br>
	 */
	void setEnable(boolean enable) {
		// Skipping unchanged values avoids a redundant recalculation on repeated condition events.
		if (this.enable == enable) {
			return;
		}

		this.enable = enable;

		// tag calculate after enable change.
		calculate();
	}

	/**
	 * Set support condition.<br>
	 * 
	 * @param condition
	 *            Support condition.<br>
	 */
	void setSupportCondition(IBaseSupportCondition condition) {
		supportCondition = condition;
	}

	/**
	 * Add this calculator to an element group source.<br>
	 * 
	 * @param elementGroupSource
	 *            elementGroupSource<br>
	 */
	public void addToElementGrpSource(IElementGroupSource elementGroupSource) {
		this.elementGroupSource = elementGroupSource;
		this.element = elementGroupSource.getElement();
		// Support is evaluated here against the newly set element.
		calculateCalculatorSupported();
	}

	@Override
	public boolean getSupported() {
		return this.supported;
	}

	/**
	 * Calculate supported for the calculator.<br>
	 */
	private void calculateCalculatorSupported() {
		// Without a support condition the calculator stays supported.
		if (supportCondition != null) {
			supportCondition.attachTo(this.element);
			supported = supportCondition.getSupportResult();
		}
	}

	/**
	 * Get tags.<br>
	 * 
	 * @return Tags.<br>
	 */
	@Override
	public Collection<ITag> getTags() {
		// Read-only view over the live map, so callers see the results of later calculations but
		// cannot modify them.
		return Collections.unmodifiableCollection(tagsMap.values());
	}

	/**
	 * Get configuration.<br>
	 * 
	 * @return Configuration.<br>
	 */
	@Override
	public IConfiguration getConfiguration() {
		return configuration;
	}

	/**
	 * Get element group source.<br>
	 * 
	 * @return Element group source.<br>
	 */
	@Override
	public IElementGroupSource getElementGroupSource() {
		return elementGroupSource;
	}
}
