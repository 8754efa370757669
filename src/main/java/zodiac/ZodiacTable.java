package zodiac;

/** The twelve animals of the Chinese zodiac in branch order, 子 = 鼠 first. */
public final class ZodiacTable
{
	/**
	 * Index i is branch i, so a branch index picks its animal; for example 2 (寅) gives 虎.
	 */
	static public final String[] NAMES = { "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪" };
	
	private ZodiacTable() { }
}
