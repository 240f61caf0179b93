/*
 * Provides static checks on a candidate function name. One finds any character that is not a
 * letter, digit or underscore. The other finds an exact, case-sensitive match with a fixed list of
 * C keywords.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FunctionNameFilter {

	public static boolean hasSpecialChar(String input) {
        // Word characters already include underscore, so "my-func" finds '-' and returns true,
        // while "my_func" returns false.
        Pattern p1 = Pattern.compile("([\\W&&[^_]])");
        Matcher m1 = p1.matcher(input);
        if(m1.find())
              return true;
        
        return false;
	}

	public static boolean isStdFunction(String input) {
		String[] stdlib = { "if","else","while","do","break","continue","double","int", "float", "double", "return","char","case","long","short","typedef","switch","unsigned","static","volatile","goto","struct","void" };
        for(int i=0;i<stdlib.length;i++){
            if(input.contentEquals(stdlib[i])) 
               return true;
        }
		return false;
	}

}
