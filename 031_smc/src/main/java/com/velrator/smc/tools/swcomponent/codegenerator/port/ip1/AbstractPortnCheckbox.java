/*
 * Represents a port-level enable checkbox, named by its Level1 channel, whose parent is the port
 * page. Turning its PortnEnable option to "Disable" strips every input/output socket entry for
 * that port's eight pins. Pin items look this object up by the id it builds, and they write socket
 * entries only while it reads "Enable".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public abstract class AbstractPortnCheckbox extends EditorGeneratedAllcatable {

    private String portno;

    public void setPortcheckInfo(String port) {
        this.portno = port;

    }

    public String getPortcheckInfo() {
        return portno;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapterType) {
        // Each request for the tag source builds it afresh through initializeTags, instead of
        // using the superclass adapter.
        if (adapterType == IAllocatableTagSource.class) {
            return (T) initializeTags();
        }

        return super.getAdapter(adapterType);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new PortnCheckboxCompositeSource(this);
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.portcheck";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.portcheck.ip1";
    }

    @Override
    public String getId() {
        // Level1 "2" gives "PORT2_Check", the id that AbstractPortItem.updatePortSocketValue looks
        // up among the port page's children.
        return "PORT" + getChannel(ChannelLevel.Level1) + "_Check";
    }

    public String getName() {
        return "PORT" + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getType() {
        return "PORT" + getChannel(ChannelLevel.Level1) + "_Check";
    }

    protected String parseChannel(String text) {
        return text.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
        
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource options = super.initializeOptions();
        // PortnEnable must exist among the loaded options, as it is dereferenced without a check.
        options.getOption("PortnEnable")
                .addSelectionListener(event -> updatePortSocketValue(event.getOption()));
        return options;
    }

    protected void updatePortSocketValue(IOption option) {
        // Only a switch to "Disable" acts here. Switching back to enable restores no entries.
        if (option.isActive("Disable")) {
            AbstractPort portPage = (AbstractPort) getParent();
            String portNo = "P" + getChannel(ChannelLevel.Level1);
            String socketValue = (String) portPage.getPortSocket().getValue();
            // Pin names are formed as "P", the Level1 channel and a bit index 0 to 7. For channel
            // "1" this removes "P10_I;", "P10_O;" through "P17_I;" and "P17_O;" from the socket
            // string.
            for (int i = 0; i < 8; i++) {
                socketValue = socketValue.replace(portNo + i + "_I;", "");
                socketValue = socketValue.replace(portNo + i + "_O;", "");
            }

            portPage.getPortSocket().setValue(socketValue);
        }
    }

}
