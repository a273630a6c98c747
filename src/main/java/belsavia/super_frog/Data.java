/*
 * Holds the game's fixed lookup data as static arrays with no methods, read by index of unit type,
 * skill, rank or level. Each animation set chains three tables: a frame row names a clip index,
 * that clip row names an img row, and the img row names an image id from GameTools. When an image
 * is added or removed, every clip index a frame uses must still exist in the clip table, and every
 * img row a clip uses must still exist in the img table. Many sets use a dy of minus half the clip
 * height, which puts the clip's bottom edge on the owner's position instead of centring the clip
 * on it. The only non-final members are u_attLink, gucIndex and gscIndex; they are plain shared
 * static ints that start at 0.
 */
package belsavia.super_frog;

/**
 * 游戏数据表: the animation sets of units, bullets, effects, drops, the castle fire and the page
 * arrows, the combat figures, prices, income, cooldowns, the CPU wave and skill schedules and the
 * digit strips of the HUD.
 * <p>
 * An animation set is three tables: img rows hold an image id, clip rows are {img row, srcx, srcy,
 * srcw, srch} and cover the whole image (mirrored clips are drawn whole), and each frame row is a
 * list of {clip, dx, dy} triples drawn centred at the owner's position plus (dx, dy). A digit strip
 * row d is {srcx, srcy, srcw, srch} of digit d in its strip image. Times in ticks are tenths of a
 * second, attack speeds are seconds (one decimal) and speeds are pixels per frame.
 */
public class Data {

	// ================= 单位 =================

	/** 单位ID计数, reset to 0 by Engine.initData. */
	static int u_attLink = 0;

	/** 攻击距离: [0] melee, [1] ranged, [2] archer. */
	static final float[] u_attRange = { 20f, 180f, 260f };
	/** 攻击间隔, seconds; [0] is unused. */
	static final float[] u_attSpeed = { 0f, 1.0f, 1.5f, 2.0f };
	/** 移动速度, pixels per frame. */
	static final float[] u_speed = { 1.5f, 2.0f, 2.5f };

	/** 单位图片: 0..12 by type, 13..19 the camp 1 images of types 0..6, row by row alike. */
	static final short[][][] u_img = {
		// 0 方块
		{
			{GameTools.IMG_R0_0}, {GameTools.IMG_R0_1}, {GameTools.IMG_R0_2}, {GameTools.IMG_R0_3},
			{GameTools.IMG_R0_4}, {GameTools.IMG_R0_5}, {GameTools.IMG_R0_6}, {GameTools.IMG_R0_7},
			{GameTools.IMG_R0_8}, {GameTools.IMG_R0_9}, {GameTools.IMG_R0_10}, {GameTools.IMG_R0_11},
			{GameTools.IMG_R0_15}
		},
		// 1 软萌僧
		{
			{GameTools.IMG_R1_0}, {GameTools.IMG_R1_1}, {GameTools.IMG_R1_2}, {GameTools.IMG_R1_3},
			{GameTools.IMG_R1_4}, {GameTools.IMG_R1_5}, {GameTools.IMG_R1_6}, {GameTools.IMG_R1_7},
			{GameTools.IMG_R1_8}, {GameTools.IMG_R1_9}, {GameTools.IMG_R1_10}, {GameTools.IMG_R1_11},
			{GameTools.IMG_R1_12}, {GameTools.IMG_R1_13}, {GameTools.IMG_R1_15}
		},
		// 2 圆蛋
		{
			{GameTools.IMG_R2_0}, {GameTools.IMG_R2_1}, {GameTools.IMG_R2_2}, {GameTools.IMG_R2_3},
			{GameTools.IMG_R2_4}, {GameTools.IMG_R2_5}, {GameTools.IMG_R2_6}, {GameTools.IMG_R2_7},
			{GameTools.IMG_R2_8}, {GameTools.IMG_R2_9}, {GameTools.IMG_R2_10}, {GameTools.IMG_R2_11},
			{GameTools.IMG_R2_12}, {GameTools.IMG_R2_16}
		},
		// 3 大坤巫
		{
			{GameTools.IMG_R3_0}, {GameTools.IMG_R3_1}, {GameTools.IMG_R3_2}, {GameTools.IMG_R3_3},
			{GameTools.IMG_R3_4}, {GameTools.IMG_R3_5}, {GameTools.IMG_R3_6}, {GameTools.IMG_R3_7},
			{GameTools.IMG_R3_8}, {GameTools.IMG_R3_9}, {GameTools.IMG_R3_10}, {GameTools.IMG_R3_11},
			{GameTools.IMG_R3_12}, {GameTools.IMG_R3_13}, {GameTools.IMG_R3_14},
			{GameTools.IMG_R3_15}, {GameTools.IMG_R3_16}, {GameTools.IMG_R3_17},
			{GameTools.IMG_R3_23}
		},
		// 4 小面人
		{
			{GameTools.IMG_R4_0}, {GameTools.IMG_R4_1}, {GameTools.IMG_R4_2}, {GameTools.IMG_R4_3},
			{GameTools.IMG_R4_4}, {GameTools.IMG_R4_5}, {GameTools.IMG_R4_6}, {GameTools.IMG_R4_7},
			{GameTools.IMG_R4_8}, {GameTools.IMG_R4_9}, {GameTools.IMG_R4_10}, {GameTools.IMG_R4_11},
			{GameTools.IMG_R4_12}, {GameTools.IMG_R4_13}, {GameTools.IMG_R4_14},
			{GameTools.IMG_R4_20}
		},
		// 5 红茶包
		{
			{GameTools.IMG_R5_0}, {GameTools.IMG_R5_1}, {GameTools.IMG_R5_2}, {GameTools.IMG_R5_3},
			{GameTools.IMG_R5_4}, {GameTools.IMG_R5_5}, {GameTools.IMG_R5_6}, {GameTools.IMG_R5_7},
			{GameTools.IMG_R5_8}, {GameTools.IMG_R5_9}, {GameTools.IMG_R5_10}, {GameTools.IMG_R5_11},
			{GameTools.IMG_R5_16}
		},
		// 6 蛋薯
		{
			{GameTools.IMG_R6_0}, {GameTools.IMG_R6_1}, {GameTools.IMG_R6_2}, {GameTools.IMG_R6_3},
			{GameTools.IMG_R6_4}, {GameTools.IMG_R6_5}, {GameTools.IMG_R6_6}, {GameTools.IMG_R6_7},
			{GameTools.IMG_R6_8}, {GameTools.IMG_R6_9}, {GameTools.IMG_R6_10}, {GameTools.IMG_R6_11},
			{GameTools.IMG_R6_12}, {GameTools.IMG_R6_13}, {GameTools.IMG_R6_20}
		},
		// 7 神坤巫
		{
			{GameTools.IMG_R7_0}, {GameTools.IMG_R7_1}, {GameTools.IMG_R7_2}, {GameTools.IMG_R7_3},
			{GameTools.IMG_R7_4}, {GameTools.IMG_R7_5}, {GameTools.IMG_R7_6}, {GameTools.IMG_R7_7},
			{GameTools.IMG_R7_8}, {GameTools.IMG_R7_9}, {GameTools.IMG_R7_10}, {GameTools.IMG_R7_11},
			{GameTools.IMG_R7_12}, {GameTools.IMG_R7_13}, {GameTools.IMG_R7_14},
			{GameTools.IMG_R7_15}, {GameTools.IMG_R7_16}, {GameTools.IMG_R7_17},
			{GameTools.IMG_R7_18}, {GameTools.IMG_R7_19}, {GameTools.IMG_R7_20},
			{GameTools.IMG_R7_21}, {GameTools.IMG_R7_22}, {GameTools.IMG_R7_23},
			{GameTools.IMG_R7_26}
		},
		// 8 红龙
		{
			{GameTools.IMG_R8_00}, {GameTools.IMG_R8_01}, {GameTools.IMG_R8_02},
			{GameTools.IMG_R8_03}, {GameTools.IMG_R8_04}, {GameTools.IMG_R8_05},
			{GameTools.IMG_R8_06}, {GameTools.IMG_R8_07}, {GameTools.IMG_R8_08},
			{GameTools.IMG_R8_09}
		},
		// 9 蓝龙
		{
			{GameTools.IMG_R9_00}, {GameTools.IMG_R9_01}, {GameTools.IMG_R9_02},
			{GameTools.IMG_R9_03}, {GameTools.IMG_R9_04}, {GameTools.IMG_R9_05},
			{GameTools.IMG_R9_06}, {GameTools.IMG_R9_07}, {GameTools.IMG_R9_08},
			{GameTools.IMG_R9_09}
		},
		// 10 绿龙
		{
			{GameTools.IMG_R10_00}, {GameTools.IMG_R10_01}, {GameTools.IMG_R10_02},
			{GameTools.IMG_R10_03}, {GameTools.IMG_R10_04}, {GameTools.IMG_R10_05},
			{GameTools.IMG_R10_06}, {GameTools.IMG_R10_07}, {GameTools.IMG_R10_08},
			{GameTools.IMG_R10_10}
		},
		// 11 黑龙
		{
			{GameTools.IMG_R11_00}, {GameTools.IMG_R11_01}, {GameTools.IMG_R11_02},
			{GameTools.IMG_R11_03}, {GameTools.IMG_R11_04}, {GameTools.IMG_R11_05},
			{GameTools.IMG_R11_06}, {GameTools.IMG_R11_07}, {GameTools.IMG_R11_08},
			{GameTools.IMG_R11_09}
		},
		// 12 签到龙
		{
			{GameTools.IMG_R12_00}, {GameTools.IMG_R12_01}, {GameTools.IMG_R12_02},
			{GameTools.IMG_R12_03}, {GameTools.IMG_R12_04}, {GameTools.IMG_R12_05},
			{GameTools.IMG_R12_06}, {GameTools.IMG_R12_07}, {GameTools.IMG_R12_08},
			{GameTools.IMG_R12_09}, {GameTools.IMG_R12_10}, {GameTools.IMG_R12_11},
			{GameTools.IMG_R12_12}
		},
		// 13 方块 (camp 1)
		{
			{GameTools.IMG_R13_0}, {GameTools.IMG_R13_1}, {GameTools.IMG_R13_2},
			{GameTools.IMG_R13_3}, {GameTools.IMG_R13_4}, {GameTools.IMG_R13_5},
			{GameTools.IMG_R13_6}, {GameTools.IMG_R13_7}, {GameTools.IMG_R13_8},
			{GameTools.IMG_R13_9}, {GameTools.IMG_R13_10}, {GameTools.IMG_R13_11},
			{GameTools.IMG_R13_15}
		},
		// 14 软萌僧 (camp 1)
		{
			{GameTools.IMG_R14_0}, {GameTools.IMG_R14_1}, {GameTools.IMG_R14_2},
			{GameTools.IMG_R14_3}, {GameTools.IMG_R14_4}, {GameTools.IMG_R14_5},
			{GameTools.IMG_R14_6}, {GameTools.IMG_R14_7}, {GameTools.IMG_R14_8},
			{GameTools.IMG_R14_9}, {GameTools.IMG_R14_10}, {GameTools.IMG_R14_11},
			{GameTools.IMG_R14_12}, {GameTools.IMG_R14_13}, {GameTools.IMG_R14_15}
		},
		// 15 圆蛋 (camp 1)
		{
			{GameTools.IMG_R15_0}, {GameTools.IMG_R15_1}, {GameTools.IMG_R15_2},
			{GameTools.IMG_R15_3}, {GameTools.IMG_R15_4}, {GameTools.IMG_R15_5},
			{GameTools.IMG_R15_6}, {GameTools.IMG_R15_7}, {GameTools.IMG_R15_8},
			{GameTools.IMG_R15_9}, {GameTools.IMG_R15_10}, {GameTools.IMG_R15_11},
			{GameTools.IMG_R15_12}, {GameTools.IMG_R15_16}
		},
		// 16 大坤巫 (camp 1)
		{
			{GameTools.IMG_R16_0}, {GameTools.IMG_R16_1}, {GameTools.IMG_R16_2},
			{GameTools.IMG_R16_3}, {GameTools.IMG_R16_4}, {GameTools.IMG_R16_5},
			{GameTools.IMG_R16_6}, {GameTools.IMG_R16_7}, {GameTools.IMG_R16_8},
			{GameTools.IMG_R16_9}, {GameTools.IMG_R16_10}, {GameTools.IMG_R16_11},
			{GameTools.IMG_R16_12}, {GameTools.IMG_R16_13}, {GameTools.IMG_R16_14},
			{GameTools.IMG_R16_15}, {GameTools.IMG_R16_16}, {GameTools.IMG_R16_17},
			{GameTools.IMG_R16_23}
		},
		// 17 小面人 (camp 1)
		{
			{GameTools.IMG_R17_0}, {GameTools.IMG_R17_1}, {GameTools.IMG_R17_2},
			{GameTools.IMG_R17_3}, {GameTools.IMG_R17_4}, {GameTools.IMG_R17_5},
			{GameTools.IMG_R17_6}, {GameTools.IMG_R17_7}, {GameTools.IMG_R17_8},
			{GameTools.IMG_R17_9}, {GameTools.IMG_R17_10}, {GameTools.IMG_R17_11},
			{GameTools.IMG_R17_12}, {GameTools.IMG_R17_13}, {GameTools.IMG_R17_14},
			{GameTools.IMG_R17_20}
		},
		// 18 红茶包 (camp 1)
		{
			{GameTools.IMG_R18_0}, {GameTools.IMG_R18_1}, {GameTools.IMG_R18_2},
			{GameTools.IMG_R18_3}, {GameTools.IMG_R18_4}, {GameTools.IMG_R18_5},
			{GameTools.IMG_R18_6}, {GameTools.IMG_R18_7}, {GameTools.IMG_R18_8},
			{GameTools.IMG_R18_9}, {GameTools.IMG_R18_10}, {GameTools.IMG_R18_11},
			{GameTools.IMG_R18_16}
		},
		// 19 蛋薯 (camp 1)
		{
			{GameTools.IMG_R19_0}, {GameTools.IMG_R19_1}, {GameTools.IMG_R19_2},
			{GameTools.IMG_R19_3}, {GameTools.IMG_R19_4}, {GameTools.IMG_R19_5},
			{GameTools.IMG_R19_6}, {GameTools.IMG_R19_7}, {GameTools.IMG_R19_8},
			{GameTools.IMG_R19_9}, {GameTools.IMG_R19_10}, {GameTools.IMG_R19_11},
			{GameTools.IMG_R19_12}, {GameTools.IMG_R19_13}, {GameTools.IMG_R19_20}
		},
	};

