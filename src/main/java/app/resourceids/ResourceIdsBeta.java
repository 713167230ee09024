/*
 * Twelve int identifiers kept as public compile-time constants that other code reads directly;
 * there is no state, method or call order.
 */
package app.resourceids;

public final class ResourceIdsBeta {
    /**
     * The suffixes do not follow numeric order: resourceId01 is 2131689493 but resourceId02 is
     * 2131689488, so no value can be worked out from its name.
     */
    public static final int resourceId01 = 2131689493;
    public static final int resourceId02 = 2131689488;
    public static final int resourceId03 = 2131689489;
    public static final int resourceId04 = 2131689487;
    public static final int resourceId05 = 2131689486;
    public static final int resourceId06 = 2131689485;
    public static final int resourceId07 = 2131689482;
    public static final int resourceId08 = 2131689484;
    public static final int resourceId09 = 2131689483;
    public static final int resourceId10 = 2131689481;
    public static final int resourceId11 = 2131689480;
    public static final int resourceId12 = 2131689473;
}
