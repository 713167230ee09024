/*
 * Thirty-eight distinct int identifiers held as public compile-time constants; other code reads
 * them directly, with no state, methods or call order involved.
 */
package app.resourceids;

public final class ResourceIdsIota {
	/**
	 * Like every field here, this is a constant variable, so its value is copied into the classes
	 * that read it, and editing it means rebuilding them.
	 */
	public static final int resourceId01 = 2130903294;
	public static final int resourceId02 = 2130903290;
	public static final int resourceId03 = 2130903657;
	public static final int resourceId04 = 2130903656;
	public static final int resourceId05 = 2130903628;
	public static final int resourceId06 = 2130903524;
	public static final int resourceId07 = 2130903547;
	public static final int resourceId08 = 2130903525;
	public static final int resourceId09 = 2130903512;
	public static final int resourceId10 = 2130903485;
	public static final int resourceId11 = 2130903434;
	public static final int resourceId12 = 2130903379;
	/**
	 * resourceId13 (2130903143) comes right after 2130903379, which shows the fields are not in
	 * numeric order and no value can be inferred from its suffix.
	 */
	public static final int resourceId13 = 2130903143;
	public static final int resourceId14 = 2130903202;
	public static final int resourceId15 = 2130903274;
	public static final int resourceId16 = 2130903218;
	public static final int resourceId17 = 2130903201;
	public static final int resourceId18 = 2130903197;
	public static final int resourceId19 = 2130903199;
	public static final int resourceId20 = 2130903155;
	public static final int resourceId21 = 2130903077;
	public static final int resourceId22 = 2130903086;
	public static final int resourceId23 = 2130903078;
	public static final int resourceId24 = 2130903076;
	public static final int resourceId25 = 2130903070;
	public static final int resourceId26 = 2130903510;
	public static final int resourceId27 = 2130903200;
	public static final int resourceId28 = 2130903067;
	public static final int resourceId29 = 2130903069;
	public static final int resourceId30 = 2130903063;
	public static final int resourceId31 = 2130903052;
	public static final int resourceId32 = 2130903050;
	public static final int resourceId33 = 2130903047;
	public static final int resourceId34 = 2130903049;
	public static final int resourceId35 = 2130903048;
	public static final int resourceId36 = 2130903045;
	public static final int resourceId37 = 2130903043;
	/**
	 * The lowest value, 2130903042 here, and the highest, 2130903657 in resourceId03, bound the
	 * class, and neither comes near ResourceIdsTheta's 2130968576.
	 */
	public static final int resourceId38 = 2130903042;
}
