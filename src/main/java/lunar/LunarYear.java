package lunar;

/**
 * A Chinese lunar year, from hutool's lunar table (years 1900 to 2099). getLeapMonth() is the
 * number of the month that is followed by a leap month, 0 when the year has none.
 */
public final class LunarYear
{
	public int year;
	private int leapMonth;
	
	/**
	 * Both bounds are inclusive, and they are the first and last years hutool's table covers; any
	 * other year is rejected here rather than read past the table.
	 */
	static public LunarYear of( int year )
	{
		if ( year < cn.hutool.core.date.chinese.LunarInfo.BASE_YEAR || year > cn.hutool.core.date.chinese.LunarInfo.MAX_YEAR )
		{
			throw new IllegalArgumentException( String.format( "illegal lunar year: %d", year ) );
		}
		final LunarYear y = new LunarYear();
		y.year = year;
		y.leapMonth = cn.hutool.core.date.chinese.LunarInfo.leapMonth( year );
		return y;
	}
	
	public int getLeapMonth() { return leapMonth; }
	
	/** Epoch day (days since 1970-01-01) of this year's 正月初一. */
	long firstEpochDay()
	{
		long day = cn.hutool.core.date.chinese.LunarInfo.BASE_DAY;
		// Adds the length of every year before this one, so BASE_YEAR itself gives BASE_DAY and
		// BASE_YEAR + 1 gives BASE_DAY + yearDays(BASE_YEAR). The cost grows by one step per year
		// after BASE_YEAR.
		for ( int i = cn.hutool.core.date.chinese.LunarInfo.BASE_YEAR; i < year; i++ )
		{
			day += cn.hutool.core.date.chinese.LunarInfo.yearDays( i );
		}
		return day;
	}
	
	@Override public String toString() { return String.format( "农历%d年", year ); }
}