	/** 单位切片, by type: each image whole. */
	static final short[][][] u_clip = {
		// 0 方块
		{
			{0, 0, 0, 62, 86}, {1, 0, 0, 62, 86}, {2, 0, 0, 62, 86}, {3, 0, 0, 62, 86},
			{4, 0, 0, 62, 86}, {5, 0, 0, 62, 86}, {6, 0, 0, 62, 86}, {7, 0, 0, 62, 86},
			{8, 0, 0, 62, 86}, {9, 0, 0, 62, 86}, {10, 0, 0, 62, 86}, {11, 0, 0, 62, 86},
			{12, 0, 0, 62, 86}
		},
		// 1 软萌僧
		{
			{0, 0, 0, 76, 106}, {1, 0, 0, 76, 106}, {2, 0, 0, 76, 106}, {3, 0, 0, 76, 106},
			{4, 0, 0, 76, 106}, {5, 0, 0, 76, 106}, {6, 0, 0, 76, 106}, {7, 0, 0, 76, 106},
			{8, 0, 0, 76, 106}, {9, 0, 0, 76, 106}, {10, 0, 0, 76, 106}, {11, 0, 0, 76, 106},
			{12, 0, 0, 76, 106}, {13, 0, 0, 76, 106}, {14, 0, 0, 76, 106}
		},
		// 2 圆蛋
		{
			{0, 0, 0, 78, 88}, {1, 0, 0, 78, 88}, {2, 0, 0, 78, 88}, {3, 0, 0, 78, 88},
			{4, 0, 0, 78, 88}, {5, 0, 0, 78, 88}, {6, 0, 0, 78, 88}, {7, 0, 0, 78, 88},
			{8, 0, 0, 78, 88}, {9, 0, 0, 78, 88}, {10, 0, 0, 78, 88}, {11, 0, 0, 78, 88},
			{12, 0, 0, 78, 88}, {13, 0, 0, 78, 88}
		},
		// 3 大坤巫
		{
			{0, 0, 0, 112, 114}, {1, 0, 0, 112, 114}, {2, 0, 0, 112, 114}, {3, 0, 0, 112, 114},
			{4, 0, 0, 112, 114}, {5, 0, 0, 112, 114}, {6, 0, 0, 112, 114}, {7, 0, 0, 112, 114},
			{8, 0, 0, 112, 114}, {9, 0, 0, 112, 114}, {10, 0, 0, 112, 114}, {11, 0, 0, 112, 114},
			{12, 0, 0, 112, 114}, {13, 0, 0, 112, 114}, {14, 0, 0, 112, 114}, {15, 0, 0, 112, 114},
			{16, 0, 0, 112, 114}, {17, 0, 0, 112, 114}, {18, 0, 0, 112, 114}
		},
		// 4 小面人
		{
			{0, 0, 0, 72, 104}, {1, 0, 0, 72, 104}, {2, 0, 0, 72, 104}, {3, 0, 0, 72, 104},
			{4, 0, 0, 72, 104}, {5, 0, 0, 72, 104}, {6, 0, 0, 72, 104}, {7, 0, 0, 72, 104},
			{8, 0, 0, 72, 104}, {9, 0, 0, 72, 104}, {10, 0, 0, 72, 104}, {11, 0, 0, 72, 104},
			{12, 0, 0, 72, 104}, {13, 0, 0, 72, 104}, {14, 0, 0, 72, 104}, {15, 0, 0, 72, 104}
		},
		// 5 红茶包
		{
			{0, 0, 0, 102, 132}, {1, 0, 0, 102, 132}, {2, 0, 0, 102, 132}, {3, 0, 0, 102, 132},
			{4, 0, 0, 102, 132}, {5, 0, 0, 102, 132}, {6, 0, 0, 102, 132}, {7, 0, 0, 102, 132},
			{8, 0, 0, 102, 132}, {9, 0, 0, 102, 132}, {10, 0, 0, 102, 132}, {11, 0, 0, 102, 132},
			{12, 0, 0, 102, 132}
		},
		// 6 蛋薯
		{
			{0, 0, 0, 90, 102}, {1, 0, 0, 90, 102}, {2, 0, 0, 90, 102}, {3, 0, 0, 90, 102},
			{4, 0, 0, 90, 102}, {5, 0, 0, 90, 102}, {6, 0, 0, 90, 102}, {7, 0, 0, 90, 102},
			{8, 0, 0, 90, 102}, {9, 0, 0, 90, 102}, {10, 0, 0, 90, 102}, {11, 0, 0, 90, 102},
			{12, 0, 0, 90, 102}, {13, 0, 0, 90, 102}, {14, 0, 0, 90, 102}
		},
		// 7 神坤巫
		{
			{0, 0, 0, 120, 132}, {1, 0, 0, 120, 132}, {2, 0, 0, 120, 132}, {3, 0, 0, 120, 132},
			{4, 0, 0, 120, 132}, {5, 0, 0, 120, 132}, {6, 0, 0, 120, 132}, {7, 0, 0, 120, 132},
			{8, 0, 0, 120, 132}, {9, 0, 0, 120, 132}, {10, 0, 0, 120, 132}, {11, 0, 0, 120, 132},
			{12, 0, 0, 120, 132}, {13, 0, 0, 120, 132}, {14, 0, 0, 120, 132}, {15, 0, 0, 120, 132},
			{16, 0, 0, 120, 132}, {17, 0, 0, 120, 132}, {18, 0, 0, 120, 132}, {19, 0, 0, 120, 132},
			{20, 0, 0, 120, 132}, {21, 0, 0, 120, 132}, {22, 0, 0, 120, 132}, {23, 0, 0, 120, 132},
			{24, 0, 0, 120, 132}
		},
		// 8 红龙
		{
			{0, 0, 0, 244, 140}, {1, 0, 0, 244, 140}, {2, 0, 0, 244, 140}, {3, 0, 0, 244, 140},
			{4, 0, 0, 244, 140}, {5, 0, 0, 244, 140}, {6, 0, 0, 244, 140}, {7, 0, 0, 244, 140},
			{8, 0, 0, 244, 140}, {9, 0, 0, 244, 140}
		},
		// 9 蓝龙
		{
			{0, 0, 0, 280, 190}, {1, 0, 0, 280, 190}, {2, 0, 0, 280, 190}, {3, 0, 0, 280, 190},
			{4, 0, 0, 280, 190}, {5, 0, 0, 280, 190}, {6, 0, 0, 280, 190}, {7, 0, 0, 280, 190},
			{8, 0, 0, 280, 190}, {9, 0, 0, 280, 190}
		},
		// 10 绿龙
		{
			{0, 0, 0, 230, 150}, {1, 0, 0, 230, 150}, {2, 0, 0, 230, 150}, {3, 0, 0, 230, 150},
			{4, 0, 0, 230, 150}, {5, 0, 0, 230, 150}, {6, 0, 0, 230, 150}, {7, 0, 0, 230, 150},
			{8, 0, 0, 230, 150}, {9, 0, 0, 230, 150}
		},
		// 11 黑龙
		{
			{0, 0, 0, 230, 160}, {1, 0, 0, 230, 160}, {2, 0, 0, 230, 160}, {3, 0, 0, 230, 160},
			{4, 0, 0, 230, 160}, {5, 0, 0, 230, 160}, {6, 0, 0, 230, 160}, {7, 0, 0, 230, 160},
			{8, 0, 0, 230, 160}, {9, 0, 0, 230, 160}
		},
		// 12 签到龙
		{
			{0, 0, 0, 280, 180}, {1, 0, 0, 280, 180}, {2, 0, 0, 280, 180}, {3, 0, 0, 280, 180},
			{4, 0, 0, 280, 180}, {5, 0, 0, 280, 180}, {6, 0, 0, 280, 180}, {7, 0, 0, 280, 180},
			{8, 0, 0, 280, 180}, {9, 0, 0, 280, 180}, {10, 0, 0, 280, 180}, {11, 0, 0, 280, 180},
			{12, 0, 0, 280, 180}
		},
	};

