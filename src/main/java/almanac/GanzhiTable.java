package almanac;

import base.Ganzhi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The almanac's 宜/忌 table by the twelve day officers (建除十二神). A day's officer is the distance
 * from the reference branch (the 建 branch) to the day's branch.
 */
public final class GanzhiTable
{
	static public final String[] NAMES = Ganzhi.names;
	static public final String[] OFFICERS = { "建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭" };
	
	/**
	 * Row i holds the items of OFFICERS[i]. JI uses the same order.
	 */
	static private final String[][] YI = {
			{ "出行", "上任", "会友", "祈福", "见贵" },
			{ "祭祀", "祈福", "求医", "扫舍", "沐浴" },
			{ "祭祀", "祈福", "开市", "交易", "纳财" },
			{ "修饰垣墙", "平治道涂", "祭祀" },
			{ "冠带", "嫁娶", "交易", "立券", "纳畜" },
			{ "捕捉", "祭祀", "嫁娶", "立券" },
			{ "求医", "治病", "破屋坏垣" },
			{ "祭祀", "祈福", "安床", "纳财" },
			{ "开市", "嫁娶", "入学", "出行", "交易" },
			{ "纳财", "捕捉", "栽种", "纳畜" },
			{ "祭祀", "祈福", "入学", "开市", "求医" },
			{ "筑堤", "补垣", "安葬" } };
	static private final String[][] JI = {
			{ "动土", "开仓", "嫁娶", "纳采" },
			{ "嫁娶", "出行", "赴任", "开市" },
			{ "栽种", "赴任", "求医", "动土" },
			{ "开渠", "嫁娶", "出行", "开市" },
			{ "出行", "诉讼", "求医", "栽种" },
			{ "开市", "出行", "搬迁", "纳财" },
			{ "嫁娶", "开市", "出行", "动土" },
			{ "登高", "行船", "出行", "嫁娶" },
			{ "诉讼", "动土" },
			{ "出行", "安葬", "嫁娶" },
			{ "安葬", "动土", "伐木" },
			{ "开市", "出行", "求医", "动土" } };
	
	private GanzhiTable() { }
	
	/**
	 * The day's 宜 (kind 0) or 忌 (kind 1) items. names is the sexagenary table, dayIndex the day's
	 * position in it and branch the 建 branch (0 = 子).
	 */
	static public List<String> pick( String[] names, int branch, int dayIndex, int kind )
	{
		// A name is a stem plus a branch, so substring(1) is the branch. Its place in branches is
		// 0 to 11.
		final int dayBranch = Arrays.asList( Ganzhi.branches ).indexOf( names[ dayIndex ].substring( 1 ) );
		// floorMod keeps the officer in 0..11 when the day's branch comes before the 建 branch. For
		// example, branch 2 (寅) and day branch 0 (子) give 10, which is 开.
		final int officer = Math.floorMod( dayBranch - branch, 12 );
		// Each call returns a new list, so a caller may change it without touching the table. Any
		// kind other than 0 gives 忌.
		return new ArrayList<>( Arrays.asList( ( kind == 0 ? YI : JI )[ officer ] ) );
	}
}
