/*
 * Holds a year number, named as the number followed by 年.
 */
package app.calendar;

import base.CalendarUnit;

public final class SolarYear extends CalendarUnit
{
	public int year;
	
	@Override public final String getName() { return String.format( "%d年", year ); }
}
