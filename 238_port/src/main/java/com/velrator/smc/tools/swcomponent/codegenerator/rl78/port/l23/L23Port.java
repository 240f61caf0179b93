/*
 * Specializes the RL78 port component for the L23 device: it builds one checkbox child and one
 * channel child per port entry, selects L23 header, body and user code templates, and loads LCD
 * register bit data from a fixed resource. getPortInformation runs the base loading first and then
 * reads the LCD file, after which the map is available through getLCD_RegInfo. Before the code
 * objects are registered, initializeCode fills the Wait_Count_10 tag with a count derived from the
 * counting clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui.L23PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;

/**
 * L23 Port class.
 */
public class L23Port extends Port
{
    /**
     * Bundle-relative path of the LCD register file, read on each getPortInformation call.
     */
    private static final String regLCD_path = "resource/PortInformation/RL78L23/LCD_Register_Infor.xml";
    
    /**
     * Maps register name to its bit list; null when the LCD file is absent from the bundle.
     */
    protected SortedMap<String, ArrayList<L23LCDBitInfo>> regLCDInfo;
    
    protected GetLCDRegInformation getLCD_Info;

    /**
     * Initialize Composite source in L23 Port.
     * @param none
     * @return new L23PortCompositeSource(this)
     */
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new L23PortCompositeSource(this);
    }

    /**
     * Add port Children in L23 port.
     * @param none
     * @return none
     */
    @Override
    protected void addPortChildren()
    {
        // Without loaded port information, no children are added.
        if (this.portinfor != null)
        {
            for (Map.Entry<String, ArrayList<PortPin>> port : this.portinfor.entrySet())
            {
                // Port check
                L23PortnCheckbox portncheck = new L23PortnCheckbox();
                // substring(4) drops the first four characters of the key, so a key such as PORT6
                // yields channel 6; a key shorter than four characters throws
                // StringIndexOutOfBoundsException.
                portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
                addChild(portncheck);

                // Port
                PortChan portn = addNewPortChan(port.getKey());
                portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
                portn.setPinpack(this.pinpack);
                // For each port the checkbox is added before the channel, so children alternate
                // checkbox and channel in map order.
                addChild(portn);
            }
        }

    }

    /**
     * new L23 port channel.
     * @param portPinkey PortPinkey parameter
     * @return new L23PortChan(portinfor.get(portPinKey), pmcdefaultValue.get(portPinKey)) AndpmdefaultValue.get(portPinKey))
     */
    @Override
    protected L23PortChan addNewPortChan(String portPinKey)
    {
        // All three values come from maps keyed by the same port key; a key missing from a map
        // yields null for that argument.
        return new L23PortChan(this.portinfor.get(portPinKey), this.pmcdefaultValue.get(portPinKey),
                this.pmdefaultValue.get(portPinKey));
    }

    /**
     * Initialize code L23 source
     * @param codeSource
     *            code source.
     * @return none
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Runs before the code objects are registered, so the wait count tag already holds its
        // value.
        getWaitTimeTag();
        
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78L23/port.h"));
        codeSource.addCode(code);

        code = new PortConfigCBodyCode(this);
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78L23/port.c"));
        codeSource.addCode(code);

        // code for file user
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78L23/port_user.c"));
        codeSource.addCode(code);
    }
    
    @Override
    protected void getPortInformation()
    {
        super.getPortInformation();
        
        // Runs after the base class, so the LCD data is loaded alongside the general port data.
        this.getLCD_Info = new GetLCDRegInformation(regLCD_path);
        
        this.regLCDInfo = this.getLCD_Info.getRegisterInfo();
    }
    

    /**
     * Set the wait time count tag.
     * @param none
     * @return none
     */
    protected void getWaitTimeTag()
    {
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        // The tag is cast to TagBinding so its value can be set directly.
        TagBinding tagWaitTime = (TagBinding) tags.getTag("Wait_Count_10");
        tagWaitTime.setValue(String.format("%d", getWaitTimeValue(10)));
    }

    /**
     * get wait time value
     * @param WTGMTime
     * @return count
     */
    protected int getWaitTimeValue(int WTGMTime)
    {

        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        IInputSocket clockSocket = options.getInputSocket("CountingClock");
        Double clockFrequency = (Double) clockSocket.getValue();

        // A null or zero socket value falls back to the socket's default value.
        if (clockFrequency == null || Double.compare(clockFrequency, 0) == 0)
        {
            clockFrequency = (Double) clockSocket.getDefaultValue();
        }
        // Dividing by 1,000,000 scales the frequency, for example 32,000,000 becomes 32.
        clockFrequency = clockFrequency / 1000000.0;
        // count = ceil((f * WTGMTime - 8) / 12); with f = 32 and WTGMTime = 10 this is ceil(312 /
        // 12) = 26, and with f = 24 it is ceil(232 / 12) = 20.
        int stableTime = (int) Math.ceil((clockFrequency * WTGMTime - 8.0) / 12.0);
        // A count of zero or below is raised to 1; for example, f = 0.5 gives ceil(-3 / 12) = 0,
        // which becomes 1.
        if (stableTime < 0 || stableTime == 0)
        {
            stableTime = 1;
        }
        return stableTime;
    }

    /**
     * @return String bindingId: PORT_BINDINGID
     */
    @Override
    protected String getBindingId()
    {
        return L23Constants.PORT_BINDINGID;
    }
    
    public SortedMap<String, ArrayList<L23LCDBitInfo>> getLCD_RegInfo()
    {
        // Returns the map field itself, not a copy.
        return regLCDInfo;
    }
}
