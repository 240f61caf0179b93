package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2;

/**
 * this class is used to compare value
 */
public class CompareTwovalue {
    
    
    /**
     * constructor
     */
    private CompareTwovalue(){
        
    }
    
    
    /**
     * compare two double values
     * @return true if the values are exactly equal, otherwise false
     */
    public static boolean isEqual(double n1, double n2){
        boolean r1;
        // Exact comparison with no tolerance: isEqual(0.1 + 0.2, 0.3) is false, while 0.0 and -0.0
        // compare equal.
        r1 = (Math.abs(n1 - n2)) > 0.0;
        return !r1;
    }
}
