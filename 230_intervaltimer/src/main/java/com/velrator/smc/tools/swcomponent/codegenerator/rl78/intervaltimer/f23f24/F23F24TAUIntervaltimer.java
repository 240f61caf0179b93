/*
 * Configures a TAU interval-timer channel for two related platform groups. It names the
 * allocatable from its unit and channel, registers header, body and user-code templates, and
 * adjusts settings and generated tags by count mode and platform. Option setup runs the base setup
 * first, then masks items according to the FilterMode selection (16-bit or 8-bit count). For the
 * F23 group on unit 1 it also restricts the operation clocks and attaches conditions to the
 * clock-source items. Tag setup passes each binding through a group-specific filter that drops
 * bindings by id fragment, and both steps look the platform up again through the platform service
 * for the allocator's project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24.ui.F23F24TAUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.AbstractTAUIntervaltimer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

@SuppressWarnings("restriction")
public class F23F24TAUIntervaltimer extends AbstractTAUIntervaltimer {
    /**
     * ClockSource item ids grouped by the OperationClock choices SetPrescalerCondition ties them
     * to: this list to CK0 or CK1, the next to CK0, CK1 or CK2, and the last to CK0, CK1 or CK3.
     */
    String[] listCK0CK1={"FCLK1","FCLK8","FCLK32","FCLK128","FCLK512","FCLK2048","FCLK8192","FCLK32768"};
    String[] listCK0CK1CK2={"FCLK2","FCLK4","FCLK16","FCLK64"};
    String[] listCK0CK1CK3={"FCLK256","FCLK1024","FCLK4096","FCLK16384"};
    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.ip2.f23f24";
    }

    @Override
    public String getId() {
        // Unit (Level0) and then channel (Level1) are concatenated, so unit 1 channel 3 gives
        // TAU13; getName builds the same string.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    protected  ICompositeSource initializeComposite() {
        return new F23F24TAUCompositeSource(this);
    }
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Base-class code entries are registered first, and the three template-backed entries
        // below are added after them.
        super.initializeCode(codeSource);
        ICode code=null;

        // Each template is read from this plug-in's bundle and set on a new code object before
        // that object is added.
        code=new F23F24TAUCHeadCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.h"));
        codeSource.addCode(code);

        code=new F23F24TAUConfigCBody(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.c"));
        codeSource.addCode(code);

        code=new ConfigurationCUserCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F23F24/tau_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base setup runs first, because the options fetched below are used directly and must
        // already exist.
        super.initializeOptionSource(optionSource);
        IPlatform platform = getPlatform();
        Option filterMode=optionSource.getOption("FilterMode");
        String channel=this.getChannel(ChannelLevel.Level1);
        String unit=this.getChannel(ChannelLevel.Level0);
        // Only one of the two masking sets applies. If neither filter item is active, nothing is
        // masked here.
        if(filterMode.isActive("16bitCountMode")){
            set16BitModeMasked(optionSource);
        }else if(filterMode.isActive("8bitCountMode")){
            set8BitModeMasked(optionSource);
        }
        // The extra rules apply only when the platform group name contains F23 and the unit is 1.
        // On that unit, channels 0 and 2 lose the CK2 and CK3 operation clocks.
        if(platform.getGroup().contains("F23") && unit.equals("1")){
            if(channel.equals("0") || channel.equals("2")){
                Item CK2item=optionSource.getOption("OperationClock").getItem("CK2");
                CK2item.setMasked(true);
                Item CK3item=optionSource.getOption("OperationClock").getItem("CK3");
                CK3item.setMasked(true);
            }
            SetPrescalerCondition(optionSource);
            // In 8-bit mode, set8BitModeMasked has already forced OperationClock to CK2. FCLK2,
            // one of the items tied to CK2, therefore becomes both the current and default clock
            // source, and the items tied only to CK0 or CK1 are hidden.
            if(filterMode.isActive("8bitCountMode")){
                maskCK0CK1Items(optionSource, listCK0CK1);
                optionSource.getOption("ClockSource").setSelection("FCLK2");
                optionSource.getOption("ClockSource").setDefaultSelection("FCLK2");
            }
        }
    }
    /**
     * In 16-bit count mode, hides the mode setting and every option of the split high/low pair:
     * values, units, high interrupt enable and high priority.
     */
    private void set16BitModeMasked(AllocatableOptionSource optionSource){
        Option ModeSetting = optionSource.getOption("ModeSetting");
        ModeSetting.setMasked(true);
        Option IntervalValueH = optionSource.getOption("IntervalValueH");
        IntervalValueH.setMasked(true);
        Option IntervalUnitH = optionSource.getOption("IntervalUnitH");
        IntervalUnitH.setMasked(true);
        Option IntervalValueL = optionSource.getOption("IntervalValueL");
        IntervalValueL.setMasked(true);
        Option IntervalUnitL = optionSource.getOption("IntervalUnitL");
        IntervalUnitL.setMasked(true);
        Option InterruptHEnable = optionSource.getOption("InterruptHEnable");
        InterruptHEnable.setMasked(true);
        Option PriorityH = optionSource.getOption("PriorityH");
        PriorityH.setMasked(true);
    }

    /**
     * In 8-bit count mode, removes CK0 and CK1 from OperationClock and selects CK2 as current and
     * default, then hides the 16-bit interval options. It also seeds both 8-bit interval text
     * items with 8 as input and default input, which TDRH8TagValueCalculator and
     * TDRL8TagValueCalculator format as 08.
     */
    private void set8BitModeMasked(AllocatableOptionSource optionSource){
        Item CK0item=optionSource.getOption("OperationClock").getItem("CK0");
        CK0item.setMasked(true);
        Item CK1item=optionSource.getOption("OperationClock").getItem("CK1");
        CK1item.setMasked(true);
        optionSource.getOption("OperationClock").setSelection("CK2");
        optionSource.getOption("OperationClock").setDefaultSelection("CK2");
        Option IntervalValue16bits = optionSource.getOption("IntervalValue16bits");
        IntervalValue16bits.setMasked(true);
        Option IntervalUnit16bits = optionSource.getOption("IntervalUnit16bits");
        IntervalUnit16bits.setMasked(true);
        Option IntervalValueH = optionSource.getOption("IntervalValueH");
        IntervalValueH.getItem("intervalValueTextH").setDefaultInput("8");
        IntervalValueH.getItem("intervalValueTextH").setInput("8");
        Option IntervalValueL = optionSource.getOption("IntervalValueL");
        IntervalValueL.getItem("intervalValueTextL").setDefaultInput("8");
        IntervalValueL.getItem("intervalValueTextL").setInput("8");
    }
   
    /**
     * Masks each listed ClockSource item and skips any id the option does not offer. The caller
     * passes listCK0CK1.
     */
    private void maskCK0CK1Items(AllocatableOptionSource optionSource, String[] listCK0CK1) {
        Option optCLKSrc = optionSource.getOption("ClockSource");
        for(String itemid : listCK0CK1){
            Item item = optCLKSrc.getItem(itemid);
            if(item != null){
                item.setMasked(true);
            }
        }
    }

    /**
     * Ties ClockSource items to the current OperationClock selection through conditions built from
     * option/item pairs. In 16-bit mode the first list's items get CK0-or-CK1, and in 8-bit mode
     * they get a FalseCondition; with neither mode active they get no new condition. The other two
     * lists always get their three-clock conditions, and every id in them is used directly, so
     * ClockSource must offer all of them.
     */
    private void SetPrescalerCondition(AllocatableOptionSource optionSource) {
        Option optCLKSrc = optionSource.getOption("ClockSource");
        Option filterMode=optionSource.getOption("FilterMode");
        Item item;
        for(String itemid : listCK0CK1){
            item=optCLKSrc.getItem(itemid);
            if(filterMode.isActive("16bitCountMode")) {
                item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1"));
            }else if(filterMode.isActive("8bitCountMode") && item!=null){
                item.setCondition(new FalseCondition());
            }
        }
        for(String itemid : listCK0CK1CK2){
            item=optCLKSrc.getItem(itemid);
            item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock", "CK2"));
        }
        for(String itemid : listCK0CK1CK3){
            item=optCLKSrc.getItem(itemid);
            item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock", "CK3"));
        }
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
        // The platform group picks the binding filter; any group name without F23 takes the F24
        // path.
        IPlatform platform = getPlatform();
        if(platform.getGroup().contains("F23")){
            initializeTagF23(tagSource,binding);
        }
        else{
            initializeTagF24(tagSource,binding);
        }
        
    }
    
    /**
     * Adds every binding except those whose id contains _TPS1.
     */
    protected void initializeTagF24(AllocatableTagSource tagSource,TagBinding binding) {
        if(!binding.getId().contains("_TPS1")){
            tagSource.addBinding(binding);
        }
    }
    
    /**
     * On unit 1, only bindings naming CK2Division or CK3Division without _TPS1 are dropped, so an
     * id with both CK2Division and _TPS1 is kept. On every other unit, as on F24, bindings
     * containing _TPS1 are dropped and the CK2/CK3 ones are kept.
     */
    protected void initializeTagF23(AllocatableTagSource tagSource,TagBinding binding) {
        String unit=this.getChannel(ChannelLevel.Level0);
        boolean cuttag=false;
        
        if((binding.getId().contains("CK2Division") || binding.getId().contains("CK3Division")) &&
                  (!binding.getId().contains("_TPS1"))){
            cuttag=true;
        }

        if(unit.equals("1")){
            if (!cuttag) {
                tagSource.addBinding(binding);
            }
        }
        else{
            if(!binding.getId().contains("_TPS1")){
                tagSource.addBinding(binding);
            }
        }
    }
    
    /**
     * Resolves the platform for the allocator's project through the platform service. Each call
     * runs a new lookup instead of reusing an earlier result.
     */
    private IPlatform getPlatform() {
        ISMCProject project = getAllocator().getProject();
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        return getPlatform.run();
    }
}
