/*
 * Names the two socket kinds by their lowercase XML spellings. getType maps a spelling back
 * case-sensitively and returns null for null, empty or unknown text.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public enum SocketType {
	SINGLE("single"),
	MULTIPLE("multiple");
	
	SocketType( String typeName ){
		this.typeName = typeName;
	}
	
	private String typeName;
	
	public String toString(){
		return typeName;
	}
	
	public static SocketType getType(String typeName){
		if( typeName == null || typeName.isEmpty()){
			return null;
		}
		
		for ( SocketType type : SocketType.values() ){
			if( type.toString().equals(typeName)){
				return type;
			}
		}
		return null;
	}
}
