/*
 * Models a Gregorian date as a chain of units: of() validates year, month and day, then links a
 * day unit to a month unit to a SolarYear through parent fields. From such a day unit,
 * getConstellation() picks a zodiac index from month and day, toJulianDay() computes the Julian
 * Day, and toLunarDate() uses that Julian Day to find the lunar month and day. Most methods cast
 * parent without checks, so they need a day unit built by of().
 */
package app.calendar;

import base.CalendarUnit;
import zodiac.Constellation;
import julian.JulianDate;
import lunar.LunarInfo;
import lunar.LunarMonth;
import lunar.LunarYear;

public final class LunarCalendar extends CalendarUnit
{
	
	static public LunarCalendar of( int year, int month, int day )
	{
		final LunarCalendar d = new LunarCalendar( _DAY );
		if ( day < 1 )
		{
			throw new IllegalArgumentException( String.format( "illegal solar day: %d-%d-%d", year, month, day ) );
		}
		
		final LunarCalendar m = new LunarCalendar( _MONTH );
		if ( month < 1 || month > 12 )
		{
			throw new IllegalArgumentException( String.format( "illegal solar month: %d", month ) );
		}
		
		final SolarYear y = new SolarYear();
		if ( year < 1 || year > 9999 )
		{
			throw new IllegalArgumentException( String.format( "illegal solar year: %d", year ) );
		}
		
		y.year = year;
		m.parent = y;
		m.number = month;
		
		// October 1582 accepts days 1 to 4 and 15 to 31; every other month is checked against
		// daysInMonth, with February's leap day added.
		if ( ( 1582 == year && 10 == month ) )
		{
			if ( ( day > 4 && day < 15 ) || day > 31 ) // 1582年10月 缺少 5~14 日
			{
				throw new IllegalArgumentException( String.format( "illegal solar day: %d-%d-%d", year, month, day ) );
			}
		}
		else
		{
			int lastDayOfMonth;
			if ( 1582 == year && 10 == month )
			{ // 儒略历最后一个月只有 21天
				lastDayOfMonth = 21;
			}
			else
			{
				lastDayOfMonth = daysInMonth[ month - 1 ];
				if ( 2 == month )
				{ // check leap year on february
					// Years before 1600 use the every-fourth-year rule and later ones the
					// Gregorian rule: 1500 gives February 29 days, 1700 gives 28 and 2000 gives
					// 29.
					final boolean leapYear = year < 1600 //
											 ? year % 4 == 0 // 儒略历 逢四闰
											 : ( ( year % 4 == 0 && year % 100 != 0 ) || year % 400 == 0 ); // 格里高利历 逢四闰，逢百非闰 逢四百闰
					if ( leapYear )
					{
						lastDayOfMonth += 1;
					}
				}
			}
			if ( day > lastDayOfMonth )
			{
				throw new IllegalArgumentException( String.format( "illegal solar day: %d-%d-%d", year, month, day ) );
			}
		}
		d.parent = m;
		d.number = day;
		
		return d;
	}
	
	public LunarCalendar( final int kind )
	{
		super();
		this.kind = kind;
	}
	
	/**
	 * 获取日的名称,若不是日,则获取月的名称
	 *
	 * @return 日或者月名
	 */
	@Override public final String getName()
	{
		switch ( kind )
		{
			case _DAY:
				return dayNames[ number - 1 ];
			case _MONTH:
			default:
				return monthNames[ number - 1 ];
		}
	}
	
	static public final String[] monthNames = new String[]{ "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月" };
	public static final String[] dayNames = new String[]{ "1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日", "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日" };
	
	final private static int _DAY = 0;
	final private static int _MONTH = 1;
	public final int kind;
	
