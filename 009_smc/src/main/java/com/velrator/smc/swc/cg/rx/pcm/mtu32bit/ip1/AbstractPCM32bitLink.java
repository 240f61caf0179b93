/*
 * Child allocatable of an MTU channel that holds the counter start/stop settings; its id is
 * MTULINK followed by the Level1 channel. When its options are initialised, it takes the parent's
 * srcInfo map and adds one TmrCnt item per MtuSrcInfo. Each item is named in Japanese or English
 * according to the default locale. Its option source is then bound to a
 * ConfigRelocateBindingToOption, so the TmrCnt selection follows the selected source
 * configuration.
 */
package com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1;

import com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui.PCM32bitLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.List;
import java.util.Locale;
import java.util.SortedMap;

public abstract class AbstractPCM32bitLink extends EditorGeneratedAllcatable {

	protected static String IP;

	/**
	 * Decided once per instance from the JVM default locale; it only picks which MtuSrcInfo name
	 * becomes the item name.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage()) ? true : false;

	/**
	 * The sorted map storing Source from configurations and its source information of each timer channel.
	 */
	protected SortedMap<String, List<MtuSrcInfo>> srcInfo; 

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PCM32bitLinkCompositeSource(this);
	}

	public String getId() {
		// The MTULINK prefix is what the deserializer strips to get the channel back.
		return "MTULINK" + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return Messages.Text_grpCntStartStopSet;
	}

	public String getType() {
		return IP;
	}

	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
	}

	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.pcm.ip1.pcm32link";
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {

		// The parent must be an AbstractMTU32bit. srcInfo is read before the superclass builds the
		// options, and items are added afterwards, because addTmrCounterItems needs the TmrCnt
		// option to exist.
		AbstractMTU32bit mtu32bit = (AbstractMTU32bit) getParent();
		this.srcInfo = mtu32bit.getSrcInfo();
		AllocatableOptionSource optionSource = super.initializeOptions();
		addTmrCounterItems(optionSource);

		return optionSource;
	}
	
	/** Added Timer Counter into Items for Project recovering
	 * @param optionSource
	 */
	protected void addTmrCounterItems(AllocatableOptionSource optionSource ) {
		IOption optTmrCnt = optionSource.getOption("TmrCnt");
		// Items follow the map's sorted key order, then each list's order; two keys holding two
		// and one entries add three items in that order.
		for(List<MtuSrcInfo> infos : this.srcInfo.values() ) {
			for ( MtuSrcInfo info : infos ) {
				String name = this.isJa ? info.getJpName() : info.getEnName();
				addOptItem(optTmrCnt, info.getItemId(), name);
			}
		}
	}
	
	/**
	 * @param opt The option null is not permitted
	 * @param itemId The item id can not be empty
	 * @param itemName The item name can not be empty
	 */
	private void addOptItem(IOption opt, String itemId, String itemName) {
		StaticItem optItem = new StaticItem();
		optItem.setEnabled(true);
		optItem.setId(itemId);
		optItem.setName(itemName);
		((Option)opt).addValue(optItem);
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The instance is not stored here; its constructor registers its own event handler when
		// the SrcCfg option exists.
		new ConfigRelocateBindingToOption(optionSource);		// Add Configuration relocation listener.
	}
}
