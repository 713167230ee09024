/*
 * A single int identifier, 2130968576, exposed as a public compile-time constant.
 */
package app.resourceids;

public final class ResourceIdsTheta {
	public static final int resourceId01 = 2130968576;
}
