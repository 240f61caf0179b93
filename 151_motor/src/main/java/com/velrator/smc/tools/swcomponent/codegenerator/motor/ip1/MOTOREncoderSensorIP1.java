/*
 * Turns a motor encoder sensor allocatable's option selections into tag binding values for code
 * generation. addEncoderTags reads the timer-pair and pin options, enables the tags and sets their
 * values, then calls addPriTags, setPhaseCountModeTags and setEdgeTags. It also stores the chosen
 * normal-mode timer channel in norModeNumber. setIntValue reads that field to build an interrupt
 * function id and look up its allocated vector through the interrupt information service, so
 * addEncoderTags has to run first. disableTags switches every binding off again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.MOTOREncoderSensorCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class MOTOREncoderSensorIP1 extends EditorGeneratedAllcatable  {
    
    /**
     * Pin count information taken from the allocator in initialize.
     */
    protected String pinCount;
    
    /**
     * Normal-mode timer channel, "9" or "0", written by addEncoderTags. It is null until then, and
     * setIntValue calls equals on it, so it must be set before setIntValue runs.
     */
    protected String norModeNumber;
    
    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        // The base class is initialized first, and then the pin count is read from the same
        // allocator.
        super.initialize(parent, allocator);
        
        this.pinCount = Utils.getPinCountInformation(allocator);
    }

    /**
     * get id
     */
    public String getId() {
        // Id, name and type all return the same literal.
        return "MotorEncoder";
    }

    /**
     * get name
     */
    public String getName() {
        return "MotorEncoder";
    }
    
    @Override
    public String getType()
    {
        return "MotorEncoder";
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // The UI composite source is bound to this allocatable.
        return new MOTOREncoderSensorCompositeSource(this);
    }
    
    protected String getSettingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.encoder.ip1";
    }
    
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding)
    {
        super.initializeInt(interruptSource, binding);
    }
    
    @Override
    protected void initializeOption(Option option)
    {
        super.initializeOption(option);
    }
    
    @Override
    protected AllocatableTagSource initializeTags()
    {
        AllocatableTagSource tagSource = super.initializeTags();
        return tagSource;
    }
    
    /*****************************************************************************
     * Function Name: addEncoderTags
     * Description :
     *   add encoder tag set by option setting
     *
     *  Parameters  :
     *    None
     *  Return value :
     *    None
     ******************************************************************************/
    protected void addEncoderTags(){
        
        // Each lookup is cast to TagBinding because setEnable and setValue are needed on it.
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        
        TagBinding interruptPriTag = (TagBinding)tags.getTag("NormalmodePri");
        
        TagBinding encoderStatus = (TagBinding)tags.getTag("EncoderEnableTag");
       
        TagBinding clockTag = (TagBinding)tags.getTag("clockTag");
            
        TagBinding normalModeNumber = (TagBinding)tags.getTag("NormalModeTimerTag");
        
        TagBinding phaseCountingNumber = (TagBinding)tags.getTag("PhaseCountingTag");
            
        TagBinding interruptEnableTag = (TagBinding)tags.getTag("intEnable");
        
        TagBinding inputPinTag = (TagBinding)tags.getTag("PHCKSEL");
        
        TagBinding EncoderType = (TagBinding)tags.getTag("EncoderType");
           
        IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
            
        // The selection ids decide the channel numbers and the input pin value below.
        String encoderSelect  = optionSource.getOption("PhaseCounter").getSelection().getId();
        
        String pinSelect      = optionSource.getOption("PhaseCounterPin").getSelection().getId();
        
        // These tags are enabled on every call, whatever the options are.
        normalModeNumber.setEnable(true);
        
        encoderStatus.setEnable(true);
        
        phaseCountingNumber.setEnable(true);
        
        clockTag.setEnable(true);
        
        inputPinTag.setEnable(true);
        
        interruptEnableTag.setEnable(true);
        
        // The interrupt starts out disabled; addPriTags changes it to the enable value only when
        // the selected priority is above zero.
        interruptEnableTag.setValue("_00_MTR_MTU_TGIEB_DISABLE");
        
        EncoderType.setEnable(true);
        
        EncoderType.setValue("Encoder");
        
        // "MTU9-MTU2" gives normal-mode channel 9 with phase counting on 2. Any other id gives 0
        // and 1.
        if (encoderSelect.equals("MTU9-MTU2")){
            normalModeNumber.setValue("9");
            this.norModeNumber = "9";
            phaseCountingNumber.setValue("2");
        }else{
            normalModeNumber.setValue("0");
            this.norModeNumber = "0";
            phaseCountingNumber.setValue("1");
        }
        
        // "ExtAB" writes "0"; every other pin selection writes "1".
        if (pinSelect.equals("ExtAB")){
            inputPinTag.setValue("0");
        }else{
            inputPinTag.setValue("1");
        }
        
        // The priority tag is turned off here and turned on again only through addPriTags, when
        // the NMTint option is "Use".
        interruptPriTag.setEnable(false);
        
        if (optionSource.getOption("NMTint").getSelection().getId().equals("Use")){
            this.addPriTags(tags);
        }
        
        // The count mode and clock/edge tags are filled in after the channel and interrupt tags.
        this.setPhaseCountModeTags(tags);
        
        this.setEdgeTags(tags);
    }
    
    /**
     * Parses a "LevelN" selection into N and uses it as an index into Constants.irq_pri; for
     * example "Level5" sets the enable value and irq_pri[5]. "Level0" leaves the interrupt
     * disabled but still writes irq_pri[0] and enables the priority tag. Text that is not numeric
     * after "Level" is removed throws NumberFormatException from parseInt.
     */
    private void addPriTags(IAllocatableTagSource tags){
        TagBinding interruptPriTag = (TagBinding)tags.getTag("NormalmodePri");
        
        TagBinding interruptPriEnableTag = (TagBinding)tags.getTag("intEnable");
        
        IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
        
        String priorityOption = optionSource.getOption("NMTintPri").getSelection().getId();
        
        int priority = Integer.parseInt(priorityOption.replace("Level", ""));
        
        if (priority > 0){
        	interruptPriEnableTag.setValue("_02_MTR_MTU_TGIEB_ENABLE");
        }
        
        interruptPriTag.setEnable(true);
        
        interruptPriTag.setValue(Constants.irq_pri[priority]);
    }
    
    /**
     * "Mode1" maps to COT1, and every other selection maps to COT4.
     */
    private void setPhaseCountModeTags(IAllocatableTagSource tags){
        TagBinding modeTag = (TagBinding)tags.getTag("phaseCountModeTag");
        IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
        String modeSelect = optionSource.getOption("PhaseCountingMode").getSelection().getId();
        
        if (modeSelect.equals("Mode1")){
            modeTag.setValue("_04_MTR_MTU_COT1");
        }else{
            modeTag.setValue("_07_MTR_MTU_COT4");
        }
        modeTag.setEnable(true);
    }
    
    /**
     * Chooses the clock-source and divider tag values from the CntClk and EdgeSelection options.
     * It then writes the effective count clock to clockValueTag: the input frequency is divided by
     * 1,000,000, multiplied by the number of counted edges and divided by the divider.
     */
    private void setEdgeTags(IAllocatableTagSource tags){
        TagBinding clockTag = (TagBinding)tags.getTag("edgeTag");
        
        TagBinding divTag = (TagBinding)tags.getTag("clockDiveTag");
        
        TagBinding macroValue = (TagBinding)tags.getTag("clockValueTag");
        
        macroValue.setEnable(true);
        
        IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
        
        String clockSelect = optionSource.getOption("CntClk").getSelection().getId();
        
        String edgeSelect = optionSource.getOption("EdgeSelection").getSelection().getId();
        
        IInputSocket inputPclk = optionSource.getInputSocket("EncoderClk");
        
        Double frequency = (Double)inputPclk.getValue();
        
        Double pclk;
        // A null or zero frequency falls back to the socket's default value, which is used without
        // being divided by 1,000,000.
        if(frequency != null && (Double.compare(frequency.doubleValue(), 0.0D) != 0)){ // legal value
             pclk = frequency / 1000000;
        } else { // illegal value or null value
        	pclk = (Double)inputPclk.getDefaultValue();
        }

        divTag.setEnable(true);
        // This default divider value is replaced only by the Div2, Div8, Div32, Div256 and Div1024
        // cases.
        divTag.setValue("_00_MTR_MTU_PCLK_1");
        
        String edgeValue = "";
        int divValue = 1;
        // Counting both edges doubles the count rate; an unrecognized edge id leaves edgeValue
        // empty and edgeNum at 1.
        int edgeNum = 1;
        
        switch (edgeSelect){
        case "Both":
            edgeValue = "_10_MTR_MTU_CKEG_BOTH";
            edgeNum = 2;
            break;
        case "Falling":
            edgeValue = "_08_MTR_MTU_CKEG_FALL";
            break;
        case "Rising":
            edgeValue = "_00_MTR_MTU_CKEG_RISE";
            break;
        }
        clockTag.setEnable(true);
        // Div1, Div4, Div16 and Div64 put the divider into clockTag, with the edge value OR-ed in
        // for all of them except Div1. The other dividers put only the edge value in clockTag and
        // move the divider into divTag.
        switch(clockSelect){
        case "Div1":
            clockTag.setValue("_00_MTR_MTU_PCLK_1");
            divValue = 1;
            // Div1 ignores the edge selection, so edgeNum goes back to 1 even when "Both" was
            // chosen.
            edgeNum = 1;
            break;
        case "Div4":
            clockTag.setValue("_01_MTR_MTU_PCLK_4" + " | " + edgeValue);
            divValue = 4;
            break;
        case "Div16":
            clockTag.setValue("_02_MTR_MTU_PCLK_16" + " | " + edgeValue);
            divValue = 16;
            break;
        case "Div64":
            clockTag.setValue("_03_MTR_MTU_PCLK_64" + " | " + edgeValue);
            divValue = 64;
            break;
        case "Div2":
            clockTag.setValue(edgeValue);
            divTag.setValue("_01_MTR_MTU_PCLK_2");
            divValue = 2;
            break;
        case "Div8":
            clockTag.setValue(edgeValue);
            divTag.setValue("_02_MTR_MTU_PCLK_8");
            divValue = 8;
            break;
        case "Div32":
            clockTag.setValue(edgeValue);
            divTag.setValue("_03_MTR_MTU_PCLK_32");
            divValue = 32;
            break;
        case "Div256":
            clockTag.setValue(edgeValue);
            divTag.setValue("_04_MTR_MTU_PCLK_256");
            divValue = 256;
            break;
        case "Div1024":
            clockTag.setValue(edgeValue);
            divTag.setValue("_05_MTR_MTU_PCLK_1024");
            divValue = 1024;
            break;
        default:
            // An unknown clock id keeps divValue at 1 but keeps edgeNum from the edge selection,
            // so "Both" still doubles the result.
            clockTag.setValue("_00_MTR_MTU_PCLK_1");
            break;
        }
        
        // Example: an input of 48,000,000 Hz gives pclk 48. With Div4 and "Both" this is
        // 48*100*2/4 = 2400, which is written as "24.0".
        Double input = (pclk *100*edgeNum)/divValue;

        // Locale.ROOT keeps a '.' decimal separator whatever the default locale is.
        macroValue.setValue(String.format(Locale.ROOT, "%.1f",input/100));
    }    
    
    /*****************************************************************************
    * Function Name: disableTags
    * Description :
    *   disable the tags in tag set 
    *
    *  Parameters  :
    *    None
    *  Return value :
    *    None
    ******************************************************************************/    
    protected void disableTags(){
         // Every binding in the tag source is cast to TagBinding and disabled, not only the
         // encoder tags.
         IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
         for ( ITagBinding tag : tags.getBindings()) {
                 TagBinding currntTag= (TagBinding)tag;
                 currntTag.setEnable(false);
         }
    }
    
    /**
     * Builds the function id from norModeNumber, so "9" gives "MTU9_TGIB9". TGIB is written only
     * when a vector is found; otherwise it keeps its earlier value. The source number is "30" for
     * channel 9 and "02" for anything else.
     */
    protected void setIntValue(IAllocatableTagSource tags){
        TagBinding intValueTag = (TagBinding)tags.getTag("TGIB");
        
        TagBinding srcNoTag = (TagBinding)tags.getTag("TGIB_SRCNO");
        
        intValueTag.setEnable(true);
        
        srcNoTag.setEnable(true);
        
        String intFunId = "MTU" + this.norModeNumber + "_TGIB" + this.norModeNumber;
        
        String vecNo = this.getVectNumberOfDynamicInterrupt(intFunId);
        
        if (!vecNo.equals(""))
        {
            intValueTag.setValue(vecNo);
        }
        
        if(this.norModeNumber.equals("9")){
            srcNoTag.setValue("30");
        }else{
            srcNoTag.setValue("02");
        }
    }
    
    /* find the allocated vector number of a dynamic interrupt function, or "" */
    private String getVectNumberOfDynamicInterrupt(String intFunId){
        // Each entry is cast to IRX600InterruptInformation, and only entries of the Dynamic type
        // are searched; the first non-empty result in iteration order is returned.
        Collection<IInterruptInformation> interruptInfos = this.getInterruptInfos(getProject());
        
        for (IInterruptInformation intItem : interruptInfos) {
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation)intItem;
            if (intRX600Item.getType() == InterruptType.Dynamic) {
                String vecNo = this.getDynamicIntNo(intFunId, intRX600Item);
                if (!vecNo.isEmpty()) {
                    return vecNo;
                }
            }
        }
        return "";
    }
    
    /**
     * Returns the number of the first dynamic function whose id matches and that has an
     * allocation; functions that match but have no allocation are skipped.
     */
    private String getDynamicIntNo(String intFunId, IRX600InterruptInformation intItem){
        Iterator iterator = intItem.getDynamicFunctions().iterator();
        
        while (iterator.hasNext()) {
            IRX600InterruptFunction funcItem = (IRX600InterruptFunction)iterator.next();
            if (funcItem.getId().equals(intFunId) && funcItem.getAllocate() != null) {
                return String.valueOf(funcItem.getAllocate().getNumber());
            }
        }
        return "";
    }
    
    private Collection<IInterruptInformation> getInterruptInfos(ISMCProject project){
        // An anonymous ServiceReader fetches the service entry for this project; run() yields that
        // entry, and its interrupts are returned.
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService =
                new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class) {
            @Override
            protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        return getInterruptInfoService.run().getInterrupts();
    }
    
    protected String getBindingId()
    {
        // The binding id is separate from the setting id returned by getSettingId.
        return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.encoder.binding.ip1";
    }
}
