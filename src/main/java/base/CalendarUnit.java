package base;

/**
 * A unit of the calendar (a year, month, day or Julian day). toString gives the name, so a day
 * prints as its year, month and day names joined.
 */
public abstract class CalendarUnit
{
	/** The unit's name, e.g. "2024年" or "3月"; by default its plain text form. */
	public String getName() { return format(); }
	
	/** A plain text form of the unit; empty unless a subclass gives one. */
	public String format() { return ""; }
	
	/**
	 * This goes through getName, so a subclass that overrides getName also changes what toString
	 * prints.
	 */
	@Override public String toString() { return getName(); }
}