	/** 单位帧, by type and state: 0 idle, 1 walk, 2 attack, 3 skill, 4 dying (one frame). */
	static final short[][][][] u_frame = {
		// 0 方块
		{
			{ {0, 0, -43}, {1, 0, -43} }, // 待机
			{ {2, 0, -43}, {3, 0, -45}, {4, 0, -43}, {5, 0, -45}, {6, 0, -43}, {7, 0, -45} }, // 行走
			{ {8, 0, -43}, {9, 0, -43}, {10, 6, -43}, {11, 0, -43} }, // 攻击
			{}, // 技能
			{ {12, 0, -43} }, // 死亡
		},
		// 1 软萌僧
		{
			{ {0, 0, -53}, {1, 0, -53} }, // 待机
			{ {2, 0, -53}, {3, 0, -55}, {4, 0, -53}, {5, 0, -55}, {6, 0, -53}, {7, 0, -55} }, // 行走
			{ {8, 0, -53}, {9, 0, -53}, {10, 0, -53}, {11, 6, -53}, {12, 0, -53}, {13, 0, -53} }, // 攻击
			{}, // 技能
			{ {14, 0, -53} }, // 死亡
		},
		// 2 圆蛋
		{
			{ {0, 0, -44}, {1, 0, -44} }, // 待机
			{ {2, 0, -44}, {3, 0, -46}, {4, 0, -44}, {5, 0, -46}, {6, 0, -44}, {7, 0, -46} }, // 行走
			{ {8, 0, -44}, {9, 0, -44}, {10, 6, -44}, {11, 0, -44}, {12, 0, -44} }, // 攻击
			{}, // 技能
			{ {13, 0, -44} }, // 死亡
		},
		// 3 大坤巫
		{
			{ {0, 0, -57}, {1, 0, -57}, {2, 0, -57}, {3, 0, -57} }, // 待机
			{ // 行走
				{4, 0, -57}, {5, 0, -59}, {6, 0, -57}, {7, 0, -59}, {8, 0, -57}, {9, 0, -59},
				{10, 0, -57}, {11, 0, -59}
			},
			{ {12, 0, -57}, {13, 0, -57}, {14, 0, -57}, {15, 6, -57}, {16, 0, -57}, {17, 0, -57} }, // 攻击
			{}, // 技能
			{ {18, 0, -57} }, // 死亡
		},
		// 4 小面人
		{
			{ {0, 0, -52}, {1, 0, -52} }, // 待机
			{ {2, 0, -52}, {3, 0, -54}, {4, 0, -52}, {5, 0, -54}, {6, 0, -52}, {7, 0, -54} }, // 行走
			{ // 攻击
				{8, 0, -52}, {9, 0, -52}, {10, 0, -52}, {11, 6, -52}, {12, 0, -52}, {13, 0, -52},
				{14, 0, -52}
			},
			{}, // 技能
			{ {15, 0, -52} }, // 死亡
		},
		// 5 红茶包
		{
			{ {0, 0, -66}, {1, 0, -66} }, // 待机
			{ {2, 0, -66}, {3, 0, -68}, {4, 0, -66}, {5, 0, -68}, {6, 0, -66}, {7, 0, -68} }, // 行走
			{ {8, 0, -66}, {9, 0, -66}, {10, 6, -66}, {11, 0, -66} }, // 攻击
			{}, // 技能
			{ {12, 0, -66} }, // 死亡
		},
		// 6 蛋薯
		{
			{ {0, 0, -51}, {1, 0, -51} }, // 待机
			{ {2, 0, -51}, {3, 0, -53}, {4, 0, -51}, {5, 0, -53}, {6, 0, -51}, {7, 0, -53} }, // 行走
			{ {8, 0, -51}, {9, 0, -51}, {10, 0, -51}, {11, 6, -51}, {12, 0, -51}, {13, 0, -51} }, // 攻击
			{}, // 技能
			{ {14, 0, -51} }, // 死亡
		},
		// 7 神坤巫
		{
			{ {0, 0, -66}, {1, 0, -66} }, // 待机
			{ {2, 0, -66}, {3, 0, -68}, {4, 0, -66}, {5, 0, -68}, {6, 0, -66}, {7, 0, -68} }, // 行走
			{ // 攻击
				{8, 0, -66}, {9, 0, -66}, {10, 0, -66}, {11, 0, -66}, {12, 6, -66}, {13, 0, -66},
				{14, 0, -66}, {15, 0, -66}
			},
			{ // 技能
				{16, 0, -66}, {17, 0, -66}, {18, 0, -66}, {19, 0, -66}, {20, 0, -66}, {21, 0, -66},
				{22, 0, -66}, {23, 0, -66}
			},
			{ {24, 0, -66} }, // 死亡
		},
		// 8 红龙
		{
			{ {0, 0, -70} }, // 待机
			{ // 行走
				{1, 0, -70}, {2, 0, -72}, {3, 0, -70}, {4, 0, -72}, {1, 0, -70}, {2, 0, -72},
				{3, 0, -70}, {4, 0, -72}
			},
			{ {5, 0, -70}, {6, 6, -70} }, // 攻击
			{ {5, 0, -70}, {6, 0, -70}, {7, 0, -70}, {8, 0, -70} }, // 技能
			{ {9, 0, -70} }, // 死亡
		},
		// 9 蓝龙
		{
			{ {0, 0, -95} }, // 待机
			{ // 行走
				{1, 0, -95}, {2, 0, -97}, {3, 0, -95}, {4, 0, -97}, {1, 0, -95}, {2, 0, -97},
				{3, 0, -95}, {4, 0, -97}
			},
			{ {5, 0, -95}, {6, 6, -95} }, // 攻击
			{ {5, 0, -95}, {6, 0, -95}, {7, 0, -95}, {8, 0, -95} }, // 技能
			{ {9, 0, -95} }, // 死亡
		},
		// 10 绿龙
		{
			{ {0, 0, -75} }, // 待机
			{ // 行走
				{1, 0, -75}, {2, 0, -77}, {3, 0, -75}, {4, 0, -77}, {1, 0, -75}, {2, 0, -77},
				{3, 0, -75}, {4, 0, -77}
			},
			{ {5, 0, -75}, {6, 6, -75} }, // 攻击
			{ {5, 0, -75}, {6, 0, -75}, {7, 0, -75}, {8, 0, -75} }, // 技能
			{ {9, 0, -75} }, // 死亡
		},
		// 11 黑龙
		{
			{ {0, 0, -80} }, // 待机
			{ // 行走
				{1, 0, -80}, {2, 0, -82}, {3, 0, -80}, {4, 0, -82}, {1, 0, -80}, {2, 0, -82},
				{3, 0, -80}, {4, 0, -82}
			},
			{ {5, 0, -80}, {6, 6, -80} }, // 攻击
			{ {5, 0, -80}, {6, 0, -80}, {7, 0, -80}, {8, 0, -80} }, // 技能
			{ {9, 0, -80} }, // 死亡
		},
		// 12 签到龙
		{
			{ {0, 0, -90} }, // 待机
			{ // 行走
				{1, 0, -90}, {2, 0, -92}, {3, 0, -90}, {4, 0, -92}, {5, 0, -90}, {6, 0, -92},
				{7, 0, -90}, {8, 0, -92}
			},
			{ {9, 0, -90}, {10, 6, -90}, {11, 0, -90} }, // 攻击
			{ {9, 0, -90}, {10, 0, -90}, {11, 0, -90}, {9, 0, -90} }, // 技能
			{ {12, 0, -90} }, // 死亡
		},
	};

