/*
 * Base SWT composite that shows one setting option in a single-column grid. initialize stores the
 * option and the settings map, gets the option's base element through getAdapter, and looks up
 * that element's config data node for the option's data id. It then calls the subclass's
 * initializeUI, so the getters return null until initialize has run. deinitialize only delegates
 * to deinitializeUI, and the preference methods are empty defaults.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.w3c.dom.Element;

public abstract class AbstractControlComposite extends Composite {

	private IOption option;
	private IBaseElement element;
	private Element configDataElement;
	private ISettingUIMap settingUIMap;

	public AbstractControlComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new GridLayout(1, false));
	}

	public void initialize(IOption option, ISettingUIMap settingUIMap) {
		this.option = option;
		this.settingUIMap = settingUIMap;
		// The element must be adapted before its config data is fetched, so an option whose
		// adapter yields null fails here, before initializeUI runs.
		this.element = option.getAdapter(IBaseElement.class);
		this.configDataElement = this.element.getConfigDataElement(option
				.getDataId());
		initializeUI();
	}

	public void deinitialize() {
		deinitializeUI();
	}
	
	protected abstract void initializeUI();

	protected abstract void deinitializeUI();

	public IBaseElement getElement() {
		return element;
	}

	public ISettingUIMap getSettingUIMap() {
		return settingUIMap;
	}

	public Element getConfigDataElement() {
		return configDataElement;
	}
	
	public abstract Control getControl();

	public abstract int getInitWidth();

	public String getControlId() {
		return option.getId();
	}

	public IOption getOption() {
		return option;
	}

	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		return preference;
	}

	public void setPreference(CompositePreference preference) {
	}
}
