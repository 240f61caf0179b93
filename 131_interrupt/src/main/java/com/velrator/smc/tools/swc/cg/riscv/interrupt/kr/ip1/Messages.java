/*
 * Holds the translated UI strings for the KR settings; the static block has NLS fill each public
 * static String field from the bundle named by BUNDLE_NAME, matching keys to field names.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS{
	
	private static final String BUNDLE_NAME =
	            "com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1.messages";//$NON-NLS-1$

		public static String NotUseKeyFlag;
		public static String UseKeyFlag;
		public static String KeyInterruptSetting;
		public static String KeyReturnControlSetting;
		public static String InteruptSetting;

		static
		{
			NLS.initializeMessages(BUNDLE_NAME, Messages.class);
		}

		private Messages()
		{
		}
}