	// ================= 子弹 =================

	/** 子弹速度, pixels per frame: [1] fireballs and dragons, [2] arrows and bolts. */
	static final float[] b_speed = { 0f, 12f, 16f };

	// 城堡和软萌僧的箭矢
	static final short[][] b_img_城堡箭矢 = { {GameTools.IMG_R1_SKILL00}, {GameTools.IMG_R1_SKILL01} };
	/**
	 * Each clip covers its whole 30 by 6 image from (0, 0). If an arrow image is redrawn at
	 * another size, these widths and heights must change with it, or the arrow will be cropped or
	 * will read past the image.
	 */
	static final short[][] b_c_城堡箭矢 = { {0, 0, 0, 30, 6}, {1, 0, 0, 30, 6} };
	/**
	 * Two frames alternate clips 0 and 1 with no offset. The arrow is therefore centred on the
	 * bullet's own position and is not lifted above it, as unit frames are.
	 */
	static final short[][] b_f_城堡箭矢 = { {0, 0, 0}, {1, 0, 0} };

	// 圆蛋和红茶包的子弹 (camp 0); 弓箭手2 has the same rows for camp 1
	static final short[][] b_img_弓箭手 = { {GameTools.IMG_R2_13}, {GameTools.IMG_R2_14} };
	/**
	 * Both bullet clips are 24 by 8 and cover the whole image; rows 0 and 1 point at img rows 0
	 * and 1, the two images above.
	 */
	static final short[][] b_c_弓箭手 = { {0, 0, 0, 24, 8}, {1, 0, 0, 24, 8} };
	/**
	 * Two unshifted frames, one per clip. A frame that named clip index 2 or higher would run past
	 * this two-row clip table.
	 */
	static final short[][] b_f_弓箭手 = { {0, 0, 0}, {1, 0, 0} };

	/**
	 * Uses R15_13 and R15_14, the two camp 1 圆蛋 images that u_img row 15 leaves out. In the same
	 * way, b_img_弓箭手 uses R2_13 and R2_14, which row 2 leaves out.
	 */
	static final short[][] b_img_弓箭手2 = { {GameTools.IMG_R15_13}, {GameTools.IMG_R15_14} };
	/**
	 * Same 24 by 8 sizes as b_c_弓箭手, so the bullets of both camps fill the same box whichever set
	 * is used.
	 */
	static final short[][] b_c_弓箭手2 = { {0, 0, 0, 24, 8}, {1, 0, 0, 24, 8} };
	/**
	 * Identical to b_f_弓箭手; the two sets differ only in the images their img rows point at.
	 */
	static final short[][] b_f_弓箭手2 = { {0, 0, 0}, {1, 0, 0} };

	// 蛋薯的火球
	static final short[][] b_img_法师火球 = { {GameTools.IMG_R6_SKILL00}, {GameTools.IMG_R6_SKILL01} };
	/**
	 * A square 24 by 24 clip for each fireball image, each covering the whole image.
	 */
	static final short[][] b_c_法师火球 = { {0, 0, 0, 24, 24}, {1, 0, 0, 24, 24} };
	/**
	 * A centred, unshifted two-frame loop that alternates the two fireball clips.
	 */
	static final short[][] b_f_法师火球 = { {0, 0, 0}, {1, 0, 0} };

	// 龙息
	static final short[][] b_img_红龙 = { {GameTools.IMG_HL1}, {GameTools.IMG_HL2} };
	/**
	 * The breath clips are 40 by 24, wider than they are tall, and each covers its whole IMG_HL
	 * image.
	 */
	static final short[][] b_c_红龙 = { {0, 0, 0, 40, 24}, {1, 0, 0, 40, 24} };
	/**
	 * Two frames with zero offset, centred on the bullet, alternating the two breath clips.
	 */
	static final short[][] b_f_红龙 = { {0, 0, 0}, {1, 0, 0} };

	// 神坤巫的技能和攻击
	static final short[][] b_img_英雄技能 = { {GameTools.IMG_R7_SKILL02}, {GameTools.IMG_R7_SKILL03} };
	/**
	 * The clips are 60 by 30. Clip 1 shows IMG_R7_SKILL03, which is the same image and size as the
	 * single clip of the ef_英雄技能 effect, so the bullet and the effect match.
	 */
	static final short[][] b_c_英雄技能 = { {0, 0, 0, 60, 30}, {1, 0, 0, 60, 30} };
	/**
	 * A centred two-frame loop alternating clips 0 and 1.
	 */
	static final short[][] b_f_英雄技能 = { {0, 0, 0}, {1, 0, 0} };

	/**
	 * The attack bullet takes the first two R7 skill images; the skill bullet above takes the next
	 * two.
	 */
	static final short[][] b_img_英雄攻击 = { {GameTools.IMG_R7_SKILL00}, {GameTools.IMG_R7_SKILL01} };
	/**
	 * The clips are 40 by 20, smaller than the 60 by 30 clips of the skill bullet.
	 */
	static final short[][] b_c_英雄攻击 = { {0, 0, 0, 40, 20}, {1, 0, 0, 40, 20} };
	/**
	 * A centred two-frame loop with the layout {0,0,0},{1,0,0}, which every bullet set in this
	 * section shares.
	 */
	static final short[][] b_f_英雄攻击 = { {0, 0, 0}, {1, 0, 0} };

	// ================= 特效 =================

