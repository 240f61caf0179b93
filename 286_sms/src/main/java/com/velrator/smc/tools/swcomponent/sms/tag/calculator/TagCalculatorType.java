package com.velrator.smc.tools.swcomponent.sms.tag.calculator;

import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;

import java.lang.reflect.InvocationTargetException;

/**
 * Tag calculator types.<br>
 * 
 */
enum TagCalculatorType {
	/**
	 * FixWaitTimeTagsCalculator.<br>
	 */
	FIX_WAITE_TIME_TAGS_CALCULATOR("fixWaitTimeTagsCalculator", FixWaitTimeTagsCalculator.class);

	private String typeName;
	private Class<?> classType;

	/**
	 * Constructor.<br>
	 * 
	 * @param typeName
	 *            Type name.<br>
	 * @param classType
	 *            Class type.<br>
	 */
	private TagCalculatorType(String typeName, Class<?> classType) {
		this.typeName = typeName;
		this.classType = classType;
	}

	/**
	 * Get type name.<br>
	 * 
	 * @return Type name.<br>
	 */
	String getTypeName() {
		return typeName;
	}

	/**
	 * Get class type.<br>
	 * 
	 * @return Class type.<br>
	 */
	Class<?> getClassType() {
		return classType;
	}

	/**
	 * Create tag calculator based on the type name.<br>
	 * 
	 * @param typeName
	 *            Type name.<br>
	 * @return Tag calculator.<br>
	 */
	static AbstractTagCalculator createTagCalculator(String typeName) {
		for (TagCalculatorType tagCalculatorType : TagCalculatorType.values()) {
			// Case-sensitive match; a null name matches nothing and gives null.
			if (tagCalculatorType.getTypeName().equals(typeName)) {
				try {
					// Needs an accessible no-argument constructor; the cast assumes every
					// registered class extends AbstractTagCalculator.
					return (AbstractTagCalculator) tagCalculatorType.getClassType().getDeclaredConstructor().newInstance();
				} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
						| NoSuchMethodException | SecurityException e) {
					// Construction failures are logged rather than thrown, and the method then
					// returns null.
					SMSPlugin.logException(e);
				}
			}
		}

		return null;
	}
}
