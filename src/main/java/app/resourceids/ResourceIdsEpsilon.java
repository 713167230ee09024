/*
 * Forty-six distinct int identifiers published as public compile-time constants; callers read them
 * directly, and nothing holds state or must run in a set order.
 */
package app.resourceids;

public final class ResourceIdsEpsilon {
    /**
     * javac inlines these constant values into the classes that read them, so a changed number
     * only reaches those classes after they are recompiled.
     */
    public static final int resourceId01 = 2131165254;
    public static final int resourceId02 = 2131165248;
    public static final int resourceId03 = 2131165273;
    public static final int resourceId04 = 2131165274;
    public static final int resourceId05 = 2131165272;
    public static final int resourceId06 = 2131165266;
    public static final int resourceId07 = 2131165271;
    public static final int resourceId08 = 2131165270;
    public static final int resourceId09 = 2131165268;
    public static final int resourceId10 = 2131165267;
    public static final int resourceId11 = 2131165265;
    public static final int resourceId12 = 2131165264;
    public static final int resourceId13 = 2131165260;
    public static final int resourceId14 = 2131165263;
    public static final int resourceId15 = 2131165261;
    public static final int resourceId16 = 2131165259;
    public static final int resourceId17 = 2131165257;
    public static final int resourceId18 = 2131165256;
    public static final int resourceId19 = 2131165255;
    /**
     * resourceId20 drops to 2131165217 after nineteen values that are all no lower than
     * 2131165248, so the names give no guide to numeric order.
     */
    public static final int resourceId20 = 2131165217;
    public static final int resourceId21 = 2131165245;
    public static final int resourceId22 = 2131165247;
    public static final int resourceId23 = 2131165246;
    public static final int resourceId24 = 2131165244;
    public static final int resourceId25 = 2131165220;
    public static final int resourceId26 = 2131165221;
    public static final int resourceId27 = 2131165219;
    public static final int resourceId28 = 2131165211;
    public static final int resourceId29 = 2131165216;
    public static final int resourceId30 = 2131165214;
    public static final int resourceId31 = 2131165210;
    public static final int resourceId32 = 2131165209;
    /**
     * resourceId33 and resourceId34 (2131165258 and 2131165269) fall inside the earlier run of
     * values rather than near their neighbours, yet every value in the class is still distinct.
     */
    public static final int resourceId33 = 2131165258;
    public static final int resourceId34 = 2131165269;
    public static final int resourceId35 = 2131165233;
    public static final int resourceId36 = 2131165206;
    public static final int resourceId37 = 2131165207;
    public static final int resourceId38 = 2131165205;
    public static final int resourceId39 = 2131165200;
    public static final int resourceId40 = 2131165199;
    public static final int resourceId41 = 2131165194;
    public static final int resourceId42 = 2131165198;
    public static final int resourceId43 = 2131165197;
    public static final int resourceId44 = 2131165193;
    public static final int resourceId45 = 2131165192;
    /**
     * The full span runs from 2131165190 here up to 2131165274, well below Integer.MAX_VALUE, so
     * every literal fits in a positive int.
     */
    public static final int resourceId46 = 2131165190;
}
