/*
 * Base CAC allocatable that reports CAC as its id, name and type and supplies the default
 * composite and setting id. It extends option initialization so the three interrupt priority
 * options are filled with selectable levels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui.CACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

public abstract class AbstractCAC extends EditorGeneratedAllcatable {

	public String getId() {
		return "CAC";
	}

	public String getName() {
		return "CAC";
	}

	public String getType() {
		return "CAC";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new CACCompositeSource(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1";
	}

	
	/**
	 * Substitutes the current Level0 channel value for every occurrence of the Level0 placeholder
	 * sequence in the given text.
	 */
	protected String parseChannel(String t) {
		return t.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	@Override
	protected void initializeOption(Option op) {
		super.initializeOption(op);
		
		// fill the interrupt priority options with the priority levels
		if(op.getId().equals("FERRFPriority") || op.getId().equals("MENDFPriority") || op.getId().equals("OVFFPriority")){
			// itemsPri and valuesPri are parallel arrays. Entry i takes its display name from
			// itemsPri and its id from valuesPri, so valuesPri must be at least as long as
			// itemsPri, and items are added in array order.
			for(int i = 0; i < IP1Constants.itemsPri.length; i++){
				StaticItem si = new StaticItem();
				si.setEnabled(true);
				si.setId(IP1Constants.valuesPri[i]);
				si.setName(IP1Constants.itemsPri[i]);
				op.addValue(si);
			}
		}
	}
}
