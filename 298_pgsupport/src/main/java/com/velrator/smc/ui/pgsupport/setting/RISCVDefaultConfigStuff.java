package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;

import java.util.Map;

public class RISCVDefaultConfigStuff implements AbstractToolchainAdapter.IMementoStuff {

	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
		// Reusing an existing SWComponent element lets several fillers contribute configurations
		// to it.
		Memento toolSetting = root.getChild("tool", "SWComponent");
		if (toolSetting == null) {
			toolSetting = new Memento("tool", "SWComponent");
			toolSetting.putString("version", "1.0.0.0");
			root.putChild(toolSetting);
		}

		Memento config = new Memento("configuration");
		config.putBoolean("inuse", true);
		config.putString("name", "r_bsp");

		Memento source = new Memento("source", "com.velrator.smc.tools.swcomponent.riscv.sis.source");
		Memento component = new Memento("component", PGSupportUtils.getRISCVBspMemento());
		component.putString("display", "r_bsp");
		component.putString("version", PGSupportUtils.getRISCVBspVersion());

		config.putChild(source);
		config.putChild(component);

		toolSetting.putChild(config);

	}

}
