/*
 * Wraps one event-source item and passes its id, category, display text, register text, short
 * name, type and value straight through. In the constructor it also expands the register text,
 * once, into a list of concrete register names. It holds an optional register binding that callers
 * set with bindingRegister and clear with removeBindingRegister.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.eventsource;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.sourceevent.EventSource;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.RegisterBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The service for an event source item.
 * 
 * 
 */
public class EventSourceItemService {

    private EventSource.SourceItem     item;
    /**
     * Filled in the constructor with the expanded register names, in the order they were parsed.
     */
    private List<String>              supportRegisters;
    /**
     * Null until bindingRegister is called, and null again after removeBindingRegister.
     */
    private RegisterBinding    registerBinding;

    /**
     * Constructor of the event source item service.
     * 
     * @param item
     *            the EventSourceItem to construct the service.
     */
    public EventSourceItemService(EventSource.SourceItem item) {
        this.item = item;
        // A parsing failure, such as a bound that makes Integer.parseInt throw, is only logged.
        // The service is still built, keeping whatever registers were added before the failure.
        try {
            parserSupportRegisters();
        } catch(Exception e) {
            ELCLPlugin.logException(EventSourceItemService.class,"parser eventSource register failed!",e);
        }
    }

    public String getId() {
        return this.item.getId();
    }

    public String getCategory() {
        return this.item.getCategory();
    }

    public String getDisplay() {
        return this.item.getDisplay();
    }

    public String getRegisterResource() {
        return this.item.getRegisters();
    }

    public String getShortname() {
        return this.item.getShortname();
    }

    public String getSourceType() {
        return this.item.getType();
    }

    private void parserSupportRegisters() {

        // Created before any parsing, so getSupportRegisters returns a list even when parsing
        // throws.
        this.supportRegisters = new ArrayList<String>();
        if (item.getRegisters().contains("#n")) {
            // The text before #n is the name prefix and the text after it holds number groups in
            // parentheses; for example, R#n(0-2) splits into R and (0-2).
            String[] registerInfo = item.getRegisters().split("#n");
            
            String pattern = "\\(([^\\)]+)\\)";
            
            // Group 1 of the pattern captures the text inside each pair of parentheses, one match
            // per group.
            Matcher matcher = Pattern.compile(pattern).matcher(registerInfo[1]); 
            
            while (matcher.find()){
                
                int startNumber,endNumber;
                
                String result = matcher.group(1);
                
                if (result.contains("-")) {
                    
                    String[] numbers = result.split("-");
                    
                    startNumber = Integer.parseInt(numbers[0]);
                    endNumber = Integer.parseInt(numbers[1]);
                    
                    // The range is inclusive: (0-2) with prefix R adds R0, R1 and R2, and a start
                    // above the end adds nothing.
                    while (startNumber <= endNumber) {
                        this.supportRegisters.add(registerInfo[0] + startNumber);
                        startNumber++;
                    }
                }
                
                if (result.contains(",")) {
                    
                    // A list adds each number as written: (1,3) with prefix R adds R1 and R3.
                    String[] numbers = result.split(",");
                    for(String number : numbers) {
                        this.supportRegisters.add(registerInfo[0] + number);
                    }
                }
            }
            
        } else {
            // Without #n, the whole register text counts as a single register name.
            this.supportRegisters.add(item.getRegisters());
        }
    }

    public List<String> getSupportRegisters() {
        return this.supportRegisters;
    }

    public String getValue() {
        return item.getValue();
    }
    
    public RegisterBinding getRegisterBindings() {
        return registerBinding;
    }
    
    public void bindingRegister(RegisterBinding registerBinding) {
        this.registerBinding = registerBinding;
    }
    
    public void removeBindingRegister() {
        this.registerBinding = null;
    }
}
