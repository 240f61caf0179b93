package com.velrator.smc.tools.clocks.common;

/**
 * The Class ClockConstants.
 */
public class ClockConstants {

	/** Constant OPTION. */
	public static final String OPTION = "option"; //$NON-NLS-1$
	/**
	 * Keys are matched literally, so case matters, e.g. "Clock" versus "tool".
	 */
	public static final String CLOCK = "Clock"; //$NON-NLS-1$
	public static final String TOOL = "tool";//$NON-NLS-1$
	public static final String ITEM = "Item";//$NON-NLS-1$
	public static final String ERROR = "error"; //$NON-NLS-1$

	public static final String SELECTION = "selection";//$NON-NLS-1$
	public static final String ENABLED = "enabled";//$NON-NLS-1$
	public static final String VALUE = "value";//$NON-NLS-1$
	public static final String DYNAMIC = "dynamic";//$NON-NLS-1$
	public static final String DISABLE = "disable";//$NON-NLS-1$


	/** Constant MESSAGE_KEY_PIN_ALLOCATE. */
	public static final String MESSAGE_KEY_PIN_ALLOCATE = "M03000001:"; //$NON-NLS-1$

	/**
	 * Message keys include their trailing colon. Changing a value changes every message that uses
	 * it.
	 */
	public static final String MESSAGE_KEY_CODE_GENERATE = "M03000002:"; //$NON-NLS-1$
	
	public static final String MESSAGE_KEY_CHANGE_DEVICE = "M03000003:"; //$NON-NLS-1$
	
	public static final String MESSAGE_KEY_CODE_MODIFY = "M03000004:"; //$NON-NLS-1$
	
	/** Constant MESSAGE_KEY_INPUT_ERROR. INPUT ERROR KEY */
	public static final String MESSAGE_KEY_INPUT_ERROR = "E03000001:"; //$NON-NLS-1$

	/** Constant MESSAGE_KEY_OUTPUT_ERROR. OUTPUT ERROR KEY */
	public static final String MESSAGE_KEY_OUTPUT_ERROR = "E03000002:"; //$NON-NLS-1$
	
	public static final String MESSAGE_KEY_REFFILE_NOT_FOUND = "E03000003:"; //$NON-NLS-1$
	/**
	 * Instantiates a new clock constants.
	 */
	private ClockConstants() {

	}

}
