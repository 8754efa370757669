package zodiac;

import base.Ganzhi;

/** One of the twelve star signs; index 0 is 白羊座 (from 3-21), 9 is 摩羯座. */
public final class Constellation extends Ganzhi
{
	/**
	 * Indices follow the signs from 白羊座, not the calendar year. Index 9, 摩羯座, spans the year end.
	 */
	static public final String[] names = { "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座" };
	
	public Constellation( final int number, final String[] array ) { super( number, array ); }
}
