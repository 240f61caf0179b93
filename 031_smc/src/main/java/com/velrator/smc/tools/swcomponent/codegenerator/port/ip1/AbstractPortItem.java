/*
 * Represents one pin (Level2 channel) of a port channel that is its parent, whose own parent is
 * the port page holding the socket string. When options are built and the channel's ApplyAll
 * option is "ApplyallUse", the channel's "…All" selections are copied into this pin's options. The
 * pin's use-status selection keeps the port's socket string in step, holding at most one "_I;" or
 * "_O;" entry for this pin's name. Tag bindings get a per-channel two-character value in place of
 * "xx", have "_NN" in their id replaced by the channel, and are dropped when the pin info reports
 * that the feature is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PortItemAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractPortItem extends EditorGeneratedAllcatable {

    /**
     * Pin data supplied through setPinInfo; it must be set before any socket update or tag
     * initialization runs, since those read the pin name and the feature flags from it.
     */
    protected PortPin pininfor;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new PortItemCompositeSource(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapterType) {
        // A new deserializer bound to this item is returned on each request for
        // IAllocatableDeserializer; every other adapter type goes to the superclass.
        if (adapterType == IAllocatableDeserializer.class) {
            return (T) new IP1PortItemDeserializer(this);
        }
        return super.getAdapter(adapterType);
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.portitem";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.portitem.ip1";
    }

    @Override
    public String getId() {
        // Uses the literal "PORTx" and only this item's Level2 channel, so items of different
        // ports share an id: Level2 "5" gives "PORTx5_Item" under any port.
        return "PORTx" + getChannel(ChannelLevel.Level2) + "_Item";
    }

    public String getName() {
        // Combines the parent's Level1 channel with this item's Level2 channel: parent channel "3"
        // and item channel "5" give "PORT35".
        return "PORT" + getParent().getChannel(ChannelLevel.Level1) + getChannel(ChannelLevel.Level2);
    }

    @Override
    public String getType() {
        return "PORTx" + getChannel(ChannelLevel.Level2) + "_Item";
    }

    protected String parseChannel(String text) {
        // Replaces every occurrence of the Level2 placeholder sequence in the text with this
        // item's Level2 channel.
        return text.replace(ChannelLevel.Level2.subSequence(), getChannel(ChannelLevel.Level2));
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource portItemsopts = super.initializeOptions();
        Allocatable portChan = getParent();
        // Channel-wide settings are applied only when the parent is a port channel; otherwise the
        // options come back exactly as the superclass built them.
        if (portChan instanceof AbstractPortChan) {

            IOption optUseStatus = portItemsopts.getOption("UseStatus");
            AllocatableOptionSource portChanopts = (AllocatableOptionSource) portChan
                    .getAdapter(IAllocatableOptionSource.class);
            IOption optApplyAll = portChanopts.getOption("ApplyAll");

            // The copy runs only when ApplyAll exists and is set to "ApplyallUse". UseStatus is
            // copied without a null check, but the other four options are copied only when this
            // item defines them.
            if (optApplyAll != null && optApplyAll.getSelection().getId().equals("ApplyallUse")) {
                setPortItemUsestatus(portChanopts, optUseStatus);
                IOption optPullup = portItemsopts.getOption("Pullup");
                if (optPullup != null) {
                    setPortItemPullup(portChanopts, optPullup);
                }

                IOption optOpenDrain = portItemsopts.getOption("Opendrain");
                if (optOpenDrain != null) {
                    setPortItemOpendrain(portChanopts, optOpenDrain);
                }

                IOption optOut1 = portItemsopts.getOption("Output1");
                if (optOut1 != null) {
                    setPortItemOut1(portChanopts, optOut1);
                }

                IOption optHighdrive = portItemsopts.getOption("Highdrive");
                if (optHighdrive != null) {
                    setPortItemHighdrive(portChanopts, optHighdrive);
                }

            }
            // The listener is attached after the copies above, so their setSelection calls are
            // handled by the explicit updatePortSocketValue call, not by this listener. Later user
            // changes rewrite the socket entry for this pin.
            optUseStatus.addSelectionListener(event -> setPortSocketValue(event.getOption()));
        }
        return portItemsopts;
    }

    /**
     * Maps the channel's UseStatusAll onto this pin ("UnuseAll" to "Unuse", "InAll" to "In",
     * "OutAll" to "Out"). Any other selection leaves the pin unchanged, but the socket is still
     * updated from the channel value.
     */
    protected void setPortItemUsestatus(AllocatableOptionSource portChanopts, IOption optUseStatus) {

        IOption optUseStatusAll = portChanopts.getOption("UseStatusAll");

        if (optUseStatusAll.getSelection().getId().equals("UnuseAll")) {
            optUseStatus.setSelection("Unuse");
        } else if (optUseStatusAll.getSelection().getId().equals("InAll")) {
            optUseStatus.setSelection("In");

        } else if (optUseStatusAll.getSelection().getId().equals("OutAll")) {
            optUseStatus.setSelection("Out");
        }
        updatePortSocketValue(optUseStatusAll);

    }

    /**
     * Rewrites this pin's socket entry from a channel-wide selection: "InAll" adds "_I;", "OutAll"
     * adds "_O;", and anything else only removes the entry. Nothing changes when the port's
     * checkbox is not set to "Enable".
     */
    protected void updatePortSocketValue(IOption optUseStatusAll) {

        String portno = getParent().getChannel(ChannelLevel.Level1);
        AbstractPort port = (AbstractPort) getParent().getParent();
        // The sibling id "PORT" + Level1 + "_Check" matches the id AbstractPortnCheckbox.getId
        // builds for the same Level1 channel, so the lookup reaches that port's checkbox.
        AbstractPortnCheckbox portn = (AbstractPortnCheckbox) getParent().getParent()
                .getChild("PORT" + portno + "_Check");
        IOption portnEnable = portn.getAdapter(IAllocatableOptionSource.class).getOption("PortnEnable");

        if (portnEnable.isActive("Enable")) {
            String socketValue = (String) port.getPortSocket().getValue();
            // Both entries are removed before one is appended, so switching from out to in never
            // leaves two entries for the same pin.
            socketValue = socketValue.replace(pininfor.getpinname() + "_I;", "");
            socketValue = socketValue.replace(pininfor.getpinname() + "_O;", "");
            if (optUseStatusAll.isActive("InAll")) {
                socketValue += pininfor.getpinname() + "_I;";
            } else if (optUseStatusAll.isActive("OutAll")) {
                socketValue += pininfor.getpinname() + "_O;";
            }

            port.getPortSocket().setValue(socketValue);
        }

    }

    /**
     * Maps "PullupUseAll", "PullupUnuseAll" and "PullupAlldisable" to the matching per-pin choice.
     * Any other channel selection leaves the pin's pull-up option as it was.
     */
    protected void setPortItemPullup(AllocatableOptionSource portChanopts, IOption optPullup) {
        IOption optPullupAll = portChanopts.getOption("PullupAll");
        if (optPullupAll.getSelection().getId().equals("PullupUseAll")) {
            optPullup.setSelection("PullupUse");
        } else if (optPullupAll.getSelection().getId().equals("PullupUnuseAll")) {
            optPullup.setSelection("PullupUnuse");
        } else if (optPullupAll.getSelection().getId().equals("PullupAlldisable")) {
            optPullup.setSelection("Pullupdisable");
        }
    }

    /**
     * Same mapping for the drive type, with five channel choices ending in "All" or "Alldisable".
     * An unmatched channel value leaves the pin's option untouched.
     */
    protected void setPortItemOpendrain(AllocatableOptionSource portChanopts, IOption optOpenDrain) {
        IOption optionOpendrainAll = portChanopts.getOption("OpendrainAll");
        if (optionOpendrainAll.getSelection().getId().equals("CMOSAll")) {
            optOpenDrain.setSelection("CMOS");
        } else if (optionOpendrainAll.getSelection().getId().equals("NChanelAll")) {
            optOpenDrain.setSelection("NChanel");

        } else if (optionOpendrainAll.getSelection().getId().equals("PChanelAll")) {
            optOpenDrain.setSelection("PChanel");
        } else if (optionOpendrainAll.getSelection().getId().equals("HiZAll")) {
            optOpenDrain.setSelection("HiZ");
        } else if (optionOpendrainAll.getSelection().getId().equals("OpendrainAlldisable")) {
            optOpenDrain.setSelection("Opendraindisable");
        }

    }

    /**
     * Same mapping for the initial output option. Only the three listed channel selections change
     * the pin.
     */
    protected void setPortItemOut1(AllocatableOptionSource portChanopts, IOption optOut1) {
        IOption optOut1All = portChanopts.getOption("Output1All");
        if (optOut1All.getSelection().getId().equals("Output1UnuseAll")) {
            optOut1.setSelection("Output1Unuse");
        } else if (optOut1All.getSelection().getId().equals("Output1UseAll")) {
            optOut1.setSelection("Output1Use");

        } else if (optOut1All.getSelection().getId().equals("Output1Alldisable")) {
            optOut1.setSelection("Output1disable");
        }
    }

    /**
     * Same mapping for high drive. The channel's "HighdriveAlldisable" becomes the per-pin id
     * "HighdriveDisable", with a capital D.
     */
    protected void setPortItemHighdrive(AllocatableOptionSource portChanopts, IOption optHighdrive) {
        IOption optHighdriveAll = portChanopts.getOption("HighdriveAll");
        if (optHighdriveAll.getSelection().getId().equals("HighdriveUseAll")) {
            optHighdrive.setSelection("HighdriveUse");
        } else if (optHighdriveAll.getSelection().getId().equals("HighdriveUnuseAll")) {
            optHighdrive.setSelection("HighdriveUnuse");
        } else if (optHighdriveAll.getSelection().getId().equals("HighdriveAlldisable")) {
            optHighdrive.setSelection("HighdriveDisable");
        }
    }

    /**
     * Fills "xx" in the value first, then rewrites "_NN" in the id, then decides whether to keep
     * the binding. The substitution matches on the unrewritten id, which still contains the
     * "…_Tag" suffixes it looks for.
     */
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

        String channel = getChannel(ChannelLevel.Level2);
        setPDRdefaultTag(binding, channel);
        binding.setId(binding.getId().replace("_NN", channel));
        // A binding is added only if none of the three removal checks claims it. A removed binding
        // is never added to the tag source.
        if (!removeDSCRTag(binding) && !removeODRTag(binding) && !removePCRTag(binding)) {
            tagSource.addBinding(binding);
        }

    }

    /**
     * Channels "0" to "7" each have their own substitution table. Any other channel string leaves
     * the value's "xx" as it is.
     */
    private void setPDRdefaultTag(TagBinding binding, String channel) {
        switch (channel) {
        case "0":
            setchan0Tagvalue(binding);
            break;
        case "1":
            setchan1Tagvalue(binding);
            break;
        case "2":
            setchan2Tagvalue(binding);
            break;
        case "3":
            setchan3Tagvalue(binding);
            break;
        case "4":
            setchan4Tagvalue(binding);
            break;
        case "5":
            setchan5Tagvalue(binding);
            break;
        case "6":
            setchan6Tagvalue(binding);
            break;
        case "7":
            setchan7Tagvalue(binding);
            break;
        }

    }

    /**
     * Worked case: on channel 7, an id containing "UseOut_Tag" with value "xx" becomes "80", and
     * an id containing "NMOS_Tag" gets "40". Each check is a separate if, so one id matching
     * several patterns is substituted by each in turn, but the first replacement already consumes
     * every "xx".
     */
    private void setchan7Tagvalue(TagBinding binding) {
        if (binding.getId().contains("UseOut_Tag") || binding.getId().contains("PullupON_Tag")
                || binding.getId().contains("OutHigh_Tag") || binding.getId().contains("HighdriveON_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "80"));
        }
        if (binding.getId().contains("NMOS_Tag")) {

            binding.setValue(binding.getValue().replace("xx", "40"));
        }
        if (binding.getId().contains("PMOS_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "80"));
        }
    }

    private void setchan6Tagvalue(TagBinding binding) {
        if (binding.getId().contains("UseOut_Tag") || binding.getId().contains("PullupON_Tag")
                || binding.getId().contains("OutHigh_Tag") || binding.getId().contains("HighdriveON_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "40"));
        }
        if (binding.getId().contains("NMOS_Tag")) {

            binding.setValue(binding.getValue().replace("xx", "10"));
        }
        if (binding.getId().contains("PMOS_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "20"));
        }
    }

    private void setchan5Tagvalue(TagBinding binding) {
        if (binding.getId().contains("UseOut_Tag") || binding.getId().contains("PullupON_Tag")
                || binding.getId().contains("OutHigh_Tag") || binding.getId().contains("HighdriveON_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "20"));
        }
        if (binding.getId().contains("NMOS_Tag")) {

            binding.setValue(binding.getValue().replace("xx", "04"));
        }
        if (binding.getId().contains("PMOS_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "08"));
        }

    }

    private void setchan4Tagvalue(TagBinding binding) {
        if (binding.getId().contains("UseOut_Tag") || binding.getId().contains("PullupON_Tag")
                || binding.getId().contains("OutHigh_Tag") || binding.getId().contains("HighdriveON_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "10"));
        }
        if (binding.getId().contains("NMOS_Tag")) {

            binding.setValue(binding.getValue().replace("xx", "01"));
        }
        if (binding.getId().contains("PMOS_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "02"));
        }
    }

    private void setchan3Tagvalue(TagBinding binding) {

        if (binding.getId().contains("UseOut_Tag") || binding.getId().contains("PullupON_Tag")
                || binding.getId().contains("OutHigh_Tag") || binding.getId().contains("HighdriveON_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "08"));
        }
        if (binding.getId().contains("NMOS_Tag")) {

            binding.setValue(binding.getValue().replace("xx", "40"));
        }
        if (binding.getId().contains("PMOS_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "80"));
        }

    }

    private void setchan2Tagvalue(TagBinding binding) {

        if (binding.getId().contains("UseOut_Tag") || binding.getId().contains("PullupON_Tag")
                || binding.getId().contains("OutHigh_Tag") || binding.getId().contains("HighdriveON_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "04"));
        }
        if (binding.getId().contains("NMOS_Tag")) {

            binding.setValue(binding.getValue().replace("xx", "10"));
        }
        if (binding.getId().contains("PMOS_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "20"));
        }

    }

    private void setchan1Tagvalue(TagBinding binding) {

        if (binding.getId().contains("UseOut_Tag") || binding.getId().contains("PullupON_Tag")
                || binding.getId().contains("OutHigh_Tag") || binding.getId().contains("HighdriveON_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "02"));
        }
        if (binding.getId().contains("NMOS_Tag")) {

            binding.setValue(binding.getValue().replace("xx", "04"));
        }
        if (binding.getId().contains("PMOS_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "08"));
        }
        // Only channel 1 rewrites ids containing "HIZ_Tag". On every other channel such a binding
        // keeps its "xx".
        if (binding.getId().contains("HIZ_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "0C"));
        }

    }

    private void setchan0Tagvalue(TagBinding binding) {

        if (binding.getId().contains("UseOut_Tag") || binding.getId().contains("PullupON_Tag")
                || binding.getId().contains("OutHigh_Tag") || binding.getId().contains("HighdriveON_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "01"));
        }
        if (binding.getId().contains("NMOS_Tag")) {

            binding.setValue(binding.getValue().replace("xx", "01"));
        }
        if (binding.getId().contains("PMOS_Tag")) {
            binding.setValue(binding.getValue().replace("xx", "02"));
        }
    }

    /**
     * Returns true only when the pin's high-drive flag equals "false" ignoring case and the id is
     * one of the two high-drive tags. A null flag never matches, so such tags are kept.
     */
    private boolean removeDSCRTag(TagBinding binding) {
        boolean removeTag =  false;
        if ("false".equalsIgnoreCase(pininfor.getHighDrive())) {
            if (binding.getId().contains("HighdriveON_Tag") || binding.getId().contains("HighdriveOFF_Tag")) {
                removeTag = true;
            }
        }
        
        return removeTag;
    }

    /**
     * Drops all four drive-type tags when the pin's N-channel open-drain flag is "false", ignoring
     * case.
     */
    private boolean removeODRTag(TagBinding binding) {
        
        boolean removeTag =  false;
        if ("false".equalsIgnoreCase(pininfor.getNchOpenDrain())) {
            if (binding.getId().contains("CMOS_Tag") || binding.getId().contains("NMOS_Tag")
                    || binding.getId().contains("PMOS_Tag") || binding.getId().contains("HIZ_Tag")) {
                removeTag = true;
            }
        }
        
        return removeTag;
    }

    /**
     * Drops both pull-up tags when the pin's pull-up flag is "false", ignoring case.
     */
    private boolean removePCRTag(TagBinding binding) {
        
        boolean removeTag =  false;
        if ("false".equalsIgnoreCase(pininfor.getPullupRegistor())) {
            if (binding.getId().contains("PullupON_Tag") || binding.getId().contains("PullupOFF_Tag")) {
                removeTag = true;
            }
        }
        return removeTag;
    }

    /**
     * Only the binding with id "Pin_Bit" has "cc" in its name and function id replaced by the
     * parent's Level1 channel. Every binding, changed or not, is added.
     */
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        String parentChannel = getParent().getChannel(ChannelLevel.Level1);
        if ("Pin_Bit".equals(binding.getId())) {
            binding.setName(binding.getName().replace("cc", parentChannel));
            binding.setFunctionId(binding.getFunctionId().replace("cc", parentChannel));
        }
        
      pinSource.addBinding(binding);
    }

    /**
     * Stores the pin data later read by setPortSocketValue, updatePortSocketValue and the tag
     * removal checks.
     */
    public void setPinInfo(PortPin pininfo) {
        this.pininfor = pininfo;

    }

    public PortPin getPinInfo() {
        return pininfor;
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // The condition is set after super.initialize and is keyed by "PORT" plus the parent's
        // Level1 channel, the same prefix getName uses.
        setCondition(new PortItemAllocatableCondition("PORT" + getParent().getChannel(ChannelLevel.Level1)));
    }

    /**
     * Called from the UseStatus listener. For a pin named p, a socket "q_I;p_O;" becomes
     * "q_I;p_I;" when "In" is chosen and "q_I;" when neither "In" nor "Out" is active. Unlike
     * updatePortSocketValue, this does not check the port's enable checkbox.
     */
    protected void setPortSocketValue(IOption option) {
        AbstractPort port = (AbstractPort) getParent().getParent();
        String pinName = pininfor.getpinname();
        String socketValue = (String) port.getPortSocket().getValue();
        socketValue = socketValue.replace(pinName + "_I;", "");
        socketValue = socketValue.replace(pinName + "_O;", "");
        if (option.isActive("In")) {
            socketValue += pinName + "_I;";
        } else if (option.isActive("Out")) {
            socketValue += pinName + "_O;";
        }
        port.getPortSocket().setValue(socketValue);
    }

}
