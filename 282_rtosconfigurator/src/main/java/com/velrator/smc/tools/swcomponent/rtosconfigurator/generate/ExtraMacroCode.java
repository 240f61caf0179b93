/*
 * Sets the RTOS_USB_SUPPORT macro in a file to 1 when any component configuration of the project
 * has a component name containing "r_usb_basic", and to 0 otherwise. generate reads the file
 * through the base class and fills the macro map through prepareMacro, which asks the component
 * service for the project's configurations. AstParser then replaces the macro definitions. The
 * file is rewritten, and a message with its project-relative path is sent, only when the result is
 * non-empty and differs from what was read. The keyword list passed to prepareMacro stays empty
 * here.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.generate;

import com.velrator.smc.common.utility.AstParser;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class ExtraMacroCode extends AbstractMacroCode {

    private ISMCProject project;
    private RTOSType rtosType;

    public ExtraMacroCode(IPath absolutePath, ISMCProject project, RTOSType rtosType) {
        super(absolutePath);
        this.project = project;
        this.rtosType = rtosType;
    }

    public void generate(File inputfile) {
        StringBuilder data = new StringBuilder();
        super.readFile(inputfile, data);
        String oldContent = data.toString();
        Map<String, String> macros = new HashMap<>();
        List<Property> keywords = new ArrayList<>();
        prepareMacro(macros, keywords);
        String newContent = AstParser.replaceMacroDefinitions(data, macros);

        // An empty result or an unchanged one leaves the file untouched and sends no message, so
        // files without a matching definition are not rewritten.
        if (!newContent.isEmpty() && !newContent.equals(oldContent)) {
            super.writeFile(inputfile, newContent);
            String relativePath = MessageUtility.relativePath(project, rtosType, inputfile);
            MessageUtility.sendMessage(MessageUtility.getMsg("0011", "M") + relativePath,
                    MessageUtility.getMsgLenght(), relativePath.length(), inputfile.toString());
        }
    }

    @Override
    protected void prepareMacro(Map<String, String> macros, List<Property> keywords) {
        // "0" is the default when no configuration has a USB component; a configuration whose
        // component is "r_usb_basic" turns it into "1".
        String value = "0";
        if (isUsbComponentAdded()) {
            value = "1";
        }
        macros.put(getMacroSymbol(), value);
    }

    private String getMacroSymbol() {
        return "RTOS_USB_SUPPORT";
    }

    private Collection<IConfiguration> getConfigurations() {
        // ServiceReader calls operation with the IComponentService, and run hands back whatever
        // operation returned: here, the configurations of this project's service entry.
        ServiceReader<IComponentService, Collection<IConfiguration>> configurations =
                new ServiceReader<IComponentService, Collection<IConfiguration>>(IComponentService.class) {
                    @Override
                    protected Collection<IConfiguration> operation(IComponentService service) {
                        IComponentServiceEntry componentServiceEntry = service.getServiceEntry(project);
                        return componentServiceEntry.getConfigurations();
                    }
                };
        return configurations.run();
    }

    private boolean isUsbComponentAdded() {
        for (IConfiguration iConfiguration : getConfigurations()) {
            // This is a substring match, so any component name that contains "r_usb_basic" also
            // counts, and the first match ends the loop.
            if (iConfiguration.getComponent().contains("r_usb_basic")) {
                return true;
            }
        }
        return false;
    }

}
