/*
 * Reports one imported setting to the import tracker interface by pairing the saved memento with
 * the live Property it would update. The memento supplies the id, display name and imported value.
 * The Property supplies the current value and the allowed options, which getMatch checks the
 * imported value against.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Option;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;

public class SettingImportTracker implements ISettingImportTracker {
	private boolean isNew;
	private Memento importMemento;
	private Property property;
	/**
	 * Starts true, so a setting counts as imported until setImported(false) is called.
	 */
	private boolean isImported = true;
	
	public SettingImportTracker(Memento memento,boolean isNew,Property property){
		this.importMemento = memento;
		this.isNew = isNew;
		this.property = property;
	}
	
	public String getId() {
		if(importMemento == null){
			return "";
		}
		return importMemento.getId();
	}

	public String getName() {
		return importMemento.getString(FeatureService.propertyDisplay);
	}

	public String getMementoValue() {
		if(importMemento == null){
			return "";
		}
		return importMemento.getString(FeatureService.selectValue);
	}

	public String getCurrentValue() {
		// A new setting has no existing value to show, so "-" is returned without reading the
		// property.
		if(isNew){
			return "-";
		}
		return property.getValueDisplay();
	}

	public ISettingGroupImportTracker getParent() {
		return null;
	}

	public boolean getMatch() {
		// When options exist, the imported value must exactly equal one option's display text,
		// with case counting. When there are none, any value matches. Example: options "On" and
		// "Off" with the value "on" gives false.
		if(property.getOptions().size() > 0){
			for(Option option : property.getOptions()){
				if(option.getDisplay().equals(importMemento.getString(FeatureService.selectValue))){
					return true;
				}
			}
			
		}else{
			return true;
		}
		return false;
	}

	public boolean getImported() {
		return isImported;
	}

	public void setImported(boolean imported) {
		isImported = imported;
	}

}
