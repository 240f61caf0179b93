/*
 * Models a UART built on a serial array unit for the G23 device family. It plugs G23-specific
 * parts into the shared UART base: the settings composite, transmit and receive child functions,
 * tag and peripheral bindings, and three code templates. During initialize the base setup runs
 * first, and then the children are added according to the filter mode. Tag and peripheral bindings
 * are rewritten from the Level0 channel before they are passed to the base class. Code generation
 * appends a header, a body and a user source file, in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23.ui.G23UartCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractUart;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class G23Uart extends AbstractUart
{
    public G23Uart()
    {
        super();
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new G23UartCompositeSource(this);
    }
    
    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        // Children are added only after the base initialization, because they copy this
        // component's Level0 channel, which must already be set.
        addFunctionChildren();
    }
    
    /**
     * Filter mode "transmit" adds one child with Level1 "0", "receive" adds one with Level1 "1",
     * and "both" adds the two of them. Any other mode adds no child.
     */
    protected void addFunctionChildren()
    {
        String mode = getfiltermode();
        if ("transmit".equals(mode) || "both".equals(mode))
        {
            G23Function child = new G23Function("transmit");
            child.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
            child.setChannel(ChannelLevel.Level1, "0");
            addChild(child);
        }
        if ("receive".equals(mode) || "both".equals(mode))
        {
            G23Function child = new G23Function("receive");
            child.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
            child.setChannel(ChannelLevel.Level1, "1");
            addChild(child);
        }
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        String sauCh = "";
        // Level0 channels "0" and "2" map to unit channels 0 for send tags and 1 for all other
        // tags. Every other Level0 value maps to 2 and 3. A binding counts as a send tag only if
        // its id contains "send".
        if ("0".equals(this.getChannel(ChannelLevel.Level0)) || "2".equals(this.getChannel(ChannelLevel.Level0)))
        {
            if (binding.getId().contains("send"))
            {
                sauCh = "0";
            }
            else
            {
                sauCh = "1";
            }
        }
        else
        {
            if (binding.getId().contains("send"))
            {
                sauCh = "2";
            }
            else
            {
                sauCh = "3";
            }
        }
        // The clockDivide and clockDivideClear tags are left unchanged here. Every other tag has
        // "#k" replaced by the unit channel and "xxx" replaced by that channel's bit mask.
        if (!"clockDivide".equals(binding.getId()) && !"clockDivideClear".equals(binding.getId()))
        {
            // The bit mask is 2 to the power of the channel number. For example, sauCh "3" gives
            // 8, which is formatted as "0008". sauCh is always set to a digit above, so parseInt
            // cannot fail at this point.
            int ch = (int) Math.pow(2.0, Integer.parseInt(sauCh));
            binding.setValue(binding.getValue().replace("#k", sauCh));
            binding.setValue(binding.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", ch)));
        }
        // The base class receives the binding only after its value has been patched, so it sees
        // the final text.
        super.initializeTag(tagSource, binding);
    }
    
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23";
    }
    
    @Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding)
    {
        // The unit is Level0 divided by 2, and parity picks the channel pair. For example, Level0
        // "3" gives unit 1 and is odd, so it maps to SAU12 for transmit and SAU13 otherwise.
        // Level0 "2" maps to SAU10 and SAU11. Any binding other than transmitSau is treated as the
        // receive side.
        int sauUnit = Integer.parseInt(this.getChannel(ChannelLevel.Level0)) / 2;
        if ("transmitSau".equals(binding.getId()))
        {
            if (Integer.parseInt(this.getChannel(ChannelLevel.Level0)) % 2 == 0)
            {
                binding.setPeripheralId("SAU" + sauUnit + "0");
            }
            else
            {
                binding.setPeripheralId("SAU" + sauUnit + "2");
            }
        }
        else
        {
            if (Integer.parseInt(this.getChannel(ChannelLevel.Level0)) % 2 == 0)
            {
                binding.setPeripheralId("SAU" + sauUnit + "1");
            }
            else
            {
                binding.setPeripheralId("SAU" + sauUnit + "3");
            }
        }
        super.initializePeripheral(peripheralSource, binding);
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Base code is registered first. The three G23 templates are then appended in the order
        // header, body, user file.
        super.initializeCode(codeSource);
        ICode code = new G23UARTConfigCHeadCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G23/uart.h"));
        codeSource.addCode(code);
        
        code = new G23UARTConfigCBodyCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G23/uart.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G23/uart_user.c"));
        codeSource.addCode(code);
    }
    
    public String getType()
    {
        return "UART";
    }
    
}
