/*
 * Base allocatable for one RSPI channel in SPI mode. Its id and type come from the allocator's
 * display name with digits removed, plus the level-0 channel value. initialize reads the
 * platform's PinCount property and adds a default command child with key 0 through the subclass.
 * initializeOptions derives ip, mode, the isMaterTx, isSlave and isTx flags and optsPri before the
 * superclass builds options; initializeOption and initializeTags read these values. Each option is
 * then masked by mode, tags map every priority option and level to a generated value, and pin
 * bindings get the channel letter A, B or C.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AbstractSPIMode extends EditorGeneratedAllcatable {

    /**
     * Allocator display name; ip is derived from it.
     */
    protected String resource;

    /**
     * Level-0 channel value as text, set in initializeOptions and again in initializePin.
     */
    protected String chanNo;
    protected String ip;
    
    /**
     * Selected id of the filter's Mode option, set by getFilterOperation.
     */
    protected String mode;

    /**
     * Platform PinCount property as text, read in getPincountInfo and returned by getPinCount.
     */
    protected String pinCount;
    
    /**
     * Priority option ids filled by initPriOpts; initializeTags creates 16 tags for each entry.
     */
    protected List<String> optsPri= new ArrayList<String>();

    // array of priority level.
    protected final static String[] prioLvl = { Messages.prioLevel0, Messages.prioLevel1, Messages.prioLevel2,
        Messages.prioLevel3, Messages.prioLevel4, Messages.prioLevel5, Messages.prioLevel6,Messages.prioLevel7,
        Messages.prioLevel8, Messages.prioLevel9, Messages.prioLevel10, Messages.prioLevel11,
        Messages.prioLevel12, Messages.prioLevel13, Messages.prioLevel14, Messages.prioLevel15};
    // possible selection of option Priority.
    protected final static String[] VALS_PRIO = { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6",
        "Level7", "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14"
            , "Level15"};
    // possible selection of option CmdNum.
    protected final static String[] VALS_CMDNUM = { "1CMD1FR", "1CMD2FR", "1CMD3FR", "1CMD4FR","2CMD2FR","2CMD4FR",
        "3CMD3FR","4CMD4FR","5CMD5FR","6CMD6FR","7CMD7FR","8CMD8FR"};
    /**
     * Command count for the VALS_CMDNUM entry at the same index; for example, index 5 is 2CMD4FR,
     * which maps to 2.
     */
    protected final static int[] CMDNUM = {1,1,1,1,2,2,3,4,5,6,7,8};
    // mask Bitrate,CKdelay,SLNdelay,NAdelay,AutoStp,MosiIdle,keepSSL and SSL polarity at slave mode
    protected String[] slaveMaskList = { "Bitrate", "CKdelay", "SLNdelay", "NAdelay", "AutoStp","MosiIdle",
        "ChkSSL0","ChkSSL1","ChkSSL2","ChkSSL3","SSL1Pol","SSL2Pol","SSL3Pol"};
    //options EriSpi and CbErSpi shall be masked in Master Tx mode.
    protected String[] txMasterMaskList = { "EriSpi", "CbErSpi"};
    // pins whose name and function id get the channel letter
    protected String[] pins = { "SSL0", "SSL1", "SSL2", "SSL3", "MISO", "MOSI", "RSPCK" };
    // true in master transmit-only mode
    protected boolean isMaterTx;
    // flag to indicate master/slave mode,if master,false,otherwise true.
    protected boolean isSlave;
    /**
     * True in MasterTx, MultiMasterTx and SlaveTx.
     */
    protected boolean isTx;
    // data transmission rate config
    protected IDynamicItem valSPBR;

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The default command child is added after setup and the pin count read, so a new channel
        // starts with command 0.
        super.initialize(parent, allocator);
        // initialize information of pin count
        getPincountInfo();
        // add default
        addDefaultChild(this, "0");
    }
    // initialize information of pin count
    protected void getPincountInfo() {
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IPlatform platform = getPlatform(smcProject);
        pinCount = platform.getProperty("PinCount");
    }

    // get platform information
    protected IPlatform getPlatform(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(project);
            }
        };

        // run returns what operation returned, and the platform is taken from that service entry.
        return getPlatforService.run().getPlatform();
    }

    protected abstract void addDefaultChild(Allocatable parentAllocatable, String childId);
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new SPIModeCompositeSource(this);
    }
    
    @Override
    public String getId() {
        // A display name of RSPI0 on channel 0 gives ip RSPI and id RSPI0; getName returns the
        // same text.
        return ip + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return ip + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getType() {
        return ip;
    }

    protected String parseChannel(String string) {
        // Replaces the level-0 placeholder sequence in the string with this channel's level-0
        // value.
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1";
    }

    //initialize priority options array optsPri
    protected abstract void initPriOpts();
    
    protected void getFilterOperation(){
        // The cast requires the context filter to be an AbstractFilter. If no option has id Mode,
        // mode keeps its previous value.
        AbstractFilter filter = (AbstractFilter) getAllocator().getContext().getFilter();
        for (FilterOption opt : filter.getOptions()) {
            if (opt.getId().equals("Mode")) {
                mode = opt.getSelection().getId();
                break;
            }
        }
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // set relocatable property
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        // One property instance marked hidden is shared by the Mode and TabCMD options below, so
        // both are hidden for relocation.
        relocateProperty.setHiden(true);
        // set Mode as hiden
        Option optMode = optionSource.getOption("Mode");
        optMode.registerAdapter(OptionRelocateProperty.class, relocateProperty);
        // set TabCMD as hiden
        Option optTabCMD = optionSource.getOption("TabCMD");
        optTabCMD.registerAdapter(OptionRelocateProperty.class, relocateProperty);
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        //The channel number for this IP. If the value of Level0 is 0, it means channel A.
        chanNo = getChannel(ChannelLevel.Level0);
        resource = getAllocator().getDisplay();
        // parse out the name of ip
        ip = resource.replaceAll("[0-9]", "");
        // mode must be read here because the three flags below are derived from it.
        getFilterOperation();

        isMaterTx = mode.equals("MasterTx");
        // set a flag to indicate master/slave mode,if master,false(0),otherwise true(1).
        isSlave = mode.equals("SlaveFull")||mode.equals("SlaveTx");
        // set a flag to indicate Tx only/Tx-Rx(full) mode,if Tx only,true(1),otherwise false(0).
        isTx = mode.equals("MasterTx")||mode.equals("MultiMasterTx")||mode.equals("SlaveTx");
        //initialize priority options array 
        initPriOpts();
        // The flags and optsPri are ready before the superclass builds the option source.
        return super.initializeOptions();
    }

    @Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);

        if (option.getId().equals("Mode")) {
            // The Mode option's selection is forced to the filter's mode, so the two always agree.
            option.setSelection(mode);
        }
        // Each check below is independent. For example, SlaveTx gets the slave and Tx-only masks,
        // while MasterTx gets the master, Tx-only and master Tx masks.
        if(isSlave){
            // mask all the options listed in slaveMaskList.
            maskOptionSlave(option);
        }else {
            maskOptionMaster(option);
        }
        if(isTx){
            maskOptionTxOnly(option);
        }
        if(mode.equals("MasterTx")){
            maskOptionMasterTx(option);
        }

        if (option.getId().equals("Bitrate")) {
            // The Bitrate selection is kept in valSPBR; the cast requires that selection to be an
            // IDynamicItem.
            valSPBR = (IDynamicItem) option.getSelection();
        }
        maskSSL0CheckOption(option);

        if (option.getId().equals("ConfigFx")) {
            // ConfigFx is masked in every mode.
            option.setMasked(true);
        }
        

    }
    /**
     * Masks the option if its id is in slaveMaskList; the loop stops at the first match. For
     * CmdNum, the masking is done on its items rather than on the option itself.
     */
    protected void maskOptionSlave(Option option){
        for (String slaveOpt : slaveMaskList) {
            if (option.getId().equals(slaveOpt)) {
                option.setMasked(true);
                break;
            }
        }
        // only single-command settings are allowed at slave mode.
        if (option.getId().equals("CmdNum")) {
            for(IItem value:option.getItems()){
                // Every CmdNum item not starting with 1CMD, such as 2CMD2FR, is masked, so only
                // 1CMD1FR to 1CMD4FR stay selectable; items that are not Item instances are left
                // as they are.
                if(!value.getId().startsWith("1CMD")){ 
                    if(value instanceof Item){
                        ((Item)value).setMasked(true);
                    }   
                }
            }
        }
    }
    protected void maskOptionMaster(Option option){
        //set ModeFault mask at master mode
        if (option.getId().equals("ModeFault")) {
            // ModeFault applies only in slave modes, so it is hidden whenever isSlave is false.
            option.setMasked(true);
        }
    }
    protected void maskOptionTxOnly(Option option){
        // set Rx Buffer and Rx receive priority masked, when ip module config as Tx only mode.
        if (option.getId().equals("CbRx")||option.getId().equals("PriRx")) {
            option.setMasked(true);
        }
    }
    protected void maskOptionMasterTx(Option option){
        // Masks EriSpi and CbErSpi; the loop stops at the first match.
        for(String maskOpt:txMasterMaskList){
            if (option.getId().equals(maskOpt)) {
                option.setMasked(true);
                break;
            }
        }
    }
    protected void maskSSL0CheckOption(Option option){
        // ChkSSL0 is not needed at multi master mode (full or tx-only).
        if((mode.equals("MultiMasterTx")||mode.equals("MultiMasterFull"))
                && option.getId().equals("ChkSSL0")){
            option.setMasked(true);
        }
    }

    @Override
    protected AllocatableTagSource initializeTags() {
        AllocatableTagSource tagSource = super.initializeTags();
       
        // For each priority option, one tag per level from 0 to 15 is added; each tag applies only
        // when that option's selection is the matching VALS_PRIO entry.
        for (int j =0; j<optsPri.size();j++){
            // initilizing possible values of each interrupt's priority option,(_00 - _0F)
            for (int i = 0; i < prioLvl.length; i++) {
                TagBinding tag = new TagBinding();
                // option ID
                tag.setId("" + optsPri.get(j) + i);
                // option name
                tag.setKey(optsPri.get(j).toUpperCase(Locale.ENGLISH));

                // Level 10 with ip RSPI gives _0A_RSPI_PRIORITY_LEVEL10; %01X writes the level as
                // a single hex digit.
                String value = "_0"
                        + String.format(Locale.ENGLISH, "%01X", i)
                        + "_"
                        + ip
                        + "_PRIORITY_LEVEL" + i;
                // set value of priority
                tag.setValue(value);
                // prioLvl and VALS_PRIO both have 16 entries, so i indexes VALS_PRIO safely.
                SelectionCondition cond = new SelectionCondition(optsPri.get(j), VALS_PRIO[i]);
                tag.setCondition(cond);
                tagSource.addBinding(tag);
            }
        }
        return tagSource;
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // channel A to C 0,1,2
        chanNo = getChannel(ChannelLevel.Level0);
        //initialize pins include SSL0,SSL1,SSL2,SSL3,MISO,MOSI,RSPCK
        for (String pin : pins) {
            if (binding.getId().equals(pin)) {
                // Channels 0, 1 and 2 map to the letters A, B and C; any other value leaves #x in
                // place.
                if ("0".equals(chanNo)) {
                    binding.setName(binding.getName().replace("#x", "A"));
                    // The name uses replace and the function id uses replaceAll; with the literal
                    // #x, both replace every occurrence.
                    binding.setFunctionId(binding.getFunctionId().replaceAll("#x", "A"));
                } else if ("1".equals(chanNo)) {
                    binding.setName(binding.getName().replace("#x", "B"));
                    binding.setFunctionId(binding.getFunctionId().replaceAll("#x", "B"));
                } else if ("2".equals(chanNo)) {
                    binding.setName(binding.getName().replace("#x", "C"));
                    binding.setFunctionId(binding.getFunctionId().replaceAll("#x", "C"));
                }
                // The loop stops after the matching pin; bindings whose id is not in pins are left
                // unchanged.
                break;
            }
        }

        // Every binding is added, whether or not it was renamed.
        pinSource.addBinding(binding);
    }

    public String getPinCount() {
        return pinCount;
    }

    

}
