/*
 * Groups the links of one object kind under a tab identified by its TabType. The id and the name
 * both come from tabType.toString(), so setTabType must be called before either is read. The tab
 * builds an RXObjectTabCompositeSource for its UI and reports the link-count setting as its
 * setting id.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor.EditorGeneratedAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.RXObjectTabCompositeSource;

public abstract class AbastractObjectTab extends EditorGeneratedAllocatable {

	protected TabType tabType;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RXObjectTabCompositeSource(this);
	}

	protected String getSettingId() {
		return Constants.OBJECT_LINK_NUM;
	}

	public void setTabType(TabType tabType) {
		this.tabType = tabType;
	}

	@Override
	public String getId() {
		return tabType.toString();
	}

	@Override
	public String getName() {		
		return tabType.toString();
	}

	protected String getBindingId() {
		return null;
	}
	
	public TabType getTabType(){
		return tabType;
	}
}
