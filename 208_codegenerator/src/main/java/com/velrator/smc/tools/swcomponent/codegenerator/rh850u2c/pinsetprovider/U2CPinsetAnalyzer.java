/*
 * Turns one RH850U2C pin setting into C statements that write a port control register. isSupport
 * limits this to the RH850U2C8, U2C4 and U2C2 groups. getRegisterValueText takes the channel and
 * bit from the port name through getRegisterChannel and getRegisterBitNum, and builds the register
 * path with getRealRegisterName. For non-J ports whose channel maps to a write-enable bit, the
 * statements are wrapped in write-protect enable and disable lines. The AND and OR text variants
 * return empty strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2c.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class U2CPinsetAnalyzer extends AbstractPinsetAnalyzer {

    @Override
    public boolean isSupport(final ISMCProject project){

	ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){
		@Override
		protected IPlatform operation(IPlatformService service) {
			IPlatformServiceEntry entry = service.getServiceEntry(project);
			return entry.getPlatform();
		}
	};

	IPlatform platform = getPlatform.run();
	if(!("RH850U2C8".equals(platform.getGroup())||"RH850U2C4".equals(platform.getGroup())||"RH850U2C2".equals(platform.getGroup())))
	{
			return false;
	}
	return true;
    }

    /**
     * For port P10_3 with register PCR this gives PORT0.PCR10_3.UINT32; a register name starting
     * with J selects JPORT0, and any other name uses PORT0.
     */
    private String getRealRegisterName(String registerName,String portName)
    {
    	String portBitNum = Integer.toString(getRegisterBitNum(portName));
    	if(registerName.startsWith("J"))
    	{
    		return "JPORT0."+registerName+getRegisterChannel(portName) + "_" + portBitNum+".UINT32";
    	}
    	else if (registerName.startsWith("A"))
    	{
    		return "PORT0."+registerName+getRegisterChannel(portName) + "_" + portBitNum+".UINT32";
    	}
    	else
    	{
    		return "PORT0."+registerName+getRegisterChannel(portName) + "_" + portBitNum+".UINT32";
    	}
    }


    @Override
    public String getRegisterValueText(String portName, String registername,String value) {
        StringBuilder pinset = new StringBuilder();
        String align = "    ";
        if( value !=null && !value.isEmpty() ){
	    String channel = getRegisterChannel(portName);
	    // A port name with no underscore yields a null channel, and parseInt then throws
	    // NumberFormatException.
	    int channelI = Integer.parseInt(channel);
	    // Stays -1 when the channel has no mapping, which suppresses the write-protect lines.
	    int shiftNum = -1;
	    // For P ports the offset grows across channel gaps: channel 9 gives bit 7, channel 20
	    // gives 12 and channel 27 gives 16, while channels above 27 keep -1.
	    if( portName.startsWith("P") )
	    {
	    	if(channelI <= 6)
	    	{
	    		shiftNum = channelI;
	    	}
	    	else if(channelI <= 8)
	    	{
	    		shiftNum = channelI-1;
	    	}
	    	else if(channelI <= 10)
	    	{
	    		shiftNum = channelI-2;
	    	}
	    	else if(channelI <= 17)
	    	{
	    		shiftNum = channelI-7;
	    	}
	    	else if(channelI <= 22)
	    	{
	    		shiftNum = channelI-8;
	    	}
	    	else if(channelI <= 24)
	    	{
	    		shiftNum = channelI-9;
	    	}
	    	else if(channelI <= 27)
	    	{
	    		shiftNum = channelI-11;
	    	}
	    }
	    if( portName.startsWith("A") && channelI <= 4 )
    	{
    		shiftNum = channelI+20;
    	}
	    if( portName.startsWith("I") && channelI <= 0 )
    	{
    		shiftNum = channelI+26;
    	}
	    // J ports never get the write-protect wrapper.
	    if(!portName.startsWith("J") && shiftNum !=-1)
	    {
	    	pinset.append("PORT0.PKCPROT.UINT32 = _WRITE_PROTECT_ENABLE;\n");
	    	pinset.append( align + "PORT0.PWE.UINT32 = ").append("SETBIT("+String.valueOf(shiftNum)+"U)").append(";\n");

	    }
	    String realName = getRealRegisterName(registername,portName);
            // An analog-input value replaces the whole register with _PCR_ANALOG_INPUT. Otherwise
            // the register is masked, ORed with the value and with _PCR_SET_PMC, then masked
            // further for alternative output or direct alternative mode.
            if(value.contains("_PCR_ANALOG_INPUT"))
            {
            	pinset.append( align + realName + " = " + "_PCR_ANALOG_INPUT"+";\n");
            }
            else
            {

            	if( portName.startsWith("J") )
            	{
            		pinset.append(realName + " = (" + realName + " & _PCR_DEFAULT_VALUE) | _PCR_SET_PM"+";\n");
            	}
            	else
            	{
            		pinset.append( align + realName + " = (" + realName + " & _PCR_DEFAULT_VALUE) | _PCR_SET_PM"+";\n");
            	}
            	pinset.append( align + realName + " |= " + value+";\n");
            	pinset.append( align + realName + " |= _PCR_SET_PMC"+";\n");
            	if(value.contains("_PCR_ALT_OUT"))
            	{
            	    pinset.append(align + realName + " &= _PCR_CLEAR_PM"+";\n");
            	    pinset.append(align + realName + " &= _PCR_ALT_OUT_SETTING"+";\n");
            	}
                if(value.contains("_PCR_DIRECT_ALT_MODE"))
                {
                	pinset.append(align + realName + " &= _PCR_DIRECT_ALT_MODE_SETTING"+";\n");
                }
            }
           if(!portName.startsWith("J") && shiftNum !=-1)
           {
        	   pinset.append(align + "PORT0.PWE.UINT32 = _PORT_WRITE_PROTECT_DISABLE;\n");
               pinset.append(align + "PORT0.PKCPROT.UINT32 = _WRITE_PROTECT_DISABLE;\n");
           }
        }
        // Only the first line loses its four-space indent, when it has one, so the output starts
        // unindented and later lines keep their indent; a null or empty value returns an empty
        // string.
        return pinset.length() >= align.length() && pinset.substring(0 ,align.length() ).equals(align) ? pinset.substring(align.length(), pinset.length()) : pinset.toString();

    }


    @Override
    public String getRegisterValueAndText(String portName, String registername,int value) {
    	return "";
    }

    @Override
    public String getRegisterValueOrText(String portName, String registername,int value) {
    	return "";
    }

    @Override
    public String getRegisterChannel(String portName) {
    	// The text after the first P, up to the underscore, is the channel: P10_3 gives 10 and
    	// JP0_1 gives 0. A name with no underscore, or with an underscore right after the P,
    	// returns null.
    	String pinChannel = portName.substring(portName.indexOf('P')+1);
    	int p = pinChannel.indexOf('_');
    	if(p>0) {
	    return pinChannel.substring(0, p);
    	}
	return null;
    }

	@Override
	public int getRegisterBitNum(String portName) {
		String pinChannel = portName.substring(portName
				.indexOf('P') + 1);
    	int p = pinChannel.indexOf('_');
    	if(p>0) {
	    	// The text after the underscore is the bit, so P10_3 gives 3; without an underscore
	    	// the result is -1.
	    	return Integer.parseInt(pinChannel.substring(p+1));
    	}
    	return -1;
	}


}
