/*
 * Three fixed int identifiers exposed as public compile-time constants, with no state or methods.
 */
package app.resourceids;

public final class ResourceIdsAlpha {
	public static final int resourceId01 = 2131755414;
	public static final int resourceId02 = 2131755402;
	public static final int resourceId03 = 2131755012;
}