	// 0 众神庇佑 (heal)
	static final short[][] ef_img_skill_众神庇佑 = {
		{GameTools.IMG_EFFECT_SKILL1_01}, {GameTools.IMG_EFFECT_SKILL1_02},
		{GameTools.IMG_EFFECT_SKILL1_03}, {GameTools.IMG_EFFECT_SKILL1_04},
		{GameTools.IMG_EFFECT_SKILL1_05}, {GameTools.IMG_EFFECT_SKILL1_06},
		{GameTools.IMG_EFFECT_SKILL1_07}, {GameTools.IMG_EFFECT_SKILL1_08},
		{GameTools.IMG_EFFECT_SKILL1_09}, {GameTools.IMG_EFFECT_SKILL1_10}
	};
	/**
	 * Ten whole 300 by 200 clips, one for each heal image, with clip i pointing at img row i.
	 */
	static final short[][] ef_c_skill_众神庇佑 = {
		{0, 0, 0, 300, 200}, {1, 0, 0, 300, 200}, {2, 0, 0, 300, 200}, {3, 0, 0, 300, 200},
		{4, 0, 0, 300, 200}, {5, 0, 0, 300, 200}, {6, 0, 0, 300, 200}, {7, 0, 0, 300, 200},
		{8, 0, 0, 300, 200}, {9, 0, 0, 300, 200}
	};
	/**
	 * Ten unshifted frames play clips 0..9 once each. The 300 by 200 image therefore reaches 150
	 * px to each side of the anchor and 100 px above and below it.
	 */
	static final short[][] ef_f_skill_众神庇佑 = {
		{0, 0, 0}, {1, 0, 0}, {2, 0, 0}, {3, 0, 0}, {4, 0, 0}, {5, 0, 0}, {6, 0, 0}, {7, 0, 0},
		{8, 0, 0}, {9, 0, 0}
	};

	// 1 箭神之怒: one falling arrow, landing on frame 3
	static final short[][] ef_img_skill_箭神之怒 = {
		{GameTools.IMG_EFFECT_SKILL2_01}, {GameTools.IMG_EFFECT_SKILL2_02},
		{GameTools.IMG_EFFECT_SKILL2_03}, {GameTools.IMG_EFFECT_SKILL2_04},
		{GameTools.IMG_EFFECT_SKILL2_05}, {GameTools.IMG_EFFECT_SKILL2_06}
	};
	/**
	 * Six whole 16 by 60 clips, a narrow upright arrow image in each.
	 */
	static final short[][] ef_c_skill_箭神之怒 = {
		{0, 0, 0, 16, 60}, {1, 0, 0, 16, 60}, {2, 0, 0, 16, 60}, {3, 0, 0, 16, 60},
		{4, 0, 0, 16, 60}, {5, 0, 0, 16, 60}
	};
	/**
	 * dy steps from -180 to -30, by 50 each frame, so the arrow drops 150 px over frames 0..3. At
	 * -30, half of the 60 px height, its bottom edge rests on the anchor for frames 3, 4 and 5.
	 */
	static final short[][] ef_f_skill_箭神之怒 = {
		{0, 0, -180}, {1, 0, -130}, {2, 0, -80}, {3, 0, -30}, {4, 0, -30}, {5, 0, -30}
	};

	// 2 战神光环: the aura spreads by frame 8
	static final short[][] ef_img_skill_战神光环 = {
		{GameTools.IMG_EFFECT_SKILL3_01}, {GameTools.IMG_EFFECT_SKILL3_02},
		{GameTools.IMG_EFFECT_SKILL3_03}, {GameTools.IMG_EFFECT_SKILL3_04},
		{GameTools.IMG_EFFECT_SKILL3_05}, {GameTools.IMG_EFFECT_SKILL3_06},
		{GameTools.IMG_EFFECT_SKILL3_07}, {GameTools.IMG_EFFECT_SKILL3_08},
		{GameTools.IMG_EFFECT_SKILL3_09}
	};
	/**
	 * Nine whole 400 by 120 clips, the widest clips in this file.
	 */
	static final short[][] ef_c_skill_战神光环 = {
		{0, 0, 0, 400, 120}, {1, 0, 0, 400, 120}, {2, 0, 0, 400, 120}, {3, 0, 0, 400, 120},
		{4, 0, 0, 400, 120}, {5, 0, 0, 400, 120}, {6, 0, 0, 400, 120}, {7, 0, 0, 400, 120},
		{8, 0, 0, 400, 120}
	};
	/**
	 * Nine unshifted frames play clips 0..8 in order, centred on the anchor. The 400 px aura
	 * therefore reaches 200 px to each side.
	 */
	static final short[][] ef_f_skill_战神光环 = {
		{0, 0, 0}, {1, 0, 0}, {2, 0, 0}, {3, 0, 0}, {4, 0, 0}, {5, 0, 0}, {6, 0, 0}, {7, 0, 0},
		{8, 0, 0}
	};

	// 3 众神咆哮: a fireball falling 200 px onto the road by frame 7
	static final short[][] ef_img_skill_众神咆哮 = {
		{GameTools.IMG_EFFECT_SKILL4_00}, {GameTools.IMG_EFFECT_SKILL4_01},
		{GameTools.IMG_EFFECT_SKILL4_02}, {GameTools.IMG_EFFECT_SKILL4_03},
		{GameTools.IMG_EFFECT_SKILL4_04}, {GameTools.IMG_EFFECT_SKILL4_05},
		{GameTools.IMG_EFFECT_SKILL4_06}, {GameTools.IMG_EFFECT_SKILL4_07},
		{GameTools.IMG_EFFECT_SKILL4_08}, {GameTools.IMG_EFFECT_SKILL4_09},
		{GameTools.IMG_EFFECT_SKILL4_10}, {GameTools.IMG_EFFECT_SKILL4_11}
	};
	/**
	 * Twelve whole 80 by 80 clips, each pointing at the img row of the same index.
	 */
	static final short[][] ef_c_skill_众神咆哮 = {
		{0, 0, 0, 80, 80}, {1, 0, 0, 80, 80}, {2, 0, 0, 80, 80}, {3, 0, 0, 80, 80},
		{4, 0, 0, 80, 80}, {5, 0, 0, 80, 80}, {6, 0, 0, 80, 80}, {7, 0, 0, 80, 80},
		{8, 0, 0, 80, 80}, {9, 0, 0, 80, 80}, {10, 0, 0, 80, 80}, {11, 0, 0, 80, 80}
	};
	/**
	 * dy grows by 25 each frame, from 0 at frame 0 to 175 at frame 7. It then settles at 170 for
	 * frames 8..11 while the last four clips play in place.
	 */
	static final short[][] ef_f_skill_众神咆哮 = {
		{0, 0, 0}, {1, 0, 25}, {2, 0, 50}, {3, 0, 75}, {4, 0, 100}, {5, 0, 125}, {6, 0, 150},
		{7, 0, 175}, {8, 0, 170}, {9, 0, 170}, {10, 0, 170}, {11, 0, 170}
	};

	// 4 小面人的治疗
	static final short[][] ef_img_ms = {
		{GameTools.IMG_R4_SKILL00}, {GameTools.IMG_R4_SKILL01}, {GameTools.IMG_R4_SKILL02},
		{GameTools.IMG_R4_SKILL03}, {GameTools.IMG_R4_SKILL04}, {GameTools.IMG_R4_SKILL05}
	};
	/**
	 * Six whole 40 by 40 clips for the heal image.
	 */
	static final short[][] ef_c_ms = {
		{0, 0, 0, 40, 40}, {1, 0, 0, 40, 40}, {2, 0, 0, 40, 40}, {3, 0, 0, 40, 40},
		{4, 0, 0, 40, 40}, {5, 0, 0, 40, 40}
	};
	/**
	 * dy starts at -20, half of the 40 px height, so the bottom edge of frame 0 sits on the
	 * anchor. It then moves up by 8 px a frame to -60 at frame 5, a climb of 40 px.
	 */
	static final short[][] ef_f_ms = {
		{0, 0, -20}, {1, 0, -28}, {2, 0, -36}, {3, 0, -44}, {4, 0, -52}, {5, 0, -60}
	};

	// 5 火球爆炸
	static final short[][] ef_img_fs = {
		{GameTools.IMG_R6_SKILL04}, {GameTools.IMG_R6_SKILL05}, {GameTools.IMG_R6_SKILL06},
		{GameTools.IMG_R6_SKILL07}, {GameTools.IMG_R6_SKILL08}
	};
	/**
	 * Five whole 60 by 60 explosion clips.
	 */
	static final short[][] ef_c_fs = {
		{0, 0, 0, 60, 60}, {1, 0, 0, 60, 60}, {2, 0, 0, 60, 60}, {3, 0, 0, 60, 60},
		{4, 0, 0, 60, 60}
	};
	/**
	 * Five centred frames, one for each clip, with no clip repeated.
	 */
	static final short[][] ef_f_fs = { {0, 0, 0}, {1, 0, 0}, {2, 0, 0}, {3, 0, 0}, {4, 0, 0} };

