/*
 * Static Java entry points that build the two projection fragments through their Kotlin companion
 * get factories, passing both strings through unchanged.
 */
package com.pelmebex.projection;

public class FragInit {

    public static ProjectionLandFrag getLand(String param1, String param2){
        return ProjectionLandFrag.Companion.get(param1,param2);
    }

    public static ProjectionFrag getProjection(String param1,String param2){
        return ProjectionFrag.Companion.get(param1,param2);
    }
}
