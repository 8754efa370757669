package lunar;

import base.Ganzhi;

/** A lunar date: its month and its 1-based day, with the year's and the day's ganzhi. */
public final class LunarInfo
{
	public LunarMonth month;
	public int day;
	
	/** The year's ganzhi; 1984 was 甲子 (index 0). */
	public Ganzhi getYear() { return new Ganzhi( Math.floorMod( month.year.year - 1984, 60 ), Ganzhi.names ); }
	
	/** The day's ganzhi from its Julian day number; 2000-01-01 (JDN 2451545) was 戊午 (index 54). */
	public Ganzhi getDay()
	{
		// The month's start Julian day at 0h ends in .5, so adding 0.5 and flooring gives its day
		// number. For example, 2451544.5 gives 2451545, and day - 1 then steps into the month.
		final long jdn = (long)Math.floor( month.范围起始公历日.julianDay + 0.5 ) + day - 1;
		// Offset 49 puts JDN 2451545 on 54, since (2451545 + 49) mod 60 is 54. floorMod keeps
		// negative day numbers in 0 to 59.
		return new Ganzhi( (int)Math.floorMod( jdn + 49, 60L ), Ganzhi.names );
	}
	
	@Override public String toString() { return month + String.valueOf( day ) + "日"; }
}
