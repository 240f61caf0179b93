/*
 * Generates the C statements that configure one port pin control register on the RH850U2A
 * platforms. getRegisterValueText splits the port name into channel and bit with
 * getRegisterChannel and getRegisterBitNum, and builds the register name through
 * getRealRegisterName. It then emits a write-protect-bracketed block of assignments driven by the
 * value text and the optional PDSC and PUCC choices. The other text overloads return empty
 * strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Map;

public class U2APinsetAnalyzer extends AbstractPinsetAnalyzer{

	/**
	 * True only when the project's platform group is RH850U2A8, RH850U2A6 or RH850U2A16; the
	 * platform comes from the platform service entry for the project.
	 */
	@Override
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){

			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
			
		};
		IPlatform platform = getPlatform.run();
		if("RH850U2A8".equals(platform.getGroup()) || "RH850U2A6".equals(platform.getGroup()) || "RH850U2A16".equals(platform.getGroup())){
			return true;
		}
		return false;
	}
	
	/**
	 * Builds the register access text from channel and bit. For JPCR with JP0_2 it gives
	 * JPORT0.JPCR0_2.UINT32, and for PCR with P10_3 it gives PORT0.PCR10_3.UINT32.
	 */
	private String getRealRegisterName(String registerName, String portName){
		String portBitNum = Integer.toString(this.getRegisterBitNum(portName));
		if(registerName.startsWith("J")){
			return "JPORT0." + registerName + this.getRegisterChannel(portName) + "_" + portBitNum + ".UINT32";
		}else if(registerName.startsWith("A")){
			return "PORT0." + registerName + this.getRegisterChannel(portName) + "_" + portBitNum + ".UINT32";
		}else{
			return "PORT0." + registerName + this.getRegisterChannel(portName) + "_" + portBitNum + ".UINT32";
		}
	}

	@Override
	public String getRegisterValueText(String portName, String registername, String value) {
		return "";
	}

	@Override
	public String getRegisterValueText(String portName, String registerName, String value, Map<String, String> regBitsValue) {
		StringBuilder pinset = new StringBuilder();
		String align = "    ";
		// A null or empty value emits nothing, and an empty string is returned.
		if (value == null || value.isEmpty()) {
			// not to do.
		} else {
			String channel = this.getRegisterChannel(portName);
			int channelI = Integer.parseInt(channel);
			// Maps the channel to the bit position written to PWE. On A ports, channels 0 to 5
			// become 21 to 26. On other ports, 0 to 6 add one, 8 to 12 stay the same, and 17 to 24
			// subtract four, so P20_x gives 16. Any other channel keeps its own number.
			int shiftNum = channelI;
			if (portName.startsWith("A")) {
				if ((channelI >= 0) && (channelI <= 5)) {
					shiftNum = channelI + 21;
				}
			} else {
				if ((channelI >= 0) && (channelI < 7)) {
					shiftNum = channelI + 1;
				} else if ((channelI >= 8) && (channelI < 13)) {
					shiftNum = channelI;
				} else if ((channelI >= 17) && (channelI < 25)) {
					shiftNum = channelI - 4;
				}
			}

			// J ports get no PKCPROT and PWE lines around the register write; every other port is
			// opened here and closed again after the assignments.
			if (!portName.startsWith("J")) {
				pinset.append("PORT0.PKCPROT = _WRITE_PROTECT_ENABLE;\n");
				pinset.append(align + "PORT0.PWE = "
								+ "SETBIT(" + String.valueOf(shiftNum)
								+ "U)" + ";\n");
			}
			
			String realName = getRealRegisterName(registerName, portName);
			
			// An analog input value replaces the whole register and skips the bit, PMC and
			// alternate mode steps below.
			if (value.contains("_PCR_ANALOG_INPUT")){
				pinset.append(align + realName + " = _PCR_ANALOG_INPUT;\n");
			}else{
				// The statements run top to bottom in the generated code. The register is masked
				// to the default with PM set, PDSC and PUCC are applied, and the value and PMC are
				// ORed in. The alternate-mode masks come last, so they act on the finished value.
				if(portName.startsWith("J")){
					pinset.append(realName + " = (" + realName + " & " + "_PCR_DEFAULT_VALUE) | " + "_PCR_SET_PM;\n");
				}else{
					pinset.append(align + realName + " = (" + realName + " & " + "_PCR_DEFAULT_VALUE) | " + "_PCR_SET_PM;\n");
				}
				getRegisterBitSettingCode(pinset, align, realName, "PDSC", regBitsValue);
				getRegisterBitSettingCode(pinset, align, realName, "PUCC", regBitsValue);
				pinset.append(align + realName + " |= " + value + ";\n");
				pinset.append(align + realName + " |= " + "_PCR_SET_PMC;\n");

				if (value.contains("_PCR_ALT_OUT")){
					pinset.append(align + realName + " &= _PCR_CLEAR_PM;\n");				
					pinset.append(align + realName + " &= " + "_PCR_ALT_OUT_SETTING;\n");
				}

				if (value.contains("_PCR_DIRECT_ALT_MODE")){
					pinset.append(align + realName + " &= _PCR_DIRECT_ALT_MODE_SETTING;\n");
				}
			}

			if (!portName.startsWith("J")) {
				pinset.append(align + "PORT0.PWE = _PORT_WRITE_PROTECT_DISABLE;\n");
				pinset.append(align + "PORT0.PKCPROT = _WRITE_PROTECT_DISABLE;\n");
			}

		}
		
		return pinset.toString();
	}
	
	/**
	 * Emits one line per bit name present in the map. The text 0 gives an &= with _PCR_CLEAR_ plus
	 * the name, and any other text gives an |= with _PCR_SET_ plus the name. A null map or a
	 * missing key emits nothing.
	 */
	private void getRegisterBitSettingCode(StringBuilder pinset, String align, String realName, String regBitName, Map<String, String> regBitsValue){
		if (regBitsValue == null) return;
		
		String regBitValue = regBitsValue.get(regBitName);
		if (regBitValue != null){
			String operChar = (regBitValue.equals("0") ? " &= " : " |= ");
			String code = (regBitValue.equals("0") ? "_PCR_CLEAR_" + regBitName : "_PCR_SET_" + regBitName);
			pinset.append(align + realName + operChar + code + ";\n");
		}
	}

	@Override
	public String getRegisterValueAndText(String portName, String registername, int value) {
		return "";
	}

	@Override
	public String getRegisterValueOrText(String portName, String registername, int value) {
		return "";
	}

	@Override
	public String getRegisterChannel(String portName) {
		String pinChannel = portName.substring(portName.indexOf('P')+1);
		int p = pinChannel.indexOf('_');
		if (p > 0){
			return pinChannel.substring(0, p);
		}
		
		return null;
	}

	@Override
	public int getRegisterBitNum(String portName) {
		String pinChannel = portName.substring(portName.indexOf('P')+1);
		int p = pinChannel.indexOf('_');
		if (p > 0){
			return Integer.parseInt(pinChannel.substring(p+1));
		}
		
		return -1;
	}
}