	// 6 红龙 fire
	static final short[][] ef_img_红龙 = {
		{GameTools.IMG_R08_SKILL_04}, {GameTools.IMG_R08_SKILL_05}, {GameTools.IMG_R08_SKILL_06},
		{GameTools.IMG_R08_SKILL_07}
	};
	/**
	 * Four whole 132 by 80 fire clips.
	 */
	static final short[][] ef_c_红龙 = {
		{0, 0, 0, 132, 80}, {1, 0, 0, 132, 80}, {2, 0, 0, 132, 80}, {3, 0, 0, 132, 80}
	};
	/**
	 * dy -40 is half of the 80 px height, so each fire frame stands on the anchor instead of being
	 * centred on it.
	 */
	static final short[][] ef_f_红龙 = { {0, 0, -40}, {1, 0, -40}, {2, 0, -40}, {3, 0, -40} };

	// 7 蓝龙 ice
	static final short[][] ef_img_蓝龙00 = {
		{GameTools.IMG_R09_SKILL_06}, {GameTools.IMG_R09_SKILL_07}, {GameTools.IMG_R09_SKILL_08}
	};
	/**
	 * Three whole 164 by 80 clips, the same size as the clips of the 蓝龙01 set, so the two ice sets
	 * line up when drawn at one point.
	 */
	static final short[][] ef_c_蓝龙00 = { {0, 0, 0, 164, 80}, {1, 0, 0, 164, 80}, {2, 0, 0, 164, 80} };
	/**
	 * Three frames at dy -40, half of 80, one for each clip, each with its bottom edge on the
	 * anchor.
	 */
	static final short[][] ef_f_蓝龙00 = { {0, 0, -40}, {1, 0, -40}, {2, 0, -40} };

	// 8 蓝龙 ice, hitting on frames 0..2
	static final short[][] ef_img_蓝龙01 = { {GameTools.IMG_R09_SKILL_09}, {GameTools.IMG_R09_SKILL_10} };
	/**
	 * Only two clips, both 164 by 80 and whole.
	 */
	static final short[][] ef_c_蓝龙01 = { {0, 0, 0, 164, 80}, {1, 0, 0, 164, 80} };
	/**
	 * Three frames over two clips: frame 0 shows clip 0, and frames 1 and 2 both show clip 1, so
	 * the last image is held for two frames.
	 */
	static final short[][] ef_f_蓝龙01 = { {0, 0, -40}, {1, 0, -40}, {1, 0, -40} };

	// 9 绿龙 spikes
	static final short[][] ef_img_绿龙 = {
		{GameTools.IMG_R10_SKILL_00}, {GameTools.IMG_R10_SKILL_01}, {GameTools.IMG_R10_SKILL_02},
		{GameTools.IMG_R10_SKILL_03}
	};
	/**
	 * Four whole 132 by 60 spike clips.
	 */
	static final short[][] ef_c_绿龙 = {
		{0, 0, 0, 132, 60}, {1, 0, 0, 132, 60}, {2, 0, 0, 132, 60}, {3, 0, 0, 132, 60}
	};
	/**
	 * dy -30, half of the 60 px height, puts the base of the spikes on the anchor in all four
	 * frames.
	 */
	static final short[][] ef_f_绿龙 = { {0, 0, -30}, {1, 0, -30}, {2, 0, -30}, {3, 0, -30} };

	// 10 黑龙 lightning
	static final short[][] ef_img_黑龙 = {
		{GameTools.IMG_R11_SKILL_00}, {GameTools.IMG_R11_SKILL_01}, {GameTools.IMG_R11_SKILL_02},
		{GameTools.IMG_R11_SKILL_03}, {GameTools.IMG_R11_SKILL_04}
	};
	/**
	 * Five whole 40 by 200 clips, a tall and narrow bolt.
	 */
	static final short[][] ef_c_黑龙 = {
		{0, 0, 0, 40, 200}, {1, 0, 0, 40, 200}, {2, 0, 0, 40, 200}, {3, 0, 0, 40, 200},
		{4, 0, 0, 40, 200}
	};
	/**
	 * dy -100 is half of the 200 px height, so the bolt hangs above its anchor and its lower end
	 * lies exactly on it.
	 */
	static final short[][] ef_f_黑龙 = {
		{0, 0, -100}, {1, 0, -100}, {2, 0, -100}, {3, 0, -100}, {4, 0, -100}
	};

	// 11, 12 击中
	static final short[][] ef_img_hit00 = {
		{GameTools.IMG_EFFECT_HIT00}, {GameTools.IMG_EFFECT_HIT01}, {GameTools.IMG_EFFECT_HIT02},
		{GameTools.IMG_EFFECT_HIT03}
	};
	/**
	 * Four whole 40 by 40 hit clips.
	 */
	static final short[][] ef_c_hit00 = {
		{0, 0, 0, 40, 40}, {1, 0, 0, 40, 40}, {2, 0, 0, 40, 40}, {3, 0, 0, 40, 40}
	};
	/**
	 * Four centred frames, one for each clip, shown in order.
	 */
	static final short[][] ef_f_hit00 = { {0, 0, 0}, {1, 0, 0}, {2, 0, 0}, {3, 0, 0} };

	/**
	 * The second hit set, built from the next three hit images; it is effect 12 in the numbering
	 * above.
	 */
	static final short[][] ef_img_hit01 = {
		{GameTools.IMG_EFFECT_HIT04}, {GameTools.IMG_EFFECT_HIT05}, {GameTools.IMG_EFFECT_HIT06}
	};
	/**
	 * Three whole 40 by 40 clips, the same size as the hit00 clips.
	 */
	static final short[][] ef_c_hit01 = { {0, 0, 0, 40, 40}, {1, 0, 0, 40, 40}, {2, 0, 0, 40, 40} };
	/**
	 * Three centred frames, one for each clip.
	 */
	static final short[][] ef_f_hit01 = { {0, 0, 0}, {1, 0, 0}, {2, 0, 0} };

	// 13 英雄技能
	static final short[][] ef_img_英雄技能 = { {GameTools.IMG_R7_SKILL03} };
	/**
	 * One whole 60 by 30 clip of IMG_R7_SKILL03, matching clip 1 of the 英雄技能 bullet.
	 */
	static final short[][] ef_c_英雄技能 = { {0, 0, 0, 60, 30} };
	/**
	 * A single centred frame, so this effect shows one still image.
	 */
	static final short[][] ef_f_英雄技能 = { {0, 0, 0} };

	// 14 BOOM, 15 LONG (dragons, castle debris)
	static final short[][] ef_img_Dead = {
		{GameTools.IMG_EFFECT_BOOM00}, {GameTools.IMG_EFFECT_BOOM02}, {GameTools.IMG_EFFECT_BOOM03},
		{GameTools.IMG_EFFECT_BOOM04}, {GameTools.IMG_EFFECT_BOOM06}
	};
	/**
	 * Five whole 80 by 80 clips.
	 */
	static final short[][] ef_c_Dead = {
		{0, 0, 0, 80, 80}, {1, 0, 0, 80, 80}, {2, 0, 0, 80, 80}, {3, 0, 0, 80, 80},
		{4, 0, 0, 80, 80}
	};
	/**
	 * Seven frames over five clips, in the order 0,0,1,2,3,3,4. Clips 0 and 3 are each held for
	 * two frames, so the burst lingers at its start and near its end.
	 */
	static final short[][] ef_f_Dead = {
		{0, 0, 0}, {0, 0, 0}, {1, 0, 0}, {2, 0, 0}, {3, 0, 0}, {3, 0, 0}, {4, 0, 0}
	};

