package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.ui.pgsupport.sample.model.SampleProjectsInfo;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;

import java.util.Map;

public class RL78DefaultConfigStuff implements AbstractToolchainAdapter.IMementoStuff {

	/**
	 * Stays null until setAttributeMap is called; with null, no sample-specific items are added.
	 */
	protected Map<String, Object> attributes;

	@Override
	public void setAttributeMap(Map<String, Object> attributes) {
		this.attributes = attributes;
	}

	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
		Memento toolSetting = root.getChild("tool", "SWComponent");
		if (toolSetting == null) {
			toolSetting = new Memento("tool", "SWComponent");
			toolSetting.putString("version", "1.0.0.0");
			root.putChild(toolSetting);
		}

		Memento config = new Memento("configuration");
		config.putBoolean("inuse", true);
		config.putString("name", "r_bsp");

		Memento source = new Memento("source", "com.velrator.smc.tools.swcomponent.rl78.sis.source");
		Memento component = new Memento("component", PGSupportUtils.getCCRLBspMemento());
		component.putString("display", "r_bsp");
		component.putString("version", PGSupportUtils.getCCRLBspVersion());
		fillMementoForSampleProject(component);
		config.putChild(source);
		config.putChild(component);

		toolSetting.putChild(config);
		
	}

	/**
	 * Only the two blinky samples get the delay grid item, with selectedIndex "0"; any other
	 * sample id adds nothing.
	 */
	private void fillMementoForSampleProject(Memento component) {
		if (!isSpecialSampleProject(attributes)) {
			return;
		}

		// This value is non-null here because isSpecialSampleProject already rejected a missing
		// id.
		String sampleProjectId = (String) attributes.get("com.velrator.smc.sample.e2studio.sampleid");

		if (sampleProjectId.equals(SampleProjectsInfo.BLINKY_LED.getId())
				|| sampleProjectId.equals(SampleProjectsInfo.BLINKY_SW_LED.getId())) {
			Memento delayAPI = new Memento("gridItem", "BSP_CFG_SOFTWARE_DELAY_API_FUNCTIONS_DISABLE");
			delayAPI.putString("selectedIndex", "0");
			component.putChild(delayAPI);
		}
	}
	
	/**
	 * Returns false for a null map, a missing sample id or the MINIMAL sample, and true for any
	 * other sample id.
	 */
	private boolean isSpecialSampleProject(Map<String, Object> attributes) {
		if (attributes == null) {
			return false;
		}

		Object objSampleProjectId = attributes.get("com.velrator.smc.sample.e2studio.sampleid");
		if (objSampleProjectId == null || ((String) objSampleProjectId).equals(SampleProjectsInfo.MINIMAL.getId())) {
			return false;
		}

		return true;
	}
}
