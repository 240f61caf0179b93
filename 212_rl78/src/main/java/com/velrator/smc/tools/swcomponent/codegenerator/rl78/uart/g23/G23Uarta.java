/*
 * Configures the UARTA component for the G23 device family on top of the shared UARTA base. It
 * supplies its own composite, setting id and binding id, and it registers header, body and user
 * code templates. It attaches a G23 baud value calculator and conditions for six preset baud
 * rates. It also masks clock and transmit pin options according to the channel, the package pin
 * count and the filter mode. It skips binding the CLKAn pin on packages with 52 pins or fewer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23.ui.G23UartaCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractUarta;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G23Uarta extends AbstractUarta
{
    public G23Uarta()
    {
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new G23UartaCompositeSource(this);
    }
    
    @Override
    protected String getSettingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uarta.ip1child";
    }
    
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uarta.g23";
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Base code is registered first. The three G23 UARTA templates are then appended in the
        // order header, body, user file.
        super.initializeCode(codeSource);
        
        ICode code = new G23UARTAConfigCHeadCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G23/uarta.h"));
        codeSource.addCode(code);
        
        code = new G23UARTAConfigCBodyCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G23/uarta.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G23/uarta_user.c"));
        codeSource.addCode(code);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The base option source must be set up first, because every option and item changed below
        // is looked up from it.
        super.initializeOptionSource(optionSource);
        
        Option option = optionSource.getOption("baudrateSetting");
        // The free input item gets the G23 calculator, and each of the six preset rates gets a G23
        // condition with its own rate id.
        option.getItem("input").setValueCalculator(new G23UartaBaudrateValueCalculator());
        
        option.getItem("9600").setCondition(new G23UartaBaudItemCondition("9600"));
        option.getItem("19200").setCondition(new G23UartaBaudItemCondition("19200"));
        option.getItem("38400").setCondition(new G23UartaBaudItemCondition("38400"));
        option.getItem("76800").setCondition(new G23UartaBaudItemCondition("76800"));
        option.getItem("115200").setCondition(new G23UartaBaudItemCondition("115200"));
        option.getItem("153600").setCondition(new G23UartaBaudItemCondition("153600"));
        
        // The pin count comes from the project's platform. It drives the package-based masking
        // below.
        int pinNumb = PlatformUtility.getPlatform(this.getProject()).getPinCount();
        
        if ("0".equals(this.getChannel(ChannelLevel.Level0)))
        {
            // Devices with 36 to 52 pins have no clock output for this channel
            if (pinNumb >= 36 && pinNumb <= 52)
            {
                optionSource.getOption("CLKAoutput").setMasked(true);
                optionSource.getOption("CLKA0PinOutputSetting").setMasked(true);
            }
        }
        else if ("1".equals(this.getChannel(ChannelLevel.Level0)))
        {
            // On channel 1, CLKAoutput is masked only for packages with 44 to 52 pins. The
            // channel-0 TxDA0 and CLKA0 pin settings are always masked, and CLKA0 is checked for
            // null first because that option may be absent.
            if (pinNumb >= 44 && pinNumb <= 52)
            {
                optionSource.getOption("CLKAoutput").setMasked(true);
            }
            optionSource.getOption("TxDA0PinOutputSetting").setMasked(true);
            if (optionSource.getOption("CLKA0PinOutputSetting") != null)
            {
                optionSource.getOption("CLKA0PinOutputSetting").setMasked(true);
            }
        }
        
        // A receive-only UART has no use for clock or transmit outputs, so these options are
        // masked through getAnyOption. CLKA0 is again checked for null before it is used.
        if ("receive".equals(this.getFilterMode()))
        {
            optionSource.getAnyOption("CLKAoutput").setMasked(true);
            optionSource.getAnyOption("TxDA0PinOutputSetting").setMasked(true);
            if (optionSource.getAnyOption("CLKA0PinOutputSetting") != null)
            {
                optionSource.getAnyOption("CLKA0PinOutputSetting").setMasked(true);
            }
        }
        
        if (optionSource.getOption("CLKAoutput") != null)
        {
            // The output group name is taken from the message with "#n0" replaced by the Level0
            // channel.
            optionSource.getOption("CLKAoutput").setName(Messages.grpCLKOutputSignal.replace("#n0", this.getChannel(ChannelLevel.Level0)));
        }
    }
    
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        // Only the CLKAn binding is filtered. Its pin count is read from the platform's PinCount
        // property through the platform service, not through PlatformUtility.
        if ("CLKAn".equals(binding.getId()))
        {
            ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
            {
                @Override
                protected IPlatform operation(IPlatformService service)
                {
                    return service.getServiceEntry(G23Uarta.this.getAllocator().getContext().getProject()).getPlatform();
                }
            };
            IPlatform platform = getPlatform.run();
            int pinpack = Integer.parseInt(platform.getProperty("PinCount"));
            // Returning early skips the base pin initialization, so CLKAn stays unbound on
            // packages with 52 pins or fewer.
            if (pinpack <= 52)
            {
                return;
            }
        }
        
        super.initializePin(pinSource, binding);
    }
    
    public String getType()
    {
        return "UARTA";
    }
}
