/*
 * Validates the typed base address of a DTC setting and turns it into the register value. It
 * registers the three peer input sockets and the BaseValue option as recalculation triggers. On
 * each recalculation, calculateIntegerInput parses the text and checks it against two ranges if
 * any socket reads "enable", otherwise against one range. The range fields are filled by the
 * updateSingleInputRange and updateMultiInputRange hooks, which are empty here, so a subclass must
 * set them before the checks and messages use them. An accepted value is stored, reported back as
 * a range note, and passed through unchanged as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class BaseAddressCalculator extends AbstractItemValueCalculator   {
    
    protected IInputSocket inputSocketTrace;
    protected IInputSocket inputSocketPlug;
    protected IInputSocket inputSocketRRM;    
    protected IOption addressValue;  
    
    protected Integer pinCount;
    
    /**
     * Bounds of the first accepted range. min2 and max2 hold the second range, which is checked
     * only in the multi-range path.
     */
    protected int min ;  
    protected long max ;
    protected String sMin;
    protected String sMax; 
    
    protected long min2 ;  
    protected long max2 ;
    
    /**
     * Texts that replace the message placeholders. strOut fills yyyy1 in the multi-range message
     * and xxxx in the single-range message.
     */
    protected String strOutMin ;
    protected String strOutMin2 ;
    protected String strOutMax2 ;    
    protected String group;
    
    protected String strOut ;
    protected String ckTrace;
    protected String ckPlugin;
    protected String ckDMM;    
    
    protected void updateSingleInputRange() {
    	
    }
    
    protected void updateMultiInputRange() {
    	
    }

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource options =getItem().getOption().getPeers();
        inputSocketTrace = options.getInputSocket("OcdTrace");
        registerCalculateTrigger(inputSocketTrace);
        inputSocketPlug = options.getInputSocket("HotPlugin");
        registerCalculateTrigger(inputSocketPlug);        
        inputSocketRRM = options.getInputSocket("RRM");
        registerCalculateTrigger(inputSocketRRM);
        addressValue=options.getOption("BaseValue");
        registerCalculateTrigger(addressValue);
        
        // The platform lookup happens once, when triggers are registered, not on each
        // recalculation.
        IPlatform platform = getPlatform();
        group = platform.getGroup();
        
    }
    
    @Override
    protected void calculateInput() {
        calculateIntegerInput();
            
    }
    
    protected void calculateIntegerInput() {
        long input;
        IItem item = getItem();
        
        try {
            // Any parse failure reports an integer-format issue and stops before the range hooks
            // run or the stored input changes.
            input = parseLongInput(item.getInput());
            
        } catch (Exception e) {
            setIssue(new IntegerFormatIssue());
            return;
        }
        
        ckTrace=(String)inputSocketTrace.getValue();
        ckPlugin=(String)inputSocketPlug.getValue();
        ckDMM=(String)inputSocketRRM.getValue();
        // With the constant on the left of equals, a socket value of null counts as not enabled.
        if ("enable".equals(ckTrace) || "enable".equals(ckPlugin) || "enable".equals(ckDMM)) { 
        	// The hook must run before the message is built, because the replacements read
        	// strOutMin, strOut, strOutMin2 and strOutMax2.
        	updateMultiInputRange();
            String outputMsg = Messages.multipleInputValueRange.replace("xxxx1", strOutMin);
            outputMsg = outputMsg.replace("yyyy1", strOut);
            outputMsg = outputMsg.replace("xxxx2", strOutMin2);
            outputMsg = outputMsg.replace("yyyy2", strOutMax2);
            // The value passes if it lies in either range and is a multiple of 256. For example,
            // 0x1200 (18 × 256) inside min..max passes, while 0x1210 fails.
            if (!(inInputRange(min, max, input) || inInputRange(min2, max2, input))) {
                AddressRangeIssue issue = new AddressRangeIssue();
                issue.setRanges(Messages.vectorBaseAddress, outputMsg);
                setIssue(issue);
                return;
            }
            setInput(input);
            RangeInformation issue = new RangeInformation();
            String outputMsg1 = Messages.multipleInputAddressValueRange.replace("yyyy1", strOut);
            outputMsg1 = outputMsg1.replace("xxxx2", strOutMin2);
            outputMsg1 = outputMsg1.replace("yyyy2", strOutMax2);
            issue.setRange(outputMsg1, strOutMin);       
            setIssue(issue);
        }else {
        	updateSingleInputRange();
        	String outputMsg = Messages.singleInputRange.replace("xxxx", strOut);
			outputMsg = outputMsg.replace("yyyy", "0xFFD00");
			
            // The same rule with one range: a value outside min..max, or one that is not a
            // multiple of 256, fails. input % 256 is an exact long remainder, so the 1e-5
            // comparison accepts only a zero remainder.
            if (min > input || input > max || !(Math.abs(input % 256) < 1e-5 )) {
                AddressRangeIssue issue = new AddressRangeIssue();
                issue.setRanges(Messages.vectorBaseAddress, outputMsg);
                setIssue(issue);
                return;
            }
            setInput(input);
            RangeInformation issue = new RangeInformation();    
            // The informational text takes the single-range message with its whole "xxxx ~ yyyy"
            // span replaced by the fixed literal, and strOut is passed as the second argument.
            String outputMsg1 = Messages.singleInputRange.replace("xxxx ~ yyyy", "0xFFD00");
            issue.setRange(outputMsg1, strOut);       
            setIssue(issue);
        }
    }

    /**
     * Input value is in the Input range or not ?
     *
     * @param min The suitable minimum of the input range
     * @param max The suitable maximum of the input range
     * @param input The input will be setted to item
     *
     * @return boolean true, The input is in the input range
     *         boolean false the input is not in the input range
     */
    private boolean inInputRange(long min, long max, long input) {
        return (min <= input && input <= max && Math.abs(input % 256) <1e-5);
    }

    @Override
    protected void calculateRegisterValue() {
        // The accepted input becomes the register value with no scaling. calculateActualInput then
        // shows it as decimal text, so 0x1200 appears as 4608.
        setRegisterValue((long)getInput());
        
    }

    @Override
    protected void calculateActualInput() {
        setActualInput(Long.toString(getRegisterValue()));
        
    }
    
    private IPlatform getPlatform() {
        // Walks from the item's peer options up through the allocatable, allocator and context to
        // the project, then asks the platform service for that project's entry.
        IAllocatableOptionSource options = getItem().getOption().getPeers();            
        final ISMCProject smcProject = options.getAllocatable().getAllocator().getContext().getProject();         
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) { 
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {               
                
                return service.getServiceEntry(smcProject);
            }            
        };
        
        IPlatformServiceEntry platformServiceEntry= getPlatforService.run();        
        return platformServiceEntry.getPlatform();
    
    }
}
