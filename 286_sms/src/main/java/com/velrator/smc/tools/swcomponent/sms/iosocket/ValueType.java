/*
 * Lists the value types a socket may carry, each tied to a lowercase name.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

import java.util.Locale;

public enum ValueType{
	Integer("integer"),
	String("string"),
	Boolean("boolean"),
	Long("long"),
	Double("double");
	
	
	ValueType( String typeName ){
		this.typeName = typeName;
	}
	
	private String typeName;
	
	private String getTypeName(){
		return typeName;
	}
	
	public static ValueType getType(String typeName){
		if( typeName == null || typeName.isEmpty()){
			return null;
		}
		
		// Lowercasing with the English locale avoids locale-specific case rules, so "Integer" and
		// "INTEGER" both match integer. Null, empty or unknown names give null.
		String typeNameTemp = typeName.toLowerCase(Locale.ENGLISH);
		for ( ValueType type : ValueType.values() ){
			if( type.getTypeName().equals(typeNameTemp)){
				return type;
			}
		}
		return null;
	}
}
