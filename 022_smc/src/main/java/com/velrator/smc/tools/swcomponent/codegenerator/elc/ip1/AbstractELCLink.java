/*
 * Models one ELC link tab under an ELC allocatable, as either an ELC tab or a port tab chosen by
 * tabType. When its options are initialized, it copies the parent's source, destination and
 * operation maps and fills the SrcEvt, DesRes, DesOp and DesPort options from them. Item names are
 * Japanese or English depending on the default locale. Which options are hidden depends on the tab
 * type. The ID it builds from tab type and Level1 channel is the one AbstractELCDeserializer
 * parses back.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;

/**  
* @file AbstractELCLink.java 
* @brief ELC link allocatable. 
*
 */
public abstract class AbstractELCLink extends
        EditorGeneratedAllcatable {
    
    /**
     * Tested against "ELCTAB" and "PORTTAB" below. It must be set through setTabType before getId,
     * getName, getType or initializeOptionSource run, since they all read it.
     */
    protected String tabType;
    
    /**
     * Evaluated once per instance from the default locale; it selects Japanese names when the
     * language is "ja".
     */
    protected boolean isJa = "ja"
            .equals(Locale.getDefault().getLanguage());

    /**
     * Sixteen priority level names, from Level0 to Level15.
     */
    protected static final String[] VALS_PRIO = { "Level0", "Level1", "Level2", "Level3",
            "Level4", "Level5", "Level6", "Level7", "Level8", "Level9",
            "Level10", "Level11", "Level12", "Level13", "Level14", "Level15" };

    /** Source information list.*/
    protected SortedMap<String, List<ElcSrcInfo>> srcInfo;
    /** Peripheral destination information list.*/
    protected SortedMap<String, List<ElcDesInfo>> desInfo;
    /** peripheral destination operation information list.*/
    protected SortedMap<String, List<ElcDesOperation>> desOps;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new ELCLinkCompositeSource(this);
    }

    /**
          * @brief retrieve ID.
        * @return ID.
         */
    @Override
    public String getId() {
        // For tab type "ELCTAB" and channel 3 this yields "ELCTABELCLINK3", the form
        // AbstractELCDeserializer splits back into tab type and channel.
        return this.tabType + "ELCLINK"
                + this.getChannel(ChannelLevel.Level1);
    }

    /**
          * @brief retrieve Name.
        * @return Name.
         */
    
    @Override
    public String getName() {
        // Any tab type other than "ELCTAB" gets the port tab text.
        return this.tabType.equals("ELCTAB") ? Messages.texttabElc : Messages.texttabPort;
    }

    /**
          * @brief retrieve Type.
        * @return Type.
         */
    
    @Override
    public String getType() {
        return this.tabType + "ELCLINK";
    }

    /**
     * replace the channel placeholder with this channel.
      * @param string text with channel placeholder.
     * @return text with channel.
     */
    @Override
    protected String parseChannel(final String string) {
        // Links substitute the Level1 channel, while the parent ELC substitutes Level0.
        return string.replace(ChannelLevel.Level1.subSequence(),
                this.getChannel(ChannelLevel.Level1));
    }

    /**
          * @brief retrieve SettingId.
          * @return SettingId.
     */
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.elclink";
    }

    /**
          * @brief retrieve TabType.
          * @return TabType.
     */
    public String getTabType() {
        return this.tabType;
    }

    /**
          * @brief set TabType.
          @param tabType   tabType.
     */
    public void setTabType(final String tabType) {
        this.tabType = tabType;
    }
    
    /**
     * initialize option.
      * @return option.
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The parent must be an AbstractELC whose initialize has already loaded the maps. They are
        // copied here, before super.initializeOptions, so the add methods below can read them.
        AbstractELC elc = (AbstractELC) this.getParent();
        this.srcInfo = elc.getSrcInfo();
        this.desInfo = elc.getDesInfo();
        this.desOps = elc.getDesOps();

        AllocatableOptionSource optionSource = super.initializeOptions();
        // The TabSet selection follows this link's tab type.
        optionSource.getOption("TabSet").setSelection(tabType);

        this.addSrcEventItems(optionSource);
        this.addDesResItems(optionSource);
        this.addDesOpItems(optionSource);
        this.addDesPortItems(optionSource);

        return optionSource;
    }

    /**
     * add source event .
      * @param optionSource option source.
     */
    protected void addSrcEventItems(
            final AllocatableOptionSource optionSource) {
        IOption optSrcEvt = optionSource.getOption("SrcEvt");

        // Every source entry across all groups becomes an SrcEvt item keyed by its item ID, and
        // each item gets a SrcEvtIssueChecker.
        for (List<ElcSrcInfo> infos : this.srcInfo.values()) {
            for (ElcSrcInfo info : infos) {
                String name = isJa ? info.getJpName()
                        : info.getEnName();
                this.addOptItem(optSrcEvt, info.getItemId(), name);
                this.addItemChecker(optSrcEvt.getItem(info.getItemId()));
            }
        }
    }

    /**
     * add destination resource.
       * @param optionSource option source.
     */
    protected void addDesResItems(
            final AllocatableOptionSource optionSource) {
        IOption optDesRes = optionSource.getOption("DesRes");

        // Only the "ELC" destination group fills DesRes, while DesPort uses only the "Port" group.
        for (ElcDesInfo info : this.desInfo.get("ELC")) {
            String name = isJa ? info.getJpName() : info.getEnName();
            this.addOptItem(optDesRes, info.getModuleId(), name);
        }
    }

    /**
     * add destination operation .
        * @param optionSource option source.
     */
    protected void addDesOpItems(
            final AllocatableOptionSource optionSource) {
        IOption optDesOp = optionSource.getOption("DesOp");
        // Operations from every group are added to DesOp in key order, without any filtering by
        // tab type.
        for (Map.Entry<String, List<ElcDesOperation>> opGroup : this.desOps
                .entrySet()) {
            for (ElcDesOperation info : opGroup.getValue()) {
                String name = isJa ? info.getJpName()
                        : info.getEnName();
                this.addOptItem(optDesOp, info.getItemId(), name);
            }
        }
    }
    
    /**
     * add destination port .
     * @param optionSource: optionSource.
     */
    protected void addDesPortItems(
            final AllocatableOptionSource optionSource) {
        IOption optDesPort = optionSource.getOption("DesPort");
        for (ElcDesInfo info : this.desInfo.get("Port")) {
            String name = isJa ? info.getJpName() : info.getEnName();
            this.addOptItem(optDesPort, info.getModuleId(), name);
        }
    }

    /**
     * add option item.
     * @param opt IOption.
     * @param itemId ID.
     * @param itemName Name.
     */
    private void addOptItem(final IOption opt, final String itemId,
            final String itemName) {
        StaticItem optItem = new StaticItem();
        optItem.setEnabled(true);
        optItem.setId(itemId);
        optItem.setName(itemName);
        ((Option) opt).addValue(optItem);
    }

    /**
     * add item checker.
     * @param optItem IItem.
     */
    protected void addItemChecker(final IItem optItem) {
        ((StaticItem) optItem).setIssueChecker(new SrcEvtIssueChecker());
    }

    /**
     * initialize option source.
     * @param optionSource AllocatableOptionSource.
     */
    @Override
    protected void initializeOptionSource(
            final AllocatableOptionSource optionSource) {
        // ELC tabs hide the port-only options, and port tabs hide the ELC destination options. A
        // tab type other than these two hides nothing here. SrcRes is hidden for every link.
        if (this.tabType.equals("ELCTAB")) {
            Constants.hideOption(optionSource, "TabSet",
                    "DesPort", "DesPin", "BufOvr");
        } else if (this.tabType.equals("PORTTAB")) {
            Constants.hideOption(optionSource, "TabSet",
                    "DesCfg", "DesRes", "Priority");
        }
        
        Constants.hideOption(optionSource, "SrcRes");
    }
}
