/*
 * Wraps a diagram provider bean, exposing its fields and expanding its register pattern once, at
 * construction, into a list of concrete register names. Parse errors are logged and not thrown, so
 * the list keeps whatever entries were added before the failure.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Provider Service wraps the provider bean of a diagram model.
 */
public class ProviderService {

	private DiagramData.Block.Cell.DiagramModel.Provider provider;
    private List<String> supportRegisters;
    private DiagramModelService diagramModelService;

    public ProviderService(DiagramData.Block.Cell.DiagramModel.Provider provider,
            DiagramModelService diagramModelService) {
        this.provider = provider;
        this.diagramModelService = diagramModelService;

        // A non-numeric bound or a missing part after "#n" throws inside the parser; it is logged,
        // and the list already created stays usable.
        try {
            parserSupportRegisters();
        } catch (Exception e) {
            ELCLPlugin.logException(ProviderService.class,"parser provider register failed!", e);
        }
    }

    public DiagramModelService getDiagramModelService() {
        return this.diagramModelService;
    }

    private void parserSupportRegisters() {
        supportRegisters = new ArrayList<String>();

        if (provider.getRegisters().contains("#n")) { // ELCL registers pattern
                                                      // is like
                                                      // #n(0-3),
                                                      // #n(0-1)(2-3) or
                                                      // #n(0,2)
            String[] registerInfo = provider.getRegisters().split("#n");

            // Captures the text inside each pair of parentheses, one group per match.
            String pattern = "\\(([^\\)]+)\\)";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(registerInfo[1]);

            while (m.find()) {
                String result = m.group(1);
                if (result.contains("-")) {
                    String[] numbers = result.split("-");
                    int startNumber = Integer.parseInt(numbers[0]);
                    int endNumber = Integer.parseInt(numbers[1]);
                    // The range is inclusive, and a start above the end adds nothing.
                    for (int index = startNumber; index <= endNumber; index++) {
                        supportRegisters.add(registerInfo[0] + index);
                    }
                }

                // Comma items are appended untrimmed; a group holding a single number, such as
                // "(2)", adds nothing.
                if (result.contains(",")) {
                    String[] numbers = result.split(",");
                    for (String number : numbers) {
                        supportRegisters.add(registerInfo[0] + number);
                    }

                }
            }

        } else {
            // A source without "#n" is taken as one literal register name.
            supportRegisters.add(provider.getRegisters());
        }
    }

    public List<String> getSupportRegisters() {
        return this.supportRegisters;
    }

    /**
     * Returns the raw pattern, which callers use in occupied-register messages.
     */
    public String getRegisterSource() {
        return this.provider.getRegisters();
    }

    public String getId() {
        return this.provider.getId();
    }

    public String getDisplay() {
        return this.provider.getName();
    }

    public String getType() {
        return this.provider.getType();
    }

    public String getValue() {
        return this.provider.getValue();
    }

}
