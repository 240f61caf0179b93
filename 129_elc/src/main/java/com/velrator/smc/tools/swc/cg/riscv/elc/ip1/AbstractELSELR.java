/*
 * One event-link selection allocatable under an ELC parent. It copies the parent's source,
 * resource and destination tables, fills the SrcEvt and Resource combos from them, and names the
 * Used checkbox after its destination entry. Its id is ELSELR plus the Level1 channel. Its display
 * name is whatever setName stored, which is also the key matched against destination module ids.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.List;
import java.util.Locale;

public abstract class AbstractELSELR extends EditorGeneratedAllcatable {
	/**
	 * Evaluated once when the instance is created, so a later change of default locale does not
	 * change its labels.
	 */
	protected boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());

	public String getId() {
		return "ELSELR" + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return linkName;
	}

	protected String linkName;

	public String getType() {
		return "ELSELR";
	}

	/**
	 * Replaces each occurrence of the Level1 placeholder sequence with this allocatable's Level1
	 * channel value.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
	}
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.elc.ip1";
	}

	protected List<ElcSrcInfo> srcInfo;
	protected List<ResourceInfo> resrcInfo;
	protected List<ElcDesInfo> desInfo;

	public void setName(String name) {
		linkName = name;
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The parent must be an AbstractELC whose initialize already loaded the tables. The lists
		// are copied before the add and set calls below because those methods read them.
		AbstractELC elc = (AbstractELC) this.getParent();
		srcInfo = elc.getSrcInfo();
		resrcInfo = elc.getReSrcInfo();
		desInfo = elc.getDesInfo();
		
		AllocatableOptionSource optionSource = super.initializeOptions();
		addSrcEventItems(optionSource);
		addReSrcEventItems(optionSource);
		setCheckBoxName(optionSource);
		return optionSource;
	}

	// Add trigger source item to combo
	protected void addSrcEventItems(AllocatableOptionSource optionSource) {
		Option optSrcEvt = optionSource.getOption("SrcEvt");
		// i and channel always move together, so the entry whose list index equals the Level1
		// channel becomes the default and current selection. For channel 2 that is the third
		// entry; if no index matches, no selection is set here.
		for (int i = 0, channel=0; i < srcInfo.size(); i++, channel++) {
			ElcSrcInfo sourceInfo = srcInfo.get(i);
			String name = isJa ? sourceInfo.getJpName() : sourceInfo.getEnName();
			addOptItem(optSrcEvt, sourceInfo.getItemId(), name);
			if(getChannel(ChannelLevel.Level1).equals(Integer.toString(channel))) {
				optSrcEvt.setDefaultSelection(sourceInfo.getItemId());
				optSrcEvt.setSelection(sourceInfo.getItemId());
			}
		}
	}

	// Add resource item to combo
	protected void addReSrcEventItems(AllocatableOptionSource optionSource) {
		Option optReSrcEvt = optionSource.getOption("Resource");
		// Same index-to-channel rule as for source events, applied to the resource list.
		for (int i = 0, channel=0; i < resrcInfo.size(); i++, channel++) {
			ResourceInfo resrcinfo = resrcInfo.get(i);
			String sName = isJa ? resrcinfo.getJpName() : resrcinfo.getEnName();
			addOptItem(optReSrcEvt, resrcinfo.getResourceId(), sName);
			if(getChannel(ChannelLevel.Level1).equals(Integer.toString(channel))) {
				optReSrcEvt.setDefaultSelection(resrcinfo.getResourceId());
				optReSrcEvt.setSelection(resrcinfo.getResourceId());
			}
		}
	}

	private void addOptItem(Option opt, String id, String name) {
		StaticItem optItem = new StaticItem();
		optItem.setEnabled(true);
		optItem.setId(id);
		optItem.setName(name);
		opt.addValue(optItem);
	}

	protected void setCheckBoxName(AllocatableOptionSource optionSource) {
		Option optUsed = optionSource.getOption("Used");
		for (ElcDesInfo elcDesInfo : desInfo) {
			// Only the first destination entry whose module id equals linkName renames the
			// checkbox. With no match the Used option keeps its existing name.
			if (elcDesInfo.getModuleId().equals(linkName)) {
				String name = isJa ? elcDesInfo.getJpName() : elcDesInfo.getEnName();
				optUsed.setName(name);
				break;
			}
		}
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return null;
	}

	public List<ElcSrcInfo> getSrcInfo() {
		return srcInfo;
	}

	public List<ResourceInfo> getResrcInfo() {
		return resrcInfo;
	}
}
