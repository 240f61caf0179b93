/*
 * Turns the pin setting table loaded for a project into C source lines that set one port pin's
 * register bits. initialAnalyzer must run first: it stores the table, the device pin count and the
 * ROM size as strings, and the condition checks compare against those. getPinsettingCode then
 * picks a matching table row, writes a comment line and one bit operation per used register field,
 * and returns the text, or null when no row fits.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g15;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.PinSettingInfoService;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsetAnalyzer;

import java.util.Iterator;
import java.util.Locale;

public class PinsetAnalyzer
	implements IPinsetAnalyzer
{
	private PinSettingInformation pinSettingInformation;

	private String pinCount;

	private String romSize;

	/**
	 * getComment swaps the pinName token in this template for the real pin name.
	 */
	private static String comment = "/* Set pinName pin */";

	private static String replacer = "pinName";

	private static String space = "    ";

	private static String enter = "\r";
	
	/**
	 * A register field holding this marker, or no value at all, produces no code line.
	 */
	private static String empty = "-";
	
	private static String orequals = " |= ";
	
	private static String andequals = " &= ";
	
	private static String zero = "0";
	
	private static String prefix = "0x";
	
	private static String postfix = "U;\r";
	
	@Override
	public void initialAnalyzer(ISMCProject project)
	{		
		pinSettingInformation = (PinSettingInformation) PinSettingInfoService.getPinSettingInformation(project);
		pinCount = String.valueOf(PinSettingInfoService.getPinCount(project));
		romSize = String.valueOf(PinSettingInfoService.getRomSize(project));
	}

	@Override
	public String getPinsettingCode(String pinName, String pinPort)
	{
		// Returns code for the first row whose Id and portPin equal the arguments and whose
		// condition holds; a pinName of TSCAP never matches, so it yields null.
		for (Iterator<PinSettingInformation.PinSettingItem> iterator = pinSettingInformation.getPinSettingItem().iterator(); iterator.hasNext();)
		{
			PinSettingInformation.PinSettingItem pinSettingItem = iterator.next();
			if (pinName.equals(pinSettingItem.getId()) && analysisPinSettingItem(pinSettingItem)
					&& pinPort.equals(pinSettingItem.getPortPin()) && !pinName.equals("TSCAP"))
			{
				return analysisPinItemCode(pinSettingItem, pinName);
			}
		}
		return null;
	}

	private String analysisPinItemCode(PinSettingInformation.PinSettingItem pinSettingItem, String pinName)
	{
		// Every P is removed, and a three-digit remainder splits into a two-digit port and one bit
		// digit: P147 gives port 14 and bit 7, while P12 gives port 1 and bit 2.
		String portPinName = pinSettingItem.getPortPin().replace("P", "");
		String pinxname = "";
		String pinybit = "";
		if (portPinName.length() > 2)
		{
			pinxname = portPinName.substring(0, 2);
			pinybit = portPinName.substring(2, 3);
		}
		else
		{
			pinxname = portPinName.substring(0, 1);
			pinybit = portPinName.substring(1, 2);
		}
		StringBuilder str = new StringBuilder(space);
		getComment(pinName, str);
		getPinCode(str, pinxname, pinybit, pinSettingItem);
		return str.toString();
	}

	private void getPinCode(StringBuilder str, String pinxname, String pinybit,
			PinSettingInformation.PinSettingItem pinSettingItem)
	{
		// Lines come out in the fixed order POM, PMC, P, PU, PM.
		if ((pinSettingItem.getPOM() != null) && !empty.equals(pinSettingItem.getPOM())) {
			getCode(str, pinxname, pinybit, "POM", pinSettingItem.getPOM());
		}
		if ((pinSettingItem.getPMC() != null) && !empty.equals(pinSettingItem.getPMC())) {
			getCode(str, pinxname, pinybit, "PMC", pinSettingItem.getPMC());
		}	
		if ((pinSettingItem.getP() != null) && !empty.equals(pinSettingItem.getP())) {
			getCode(str, pinxname, pinybit, "P", pinSettingItem.getP());
		}
		if ((pinSettingItem.getPU() != null) && !empty.equals(pinSettingItem.getPU())) {
			getCode(str, pinxname, pinybit, "PU", pinSettingItem.getPU());
		}
		if ((pinSettingItem.getPM() != null) && !empty.equals(pinSettingItem.getPM())) {
			getCode(str, pinxname, pinybit, "PM", pinSettingItem.getPM());
		}		
	}

	private void getCode(StringBuilder str, String pinxname, String pinybit, String type, String value)
	{
		// The bit digit becomes a one-bit mask, so bit 2 gives 4.
		int pinv = (int) Math.pow(2.0D, Integer.valueOf(pinybit).intValue());
		String frontCode = "";
		// A value of 0 clears the bit with the mask inverted and cut to eight bits: for register
		// P, port 1 and bit 2 the line is P1 &= 0xFBU; followed by a carriage return.
		if (zero.equals(value))
		{
			
			if (pinv < 240)
			{
				frontCode = prefix + Integer.toHexString(~pinv & 0xff).toUpperCase(Locale.ENGLISH) + postfix;
				str.append(space).append(type).append(pinxname).append(andequals).append(frontCode);
			} else if (pinv >= 240) {
				frontCode = prefix + "0" + Integer.toHexString(~pinv & 0xff).toUpperCase(Locale.ENGLISH) + postfix;
				str.append(space).append(type).append(pinxname).append(andequals).append(frontCode);
			}
		}
		else
		{
			
			// Any other value sets the bit; masks up to 15 get a leading 0, so bit 2 gives 0x04U
			// and bit 5 gives 0x20U.
			if (pinv <= 15)
			{
				frontCode = prefix + "0" + Integer.toHexString(pinv).toUpperCase(Locale.ENGLISH) + postfix;				
			} else if (pinv > 15) {
				frontCode = prefix + Integer.toHexString(pinv).toUpperCase(Locale.ENGLISH) + postfix;				
			}
			str.append(space).append(type).append(pinxname).append(orequals).append(frontCode);			
		}
	}

	private void getComment(String pinName, StringBuilder str)
	{
		str.append(comment.replace(replacer, pinName)).append(enter);
	}

	private boolean analysisPinSettingItem(PinSettingInformation.PinSettingItem pinSettingItem)
	{
		if ((pinSettingItem.getCondition() == null) || (pinSettingItem.getCondition().isEmpty()))
		{
			return true;
		}
		// The condition is split on ##; the first part must list the pin count, and a second part,
		// when present, must list the ROM size, while later parts are ignored. With PinCount =
		// 20,24##Rom = 16, a 24-pin device with ROM size 16 matches.
		String[] conditions = pinSettingItem.getCondition().split("##");
		if (conditions.length == 1) {
			return analysisPinCount(conditions[0]);
		}
		if ((!analysisPinCount(conditions[0])) || (!analysisRom(conditions[1]))) {
			return false;
		}
		return true;
	}

	private boolean analysisPinCount(String pincounts)
	{
		if (pincounts.startsWith("PinCount = "))
		{
			pincounts = pincounts.replace("PinCount = ", "");
			// Entries are compared as exact text, so a space after a comma stops that entry from
			// matching.
			String[] pin = pincounts.split(",");
			int length = pin.length;
			for (int i = 0; i < length; i++)
			{
				String item = pin[i];
				if (item.equals(pinCount)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	private boolean analysisRom(String roms)
	{
		// As in analysisPinCount, text without this prefix fails the check.
		if (roms.startsWith("Rom = "))
		{
			roms = roms.replace("Rom = ", "");
			String[] rom = roms.split(",");
			int length = rom.length;
			for (int i = 0; i < length; i++)
			{
				String item = rom[i];
				if (item.equals(romSize)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}
}
