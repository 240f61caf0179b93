package com.velrator.smc.tools.pins.utility;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * 
 * Validate the identifier.
 * 
 *
 */
public class IdentifierValidator {
	
	/**
	 * matches() already requires the whole text to match. In Java, \w here means only ASCII
	 * letters, digits and "_". For example, "_pin1" is valid, while "1pin" and "" are not.
	 */
	private static final Pattern VALID_IDENTIFIER = Pattern.compile("^[_a-zA-Z]\\w*"); //$NON-NLS-1$

	private IdentifierValidator(){
	}

	/**
	 * Check if the give text is a valid identifier or not.
	 * The given text could be a name of variable, structure, method, etc.
	 * The valid identifier must match the regex "[_a-zA-Z]\w*" (this means the
	 * first character is a letter or symbol "_", and the remaining should be
	 * alphanumeric (lowercase/uppercase) or "_").
	 * @param name The given text.
	 * @return True if the given text is valid. Otherwise, return false.
	 */
	public static boolean validate(String name) {
		// The name must not be null.
		return VALID_IDENTIFIER.matcher(name).matches();
	}

	/**
	 * Check if the given value is already used as symbolic name by another pin.
	 * @param value The given value to check.
	 * @param pinNum The given pin number to check.
	 * @param pinAllocator The model of Pin Allocator.
	 * @return True if another pin has the same symbolic name. False if not, or if the given value is empty.
	 */
	public static boolean isValueDuplicated(String value, String pinNum, final IPinAllocator pinAllocator){
		// The value must not be null. The given pin is excluded, so a pin never counts as a
		// duplicate of itself.
		if (value.isEmpty()) {
			return false;
		}
		
		Collection<PinSettingBase> pinSettingList = pinAllocator.getModelSetting().getPinSettingMap().values();
		long matchPinCount = pinSettingList.stream()
				.filter(s -> !s.getPinNum().equals(pinNum))
				.filter(s -> s.getSymbolicName().equals(value))
				.count();
		if (matchPinCount > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Get pins that are duplicated with the given value.
	 * @param value The given value to check.
	 * @param pinAllocator The model of Pin Allocator.
	 * @return List of pin setting has the same value
	 */
	public static List<PinSettingBase> getDuplicatedPins(String value, final IPinAllocator pinAllocator){
		// Unlike isValueDuplicated, this does not exclude any pin. The pin that holds the value is
		// in the result too.
		if(value.isEmpty())
			return Collections.emptyList();			

		Collection<PinSettingBase> pinSettingList = pinAllocator.getModelSetting().getPinSettingMap().values();
		List<PinSettingBase> duplicatedPins = pinSettingList.stream()
				.filter(s -> s.getSymbolicName().equals(value))
				.collect(Collectors.toList());

		return duplicatedPins;
	}

	/** 
	 * Validate for symbolic name field 
	 * If symbolic name field is empty -> valid
	 * Otherwise. Check validity of identifier.
	 * 
	 * @param name Symbolic name
	 * @return True : If symbolic name is valid <br/>
	 * 		   False: Identifier is invalid
	 */
	public static boolean validateSymbolicName(String name) {
		// Empty -> valid
		if(name.isEmpty()) {
			// Unlike validate, empty text is accepted here, because an empty symbolic name means
			// none is set.
			return true;
		}
		
		if(!validate(name)) {
			// Identifier is invalid
			return false;
		}
		return true;
	}	
}
