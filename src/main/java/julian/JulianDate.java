/*
 * Holds a Julian day as a double; format prints that raw number, and toSolar gives the same date
 * as toGregorian.
 */
package julian;

import base.CalendarUnit;
import app.calendar.LunarCalendar;

public final class JulianDate extends CalendarUnit {
  public double julianDay;

  @Override
  public final String format() {
    return "" + julianDay;
  }

  // Converts the Julian day to a year/month/day date; the time of day is only range-checked.
  public final LunarCalendar toGregorian() {
    int month, day, hours, minutes;
    double seconds;

    // Adding 0.5 moves the day start from noon to midnight, so Z is the whole day and F its
    // fraction.
    double date = this.julianDay + 0.5;

    int Z = (int) date;
    double F = date - Z;
    // A fraction that rounds to a full 86400 seconds becomes the next midnight: F = 0.999999
    // rounds to 86400, so Z rises by one and F becomes 0.
    if (Math.round(F * 86400) >= 86400) {
      Z++;
      F = 0;
    }

    int A;
    // Below 2299161 the day count is used unchanged; from it on, the correction 1 + a - a/4 is
    // added.
    if (Z < 2299161) {
      A = Z;
    } else {
      int a = (int) ((Z - 1867216.25) / 36524.25);
      A = Z + 1 + a - (int) (a * 1. / 4);
    }

    int B = A + 1524;
    int C = (int) ((B - 122.1) / 365.25);
    int D = B - (int) (365.25 * C);
    int E = (int) (D * 1. / 30.601);
    day = D - (int) (30.601 * E);

    int year;
    // E of 14 or 15 maps to month 1 or 2, with the year taken as C - 4715 instead of C - 4716.
    if (E > 13) {
      month = E - 13;
      year = C - 4715;
    } else {
      month = E - 1;
      year = C - 4716;
    }

    double time = F * 24;
    hours = (int) time;
    double ttime = (time - hours) * 60;
    minutes = (int) ttime;
    seconds = (ttime - minutes) * 60;
    seconds = (int) Math.round(seconds);

    if (seconds > 59) {
      seconds -= 60;
      minutes++;
    }

    if (minutes > 59) {
      minutes -= 60;
      hours++;
    }

    if (hours > 23) {
      hours -= 24;
      day++;
    }

    if (hours < 0 || hours > 23) {
      throw new IllegalArgumentException(String.format("illegal hour: %d", hours));
    }

    if (minutes < 0 || minutes > 59) {
      throw new IllegalArgumentException(String.format("illegal minute: %d", minutes));
    }

    if (seconds < 0 || seconds > 59) {
      throw new IllegalArgumentException(String.format("illegal second: %d", (int) seconds));
    }
    return LunarCalendar.of(year, month, day);
  }

  public final LunarCalendar toSolar() {
    return toGregorian();
  }
}
