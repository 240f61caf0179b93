package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22;

/**
 * <!-- begin-UOML-doc --> add bindingTCID<!-- end-UOML-doc -->
 * 
 * @generated
 */
public class G22DTCConstants {
	/** add bindingTCID **/
	public static final String BINDINGTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22";
	public static final String BINDINGDTCDNID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22.dtcdn";
	private G22DTCConstants(){
		throw new IllegalAccessError("Utility class");
	}

}
