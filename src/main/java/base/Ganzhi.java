package base;

/**
 * One entry of a named cycle: index is the position in names (for the sexagenary cycle 0 = 甲子,
 * so index % 10 is the stem and index % 12 the branch); base is the same position, used as a step
 * count by subclasses such as SolarTerm.
 */
public class Ganzhi extends CalendarUnit
{
	static public final String[] stems = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };
	static public final String[] branches = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };
	/** The sixty names of the sexagenary cycle, 甲子 to 癸亥. */
	static public final String[] names = new String[60];
	
	static
	{
		for ( int i = 0; i < 60; i++ )
		{
			// Stems repeat every 10 and branches every 12, so a pair recurs only after lcm(10, 12)
			// = 60. For example, index 10 is 甲戌.
			names[ i ] = stems[ i % 10 ] + branches[ i % 12 ];
		}
	}
	
	public final int index;
	public final int base;
	private final String[] array;
	
	public Ganzhi( final int number, final String[] array )
	{
		this.index = number;
		// base is the same value as index; subclasses use it as a step count.
		this.base = number;
		this.array = array;
	}
	
	/**
	 * index must be a valid position in array, or this throws.
	 */
	@Override public String getName() { return array[ index ]; }
}
