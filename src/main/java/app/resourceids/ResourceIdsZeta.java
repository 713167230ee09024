/*
 * Twelve distinct int identifiers kept as public compile-time constants, read directly by other
 * code.
 */
package app.resourceids;

public final class ResourceIdsZeta {
	/**
	 * The values span 2131099657 to 2131100002, a gap of 345, even though the class has only
	 * twelve fields.
	 */
	public static final int resourceId01 = 2131100002;
	public static final int resourceId02 = 2131099999;
	public static final int resourceId03 = 2131100001;
	public static final int resourceId04 = 2131099998;
	public static final int resourceId05 = 2131099703;
	public static final int resourceId06 = 2131099702;
	public static final int resourceId07 = 2131099671;
	public static final int resourceId08 = 2131099690;
	public static final int resourceId09 = 2131099689;
	public static final int resourceId10 = 2131099670;
	public static final int resourceId11 = 2131099658;
	public static final int resourceId12 = 2131099657;
}