	/**
	 * Five of the DEAD images, taken out of sequence; img row i still belongs to clip i below.
	 */
	static final short[][] ef_img_Dead2 = {
		{GameTools.IMG_EFFECT_DEAD00}, {GameTools.IMG_EFFECT_DEAD06}, {GameTools.IMG_EFFECT_DEAD07},
		{GameTools.IMG_EFFECT_DEAD10}, {GameTools.IMG_EFFECT_DEAD11}
	};
	/**
	 * Five whole 160 by 120 clips, twice as wide as the ef_c_Dead clips.
	 */
	static final short[][] ef_c_Dead2 = {
		{0, 0, 0, 160, 120}, {1, 0, 0, 160, 120}, {2, 0, 0, 160, 120}, {3, 0, 0, 160, 120},
		{4, 0, 0, 160, 120}
	};
	/**
	 * Twelve frames over five clips: clip 0 holds frames 0..5, clip 1 frame 6, clip 2 frames 7..9,
	 * then clips 3 and 4. Half of the run shows the first image.
	 */
	static final short[][] ef_f_Dead2 = {
		{0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {1, 0, 0}, {2, 0, 0},
		{2, 0, 0}, {2, 0, 0}, {3, 0, 0}, {4, 0, 0}
	};

	// ================= 资源 =================

	// 小金币
	static final short[][] r_img_gold_s = {
		{GameTools.IMG_ICON1_00}, {GameTools.IMG_ICON1_01}, {GameTools.IMG_ICON1_02},
		{GameTools.IMG_ICON1_03}
	};
	/**
	 * Four whole 44 by 36 coin clips.
	 */
	static final short[][] r_c_gold_s = {
		{0, 0, 0, 44, 36}, {1, 0, 0, 44, 36}, {2, 0, 0, 44, 36}, {3, 0, 0, 44, 36}
	};
	/**
	 * dy -18, half of the 36 px height, keeps the bottom of the coin on the drop position in all
	 * four frames.
	 */
	static final short[][] r_f_gold_s = { {0, 0, -18}, {1, 0, -18}, {2, 0, -18}, {3, 0, -18} };

	// 大金币
	static final short[][] r_img_gold_b = {
		{GameTools.IMG_ICON2_00}, {GameTools.IMG_ICON2_01}, {GameTools.IMG_ICON2_02},
		{GameTools.IMG_ICON2_03}, {GameTools.IMG_ICON2_04}, {GameTools.IMG_ICON2_05},
		{GameTools.IMG_ICON2_06}, {GameTools.IMG_ICON2_07}
	};
	/**
	 * Eight whole 40 by 36 clips, twice as many frames as the small coin has.
	 */
	static final short[][] r_c_gold_b = {
		{0, 0, 0, 40, 36}, {1, 0, 0, 40, 36}, {2, 0, 0, 40, 36}, {3, 0, 0, 40, 36},
		{4, 0, 0, 40, 36}, {5, 0, 0, 40, 36}, {6, 0, 0, 40, 36}, {7, 0, 0, 40, 36}
	};
	/**
	 * Eight frames, one for each clip, at dy -18, so the bottom edge sits on the drop position.
	 */
	static final short[][] r_f_gold_b = {
		{0, 0, -18}, {1, 0, -18}, {2, 0, -18}, {3, 0, -18}, {4, 0, -18}, {5, 0, -18}, {6, 0, -18},
		{7, 0, -18}
	};

	// 小能量
	static final short[][] r_img_energy_s = {
		{GameTools.IMG_ICON3_00}, {GameTools.IMG_ICON3_01}, {GameTools.IMG_ICON3_02},
		{GameTools.IMG_ICON3_03}
	};
	/**
	 * Four whole 40 by 40 clips.
	 */
	static final short[][] r_c_energy_s = {
		{0, 0, 0, 40, 40}, {1, 0, 0, 40, 40}, {2, 0, 0, 40, 40}, {3, 0, 0, 40, 40}
	};
	/**
	 * dy -20, half of 40, puts the bottom edge on the drop position.
	 */
	static final short[][] r_f_energy_s = { {0, 0, -20}, {1, 0, -20}, {2, 0, -20}, {3, 0, -20} };

	// 大能量
	static final short[][] r_img_energy_b = {
		{GameTools.IMG_ICON4_00}, {GameTools.IMG_ICON4_01}, {GameTools.IMG_ICON4_02},
		{GameTools.IMG_ICON4_03}
	};
	/**
	 * The same 40 by 40 clip layout as the small energy drop; only the images differ.
	 */
	static final short[][] r_c_energy_b = {
		{0, 0, 0, 40, 40}, {1, 0, 0, 40, 40}, {2, 0, 0, 40, 40}, {3, 0, 0, 40, 40}
	};
	/**
	 * Identical to r_f_energy_s.
	 */
	static final short[][] r_f_energy_b = { {0, 0, -20}, {1, 0, -20}, {2, 0, -20}, {3, 0, -20} };

	// ================= 城堡 =================

	// 城堡着火
	static final short[][] c_img_fire = {
		{GameTools.IMG_EFFECT_DAMAGE00}, {GameTools.IMG_EFFECT_DAMAGE01}, {GameTools.IMG_EFFECT_DAMAGE02},
		{GameTools.IMG_EFFECT_DAMAGE03}, {GameTools.IMG_EFFECT_DAMAGE04}, {GameTools.IMG_EFFECT_DAMAGE05}
	};
	/**
	 * Six whole 50 by 60 flame clips.
	 */
	static final short[][] c_c_fire = {
		{0, 0, 0, 50, 60}, {1, 0, 0, 50, 60}, {2, 0, 0, 50, 60},
		{3, 0, 0, 50, 60}, {4, 0, 0, 50, 60}, {5, 0, 0, 50, 60}
	};
	/**
	 * Six frames at dy -30, half of the 60 px height, so each flame stands on the point where it
	 * is placed.
	 */
	static final short[][] c_f_fire = { {0, 0, -30}, {1, 0, -30}, {2, 0, -30}, {3, 0, -30}, {4, 0, -30}, {5, 0, -30} };

	/** 城堡攻击距离 and 攻击间隔 (seconds); only [1] is read. */
	static final float[] c_attRange = { 0f, 250f };
	/**
	 * A castle shot every 1.5 seconds, which is 15 ticks when a tick is a tenth of a second, as
	 * other times here are counted.
	 */
	static final float[] c_attSpeed = { 0f, 1.5f };

	/** 城堡技能 by level: slot i holds skill i (0 众神庇佑, 1 箭神之怒, 2 战神光环, 3 众神咆哮). */
	static final byte[][] c_skill = { {0}, {0, 1}, {0, 1, 2}, {0, 1, 2, 3} };

	/**
	 * 剧情模式敌军出兵 by rank: {period in ticks, unit type}. Entries spawn in turn when the tick count
	 * is a multiple of the period; rank 19 is won by killing its type 12 dragon.
	 */
	static final short[][][] c_giveUnitCPU = {
		{ {80, 0} }, // 0
		{ {75, 0}, {75, 0}, {75, 1} }, // 1
		{ {70, 0}, {70, 1}, {70, 0}, {70, 2} }, // 2
		{ {65, 0}, {65, 1}, {65, 2}, {65, 0}, {65, 4} }, // 3
		{ {60, 0}, {60, 1}, {60, 2}, {60, 3}, {60, 0}, {60, 4}, {60, 5} }, // 4
		{ {60, 0}, {60, 1}, {60, 2}, {60, 0}, {60, 4}, {60, 5}, {60, 6} }, // 5
		{ {55, 0}, {55, 1}, {55, 2}, {55, 3}, {55, 0}, {55, 4}, {55, 5}, {55, 6} }, // 6
		{ {55, 0}, {55, 1}, {55, 2}, {55, 0}, {55, 4}, {55, 5}, {55, 6}, {55, 1} }, // 7
		{ {50, 0}, {50, 1}, {50, 2}, {50, 3}, {50, 4}, {50, 5}, {50, 6}, {50, 0}, {50, 1}, {50, 7} }, // 8
		{ {50, 0}, {50, 1}, {50, 2}, {50, 3}, {50, 4}, {50, 5}, {50, 6}, {50, 0}, {50, 2}, {50, 7} }, // 9
		{ {50, 0}, {50, 1}, {50, 5}, {50, 3}, {50, 4}, {50, 2}, {50, 6}, {50, 0}, {50, 5}, {50, 7} }, // 10
		{ // 11
			{45, 0}, {45, 1}, {45, 2}, {45, 3}, {45, 4}, {45, 5}, {45, 6}, {45, 0}, {45, 1},
			{45, 2}, {45, 7}
		},
		{ // 12
			{45, 0}, {45, 1}, {45, 2}, {45, 3}, {45, 4}, {45, 5}, {45, 6}, {45, 5}, {45, 1},
			{45, 6}, {45, 7}
		},
		{ // 13
			{45, 0}, {45, 5}, {45, 2}, {45, 3}, {45, 4}, {45, 1}, {45, 6}, {45, 5}, {45, 2},
			{45, 6}, {45, 7}
		},
		{ // 14
			{40, 0}, {40, 1}, {40, 2}, {40, 3}, {40, 4}, {40, 5}, {40, 6}, {40, 5}, {40, 1},
			{40, 6}, {40, 7}, {40, 7}
		},
		{ // 15
			{40, 0}, {40, 5}, {40, 2}, {40, 3}, {40, 4}, {40, 1}, {40, 6}, {40, 5}, {40, 2},
			{40, 6}, {40, 7}, {40, 7}
		},
		{ // 16
			{40, 0}, {40, 1}, {40, 5}, {40, 3}, {40, 4}, {40, 2}, {40, 6}, {40, 5}, {40, 6},
			{40, 1}, {40, 7}, {40, 7}
		},
		{ // 17
			{35, 0}, {35, 1}, {35, 2}, {35, 3}, {35, 4}, {35, 5}, {35, 6}, {35, 5}, {35, 6},
			{35, 2}, {35, 7}, {35, 7}
		},
		{ // 18
			{35, 0}, {35, 5}, {35, 2}, {35, 3}, {35, 4}, {35, 1}, {35, 6}, {35, 5}, {35, 6},
			{35, 1}, {35, 7}, {35, 7}
		},
		{ // 19
			{35, 0}, {35, 1}, {35, 2}, {35, 3}, {35, 4}, {35, 5}, {35, 6}, {35, 5}, {35, 6},
			{35, 2}, {35, 7}, {35, 0}, {35, 1}, {35, 2}, {35, 3}, {35, 4}, {35, 5}, {35, 6},
			{35, 7}, {35, 12}
		},
	};

	/** 剧情模式敌军技能 by rank: {period in ticks, skill}; ranks 0..4 cast nothing. */
	static final short[][][] c_giveSkillCPU = {
		{ {1000, 0} }, // 0, not read
		{ {1000, 0} }, // 1, not read
		{ {1000, 0} }, // 2, not read
		{ {1000, 0} }, // 3, not read
		{ {1000, 0} }, // 4, not read
		{ {400, 1}, {400, 0} }, // 5
		{ {400, 1}, {400, 0}, {400, 2} }, // 6
		{ {380, 1}, {380, 0}, {380, 2} }, // 7
		{ {380, 1}, {380, 2}, {380, 0}, {380, 1} }, // 8
		{ {360, 1}, {360, 2}, {360, 0}, {360, 1} }, // 9
		{ {360, 1}, {360, 0}, {360, 2}, {360, 1} }, // 10
		{ {340, 1}, {340, 2}, {340, 0}, {340, 1}, {340, 2} }, // 11
		{ {340, 1}, {340, 0}, {340, 2}, {340, 3}, {340, 1} }, // 12
		{ {320, 1}, {320, 2}, {320, 0}, {320, 3}, {320, 1} }, // 13
		{ {320, 1}, {320, 0}, {320, 2}, {320, 3}, {320, 1}, {320, 2} }, // 14
		{ {300, 1}, {300, 2}, {300, 0}, {300, 3}, {300, 1}, {300, 2} }, // 15
		{ {300, 1}, {300, 0}, {300, 3}, {300, 2}, {300, 1}, {300, 3} }, // 16
		{ {280, 1}, {280, 2}, {280, 3}, {280, 0}, {280, 1}, {280, 3} }, // 17
		{ {280, 1}, {280, 3}, {280, 2}, {280, 0}, {280, 1}, {280, 3} }, // 18
		{ {260, 1}, {260, 3}, {260, 2}, {260, 0}, {260, 3}, {260, 1}, {260, 3} }, // 19
	};

	/** 自由模式敌军出兵, cycling: {period in ticks, unit type}. */
	static final short[][] c_giveUnitCPU2 = {
		{50, 0}, {50, 1}, {50, 2}, {50, 0}, {50, 3}, {50, 4}, {50, 5}, {50, 1}, {50, 6}, {50, 2}, {50, 5},
		{50, 6}, {50, 7}, {50, 0}, {50, 1}, {50, 2}, {50, 3}, {50, 4}, {50, 5}, {50, 6}, {50, 7}, {50, 8}
	};
	/** 自由模式敌军技能, cycling: {period in ticks, skill}. */
	static final short[][] c_giveSkillCPU2 = { {400, 1}, {400, 0}, {400, 2}, {400, 1}, {400, 3} };

	// ================= 经济 =================

	/** 城堡升级 cost in gold and in energy, by current level; level 3 cannot upgrade. */
	static final short[] e_castlePrice = { 500, 1000, 1500, 0 };
	/** 金币和能量增长 per second. */
	static final short[] e_goldSpeed = { 10, 15, 20 };
	/**
	 * Energy per second, parallel to e_goldSpeed. Both arrays have three entries, so any index
	 * into them must stay in 0..2, while e_castlePrice has four entries.
	 */
	static final short[] e_energySpeed = { 5, 10, 15 };
	/** 单位价格 in gold and energy, 人口上限 and 冷却 (ticks), by unit type 0..7. */
	static final short[] e_unitsPrice = { 50, 80, 100, 150, 120, 200, 150, 600 };
	/**
	 * Energy price by unit type: type 0 costs none, and type 7 costs 300 energy on top of its 600
	 * gold.
	 */
	static final short[] e_unitsPrice2 = { 0, 20, 30, 60, 50, 80, 60, 300 };
	/**
	 * Population cap by unit type, from ten of type 0 down to a single unit of type 7.
	 */
	static final byte[] e_unitsMaxNum = { 10, 6, 6, 2, 3, 4, 4, 1 };
	/**
	 * Cooldown in ticks by unit type: type 0 waits 20 ticks, or two seconds, and type 7 waits 300
	 * ticks, or thirty seconds.
	 */
	static final short[] e_freezeTimeUnit = { 20, 30, 30, 60, 50, 50, 50, 300 };
	/** 技能 energy price and 冷却 (ticks), by skill 0..3. */
	static final short[] e_skillPrice = { 200, 300, 400, 600 };
	/**
	 * Cooldown in ticks by skill, from 200 to 450, that is 20 to 45 seconds. For example, skill 3
	 * costs 600 energy and then waits 450 ticks.
	 */
	static final short[] e_freezeTimeSkill = { 200, 250, 300, 450 };

	// ================= 数字条 =================

	/** Gold and bought energy, on ui_play_num03 and ui_play_num04. */
	static final short[][] e_ui_play_num03 = {
		{0, 0, 14, 20}, {14, 0, 14, 20}, {28, 0, 14, 20}, {42, 0, 14, 20}, {56, 0, 14, 20},
		{70, 0, 14, 20}, {84, 0, 14, 20}, {98, 0, 14, 20}, {112, 0, 14, 20}, {126, 0, 14, 20}
	};
	/** Energy and skill prices, on ui_play_num04. */
	static final short[][] e_ui_play_num04 = {
		{0, 0, 14, 20}, {14, 0, 14, 20}, {28, 0, 14, 20}, {42, 0, 14, 20}, {56, 0, 14, 20},
		{70, 0, 14, 20}, {84, 0, 14, 20}, {98, 0, 14, 20}, {112, 0, 14, 20}, {126, 0, 14, 20}
	};
	/** Unit and upgrade prices, on ui_play_num05 (gold) and ui_play_num06 (energy). */
	static final short[][] e_ui_play_num05 = {
		{0, 0, 8, 11}, {8, 0, 8, 11}, {16, 0, 8, 11}, {24, 0, 8, 11}, {32, 0, 8, 11},
		{40, 0, 8, 11}, {48, 0, 8, 11}, {56, 0, 8, 11}, {64, 0, 8, 11}, {72, 0, 8, 11}
	};
	/** Population, on ui_play_num07. */
	static final short[][] e_ui_play_num07 = {
		{0, 0, 9, 12}, {9, 0, 9, 12}, {18, 0, 9, 12}, {27, 0, 9, 12}, {36, 0, 9, 12},
		{45, 0, 9, 12}, {54, 0, 9, 12}, {63, 0, 9, 12}, {72, 0, 9, 12}, {81, 0, 9, 12}
	};
	/** Rank numbers on the rank grid, on ui_checkpoint_str08. */
	static final short[][] e_ui_checkpoint_str08 = {
		{0, 0, 12, 18}, {12, 0, 12, 18}, {24, 0, 12, 18}, {36, 0, 12, 18}, {48, 0, 12, 18},
		{60, 0, 12, 18}, {72, 0, 12, 18}, {84, 0, 12, 18}, {96, 0, 12, 18}, {108, 0, 12, 18}
	};
	/** Score, time and top list, on ui_stat_num01..03; cell 10 holds the separator. */
	static final short[][] gc_ui_stat_num01 = {
		{0, 0, 36, 35}, {36, 0, 36, 35}, {72, 0, 36, 35}, {108, 0, 36, 35}, {144, 0, 36, 35},
		{180, 0, 36, 35}, {216, 0, 36, 35}, {252, 0, 36, 35}, {288, 0, 36, 35}, {324, 0, 36, 35}
	};

	// ================= 界面 =================

	/** 翻页箭头, pointing left; drawn mirrored on the right. */
	static final short[][] gc_img_ui_com03 = {
		{GameTools.IMG_UI_COM03_01}, {GameTools.IMG_UI_COM03_02}, {GameTools.IMG_UI_COM03_03},
		{GameTools.IMG_UI_COM03_04}, {GameTools.IMG_UI_COM03_05}
	};
	/**
	 * Five whole 52 by 48 arrow clips.
	 */
	static final short[][] gc_c_ui_com03 = {
		{0, 0, 0, 52, 48}, {1, 0, 0, 52, 48}, {2, 0, 0, 52, 48},
		{3, 0, 0, 52, 48}, {4, 0, 0, 52, 48}
	};
	/**
	 * dx -26 is half of the 52 px width, so each frame's centre sits 26 px left of the anchor. The
	 * arrow then spans from 52 px left of its anchor to the anchor itself.
	 */
	static final short[][] gc_f_ui_com03 = { {0, -26, 0}, {1, -26, 0}, {2, -26, 0}, {3, -26, 0}, {4, -26, 0} };

	/** 敌军出兵和技能 schedule positions, reset to 0 by Engine.initData. */
	static int gucIndex = 0;
	/**
	 * A plain static int with no bounds of its own. Whoever indexes a schedule with it must keep
	 * it within that schedule's row count, for example five rows for c_giveSkillCPU2.
	 */
	static int gscIndex = 0;
}
