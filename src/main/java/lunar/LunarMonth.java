package lunar;

import julian.JulianDate;

/**
 * A Chinese lunar month. of(year, month) takes a negative month for the leap month. monthNumber is
 * the 1-based position, leap month counted, of the month before this one in its year (0 for 正月),
 * so LunarCalendar.toLunarDate can step back a month.
 */
public final class LunarMonth
{
	static public final String[] monthNames = { "正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月" };
	
	public LunarYear year;
	public int month;
	public boolean leap;
	public int days;
	public int monthNumber;
	/** The first solar day of the month, as a Julian day at 0h. */
	public JulianDate 范围起始公历日;
	
	static public LunarMonth of( int year, int month )
	{
		final LunarYear y = LunarYear.of( year );
		// The sign marks a leap month: of(y, -4) asks for the leap 4th month and is accepted only
		// when y's leap month is 4.
		final boolean leap = month < 0;
		final int m = Math.abs( month );
		final int v = y.getLeapMonth();
		if ( m < 1 || m > 12 || ( leap && m != v ) )
		{
			throw new IllegalArgumentException( String.format( "illegal lunar month: %d-%d", year, month ) );
		}
		// Walks from the year's first day, adding every whole month that comes before the target.
		long day = y.firstEpochDay();
		int before = 0;
		for ( int i = 1; i <= 12; i++ )
		{
			// A regular month stops before adding itself. Leap month m still adds regular month m
			// first, because the leap month follows it.
			if ( i == m && !leap )
			{
				break;
			}
			day += cn.hutool.core.date.chinese.LunarInfo.monthDays( year, i );
			before++;
			if ( i == v )
			{
				if ( i == m )
				{ // the leap month follows the month of the same number
					break;
				}
				day += cn.hutool.core.date.chinese.LunarInfo.leapDays( year );
				before++;
			}
		}
		final LunarMonth lm = new LunarMonth();
		lm.year = y;
		lm.month = m;
		lm.leap = leap;
		// A leap month takes the leap month's length; otherwise this is regular month m's.
		lm.days = leap ? cn.hutool.core.date.chinese.LunarInfo.leapDays( year ) : cn.hutool.core.date.chinese.LunarInfo.monthDays( year, m );
		// Counts months passed, leap included. With leap month 4, regular month 6 gives 6 (1, 2,
		// 3, 4, leap 4, 5) and leap 4 gives 4.
		lm.monthNumber = before;
		lm.范围起始公历日 = new JulianDate();
		lm.范围起始公历日.julianDay = day + 2440587.5; // epoch day 0 = JD 2440587.5
		return lm;
	}
	
	/**
	 * month is 1 to 12 here, so month - 1 indexes monthNames.
	 */
	@Override public String toString() { return year + ( leap ? "闰" : "" ) + monthNames[ month - 1 ]; }
}
