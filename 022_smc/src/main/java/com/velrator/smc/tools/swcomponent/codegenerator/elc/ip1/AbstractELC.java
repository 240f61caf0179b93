package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;
import java.util.SortedMap;

/**  
* @file AbstractELC.java 
* @brief ELC allocatable. 
*
 */
public abstract class AbstractELC extends EditorGeneratedAllcatable {

	/** Source information list.*/
	protected SortedMap<String, List<ElcSrcInfo>> srcInfo;
	/** Peripheral destination information list.*/
    protected SortedMap<String, List<ElcDesInfo>> desInfo;
    /** peripheral destination operation information list.*/
    protected SortedMap<String, List<ElcDesOperation>> desOps;

    /**
     * Each ELC allocatable supplies its own editor composite, bound to this instance.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new ELCCompositeSource(this);
    }

    /**
          * @brief retrieve ID.
        * @return ID.
         */
    @Override
    public String getId() {
        // ID and name are built the same way: "ELC" followed by the level-0 channel. For channel
        // "0" both are "ELC0".
        return "ELC" + getChannel(ChannelLevel.Level0);
    }

    /**
          * @brief retrieve Name.
        * @return Name.
         */
    
    @Override
    public String getName() {
        return "ELC" + getChannel(ChannelLevel.Level0);
    }

    /**
          * @brief retrieve Type.
        * @return Type.
         */
    
    @Override
    public String getType() {
        return "ELC";
    }
    /**
     * replace the channel placeholder with this channel.
      * @param string : text with channel placeholder.
     * @return text with channel.
     */
    @Override
    protected String parseChannel(final String string) {
        // Only the level-0 placeholder is substituted here. Link children substitute the level-1
        // one.
        return string.replace(ChannelLevel.Level0.subSequence(),
                getChannel(ChannelLevel.Level0));
    }

    /**
          * @brief retrieve SettingId.
          * @return SettingId.
     */
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1";
    }
    /**
     * initialize allocate.
      * @param parent: Allocatable .
     * @param allocator: Allocator.
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The XML reads below reach the project through getAllocator(), so the parent
        // initialization runs first.
        super.initialize(parent, allocator);

        //Read source information from xml
        String device = this.getPlatform().getGroup();
        // "RX651" in the template is replaced in both the folder and the file name by the platform
        // group. For group "RX66T" this gives "resource/EventLinkInfo/RX66T/ElcSrcInfo_RX66T.xml".
        // replaceAll treats the group as a replacement pattern, so a "$" or "\" in it would not be
        // copied literally.
        GetElcSrcInfo srcGetter = new GetElcSrcInfo(
        		"resource/EventLinkInfo/RX651/ElcSrcInfo_RX651.xml".replaceAll("RX651", device));

        
        // These three maps are read once per initialize. Link children take the same map
        // references through the getters.
        this.srcInfo = srcGetter.getSrcInfo();

        //read destination information from xml
        GetElcDesInfo desGetter = new GetElcDesInfo(
        		"resource/EventLinkInfo/RX651/ElcDesInfo_RX651.xml".replaceAll("RX651", device));
        this.desInfo = desGetter.getDesInfo();

        //read destination operation information from xml
        GetElcDesOperation opGetter = new GetElcDesOperation(
        		"resource/EventLinkInfo/RX651/ElcDesOperation_RX651.xml".replaceAll("RX651", device));
        this.desOps = opGetter.getDesOperation();
    }

    /**
          * @brief get  platform.
          @return IPlatform  IPlatform.
     */
    protected IPlatform getPlatform(){
        // A new service reader is built on every call, so the platform always reflects the current
        // project entry.
        ISMCProject project = this.getAllocator().getProject();
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(project).getPlatform();
            }
        };

        return getPlatform.run();
    }

    
    /**
          * @brief get source information.
          @return source information map.
     */
    public SortedMap<String, List<ElcSrcInfo>> getSrcInfo() {
        // Returns the field itself, not a copy. It is null until initialize has run.
        return this.srcInfo;
    }

/**
      * @brief get destination information.
      @return destination information map.
 */
    public SortedMap<String, List<ElcDesInfo>> getDesInfo() {
        return this.desInfo;
    }
    

    /**
      * @brief get destination operation information.
      @return destination operation information map.
 */
    public SortedMap<String, List<ElcDesOperation>> getDesOps() {
        return this.desOps;
    }


    /**
     * additional opt item.
     * @param opt: IOption .
     * @param itemId: ID.
     * @param itemName: Name.
     */
    protected void addOptItem(IOption opt, String itemId,
            String itemName) {
        // New items start enabled. The cast requires the option to be an Option instance.
        StaticItem optItem = new StaticItem();
        optItem.setEnabled(true);
        optItem.setId(itemId);
        optItem.setName(itemName);
        ((Option) opt).addValue(optItem);
    }

    /**
     * initialize option source.
     * @param optionSource: AllocatableOptionSource .
     */
    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        // These options exist in the setting but are never shown for the ELC allocatable.
        Constants.hideOption(optionSource, "ELCLINK", "LINKNUM",
                "ELSR18", "ELSR19", "ELSR8", "PriInt1",
                "PriInt2", "PriIntL");

        // Built only for its side effects. The constructor synchronizes every child link and
        // registers for configuration events.
        new ELCConfigEventBinding(this);
    }
}