	public int number;
	public CalendarUnit parent;
	public static final int[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	
	public Constellation getConstellation()
	{
		int nb = ( (LunarCalendar)parent ).number * 100 + number; // 月 * 100 + 日，形如 1208 、 920。日期组合 [101, 1231]。
		// Each bound is the first month-day value of the next sign: 325 is below 420 and gets
		// index 0, while 1225 and 115 both get 9 because that range wraps over the new year.
		int si = ( nb > 1221 || nb < 120 ) ? 9 : //
				 ( nb < 219 ) ? 10 : // [120 218]
				 ( nb < 321 ) ? 11 : // [219 320]
				 ( nb < 420 ) ? 0 : // [321 419]
				 ( nb < 521 ) ? 1 : // [420 520]
				 ( nb < 622 ) ? 2 : // [521 621]
				 ( nb < 723 ) ? 3 : // [622 722]
				 ( nb < 823 ) ? 4 : // [723 822]
				 ( nb < 923 ) ? 5 : // [823 922]
				 ( nb < 1024 ) ? 6 : // [923 1023]
				 ( nb < 1123 ) ? 7 : // [1024 1122]
				 8; // [1123 1221]
		return new Constellation( si, Constellation.names );
	}
	
	public JulianDate toJulianDay()
	{
		final int year = getYear();
		int month = ( (LunarCalendar)parent ).number;
		final double timePortionOfDay = 0;
		final double day = number + timePortionOfDay / 24d / 60d / 60d;
		// Packs the date as year * 372 + month * 31 + day, which keeps date order; 1582-10-15
		// gives 1582 * 372 + 10 * 31 + 15 = 588829, the first Gregorian date.
		int GregorianCalendar = year * 372 + month * 31 + (int)day;
		double JD0 = year;
		final boolean isGregorianCalendar = GregorianCalendar >= 588829;// 1582年10月15日 起是公历
		int B = 0;
		
		if ( month <= 2 )
		{
			JD0 -= 1.0;
			month += 12;
		}
		if ( isGregorianCalendar )
		{ // 加上100年的校正数值
			int A = (int)( JD0 / 100d );
			B = 2 - A + (int)( A / 4d );
		}
		JD0 += 4716;
		// For 2000-01-01, JD0 becomes 1999 and month 13, A = 19, B = 2 - 19 + 4 = -13, then JD0 =
		// 6715 and 2452653 + 428 + 1 - 13 - 1524.5 = 2451544.5, midnight starting that date.
		double JD = (int)( 365.25 * JD0 ) + (int)( 30.6001 * ( 1.0 + month ) ) + day + B - 1524.5;
		
		final JulianDate jd = new JulianDate();
		jd.julianDay = JD;
		
		return jd;
	}
	
	public LunarInfo toLunarDate()
	{
		final int year = getYear();
		final int number = ( (LunarCalendar)parent ).number;
		LunarMonth lunarMonth = LunarMonth.of( year, number );
		final LunarCalendar firstLunarDate = lunarMonth.范围起始公历日.toSolar();
		// Counts the days from the start of the lunar month looked up for this solar month to this
		// date; a negative count means the date lies in an earlier lunar month.
		int offset = (int)( toJulianDay().julianDay - firstLunarDate.toJulianDay().julianDay );
		LunarYear y;
		while ( true )
		{
			y = lunarMonth.year;
			if ( offset >= 0 )
			{
				break;
			}
			int v = y.getLeapMonth();
			int m;
			// A month number at or below zero belongs to an earlier lunar year, so each step goes
			// back a year and adds that year's month count: 13 with a leap month, 12 without.
			for ( m = lunarMonth.monthNumber; m <= 0; m += ( v > 0 ) ? 13 : 12 )
			{
				y = LunarYear.of( y.year - 1 );
				v = y.getLeapMonth();
			}
			boolean leap = false;
			// With leap month v, slot v + 1 is the leap month itself and later slots shift down
			// one; for v = 4, slot 5 becomes leap month -4 and slot 13 becomes month 12.
			if ( v > 0 )
			{
				leap = ( m == ( v + 1 ) ); // if month = leap+1, it is the leap itself.
				if ( m > v )
				{
					m--;
				}
			}
			m = leap ? -m : m;
			lunarMonth = LunarMonth.of( y.year, m );
			offset += lunarMonth.days;
		}
		final int lunarYear = y.year;
		final int lunarMonthNumber = lunarMonth.leap ? -lunarMonth.month : lunarMonth.month;
		// Offset 0 is the lunar month's first day, so the day is offset + 1, then checked against
		// the month's length.
		final int day = offset + 1;
		final LunarInfo info = new LunarInfo();
		final LunarMonth resultMonth = LunarMonth.of( lunarYear, lunarMonthNumber );
		if ( day < 1 || day > resultMonth.days )
		{
			throw new IllegalArgumentException( String.format( "illegal day %d in %s", day, resultMonth ) );
		}
		info.month = resultMonth;
		info.day = day;
		return info;
	}
	
	public int getYear() { return ( (SolarYear)( (LunarCalendar)this.parent ).parent ).year; }
	
	public LunarInfo getLunarInfo() { return toLunarDate(); }
	
	static public LunarCalendar fromDate( int year, int month, int day ) { return of( year, month, day ); }
	
	@Override public final String toString()
	{
		switch ( kind )
		{
			case _DAY:
				return (LunarCalendar)parent + getName();
			case _MONTH:
			default:
				return (SolarYear)parent + getName();
		}
	}
}
