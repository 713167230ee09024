/*
 * Seven distinct int identifiers, all between 2131034119 and 2131034135, exposed as public
 * compile-time constants that javac inlines into the classes that read them.
 */
package app.resourceids;

public final class ResourceIdsEta {
	public static final int resourceId01 = 2131034135;
	public static final int resourceId02 = 2131034132;
	public static final int resourceId03 = 2131034134;
	public static final int resourceId04 = 2131034133;
	public static final int resourceId05 = 2131034131;
	public static final int resourceId06 = 2131034130;
	public static final int resourceId07 = 2131034119;
}
