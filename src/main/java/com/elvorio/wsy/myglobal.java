package com.elvorio.wsy;

import com.elvorio.wsy.items.UserItem;

/**
 * Process-wide statics shared by all screens, with no locking.
 */
public class myglobal {
	// 屏幕宽度(px)，界面创建时设置
	public static int SCR_WIDTH;
	// 当前登录的用户
	public static UserItem user;
}
