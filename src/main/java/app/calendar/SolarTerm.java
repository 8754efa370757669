/*
 * Locates the 24 solar terms, starting from the winter solstice at index 0. of() builds a term for
 * a year and index and stores a value from AstroMath.sunLongitude in offset; getStartJulianDay()
 * turns that offset into a Julian Day.
 */
package app.calendar;

import base.Ganzhi;
import julian.JulianDate;
import astro.AstroMath;

public final class SolarTerm extends Ganzhi
{
	static public final String[] termNames = new String[]{ "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", };

	static public SolarTerm of( int year, int index )
	{
		final SolarTerm t = new SolarTerm( index, SolarTerm.termNames );
		// For index 0 to 23 this leaves year unchanged, e.g. (2000 * 24 + 23) / 24 = 2000; larger
		// indexes carry into later years.
		year = ( year * 24 + index ) / 24;
		final double base = (double)( t.base );
		final double y = (double)( year - 2000 );
		final double d = Math.floor( 365.2422 * y + 180D );
		final double JD = Math.floor( ( d - 355D + 183D ) / 365.2422 ) * 365.2422 + 355D;
		
		if ( AstroMath.sunLongitude( JD ) > d )
		{
			t.year = year;
			// 15.2184 is 365.2422 / 24, one term's share of the year, scaled by base from the
			// parent class.
			t.offset = AstroMath.sunLongitude( JD - 365.2422 + 15.2184 * base );
		}
		else
		{
			t.year = year;
			t.offset = AstroMath.sunLongitude( JD + 15.2184 * base );
		}
		return t;
	}
	
	public JulianDate getStartJulianDay()
	{
		final double offset = this.offset;
		final double year = 365.2422;
		
		final double stepRadian = 0.2617993877991494; // π / 12
		
		final double _2JD = Math.floor( ( 293D + offset ) / year * 24D ) * stepRadian;
		final double _2 = AstroMath.solarLongitudeAt( _2JD );
		double JD;
		if ( _2 - offset > 5.0D )
		{
			JD = AstroMath.solarLongitudeAt( _2JD - stepRadian );
		}
		else if ( _2 - offset < -5.0D )
		{
			JD = AstroMath.solarLongitudeAt( _2JD + stepRadian );
		}
		else
		{
			JD = _2;
		}
		JD += 2451545.0;
		
		final JulianDate jd = new JulianDate();
		jd.julianDay = JD;
		
		return jd;
	}
	
	public int year;
	public double offset;
	
	public SolarTerm( final int number, final String[] array ) { super( number, array ); }
}
