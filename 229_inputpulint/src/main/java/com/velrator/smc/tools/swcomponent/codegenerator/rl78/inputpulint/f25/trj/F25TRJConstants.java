package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25.trj;

/**
 * <p>F25TRJConstants</p>
 * <p>F25 TRJ用コード生成クラスの定数定義</p>
 */
public class F25TRJConstants {

	/*=============================================================================================
	 *                                      Constants Field
	 *===========================================================================================*/

	/** バインドID */
	public static final String BINDING_ID
			 = "com.velrator.smc.tools.swcomponent.codegenerator"
			 + ".rl78.inputpulint.f25.trj";
	/** RL78F25 */
	public static final String RL78F25 = "RL78F25";
	/** PackagePath */
	public static final String PACKAGE_PATH = "PackagePath";
	/*=============================================================================================
	 *                                         Constructor
	 *===========================================================================================*/

	/**
	 * Constructor
	 */
	private F25TRJConstants() {
	}
}
