/*
 * Top-level ELC allocatable. On initialization it loads the event-link tables for the project's
 * device group and pin count and keeps them as three lists. Child ELSELR allocatables and the tag
 * calculators read these lists through the getters, so initialize must have run before they build
 * options or compute values.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.List;

public abstract class AbstractELC extends EditorGeneratedAllcatable {
	public String getId() {
		return "ELC";
	}

	@Override
	public String getName() {
		return "ELC";
	}

	public String getType() {
		return "ELC";
	}

	protected List<ElcSrcInfo> srcInfo;
	protected List<ResourceInfo> resrcInfo;
	protected List<ElcDesInfo> desInfo;

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		String device = PlatformUtility.getPlatform(getProject()).getGroup();
		int pinCount = PlatformUtility.getPlatform(getProject()).getPinCount();
		// The placeholders are replaced by the platform group and pin count. For group X and 64
		// pins the path becomes resource/EventLinkInfo/X/ElcInfo_64pin.xml.
		String xmlFolder = "resource/EventLinkInfo/DEVICE/ElcInfo_PINCOUNT.xml";
		xmlFolder = xmlFolder.replaceAll("DEVICE", device);
		xmlFolder = xmlFolder.replaceAll("PINCOUNT", pinCount + "pin");
		GetElcInfo info = new GetElcInfo(xmlFolder);
		srcInfo = info.getSrcInfo();
		resrcInfo = info.getReSrcInfo();
		desInfo = info.getDesInfo();
	}

	public List<ElcSrcInfo> getSrcInfo() {
		return srcInfo;
	}

	public List<ResourceInfo> getReSrcInfo() {
		return resrcInfo;
	}

	public List<ElcDesInfo> getDesInfo() {
		return desInfo;
	}
}
