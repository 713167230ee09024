/*
 * Forty-two int identifiers held as public compile-time constants, with no state or methods; the
 * class only groups the numbers under one name so callers can refer to them symbolically.
 */
package app.resourceids;

public final class ResourceIdsDelta {

    /**
     * Every value lies between 2131230764 and 2131231045, which overlaps neither the
     * ResourceIdsEpsilon range below nor the ResourceIdsGamma range above.
     */
    public static final int resourceId01 = 2131230987;
    public static final int resourceId02 = 2131230986;
    public static final int resourceId03 = 2131231033;
    public static final int resourceId04 = 2131231045;
    public static final int resourceId05 = 2131231042;
    public static final int resourceId06 = 2131231041;
    public static final int resourceId07 = 2131231032;
    public static final int resourceId08 = 2131231017;
    public static final int resourceId09 = 2131231006;
    public static final int resourceId10 = 2131231016;
    public static final int resourceId11 = 2131231008;
    public static final int resourceId12 = 2131230994;
    public static final int resourceId13 = 2131230990;
    public static final int resourceId14 = 2131230989;
    public static final int resourceId15 = 2131230988;
    /**
     * resourceId16 breaks from its neighbours, 2131230849 against 2131230988 just above it, so the
     * suffixes follow neither the order nor the spacing of the values.
     */
    public static final int resourceId16 = 2131230849;
    public static final int resourceId17 = 2131230980;
    public static final int resourceId18 = 2131230985;
    public static final int resourceId19 = 2131230984;
    public static final int resourceId20 = 2131230979;
    public static final int resourceId21 = 2131230897;
    public static final int resourceId22 = 2131230959;
    public static final int resourceId23 = 2131230870;
    public static final int resourceId24 = 2131230833;
    public static final int resourceId25 = 2131230838;
    public static final int resourceId26 = 2131230834;
    public static final int resourceId27 = 2131230831;
    public static final int resourceId28 = 2131230830;
    public static final int resourceId29 = 2131230991;
    public static final int resourceId30 = 2131231043;
    public static final int resourceId31 = 2131230978;
    /**
     * No two values repeat, so a switch over all forty-two constants compiles without a
     * duplicate-label error.
     */
    public static final int resourceId32 = 2131230786;
    public static final int resourceId33 = 2131230802;
    public static final int resourceId34 = 2131230779;
    public static final int resourceId35 = 2131230778;
    public static final int resourceId36 = 2131230776;
    public static final int resourceId37 = 2131230769;
    public static final int resourceId38 = 2131230772;
    public static final int resourceId39 = 2131230770;
    public static final int resourceId40 = 2131230766;
    public static final int resourceId41 = 2131230765;
    /**
     * A new field with a value equal to an existing one would still compile here, but any switch
     * that uses both as case labels would then fail to compile.
     */
    public static final int resourceId42 = 2131230764;

}
